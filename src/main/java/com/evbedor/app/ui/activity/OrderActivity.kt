/*
 * Shows the user's orders in tabs, one OrderListFragment2 per status, in a ViewPager linked to a
 * TabLayout. The activity registers with EventBus in initView and unregisters in onDestroy. While
 * it is registered, each OrderEvent makes every tab update its countdown and the selected tab
 * reload.
 */
package com.evbedor.app.ui.activity
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import androidx.activity.ComponentActivity
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.adapter.TabFragmentAdapter
import app.ui.binding.OrderActivityBinding
import com.evbedor.app.mqtt.OrderEvent
import app.ui.mine.OrderListFragment2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import org.greenrobot.eventbus.ThreadMode

class OrderActivity : BaseActivity() {

    // View binding bound to the activity's root view
    val binding: OrderActivityBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        OrderActivityBinding.bind(findRootView(activity))
    }
    /**
     * The type parameter lets getFragments and currentFragment hand back fragments that countDown
     * and reloadData can be called on.
     */
    private val tabAdapter by lazy { TabFragmentAdapter<OrderListFragment2>(this) }

    override fun getLayoutId() = R.layout.order_activity

    override fun initView() {
        // Registration requires at least one @Subscribe method, which addCountDownEvent supplies;
        // it stays in effect until onDestroy.
        EventBus.getDefault().register(this)

        val factory = OrderListFragment2
        // Tabs appear in the order they are added, and each passes its own status code to
        // newInstance.
        tabAdapter.addFragmentWithTitle(factory.newInstance(-1), "全部")
        tabAdapter.addFragmentWithTitle(factory.newInstance(9), "已完成")
        tabAdapter.addFragmentWithTitle(factory.newInstance(1), "待支付")
        tabAdapter.addFragmentWithTitle(factory.newInstance(0), "已取消")

        binding.viewPager.adapter = tabAdapter
        // setupWithViewPager creates the tabs from the adapter, which gives them the titles passed
        // to addFragmentWithTitle.
        binding.tab.setupWithViewPager(binding.viewPager)
    }


    override fun initData() {

    }


    override fun onDestroy() {
        super.onDestroy()
        try {
            // A failure here is logged at debug level and not rethrown, so destruction still
            // finishes.
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
            Timber.d(e.toString())
        }
    }


    // Updates the count-down in every tab and reloads the visible one
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addCountDownEvent(event: OrderEvent) {
        // ThreadMode.MAIN delivers the event on the main thread, so these fragment calls run on
        // the UI thread.
        tabAdapter.getFragments().forEach {
            it.countDown()
        }
        val fragment = tabAdapter.currentFragment

        val listFragment = fragment as OrderListFragment2
        listFragment.reloadData()

    }

}
