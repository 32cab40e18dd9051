/*
 * Lists messages page by page in a RecyclerView inside a SmartRefreshLayout and marks them read on
 * tap. The refresh and load-more callbacks reset or advance the shared pageNo and then call
 * loadMessages. Its response handler checks pageNo to either replace the list (page 1) or append
 * to it. A tapped unread item is sent to MessageDoReadApi and updated in place on success. The
 * title bar's right action marks all messages read with DoReadInfoApi and then reloads from page
 * 1.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.MessageActivityBinding
import com.evbedor.app.http.api.DoReadInfoApi
import com.evbedor.app.http.api.MessageApi
import com.evbedor.app.http.api.MessageDoReadApi
import com.evbedor.app.http.api.MessageInfoData
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpListData
import app.ui.adapter.MessageAdapter
import okhttp3.Call

class MessageActivity : BaseActivity(), OnRefreshLoadMoreListener {
    private val bind by viewBinding(MessageActivityBinding::bind)
    override fun getLayoutId() = R.layout.message_activity

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            getContext()
        )
    }

    private val adapter: MessageAdapter by lazy { MessageAdapter() }

    /**
     * The page that the next loadMessages call requests; onRefresh resets it to 1, onLoadMore
     * advances it, and a failed load-more rolls it back.
     */
    private var pageNo = 1

    /**
     * The callback reads pageNo again when the response arrives, so its value at that moment
     * decides between replacing and appending.
     */
    private fun loadMessages() {
        EasyHttp.get(this).api(MessageApi(pageNo)).request(object :
            HttpCallback<HttpListData<MessageInfoData>>(
                this
            ) {
            override fun onSucceed(result: HttpListData<MessageInfoData>) {
                super.onSucceed(result)
                if (pageNo == 1) {
                    bind.refreshLayout.finishRefresh()
                    // When the first page is already the last, the footer switches to no-more-data
                    // straight away.
                    if (result.data.isLastPage) bind.refreshLayout.finishLoadMoreWithNoMoreData()
                    // A null or empty first page clears the adapter and shows layout_empty_view
                    // instead of leaving old rows visible.
                    if (result.data.items == null || result.data.items.isEmpty()) {
                        adapter.setList(null)
                        adapter.setEmptyView(R.layout.layout_empty_view)
                    } else {
                        adapter.setList(result.data.items)
                    }
                } else {
                    bind.refreshLayout.finishLoadMore()
                    if (result.data.isLastPage) bind.refreshLayout.finishLoadMoreWithNoMoreData()
                    adapter.addData(result.data.items)
                }
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
                if (pageNo == 1) {
                    bind.refreshLayout.finishRefresh()
                } else {
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again; for example, a failed request for page 3 leaves pageNo at 2, and
                    // the retry requests 3.
                    pageNo--
                    bind.refreshLayout.finishLoadMore(false)
                }
            }

            override fun onStart(call: Call?) {
            }

            override fun onEnd(call: Call?) {

            }

        })
    }

    override fun initView() {
        bind.recyclerView.run {
            layoutManager = this@MessageActivity.layoutManager
            adapter = this@MessageActivity.adapter
        }

        bind.refreshLayout.setOnRefreshLoadMoreListener(this)

        // Only unread items (status 0) react; type 101 items also go through showMessageInfo
        // before being marked read.
        adapter.setOnItemChildClickListener { _, _, position ->
            val c = adapter.data[position] as MessageInfoData
            if (c.status == 0) {
                if (c.type == 101) {
                    showMessageInfo(c)
                }
                markAsRead(c, position)
            }
        }
    }

    private fun markAsRead(c: MessageInfoData, d: Int) {
        EasyHttp.put(this).api(MessageDoReadApi(c.id)).request(object :
            HttpCallback<HttpData<Void>>(this) {
            override fun onSucceed(result: HttpData<Void>) {
                // Updates the held item so the row redraws as read without a reload; d is the
                // adapter position captured at click time.
                c.status = 1
                adapter.notifyItemChanged(d)
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
            }

            override fun onStart(call: Call?) {
            }

            override fun onEnd(call: Call?) {

            }
        })
    }

    override fun onRightClick(bar: TitleBar?) {
        // Skipped while the adapter holds no rows, since there is nothing on screen to mark.
        if (adapter.data.isEmpty()) return
        EasyHttp.put(this).api(DoReadInfoApi()).request(object : HttpCallback<HttpData<Void>>(this) {
            override fun onSucceed(data: HttpData<Void>) {
                PopTip.show("已全部标记为已读").iconSuccess()
                // autoRefresh fires onRefresh, which resets pageNo to 1 and reloads so the rows
                // show their new status.
                bind.refreshLayout.autoRefresh()
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        loadMessages()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNo++
        loadMessages()
    }

    override fun initData() {
        bind.refreshLayout.autoRefresh()
    }
}
