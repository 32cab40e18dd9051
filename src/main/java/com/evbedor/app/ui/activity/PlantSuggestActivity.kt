package com.evbedor.app.ui.activity

import androidx.activity.ComponentActivity
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.ActivityPlantSuggestBinding

/**
 * 功能：植物栽培建议
 */
class PlantSuggestActivity : BaseActivity() {

    private val bindDelegate = h0.a.a.d.i(this, h0.a.a.y.e.a()) { activity: ComponentActivity ->
        ActivityPlantSuggestBinding.bind(h0.a.a.y.e.b(activity))
    }
    val bind by bindDelegate


    /**
     * This screen only binds its layout. initView and initData attach no listeners or data.
     */
    override fun getLayoutId(): Int = R.layout.activity_plant_suggest

    override fun initView() {

    }

    override fun initData() {

    }
}
