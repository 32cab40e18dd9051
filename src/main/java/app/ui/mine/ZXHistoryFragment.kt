/*
 * Shows a pull-to-refresh list of the user's ZX history for an integer type, drawn by a
 * ReplyAdapter built with that type. initView reads the type from the arguments before it first
 * touches the lazy adapter, so the adapter is created with the real value and not the -1 default.
 * A refresh runs from initData, and again on resume whenever the shared AppState.notifyEnabled
 * flag is set. Each refresh sends MyZXHistoryApi, then replaces the list with the returned items
 * or shows the empty view.
 */
package app.ui.mine
import by.kirich1409.viewbindingdelegate.viewBinding

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.common.AppState
import app.ui.adapter.ReplyAdapter
import app.ui.binding.OrderFragmentBinding
import com.evbedor.app.R
import com.evbedor.app.http.api.MyZXHistoryApi
import com.evbedor.app.http.api.ZXList
import com.evbedor.app.http.model.HttpListData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import okhttp3.Call

class ZXHistoryFragment: BaseFragment<BaseActivity>(),OnRefreshListener {
    private val binding: OrderFragmentBinding by viewBinding({ it: ZXHistoryFragment ->
        OrderFragmentBinding.bind(it.requireView())
    },{})

    companion object ZXHistoryFactory {
        fun newInstance(type: Int): ZXHistoryFragment {
            val fragment = ZXHistoryFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This starts at -1 and becomes null only if there is no arguments bundle, in which case the
     * !! when the adapter is created and in loadHistory would throw.
     */
    private var type: Int? = -1

    /**
     * The adapter is lazy so that it is not built until type has been read, and any access before
     * initView would fix it to -1.
     */
    private val adapter: ReplyAdapter by lazy { ReplyAdapter(type!!) }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(getAttachActivity()) }


    override fun getLayoutId(): Int {
        return R.layout.order_fragment
    }

    override fun initView() {
        // This falls back to -1 when the bundle lacks the "type" key.
        type=arguments?.getInt("type", -1)
        binding.recyclerView.layoutManager=layoutManager
        binding.recyclerView.adapter=adapter

        //下拉刷新
        binding.smartRefresh.setOnRefreshListener(this)
    }

    override fun initData() {
        binding.smartRefresh.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        if (AppState.notifyEnabled) {
            binding.smartRefresh.autoRefresh()
            // The flag is cleared once the refresh is triggered, so each time it is set causes one
            // refresh and not one per later resume.
            AppState.notifyEnabled = false
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadHistory()
    }

    private fun loadHistory() {
        EasyHttp.get(this)
            .api(MyZXHistoryApi(type!!))
            .request(object : HttpCallback<HttpListData<ZXList>>(this) {
                override fun onSucceed(result: HttpListData<ZXList>) {
                    binding.smartRefresh.finishRefresh()
                    // Only the items inside the list payload are checked, and an empty page clears
                    // the adapter before the empty view is shown.
                    if (result.getData().getItems().isEmpty()) {
                        adapter.setList(null)
                        adapter.setEmptyView(R.layout.layout_empty_view)
                    } else {
                        adapter.setList(result.getData().getItems())
                    }
                }

                // onStart and onEnd are overridden as no-ops for this request.
                override fun onStart(call: Call?) {}

                override fun onEnd(call: Call?) {}

                override fun onFail(e: Exception?) {
                    // Passing false ends the refresh as failed, and this happens before the base
                    // callback handles the error.
                    binding.smartRefresh.finishRefresh(false)
                    super.onFail(e)
                }
            })

    }

}
