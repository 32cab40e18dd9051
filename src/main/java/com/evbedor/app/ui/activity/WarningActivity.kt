/*
 * Shows a paged list of warnings with pull-to-refresh and load-more, and opens a greenhouse detail
 * screen for a tapped item. initData starts the refresh layout's auto refresh, which calls
 * onRefresh. onRefresh and onLoadMore set the shared pageNumber and then call loadWarnings.
 * Results for page 1 replace the list, later pages are appended, and the last-page flag stops
 * further load-more.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.WarningActivityBinding
import com.evbedor.app.http.api.Msg
import com.evbedor.app.http.api.WarningListApi
import com.evbedor.app.http.model.HttpListData
import app.ui.adapter.WarningAdapter
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import okhttp3.Call

class WarningActivity : BaseActivity(), OnRefreshLoadMoreListener {

    private val bind: WarningActivityBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        WarningActivityBinding.bind(findRootView(activity))
    }

    private val adapter by lazy {
        WarningAdapter()
    }

    private val layoutManager by lazy {
        LinearLayoutManager(getContext())
    }
    /**
     * The page last requested: set to 1 on refresh, raised by load-more, and lowered again when a
     * later page fails.
     */
    private var pageNumber = 1
    override fun getLayoutResId(): Int {
        return R.layout.warning_activity
    }

    override fun initData() {

        bind.smartRefresh.autoRefresh()

    }

    override fun initView() {
        getTitleBar()?.setTitle("更多告警")


        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = adapter
        bind.smartRefresh.setOnRefreshLoadMoreListener(this)
        adapter.setOnItemChildClickListener { _, _, position ->
            val info = adapter.data[position]
            val intent = Intent(this, LargeGreenHouseInfoActivity::class.java)
            // Types 201 and 203 through 210 pass the item's greenhouseId; any other type, 202
            // included, opens the screen with no extra.
            if (info.type in 203..210) {
                intent.putExtra("GreenHouseId", info.greenhouseId)
            } else if (info.type == 201) {
                intent.putExtra("GreenHouseId", info.greenhouseId)
            }
            startActivity(intent)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNumber = 1
        loadWarnings()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNumber++
        loadWarnings()
    }

    private fun loadWarnings() {
        EasyHttp.get(this)
            .api(WarningListApi(pageNumber))
            .request(object : HttpCallback<HttpListData<Msg>>(this) {
                override fun onSucceed(result: HttpListData<Msg>) {
                    super.onSucceed(result)
                    // Page 1 replaces the whole list with setList and ends the refresh animation;
                    // a result that is already the last page also turns off load-more.
                    if (pageNumber == 1) {
                        bind.smartRefresh.finishRefresh()
                        if (result.data.isLastPage) {
                            bind.smartRefresh.finishLoadMoreWithNoMoreData()
                        }
                        adapter.setList(result.data.items)

                    } else {
                        bind.smartRefresh.finishLoadMore()
                        // On later pages, the last-page flag decides whether more data remains.
                        if (result.data.isLastPage) {
                            bind.smartRefresh.finishLoadMoreWithNoMoreData()
                        }
                        val items =
                            result.data.items
                        // Later pages are appended after the existing rows, keeping earlier pages
                        // in place.
                        adapter.addData(items)
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    if (pageNumber == 1) {
                        bind.smartRefresh.finishRefresh()
                    } else {
                        bind.smartRefresh.finishLoadMore()
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page: a failed page 3 sets pageNumber back to 2, and the next
                        // load-more requests page 3 again.
                        pageNumber--
                    }
                }

                override fun onStart(call: Call?) {
                }

                override fun onEnd(call: Call?) {
                }

            })
    }


}
