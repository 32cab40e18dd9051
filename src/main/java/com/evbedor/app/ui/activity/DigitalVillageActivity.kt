/*
 * Shows a fixed list of three news items in a vertical list, and answers a tap on any item's child
 * view or on the fifth row with the same toast saying the feature is open only to certain regions.
 * Nothing is fetched here: the items are built in initView, and initData is empty.
 */
package com.evbedor.app.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.DigitalVillageActivityBinding
import com.evbedor.app.http.api.News
import app.ui.adapter.NewsAdapter
import app.ui.dialog.TipDialogs
import com.evbedor.base.BaseDialog

class DigitalVillageActivity : BaseActivity() {

    /**
     * The binding is resolved lazily from the inflated content view, so it is usable only after
     * the layout from getLayoutId is in place.
     */
    private val binding by viewBinding(DigitalVillageActivityBinding::bind)

    private val newsAdapter: NewsAdapter by lazy { NewsAdapter() }

    /** 新闻资讯列表布局管理器 */
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }

    override fun getLayoutId(): Int = R.layout.digital_village_activity

    override fun initView() {

        binding.recNews.setAdapter(newsAdapter)
        binding.recNews.setLayoutManager(layoutManager)

        // The items are hard-coded title, date and drawable triples, and setList replaces whatever
        // the adapter held before.
        newsAdapter.setList(
            listOf(
                News("我国在农业科技和装备领域取得新进展...", "10-11", R.drawable.ic_dv_n_1),
                News("前三季度西安市省农业生产稳定 增长且...", "10-12", R.drawable.ic_dv_n_2),
                News("绘就全面推进乡村振兴壮美画卷 把农业...", "10-13", R.drawable.ic_dv_n_3)
            )
        )

        // Every child click on every row gets the same response, whatever the position or view.
        newsAdapter.setOnItemChildClickListener { _, _, _ ->
            toast("此功能只对特定区域开放")
        }

        binding.llFifth.setOnClickListener { toast("此功能只对特定区域开放") }
    }

    /** 提示已收到购销信息，关闭弹窗后退出页面 */
    private fun showPurchaseTipDialog() {
        // Both buttons dismiss the dialog and then finish, so either choice leaves the page.
        TipDialogs.TipDialog2(this)
            .setTitle("温馨提示")
            .setOkText("确定")
            .setCancelText("取消")
            .setMessage("禾园已收到您的购销信息,如有合适的渠道会主动联系您")
            .alignLeftHideImage()
            .setListener(object : TipDialogs.TipDialog2.TipListener {

                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    finish()
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    finish()
                }
            })
            .show()
    }

    override fun initData() {

    }

}
