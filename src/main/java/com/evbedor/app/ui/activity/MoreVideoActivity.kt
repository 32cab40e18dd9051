/*
 * Shows a paged message list using MessageActivityBinding, the message_activity layout, MessageApi
 * and MessageAdapter inside a refresh layout. Refresh resets pageNo to 1 and load-more advances
 * it. loadMessages then replaces or appends adapter data depending on pageNo when the response
 * arrives. Tapping an unread item marks it read on the server and in place, and the right title
 * action marks all messages read and reloads.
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

class MoreVideoActivity : BaseActivity(), OnRefreshLoadMoreListener {
    private val bind by viewBinding(MessageActivityBinding::bind)
    override fun getLayoutId() = R.layout.message_activity

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            getContext()
        )
    }

    private val adapter: MessageAdapter by lazy { MessageAdapter() }
    /**
     * The page requested by the next loadMessages call; onFail rolls it back when a load-more
     * request fails.
     */
    private var pageNo = 1

    private fun loadMessages() {
        EasyHttp.get(this).api(MessageApi(pageNo)).request(object :
            HttpCallback<HttpListData<MessageInfoData>>(
                this
            ) {
            override fun onSucceed(result: HttpListData<MessageInfoData>) {
                super.onSucceed(result)
                if (pageNo == 1) {
                    bind.refreshLayout.finishRefresh()
                    // If page 1 is already the last page, the footer switches to no-more-data
                    // right away.
                    if (result.data.isLastPage) bind.refreshLayout.finishLoadMoreWithNoMoreData()
                    // Items are passed to setList as received, with no separate handling or empty
                    // view for a null or empty first page.
                    adapter.setList(result.data.items)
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
                    // Reverses the pageNo++ from onLoadMore, so a failed request for page 2 leaves
                    // pageNo at 1 and the next load-more asks for page 2 again.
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
            layoutManager = this@MoreVideoActivity.layoutManager
            adapter = this@MoreVideoActivity.adapter
        }

        bind.refreshLayout.setOnRefreshLoadMoreListener(this)

        // Only items with status 0 respond; type 101 ones additionally pass through
        // showMessageInfo, then each is marked read.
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
                // Sets the status on the held item and redraws position d, avoiding a reload of
                // the list.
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
        // Nothing is sent to the server when no rows are loaded.
        if (adapter.data.isEmpty()) return
        EasyHttp.put(this).api(DoReadInfoApi()).request(object : HttpCallback<HttpData<Void>>(this) {
            override fun onSucceed(data: HttpData<Void>) {
                PopTip.show("已全部标记为已读").iconSuccess()
                // Reloads through onRefresh, starting again from page 1, so the rows reflect the
                // new read state.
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
        // Starts the first page-1 load through the refresh layout's onRefresh callback.
        bind.refreshLayout.autoRefresh()
    }
}
