/*
 * Shows a paged list of messages inside a pull-to-refresh layout and lets the user mark unread
 * ones as read. A refresh sets page to 1 and a load-more raises it, and both then call
 * loadMessages. That request's callback either replaces or appends the adapter data, depending on
 * whether page is 1. page is shared between the refresh listener and the request callbacks, so a
 * failed later page is rolled back to keep the next load-more on the same page. Tapping a child
 * view of an unread item can show its title and sends a PUT that flips the item to read locally
 * once the server accepts it.
 */
package app.ui.mine
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import by.kirich1409.viewbindingdelegate.viewBinding

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.ui.adapter.MessageAdapter
import app.ui.binding.OrderFragmentBinding
import com.evbedor.app.R
import com.evbedor.app.http.api.MessageApi
import com.evbedor.app.http.api.MessageDoReadApi
import com.evbedor.app.http.api.MessageInfoData
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpListData
import okhttp3.Call

class MessageFragment : BaseFragment<BaseActivity>(), OnRefreshLoadMoreListener {

    companion object {
        fun newInstance() = MessageFragment()
    }

    /**
     * Binds to the fragment's root view via requireView, so it can only be read after the view has
     * been created.
     */
    private val bind by viewBinding({ fragment: Fragment -> OrderFragmentBinding.bind(fragment.requireView()) }, { _: OrderFragmentBinding -> })
    private val adapter by lazy { MessageAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(getAttachContext()) }
    private var selectedPosition = -1

    /**
     * 1-based page for the next loadMessages call; onLoadMore increments it before the request is
     * sent.
     */
    private var page = 1

    override fun initView() {
        bind.smartRefresh.setEnableLoadMore(true)
        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = adapter
        bind.smartRefresh.setOnRefreshLoadMoreListener(this)

        adapter.setOnItemChildClickListener { _, _, pos ->
            val item = adapter.data[pos]
            // Only unread items (status 0) react, and once markAsRead succeeds the status becomes
            // 1, so later taps on the same item do nothing.
            if (item.status == 0) {
                if (item.type == 101) {
                    openMessage(item)
                }
                // The read request is sent for every unread type, not only type 101.
                markAsRead(item, pos)
            }
        }
    }

    override fun initData() {
        // autoRefresh ends up in onRefresh through the listener set in initView, so the first page
        // loads through the same path as a manual pull.
        bind.smartRefresh.autoRefresh()
    }

    override fun getLayoutId() = R.layout.order_fragment

    /** 从外部触发刷新 */
    fun refresh() {
        bind.smartRefresh.autoRefresh()
    }

    fun openMessage(data: MessageInfoData?) {
        // A null item returns with no effect, and only type 101 shows its title.
        data ?: return
        if (data.type == 101) {
            showMessage(data.title)
        }
    }

    /** 分页加载消息 */
    private fun loadMessages() {
        EasyHttp.get(this)
            .api(MessageApi(page))
            .request(object : HttpCallback<HttpListData<MessageInfoData>>(this) {
                override fun onSucceed(result: HttpListData<MessageInfoData>) {
                    super.onSucceed(result)
                    // The first page always replaces the list, and if it is already the last page,
                    // load-more is disabled at once.
                    if (page == 1) {
                        bind.smartRefresh.finishRefresh()
                        if (result.data.isLastPage) {
                            bind.smartRefresh.finishLoadMoreWithNoMoreData()
                        }
                        // A null or empty first page clears the list and shows the empty layout
                        // instead.
                        if (result.data.items.isNullOrEmpty()) {
                            adapter.setList(null)
                            adapter.setEmptyView(R.layout.layout_empty_view)
                        } else {
                            adapter.setList(result.data.items)
                        }
                    } else {
                        bind.smartRefresh.finishLoadMore()
                        if (result.data.isLastPage) {
                            bind.smartRefresh.finishLoadMoreWithNoMoreData()
                        }
                        // Later pages are appended after the existing rows.
                        adapter.addData(result.data.items)
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    // A failed first page only ends the refresh and keeps the old rows. A failed
                    // later page undoes the increment, e.g. page 3 fails, page goes back to 2, and
                    // the next load-more asks for 3 again.
                    if (page == 1) {
                        bind.smartRefresh.finishRefresh()
                    } else {
                        page -= 1
                        bind.smartRefresh.finishLoadMore(false)
                    }
                }

                // Empty overrides that do not call super.
                override fun onStart(call: Call?) {}

                override fun onEnd(call: Call?) {}
            })
    }

    /** 标记消息为已读 */
    private fun markAsRead(data: MessageInfoData, position: Int) {
        EasyHttp.put(this)
            .api(MessageDoReadApi(data.id))
            .request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onSucceed(result: HttpData<Void>) {
                    // The item is changed locally only after the server call succeeds, then only
                    // that row is redrawn by its position.
                    data.status = 1
                    adapter.notifyItemChanged(position)
                }

                override fun onStart(call: Call?) {}

                override fun onEnd(call: Call?) {}
            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadMessages()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        loadMessages()
    }
}
