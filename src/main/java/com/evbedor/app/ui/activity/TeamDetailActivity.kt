/*
 * Shows a team member count taken from the stored user info and a paged list of records from
 * MyTeamApi in a pull-to-refresh list. Both the refresh gesture and the load-more gesture end in
 * loadRecords. loadRecords sends the shared page field, and the callback reads that field again to
 * decide whether the response replaces the adapter's rows or extends them. The listener is
 * registered in initView, so the auto refresh started in initData reaches loadRecords only if
 * initView has already run.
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
import app.ui.binding.TeamDetailBinding
import app.ui.adapter.PointsRecordAdapter2
import app.ui.widget.LineDividerDecoration
import com.evbedor.app.http.api.MyTeamApi
import com.evbedor.app.http.api.PointsRecordInfo
import com.evbedor.app.http.model.HttpListData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import okhttp3.Call
import com.evbedor.app.R

class TeamDetailActivity:BaseActivity(),OnRefreshLoadMoreListener  {
    private val binding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        TeamDetailBinding.bind(findRootView(activity))
    }
    private val adapter by lazy { PointsRecordAdapter2() }
    private  val layoutManager by lazy { LinearLayoutManager(getContext()) }
    /**
     * Page number sent to MyTeamApi. It starts at 1, is reset to 1 on refresh, is raised before
     * each load-more and is lowered again if that load fails, so a retry asks for the same page.
     */
    private var page = 1
    override fun getLayoutId()=R.layout.activity_team_detail

    /**
     * Pull-down always restarts from the first page, so the success handler replaces the list
     * instead of appending to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadRecords()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request. For example, with pages 1 and 2 loaded, the next request asks
        // for page 3, and a failure brings page back to 2.
        page++
        loadRecords()
    }

    override fun initData() {
        // Starts the refresh animation, which calls onRefresh and so makes the first loadRecords
        // call.
        binding.smartRefresh.autoRefresh()
    }

    override fun initView() {
        binding.recycler.layoutManager=layoutManager
        binding.recycler.adapter=adapter
        binding.recycler.addItemDecoration(LineDividerDecoration())
        binding.smartRefresh.setOnRefreshLoadMoreListener(this)
        // The count is shown only when both the user info and its appDistAccount are non-null;
        // otherwise the text stays as the layout sets it.
        AppState.getUserInfo()?.let { it.appDistAccount?.let {account->
            binding.teamCount.text="${account.totalPromoters} 人"
        } }
    }

    private fun loadRecords(){
        EasyHttp.get(this)
            .api(MyTeamApi(page))
            .request(object :HttpCallback<HttpListData<PointsRecordInfo>>(this){
                override fun onSucceed(result: HttpListData<PointsRecordInfo>) {
                    super.onSucceed(result)
                    // The first page replaces the list, later pages are appended
                    if (this@TeamDetailActivity.page == 1){
                        if (result.data.items.isEmpty()){
                            adapter.setList(null)
                            adapter.setEmptyView(R.layout.layout_empty_view)
                        }else{
                            // On the first page, load-more is closed when pageSize is larger than
                            // totalNumber. For example, pageSize 20 with 12 records closes it,
                            // while equal values leave it open.
                            if (result.data.pageSize>result.data.totalNumber){
                                binding.smartRefresh.finishLoadMoreWithNoMoreData()
                            }
                            adapter.setList(result.data.items)
                        }
                        binding.smartRefresh.finishRefresh()
                    }else{
                        binding.smartRefresh.finishLoadMore()
                        // Later pages rely on the server's isLastPage flag instead of comparing
                        // sizes.
                        if (result.data.isLastPage){
                            binding.smartRefresh.finishLoadMoreWithNoMoreData()
                        }
                        adapter.addData(result.data.items)
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    // A failed first page clears every loaded row; a failed later page keeps the
                    // list and steps the page counter back.
                    if (this@TeamDetailActivity.page == 1){
                        binding.smartRefresh.finishRefresh()
                        adapter.setList(null)
                        adapter.setEmptyView(R.layout.layout_empty_view)
                    }else{
                        // Passing false ends the load-more in its failed state, while the rows
                        // already loaded stay in the adapter.
                        binding.smartRefresh.finishLoadMore(false)
                        this@TeamDetailActivity.page--
                    }
                }

                override fun onStart(call: Call?) {
                }

                override fun onEnd(call: Call?) {
                }
            })
    }
}
