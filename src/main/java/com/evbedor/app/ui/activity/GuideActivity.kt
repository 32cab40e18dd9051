/*
 * A BaseQuickAdapter on a ViewPager2 shows the three drawables in pages, with an indicator bound
 * to the pager. A page-change callback swaps the indicator for the finish button on the last page.
 * The button clears AppState.isFirstLogin and opens HomeActivity.
 */
package com.evbedor.app.ui.activity

import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import app.common.AppState
import app.ui.binding.GuideActivityBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R

/**
 * 首次启动的引导页：左右滑动几页图片，最后一页点按钮进入首页，此后启动不再显示
 */
class GuideActivity : BaseActivity() {

    private val binding by viewBinding(GuideActivityBinding::bind)

    private val pages = listOf(R.drawable.guide_1_bg, R.drawable.guide_2_bg, R.drawable.guide_3_bg)

    override fun getLayoutId(): Int = R.layout.guide_activity

    override fun initView() {
        // Each item view is cast to ImageView, so the root of guide_item has to be an ImageView.
        binding.vpGuidePager.adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.guide_item, pages.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                (holder.itemView as ImageView).setImageResource(item)
            }
        }
        binding.cvGuideIndicator.setViewPager(binding.vpGuidePager)
        binding.vpGuidePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 只有最后一页显示进入按钮
                val last = position == pages.size - 1
                binding.btnGuideComplete.visibility = if (last) View.VISIBLE else View.INVISIBLE
                binding.cvGuideIndicator.visibility = if (last) View.INVISIBLE else View.VISIBLE
            }
        })
        binding.btnGuideComplete.setOnClickListener {
            // The flag is cleared before leaving. finish() then removes the guide from the back
            // stack, so going back from the home screen does not return here.
            AppState.isFirstLogin = false
            startActivity(HomeActivity::class.java)
            finish()
        }
    }

    override fun initData() {}
}
