package com.evbedor.app.ui.activity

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
import k0.l.c.h
import okhttp3.Call

class SellSeedlingActivity : BaseActivity(),
    k0.s.a.b.d.d.h {

    private val binding: SellSeedlingActivityBinding by h0.a.a.d.i(this, h0.a.a.y.e.a()){ it.let { activity ->
        SellSeedlingActivityBinding.bind(h0.a.a.y.e.b(activity))
    }
    }
    private val adapter by lazy { SellSeedlingAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(getContext()) }

    private var page = 1

    private fun loadGoods() {
        // The page == 1 branch replaces the whole list; any later page is appended. So a
        // pull-to-refresh and a load-more share this one request.
        h.g(this).e(GoodsListApi(page)).H(object : k0.l.c.q.a<HttpListData<MerchantGoodVO>>(this){
            override fun Y(result: HttpListData<MerchantGoodVO>) {
                super.Y(result)
                if (page == 1) {
                    binding.refreshLayout.v()
                    if(result.data.isLastPage){
                        binding.refreshLayout.k0()
                    }
                    // An empty or null first page clears the adapter and shows the empty-state
                    // layout rather than leaving stale rows.
                    if (result.data.items.isNullOrEmpty()) {
                        adapter.x1( null)
                        adapter.i1(R.layout.layout_empty_view)
                    }else {
                        adapter.x1(result.data.items)
                    }
                } else {
                    binding.refreshLayout.Z()
                    if(result.data.isLastPage){
                        binding.refreshLayout.k0()
                    }
                    // Later pages are appended after the existing rows.
                    adapter.B(result.data.items)
                }
            }

            override fun t0(e: Exception?) {
                super.t0(e)
                if (page == 1) {
                    binding.refreshLayout.v()
                } else {
                    binding.refreshLayout.v()
                }
            }

            override fun B(call: Call?) {

            }

            override fun B0(call: Call?) {

            }

        })
    }

    override fun W(refreshLayout: k0.s.a.b.d.a.f) {
        // Resetting to 1 before loading makes the response replace the list instead of appending
        // to it.
        page = 1
        loadGoods()
    }

    override fun h0(refreshLayout: k0.s.a.b.d.a.f) {
        // The counter is advanced before the request, so the response is treated as the next page.
        page++
        loadGoods()
    }

    override fun getLayoutId(): Int{
        return R.layout.sell_seedling_activity
    }

    override fun initView() {
        binding.refreshLayout.P(this)
        binding.goodsList.setLayoutManager(layoutManager)
        binding.goodsList.setAdapter(adapter)
        adapter.i { adapter1, view, position ->
            onItemChildClick(adapter1, (view), position)
        }
        binding.publishButton.setOnClickListener {
            onAddClick(it)
        }
    }

    private fun onItemChildClick(adapter: k0.d.a.d.a.f<*, *>, itemView: View, position: Int) {
        when (itemView.id) {
            R.id.ll_edit -> editGood(position)
            R.id.ll_delete -> confirmDelete(position)
            R.id.ll_down -> toggleShelfStatus(position)
            R.id.ll_root -> {
                startActivity(Intent(this, SeedlingDetailActivity::class.java).apply {
                    // The position indexes the adapter's current data list, whose items are cast
                    // to MerchantGoodVO.
                    this.putExtra("id", (this@SellSeedlingActivity.adapter.X()[position] as MerchantGoodVO).id)
                })
            }


        }
    }

    private fun confirmDelete(position: Int) {
        TipDialogs.TipDialog2(this).setTitle("温馨提示").setOkText("确定").setCancelText("取消")
            .setMessage("请确定要删除该条种苗记录")
            .alignLeftHideImage()
            .setListener(object : TipDialogs.TipDialog2.TipListener {

                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                }


                override fun onConfirm(dialog: BaseDialog?) {
                    // The dialog closes first; the delete request then runs without waiting on it.
                    dialog!!.dismiss()
                    deleteGood(position)
                }
            })

            .show()
    }

    private fun deleteGood(position: Int) {
        val data = adapter.X()[position] as MerchantGoodVO
        h.l(this).e(DeleteGoodsListApi(data.id)).H(object : k0.l.c.q.a<HttpData<Any>>(this){
            override fun B(call: Call?) {

            }

            override fun B0(call: Call?) {

            }

            override fun Y(result: HttpData<Any>) {
                toast("删除成功")
                // The row is removed locally by the position captured when the dialog opened,
                // without reloading the list.
                adapter.T0(position)
            }

            override fun t0(e: Exception?) {

            }

        })

    }

    private fun editGood(position: Int) {
        val data = adapter.X()[position] as MerchantGoodVO
        startActivity(Intent(this, EditSeedlingInfoActivity::class.java).apply {
            this.putExtra("id", data.id)
        })
    }

    private fun toggleShelfStatus(position: Int) {
        val data = adapter.X()[position] as MerchantGoodVO
        // A status of 1 sends the down request and 2 sends the up request. Any other value only
        // shows a toast and sends nothing.
        val api: k0.l.c.o.e = when (data.shelfStatus) {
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
        h.l(this).e(api).H(object : k0.l.c.q.a<HttpData<Any>>(this){
            override fun B(call: Call?) {
            }

            override fun B0(call: Call?) {
            }

            override fun Y(result: HttpData<Any>) {
                toast("修改成功")

                    // After a status change, the same call used in initData runs, instead of
                    // editing the row in place.
                    binding.refreshLayout.m0()

            }

            override fun t0(e: Exception?) {
            }

        })
    }

    private fun onAddClick(view: View) {
        startActivity(EditSeedlingInfoActivity::class.java)
    }

    override fun L(titleBar: TitleBar?) {
        startActivity(MerchantInActivity::class.java)
    }

    override fun initData() {
        binding.refreshLayout.m0()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared right after use, so only the first resume after it is set acts on
        // it.
        if(AppState.getNotifyEnabled()) {
            binding.refreshLayout.m0()
            AppState.setNotifyEnabled(false)
        }
    }

}
