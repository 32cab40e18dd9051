/*
 * Loads the fan and vent setting rows for one greenhouse into a pull-to-refresh list and saves the
 * edited fan types back. Opening the screen starts an automatic refresh, and its listener runs the
 * GET request. The adapter's data is both what is shown and what the save action reads. Tapping
 * the title bar's right button flattens every row's cargo entries into a JSON array, sends it with
 * a PUT and closes the screen on success.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.listener.HttpCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.ui.adapter.FanWindTypeAdapter
import app.ui.binding.FanWindTypeSettingBinding
import com.hjq.bar.TitleBar
import com.hjq.gson.factory.GsonFactory
import com.evbedor.app.R
import com.evbedor.app.http.api.FanWinInfo
import com.evbedor.app.http.api.FansWinTypeApi
import com.evbedor.app.http.api.FansWinTypeSaveApi
import com.evbedor.app.http.api.Input
import com.evbedor.app.http.model.HttpData
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import timber.log.Timber

/**
 * 风口风机设置
 */
class FanWindTypeSettingActivity : BaseActivity(), OnRefreshListener {
    private val binding: FanWindTypeSettingBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        FanWindTypeSettingBinding.bind(findRootView(activity))
    }

    /**
     * Filled from the "GreenHouseId" extra in initView. When the extra is absent it stays -1 and
     * that value is sent, because getIntExtra never returns null.
     */
    private var greenHouseId: Int? = -1
    private val adapter by lazy { FanWindTypeAdapter() }
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            this
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_fan_wind_type_setting

    override fun initView() {
        greenHouseId = intent.getIntExtra("GreenHouseId", -1)
        binding.smartRefreshLayout.setOnRefreshListener(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        // Starts the refresh animation, which calls onRefresh and so performs the first load; the
        // listener must already be registered in initView.
        binding.smartRefreshLayout.autoRefresh()

    }

    private fun loadWinTypes() {
        EasyHttp.get(this)
            .api(FansWinTypeApi(greenHouseId!!))
            .request(object : HttpCallback<HttpData<List<FanWinInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<FanWinInfo>>) {
                    binding.smartRefreshLayout.finishRefresh()
                    // An empty result clears any rows left from an earlier refresh and shows the
                    // empty layout instead of stale data.
                    if (result.data.isEmpty()) {
                        toast("列表为空,请咨询客服")
                        adapter.setList(null)
                        adapter.setEmptyView(R.layout.layout_empty_view)
                    } else {
                        adapter.setList(result.data)
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    // Passing false ends the refresh animation in its failed state.
                    binding.smartRefreshLayout.finishRefresh(false)
                }

            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadWinTypes()
    }

    override fun onRightClick(titleBar: TitleBar?) {
        // Every row contributes one Input per cargo entry, so rows with 2 and 3 entries produce a
        // five-element list in row order.
        val data = adapter.data.flatMap {
            it.fansCargoList
        }.map {
            Input(it.cargoConfigId, it.fansType)
        }
        Timber.d("map$data")
        Timber.d("winInfos" + data)
        if (data.isEmpty()) {
            toast("列表为空,请咨询客服")
            return
        }

        // The list is serialised as a bare JSON array through the shared Gson instance.
        EasyHttp.put(this)
            .api(FansWinTypeSaveApi())
            .body(JsonBody(GsonFactory.getSingletonGson().toJson(data)))
            .request(object : HttpCallback<HttpData<Any>>(this) {
                override fun onSucceed(result: HttpData<Any>) {
                    toast("保存成功")
                    finish()
                }
            })
    }
}
