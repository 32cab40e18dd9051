/*
 * Shows a pull-to-refresh list of question records fetched from MyQuestionApi and opens a chat
 * screen for a tapped entry. newInstance puts a type into the arguments, and initView reads it
 * back while wiring the list, the refresh listener and the item click. Every reload goes through
 * onRefresh to loadNoAnswerList, whether started by a pull, by initData's automatic refresh, or by
 * onResume when AppState.notifyEnabled is set. The request callback stops the refresh and then
 * fills the adapter or empties it.
 */
package app.ui.mine
import by.kirich1409.viewbindingdelegate.viewBinding

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.common.AppState
import app.ui.binding.OrderFragmentBinding
import com.evbedor.app.http.api.KHNoAnswerInfo
import com.evbedor.app.http.api.MyQuestionApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.ui.activity.ChatActivity
import app.ui.adapter.QaAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import timber.log.Timber
import okhttp3.Call

class OrderFragment2 : BaseFragment<BaseActivity>(), OnRefreshListener {

    companion object Factory {
        /**
         * The type is stored under the "type" key, which initView reads back with -1 as the
         * default.
         */
        fun newInstance(type: Int): OrderFragment2 {
            val fragment = OrderFragment2()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding by viewBinding(OrderFragmentBinding::bind) { _: OrderFragmentBinding -> }
    private val adapter: QaAdapter by lazy { QaAdapter() }
    /**
     * Lazy, so requireContext runs only on first use in initView, once the fragment is attached.
     */
    private val layoutManager by lazy { LinearLayoutManager(requireContext()) }
    private var type: Int = -1

    override fun getLayoutId() = R.layout.order_fragment

    override fun initData() {
        binding.smartRefresh.autoRefresh()
    }

    override fun initView() {
        // The !! throws if the fragment was created without arguments, for example without going
        // through newInstance.
        type = arguments!!.getInt("type", -1)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.smartRefresh.setOnRefreshListener(this)
        adapter.addChildClickViewIds(R.id.ll_root)
        adapter.setOnItemClickListener { _, _, position ->
            Timber.d("")
            // The position indexes adapter.data, and the cast requires each list item to be a
            // KHNoAnswerInfo.
            val info = adapter.data[position] as KHNoAnswerInfo
            val intent = Intent(requireContext(), ChatActivity::class.java)
            intent.putExtra("userId", info.userId)
            intent.putExtra("userName", info.userName)
            // The chat screen receives the entry's userId and userName along with a fixed type of
            // 1.
            intent.putExtra("type", 1)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Used as a one-shot flag: one reload, then it is cleared, so each setting causes a single
        // refresh on the next resume.
        if (AppState.notifyEnabled) {
            binding.smartRefresh.autoRefresh()
            AppState.notifyEnabled = false
        }
    }

    private fun loadNoAnswerList() {
        // The JSON body sends clientId from AppState.deviceClientId2 and userContactFlag 0.
        EasyHttp.post(this).api(MyQuestionApi())
            .body(
                JsonBody(
                    mapOf(
                        "clientId" to AppState.deviceClientId2,
                        "userContactFlag" to 0
                    )
                )
            )
            .request(object : HttpCallback<HttpData<List<KHNoAnswerInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<KHNoAnswerInfo>>) {
                    // finishRefresh runs on both success and failure, so the refresh indicator is
                    // stopped either way.
                    binding.smartRefresh?.finishRefresh()
                    // An empty result clears the list and shows layout_empty_view; on failure the
                    // previous list is left as it was.
                    if (result.data.isEmpty()) {
                        adapter.setList(null)
                        adapter.setEmptyView(R.layout.layout_empty_view)
                    } else {
                        adapter.setList(result.data)
                    }
                }

                override fun onFail(e: Exception?) {
                    binding.smartRefresh?.finishRefresh()
                }

                // These empty overrides replace the base callback's start and end handling without
                // calling super.
                override fun onStart(call: Call?) {}

                override fun onEnd(call: Call?) {}

            })
    }

    /**
     * The refresh layout calls this for both user pulls and autoRefresh, making it the only path
     * that loads data.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadNoAnswerList()
    }

}
