/*
 * Shows a merchant-goods list on the same layout as BuySeedlingActivity. It opens other screens
 * when a list item's root view or the sell button is tapped.
 */
package com.evbedor.app.ui.activity
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.BuySellInfoActivityBinding
import com.evbedor.app.http.api.MerchantGoodVO
import com.evbedor.app.http.api.Tpye
import app.ui.adapter.MerchantGoodListAdapter

class BuySellInfoActivity : BaseActivity() {

    private val binding : BuySellInfoActivityBinding by viewBinding(emptyVbCallback()) { activity ->
        BuySellInfoActivityBinding.bind(
            findRootView(
                activity
            )
        )
    }
    private val adapter by lazy { MerchantGoodListAdapter()
    }
    private val layoutManager by lazy { LinearLayoutManager(context) }

    /**
     * Two entries of four strings each; nothing shown here reads this list.
     */
    private val types: MutableList<Tpye> = mutableListOf(
        Tpye("果品", "bch_list", "bch_show", "例如：褐斑病"),
        Tpye("蔬菜", "ny_list", "ny_show", "例如:敌敌畏")
    )

    override fun getLayoutId(): Int = R.layout.buy_sell_info_activity

    override fun initView() {
        // Only taps on the item's ll_root view reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.ll_root)
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.data[position] as MerchantGoodVO
            startActivity(SellDetailActivity::class.java)
        }
        // The same tvSell view that opens AskExpertActivity1 in BuySeedlingActivity opens
        // HelpSellActivity here.
        binding.tvSell.setOnClickListener {
            startActivity(HelpSellActivity::class.java)
        }
    }

    override fun initData() {
    }

    private fun initEmptyState() {
    }
}
