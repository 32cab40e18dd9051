/*
 * Shows the merchant_state_activity layout through a view binding, loads no data, and closes the
 * screen when goSure is tapped.
 */
package com.evbedor.app.ui.activity

import by.kirich1409.viewbindingdelegate.viewBinding
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.MerchantStateBinding

class MerchantStateActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.merchant_state_activity

    private val binding by viewBinding(MerchantStateBinding::bind)


    override fun initView() {
        binding.goSure.setOnClickListener { finish() }
    }

    override fun initData() {
    }
}
