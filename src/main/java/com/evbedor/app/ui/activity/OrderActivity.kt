package com.evbedor.app.ui.activity

import androidx.activity.ComponentActivity
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.adapter.BaseItem
import app.adapter.TabFragmentAdapter
import app.ui.binding.OrderActivityBinding
import com.evbedor.app.mqtt.OrderEvent
import com.evbedor.app.ui.fragment.OrderFragment
import e1.d.a.c_2
import e1.d.a.l
import h0.a.a.d
import h0.a.a.y.e
import l1.a.b
import org.greenrobot.eventbus.ThreadMode

class OrderActivity : BaseActivity() {

    // View binding bound to the activity's root view
    val binding: OrderActivityBinding by d.i(this, e.a()) { activity: ComponentActivity ->
        OrderActivityBinding.bind(e.b(activity))
    }
    private val tabAdapter by lazy { TabFragmentAdapter<BaseItem<*>>(this) }

    override fun getLayoutId() = R.layout.order_activity

    override fun initView() {
        c_2.f().v(this)

        val factory = OrderFragment
        // Tabs appear in the order added, and each OrderFragment gets the integer beside its
        // title. The first tab uses -1.
        tabAdapter.addFragmentWithTitle(factory.newInstance(-1), "全部")
        tabAdapter.addFragmentWithTitle(factory.newInstance(9), "已完成")
        tabAdapter.addFragmentWithTitle(factory.newInstance(1), "待支付")
        tabAdapter.addFragmentWithTitle(factory.newInstance(0), "已取消")

        binding.viewPager.a0(tabAdapter)
        binding.tab.E0(binding.viewPager)
    }


    override fun initData() {

    }


    override fun onDestroy() {
        super.onDestroy()
        // A failure to unregister is logged and not rethrown, so onDestroy still completes.
        try {
            c_2.f().A(this)
        } catch (e: Exception) {
            b.a.d(e.toString())
        }
    }


    // Updates the count-down in every tab and reloads the visible one
    @l(threadMode = ThreadMode.MAIN)
    fun addCountDownEvent(event: OrderEvent) {
        // Every tab's count-down advances, but only the current tab reloads.
        tabAdapter.fragments.forEach {
            it.countDown()
        }
        val fragment = tabAdapter.currentFragment

        // The cast holds only while every tab is an OrderFragment. Each one added in initView is.
        val listFragment = fragment as OrderFragment
        listFragment.reloadData()

    }

}
