/*
 * Lets the user choose between two seedling categories in a menu and switches the visible form
 * section to match; a title-bar right click then shows a confirmation notice that closes the
 * screen. The category menu, `seedTypes` and the view binding share the screen state, and
 * `initView` sets the starting state to the second entry. `searchGoods` posts a form-encoded
 * keyword to the endpoint named by `searchKey` and drives the `smart` refresh indicator from the
 * response.
 */
package com.evbedor.app.ui.activity
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.view.Gravity
import android.view.View

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.bar.TitleBar
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.hide
import app.common.show
import app.ui.binding.BuySeedlingActivityBinding
import com.evbedor.app.http.api.GoodsInfo
import com.evbedor.app.http.api.GoodsSearchApi
import com.evbedor.app.http.model.HttpGoodData
import app.ui.adapter.MerchantGoodListAdapter
import app.ui.dialog.NoticeDialogs2
import app.ui.dialog.NoticeDialogs2.NoticeDialog.NoticeDialogListener
import com.evbedor.base.BaseDialog


import java.net.URLEncoder

import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class HelpSellSeedlingActivity : BaseActivity() {

    /**
     * The binding is resolved from the activity's root view, so it can be read only after the
     * layout from `getLayoutId` has been set.
     */
    private val bind by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        BuySeedlingActivityBinding.bind(findRootView(activity))
    }
    private val presenter by lazy { MerchantGoodListAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(getContext()) }

    override fun getLayoutId(): Int = R.layout.buy_seedling_activity

    override fun onRightClick(titleBar: TitleBar?) {
        ImmersionBar.setTitleBar(this, titleBar)
        // Pressing confirm dismisses the dialog and then finishes the activity; pressing cancel
        // does nothing, so the screen stays open.
        NoticeDialogs2.NoticeDialog(this)
            .setInfo("绿禾已收到您的种苗信息\n如有合适的渠道会主动联系您")
            .setListener(object : NoticeDialogListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    finish()
                }

                override fun onCancel(dialog: BaseDialog?) {

                }
            }).show()
    }

    override fun initView() {
        // This starting state matches the default `selectedType`, which is `seedTypes[1]` with id
        // 2.
        bind.llMiao.show()
        bind.tvType.text="苗"
        bind.llType.setOnClickListener { showTypeMenu(it) }
        presenter.setOnItemChildClickListener { adapter, view, position ->
            // 条目点击无操作
        }
    }

    /**
     * The `id` decides which section appears: 1 shows `llZz`, and any other value shows `llMiao`.
     */
    private val seedTypes = mutableListOf<Tpye>(
        Tpye("种子", "bch_list", "bch_show", "例如：褐斑病", 1),
        Tpye("苗", "ny_list", "ny_show", "例如:敌敌畏", 2)
    )
    private var selectedType: Tpye = seedTypes[1]
    /**
     * Only `searchGoods` reads this key, and the menu handler never changes it, so the request
     * keeps going to "ny_list".
     */
    private var searchKey: String = "ny_list"

    private fun showTypeMenu(view: View) {
        PopMenu.show(bind.tvType, seedTypes.map { it.name })
            .setOverlayBaseView(false)
            .setAlignGravity(Gravity.BOTTOM)
            .setOnMenuItemClickListener { dialog, text, index ->
                bind.tvType.text = text
                // For example, picking index 0 ("种子", id 1) shows `llZz` and hides `llMiao`.
                if (seedTypes[index].id == 1) {
                    bind.llZz.show()
                    bind.llMiao.hide()
                } else {
                    bind.llZz.hide()
                    bind.llMiao.show()
                }
                false
            }
    }

    override fun initData() {
    }

    /** 按关键字搜索商品  */
    private fun searchGoods(goodsName: String) {
        // Every request starts the refresh animation here, and both `onSucceed` and `onFail` stop
        // it, so it never stays spinning.
        bind.smart.autoRefresh()
        val body: RequestBody = RequestBody.create(
            "application/x-www-form-urlencoded;charset=UTF-8".toMediaTypeOrNull(),
            "k=${URLEncoder.encode(goodsName, "UTF-8")}"
        )
        EasyHttp.post(this).api(GoodsSearchApi(searchKey))
            .body(body)
            .request(object : HttpCallback<HttpGoodData<List<GoodsInfo>>>(this) {

                override fun onSucceed(result: HttpGoodData<List<GoodsInfo>>) {

                    bind.smart.finishRefresh()
                    if (result.isSuccess()) {
                        // A successful reply with a null or empty list clears the adapter and
                        // shows the empty layout.
                        if (result.data.isNullOrEmpty()) {
                            presenter.setList(null)
                            //设置空布局
                            presenter.setEmptyView(R.layout.layout_empty_view)
                        }
                    } else {
                        // A reply that the server marks as unsuccessful only shows an error tip
                        // and leaves the list unchanged.
                        PopTip.show("暂无数据").iconError()
                    }
                }

                override fun onFail(e: java.lang.Exception?) {
                    super.onFail(e)
                    bind.smart.finishRefresh()
                }
            })
    }

    /**
     * Holds one menu entry; the menu labels come from `name`, and the section switching reads only
     * `id`.
     */
    data class Tpye(
        val name: String,
        val code: String,
        val detail: String,
        val hint: String,
        val id: Int
    )

}
