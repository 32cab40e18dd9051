/*
 * Shows the user's orders in tabs, each an OrderListFragment built with its own status argument,
 * paged by a ViewPager whose tabs take their labels from the adapter. The activity registers with
 * EventBus in initView and unregisters in onDestroy. Between those calls, each OrderEvent,
 * delivered on the main thread, tells every fragment that orders changed and makes the one on
 * screen reload.
 */
package com.evbedor.app.ui.activity

import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.adapter.TabFragmentAdapter
import app.citycode.ActivityStack
import app.ui.binding.OrderActivityBinding
import com.evbedor.app.mqtt.OrderEvent
import app.ui.mine.OrderListFragment
import timber.log.Timber
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopOrderActivity : BaseActivity() {

    val binding by viewBinding { OrderActivityBinding.bind(findRootView(it)) }

    private val adapter by lazy {
        TabFragmentAdapter<OrderListFragment>(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.order_activity
    }

    override fun initView() {
        // Registration here pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        // The order of these calls sets the tab order: -1 backs the "全部" tab, and 0 to 3 back the
        // status tabs.
        adapter.addFragmentWithTitle(OrderListFragment.newInstance(-1), "全部")
        adapter.addFragmentWithTitle(OrderListFragment.newInstance(0), "待支付")
        adapter.addFragmentWithTitle(OrderListFragment.newInstance(1), "待发货")
        adapter.addFragmentWithTitle(OrderListFragment.newInstance(2), "待收货")
        adapter.addFragmentWithTitle(OrderListFragment.newInstance(3), "已完成")

        binding.viewPager.adapter = adapter
        // setupWithViewPager reads the tab labels from the adapter, so the adapter must be set
        // first.
        binding.tab.setupWithViewPager(binding.viewPager)
    }

    override fun initData() {

    }

    override fun onLeftClick(titleBar: TitleBar?) {
        // If HomeActivity is already on the stack, finishing returns to it; otherwise it is opened
        // first so the user lands there.
        if (ActivityStack.getInstance().hasActivity(HomeActivity::class.java)) {
            finish()
        } else {
            openActivity(HomeActivity::class.java)
            finish()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addCountDownEvent(event: OrderEvent) {
        // Every fragment is told, not only the visible one.
        val trsl  = adapter.getFragments().iterator()
        while (trsl.hasNext()) {
            trsl.next().onOrderChanged()
        }
        val orderFragment = adapter.currentFragment as OrderListFragment
        orderFragment.refreshOrders()
    }


    override fun onDestroy() {
        super.onDestroy()
        // A failed unregister is only logged, so it cannot break destruction.
        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
            Timber.d(e.toString())
        }
    }
}
