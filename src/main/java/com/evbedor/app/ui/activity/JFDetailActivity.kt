package com.evbedor.app.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.ActivityJfDetailBinding
import com.evbedor.app.http.api.MyPointsRecordApi
import com.evbedor.app.http.api.PointsRecordInfo
import com.evbedor.app.http.model.HttpListData
import app.ui.adapter.PointsRecordAdapter
import app.ui.widget.LineDividerDecoration
import h0.a.a.viewBinding
import k0.s.a.b.d.a.f
import k0.s.a.b.d.d.h
import okhttp3.Call

class JFDetailActivity : BaseActivity(), h {

    private val binding: ActivityJfDetailBinding by viewBinding(ActivityJfDetailBinding::bind)
    private val adapter: PointsRecordAdapter by lazy { PointsRecordAdapter() }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    /**
     * Page 1 means a fresh list and any higher page means the rows are appended to the current
     * list. Both the success and failure handlers branch on this value.
     */
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_jf_detail
    }

    override fun initData() {
        binding.refreshLayout.m0()
    }

    override fun initView() {
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            LineDividerDecoration()
        )
        binding.refreshLayout.P(this)

        AppState.getUserInfo()?.let { userInfo ->
            userInfo.appPointAccount?.let { account ->
                binding.countText.text = "${account.pointBalance}"
            }
        }
    }

    override fun h0(refreshLayout: f) {
        // The counter is advanced before the request, so loadPointRecords sends the number of the
        // next page.
        page++
        loadPointRecords()
    }

    override fun W(refreshLayout: f) {
        // Resetting to 1 makes the response handler replace the list instead of appending to it.
        page = 1
        loadPointRecords()
    }

    private fun loadPointRecords() {
        val userInfo = AppState.getUserInfo()
        // A missing user, a missing point account and a missing id all collapse to -1. That stops
        // the request before it is sent.
        val accountId = userInfo?.appPointAccount?.pointAccountId ?: -1
        if (accountId == -1) {
            toast("积分账户异常,请联系客服处理")
            return
        }
        k0.l.c.h.g(this).e(MyPointsRecordApi(page).apply { setAccountId(accountId) }).H(object : k0.l.c.q.a<HttpListData<PointsRecordInfo>>(this) {
            override fun Y(result: HttpListData<PointsRecordInfo>) {
                super.Y(result)
                // This checks the page counter at the time the response is handled, not the page
                // that was requested.
                if (page == 1) {
                    if (result.data.items.isEmpty()) {
                        adapter.x1(null)
                        adapter.i1(R.layout.layout_empty_view)
                    } else {
                        // For example, with pageSize 20 and total 15, the first page already holds
                        // every record, so there is nothing more to load.
                        if (result.data.pageSize > result.data.total) {
                            binding.refreshLayout.k0()
                        }
                        adapter.x1(result.data.items)
                    }
                    binding.refreshLayout.v()
                } else {
                    binding.refreshLayout.Z()
                    if (result.data.isLastPage) {
                        binding.refreshLayout.k0()
                    }
                    adapter.B(result.data.items)
                }
            }

            override fun t0(e: Exception?) {
                super.t0(e)
                if (page == 1) {
                    binding.refreshLayout.v()
                    adapter.x1(null)
                    adapter.i1(R.layout.layout_empty_view)
                } else {
                    binding.refreshLayout.v()
                    adapter.x1(null)
                    adapter.i1(R.layout.layout_empty_view)
                }
            }

            override fun B(call: Call?) {}

            override fun B0(call: Call?) {}
        })
    }
}
