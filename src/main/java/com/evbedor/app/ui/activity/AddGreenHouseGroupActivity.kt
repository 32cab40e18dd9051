/*
 * Lets the user name a greenhouse group and pick its greenhouses from a refreshable list. It
 * either creates a new group or edits one whose id and name come from the intent. Opening the
 * screen starts an automatic refresh, which fetches the current user's greenhouses and, when
 * editing, marks those already in the group. Tapping a row or its checkbox flips that item's
 * isChoose flag, and this flag on the list items is the only record of the selection. The title
 * bar's right button checks the name and the selection, then posts the group and closes the screen
 * on success.
 */
package com.evbedor.app.ui.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.AddGreenHouseGroupBinding
import com.evbedor.app.http.api.GreenHouseInfo
import com.evbedor.app.http.api.GreenHouseListApi
import com.evbedor.app.http.api.SaveGreenHouseGroupApi
import com.evbedor.app.http.model.HttpData
import app.ui.adapter.DeviceChooseAdapter

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class AddGreenHouseGroupActivity : BaseActivity(),  OnRefreshListener, OnItemChildClickListener {
    val binding: AddGreenHouseGroupBinding by viewBinding(AddGreenHouseGroupBinding::bind)
    // -1 when a new group is created, otherwise the id of the group being edited
    private var groupId = -1
    private val adapter: DeviceChooseAdapter  by lazy{
        DeviceChooseAdapter()
    }

    private val layoutManager by lazy { LinearLayoutManager(getContext()) }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_green_house_group
    }

    override fun initView() {
        // A missing "GroupId" extra gives -1, which puts the screen in create mode; only edit mode
        // reads the name extra and replaces the title.
        groupId = intent.getIntExtra("GroupId", -1)
        if (groupId!=-1){
            val groupName = intent.getStringExtra("group_name")
            binding.nameInput.setText(groupName)
            getTitleBar()?.setTitle("修改大棚信息")

        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.smartRefresh.setOnRefreshListener(this)
        // Both the row root and the checkbox are registered, so a tap on either reaches
        // onItemChildClick and toggles the same flag.
        adapter.addChildClickViewIds(R.id.ll_root,R.id.cb_selector)
        adapter.setOnItemChildClickListener(this)
        getTitleBar()?.setRightTitle("选择")
    }

    override fun initData() {
        // autoRefresh shows the refresh indicator and calls onRefresh, so the first load takes the
        // same path as a manual pull.
        binding.smartRefresh.autoRefresh()
    }

    /**
     * The item object itself holds the selection; notifyItemChanged redraws just that row so its
     * checkbox shows the new value.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        (adapter.getItemOrNull(position) as GreenHouseInfo?)?.let { t ->
            t.isChoose = !t.isChoose
            this.adapter.notifyItemChanged(position)
        }

    }

    override fun onRightClick(titleBar: TitleBar?) {
        // A name made only of spaces counts as empty. If the list has no items, neither a save nor
        // a toast happens; if it has items but none is chosen, the user is asked to pick one.
        if (binding.nameInput.text?.trim()?.length!! > 0){
            if (adapter.data.isNotEmpty()){
               val chooseList = adapter.data.filter { it.isChoose }
                if (chooseList.isNotEmpty()){
                     saveGroup()
                }else{
                    toast("请选择设备")
                }


            }
        }else{
            toast("请输入分组名称")
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

       // The request is sent with whatever userId AppState holds, including null. Both callbacks
       // stop the refresh indicator.
       EasyHttp.get(this)
            .api(GreenHouseListApi().apply { userId = AppState.userInfo?.userId }).request(
                object:HttpCallback<HttpData<List<GreenHouseInfo>>>(this) {
                    override fun onSucceed(result: HttpData<List<GreenHouseInfo>>) {
                        binding.smartRefresh.finishRefresh()
                        if (groupId!=-1){
                            // Pre-select the greenhouses that already belong to the edited group
                            result.data.forEach { gh ->
                                if (gh.greenhouseGroupIdList.contains(groupId)){
                                    gh.isChoose=true
                                }
                            }
                            // setList replaces the whole list, so choices made before a manual
                            // refresh are dropped and only group members are re-marked. For
                            // example, a greenhouse whose greenhouseGroupIdList is [3, 7] comes
                            // back chosen when editing group 7.
                            adapter.setList(result.data)

                        }else{
                            adapter.setList(result.data)
                        }

                    }

                    override fun onFail(e: Exception?) {
                        binding.smartRefresh.finishRefresh()
                        toast(e?.message.toString())
                    }

                }
            )
    }

    private fun saveGroup(){
      // Only the greenhouseId values of chosen rows are sent, in list order.
      val houseIds = adapter.data.filter { it.isChoose }.map { it.greenhouseId }
        val param = mutableMapOf<String,  Any>()
        // A create request and an edit request differ only by this key.
        if (groupId!=-1) param["greenhouseGroupId"] = groupId
        // The length check above ignores surrounding spaces, and the name is sent trimmed.
        param["groupName"] = binding.nameInput.text!!.toString().trim()
        param["userId"] = AppState.userInfo!!.userId
        param["greenhouseIds"] = houseIds
        // deptId is added only when the stored user has one.
        AppState.userInfo!!.deptId ?.let {
            param["deptId"] = AppState.userInfo!!.deptId!!
        }
        EasyHttp.post(this)
            .api(SaveGreenHouseGroupApi())
            .body(
                JsonBody(param)
            )
            .request(object: HttpCallback<HttpData<List<GreenHouseInfo>>>(this){
                override fun onSucceed(result: HttpData<List<GreenHouseInfo>>) {
                    // The returned list is not read; success sets the shared
                    // AppState.locationReady flag to true and then closes the screen.
                    AppState.locationReady = true
                    finish()
                }

                override fun onFail(e: Exception?) {
                    binding.smartRefresh.finishRefresh()
                    toast(e?.message.toString())
                }

            })
    }
}
