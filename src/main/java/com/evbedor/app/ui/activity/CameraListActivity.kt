/*
 * Shows a paged message list driven by a pull-to-refresh layout. onRefresh and onLoadMore set the
 * shared pageIndex, then loadMessages fetches that page over HTTP and either replaces or appends
 * the adapter's items. The title bar's right action sends a mark-all-read request and, on success,
 * starts a fresh refresh.
 */
package com.evbedor.app.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.ActivityCameraListBinding
import com.evbedor.app.http.api.DoReadInfoApi
import com.evbedor.app.http.api.MessageApi
import com.evbedor.app.http.api.MessageInfoData
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpListData
import app.ui.adapter.MessageAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import okhttp3.Call

class CameraListActivity : BaseActivity(), OnRefreshLoadMoreListener {

    private val bind by viewBinding(ActivityCameraListBinding::bind)

    override fun getLayoutId(): Int {
        return R.layout.activity_camera_list
    }

    override fun initView() {
        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = adapter
        bind.refreshLayout.setOnRefreshLoadMoreListener(this)
        adapter.setOnItemChildClickListener({ adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onItemClick(adapter, view, position)
        })
    }

    override fun initData() {
        // autoRefresh starts the first load through the listener's onRefresh, which requests page
        // 1.
        bind.refreshLayout.autoRefresh()
    }

    override fun onRightClick(titleBar: TitleBar?) {
        // With no messages loaded there is nothing to mark as read, so no request is sent.
        if (adapter.data.isEmpty()) {
            return
        }
        EasyHttp.put(this)
            .api(DoReadInfoApi())
            .request(object : HttpCallback<HttpData<Void?>>(this) {

                override fun onSucceed(data: HttpData<Void?>) {
                    PopTip.show("已全部标记为已读").iconSuccess()
                    bind.refreshLayout.autoRefresh()
                }
            })
    }

    private val layoutManager by lazy {
        LinearLayoutManager(getContext())
    }
    private val adapter by lazy {
        MessageAdapter()
    }

    // 刷新：从第一页重新加载
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        loadMessages()
    }

    // 加载更多：请求下一页
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        loadMessages()
    }

    /**
     * Page to request next, starting at 1. A refresh resets it, a load-more raises it, and a
     * failed load-more lowers it back.
     */
    private var pageIndex = 1


    private fun loadMessages() {

        EasyHttp.get(this)
            .api(MessageApi(pageIndex))
            .request(object : HttpCallback<HttpListData<MessageInfoData>>(this) {
                override fun onSucceed(result: HttpListData<MessageInfoData>) {
                    super.onSucceed(result)
                    // Page 1 means a refresh, so the items replace the list. If that page is
                    // already the last one, load-more is closed off so page 2 is never requested.
                    if (pageIndex == 1) {
                        bind.refreshLayout.finishRefresh()
                        if (result.data.isLastPage) {
                            bind.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        adapter.setList(result.data.items)
                    } else {
                        bind.refreshLayout.finishLoadMore()
                        if (result.data.isLastPage) {
                            bind.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        adapter.addData(result.data.items)
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    if (pageIndex == 1) {
                        bind.refreshLayout.finishRefresh()
                    } else {
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again. For example, a failed page 3 leaves pageIndex at 2, and
                        // the retry requests 3.
                        pageIndex--
                        bind.refreshLayout.finishLoadMore()
                    }
                }

                // These overrides are empty and do not call super, so the base callback's start
                // and end handling does not run for this request.
                override fun onStart(call: Call?) {}

                override fun onEnd(call: Call?) {}
            })
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the activity's own adapter field, because the lambda parameter of the same
        // name shadows it. Only items whose type is 101 react to a click.
        val data = this.adapter.data[position]
        if (data.type == 101) {
            toast(data)
        }
    }


}
