/*
 * Runs a seedling-purchase screen with a tip dialog, a pager of crop-type tabs loaded from the
 * server, and a city picker that can fill in the current city from one location fix. initData
 * calls loadCropTypes. Its result goes to bindCropTypes, which adds one OrderFragment page and one
 * tab label per type. Only then does it attach the pager adapter and both listeners, so tab clicks
 * and page swipes keep the same index in step. showCityPicker switches the status bar to white; a
 * pick or a cancel restores it. Asking to locate goes through startLocation to requestLocation,
 * whose callback reports the city back to the open picker.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.listener.HttpCallback
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity
import com.zaaach.citypicker.model.LocatedCity
import timber.log.Timber
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.Manifest
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.hjq.bar.TitleBar
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.adapter.TabFragmentAdapter
import com.evbedor.app.aop.Log
import com.evbedor.app.aop.Permissions
import app.citycode.CityCodeManager
import app.common.AppState
import app.ui.binding.BuySellInfoActivityBinding
import com.evbedor.app.http.api.CropTypeApi
import com.evbedor.app.http.api.CropTypeInfo
import com.evbedor.app.http.model.HttpData
import app.ui.adapter.CropTypePagerAdapter
import app.ui.dialog.TipDialogs
import app.ui.mine.OrderFragment
import com.evbedor.base.BaseDialog
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import okhttp3.Call

class BuySeedlingActivity : BaseActivity(), ViewPager.OnPageChangeListener,
    CropTypePagerAdapter.OnTabClickListener {
    private val binding: BuySellInfoActivityBinding by viewBinding(emptyVbCallback()) { activity ->
        BuySellInfoActivityBinding.bind(findRootView(activity))
    }

    /**
     * Loaded on first use, which is the first location result; maps a located adcode to the
     * locationId the picker needs.
     */
    private val cityList: List<CityCodeManager.CityCode> by lazy { CityCodeManager.getCityCodes() }


    /**
     * Holds the pages for the ViewPager, while pagerAdapter holds the tab labels for rvTab; both
     * are filled in the same loop, so index i means the same crop type in each.
     */
    private val cropTypeAdapter by lazy { TabFragmentAdapter<BaseFragment<*>>(this) }

    private val pagerAdapter by lazy { CropTypePagerAdapter(getActivity()) }

    override fun getLayoutId(): Int = R.layout.buy_sell_info_activity

    override fun initView() {
        val titleBar: TitleBar? = getTitleBar()
        titleBar?.setTitle("种苗采购")
        // Runs on every initView, so the tip shows each time the screen opens; its cancel button
        // is hidden, and cancelling through onCancel also finishes the activity.
        showTips()
        binding.llLocation.setOnClickListener { showCityPicker() }
        binding.btnSearch.setOnClickListener {
            // Empty input shows an error tip and stops; any other input is cleared and the field
            // loses focus.
            if (binding.etPut.text.length == 0) {
                PopTip.show("请输入搜索内容").iconError()
                return@setOnClickListener
            }
            binding.etPut.setText("")
            binding.etPut.clearFocus()
        }
        binding.tvSell.setOnClickListener {
            startActivity(AskExpertActivity1::class.java)
        }
        // The tab strip gets its adapter now but stays empty until bindCropTypes adds labels after
        // the request returns.
        binding.rvTab.setAdapter(pagerAdapter)
    }

    override fun onTabClick(view: RecyclerView?, position: Int): Boolean {
        // The tab position is used directly as the page index, which holds because tabs and pages
        // are added in the same order.
        binding.viewPager.currentItem = position
        return true
    }

    override fun initData() {
        loadCropTypes()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        //no-op
    }

    override fun onPageSelected(position: Int) {
        // Keeps the highlighted tab matching the page when the user swipes instead of tapping a
        // tab.
        pagerAdapter.setSelectedPosition(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        //no-op
    }

    private fun loadCropTypes() {
        // A success hands the data list to bindCropTypes; start and end do nothing, and a failure
        // is left to the base callback's handling.
        EasyHttp.get(this).api(CropTypeApi()).request(object : HttpCallback<HttpData<List<CropTypeInfo>>>(
            this
        ) {
            override fun onStart(call: Call?) {
            }

            override fun onEnd(call: Call?) {
            }

            override fun onSucceed(result: HttpData<List<CropTypeInfo>>) {
                bindCropTypes(result.getData())
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
            }
        })
    }

    /**
     * With a null list nothing is attached, so the pager has no adapter and no listeners; an empty
     * list sets an adapter with zero pages. For types A and B, page 0 and tab 0 are A, and page 1
     * and tab 1 are B.
     */
    private fun bindCropTypes(list: List<CropTypeInfo>?) {
        if (list != null) {
            for (info in list) {
                cropTypeAdapter.addFragment(OrderFragment.newInstance(info.id), info.typeName)
                pagerAdapter.addItem(info.typeName)
            }
            binding.viewPager.adapter = cropTypeAdapter
            binding.viewPager.addOnPageChangeListener(this)
            pagerAdapter.setOnTabClickListener(this)
        }
    }

    private fun showTips() {
        TipDialogs.TipDialog2(this)
            .setTitle("温馨提示")
            .setOkText("知道了")
            .hideCancelButton()
            .setMessage("当前区域种苗信息搜集中，我们会竭力为您匹配最合适的。")
            .hideImage().setListener(object : TipDialogs.TipDialog2.TipListener {
                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    finish()
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                }
            }).show()
    }

    private fun showCityPicker() {
        val list: MutableList<HotCity> = mutableListOf()
        // Fixed hot-city entries, each given a display name, an empty second field and a city code
        // string.
        list.add(HotCity("北京", "", "101010100"))
        list.add(HotCity("潍坊", "", "101120601"))
        list.add(HotCity("寿光", "", "101120603"))
        list.add(HotCity("西安", "", "101110101"))

        // Restyles the status bar 400 ms later, while the picker is shown; onPick and onCancel set
        // it back to main_color with light text.
        postDelayed(
            {
                ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .init()
            },
            400
        )
        CityPicker.from(this)
            .setAnimationStyle(R.style.FloatWindowAnimation)
            .enableAnimation(true)
            .setHotCities(list)
            .setLocatedCity(null)
            .setOnPickListener(object : OnPickListener {
                override fun onPick(position: Int, item: City?) {
                    // A null item sets the label to null rather than leaving the old city name.
                    binding.tvLocation.text = item?.name

                    ImmersionBar.with(this@BuySeedlingActivity)
                        .statusBarColor(R.color.main_color)
                        .statusBarDarkFont(false)
                        .init()
                }

                override fun onLocate() {
                    startLocation()
                }

                override fun onCancel() {
                    ImmersionBar.with(this@BuySeedlingActivity)
                        .statusBarColor(R.color.main_color)
                        .statusBarDarkFont(false)
                        .init()
                }
            })
            .show()
    }

    /**
     * Only forwards to requestLocation; the annotations name the two location permissions the call
     * is tied to.
     */
    @Log("location")
    @Permissions(value = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    private fun startLocation() {
        requestLocation()
    }


    private fun requestLocation() {
        // The privacy flag is set on every call, before the manager instance is fetched.
        TencentLocationManager.setUserAgreePrivacy(true)
        val instance = TencentLocationManager.getInstance(this)
        val create = TencentLocationRequest.create()
        create.requestLevel = 3
        create.interval = 5000
        create.isAllowGPS = true
        create.locMode = 10
        create.setGpsFirst(false)
        create.setGpsFirstTimeOut(5 * 1000)
        // Asks for one fresh fix, with callbacks on the main looper; the GPS-first timeout is 5 *
        // 1000 = 5000 ms.
        instance.requestSingleFreshLocation(create, object : TencentLocationListener {
            override fun onLocationChanged(
                location: TencentLocation?,
                errorCode: Int,
                reason: String?
            ) {
                Timber.d("onLocationChanged" + location + "-" + errorCode + "-" + reason)
                runOnUiThread {

                    // Any exception, such as a non-numeric adcode failing toInt, is only logged,
                    // and the picker is then never told a located city.
                    try {
                        if (errorCode == TencentLocation.ERROR_OK) {
                            PopTip.show("定位成功......").iconSuccess()
                            // The first cityList entry whose adcode equals location.cityCode as an
                            // integer gives the locationId; if cityCode is not numeric,
                            // toIntOrNull yields null and no entry can match. For example,
                            // cityCode "123456" matches an entry with adcode "123456", and with no
                            // match the fixed fallback id is used.
                            if (location != null) {
                                CityPicker.from(this@BuySeedlingActivity)
                                    .locateComplete(
                                        LocatedCity(
                                            location.city,
                                            location.province,
                                            cityList
                                                .firstOrNull {
                                                    val adcode = it.adcode
                                                    adcode != null && adcode.toInt() == location.cityCode.toIntOrNull()
                                                }
                                                ?.locationId ?: "101110113"
                                        ), 132
                                    )
                            }
                        } else {
                            // When the fix fails, the city kept in AppState.mapInfo2 is used in
                            // its place; if that is null, the picker gets no located city.
                            val mapInfo2 = AppState.mapInfo2
                            if (mapInfo2 != null) {
                                CityPicker.from(this@BuySeedlingActivity)
                                    .locateComplete(
                                        LocatedCity(
                                            mapInfo2.city,
                                            mapInfo2.province,
                                            cityList
                                                .firstOrNull {
                                                    val adcode = it.adcode
                                                    adcode != null && adcode.toInt() == mapInfo2.adCode.toInt()
                                                }
                                                ?.locationId ?: "101110113"
                                        ), 132
                                    )
                            }
                        }
                    } catch (e: Exception) {
                        Timber.d("location " + e.message)
                    }

                }
            }

            // The failure tip is shown only when a location source is disabled or denied.
            override fun onStatusUpdate(name: String?, errorCode: Int, desc: String?) {
                if (errorCode == TencentLocationListener.STATUS_DISABLED || errorCode == TencentLocationListener.STATUS_DENIED) {
                    PopTip.show("定位失败,请打开定位,或者稍后再试..").iconError()
                }

                // Every status change is logged, not only the failing ones.
                Timber.d("onStatusUpdate" + name + "-" + errorCode + "-" + desc)
            }
        }, Looper.getMainLooper())
    }
}
