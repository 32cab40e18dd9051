/*
 * Shows a two-column grid of hot-selling seedling goods with pull-to-refresh and paging, and above
 * it a four-column grid of crop types loaded once. Tapping a crop type opens the filter screen,
 * tapping a good opens its detail screen, and the sell button checks the merchant state before
 * choosing a screen. The goods loader and the refresh callbacks share pageIndex. Each response is
 * checked against that value so that results from an older request are dropped. A city picker can
 * ask for a one-off Tencent location and turns the result into a located city by matching adcodes
 * against CityCodeManager's list.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity
import com.zaaach.citypicker.model.LocatedCity
import timber.log.Timber
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import com.evbedor.app.aop.Permissions
import com.evbedor.app.aop.Log
import app.adapter.BaseActivity
import app.ui.binding.PurchaseSeedlingBinding
import com.evbedor.app.http.api.CheckMerchantStateApi
import com.evbedor.app.http.api.CropTypeGXApi
import com.evbedor.app.http.api.GGCropTypeInfo
import com.evbedor.app.http.api.MerchantGoodVO
import com.evbedor.app.http.api.MerchantStateVO
import com.evbedor.app.http.api.NewSeedlingListApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpListData
import app.citycode.CityCodeManager
import app.ui.adapter.CropTypeAdapter
import app.ui.adapter.MerchantGoodListAdapter
import app.ui.dialog.TipDialogs
import app.common.AppState
import app.common.dpToPx
import app.ui.widget.GridSpacingItemDecoration
import com.evbedor.base.BaseDialog
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.gyf.immersionbar.ImmersionBar
import okhttp3.Call

/**
 * Implements OnRefreshLoadMoreListener, so refreshLayout calls onRefresh and onLoadMore on this
 * activity.
 */
