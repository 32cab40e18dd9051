/*
 * Shows one shop's page: a header filled from the shop-detail request, and four tabbed
 * ShopTypeFragment pages for the shop id read from the launch intent. initView must run before
 * initData, because it reads shopId and both the fragments and the requests use it. Tapping the
 * follow text posts GZShopApi. On success, RefreshCallback reloads the detail, so the header,
 * including the follow label, shows the state the server now reports.
 */
package com.evbedor.app.ui.activity
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import androidx.activity.ComponentActivity
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.adapter.TabFragmentAdapter
import app.ui.binding.ShopFaceActivityBinding
import app.aop.SingleClick
import app.ui.mine.ShopTypeFragment
import app.image.GlideHelper
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.evbedor.app.R
import com.evbedor.app.http.api.GZShopApi
import com.evbedor.app.http.api.ShopDetailApi
import com.evbedor.app.http.api.ShopDetailVO
import com.evbedor.app.http.model.HttpShopData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import okhttp3.Call

class ShopFaceActivity : BaseActivity() {

    private val binding: ShopFaceActivityBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        ShopFaceActivityBinding.bind(findRootView(activity))
    }
    /**
     * Stays -1 when the intent has no "id" extra, and that value is still passed to the fragments
     * and both requests.
     */
    private var shopId = -1
    private val pagerAdapter by lazy { TabFragmentAdapter<BaseFragment<*>>(this) }
    private val tabTitles = listOf("精选", "销量", "价格", "新品")

    override fun getLayoutId(): Int = R.layout.shop_face_activity

    override fun initView() {
        shopId = intent.getIntExtra("id", -1)

        tabTitles.forEach { title ->
            val tab = binding.tabLayout.newTab()
            tab.setText(title)
            binding.tabLayout.addTab(tab)
        }
        // Fragments are added in the same order as the tab titles, but the second argument is not
        // the tab index: the third tab gets 4 and the fourth gets 2.
        pagerAdapter.addFragment(ShopTypeFragment.newInstance(shopId, 0), "精选")
        pagerAdapter.addFragment(ShopTypeFragment.newInstance(shopId, 1), "销量")
        pagerAdapter.addFragment(ShopTypeFragment.newInstance(shopId, 4), "价格")
        pagerAdapter.addFragment(ShopTypeFragment.newInstance(shopId, 2), "新品")
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.gzText.setOnClickListener { goChangeGz() }
    }

    override fun initData() {
        loadShopDetail()
    }

    // Repeated clicks within 2000 ms are ignored
    @SingleClick(2000)
    private fun goChangeGz() {
        EasyHttp.post(this)
            .api(GZShopApi(shopId))
            .request(RefreshCallback(this))
    }

    /**
     * Keeps the activity so that a successful follow request can call loadShopDetail; the response
     * body itself is not read.
     */
    class RefreshCallback(activity: ShopFaceActivity) : HttpCallback<HttpShopData<Any>>(activity) {

        private val activity: ShopFaceActivity = activity

        override fun onSucceed(result: HttpShopData<Any>) {
            super.onSucceed(result)
            // The label is not flipped locally; the new detail response sets gzText from
            // isCollectShop.
            activity.loadShopDetail()
        }

        override fun onFail(e: Exception?) {
            super.onFail(e)
        }

        // No handling on start and end of the request
        override fun onStart(call: Call?) {}

        override fun onEnd(call: Call?) {}
    }

    private fun loadShopDetail() {
        EasyHttp.get(this)
            .api(ShopDetailApi(shopId))
            .request(object : HttpCallback<HttpShopData<ShopDetailVO>>(this) {
                override fun onSucceed(result: HttpShopData<ShopDetailVO>) {
                    super.onSucceed(result)
                    // getData may return null, and bindDetail then returns without touching any
                    // view.
                    bindDetail(result.getData())
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                }

                // No handling on start and end of the request
                override fun onStart(call: Call?) {}

                override fun onEnd(call: Call?) {}
            })
    }
    private fun bindDetail(vo: ShopDetailVO?) {
        vo ?: return

        // The logo is center-cropped and then circle-cropped, and the app icon mipmap is shown if
        // loading fails.
        GlideHelper.withContext(getContext())
            .load(vo.logo)
            .error(R.mipmap.r_app_ic)
            .transform(CenterCrop(), CircleCrop())
            .into(binding.logoImage)
        binding.nameText.setText(vo.name)
        binding.phoneText.setText("联系方式 : ${vo.memberName}")
        binding.tsText.setText("${vo.produce}")
        binding.lvText.setText("${vo.selfStatus}")
        binding.rzText.setText("${vo.likeNum}")
        // The follow text is chosen from isCollectShop alone: the followed wording when true, the
        // not-followed wording otherwise.
        binding.gzText.setText(if (vo.isCollectShop) "已关注" else "未关注")
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
