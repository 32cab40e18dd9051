package com.evbedor.app.ui.activity

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.adapter.SrDetailAdapter
import app.ui.binding.FyDetailBinding
import app.ui.widget.LineDividerDecoration
import com.evbedor.app.R
import com.evbedor.app.http.api.MyFyRecordApi
import com.evbedor.app.http.api.SRDetailVO
import com.evbedor.app.http.model.HttpListData
import h0.a.a.d
import h0.a.a.y.e
import k0.s.a.b.d.a.f
import k0.s.a.b.d.d.h
import okhttp3.Call

/**
 * 积分明细
 */
class FyDetailActivity : BaseActivity(), h {
    private val binding: FyDetailBinding by d.i(this, e.a()) { activity: ComponentActivity ->
        FyDetailBinding.bind(e.b(activity))
    }

    private val adapter by lazy { SrDetailAdapter() }
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            getContext()
        )
    }
    /**
     * Pages start at 1. A refresh resets to 1, and load-more increments before the request is
     * sent.
     */
    private var page = 1
    override fun getLayoutId(): Int {
        return R.layout.activity_fy_detail
    }

    override fun initView() {
        getTitleBar()?.o0("金额明细")
        getTitleBar()?.f0("")
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(LineDividerDecoration())
        binding.smartRefresh.P(this)
        AppState.userInfo?.appDistAccount?.let {
            // The balance is shown with a '¥' prefix, so 12.5 becomes "¥12.5".
            binding.tvTeamCount.text = StringBuilder().append('¥').append(it.distBalance).toString()
        }
    }

    override fun initData() {
        binding.smartRefresh.m0()
    }

    //刷新
    override fun W(refreshLayout: f) {
        page = 1
        loadDetails()
    }

    //加载更多
    override fun h0(refreshLayout: f) {
        page++
        loadDetails()
    }

    private fun loadDetails() {
        // -1 marks a missing account; no request is made for it.
        val accountId = AppState.userInfo?.appDistAccount?.distAccountId ?: -1
        if (accountId == -1) {
            toast("积分账户异常,请联系客服处理")
            return
        }

        k0.l.c.h.g(this)
            .e(MyFyRecordApi(page).apply {
                this.accountId = accountId
            })
            .H(object : k0.l.c.q.a<HttpListData<SRDetailVO>>(this) {
                override fun Y(result: HttpListData<SRDetailVO>) {
                    super.Y(result)
                    // Page 1 replaces the list, while later pages append to it.
                    if (page == 1) {
                        if (result.data.items.isEmpty()) {
                            adapter.x1(null)
                            adapter.i1(R.layout.layout_empty_view)
                        } else {
                            // When pageSize exceeds total, the first page already holds every
                            // record, for example pageSize 20 with total 7.
                            if (result.data.pageSize > result.data.total) {
                                binding.smartRefresh.k0()
                            }
                            adapter.x1(result.data.items)
                        }
                        binding.smartRefresh.v()
                    } else {
                        binding.smartRefresh.Z()
                        // Later pages go by the server's isLastPage flag rather than by counts.
                        if (result.data.isLastPage) {
                            binding.smartRefresh.k0()
                        }
                        adapter.B(result.data.items)
                    }
                }

                // Any failure clears the list and shows the empty view, on page 1 or later, so
                // rows already loaded are dropped.
                override fun t0(e: Exception?) {
                    super.t0(e)
                    if (page == 1) {
                        binding.smartRefresh.v()
                        adapter.x1(null)
                        adapter.i1(R.layout.layout_empty_view)
                    } else {
                        binding.smartRefresh.v()
                        adapter.x1(null)
                        adapter.i1(R.layout.layout_empty_view)
                    }
                }

                // Both call hooks are overridden with empty bodies and, unlike Y and t0, make no
                // super call.
                override fun B(call: Call?) {
                }

                override fun B0(call: Call?) {

                }
            })
    }
}
