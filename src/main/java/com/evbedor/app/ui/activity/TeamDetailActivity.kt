package com.evbedor.app.ui.activity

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
import h0.a.a.y.e
import k0.s.a.b.d.a.f
import k0.s.a.b.d.d.h
import okhttp3.Call
import com.evbedor.app.R

class TeamDetailActivity:BaseActivity(),h  {
    private val binding by h0.a.a.d.i(this, e.a()) { activity: ComponentActivity ->
        TeamDetailBinding.bind(e.b(activity))
    }
    private val adapter by lazy { PointsRecordAdapter2() }
    private  val layoutManager by lazy { LinearLayoutManager(getContext()) }
    private var page = 1
    override fun getLayoutId()=R.layout.activity_team_detail

    /**
     * Resetting page to 1 sends the next result down the replace branch, not the append branch.
     */
    override fun W(refreshLayout: f) {
        page = 1
        loadRecords()
    }

    override fun h0(refreshLayout: f) {
        // page is raised before the request is sent, so the handler sees a value above 1 and
        // appends.
        page++
        loadRecords()
    }

    override fun initData() {
        binding.smartRefresh.m0()
    }

    override fun initView() {
        binding.recycler.layoutManager=layoutManager
        binding.recycler.adapter=adapter
        binding.recycler.addItemDecoration(LineDividerDecoration())
        binding.smartRefresh.P(this)
        // The count is only written when both the user info and appDistAccount are non-null;
        // otherwise the label keeps its layout text.
        AppState.getUserInfo()?.let { it.appDistAccount?.let {account->
            binding.teamCount.text="${account.totalPromoters} 人"
        } }
    }

    private fun loadRecords(){
        k0.l.c.h.g(this)
            .e(MyTeamApi(page))
            .H(object :k0.l.c.q.a<HttpListData<PointsRecordInfo>>(this){
                override fun Y(result: HttpListData<PointsRecordInfo>) {
                    super.Y(result)
                    // The first page replaces the list, later pages are appended
                    if (this@TeamDetailActivity.page == 1){
                        if (result.data.items.isEmpty()){
                            adapter.x1(null)
                            adapter.i1(R.layout.layout_empty_view)
                        }else{
                            // With pageSize 20 and totalNumber 7, the first page already holds
                            // every record, so no further page is offered.
                            if (result.data.pageSize>result.data.totalNumber){
                                binding.smartRefresh.k0()
                            }
                            adapter.x1(result.data.items)
                        }
                        binding.smartRefresh.v()
                    }else{
                        binding.smartRefresh.Z()
                        // Later pages use the server's isLastPage flag instead of comparing
                        // counts.
                        if (result.data.isLastPage){
                            binding.smartRefresh.k0()
                        }
                        adapter.B(result.data.items)
                    }
                }

                override fun t0(e: Exception?) {
                    super.t0(e)
                    // Both branches clear every loaded row, so a failed later page also empties
                    // the list.
                    if (this@TeamDetailActivity.page == 1){
                        binding.smartRefresh.v()
                        adapter.x1(null)
                        adapter.i1(R.layout.layout_empty_view)
                    }else{
                        binding.smartRefresh.v()
                        adapter.x1(null)
                        adapter.i1(R.layout.layout_empty_view)
                    }
                }

                override fun B(call: Call?) {
                }

                override fun B0(call: Call?) {
                }
            })
    }
}
