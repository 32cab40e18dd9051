/*
 * Shows the user's addresses as a paged pull-to-refresh list and lets a tapped row either be
 * handed back to the payment page as an activity result or be posted as the new address for the id
 * in goodsId. onRefresh resets page to 1 and onLoadMore advances it, and both then call
 * loadAddressList. That request's callback replaces the list for page 1 and appends rows for later
 * pages. A failed later page steps page back. AppState.notifyEnabled is a shared flag: a
 * successful address change sets it before finishing, and onResume reloads once and clears it
 * whenever it is set.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.evbedor.app.R
import app.ui.binding.SellSeedlingActivityBinding
import com.evbedor.app.http.api.AddressListApi
import com.evbedor.app.http.api.AddressVO
import com.evbedor.app.http.api.ChangeGoodsAddressApi
import com.evbedor.app.http.api.DeleteGoodsListApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpShopData
import com.evbedor.app.http.model.HttpShopListData
import app.adapter.BaseActivity
import app.common.AppState
import app.citycode.ActivityStack
import app.ui.adapter.AddressAdapter
import app.ui.dialog.TipDialogs
import com.evbedor.base.BaseDialog
import okhttp3.Call

class AddressControllerActivity : BaseActivity() ,OnRefreshLoadMoreListener{
    private val binding by viewBinding(SellSeedlingActivityBinding::bind)
    private val adapter by lazy { AddressAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(this) }
    override fun getLayoutId(): Int = com.evbedor.app.R.layout.sell_seedling_activity

    /**
     * Stays -1 when the launching intent has no "id" extra, and is passed unchanged as the second
     * argument of ChangeGoodsAddressApi.
     */
    private var goodsId : Int = -1

    override fun onRightClick(bar: TitleBar?) {
        startActivity(MerchantInActivity::class.java)
    }
    /**
     * One-based page number sent to AddressListApi; loadAddressList reads it again in its callback
     * to decide between replacing and appending.
     */
    private var page = 1
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadAddressList()
    }
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadAddressList()
    }
    override fun initData() {
        // Starts a refresh, which reaches onRefresh through the listener registered in initView
        // and so loads page 1.
        binding.refreshLayout.autoRefresh()
    }

    override fun initView() {
        getTitleBar()?.setTitle("地址管理")
        binding.publishButton.text = "添加地址管理"
        goodsId = intent.getIntExtra("id",-1)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.goodsList.layoutManager = layoutManager
        binding.goodsList.adapter = adapter
        // Row data is cast to AddressVO by position, so the adapter must only ever hold AddressVO
        // items.
        adapter.setOnItemChildClickListener { _, view,position ->
           val info = adapter.data[position] as AddressVO
            when(view.id){
                R.id.iv_setting ->{
                    var intent = Intent(this, EditAddressActivity::class.java)
                    // Passing the whole AddressVO as the "info" extra requires it to be
                    // Serializable or Parcelable, as the putExtra overloads demand.
                    intent.putExtra("info",info)
                    startActivity(intent)
                }
                R.id.ll_root ->{
                    // Picked from the payment page: hand the address back; from an order: change the order's address
                    if (ActivityStack.getInstance().hasAct(PayForShopGoodsActivity::class.java)) {
                        var i = Intent()
                        i.putExtra("info",info)
                        // The caller that started this screen for a result receives the picked
                        // address under "info" with RESULT_OK.
                        setResult(Activity.RESULT_OK, i)
                        finish()
                    }else if(ActivityStack.getInstance().hasAct(ShopOrderActivity::class.java)){
                        toast("修改地址$goodsId")
                        changeGoodsAddress(info.id)

                    }

                }

            }
        }
        binding.publishButton.setOnClickListener {
            startActivity(EditAddressActivity::class.java)
        }
    }
    override fun onResume() {
        super.onResume()
        // Reload once when another page has flagged the address list as changed
        if (AppState.notifyEnabled) {
            binding.refreshLayout.autoRefresh()
            // Cleared right after the refresh starts, so later resumes do not reload again until
            // another page sets the flag.
            AppState.notifyEnabled = false
        }
    }
    private fun loadAddressList(){
        EasyHttp.get(this).api(AddressListApi(page))
            .request(object : HttpCallback<HttpShopListData<AddressVO>>(this) {
                override fun onSucceed(result: HttpShopListData<AddressVO>) {
                    super.onSucceed(result)
                    // Page 1 replaces the adapter contents, while any other page appends. For
                    // example, a pull resets page to 1 and clears older rows, and a load-more with
                    // page 3 adds rows after page 2.
                    if(page == 1){
                        binding.refreshLayout.finishRefresh()
                        // A first page that is already the last page turns off load-more, so a
                        // short list never asks for page 2.
                        if(result.data.isLastPage){
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        // A null or empty first page clears the list and shows the empty layout
                        // instead of stale rows.
                        if(result.data.items.isNullOrEmpty()){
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
                        adapter.addData(result.data.items)
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    if(page == 1){
                        binding.refreshLayout.finishRefresh()
                    }else{
                        binding.refreshLayout.finishLoadMore()
                        // Undoes the increment from onLoadMore, so the next load-more asks for the
                        // same page again.
                        page--
                    }
                }

                // These empty overrides do not call super, so the callback's default start and end
                // handling is not run.
                override fun onStart(call: Call?) {}

                override fun onEnd(call: Call?) {}
            })
    }
    private fun showDeleteConfirm(position: Int){
        TipDialogs.TipDialog2(this).setTitle("温馨提示").setOkText("确定").setCancelText("取消").setMessage("请确定要删除该条种苗记录").alignLeftHideImage()
            .setListener(object : TipDialogs.TipDialog2.TipListener{
                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                }
                override fun onConfirm(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    deleteAddress(position)
                }
            }).show()
    }
    private fun deleteAddress(position: Int){
        var info =adapter.data[position] as AddressVO
        EasyHttp.put(this).api(DeleteGoodsListApi(info.id))
            .request(object :HttpCallback<HttpData<Any>>(this){
                override fun onSucceed(result: HttpData<Any>) {
                    toast("删除成功")
                    adapter.removeAt(position)
                }

                override fun onStart(call: Call?) {}

                override fun onEnd(call: Call?) {}

                override fun onFail(e: Exception?) {}
            })
    }

    private fun openEditSeedling(position: Int) {
        val item = adapter.data[position] as AddressVO
        (Intent(this, EditSeedlingInfoActivity::class.java)).apply { putExtra("id", item.id) }
            .also { startActivity(it) }
    }

    private fun changeGoodsAddress(addressId : Int){
        // On success this sets the refresh flag and closes the screen. On failure only the default
        // handling runs, and the screen stays open.
        EasyHttp.post(this).api(ChangeGoodsAddressApi(addressId, goodsId))
            .request(object : HttpCallback<HttpShopData<Any>>(this) {
                override fun onSucceed(result: HttpShopData<Any>) {
                    toast("修改成功")
                    AppState.notifyEnabled = true
                    finish()
                }

                override fun onStart(call: Call?) {}

                override fun onEnd(call: Call?) {}

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                }
            })
    }

}
