/*
 * Shows a single-page, pull-to-refresh list of owner input records for the type passed in the
 * arguments, and opens an edit screen when a row is tapped. Each refresh posts OwnerInputListApi
 * with listType and fills the adapter from the response. It reuses the order layout and
 * OrderBinder, so it relies on the same smartRefresh and recyclerView views as the order list.
 */
package app.ui.mine
import com.hjq.http.EasyHttp
import com.scwang.smart.refresh.layout.api.RefreshLayout
import by.kirich1409.viewbindingdelegate.viewBinding

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.ui.adapter.OwnerInputAdapter
import com.evbedor.app.R
import com.evbedor.app.http.api.InputListVO
import com.evbedor.app.http.api.OwnerInputListApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.ui.activity.EditOwnerInfoActivity
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import okhttp3.Call

class OwnerInputListFragment : BaseFragment<BaseActivity>(), OnRefreshListener {

    companion object {
        /**
         * Stores the type under "type"; initView reads it and throws when the arguments are
         * missing.
         */
        fun newInstance(type: Int): OwnerInputListFragment {
            val fragment = OwnerInputListFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    private val binding by viewBinding(OrderBinder(), OrderBindingCallback)
    private val adapter by lazy { OwnerInputAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(getAttachContext()) }
    /**
     * Stays -1 until initView copies in the argument; loadList sends it as the list type.
     */
    private var listType = -1
    private var pageNumber = 1

    /**
     * Sends only listType, and the whole list comes back in one response.
     */
    private fun loadList() {
        val request = EasyHttp.post(this)
        val api = OwnerInputListApi()
        api.setListType(listType)
        request.api(api)
                .request(object : HttpCallback<HttpData<List<InputListVO>>>(this) {
                    // Ends the spinner on every outcome; onSucceed and onFail end it as well.
                    override fun onEnd(call: Call?) {
                        binding.smartRefresh.finishRefresh()
                    }

                    override fun onSucceed(result: HttpData<List<InputListVO>>) {
                        binding.smartRefresh.finishRefresh()
                        // A null list shows the empty layout and leaves the current rows in place;
                        // a non-null list, even an empty one, replaces them.
                        if (result.data == null) {
                            adapter.setEmptyView(R.layout.layout_empty_view)
                        } else {
                            adapter.setList(result.data)
                        }
                    }

                    override fun onFail(e: Exception?) {
                        binding.smartRefresh.finishRefresh()
                    }

                    override fun onStart(call: Call?) {
                    }
                })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNumber = 1
        loadList()
    }

    public fun reloadData() {
        binding.smartRefresh.autoRefresh()
    }

    override fun initData() {
        // autoRefresh calls onRefresh through the listener set in initView, which loads the list.
        binding.smartRefresh.autoRefresh()
    }

    override fun initView() {
        listType = arguments?.getInt("type")!!
        binding.smartRefresh.setOnRefreshListener(this)
        // Load-more stays off because the request has no paging.
        binding.smartRefresh.setEnableLoadMore(false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Only the row root reacts: it passes the record id, plus its createById as createId, to
        // EditOwnerInfoActivity.
        adapter.setOnItemChildClickListener { _, view, position ->
            val vo = adapter.data[position]
            if (view.id == R.id.ll_root) {
                val intent = Intent(getAttachActivity(), EditOwnerInfoActivity::class.java)
                intent.putExtra("id", vo.id)
                intent.putExtra("createId", vo.createById)
                startActivity(intent)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.order_fragment
}
