/*
 * Shows the consultation history as two tabs in a view pager, each tab a ZXHistoryFragment created
 * with a status code.
 */
package com.evbedor.app.ui.activity

import by.kirich1409.viewbindingdelegate.viewBinding
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.adapter.TabFragmentAdapter
import app.ui.binding.DeviceShardActivityBinding
import app.ui.mine.ZXHistoryFragment

class MyHistoryActivity : BaseActivity() {

    private val bind by viewBinding(DeviceShardActivityBinding::bind)

    override fun initData() {
    }

    override fun initView() {
        titleBar?.setTitle("咨询记录")
        val adapter = TabFragmentAdapter<ZXHistoryFragment>(this)
        // The order of these calls sets the tab order: 2 for the first "已回复" tab, then 1 for
        // "待回复".
        adapter.addFragmentWithTitle(ZXHistoryFragment.newInstance(2), "已回复")
        adapter.addFragmentWithTitle(ZXHistoryFragment.newInstance(1), "待回复")
        bind.viewPager.setAdapter(adapter)
        // Tab titles come from the adapter, so the adapter must be attached first.
        bind.tabLayout.setupWithViewPager(bind.viewPager)
    }

    override fun getLayoutId(): Int {
        return R.layout.device_shard_activity
    }
}
