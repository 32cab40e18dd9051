package com.evbedor.app.ui.activity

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
import core.project.base.BaseDialog
import okhttp3.Call

/**
 * Lists the user's addresses page by page. Tapping a row either hands it back to the payment page
 * or reassigns the order's address, depending on which screens are on the activity stack.
 */
class AddressControllerActivity : BaseActivity() ,k0.s.a.b.d.d.h{
    private val binding by viewBinding(SellSeedlingActivityBinding::bind)
    private val adapter by lazy { AddressAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(this) }
    override fun getLayoutId(): Int = com.evbedor.app.R.layout.sell_seedling_activity

    /**
     * Read from the "id" extra. It stays -1 when the launching intent carries none, and it is sent
     * with every address change.
     */
    private var goodsId : Int = -1

    override fun L(bar: TitleBar?) {
        startActivity(MerchantInActivity::class.java)
    }
    /**
     * One-based page for AddressListApi. W resets it to 1 and h0 advances it. The response branch
     * reads page when the reply arrives, not when the request was sent.
     */
    private var page = 1
    override fun W(refreshLayout: k0.s.a.b.d.a.f) {
        page = 1
        loadAddressList()
    }
    override fun h0(refreshLayout: k0.s.a.b.d.a.f) {
        page++
        loadAddressList()
    }
    override fun initData() {
        binding.refreshLayout.m0()
    }

    override fun initView() {
        getTitleBar()?.o0("地址管理")
        binding.publishButton.text = "添加地址管理"
        goodsId = intent.getIntExtra("id",-1)
        binding.refreshLayout.P(this)
        binding.goodsList.layoutManager = layoutManager
        binding.goodsList.adapter = adapter
        adapter.i { _, view,position ->
           val info = adapter.X()[position] as AddressVO
            when(view.id){
                R.id.iv_setting ->{
                    var intent = Intent(this, EditAddressActivity::class.java)
                    intent.putExtra("info",info)
                    startActivity(intent)
                }
                R.id.ll_root ->{
                    // Picked from the payment page: hand the address back; from an order: change the order's address
                    if (ActivityStack.getInstance().hasAct(PayForShopGoodsActivity::class.java)) {
                        var i = Intent()
                        i.putExtra("info",info)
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
        if (AppState.isNotifyEnabled()) {
            binding.refreshLayout.m0()
            AppState.setNotifyEnabled(false)
        }
    }
    private fun loadAddressList(){
        k0.l.c.h.g(this).e(AddressListApi(page))
            .H(object : k0.l.c.q.a<HttpShopListData<AddressVO>>(this) {
                override fun Y(result: HttpShopListData<AddressVO>) {
                    super.Y(result)
                    // Page 1 replaces the list, or shows the empty layout when items is null or
                    // empty. Later pages append to it.
                    if(page == 1){
                        binding.refreshLayout.v()
                        if(result.data.isLastPage){
                            binding.refreshLayout.k0()
                        }
                        if(result.data.items.isNullOrEmpty()){
                            adapter.x1(null)
                            adapter.i1(R.layout.layout_empty_view)
                        }else{
                            adapter.x1(result.data.items)
                        }
                    }else{
                        binding.refreshLayout.Z()
                        if(result.data.isLastPage){
                            binding.refreshLayout.k0()
                        }
                        adapter.B(result.data.items)
                    }
                }

                override fun t0(e: Exception?) {
                    super.t0(e)
                    // A failure ends the refresh or load-more state chosen by page and leaves the
                    // list as it was.
                    if(page == 1){
                        binding.refreshLayout.v()
                    }else{
                        binding.refreshLayout.Z()
                    }
                }

                override fun B(call: Call?) {}

                override fun B0(call: Call?) {}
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
        // The item is looked up by position only when the user confirms, so the position must
        // still point at the same row.
        var info =adapter.X()[position] as AddressVO
        k0.l.c.h.l(this).e(DeleteGoodsListApi(info.id))
            .H(object :k0.l.c.q.a<HttpData<Any>>(this){
                override fun Y(result: HttpData<Any>) {
                    toast("删除成功")
                    // The row is removed locally only after the server reports success.
                    adapter.T0(position)
                }

                override fun B(call: Call?) {}

                override fun B0(call: Call?) {}

                override fun t0(e: Exception?) {}
            })
    }

    private fun openEditSeedling(position: Int) {
        val item = adapter.X()[position] as AddressVO
        (Intent(this, EditSeedlingInfoActivity::class.java)).apply { putExtra("id", item.id) }
            .also { startActivity(it) }
    }

    private fun changeGoodsAddress(addressId : Int){
        k0.l.c.h.k(this).e(ChangeGoodsAddressApi(addressId, goodsId))
            .H(object : k0.l.c.q.a<HttpShopData<Any>>(this) {
                override fun Y(result: HttpShopData<Any>) {
                    toast("修改成功")
                    // Flag the address data as changed before finishing, so a screen that checks
                    // AppState on resume reloads.
                    AppState.setNotifyEnabled(true)
                    finish()
                }

                override fun B(call: Call?) {}

                override fun B0(call: Call?) {}

                override fun t0(e: Exception?) {}
            })
    }

}
