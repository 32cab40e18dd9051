/*
 * Shows the current user's greenhouses in a pull-to-refresh list and opens one of two screens for
 * a tapped item. initData starts a refresh whose onRefresh callback fetches the list over HTTP and
 * loads it into the adapter. The "next_id" extra, read in initView, sets mode, and onItemClick
 * uses mode to choose the screen, passing the item's id and, for the editor, its name.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.evbedor.app.R
import com.evbedor.app.http.api.AllGreenHouseListApi
import com.evbedor.app.http.api.GreenhouseSelect
import com.evbedor.app.http.model.HttpData

import by.kirich1409.viewbindingdelegate.viewBinding

import app.adapter.BaseActivity
import app.ui.binding.GreenHouseListActivityBinding
import app.common.AppState
import app.ui.adapter.GreenHouseListAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class GreenHouseListActivity : BaseActivity(), OnRefreshListener, OnItemClickListener {

    val binding: GreenHouseListActivityBinding by viewBinding(GreenHouseListActivityBinding::bind)
    private val adapter: GreenHouseListAdapter by lazy { GreenHouseListAdapter() }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(getContext()) }

    // 1: a picked greenhouse opens its data analysis; otherwise it opens the info editor
    private var mode = -1

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Position indexes the adapter's current list, so the item comes from the last successful
        // refresh.
        val greenhouseSelect = this.adapter.data[position]
        if (mode == 1) {
            val intent = Intent(this, GreenHouseDataAnalysisActivity::class.java)
            intent.putExtra("GreenHouseId", greenhouseSelect.greenhouseId)
            startActivity(intent)
        } else {
            val intent = Intent(this, AddGreenHouseInfoActivity::class.java)
            intent.putExtra("GreenHouseId", greenhouseSelect.greenhouseId)
            intent.putExtra("GreenHouseName", greenhouseSelect.greenhouseName)
            startActivity(intent)
        }
    }

    override fun initView() {
        // If the extra is missing, mode stays at -1 and taps go to the editor; only exactly 1
        // switches to analysis and changes the title.
        mode = intent.getIntExtra("next_id", -1)
        if (mode == 1) {
            getTitleBar()?.setTitle("选择大棚")
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(this)
        adapter.apply {
            addChildClickViewIds(R.id.ll_root)
            setOnItemClickListener(this@GreenHouseListActivity)
        }
    }

    override fun initData() {
        // autoRefresh plays the refresh animation and calls onRefresh, so the first load takes the
        // same path as a manual pull.
        binding.refreshLayout.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // This requires a stored user, since getUserInfo is dereferenced with !!.
        EasyHttp.get(this)
            .api(AllGreenHouseListApi(AppState.getUserInfo()!!.userId))
            .request(object : HttpCallback<HttpData<List<GreenhouseSelect>>>(this) {
                override fun onSucceed(result: HttpData<List<GreenhouseSelect>>) {
                    // finishRefresh runs on both success and failure, so the spinner stops either
                    // way.
                    binding.refreshLayout.finishRefresh()
                    // A null or empty result clears the earlier items and shows the empty layout
                    // instead of leaving old rows on screen.
                    if (result.getData().isNullOrEmpty()) {
                        adapter.setList(null)
                        adapter.setEmptyView(R.layout.layout_empty_view)
                    } else {
                        adapter.setList(result.getData())
                    }
                }
                override fun onFail(e: Exception?) {
                    binding.refreshLayout.finishRefresh()
                    toast(e?.message.toString())
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_green_house_list
    }
}
