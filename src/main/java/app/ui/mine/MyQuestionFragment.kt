package app.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.common.AppConfig
import app.common.AppState
import app.ui.binding.OrderFragmentBinding
import app.ui.adapter.QaAdapter2
import com.evbedor.app.R
import com.evbedor.app.http.api.MyQuestionApi
import com.evbedor.app.http.api.MyQuestionInfo
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.ui.activity.ChatActivity
import h0.a.a.j
import k0.d.a.d.a.f
import k0.l.c.h
import k0.l.c.m.c_2
import k0.l.c.q.a
import okhttp3.Call

/**
 *    我的问题
 */
class MyQuestionFragment:BaseFragment<BaseActivity>(),k0.s.a.b.d.d.g {
    /**
     * Bound from requireView(), so this may only be read once the fragment's view exists.
     */
    private val binding: OrderFragmentBinding by j({ fragment: Fragment -> OrderFragmentBinding.bind(fragment.requireView()) }, {})

    private val adapter: QaAdapter2 by lazy { QaAdapter2() }

    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(getAttachActivity()) }

    private var type = -1

    companion object {
        /**
         * The type travels in the arguments under "type", which initView reads back. Arguments are
         * restored when the fragment is recreated.
         */
        fun newInstance(type:Int): MyQuestionFragment {
            val fragment = MyQuestionFragment()
            val bundle = Bundle()
            bundle.putInt("type",type)
            fragment.arguments = bundle
            return fragment

        }
    }

    /**
     * 请求我的提问
     */
    private fun requestMyQuestions(){
        // type goes out as userContactFlag, so initView must set it before the first request.
        h.k(this).e(MyQuestionApi()).P( c_2(
            mapOf(
                "clientId" to AppConfig.mobileKey,
                "userContactFlag" to type,
            )
        )).H(object :a<HttpData<List<MyQuestionInfo>>>(this){
            override fun Y(result: HttpData<List<MyQuestionInfo>>) {
                binding.smartRefresh.v()
                // An empty list takes its own branch, the only one that uses layout_empty_view.
                if (result.b().isEmpty()) {
                    adapter.x1(null)
                    adapter.i1(R.layout.layout_empty_view)
                } else {
                    adapter.x1(result.b())
                }

            }
            override fun t0(e: Exception?) {
                binding.smartRefresh.v()

            }

            override fun B(call: Call?) {}

            override fun B0(call: Call?) {}

        })
    }

    private fun onItemClick(adapter: f, view: View, position: Int) {
        // position indexes this.adapter's X(), not the adapter passed in.
        val item = this.adapter.X()[position]
        val intent = Intent(super.getHostContext(), ChatActivity::class.java)
        intent.putExtra("userId",item.sendUserId)
        intent.putExtra("type",2)
        intent.putExtra("userName",item.sendUserNickName)
        // The chat targets the other party: if this client sent the question, the reply side's
        // clientId is used. userId and userName are always the sender's.
        if (item.sendClientId == AppConfig.mobileKey) {
            intent.putExtra("clientId", item.replyClientId)
        } else {
            intent.putExtra("clientId", item.sendClientId)
        }
        startActivity(intent)
    }

    override fun W(refreshLayout: k0.s.a.b.d.a.f) {
        requestMyQuestions()
    }



    override fun getLayoutId(): Int {
        return R.layout.order_fragment
    }

    override fun initView() {
        // This throws if the fragment was built without arguments. A missing key leaves type at
        // -1.
        type = arguments?.getInt("type",-1)!!
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.smartRefresh.C(this)
        adapter.w(R.id.ll_root)
        adapter.i { itemAdapter, view, position ->
            onItemClick(itemAdapter,view,position)
        }
    }

    override fun initData() {
             binding.smartRefresh.m0()
     }


    override fun onResume() {
        super.onResume()
        // The flag is shared with InviteListFragment. Whichever fragment resumes first reloads and
        // clears it, so the other one skips its reload.
        if (AppState.isNotifyEnabled) {
            binding.smartRefresh.m0()
            AppState.isNotifyEnabled = false
        }
    }

}
