/*
 * Shows a refreshable list in the sensor-setting layout and requests CargoSelectApi each time it
 * is pulled. initView attaches the adapter and registers this activity as the refresh listener,
 * and initData's autoRefresh triggers the first request. A failed request, or a reply whose
 * payload is null, ends the refresh and shows an empty view. The title bar's right button opens an
 * input dialog that echoes the entered text in a pop tip.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import app.ui.binding.SensorSettingActivityBinding
import com.evbedor.app.http.api.CargoSelectApi
import com.evbedor.app.http.model.HttpData
import app.adapter.BaseActivity
import app.ui.adapter.OperateRecordAdapter

class AirSizeSettingActivity : BaseActivity(), OnRefreshListener {
    val bind by viewBinding(SensorSettingActivityBinding::bind)
    override fun getLayoutId(): Int = R.layout.activity_sensor_setting
    private var greenHouseId: Int? = -1

    override fun initData() {
        bind.refreshLayout.autoRefresh()
    }
    private  val adapter:
            OperateRecordAdapter by lazy { OperateRecordAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(this) }
    override fun initView() {
        greenHouseId = intent.getIntExtra("GreenHouseId", -1)
        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = adapter
        bind.refreshLayout.setOnRefreshListener(this)
    }
    override fun onRightClick(bar: TitleBar?) {
        InputDialog("添加种植记录", null, "确定", "取消").setInputHintText("请输入本次记录")
            .setOkButton { dialog, v, inputStr ->
                PopTip.show("输入的内容：$inputStr")
                false
            }.show()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        EasyHttp.get(this).api(CargoSelectApi(1)).request(object : HttpCallback<HttpData<List<String>>>(this) {
            override fun onSucceed(data: HttpData<List<String>>?) {
                super.onSucceed(data)
                // The refresh is finished before the payload check, so the spinner stops whether
                // or not data arrived.
                bind.refreshLayout.finishRefresh()
                if (data?.data == null) {
                    adapter.setEmptyView(createEmptyView())
                }
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
                bind.refreshLayout.finishRefresh()
                // Any failure shows the empty view, whatever rows the adapter may already hold.
                adapter.setEmptyView(createEmptyView())
            }
        })

    }

    private fun createEmptyView(): View {
        // With attachToRoot false the recycler view supplies only layout parameters; the returned
        // view is the inflated root and is left for the adapter to place.
        return layoutInflater.inflate(R.layout.layout_dialogx_empty, bind.recyclerView, false)
    }
}
