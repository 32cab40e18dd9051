/*
 * Loads the warning categories from the server, shows them as a four-column grid of tabs, and puts
 * a SmartWarningFragment for the selected category into fl_content. initData calls
 * loadWarningTypes, whose success handler passes the list to setWarningTypes; that method marks
 * the first item selected and shows its fragment, and later tab clicks move the selection.
 * selectedPosition is the state shared by the tab grid, the add dialog and createPlan. The title
 * bar's right button opens a name dialog, and confirming it posts a create request. On success
 * this screen reloads nothing and only broadcasts an AddWarningEvent over EventBus.
 */
package com.evbedor.app.ui.activity
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.annotation.SuppressLint
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.bar.TitleBar
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.adapter.TabFragmentAdapter
import app.ui.binding.SmartWarningPlanActivityBinding
import com.evbedor.app.http.api.AddGreenHouseWarningPlanApi
import com.evbedor.app.http.api.WarningBigTypeInfo
import com.evbedor.app.http.api.WarningSensorTypeApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.AddWarningEvent
import app.ui.adapter.WarningTypeTabAdapter
import app.ui.dialog.InputCustomDialog
import app.ui.mine.SmartWarningFragment
import app.common.AppState
import app.common.dpToPx
import app.ui.widget.GridSpacingItemDecoration
import com.evbedor.base.BaseDialog
import org.greenrobot.eventbus.EventBus
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback

class SmartWarningPlanActivity : BaseActivity() {

    /**
     * Index into typeAdapter.data. It is reset to 0 on every load, and the add dialog and
     * createPlan read it directly.
     */
    private var selectedPosition: Int = 0

    // 通过 Activity 的根视图绑定布局
    private val binding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        SmartWarningPlanActivityBinding.bind(findRootView(activity))
    }

    /**
     * Holds the category list; its data and each item's isSelected flag are what selectedPosition
     * indexes into.
     */
    private val typeAdapter by lazy { WarningTypeTabAdapter() }
    private val subAdapter by lazy { TabFragmentAdapter<BaseFragment<*>>(this) }
    /**
     * Four columns, matching the span count passed to GridSpacingItemDecoration below.
     */
    private val layoutManager by lazy { GridLayoutManager(this, 4) }


    override fun getLayoutId(): Int {
        return R.layout.smart_warning_plan_activity
    }

    override fun initView() {
        titleBar?.setTitle("智能告警方案")
        binding.recTab.adapter = typeAdapter
        binding.recTab.layoutManager = layoutManager
        // Adds the decoration only once, because each added decoration adds its spacing again.
        if (binding.recTab.itemDecorationCount == 0) {
            binding.recTab.addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    this.dpToPx(10.0f),
                    false
                )
            )
        }
        // Only taps on the tv_tab child view reach the listener below.
        typeAdapter.addChildClickViewIds(R.id.tv_tab)
        typeAdapter.setOnItemChildClickListener { _, _, position ->

            val typeInfo = typeAdapter.data.get(position)
            typeInfo.let {
                // Tapping the tab that is already selected returns here, so its fragment is not
                // replaced with a new instance.
                if (it.isSelected) {
                    return@setOnItemChildClickListener
                }
            }

            // Sets every flag, leaving exactly one selected: clicking position 2 of 5 leaves only
            // index 2 true.
            typeAdapter.data.forEachIndexed { index, warningBigTypeInfo ->
                warningBigTypeInfo.isSelected = index == position
            }
            selectedPosition = position
            // A full refresh, since both the old and the new selected rows change.
            typeAdapter.notifyDataSetChanged()
            showPlanFragment(typeInfo)
        }
    }

    override fun initData() {
        loadWarningTypes()
    }


    override fun onRightClick(bar: TitleBar?) {
        showAddPlanDialog()
    }

    /**
     * 加载方案的子分类
     */
    private fun loadWarningTypes() {
        EasyHttp.get(this).api(WarningSensorTypeApi())
            .request(object : HttpCallback<HttpData<List<WarningBigTypeInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<WarningBigTypeInfo>>) {
                    // An empty list toasts and closes the screen, so the later code that indexes
                    // into the list never sees it empty.
                    if (result.data.isEmpty()) {
                        toast("传感器信息为空,请联系客服")
                        finish()
                    } else {
                        setWarningTypes(result.data)
                    }
                }

                override fun onFail(e: Exception?) {
                    toast(e?.message.toString())
                }
            })
    }

    /**
     * 填充方案的子分类
     */
    private fun setWarningTypes(list: List<WarningBigTypeInfo>?) {
        // Every load starts back on the first category.
        selectedPosition = 0
        if (list != null) {
            list.forEachIndexed { index, bigTypeInfo ->
                bigTypeInfo.isSelected = index == selectedPosition
            }
            typeAdapter.setList(list)
            // The list is never empty here because loadWarningTypes handles that case first, so
            // index 0 exists.
            showPlanFragment(list[selectedPosition])
        }
    }

    /**
     * 显示某种方案类型
     */
    @SuppressLint("CommitTransaction")
    private fun showPlanFragment(info: WarningBigTypeInfo) {
        val fragment = SmartWarningFragment.newInstance(info)
        // replace removes the previous category's fragment, so fl_content holds one category at a
        // time.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, fragment)
            .commit()
    }

    /**
     * 显示添加方案对话框
     */
    fun showAddPlanDialog() {
        val typeInfo = typeAdapter.data
        // Stops the dialog when no categories have loaded yet, before data[selectedPosition] is
        // read.
        if (typeInfo.isNullOrEmpty()) {
            toast("获取方案分类失败,请联系客服")
            return
        }
        val current = typeAdapter.data[selectedPosition]

        InputCustomDialog.Builder(this)
            .setTitle("添" + "加新" + current.warnTypeName + "告警方案")
            .setHint("请输入您的告警方案名")
            .setConfirmText("添加方案")
            .setListener(object : InputCustomDialog.Builder.Listener {
                override fun onCancel(dialog: BaseDialog?) {
                    dialog?.dismiss()
                }

                override fun onConfirm(dialog: BaseDialog?, content: String) {
                    // Only a zero-length name is rejected, and the dialog stays open. A name made
                    // only of spaces passes.
                    if (content.isEmpty()) {
                        toast("方案名不能为空")
                    } else {
                        dialog?.dismiss()
                        createPlan(content)
                    }
                }

            }).show()
    }


    /**
     * 添加方案
     */
    private fun createPlan(name: String) {
        // The category is read again when the name is confirmed, and its warnType goes into the
        // request body.
        val typeInfo = typeAdapter.data[selectedPosition]
        val json =
            hashMapOf("owner" to AppState.getUserInfo()!!.userId, "intelligentWarnName" to name, "warnType" to typeInfo.warnType)

        EasyHttp.post(this).api(AddGreenHouseWarningPlanApi())
            .json(json)
            .request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onSucceed(result: HttpData<Void>) {
                    // Carries the category's warnType and the new name to whatever subscribes to
                    // AddWarningEvent.
                    EventBus.getDefault().post(AddWarningEvent(typeInfo.warnType, name))
                }

                override fun onFail(e: Exception?) {
                    toast(e?.message.toString())
                }
            })
    }

}
