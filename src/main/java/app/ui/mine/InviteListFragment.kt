package app.ui.mine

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
import h0.a.a.j
import k0.d.a.d.a.f
import k0.l.c.h
import k0.l.c.q.a
import okhttp3.Call

/**
 *    邀请列表
 */
class InviteListFragment :BaseFragment<BaseActivity>(),k0.s.a.b.d.d.g{

    /**
     * Bound from requireView(), so this may only be read once the fragment's view exists.
     */
    private val binding: OrderFragmentBinding by j({ fragment: Fragment -> OrderFragmentBinding.bind(fragment.requireView()) }, {})

    private val adapter: InviteAdapter by lazy { InviteAdapter() }

    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(getAttachActivity()) }

    companion object {
        /**
         * Needs no arguments; the request reads AppState.userInfo instead.
         */
        fun newInstance(): InviteListFragment {
            return InviteListFragment()

        }
    }


    private fun loadInvites(){
        // This throws if AppState.userInfo or its userId is null, so it must run only after user
        // info is set.
        h.g(this).e(MyShardApi(AppState.userInfo?.userId!!)).H(object:a<HttpData<List<InviteInfo>>>(this){
            override fun Y(result: HttpData<List<InviteInfo>>) {
                binding.smartRefresh.v()
                if (result.b().isEmpty()) {
                    adapter.x1(null)
                    adapter.i1(R.layout.layout_empty_view)
                } else {
                    adapter.x1(result.b())
                }

            }

            override fun B(call: Call?) {}

            override fun B0(call: Call?) {}

            override fun t0(e: Exception?) {}
        })
    }

    private fun onItemClick(adapter: f, view: View, position: Int) {
        val item = this.adapter.X()[position]
        val intent = Intent(getAttachActivity(), UserInviteStateActivity::class.java)
        // Copied into an ArrayList because the extra requires one. The elements must be
        // Parcelable.
        intent.putParcelableArrayListExtra("list",ArrayList( item.friendList))
        startActivity(intent)

    }


    override fun W(refreshLayout: k0.s.a.b.d.a.f) {
        loadInvites()
    }



    override fun getLayoutId(): Int {
        return R.layout.order_fragment
    }

    override fun initView() {
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.smartRefresh.C(this)
         adapter.i { itemAdapter, view, position ->
            onItemClick(itemAdapter,view,position)
        }
    }

    override fun initData() {
        binding.smartRefresh.m0()
     }


    override fun onResume() {
        super.onResume()
        // Same shared flag as MyQuestionFragment. Clearing it here stops that fragment's reload on
        // its next resume.
        if (AppState.isNotifyEnabled) {
            binding.smartRefresh.m0()
            AppState.isNotifyEnabled = false
        }
    }

}
