/*
 * Shows the user's points total from the account API above a fixed two-column grid of hot-sell
 * items. initView wires the grid, its item decoration and the click handlers, and fills the
 * adapter with two hard-coded entries. initData sends one GET request, and a successful reply is
 * passed to updatePointsText. Tapping any item's child view only shows a fixed toast, and the
 * detail text opens JFDetailActivity.
 */
package com.evbedor.app.ui.activity
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.ViewBindingProperty

import androidx.recyclerview.widget.GridLayoutManager
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.SpaceItemDecoration
import app.ui.binding.MyPointsBinding
import com.evbedor.app.http.api.AccountInfo
import com.evbedor.app.http.api.HotSell
import com.evbedor.app.http.api.MyAccountApi
import com.evbedor.app.http.model.HttpData
import app.ui.adapter.HotSellAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback

class MyPointsActivity : BaseActivity() {
    /**
     * Builds the binding from the activity's root view, so it can only be read after the content
     * view exists.
     */
    private val bindingDelegate: ViewBindingProperty<ComponentActivity, MyPointsBinding> =
        viewBinding(emptyVbCallback()) { activity ->
            MyPointsBinding.bind(findRootView(activity))
        }

    val binding: MyPointsBinding by bindingDelegate

    /**
     * Both are lazy, so the adapter and the 2-span grid manager are first created when initView
     * assigns them.
     */
    private val pointsAdapter by lazy { HotSellAdapter() }
    private val layoutManager by lazy { GridLayoutManager(context, 2) }

    /**
     * A null reply leaves the text as it is, and each null field counts as 0, so distPoint 120
     * with bonusPoint null shows "120".
     */
    private fun updatePointsText(info: AccountInfo?) {
        info?.let {
            binding.pointsCount.text = (
                (it.distPoint ?: 0) +
                (it.bonusPoint ?: 0)
            ).toString()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_my_points

    override fun initData() {
        // The callback takes this activity as its constructor argument, and the reply's data field
        // feeds the points text.
        EasyHttp.get(this@MyPointsActivity).api(MyAccountApi()).request(object : HttpCallback<HttpData<AccountInfo>>(this@MyPointsActivity) {
                override fun onSucceed(result: HttpData<AccountInfo>) {
                    updatePointsText(result.data)
                }

                override fun onFail(e: java.lang.Exception?) {
                    toast(e?.message.toString())
                }
            })
    }

    override fun initView() {
        binding.hotList.layoutManager = layoutManager
        binding.hotList.adapter = pointsAdapter
        // The dp_10 dimension is read in pixels and truncated to an Int for the spacing.
        binding.hotList.addItemDecoration(SpaceItemDecoration(resources.getDimension(R.dimen.dp_10).toInt()))

        // These entries are built in code, not loaded from the server, so the grid shows the same
        // two items on every visit.
        val items = listOf(
            HotSell(R.drawable.ic_1m2f, "一棉两风智能柜", 1, 69800),
            HotSell(R.drawable.ic_2m4f, "两棉四风智能柜", 1, 85800),
        )

        pointsAdapter.addData(items)
        // Every child click shows the same toast, whichever item it is and whatever the points
        // total is.
        pointsAdapter.setOnItemChildClickListener { _, _, _ ->
            toast("您的积分不足")
        }
        binding.detailText.setOnClickListener({
            startActivity(JFDetailActivity::class.java)
        })
    }
}
