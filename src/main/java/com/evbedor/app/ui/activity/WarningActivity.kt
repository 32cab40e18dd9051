package com.evbedor.app.ui.activity

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.WarningActivityBinding
import com.evbedor.app.http.api.Msg
import com.evbedor.app.http.api.WarningListApi
import com.evbedor.app.http.model.HttpListData
import app.ui.adapter.WarningAdapter
import h0.a.a.d
import h0.a.a.y.e
import k0.s.a.b.d.d.h
import okhttp3.Call

class WarningActivity : BaseActivity(), h {

    private val bind: WarningActivityBinding by d.i(this, e.a()) { activity: ComponentActivity ->
        WarningActivityBinding.bind(e.b(activity))
    }

    private val adapter by lazy {
        WarningAdapter()
    }

    private val layoutManager by lazy {
        LinearLayoutManager(getContext())
    }
    /**
     * Pages are 1-based. The first method below resets to 1 and the second increments before
     * requesting.
     */
    private var pageNumber = 1
    override fun getLayoutResId(): Int {
        return R.layout.warning_activity
    }

    override fun initData() {

        bind.smartRefresh.m0()

    }

    override fun initView() {
        getTitleBar()?.o0("更多告警")


        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = adapter
        bind.smartRefresh.P(this)
        adapter.i { _, _, position ->
            val info = adapter.X()[position]
            val intent = Intent(this, LargeGreenHouseInfoActivity::class.java)
            // Types 201 and 203–210 pass the greenhouse id. Any other type opens the activity
            // without it.
            if (info.type in 203..210) {
                intent.putExtra("GreenHouseId", info.greenhouseId)
            } else if (info.type == 201) {
                intent.putExtra("GreenHouseId", info.greenhouseId)
            }
            startActivity(intent)
        }
    }

    override fun W(refreshLayout: k0.s.a.b.d.a.f) {
        pageNumber = 1
        loadWarnings()
    }

    override fun h0(refreshLayout: k0.s.a.b.d.a.f) {
        pageNumber++
        loadWarnings()
    }

    private fun loadWarnings() {
        k0.l.c.h.g(this)
            .e(WarningListApi(pageNumber))
            .H(object : k0.l.c.q.a<HttpListData<Msg>>(this) {
                override fun Y(result: HttpListData<Msg>) {
                    super.Y(result)
                    // Page 1 replaces the adapter contents. Later pages append to them.
                    if (pageNumber == 1) {
                        bind.smartRefresh.v()
                        if (result.data.isLastPage) {
                            bind.smartRefresh.k0()
                        }
                        adapter.x1(result.data.items)

                    } else {
                        bind.smartRefresh.Z()
                        // On later pages, the item count of this page is compared with the total.
                        if (result.data.items.size < result.data.total) {
                            bind.smartRefresh.k0()
                        }
                        val items =
                            result.data.items
                        adapter.B(items)
                    }
                }

                override fun t0(e: Exception?) {
                    super.t0(e)
                    // Failure branches on pageNumber exactly as success does, so the matching
                    // refresh or load indicator is finished.
                    if (pageNumber == 1) {
                        bind.smartRefresh.v()
                    } else {
                        bind.smartRefresh.Z()
                    }
                }

                override fun B(call: Call?) {
                }

                override fun B0(call: Call?) {
                }

            })
    }


}
