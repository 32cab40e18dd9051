/*
 * Shows the user's smart-control plans as a horizontal row of tabs and puts the selected plan's
 * SmartCloudControllerFragment into fl_content. On start it fetches the plan list and, in
 * parallel, the sensor-type and cargo-lane lists, which it stores in AppState. A plan added here
 * lives only in the adapter with id -1 until it is saved, and only one such plan may exist at a
 * time. Deleting a saved plan goes to the server and then reloads the list, while an unsaved one
 * is removed locally. A ReLoadEvent also reloads the list, and an empty list leads to a prompt to
 * add a plan or leave.
 */
package com.evbedor.app.ui.activity

import android.annotation.SuppressLint

import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.bar.TitleBar
import com.evbedor.app.R
import com.evbedor.app.http.api.CargoConditionApi
import com.evbedor.app.http.api.DeleteSmartControlPlanApi
import com.evbedor.app.http.api.SensorConditionApi
import com.evbedor.app.http.api.SensorType
import com.evbedor.app.http.api.SmartAutoRecordApi
import com.evbedor.app.http.api.SmartCargoInfo
import com.evbedor.app.http.api.SmartCloudControllerInfo
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpListData
import com.evbedor.app.mqtt.ReLoadEvent

import app.adapter.BaseActivity
import app.common.AppState
import app.ui.adapter.SmartCloudTabAdapter
import app.ui.binding.SmartCloudControlActivityBinding
import app.ui.dialog.InputCustomDialog
import app.ui.dialog.TipDialogs
import app.ui.mine.SmartCloudControllerFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.base.BaseDialog

import timber.log.Timber

import okhttp3.Call

import org.greenrobot.eventbus.ThreadMode

class SmartAutoControllerPlanActivity : BaseActivity() {

    private val bind: SmartCloudControlActivityBinding by viewBinding(SmartCloudControlActivityBinding::bind)
    /**
     * Index of the tab whose fragment is shown, kept in step with each item's isSelected flag;
     * loading, deleting and adding reset it.
     */
    private var selectedPosition = 0
    private val adapter: SmartCloudTabAdapter by lazy {
        SmartCloudTabAdapter()
    }
    /**
     * Horizontal and not reversed, so tabs scroll sideways in list order.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    fun reload() {
    }

    override fun getLayoutId(): Int {
        return R.layout.smart_cloud_control_activity
    }

    /**
     * The title bar's right button opens the same add-plan dialog used when there are no plans.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        showAddDialog()
    }

    /**
     * The plan request and the two condition requests are independent, so their callbacks can
     * arrive in any order.
     */
    override fun initData() {
        loadPlans()
        loadConditions()
    }

    override fun initView() {
        // EventBus throws if an already registered subscriber is registered again, so registration
        // is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        bind.recTab.adapter = adapter
        bind.recTab.layoutManager = layoutManager
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val item = adapter.data[i]
            when (view.id) {
                R.id.iv_tab -> {
                    showDeleteDialog(i)
                    return@setOnItemChildClickListener
                }
                R.id.ll_root -> {
                    // Tapping the tab that is already selected does nothing, so its fragment is
                    // not recreated.
                    if (i != selectedPosition) {
                        // Example: tapping index 2 of three tabs sets the flags to false, false,
                        // true before the full redraw.
                        adapter.data.forEachIndexed { index, smartCloudControllerInfo ->
                            smartCloudControllerInfo.isSelected = index == i
                        }
                        selectedPosition = i
                        showFragment(item.id, item.owner, item.intelligentSchemeName)
                        adapter.notifyDataSetChanged()
                    }
                    Timber.d("111111111 position = $i ,cur =$selectedPosition")
                }
            }
        }
        adapter.setOnItemLongClickListener { baseQuickAdapter, view, i ->
            showRenameDialog(i)
            // Returning true marks the long press as handled.
            return@setOnItemLongClickListener true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration made in initView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ReLoadEvent) {
        // Replaces the adapter list with the server's first page, which also drops any unsaved
        // local plan.
        loadPlans()
    }

