/*
 * Shows the merchant's own goods as a paged list with pull-to-refresh and load-more, and lets each
 * row be edited, deleted, moved between shelf states or opened in a detail screen. The field page
 * is shared state: onRefresh and onLoadMore set it before calling loadGoods, and the response
 * callback reads it again to decide whether to replace or append rows. initData and onResume start
 * loading through autoRefresh, which reaches onRefresh, rather than calling loadGoods directly. A
 * delete removes the row locally on success, while a shelf change reloads the whole list from page
 * 1.
 */
package com.evbedor.app.ui.activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.bar.TitleBar
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.SellSeedlingActivityBinding
import com.evbedor.app.http.api.DeleteGoodsListApi
import com.evbedor.app.http.api.DownGoodsListApi
import com.evbedor.app.http.api.GoodsListApi
import com.evbedor.app.http.api.MerchantGoodVO
import com.evbedor.app.http.api.UpGoodsListApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpListData
import app.ui.adapter.SellSeedlingAdapter
import app.ui.dialog.TipDialogs
import com.evbedor.base.BaseDialog
import com.hjq.http.EasyHttp
import okhttp3.Call

class SellSeedlingActivity : BaseActivity(),
    OnRefreshLoadMoreListener {

    /**
     * Resolved from the activity's root view, so it can only be used after the layout from
     * getLayoutId has been set.
     */
    private val binding: SellSeedlingActivityBinding by viewBinding(emptyVbCallback()){ it.let { activity ->
        SellSeedlingActivityBinding.bind(findRootView(activity))
    }
    }
    private val adapter by lazy { SellSeedlingAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(getContext()) }

    /**
     * One-based page number sent with GoodsListApi. For example, if the request for page 3 fails,
     * onFail moves it back to 2, so the next load-more asks for page 3 again.
     */
    private var page = 1

    private fun loadGoods() {
        EasyHttp.get(this).api(GoodsListApi(page)).request(object : HttpCallback<HttpListData<MerchantGoodVO>>(this){
            override fun onSucceed(result: HttpListData<MerchantGoodVO>) {
                super.onSucceed(result)
                // Page 1 replaces the whole list and ends the refresh animation; later pages
                // append and end the load-more animation instead.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh()
                    // When the first page is already the last, load-more is turned off right away,
                    // so no empty second request is made.
                    if(result.data.isLastPage){
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // A null or empty first page clears the rows and shows the shared empty
                    // layout.
                    if (result.data.items.isNullOrEmpty()) {
                        adapter.setList( null)
                        adapter.setEmptyView(R.layout.layout_empty_view)
                    }else {
                        adapter.setList(result.data.items)
                    }
                } else {
                    binding.refreshLayout.finishLoadMore()
                    if(result.data.isLastPage){
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    adapter.addData(result.data.items)
                }
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
                if (page == 1) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    // Undoes the increment from onLoadMore, so a failed page is not skipped.
                    page--
                    binding.refreshLayout.finishLoadMore(false)
                }
            }

            // Empty overrides that do not call super, so the callback's default start and end
            // handling does not run for this request.
            override fun onStart(call: Call?) {

            }

            override fun onEnd(call: Call?) {

            }

        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadGoods()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadGoods()
    }

    override fun getLayoutId(): Int{
        return R.layout.sell_seedling_activity
    }

    override fun initView() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.goodsList.setLayoutManager(layoutManager)
        binding.goodsList.setAdapter(adapter)
        // Child clicks are forwarded with their adapter and position, and onItemChildClick chooses
        // the action by view id.
        adapter.setOnItemChildClickListener { adapter1, view, position ->
            onItemChildClick(adapter1, (view), position)
        }
        binding.publishButton.setOnClickListener {
            onAddClick(it)
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
        when (itemView.id) {
            R.id.ll_edit -> editGood(position)
            R.id.ll_delete -> confirmDelete(position)
            R.id.ll_down -> toggleShelfStatus(position)
            R.id.ll_root -> {
                // Opens the detail screen with the clicked item's id as the "id" extra.
                startActivity(Intent(this, SeedlingDetailActivity::class.java).apply {
                    // The position indexes the adapter's current data list of MerchantGoodVO.
                    this.putExtra("id", this@SellSeedlingActivity.adapter.data[position].id)
                })
            }


        }
    }

    /**
     * Deletion starts only from onConfirm. Cancel just dismisses the dialog.
     */
    private fun confirmDelete(position: Int) {
        TipDialogs.TipDialog2(this).setTitle("温馨提示").setOkText("确定").setCancelText("取消")
            .setMessage("请确定要删除该条种苗记录")
            .alignLeftHideImage()
            .setListener(object : TipDialogs.TipDialog2.TipListener {

                override fun onCancel(dialog: BaseDialog?) {
                    // The dialog is asserted non-null, so a null argument would throw here.
                    dialog!!.dismiss()
                }


                override fun onConfirm(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    deleteGood(position)
                }
            })

            .show()
    }

    /**
     * Uses the position captured at click time both to read the item id and, on success, to remove
     * that row.
     */
    private fun deleteGood(position: Int) {
        val data = adapter.data[position]
        EasyHttp.put(this).api(DeleteGoodsListApi(data.id)).request(object : HttpCallback<HttpData<Any>>(this){
            override fun onStart(call: Call?) {

            }

            override fun onEnd(call: Call?) {

            }

            override fun onSucceed(result: HttpData<Any>) {
                toast("删除成功")
                // Only the local row is removed. The list is not reloaded, so page counts are not
                // recomputed.
                adapter.removeAt(position)
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
            }

        })

    }

    private fun editGood(position: Int) {
        val data = adapter.data[position]
        startActivity(Intent(this, EditSeedlingInfoActivity::class.java).apply {
            this.putExtra("id", data.id)
        })
    }

    private fun toggleShelfStatus(position: Int) {
        val data = adapter.data[position]
        // A shelfStatus of 1 sends the down request and 2 sends the up request. Any other value
        // shows a toast and returns before any request is made.
        val api: IRequestApi = when (data.shelfStatus) {
            1 -> {
                DownGoodsListApi(data.id)
            }
            2 -> {
                UpGoodsListApi(data.id)
            }
            else -> {
                toast("状态异常")
                return
            }
        }
        EasyHttp.put(this).api(api).request(object : HttpCallback<HttpData<Any>>(this){
            override fun onStart(call: Call?) {
            }

            override fun onEnd(call: Call?) {
            }

            override fun onSucceed(result: HttpData<Any>) {
                toast("修改成功")

                    // Reloads from page 1, so the changed shelfStatus is read back from the
                    // server.
                    binding.refreshLayout.autoRefresh()

            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
            }

        })
    }

    private fun onAddClick(view: View) {
        // Opens the edit screen without an "id" extra, unlike editGood.
        startActivity(EditSeedlingInfoActivity::class.java)
    }

    override fun onRightClick(titleBar: TitleBar?) {
        startActivity(MerchantInActivity::class.java)
    }

    override fun initData() {
        // The first load goes through autoRefresh, which calls onRefresh and so resets page to 1.
        binding.refreshLayout.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        // The reload runs once per raised flag. Clearing it means later resumes do not reload
        // again.
        if(AppState.notifyEnabled) {
            binding.refreshLayout.autoRefresh()
            AppState.setNotifyEnabled(false)
        }
    }

}
