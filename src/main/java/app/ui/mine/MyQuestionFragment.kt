/*
 * Lists the user's questions, filtered by a type passed at creation, and opens a chat with the
 * other party when a row is tapped. newInstance stores the type in the arguments, and initView
 * copies it into the type field. requestMyQuestions posts that type with this device's client key
 * whenever the refresh layout fires onRefresh. Loads are started by initData, by a user pull, and
 * by onResume when the shared AppState.notifyEnabled flag is set, which it then clears.
 */
package app.ui.mine
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import by.kirich1409.viewbindingdelegate.viewBinding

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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import okhttp3.Call

/**
 *    我的问题
 */
class MyQuestionFragment:BaseFragment<BaseActivity>(),OnRefreshListener {
    private val binding: OrderFragmentBinding by viewBinding({ fragment: Fragment -> OrderFragmentBinding.bind(fragment.requireView()) }, {})

    private val adapter: QaAdapter2 by lazy { QaAdapter2() }

    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(getAttachActivity()) }

    /**
     * Holds -1 until initView reads the argument; each request sends whatever this holds as
     * userContactFlag.
     */
    private var type = -1

    companion object {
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
        EasyHttp.post(this).api(MyQuestionApi()).body( JsonBody(
            mapOf(
                "clientId" to AppConfig.getMobileKey(),
                "userContactFlag" to type,
            )
        )).request(object :HttpCallback<HttpData<List<MyQuestionInfo>>>(this){
            override fun onSucceed(result: HttpData<List<MyQuestionInfo>>) {
                binding.smartRefresh.finishRefresh()
                if (result.data.isEmpty()) {
                    adapter.setList(null)
                    adapter.setEmptyView(R.layout.layout_empty_view)
                } else {
                    adapter.setList(result.data)
                }

            }
            // Only stops the refresh indicator; super.onFail is not called, so the base callback's
            // failure handling does not run and the list keeps its previous rows.
            override fun onFail(e: Exception?) {
                binding.smartRefresh.finishRefresh()

            }

            override fun onStart(call: Call?) {}

            override fun onEnd(call: Call?) {}

        })
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.data[position]
        val intent = Intent(super.getHostContext(), ChatActivity::class.java)
        intent.putExtra("userId",item.sendUserId)
        intent.putExtra("type",2)
        intent.putExtra("userName",item.sendUserNickName)
        // The chat target is the other party: if this device sent the question, the reply side's
        // client id is used, otherwise the sender's. For example, a sendClientId equal to the
        // local key picks replyClientId.
        if (item.sendClientId == AppConfig.getMobileKey()) {
            intent.putExtra("clientId", item.replyClientId)
        } else {
            intent.putExtra("clientId", item.sendClientId)
        }
        startActivity(intent)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestMyQuestions()
    }



    override fun getLayoutId(): Int {
        return R.layout.order_fragment
    }

    override fun initView() {
        // newInstance always sets this key; -1 is used only if arguments exist without it.
        type = arguments?.getInt("type",-1)!!
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.smartRefresh.setOnRefreshListener(this)
        // Only taps on a row's ll_root view reach the child click listener below.
        adapter.addChildClickViewIds(R.id.ll_root)
        adapter.setOnItemChildClickListener { itemAdapter, view, position ->
            onItemClick(itemAdapter,view,position)
        }
    }

    override fun initData() {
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
