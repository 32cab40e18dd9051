/*
 * Shows a titled screen whose view pager holds two tabs, an OrderFragment2 built with argument 0
 * followed by a MyQuestionFragment built with argument 1, each registered with its tab title in
 * that order.
 */
package com.evbedor.app.ui.activity

import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.adapter.TabFragmentAdapter
import app.ui.binding.DeviceShardActivityBinding
import app.ui.mine.MyQuestionFragment
import app.ui.mine.OrderFragment2

class QaActivity : BaseActivity() {
    private val bind: DeviceShardActivityBinding by viewBinding(DeviceShardActivityBinding::bind)

    override fun getLayoutId(): Int {
        return R.layout.device_shard_activity
    }

    override fun onRightClick(titleBar: TitleBar?) {
    }

    override fun initData() {

    }

    override fun initView() {
        getTitleBar()?.setTitle("客户问答")

        val adapter = TabFragmentAdapter<Fragment>(this)
        adapter.addFragmentWithTitle(OrderFragment2.newInstance(0), "未联系")
        adapter.addFragmentWithTitle(MyQuestionFragment.newInstance(1), "已联系")
        bind.viewPager.adapter = adapter
        // Links the tab layout to the pager so tapping a tab switches the page and swiping moves
        // the selected tab.
        bind.tabLayout.setupWithViewPager(bind.viewPager)
    }
}
