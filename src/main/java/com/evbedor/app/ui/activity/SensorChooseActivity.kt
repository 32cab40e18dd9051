package com.evbedor.app.ui.activity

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
import k0.d.a.d.a.b0.e
import k0.l.c.h

class SensorChooseActivity : BaseActivity(),k0.s.a.b.d.d.g, e {
    val bind: SensorSettingActivityBinding by h0.a.a.d.i(this, h0.a.a.y.e.a()){ it.let { activity ->
        SensorSettingActivityBinding.bind(h0.a.a.y.e.b(activity))
    }
    }

    /**
     * This stays -1 when the extra is missing, and that -1 is then sent in the list request.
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
        bind.refreshLayout.C(this)
        adapter.w(R.id.ll_root)
        adapter.i(this)

    }

    override fun  L(titleBar: TitleBar?) {
        // Each device gets one UpLoad entry carrying only the cargo ids with checked == 1. A
        // device with none checked is still sent, with an empty list.
        val upInfo =  adapter.X().map { item->
            UpLoad(item.deviceId, (item.sensorCargoList.filter { it.checked==1 }.map {
                it.cargoId
            }))
        }

        l1.a.b.a.d("upInfo = $upInfo")

        // The list passes through the shared Gson singleton before being attached to the save
        // request.
        h.k(this).e(GreenHouseSensorListSaveApi()).P(k0.l.c.m.c_2(GsonFactory.getSingletonGson().D(upInfo))).H(object : k0.l.c.q.a<HttpData<String>>(this){

            override fun Y(result: HttpData<String>) {
                toast(result.message)
                // The screen closes only after the save succeeds.
                finish()
            }

        })

    }

    private fun loadSensors(){
        h.g(this).e(GreenHouseSensorListApi(greenHouseId!!)).H(object : k0.l.c.q.a<HttpData<List<SensorChooseInfo>>>(this){
            override fun Y(result: HttpData<List<SensorChooseInfo>>) {
                bind.refreshLayout.v()
                // An empty response clears the adapter, shows the empty layout and prompts the
                // user with a toast.
                if (result.data.isEmpty()){
                    toast("列表为空,请咨询客服")
                    adapter.x1( null)
                    adapter.i1(R.layout.layout_empty_view)
                } else {
                    adapter.x1(result.data)
                }
            }
        })
    }

    override fun initData() {
        bind.refreshLayout.m0()
    }

    // Item child clicks are registered but need no handling here
    override fun H(adapter: k0.d.a.d.a.f<*, *>, itemView: View, position: Int) {
    }

    override fun W(refreshLayout: k0.s.a.b.d.a.f) {
        loadSensors()
    }

}
