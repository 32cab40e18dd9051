/*
 * Shows the current user's invited-friend list in a pull-to-refresh RecyclerView and has a button
 * that opens the add-friend screen. Every load goes through the refresh layout: initData and
 * onResume call autoRefresh, which reaches onRefresh and then requestShardUsers. The
 * OnRefreshListener registered in initView is what links autoRefresh to the request. The response
 * either fills the adapter or clears it and shows an empty layout.
 */
package app.ui.mine
import by.kirich1409.viewbindingdelegate.viewBinding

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
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ShardUserFragment : BaseFragment<BaseActivity>(), OnRefreshListener {

    companion object Factory {
        fun newInstance() = ShardUserFragment()
    }
    /**
     * Binds against requireView(), so it can only be read once the fragment's view exists.
     */
    private val binding by viewBinding({ fragment: Fragment -> ShardUserFragmentBinding.bind(fragment.requireView()) }, { _ -> })
    private val adapter:InviteFriendAdapter by lazy {
        InviteFriendAdapter()
    }
    private fun  requestShardUsers(){
        // The !! throws if AppState has no userInfo or userId, so a signed-in user is a
        // precondition.
        EasyHttp.get(this).api(MyShardUserApi(AppState.userInfo?.userId!!)).request(object :HttpCallback<HttpData<List<InviteFriendInfo>>>(this){
            override fun onSucceed(result: HttpData<List<InviteFriendInfo>>) {
                // finishRefresh runs on both success and failure, so the refresh spinner always
                // stops.
                binding.smartRefresh.finishRefresh()
                if (result.getData().isEmpty()) {
                    // Clearing the list first removes old rows before the empty layout and toast
                    // appear.
                    adapter.setList(null)
                    adapter.setEmptyView(R.layout.layout_empty_view)
                    toast("暂无数据")
                } else {
                    adapter.setList(result.getData())
                }
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
                binding.smartRefresh.finishRefresh()
            }
        })
    }
    private fun reserved(){}
    override fun getLayoutId(): Int {
        return R.layout.shard_user_fragment
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestShardUsers()
    }


    override fun initData() {
        // Loads through autoRefresh, so the first load takes the same path as a manual pull.
        binding.smartRefresh.autoRefresh()
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(getAttachActivity())
        binding.recyclerView.adapter = adapter
        binding.smartRefresh.setOnRefreshListener(this)
        adapter.setOnItemChildClickListener { rcy, _, position ->
            val item = adapter.data[position] as InviteFriendInfo
        }
        binding.tvAddUser.setOnClickListener {
            openActivity(AddFriendActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reload the list once when a pending refresh was flagged
        if (AppState.notifyEnabled) {
            binding.smartRefresh.autoRefresh()
            // Resetting the shared flag means only the first resume after it is set triggers a
            // reload.
            AppState.notifyEnabled = false
        }
    }
}
