package com.evbedor.app.ui.activity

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

/**
 * Uses the same layout, adapter and message request as MessageActivity.
 */
class MoreVideoActivity : BaseActivity(), k0.s.a.b.d.d.h {
    private val bind by viewBinding(MessageActivityBinding::bind)
    override fun getLayoutId() = R.layout.message_activity

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            getContext()
        )
    }

    private val adapter: MessageAdapter by lazy { MessageAdapter() }
    /**
     * pageNo is reset to 1 on refresh and incremented on load-more. Page 1 replaces the list and
     * any other page is appended.
     */
    private var pageNo = 1

    private fun loadMessages() {
        k0.l.c.h.g(this).e(MessageApi(pageNo)).H(object :
            k0.l.c.q.a<HttpListData<MessageInfoData>>(
                this
            ) {
            override fun Y(result: HttpListData<MessageInfoData>) {
                super.Y(result)
                if (pageNo == 1) {
                    bind.refreshLayout.v()
                    if (result.data.isLastPage) bind.refreshLayout.k0()
                    // The first page goes to the adapter as it arrives, even when items is null or
                    // empty, and no empty layout is set here.
                    adapter.x1(result.data.items)
                } else {
                    bind.refreshLayout.Z()
                    if (result.data.isLastPage) bind.refreshLayout.k0()
                    adapter.B(result.data.items)
                }
            }

            override fun t0(e: Exception?) {
                super.t0(e)
                if (pageNo == 1) {
                    bind.refreshLayout.v()
                } else {
                    bind.refreshLayout.v()
                }
            }

            override fun B(call: Call?) {
            }

            override fun B0(call: Call?) {

            }

        })
    }

    override fun initView() {
        bind.recyclerView.run {
            layoutManager = this@MoreVideoActivity.layoutManager
            adapter = this@MoreVideoActivity.adapter
        }

        bind.refreshLayout.P(this)

        adapter.i { _, _, position ->
            val c = adapter.X()[position] as MessageInfoData
            // Only unread items (status 0) are handled, and type 101 is also opened.
            if (c.status == 0) {
                if (c.type == 101) {
                    openMessage(c)
                }
                markAsRead(c, position)
            }
        }
    }

    private fun markAsRead(c: MessageInfoData, d: Int) {
        k0.l.c.h.l(this).e(MessageDoReadApi(c.id)).H(object :
            k0.l.c.q.a<HttpData<Void>>(this) {
            override fun Y(result: HttpData<Void>) {
                // The item changes locally only once the server has accepted the read request.
                c.status = 1
                adapter.notifyItemChanged(d)
            }

            override fun t0(e: Exception?) {
                super.t0(e)
            }

            override fun B(call: Call?) {
            }

            override fun B0(call: Call?) {

            }
        })
    }

    override fun markAllRead(bar: TitleBar?) {
        // An empty list sends no request.
        if (adapter.X().isEmpty()) return
        k0.l.c.h.l(this).e(DoReadInfoApi()).H(object : k0.l.c.q.a<HttpData<Void>>(this) {
            override fun Y(data: HttpData<Void>) {
                PopTip.show("已全部标记为已读").iconSuccess()
                bind.refreshLayout.m0()
            }
        })
    }

    override fun W(refreshLayout: k0.s.a.b.d.a.f) {
        pageNo = 1
        loadMessages()
    }

    override fun h0(refreshLayout: k0.s.a.b.d.a.f) {
        pageNo++
        loadMessages()
    }

    override fun initData() {
        bind.refreshLayout.m0()
    }
}
