/*
 * Shows a feedback screen with two mutually exclusive choice texts and a button that opens
 * PlantingRecordActivity. A tap on either choice paints that choice with the green background and
 * primary text colour, paints the other one grey, and shows a thank-you toast. Nothing is stored
 * or sent, so the highlight exists only in these views.
 */
package com.evbedor.app.ui.activity
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import androidx.activity.ComponentActivity
import app.adapter.BaseActivity
import app.citycode.CityCodeManager
import app.ui.binding.TechnicalGuidanceBinding
import com.hjq.bar.TitleBar
import com.evbedor.app.R

class TechnicalGuidanceActivity:BaseActivity() {
    private val guidanceItems by lazy { CityCodeManager.getCityCodes() }
    val binding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        TechnicalGuidanceBinding.bind(findRootView(activity))
    }
    override fun getLayoutId()=R.layout.activity_technical_guidance

    override fun initData() {

    }

    override fun onRightClick(titleBar: TitleBar?) {

    }

    override fun initView() {
        // The styling is reapplied on every tap, so tapping the same choice twice only shows its
        // toast again.
        binding.noText.setOnClickListener{
            binding.noText.setBackgroundResource(R.drawable.bg_green_r_16)
            binding.noText.setTextColor(resources.getColor(R.color.bar_primary_color))
            binding.okText.setBackgroundResource(R.drawable.bg_grey_r_16)
            binding.okText.setTextColor(resources.getColor(R.color.text_6a))
            toast("感谢反馈,我们会努力改正!!")
        }
        binding.okText.setOnClickListener{
            binding.okText.setBackgroundResource(R.drawable.bg_green_r_16)
            binding.okText.setTextColor(resources.getColor(R.color.bar_primary_color))
            binding.noText.setBackgroundResource(R.drawable.bg_grey_r_16)
            binding.noText.setTextColor(resources.getColor(R.color.text_6a))
            toast("感谢支持,我们会继续努力!!")
        }
        // Opens PlantingRecordActivity with no extras, whichever choice is highlighted.
        binding.saveButton.setOnClickListener{
                startActivity(PlantingRecordActivity::class.java)
        }
    }

}
