/*
 * Shows the current user's invite records in a pull-to-refresh list and opens a detail screen for
 * an entry's friends. Every load goes through the refresh layout: initData, onResume and a user
 * pull all lead to onRefresh, which calls loadInvites. Both the success and the failure callback
 * stop the refresh indicator. onResume reloads only when the shared AppState.notifyEnabled flag is
 * set and then clears it, so the flag is consumed by whichever screen that checks it resumes
 * first.
 */
package app.ui.mine
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import by.kirich1409.viewbindingdelegate.viewBinding

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.common.AppState
import app.ui.binding.OrderFragmentBinding
import app.ui.adapter.InviteAdapter
import com.evbedor.app.R
import com.evbedor.app.http.api.InviteInfo
import com.evbedor.app.http.api.MyShardApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.ui.activity.UserInviteStateActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import okhttp3.Call

/**
 *    邀请列表
 */
class InviteListFragment :BaseFragment<BaseActivity>(),OnRefreshListener{

    private val binding: OrderFragmentBinding by viewBinding({ fragment: Fragment -> OrderFragmentBinding.bind(fragment.requireView()) }, {})

    private val adapter: InviteAdapter by lazy { InviteAdapter() }

    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(getAttachActivity()) }

    companion object {
        fun newInstance(): InviteListFragment {
            return InviteListFragment()

        }
    }


    private fun loadInvites(){
        // The user id is read from AppState at call time, and the !! means a logged-in user must
        // be present or the call throws.
        EasyHttp.get(this).api(MyShardApi(AppState.userInfo?.userId!!)).request(object:HttpCallback<HttpData<List<InviteInfo>>>(this){
            override fun onSucceed(result: HttpData<List<InviteInfo>>) {
                binding.smartRefresh.finishRefresh()
                // An empty result clears the list and shows the empty layout instead of leaving
                // old rows visible.
                if (result.data.isEmpty()) {
                    adapter.setList(null)
                    adapter.setEmptyView(R.layout.layout_empty_view)
                } else {
                    adapter.setList(result.data)
                }

            }

            // Start and end are overridden with empty bodies, so the base callback's start/end
            // handling does not run for this request.
            override fun onStart(call: Call?) {}

            override fun onEnd(call: Call?) {}

            override fun onFail(e: Exception?) {
                // Passing false marks the refresh as failed; super.onFail then runs the base
                // failure handling.
                binding.smartRefresh.finishRefresh(false)
                super.onFail(e)
            }
        })
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.data[position]
        val intent = Intent(getAttachActivity(), UserInviteStateActivity::class.java)
        // putParcelableArrayListExtra takes an ArrayList, so the friend list is copied into one.
        intent.putParcelableArrayListExtra("list",ArrayList( item.friendList))
        startActivity(intent)

    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadInvites()
    }



    override fun getLayoutId(): Int {
        return R.layout.order_fragment
    }

    override fun initView() {
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.smartRefresh.setOnRefreshListener(this)
         adapter.setOnItemChildClickListener { itemAdapter, view, position ->
            onItemClick(itemAdapter,view,position)
        }
    }

    override fun initData() {
        // autoRefresh starts the refresh animation and fires onRefresh, so the first load uses the
        // same path as a user pull.
        binding.smartRefresh.autoRefresh()
     }


    override fun onResume() {
        super.onResume()
        if (AppState.notifyEnabled) {
            binding.smartRefresh.autoRefresh()
            AppState.notifyEnabled = false
        }
    }

}