class PurchaseSeedlingActivity : BaseActivity(), OnRefreshLoadMoreListener {
    /**
     * The binding is created from the activity's root view when it is first used, so views can
     * only be reached after the layout is set.
     */
    private val binding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        PurchaseSeedlingBinding.bind(findRootView(activity))
    }

    private val goodsAdapter by lazy { MerchantGoodListAdapter() }
    private val gridLayoutManager by lazy { GridLayoutManager(getContext(), 2) }

    private val cropTypeAdapter by lazy { CropTypeAdapter() }
    private val cropTypeLayoutManager by lazy { GridLayoutManager(getContext(), 4) }

    /**
     * Loaded lazily from CityCodeManager. It is read only when a location result has to be turned
     * into a locationId.
     */
    private val cityList: List<CityCodeManager.CityCode> by lazy { CityCodeManager.getCityCodes() }

    /**
     * This is the 1-based number of the goods page last requested. onRefresh resets it to 1,
     * onLoadMore raises it by one, and a failed load-more moves it back.
     */
    private var pageIndex = 1

    override fun getLayoutId(): Int {
        return R.layout.purchase_seedling_activity
    }

    override fun initView() {
        binding.hotRecycler.layoutManager = gridLayoutManager
        binding.hotRecycler.adapter = goodsAdapter
        // The decoration is built for 2 columns with a 10 dp gap converted to pixels. Keep the
        // span count in step with gridLayoutManager if the number of columns changes.
        binding.hotRecycler.addItemDecoration(GridSpacingItemDecoration(2, dpToPx(this, 10f), false))

        binding.typeRecycler.layoutManager = cropTypeLayoutManager
        binding.typeRecycler.adapter = cropTypeAdapter

        // Passes the tapped crop type's id and typeName under the extras "id" and "name", so the
        // filter screen opens already narrowed to that type.
        cropTypeAdapter.setOnItemChildClickListener { _, _, position ->
            var item = cropTypeAdapter.data[position]
            val intent = Intent(this@PurchaseSeedlingActivity, SearchFilterPurchaseSeedlingActivity::class.java)
            intent.putExtra("id", item.id)
            intent.putExtra("name", item.typeName)
            startActivity(intent)
        }

        // Only the goods id is sent. The detail screen has to load everything else from it.
        goodsAdapter.setOnItemChildClickListener { _, _, position ->
            val intent = Intent(this, SeedlingDetailActivity::class.java)
            intent.putExtra("id", goodsAdapter.data[position].id)
            startActivity(intent)
        }

        binding.backButton.setOnClickListener { finish() }
        // Opens the same filter screen with no extras.
        binding.locationText.setOnClickListener {
            startActivity(Intent(this@PurchaseSeedlingActivity, SearchFilterPurchaseSeedlingActivity::class.java))
        }
        binding.searchLayout.setOnClickListener { startActivity(SearchPurchaseSeedlingActivity::class.java) }
        binding.sellText.setOnClickListener { loadMerchantState() }

        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     * Requests the merchant state and passes result.data, which may be null, to
     * routeByMerchantState. onStart and onEnd are overridden with empty bodies and do not call
     * super, so HttpCallback's own start and end handling does not run for this request.
     */
    private fun loadMerchantState() {
        EasyHttp.get(this)
            .api(CheckMerchantStateApi())
            .request(object : HttpCallback<HttpData<MerchantStateVO>>(this) {
                override fun onSucceed(result: HttpData<MerchantStateVO>) {
                    routeByMerchantState(result.data)
                }

                override fun onStart(call: Call?) {

                }

                override fun onEnd(call: Call?) {

                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                }
            })
    }

    /**
     * autoRefresh starts the refresh animation, which finishRefresh in the page-1 callback ends.
     * Crop types and goods are requested independently.
     */
    override fun initData() {
        binding.refreshLayout.autoRefresh()
        loadCropTypes()
        loadGoodsList()
    }

    private fun loadGoodsList() {
        // The page is captured when the request is made so each callback can tell whether it is
        // still current. For example, if page 3 is in flight and the user pulls to refresh,
        // pageIndex becomes 1, and the page 3 result sees 3 != 1 and returns without touching the
        // list.
        val page = pageIndex
        EasyHttp.get(this)
            .api(NewSeedlingListApi(pageIndex).apply {
                setHotSellFlag(1)
            })
            .request(object : HttpCallback<HttpListData<MerchantGoodVO>>(this) {
                override fun onSucceed(result: HttpListData<MerchantGoodVO>) {
                    if (page != pageIndex) return
                    // Page 1 replaces the whole list. When that page is also the last one,
                    // load-more is locked into its no-more-data state straight away.
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh()
                        if (result.data.isLastPage) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        // Null or empty items clear the list and show the empty layout instead of
                        // leaving old rows in place.
                        if (result.data.items.isNullOrEmpty()) {
                            goodsAdapter.setList(null)
                            goodsAdapter.setEmptyView(R.layout.layout_empty_view)
                        } else {
                            goodsAdapter.setList(result.data.items)

                        }

                    } else {
                        // Later pages are appended after the rows already shown.
                        binding.refreshLayout.finishLoadMore()
                        if (result.data.isLastPage) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        goodsAdapter.addData(result.data.items)
                    }
                }

                override fun onStart(call: Call?) {

                }

                override fun onEnd(call: Call?) {

                }

                // Failures are checked for staleness in the same way. A failed page 1 ends the
                // refresh as unsuccessful. A failed later page ends load-more as unsuccessful and
                // rolls pageIndex back, so after page 4 fails the value returns to 3 and the next
                // load-more asks for page 4 again.
                override fun onFail(e: Exception?) {
                    if (page != pageIndex) return
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh(false)
                    } else {
                        binding.refreshLayout.finishLoadMore(false)
                        pageIndex = page - 1
                    }
                }
            })

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1;
        loadGoodsList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex = pageIndex + 1;
        loadGoodsList()
    }

    /**
     * Fills the crop type grid and also stores the same list in AppState.cropTypes. No onFail
     * override is given, so failures go to HttpCallback's default handling.
     */
    private fun loadCropTypes() {
        EasyHttp.get(this)
            .api(CropTypeGXApi())
            .request(object : HttpCallback<HttpData<List<GGCropTypeInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<GGCropTypeInfo>>) {
                    cropTypeAdapter.setList(result.data)
                    AppState.cropTypes = result.data
                }
            })
    }

    /**
     * A null state clears AppState.merchantState and opens MerchantInActivity. A non-null state is
     * stored first, then merchantAuditStatus 2 opens SellSeedlingActivity and any other value
     * opens MerchantStateActivity.
     */
    private fun routeByMerchantState(merchantStateVO: MerchantStateVO?) {
        if (merchantStateVO != null) {
            AppState.merchantState = merchantStateVO
            if (merchantStateVO.merchantAuditStatus == 2) {
                startActivity(SellSeedlingActivity::class.java)
            } else {
                startActivity(MerchantStateActivity::class.java)
            }
        } else {
            AppState.merchantState = null
            startActivity(MerchantInActivity::class.java)
        }
    }

    /**
     * The cancel button is hidden and only confirm can be pressed, which just dismisses. The
     * cancel path would also finish the activity. Both paths use !!, so a null dialog throws.
     */
    private fun showTipDialog() {
        TipDialogs.TipDialog2(this).setTitle("温馨提示").setOkText("知道了").hideCancelButton()
            .setMessage("当前区域种苗信息搜集中，我们会竭力为您匹配最合适的。").hideImage()
            .setListener(object : TipDialogs.TipDialog2.TipListener {
                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    finish()
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                }
            }).show()

    }

    /**
     * Hot cities are the five fixed entries below. The first one has an empty code.
     */
    private fun showCityPicker() {
        var hotCities = ArrayList<HotCity>()
        hotCities.add(HotCity("全国", "", ""))
        hotCities.add(HotCity("北京", "", "101010100"))
        hotCities.add(HotCity("潍坊", "", "101120601"))
        hotCities.add(HotCity("寿光", "", "101120603"))
        hotCities.add(HotCity("西安", "", "101110101"))

        // While the picker is open, the status bar switches to white with dark text, applied 400
        // ms later. Both onPick and onCancel restore main_color with light text.
        postDelayed({
            ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init()
        }, 400)

        // The located city starts as null. It is filled in later by locateComplete from
        // startLocation, which onLocate triggers.
        CityPicker.from(this)
            .setAnimationStyle(R.style.FloatWindowAnimation) //设置动画效果
            .enableAnimation(true)
            .setHotCities(hotCities) //自定义热门城市
            .setLocatedCity(null)
            .setOnPickListener(object : OnPickListener {
                override fun onPick(position: Int, city: City?) {
                    binding.locationText.setText(city?.name)
                    ImmersionBar.with(this@PurchaseSeedlingActivity)
                        .statusBarColor(R.color.main_color)
                        .statusBarDarkFont(false)
                        .init()
                }

                override fun onLocate() {
                    startLocation()
                }

                override fun onCancel() {
                    ImmersionBar.with(this@PurchaseSeedlingActivity)
                        .statusBarColor(R.color.main_color)
                        .statusBarDarkFont(false)
                        .init()
                }
            })
            .show()

    }

    @Log("location")
    @Permissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
    private fun startLocation() {

        // Privacy consent is set on the SDK before getInstance is called.
        TencentLocationManager.setUserAgreePrivacy(true);
        var locationManager = TencentLocationManager.getInstance(this)

        // Interval and GPS timeout are both 5000 ms. GPS is allowed but not preferred first.
        var request = TencentLocationRequest.create()
        request.setRequestLevel(3);
        request.setInterval(5000)
        request.setAllowGPS(true)
        request.setLocMode(10)
        request.setGpsFirst(false)
        request.setGpsFirstTimeOut(5000)
        // Asks for a single fresh fix. Listener callbacks are delivered on the main looper.
        locationManager.requestSingleFreshLocation(request, object : TencentLocationListener {
            override fun onLocationChanged(
                p0: TencentLocation?,
                errorNo: Int,
                p2: String?,
            ) {
                Timber.d("onLocationChanged" + p0 + "-" + errorNo + "-" + p2)
                // The try block catches parsing errors. For example, an adcode in cityList that is
                // not numeric makes toInt throw, and that is only logged instead of crashing the
                // activity.
                runOnUiThread {
                    try {
                        // falls back to a default location id when no city code matches
                        if (errorNo == 0) {
                            PopTip.show("定位成功......").iconSuccess()
                            if (p0 != null) {
                                CityPicker.from(this@PurchaseSeedlingActivity)
                                    .locateComplete(
                                        LocatedCity(p0.city,
                                            p0.province,
                                            cityList.find { city -> city.adcode?.let { it.toInt() == p0.cityCode.toIntOrNull() } == true }?.locationId ?: "101110113"),
                                        132
                                    )

                            }

                        } else {
                            // When the fix fails, the stored AppState.mapInfo2 is used with the
                            // same adcode matching. If it is null, the picker is left unchanged.
                            var info = AppState.mapInfo2
                            if (info != null) {
                                CityPicker.from(this@PurchaseSeedlingActivity)
                                    .locateComplete(
                                        LocatedCity(info.city, info.province, cityList.find { city -> city.adcode?.let { it.toInt() == info.adCode.toInt() } == true }?.locationId ?: "101110113"),
                                        132
                                    )
                            }
                        }
                    } catch (e: Exception) {
                        Timber.d("location " + e.message)
                    }
                }
            }

            override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {
                // A disabled or denied status shows an error tip. Every status update is logged,
                // whatever its value.
                if (p1 == TencentLocationListener.STATUS_DISABLED || p1 == TencentLocationListener.STATUS_DENIED) {
                    PopTip.show("定位失败,请打开定位,或者稍后再试..").iconError()
                }
                Timber.d("onStatusUpdate" + p0 + "-" + p1 + "-" + p2)
            }

        }, Looper.getMainLooper())

    }
}
