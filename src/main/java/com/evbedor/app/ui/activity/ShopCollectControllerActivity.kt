/*
 * Lists the user's followed shops in a pull-to-refresh, load-more list and lets each one be
 * unfollowed after a confirmation dialog. The page field is the shared cursor: onRefresh resets it
 * to 1, onLoadMore advances it, and loadShopList reads it both to build the request and, in the
 * callback, to choose between replacing and appending adapter data. Unfollowing posts the shop id
 * and then calls autoRefresh, which reloads from page 1 through the same listener. onResume
 * triggers that refresh once whenever AppState.notifyEnabled is set, then clears the flag.
 */
package com.evbedor.app.ui.activity

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.ShopCollectControllerActivityBinding
import com.evbedor.app.http.api.CollectShopListApi
import com.evbedor.app.http.api.GZShopApi
import com.evbedor.app.http.api.SCShopVO
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpShopListData
import app.ui.adapter.ShopAdapter
import app.ui.dialog.TipDialogs.TipDialog2
import com.evbedor.base.BaseDialog

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import okhttp3.Call

class ShopCollectControllerActivity : BaseActivity(),
    OnRefreshLoadMoreListener {

    private val binding by viewBinding(ShopCollectControllerActivityBinding::bind)

    private val adapter by lazy {ShopAdapter()}
    private val layoutManager by lazy {
        LinearLayoutManager(getContext())
    }

    /**
     * One-based page number to request next. Only onRefresh, onLoadMore and the load-more failure
     * rollback change it.
     */
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.shop_collect_controller_activity
    }

    override fun initView() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)

        binding.goodsList.setLayoutManager(layoutManager)
        binding.goodsList.setAdapter(adapter)
        // A click on any child view in a row opens the unfollow confirmation for that row's
        // position, which later indexes adapter.data.
        adapter.setOnItemChildClickListener { adapter, view, i ->
            confirmCancelCollect(i)
        }
    }

    override fun initData() {
        // autoRefresh calls onRefresh on this activity, so the first page loads through the same
        // path as a manual pull.
        binding.refreshLayout.autoRefresh()
    }

    override fun onRightClick(bar: TitleBar?) {
        startActivity(MerchantInActivity::class.java)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadShopList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadShopList()
    }

    private fun loadShopList(){
        EasyHttp.get(this)
            .api(CollectShopListApi(page))
            .request(object : HttpCallback<HttpShopListData<SCShopVO>>(this){
                override fun onSucceed(result: HttpShopListData<SCShopVO>) {
                    super.onSucceed(result)
                    // Page 1 means this response replaces the list and closes the refresh
                    // animation. Any higher page appends to the list and closes the load-more
                    // animation.
                    if(page == 1){
                        binding.refreshLayout.finishRefresh()
                        if(result.data.isLastPage){
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        val list = result.data.items
                        // An empty first page clears the adapter and shows the empty-view layout,
                        // so no stale rows remain.
                        if(list.isNullOrEmpty()){
                            adapter.setList(null)
                            adapter.setEmptyView(R.layout.layout_empty_view)
                        }else{
                            adapter.setList(result.data.items)
                        }

                    }else{
                        binding.refreshLayout.finishLoadMore()
                        if(result.data.isLastPage){
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        val list = result.data.items
                        adapter.addData(list)
                    }
                }

                override fun onFail(e1: Exception?) {
                    super.onFail(e1)
                    if(page == 1){
                        binding.refreshLayout.finishRefresh()
                    }else{
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again. For example, if page is 3 and the request for page 4
                        // fails, page returns to 3.
                        page--
                        binding.refreshLayout.finishLoadMore()
                    }
                }

                // These empty overrides skip super, so the base callback's start and end handling
                // does not run for this request.
                override fun onStart(call: Call?) {}

                override fun onEnd(call: Call?) {}
            })
    }

    override fun onResume() {
        super.onResume()
        if(AppState.notifyEnabled){
            binding.refreshLayout.autoRefresh()
            // Clearing the flag means the forced refresh happens once each time the flag is set,
            // not on every resume.
            AppState.notifyEnabled = false
        }
    }

    //取消关注店铺
    private fun removeCollect(index: Int){
        val item = adapter.data[index]
        EasyHttp.post(this).api(GZShopApi(item.shopId))
            .request(object : HttpCallback<HttpData<Any>>(this) {
                override fun onSucceed(result: HttpData<Any>) {
                    toast("删除成功")
                    // The list is reloaded from page 1 instead of removing the row locally.
                    binding.refreshLayout.autoRefresh()
                }

                override fun onStart(call: Call?) {}

                override fun onEnd(call: Call?) {}

                override fun onFail(e1: Exception?) {
                    super.onFail(e1)
                }
            })
    }

    private fun confirmCancelCollect(index: Int){
        TipDialog2(this)
            .setTitle("温馨提示")
            .setOkText("确定")
            .setCancelText("取消")
            .setMessage("请确定要取消关注此店铺?")
            .setListener(object: TipDialog2.TipListener{
                override fun onCancel(baseDialog: BaseDialog?) {
                    baseDialog!!.dismiss()
                }

                override fun onConfirm(baseDialog: BaseDialog?) {
                    baseDialog!!.dismiss()
                    removeCollect(index)
                }
            })
            .show()
    }

    private fun openEditSeedling(index: Int){
        val item = adapter.data.get(index)
        val intent = Intent(this, EditSeedlingInfoActivity::class.java)
        intent.putExtra("id", item.id)
        startActivity(intent)
    }

}
