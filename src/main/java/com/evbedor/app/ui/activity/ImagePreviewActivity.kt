/*
 * Shows a swipeable sequence of images from paths or URLs, starting at a chosen image. Callers go
 * through start, which puts the list and a clamped index into the intent. initView reads both back
 * and hands the list to a ViewPager adapter that loads each page through GlideHelper. It then
 * picks a dot indicator or a text counter depending on how many images there are.
 */
package com.evbedor.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.image.GlideHelper
import app.ui.binding.ImagePreviewBinding
import app.ui.binding.ImagePreviewItemBinding

/**
 * 图片预览：按路径或网址逐张显示，从指定的一张开始
 */
class ImagePreviewActivity : BaseActivity() {

    companion object {
        private const val INTENT_KEY_IMAGES = "imageList"
        private const val INTENT_KEY_INDEX = "imageIndex"

        fun start(context: Context, url: String) {
            start(context, listOf(url))
        }

        /**
         * An empty list opens nothing. The index is clamped into the list: with 3 URLs, 5 becomes
         * 2 and -1 becomes 0.
         */
        fun start(context: Context, urls: List<String>, index: Int = 0) {
            if (urls.isEmpty()) {
                return
            }
            val intent = Intent(context, ImagePreviewActivity::class.java)
                .putStringArrayListExtra(INTENT_KEY_IMAGES, ArrayList(urls))
                .putExtra(INTENT_KEY_INDEX, index.coerceIn(0, urls.size - 1))
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
            // not an Activity, such as the application.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val binding by viewBinding(ImagePreviewBinding::bind)

    override fun getLayoutId(): Int = R.layout.image_preview_activity

    override fun initView() {
        // A missing extra gives an empty pager rather than a null list.
        val images = intent.getStringArrayListExtra(INTENT_KEY_IMAGES) ?: arrayListOf()
        binding.pager.adapter = ImagePagerAdapter(images)
        // 张数少时用圆点指示，多时用文字指示
        if (images.size in 2..9) {
            binding.indicator.setViewPager(binding.pager)
            binding.indicatorText.visibility = View.GONE
        } else {
            binding.indicator.visibility = View.GONE
            // The counter follows each swipe, e.g. position 4 of 12 images shows "5/12".
            binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    binding.indicatorText.text = "${position + 1}/${images.size}"
                }
            })
        }
        val index = intent.getIntExtra(INTENT_KEY_INDEX, 0)
        // The text is set before currentItem so the counter is right even when index is 0, where
        // setting currentItem fires no page-selected event.
        binding.indicatorText.text = "${index + 1}/${images.size}"
        binding.pager.currentItem = index
    }

    override fun initData() {
    }

    private class ImagePagerAdapter(private val images: List<String>) : PagerAdapter() {

        override fun getCount(): Int = images.size

        /**
         * instantiateItem returns the page view itself as its key, so identity comparison matches
         * a page to its key.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The page is inflated without attaching, so addView below is where it joins the
            // container and destroyItem can remove that same view.
            val photoView = ImagePreviewItemBinding.inflate(LayoutInflater.from(container.context), container, false).root
            GlideHelper.withContext(container.context).load(images[position]).into(photoView)
            container.addView(photoView)
            return photoView
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
}
