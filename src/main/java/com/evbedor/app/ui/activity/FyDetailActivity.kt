/*
 * Shows the user's distribution account balance and a paged list of its money records, with
 * pull-to-refresh and load-more. The page field is shared state: refresh resets it to 1 and
 * load-more increments it. loadDetails reads it both to build the request and to decide whether a
 * response replaces or extends the list. The account id comes from the signed-in user's
 * distribution account, and without one no request is made.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import okhttp3.Call

/**
 * 积分明细
 */
class FyDetailActivity : BaseActivity(), OnRefreshLoadMoreListener {
    private val binding: FyDetailBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        FyDetailBinding.bind(findRootView(activity))
    }

    private val adapter by lazy { SrDetailAdapter() }
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            getContext()
        )
    }
    /**
     * One-based page number of the most recent request.
     */
    private var page = 1
    override fun getLayoutId(): Int {
        return R.layout.activity_fy_detail
    }

    override fun initView() {
        getTitleBar()?.setTitle("金额明细")
        // Clears the right-hand title text.
        getTitleBar()?.setRightTitle("")
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(LineDividerDecoration())
        binding.smartRefresh.setOnRefreshLoadMoreListener(this)
        AppState.userInfo?.appDistAccount?.let {
            // Written once when the view is set up, so a distBalance of 12.5 shows as "¥12.5";
            // later loads do not update it.
            binding.tvTeamCount.text = StringBuilder().append('¥').append(it.distBalance).toString()
        }
    }

    override fun initData() {
        binding.smartRefresh.autoRefresh()
    }

    //刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadDetails()
    }

    //加载更多
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadDetails()
    }

    private fun loadDetails() {
        // A missing user, account or account id all fall back to -1, which stops the load with a
        // message.
        val accountId = AppState.userInfo?.appDistAccount?.distAccountId ?: -1
        if (accountId == -1) {
            toast("积分账户异常,请联系客服处理")
            return
        }

        EasyHttp.get(this)
            .api(MyFyRecordApi(page).apply {
                setAccountId(accountId)
            })
            .request(object : HttpCallback<HttpListData<SRDetailVO>>(this) {
                override fun onSucceed(result: HttpListData<SRDetailVO>) {
                    super.onSucceed(result)
                    if (page == 1) {
                        if (result.data.items.isEmpty()) {
                            adapter.setList(null)
                            adapter.setEmptyView(R.layout.layout_empty_view)
                        } else {
                            // If the page size exceeds the total count, the first page already
                            // holds everything, for example pageSize 20 with total 7, so load-more
                            // is switched off.
                            if (result.data.pageSize > result.data.total) {
                                binding.smartRefresh.finishLoadMoreWithNoMoreData()
                            }
                            adapter.setList(result.data.items)
                        }
                        binding.smartRefresh.finishRefresh()
                    } else {
                        binding.smartRefresh.finishLoadMore()
                        // Later pages rely on the server's isLastPage flag instead of comparing
                        // counts.
                        if (result.data.isLastPage) {
                            binding.smartRefresh.finishLoadMoreWithNoMoreData()
                        }
                        adapter.addData(result.data.items)
                    }
                }

                // A failure on page 1 clears the list and shows the empty view; on a later page
                // the rows already loaded are kept and the page counter is stepped back.
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    if (page == 1) {
                        binding.smartRefresh.finishRefresh()
                        adapter.setList(null)
                        adapter.setEmptyView(R.layout.layout_empty_view)
                    } else {
                        // Stepping back means the next load-more increments to the same page
                        // again, so a failed page 3 returns to 2 and is retried as 3.
                        page--
                        binding.smartRefresh.finishLoadMore(false)
                    }
                }

                // Overridden without calling super, so the base callback's start and end handling
                // does not run for this request.
                override fun onStart(call: Call?) {
                }

                override fun onEnd(call: Call?) {

                }
            })
    }
}
