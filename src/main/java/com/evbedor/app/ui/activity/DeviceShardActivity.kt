/*
 * Builds a TabFragmentAdapter holding ShardUserFragment and InviteListFragment with their two
 * titles, sets it on the view pager and lets the tab layout mirror the pager.
 */
package com.evbedor.app.ui.activity

import androidx.fragment.app.Fragment
import app.adapter.BaseActivity
import app.adapter.TabFragmentAdapter
import app.ui.binding.DeviceShardActivityBinding
import app.ui.mine.InviteListFragment
import app.ui.mine.ShardUserFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evbedor.app.R

/**
 * 共享管理：两个标签页，共享给的好友和温室共享邀请
 */
class DeviceShardActivity : BaseActivity() {

    private val bind: DeviceShardActivityBinding by viewBinding(DeviceShardActivityBinding::bind)

    override fun getLayoutId(): Int = R.layout.device_shard_activity

    override fun initView() {
        val adapter = TabFragmentAdapter<Fragment>(this)
        adapter.addFragmentWithTitle(ShardUserFragment.newInstance(), "共享好友")
        adapter.addFragmentWithTitle(InviteListFragment.newInstance(), "共享邀请")
        bind.viewPager.adapter = adapter
        // setupWithViewPager builds the tabs from the adapter's titles, so it runs after the
        // adapter is set.
        bind.tabLayout.setupWithViewPager(bind.viewPager)
    }

    override fun initData() {}
}
