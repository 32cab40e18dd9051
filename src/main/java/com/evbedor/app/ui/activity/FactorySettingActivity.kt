/*
 * Factory settings screen that supplies only its layout; its data and view hooks are empty.
 */
package com.evbedor.app.ui.activity

import com.evbedor.app.R
import app.adapter.BaseActivity

class FactorySettingActivity : BaseActivity(){
    override fun getLayoutId(): Int {
        return R.layout.factory_setting_activity
    }

    override fun initData() {
    }

    override fun initView() {
    }
}