    private fun showDeleteDialog(position: Int) {
        TipDialogs.TipDialog2(this)
            .setTitle("操作提示")
            .setOkText("确认")
            .setCancelText("取消")
            .hideImage()
            .setMessage("您确认要删除该方案吗?")
            .setListener(object : TipDialogs.TipDialog2.TipListener {
                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    // Deletion starts before the dialog is dismissed; the request callbacks are
                    // tied to this activity, not the dialog.
                    deletePlan(position)
                    dialog!!.dismiss()
                }
            })
            .show()
    }

    private fun deletePlan(position: Int) {
        val item = adapter.data[position]
        val list = adapter.data.filter { it.id != -1 }
        // Id -1 marks a plan that exists only in the adapter, so no request is needed.
        if (item.id == -1) {
            // Removing the only tab leaves nothing to select, so the list is cleared and the user
            // is asked to add a plan or leave.
            if (adapter.data.size == 1) {
                adapter.setList(null)
                showTipDialog()
            } else {
                // Example: with tabs [A, B, new] and index 2 deleted, [A, B] remains with A
                // selected and A's fragment shown.
                selectedPosition = 0
                adapter.removeAt(position)
                adapter.data.forEachIndexed { index, smartCloudControllerInfo ->
                    smartCloudControllerInfo.isSelected = index == 0
                }
                adapter.notifyDataSetChanged()
                adapter.data[0].let {
                    showFragment(it.id, it.owner, it.intelligentSchemeName)
                }
            }
        } else {
            // A saved plan is deleted on the server, and success reloads the whole list, which
            // selects the first plan again.
            EasyHttp.delete(this)
                .api(DeleteSmartControlPlanApi(item.id))
                .request(object : HttpCallback<HttpData<Void>>(this) {
                    override fun onSucceed(result: HttpData<Void>) {
                        loadPlans()
                    }

                    override fun onFail(e: Exception?) {
                        super.onFail(e)
                    }

                    // no loading dialog for this request
                    override fun onStart(call: Call?) {
                    }

                    // Left empty, like onStart, so the base callback's end handling is not run.
                    override fun onEnd(call: Call?) {
                    }
                })
        }
    }

    @SuppressLint("CommitTransaction")
    private fun showFragment(id: Int, owner: Int, name: String) {
        val f = SmartCloudControllerFragment.newInstance(id, owner, name)
        // Replace keeps one plan fragment in the container; each call builds a new instance, so
        // switching tabs discards the previous fragment.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, f).commit()
    }

    private fun showTipDialog() {
        TipDialogs.TipDialog2(this)
            .setTitle("温馨提示")
            .setOkText("添加方案")
            .setCancelText("取消")
            .setMessage("您可添加多个智控方案。智控系统可根据您设定棚内需要达到的温度、湿度、光照等参数，同步操控您设定的棉被或风口的开合度自动运行，使棚内环境恒定于设定状态，实现无人值守、自动化管理。")
            .alignLeftHideImage()
            .setListener(object : TipDialogs.TipDialog2.TipListener {
                // Cancelling closes the activity, since there is no plan to show.
                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    finish()
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    showAddDialog()
                }
            })
            .show()
    }

    private fun showRenameDialog(position: Int) {
        InputCustomDialog.Builder(this).setTitle("修改方案名")
            .setHint("修改方案名后,记得点击保存")
            .setConfirmText("确定修改")
            .setListener(object : InputCustomDialog.Builder.Listener {
                override fun onConfirm(dialog: BaseDialog?, content: String) {
                    if (content.isNullOrEmpty()) {
                        toast("方案名不能为空")
                        return
                    }
                    // All plans are compared, including the one being renamed, so keeping its
                    // current name is rejected as a duplicate.
                    val find = adapter.data.any {
                        it.intelligentSchemeName == content
                    }
                    if (find) {
                        toast("已有相同的方案名")
                        return
                    }
                    dialog?.dismiss()
                    // item is the same object changed on the next line, so the fragment below
                    // receives the new name.
                    val item = adapter.data[position]
                    adapter.data[position].intelligentSchemeName = content
                    adapter.notifyItemChanged(position)
                    toast("保存后生效!")
                    // The fragment is rebuilt so it picks up the new name.
                    showFragment(item.id, item.owner, item.intelligentSchemeName)
                }

                override fun onCancel(dialog: BaseDialog?) {
                    dialog?.dismiss()
                }
            })
            .show()
    }

    private fun showAddDialog() {
        InputCustomDialog.Builder(this)
            .setConfirmText("添加方案")
            .setListener(object : InputCustomDialog.Builder.Listener {
                override fun onConfirm(dialog: BaseDialog?, content: String) {
                    if (content.isNullOrEmpty()) {
                        toast("方案名不能为空")
                        return
                    }
                    dialog?.dismiss()
                    addPlan(content)
                }

                // Cancelling also finishes the activity, even when the dialog was opened from the
                // title bar while plans exist.
                override fun onCancel(dialog: BaseDialog?) {
                    dialog?.dismiss()
                    finish()
                }
            })
            .show()
    }

    /**
     * Rejects a name already used by any tab, and refuses a second plan while one with id -1 is
     * still unsaved.
     */
    private fun addPlan(name: String) {
        val find = adapter.data.any {
            it.intelligentSchemeName == name
        }
        if (find) {
            toast("已经有相同方案名称")
            return
        }
        val unSave = adapter.data.any {
            it.id == -1
        }
        if (unSave) {
            toast("您还有未保存的方案,请保存后再进行操作")
            return
        }
        adapter.addData(
            SmartCloudControllerInfo(
                id = -1,
                intelligentSchemeName = name,
                owner = AppState.userInfo?.userId!!
            )
        )
        // The new plan was appended, so with two existing tabs it sits at index 2.
        selectedPosition = adapter.data.size - 1

        adapter.data.forEachIndexed { index, smartCloudControllerInfo ->
            smartCloudControllerInfo.isSelected = index == selectedPosition
        }
        adapter.notifyDataSetChanged()
        // Brings the new tab into view at the end of the row.
        bind.recTab.scrollToPosition(adapter.itemCount - 1)
        // Id -1 is passed so the fragment gets the same unsaved marker as the tab.
        showFragment(-1, AppState.userInfo?.userId!!, name)
    }

    private fun loadConditions() {
        EasyHttp.get(this)
            .api(SensorConditionApi())
            .request(object :
                HttpCallback<HttpData<List<SensorType>>>(this) {
                override fun onSucceed(result: HttpData<List<SensorType>>) {
                    // An empty result leaves the previous AppState value in place and only shows a
                    // toast.
                    if (result.data.isEmpty()) {
                        toast("获取传感器货到为空,请联系后台")
                    } else {
                        AppState.sensorTypes = result.data
                    }
                }

                override fun onFail(e: Exception?) {
                    // Shows the error text and skips the base failure handling; a null exception
                    // becomes the text "null".
                    toast(e?.message.toString())
                }

                // no loading dialog for this request
                override fun onStart(call: Call?) {
                }
            })

        EasyHttp.get(this)
            .api(CargoConditionApi())
            .request(object :
                HttpCallback<HttpData<List<SmartCargoInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<SmartCargoInfo>>) {
                    if (result.data.isEmpty()) {
                        toast("获取货道货到为空,请联系后台")
                    } else {
                        // Stored in AppState, like the sensor types above.
                        AppState.smartCargoList = result.data
                    }
                }

                override fun onFail(e: Exception?) {
                    toast(e?.message.toString())
                }

                // no loading dialog for this request
                override fun onStart(call: Call?) {
                }
            })
    }

    private fun loadPlans() {
        EasyHttp.get(this)
            .api(SmartAutoRecordApi(pageNum = 1))
            .request(object :
                HttpCallback<HttpListData<SmartCloudControllerInfo>>(this) {
                override fun onSucceed(result: HttpListData<SmartCloudControllerInfo>) {
                    // Unlike the other callbacks here, this one also runs the base success
                    // handling first.
                    super.onSucceed(result)
                    // An empty list offers to add a plan, and cancelling there finishes the
                    // activity.
                    if (result.data.items.isEmpty()) {
                        showTipDialog()
                    } else {
                        selectFirstPlan(result.data.items)
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                }

                // no loading dialog for this request
                override fun onStart(call: Call?) {
                }

                override fun onEnd(call: Call?) {
                }
            })
    }

    /**
     * Flags are set on the new list before it is handed to the adapter, so the first tab is
     * highlighted when it is drawn, and its fragment is shown at the same time.
     */
    private fun selectFirstPlan(list: List<SmartCloudControllerInfo>) {
        selectedPosition = 0
        list.forEachIndexed { index, smartCloudControllerInfo ->
            smartCloudControllerInfo.isSelected = index == selectedPosition
        }
        list[selectedPosition].let {
            showFragment(it.id, it.owner, it.intelligentSchemeName)
        }
        adapter.setList(list)
    }
}
