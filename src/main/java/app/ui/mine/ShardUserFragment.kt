package app.ui.mine

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.ui.binding.ShardUserFragmentBinding
import app.common.AppState
import app.ui.adapter.InviteFriendAdapter
import com.evbedor.app.R
import com.evbedor.app.http.api.InviteFriendInfo
import com.evbedor.app.http.api.MyShardUserApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.ui.activity.AddFriendActivity
import h0.a.a.j
import k0.l.c.h
import k0.l.c.q.a
import k0.s.a.b.d.a.f
import k0.s.a.b.d.d.g

class ShardUserFragment : BaseFragment<BaseActivity>(), g {

    companion object Factory {
        fun newInstance() = ShardUserFragment()
    }
    /**
     * The binding is taken from requireView(), so it is only usable while the fragment's view
     * exists.
     */
    private val binding by j({ fragment: Fragment -> ShardUserFragmentBinding.bind(fragment.requireView()) }, { _ -> })
    private val adapter:InviteFriendAdapter by lazy {
        InviteFriendAdapter()
    }
    private val layoutManager:LinearLayoutManager by lazy {
        LinearLayoutManager(getAttachActivity())
    }
    private fun  requestShardUsers(){
        // userId!! throws a NullPointerException when AppState has no user info or no userId, so
        // this request may only run once a user is set.
        h.g(this).e(MyShardUserApi(AppState.userInfo?.userId!!)).H(object :a<HttpData<List<InviteFriendInfo>>>(this){
            override fun Y(result: HttpData<List<InviteFriendInfo>>) {
                binding.smartRefresh.v()
                if (result.getData().isEmpty()) {
                    adapter.x1(null)
                    adapter.i1(R.layout.layout_empty_view)
                    toast("暂无数据")
                } else {
                    adapter.x1(result.getData())
                }
            }
        })
    }
    private fun reserved(){}
    override fun getLayoutId(): Int {
        return R.layout.shard_user_fragment
    }

    /**
     * Each call fetches the whole list again; nothing is paged or appended.
     */
    override fun W(refreshLayout: f) {
        requestShardUsers()
    }


    override fun initData() {
        binding.smartRefresh.m0()
    }

    override fun initView() {
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.smartRefresh.C(this)
        adapter.i { rcy, _, position ->
            val item = adapter.X()[position] as InviteFriendInfo
        }
        binding.tvAddUser.setOnClickListener {
            openActivity(AddFriendActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reload the list once when a pending refresh was flagged
        if (AppState.notifyEnabled) {
            binding.smartRefresh.m0()
            // Cleared after one reload so later resumes skip it. This shared AppState flag is
            // cleared for every reader, not just this screen.
            AppState.notifyEnabled = false
        }
    }
}
