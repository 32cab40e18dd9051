/*
 * Shows a pull-to-refresh list of owner input records fetched by POST, and opens
 * EditOwnerInfoActivity, either blank from the title bar's right button or with an item's id when
 * that item's root view is tapped. initView wires the refresh layout's listener to this activity
 * and attaches the adapter to the list, and initData then starts an automatic refresh, which
 * triggers onRefresh and so loadData. Both refresh and load-more end in loadData, whose result
 * replaces the adapter's contents. onResume checks a shared flag in AppState, refreshes again if
 * it is set, and clears it, so another screen can ask for a reload.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import com.evbedor.app.http.api.InputListVO
import com.evbedor.app.http.api.OwnerInputListApi
import com.evbedor.app.http.model.HttpData
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.OwnerInputActivityBinding
import app.ui.adapter.OwnerInputAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import okhttp3.Call

class OwnerInputActivity : BaseActivity(), OnRefreshLoadMoreListener {

    private val binding: OwnerInputActivityBinding by viewBinding(emptyVbCallback()) { activity ->
        OwnerInputActivityBinding.bind(findRootView(activity))
    }
    private val adapter by lazy { OwnerInputAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(getContext()) }
    /**
     * Reset to 1 on refresh and incremented on each load-more, in both cases before loadData runs.
     */
    private var page: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.owner_input_activity
    }

    override fun onRightClick(titleBar: TitleBar?) {
        startActivity(EditOwnerInfoActivity::class.java)
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadData()
    }

    /**
     * Both the success and failure callbacks call refreshLayout.finishRefresh() first, so it runs whatever the
     * outcome of the request.
     */
    private fun loadData() {
        EasyHttp.post(this).api(OwnerInputListApi())
            .request(object : HttpCallback<HttpData<List<InputListVO>>>(this) {

                override fun onSucceed(data: HttpData<List<InputListVO>>) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // A null payload leaves the current list in place and only sets the
                    // empty-state layout, while an empty but non-null list goes to setList.
                    if (data.data == null) {
                        adapter.setEmptyView(R.layout.layout_empty_view)
                        return
                    }
                    adapter.setList(data.data)
                }

                override fun onFail(e: Exception?) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                override fun onStart(call: Call?) {
                }

                override fun onEnd(call: Call?) {
                }
            })
    }

    override fun initData() {

        binding.refreshLayout.autoRefresh() //自动刷新

    }


    override fun initView() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.goodsList.layoutManager = layoutManager
        binding.goodsList.adapter = adapter
        // Child clicks are matched by view id, so only taps on ll_root open the editor, and
        // position indexes the adapter's current data.
        adapter.setOnItemChildClickListener { _, view, position ->
            val vo = adapter.data[position]

            if (view.id == R.id.ll_root) {
                val intent = Intent(this@OwnerInputActivity, EditOwnerInfoActivity::class.java)
                intent.putExtra("id", vo.id)
                startActivity(intent)

            }
        }

    }

    override fun onResume() {
        super.onResume()
        val refreshEnabled = AppState.isNotifyEnabled()
        // The flag is cleared once the refresh has started, so one signal causes one reload even
        // if the screen resumes again.
        if (refreshEnabled) {
            binding.refreshLayout.autoRefresh()
            AppState.setNotifyEnabled(false)
        }
    }
}
