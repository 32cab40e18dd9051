package com.evbedor.app.ui.activity

import by.kirich1409.viewbindingdelegate.viewBinding
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.adapter.TabFragmentAdapter
import app.ui.binding.DeviceShardActivityBinding
import app.ui.mine.InviteListFragment
import app.ui.mine.ShardUserFragment

/**
 * 授权管理：两个标签页，邀请的好友（ShardUserFragment）和分享的大棚（InviteListFragment）
 */
class DeviceShardActivity : BaseActivity() {

    private val binding by viewBinding(DeviceShardActivityBinding::bind)

    override fun getLayoutId(): Int = R.layout.device_shard_activity

    override fun initView() {
        val adapter = TabFragmentAdapter<BaseFragment<*>>(this)
        adapter.addFragmentWithTitle(ShardUserFragment.newInstance(), "好友列表")
        adapter.addFragmentWithTitle(InviteListFragment.newInstance(), "大棚分享")
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun initData() {
    }
}
