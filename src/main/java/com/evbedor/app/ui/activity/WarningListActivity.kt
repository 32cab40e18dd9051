/*
 * Shows a paged list of warning messages in a pull-to-refresh layout and lets the user open one,
 * mark it read, or mark them all read. Refresh resets the shared page counter to 1 and load-more
 * raises it before loadWarnings runs. The request callback reads that same counter to decide
 * whether to replace or append the list and which finish call to make on the refresh layout.
 * Tapping an item posts a read request if it is unread and opens the detail screen. The title
 * bar's right button marks everything read and then refreshes the list.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import app.ui.binding.WarningListBinding
import com.evbedor.app.http.api.DoReadInfoApi
import com.evbedor.app.http.api.MessageDoReadApi
import com.evbedor.app.http.api.MessageInfoData
import com.evbedor.app.http.api.Msg
import com.evbedor.app.http.api.WarningApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpListData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.ui.adapter.WarningAdapter2
import app.ui.widget.LineDividerDecoration
import app.adapter.BaseActivity
import okhttp3.Call

class WarningListActivity : BaseActivity(), OnRefreshLoadMoreListener {

    val bind: WarningListBinding by viewBinding(WarningListBinding::bind)

    private val adapter: WarningAdapter2 by lazy { WarningAdapter2() }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(getContext()) }

    /**
     * Page number shared by the refresh and load-more handlers and the request callbacks; it
     * starts at 1 and is rolled back when a load-more fails.
     */
    private var page = 1

    private fun loadWarnings() {
        EasyHttp.get(this)
            .api(WarningApi(page))
            .request(object : HttpCallback<HttpListData<MessageInfoData>>(this@WarningListActivity) {

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    if (page == 1) {
                        bind.smart.finishRefresh()
                    } else {
                        bind.smart.finishLoadMore()
                        // Undoes the increment made in onLoadMore so the next load-more asks for
                        // the same page again; for example, a failure on page 3 leaves page at 2.
                        page--
                    }
                }

                override fun onSucceed(result: HttpListData<MessageInfoData>) {
                    super.onSucceed(result)
                    if (page == 1) {
                        bind.smart.finishRefresh()
                        // If the first page is already the last one, the footer switches to
                        // no-more-data so load-more stops firing.
                        if (result.data.isLastPage) {
                            bind.smart.finishLoadMoreWithNoMoreData()
                        }
                        // Page 1 replaces the whole list, dropping any items loaded before the
                        // refresh.
                        adapter.setList(result.data.items)
                    } else {
                        bind.smart.finishLoadMore()
                        if (result.data.isLastPage) {
                            bind.smart.finishLoadMoreWithNoMoreData()
                        }
                        // Later pages are appended after the items already shown.
                        adapter.addData(result.data.items)
                    }
                }

                // Skip the listener's start and end callbacks
                override fun onStart(call: Call?) {}

                override fun onEnd(call: Call?) {}
            })
    }

    private fun markRead(info: MessageInfoData, position: Int) {
        EasyHttp.post(this)
            .api(MessageDoReadApi(info.id))
            .request(object : HttpCallback<HttpData<Void?>?>(this@WarningListActivity) {
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                }

                override fun onSucceed(result: HttpData<Void?>?) {
                    // Updates the local item in place instead of reloading, so only this row is
                    // redrawn; on failure the item stays unread.
                    info.status = 1
                    adapter.notifyItemChanged(position)
                }

                // Skip the listener's start and end callbacks
                override fun onStart(call: Call?) {}

                override fun onEnd(call: Call?) {}
            })
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_warining_list
    }

    override fun initData() {
        bind.smart.autoRefresh()
    }

    override fun initView() {
        bind.rec.layoutManager = layoutManager
        bind.rec.adapter = adapter
        bind.rec.addItemDecoration(LineDividerDecoration())
        bind.smart.setOnRefreshLoadMoreListener(this)
        adapter.setOnItemClickListener { _, _, position ->
            val data: MessageInfoData = adapter.data[position]
            // Only unread items (status 0) send the read request, and type 101 items also show the
            // message info first.
            if (data.status == 0) {
                if (data.type == 101) {
                    showMessageInfo(data)
                }
                markRead(data, position)
            }
            // The detail screen opens on every tap, read or not, without waiting for markRead to
            // finish.
            val intent = Intent(this, WarningDetailActivity::class.java)
            // WarningDetailActivity reads a Msg under "info"
            intent.putExtra("info", Msg(data.id, createTime = data.createTime, remark = data.remark, title = data.title))
            startActivity(intent)
        }
    }


    override fun onRightClick(bar: TitleBar?) {
        // With an empty list, no request is sent.
        if (!adapter.data.isEmpty()) {
            EasyHttp
                .post(this)
                .api(DoReadInfoApi())
                .request(object : HttpCallback<HttpData<Void>>(this@WarningListActivity) {
                    override fun onSucceed(data: HttpData<Void>) {
                        PopTip.show("已全部标记为已读").iconSuccess()
                        // Reloads from page 1 so the list shows the updated read states from the
                        // server.
                        bind.smart.autoRefresh()
                    }
                })
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadWarnings()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request is sent; onFail lowers it again if that page fails to load.
        page++
        loadWarnings()
    }
}
