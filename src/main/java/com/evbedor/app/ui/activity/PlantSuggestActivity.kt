/*
 * Shows the plant cultivation suggestion screen from a static layout: it binds the layout's root
 * view, and initView and initData are empty, so the screen loads no data and sets up no listeners.
 */
package com.evbedor.app.ui.activity
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import androidx.activity.ComponentActivity
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.ActivityPlantSuggestBinding

/**
 * 功能：植物栽培建议
 */
class PlantSuggestActivity : BaseActivity() {

    private val bindDelegate = viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        ActivityPlantSuggestBinding.bind(findRootView(activity))
    }
    val bind by bindDelegate


    override fun getLayoutId(): Int = R.layout.activity_plant_suggest

    override fun initView() {

    }

    override fun initData() {

    }
}
