/*
 * Shows the signed-in user's points balance and a paged list of point records inside a
 * pull-to-refresh layout. initView sets up the list and registers the activity as the refresh and
 * load-more listener, and initData then starts an automatic refresh that lands in onRefresh.
 * Refresh and load-more both adjust the shared page counter and call loadPointRecords, whose
 * callback replaces the list for page 1 and appends for any later page. If a later page fails, the
 * counter is rolled back.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import by.kirich1409.viewbindingdelegate.viewBinding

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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import okhttp3.Call

class JFDetailActivity : BaseActivity(), OnRefreshLoadMoreListener {

    private val binding: ActivityJfDetailBinding by viewBinding(ActivityJfDetailBinding::bind)
    private val adapter: PointsRecordAdapter by lazy { PointsRecordAdapter() }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    /**
     * One-based page to request. A refresh resets it to 1 and a load-more raises it before the
     * request, so a failed load-more is undone by lowering it again.
     */
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_jf_detail
    }

    override fun initData() {
        binding.smart.autoRefresh()
    }

    override fun initView() {
        binding.rec.layoutManager = layoutManager
        binding.rec.adapter = adapter
        binding.rec.addItemDecoration(
            LineDividerDecoration()
        )
        binding.smart.setOnRefreshLoadMoreListener(this)

        // The balance is read once from the cached user info and is not updated when records
        // reload. If the user info or its account is null, the layout's default text stays.
        AppState.getUserInfo()?.let { userInfo ->
            userInfo.appPointAccount?.let { account ->
                binding.tvJfCount.text = "${account.pointBalance}"
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadPointRecords()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadPointRecords()
    }

    private fun loadPointRecords() {
        val userInfo = AppState.getUserInfo()
        // A missing user or point account maps to -1, which stops the load before any request is
        // sent.
        val accountId = userInfo?.appPointAccount?.pointAccountId ?: -1
        if (accountId == -1) {
            toast("积分账户异常,请联系客服处理")
            // Both finish calls are made because either the refresh or the load-more indicator may
            // be the one spinning.
            binding.smart.finishRefresh()
            binding.smart.finishLoadMore()
            return
        }
        EasyHttp.get(this).api(MyPointsRecordApi(page).apply { setAccountId(accountId) }).request(object : HttpCallback<HttpListData<PointsRecordInfo>>(this) {
            override fun onSucceed(result: HttpListData<PointsRecordInfo>) {
                super.onSucceed(result)
                // The page is read when the response arrives, so it reflects the counter at that
                // time.
                if (page == 1) {
                    if (result.data.items.isEmpty()) {
                        adapter.setList(null)
                        adapter.setEmptyView(R.layout.layout_empty_view)
                    } else {
                        // If one page is larger than the whole record count, everything fit on
                        // page one. For example, with pageSize 20 and total 7, load-more is shut
                        // off.
                        if (result.data.pageSize > result.data.total) {
                            binding.smart.finishLoadMoreWithNoMoreData()
                        }
                        adapter.setList(result.data.items)
                    }
                    binding.smart.finishRefresh()
                } else {
                    binding.smart.finishLoadMore()
                    // Later pages rely on the server's isLastPage flag instead of comparing sizes.
                    if (result.data.isLastPage) {
                        binding.smart.finishLoadMoreWithNoMoreData()
                    }
                    adapter.addData(result.data.items)
                }
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
                if (page == 1) {
                    binding.smart.finishRefresh()
                    adapter.setList(null)
                    adapter.setEmptyView(R.layout.layout_empty_view)
                } else {
                    // Stepping back means the next load-more asks for the same page again. The
                    // false argument marks the load as failed.
                    page--
                    binding.smart.finishLoadMore(false)
                }
            }

            // The empty onStart and onEnd overrides replace HttpCallback's own start and end
            // handling and do not call super.
            override fun onStart(call: Call?) {}

            override fun onEnd(call: Call?) {}
        })
    }
}
