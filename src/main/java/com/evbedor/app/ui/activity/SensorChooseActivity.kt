/*
 * Lists the sensors of one greenhouse, whose id is taken from the "GreenHouseId" intent extra, and
 * lets their cargo entries be selected. Loading happens only through refresh: initData calls
 * autoRefresh, which reaches onRefresh and then loadSensors, and each refresh replaces the whole
 * list. The title bar's right action reads the checked flags from the adapter's current items,
 * posts them as JSON, and closes the screen once the server reports success.
 */
package com.evbedor.app.ui.activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import timber.log.Timber
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.bar.TitleBar
import com.hjq.gson.factory.GsonFactory
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.SensorSettingActivityBinding
import com.evbedor.app.http.api.GreenHouseSensorListApi
import com.evbedor.app.http.api.GreenHouseSensorListSaveApi
import com.evbedor.app.http.api.SensorChooseInfo
import com.evbedor.app.http.api.SensorInfo
import com.evbedor.app.http.api.UpLoad
import com.evbedor.app.http.model.HttpData
import app.ui.adapter.SensorChooseAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.hjq.http.EasyHttp

class SensorChooseActivity : BaseActivity(),OnRefreshListener, OnItemChildClickListener {
    val bind: SensorSettingActivityBinding by viewBinding(emptyVbCallback()){ it.let { activity ->
        SensorSettingActivityBinding.bind(findRootView(activity))
    }
    }

    /**
     * Starts at -1 and is set in initView. getIntExtra returns -1 when the extra is absent, and
     * that value is then sent as the id.
     */
    private var greenHouseId:Int? = -1

    private var sensorList:List<SensorInfo>? = listOf()

    private val adapter by lazy { SensorChooseAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(this) }

    override fun getLayoutId(): Int {
        return R.layout.activity_sensor_setting
    }

    override fun initView() {
        greenHouseId = intent.getIntExtra("GreenHouseId",-1)
        bind.recyclerView.setLayoutManager(layoutManager)
        bind.recyclerView.setAdapter(adapter)
        bind.refreshLayout.setOnRefreshListener(this)
        adapter.addChildClickViewIds(R.id.ll_root)
        adapter.setOnItemChildClickListener(this)

    }

    override fun onRightClick(titleBar: TitleBar?) {
        // Builds one UpLoad per device in adapter order, holding the ids of the cargo entries
        // whose checked equals 1. For example, a device with entries checked 1, 0, 1 sends the
        // first and third cargo ids, and a device with nothing checked still sends an empty list.
        val upInfo =  adapter.data.map { item->
            UpLoad(item.deviceId, (item.sensorCargoList.filter { it.checked==1 }.map {
                it.cargoId
            }))
        }

        Timber.d("upInfo = $upInfo")

        // The list is serialized with the shared Gson instance as the raw JSON body. Only
        // onSucceed is overridden, so a failure uses the callback's default handling and the
        // screen stays open.
        EasyHttp.post(this).api(GreenHouseSensorListSaveApi()).body(JsonBody(GsonFactory.getSingletonGson().toJson(upInfo))).request(object : HttpCallback<HttpData<String>>(this){

            override fun onSucceed(result: HttpData<String>) {
                toast(result.message)
                finish()
            }

        })

    }

    private fun loadSensors(){
        EasyHttp.get(this).api(GreenHouseSensorListApi(greenHouseId!!)).request(object : HttpCallback<HttpData<List<SensorChooseInfo>>>(this){
            override fun onSucceed(result: HttpData<List<SensorChooseInfo>>) {
                bind.refreshLayout.finishRefresh()
                // An empty result clears the rows, shows the empty layout and raises a toast.
                if (result.data.isEmpty()){
                    toast("列表为空,请咨询客服")
                    adapter.setList( null)
                    adapter.setEmptyView(R.layout.layout_empty_view)
                } else {
                    adapter.setList(result.data)
                }
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
                bind.refreshLayout.finishRefresh()
                // Existing rows are kept on failure. The empty layout only becomes visible when
                // the adapter has no data.
                adapter.setEmptyView(R.layout.layout_empty_view)
            }
        })
    }

    override fun initData() {
        bind.refreshLayout.autoRefresh()
    }

    // Item child clicks are registered but need no handling here
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
    }

    /**
     * Every refresh reloads the full sensor list, with no paging.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadSensors()
    }

}
