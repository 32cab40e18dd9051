package com.evbedor.app.ui.activity

import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.adapter.TabFragmentAdapter
import app.common.AppState
import app.ui.binding.OwnerInputActivity1Binding
import app.ui.mine.OwnerInputListFragment

/**
 * Hosts two OwnerInputListFragment tabs, created with 1 ("个人列表") and 2 ("全部列表").
 */
class OwnerInputActivity1 : BaseActivity() {

    private val binding: OwnerInputActivity1Binding by viewBinding(emptyVbCallback()) { activity ->
        OwnerInputActivity1Binding.bind(findRootView(activity))
    }

    private val adapter by lazy { TabFragmentAdapter<BaseFragment<*>>(this) }

    override fun getLayoutId(): Int {
        return R.layout.owner_input_activity1
    }

    override fun onRightClick(titleBar: TitleBar?) {
        startActivity(EditOwnerInfoActivity::class.java)
    }

    override fun initData() {

    }

    override fun initView() {
        // The order of the add calls sets the tab order: index 0 gets argument 1 and index 1 gets
        // argument 2.
        adapter.addFragmentWithTitle(OwnerInputListFragment.newInstance(1),"个人列表")
        adapter.addFragmentWithTitle(OwnerInputListFragment.newInstance(2),"全部列表")
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onResume() {
        super.onResume()
        val refreshEnabled = AppState.isNotifyEnabled()
        if (refreshEnabled) {
            // Every fragment is notified, but only the current one reloads. The cast holds because
            // initView only adds OwnerInputListFragment pages. The flag is then cleared so this runs
            // once per signal.
            for (frgm in adapter.getFragments()) {
                frgm.notifyDataChanged()
            }
            (adapter.currentFragment as? OwnerInputListFragment)?.reloadData()
            AppState.setNotifyEnabled(false)
        }
    }

}
