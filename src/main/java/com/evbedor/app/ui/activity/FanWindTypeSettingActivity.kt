package com.evbedor.app.ui.activity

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
import h0.a.a.d
import h0.a.a.y.e
import k0.l.c.h
import k0.l.c.m.c_2
import k0.s.a.b.d.a.f
import k0.s.a.b.d.d.g
import l1.a.b

/**
 * 风口风机设置
 */
class FanWindTypeSettingActivity : BaseActivity(), g {
    /**
     * The binding is bound to the activity's content view; it is not inflated here, because
     * getLayoutId supplies the layout.
     */
    private val binding: FanWindTypeSettingBinding by d.i(this, e.a()) { activity: ComponentActivity ->
        FanWindTypeSettingBinding.bind(e.b(activity))
    }

    private var greenHouseId: Int? = -1
    private val adapter by lazy { FanWindTypeAdapter() }
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            this
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_fan_wind_type_setting

    override fun initView() {
        // The extra defaults to -1 when it is absent, and loadWinTypes sends that value to the
        // request unchanged.
        greenHouseId = intent.getIntExtra("GreenHouseId", -1)
        binding.smartRefreshLayout.C(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        binding.smartRefreshLayout.m0()

    }

    /**
     * Each call reloads the whole list with nothing paged. An empty result clears the adapter and
     * shows the empty layout instead of keeping old rows.
     */
    private fun loadWinTypes() {
        h.g(this)
            .e(FansWinTypeApi(greenHouseId!!))
            .H(object : k0.l.c.q.a<HttpData<List<FanWinInfo>>>(this) {
                override fun Y(result: HttpData<List<FanWinInfo>>) {
                    binding.smartRefreshLayout.v()
                    if (result.data.isEmpty()) {
                        toast("列表为空,请咨询客服")
                        adapter.x1(null)
                        adapter.i1(R.layout.layout_empty_view)
                    } else {
                        adapter.x1(result.data)
                    }
                }

            })
    }

    override fun W(refreshLayout: f) {
        loadWinTypes()
    }

    /**
     * Every item's fansCargoList is flattened into one list of (cargoConfigId, fansType) pairs and
     * sent as a JSON body. For example, items with 3 and 2 cargo entries give 5 Inputs. An empty
     * result stops here without a request.
     */
    override fun L(titleBar: TitleBar?) {
        val data = adapter.X().flatMap {
            it.fansCargoList
        }.map {
            Input(it.cargoConfigId, it.fansType)
        }
        b.a.d("map$data")
        b.a.d("winInfos" + data)
        if (data.isEmpty()) {
            toast("列表为空,请咨询客服")
            return
        }

        h.l(this)
            .e(FansWinTypeSaveApi())
            .P(c_2(GsonFactory.getSingletonGson().D(data)))
            .H(object : k0.l.c.q.a<HttpData<Any>>(this) {
                // The screen closes only after the server accepts the save.
                override fun Y(result: HttpData<Any>) {
                    toast("保存成功")
                    finish()
                }
            })
    }
}
