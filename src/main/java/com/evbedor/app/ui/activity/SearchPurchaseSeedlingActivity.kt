/*
 * Shows seedling goods from NewSeedlingListApi. On open and on pull-to-refresh it loads a paged
 * hot-sell list. The search button and the city picker instead send one unpaged query, by title
 * and/or city, whose results replace the list. The shared `page` field ties onRefresh, onLoadMore
 * and loadSeedlings together: callers set it before calling loadSeedlings, and the callback reads
 * it to choose between replacing and appending. The sell button asks the server for merchant state
 * and routes to one of three screens. The picker's locate action goes through startLocation to a
 * single Tencent location fix, which is then reported back to the picker.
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

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import app.ui.binding.SearchPurchaseSeedlingBinding
import com.evbedor.app.http.api.CheckMerchantStateApi
import com.evbedor.app.http.api.MerchantGoodVO
import com.evbedor.app.http.api.MerchantStateVO
import com.evbedor.app.http.api.NewSeedlingListApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpListData
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest

import com.gyf.immersionbar.ImmersionBar

import com.evbedor.app.aop.Permissions
import com.evbedor.app.aop.Log
import app.citycode.CityCodeManager
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.adapter.MerchantGoodCardAdapter
import app.ui.dialog.TipDialogs.TipDialog2
import com.evbedor.base.BaseDialog

import okhttp3.Call

/**
 * 搜索采购苗
 */
class SearchPurchaseSeedlingActivity : BaseActivity(),
        OnRefreshLoadMoreListener {

    /**
     * Bound to the layout from getLayoutId; every view access in this class goes through it.
     */
    private val binding: SearchPurchaseSeedlingBinding by viewBinding(SearchPurchaseSeedlingBinding::bind)

    /**
     * A single adapter serves both the hot list and the search results, so each search overwrites
     * the hot list.
     */
    private val adapter: MerchantGoodCardAdapter by lazy { MerchantGoodCardAdapter() }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    //城市列表
    private val cities: List<CityCodeManager.CityCode> by lazy { CityCodeManager.getCityCodes() }

    /**
     * Page index for loadSeedlings, starting at 1. Refresh and clearing the search box set it to
     * 1, onLoadMore increments it, and a failed load-more decrements it so the next pull asks for
     * the same page.
     */
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.search_purchase_seedling_activity
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * autoRefresh starts the refresh and calls onRefresh through the listener set in initView,
     * which resets page and loads page 1.
     */
    override fun initData() {
        binding.refresh.autoRefresh()
    }
    /**
     * Fetches the merchant status and passes it to handleMerchantState; onFail is empty, so a
     * failed request leaves the screen unchanged.
     */
    private fun checkMerchantState() {
        EasyHttp.get(this).api(CheckMerchantStateApi())
                .request(object : HttpCallback<HttpData<MerchantStateVO>>(this) {

                    override fun onSucceed(result: HttpData<MerchantStateVO>) {
                        handleMerchantState(result.data)
                    }

                    override fun onStart(call: Call?) {
                    }

                    override fun onEnd(call: Call?) {
                    }

                    override fun onFail(e: Exception?) {
                    }

                })
    }
    /**
     * Loads one page of hot-sell goods for the current page value. Page 1 replaces the list and
     * ends the refresh; any later page appends and ends the load-more.
     */
    private fun loadSeedlings() {
        val api = NewSeedlingListApi(page)
        api.setHotSellFlag(1)
        EasyHttp.get(this).api(api)
                .request(object : HttpCallback<HttpListData<MerchantGoodVO>>(this) {

                    override fun onSucceed(result: HttpListData<MerchantGoodVO>) {
                        if (page == 1) {
                            binding.refresh.finishRefresh()
                            // Clears the no-more-data flag left by an earlier last page or by
                            // searchSeedlings, so load-more works again after a refresh.
                            binding.refresh.setNoMoreData(false)

                            // If page 1 is already the last page, the footer switches straight to
                            // no-more-data.
                            if (result.data.isLastPage()) {
                                binding.refresh.finishLoadMoreWithNoMoreData()
                            }
                            // A null or empty first page shows the empty layout instead of a blank
                            // list.
                            if (result.data.items == null || result.data.items.isEmpty()) {
                                adapter.setList(null)
                                adapter.setEmptyView(R.layout.layout_empty_view)
                            } else {
                                adapter.setList(result.data.items)
                            }
                        } else {
                            binding.refresh.finishLoadMore()

                            if (result.data.isLastPage()) {
                                binding.refresh.finishLoadMoreWithNoMoreData()
                            }
                            // Null items on a later page append nothing, but page has still
                            // advanced.
                            result.data.items?.let { adapter.addData(it) }
                        }
                    }

                    override fun onStart(call: Call?) {
                    }

                    override fun onEnd(call: Call?) {
                    }

                    // Closes the indicator as failed. For load-more, page is stepped back: a
                    // failed load of page 3 leaves page at 2, so the next pull requests 3 again.
                    override fun onFail(e: Exception?) {
                        if (page == 1) {
                            binding.refresh.finishRefresh(false)
                        } else {
                            binding.refresh.finishLoadMore(false)
                            page--
                        }
                    }
                })
    }

    /**
     * Runs a one-shot search filtered by the typed text and, when non-empty, by cityName; the
     * default "" means no city filter. Results replace the list.
     */
    private fun searchSeedlings(cityName: String = "") {
        val searchText = binding.searchInput.text.toString()
        binding.hotTitle.text = "搜索结果"
        // Load-more is turned off because search results arrive in a single response; onRefresh
        // clears this flag again.
        binding.refresh.setNoMoreData(true)
        // Unlike loadSeedlings, no page is passed and no hot-sell flag is set.
        val api = NewSeedlingListApi()
        // Empty text is left off the request, so a search from the city picker with an empty box
        // filters by city only.
        if (searchText.isNotEmpty()) {
            api.setTitle(searchText)
        }
        if (cityName.isNotEmpty()) {
            api.setCityName(cityName)
        }
        EasyHttp.get(this).api(api)
                .request(object : HttpCallback<HttpListData<MerchantGoodVO>>(this) {

                    override fun onSucceed(result: HttpListData<MerchantGoodVO>) {
                        if (result.data.items == null || result.data.items.isEmpty()) {
                            adapter.setList(null)
                            adapter.setEmptyView(R.layout.layout_empty_view)
                        } else {
                            adapter.setList(result.data.items)
                        }

                    }

                    override fun onStart(call: Call?) {
                    }

                    override fun onEnd(call: Call?) {
                    }

                    // Errors are ignored and the list keeps its previous contents.
                    override fun onFail(e: Exception?) {
                    }
                })
    }
    override fun initView() {

        binding.refresh.setOnRefreshLoadMoreListener(this)

        binding.hotList.setLayoutManager(layoutManager)
        binding.hotList.setAdapter(adapter)
        // Only child-view clicks open the detail screen, passing the id of the item at that
        // adapter position.
        adapter.setOnItemChildClickListener { _, _, position ->
            startActivity(Intent(this, SeedlingDetailActivity::class.java).putExtra("id", (adapter.data[position] as MerchantGoodVO).id))
        }

        // Empty input only shows a toast; otherwise the search runs and the keyboard is hidden.
        binding.searchButton.setOnClickListener {
            if (binding.searchInput.text.toString().isEmpty()) {
                toast("请输入搜索内容")
            } else {
                searchSeedlings()
                hideKeyboard(binding.searchButton)
            }
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clearing the box goes back to the hot list by reloading page 1 directly. Non-empty
            // text does nothing until the search button is pressed.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    page = 1
                    loadSeedlings()
                }
            }
        })

        binding.backIcon.setOnClickListener { finish() }
        binding.locationText.setOnClickListener { showCityPicker() }
        binding.sellText.setOnClickListener { checkMerchantState() }

    }

    /**
     * Stores the state in AppState before navigating. Status 2 opens the sell screen, any other
     * status opens the status screen, and a null payload opens MerchantInActivity.
     */
    private fun handleMerchantState(vo: MerchantStateVO?) {
        if (vo != null) {
            AppState.merchantState = vo
            if (vo.merchantAuditStatus == 2) {
                startActivity(SellSeedlingActivity::class.java)
            } else {
                startActivity(MerchantStateActivity::class.java)
            }
        } else {
            startActivity(MerchantInActivity::class.java)
        }
    }
    /**
     * page is reset before the request so the callback takes the replace branch.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadSeedlings()
    }

    /**
     * Incremented before the request; onFail undoes the increment if the load fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadSeedlings()
    }

    /**
     * One-button notice dialog: confirm only dismisses it, while the onCancel path also finishes
     * this activity.
     */
    private fun showTipDialog(){
        TipDialog2(this).setTitle("温馨提示")
                .setOkText("知道了")
                .hideCancelButton()
                .setMessage("当前区域种苗信息搜集中，我们会竭力为您匹配最合适的。")
                .alignLeftHideImage()
                .setListener(object :TipDialog2.TipListener{
                    override fun onCancel(dialog: BaseDialog?) {
                        dialog!!.dismiss()
                        finish()
                    }

                    override fun onConfirm(dialog: BaseDialog?) {
                        dialog!!.dismiss()
                    }

                })
                .show()
    }

    /**
     * Opens the city picker with a fixed hot-city list; the first entry has an empty code and, in
     * onPick, maps to no city filter.
     */
    private fun showCityPicker() {

        val listString = mutableListOf<HotCity>()
        listString.add(HotCity("全国", "", ""))
        listString.add(HotCity("北京", "", "101010100"))
        listString.add(HotCity("潍坊", "", "101120601"))
        listString.add(HotCity("寿光", "", "101120603"))
        listString.add(HotCity("西安", "", "101110101"))

        // Sets a white status bar with dark font 400 ms after the picker is shown; onPick and
        // onCancel apply the same style again.
        postDelayed({
            ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init()
        }, 400)

        CityPicker.from(this)
                .setAnimationStyle(R.style.FloatWindowAnimation) //设置动画样式
                .enableAnimation(true)
                .setHotCities(listString)
            .setLocatedCity(null)
            .setOnPickListener(object : OnPickListener {

                override fun onPick(position: Int, city: City?) {
                    binding.locationText.text = city?.name
                    ImmersionBar.with(this@SearchPurchaseSeedlingActivity)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .init()
                    // Normalises the name: null becomes "", a trailing "市" is stripped, and "全国"
                    // becomes "" so that searchSeedlings drops the city filter. Example: "北京市"
                    // becomes "北京".
                    var outCity = city?.name.run { if (this == null) "" else this }
                    if (outCity.endsWith("市")){
                        outCity = outCity.removeSuffix("市")
                    }
                    if (outCity == "全国"){
                        outCity=""
                    }
                    searchSeedlings(cityName = outCity)
                }

                // Goes through startLocation rather than calling requestLocation directly, so the
                // permission annotation is attached to the call.
                override fun onLocate() {
                    startLocation()
                }
                override fun onCancel() {

                    ImmersionBar.with(this@SearchPurchaseSeedlingActivity)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .init()
                }

            }) .show()

    }
    /**
     * Requests one fresh location, with callbacks on the main looper, and reports the resulting
     * city to the picker through locateComplete.
     */
    private fun requestLocation() {
        // 同意定位隐私政策
        TencentLocationManager.setUserAgreePrivacy(true)

        val locationManager = TencentLocationManager.getInstance(this)

        val locationRequest = TencentLocationRequest.create()
        locationRequest.setRequestLevel(3)
        locationRequest.setInterval(5000)
        // 允许使用GPS
        locationRequest.setAllowGPS(true)
        locationRequest.setLocMode(10)
        locationRequest.setGpsFirst(false) // 是否优先等待GPS结果
        locationRequest.setGpsFirstTimeOut(5000) // GPS优先等待结果时间
        locationManager.requestSingleFreshLocation(locationRequest, object : TencentLocationListener {
            override fun onLocationChanged(p0: TencentLocation?, p1: Int, p2: String?) {

                Timber.d("onLocationChanged$p0-$p1-$p2")
                // Result handling runs on the UI thread; any exception is only logged, and the
                // picker then receives no result.
                runOnUiThread {
                    try {
                        // A code of 0 is handled as success. A non-null location is matched to a
                        // locationId by comparing its cityCode, parsed as an integer, with each
                        // entry's adcode.
                        if (p1 == 0) {
                            PopTip.show("定位成功......").iconSuccess()
                            if (p0 != null) {


                                // A non-numeric cityCode, or no matching adcode, falls back to the
                                // fixed id "101110113".
                                val localtionResult2 = LocatedCity(
                                        p0.city, p0.province, cities.find { p0.cityCode.toIntOrNull().let { c -> c != null && it.adcode?.toInt() == c } }?.locationId
                                        ?: "101110113")
                                CityPicker.from(this@SearchPurchaseSeedlingActivity).locateComplete(localtionResult2, 132)
                            }
                        } else {
                            // On any non-zero code, the map info stored in AppState is matched the
                            // same way instead; if it is null, nothing is reported to the picker.
                            val info = AppState.getMapInfo()
                            if (info != null) {


                                val localtionResult2 = LocatedCity(
                                        info.city, info.province, cities.find { it.adcode?.toInt() == info.adCode.toInt() }?.locationId
                                        ?: "101110113")
                                CityPicker.from(this@SearchPurchaseSeedlingActivity).locateComplete(localtionResult2, 132)
                            }
                        }
                    } catch (e: Exception) {
                        Timber.d("location ${e.message}")
                    }
                }

            }

            // A disabled or denied status shows an error tip; every status is logged.
            override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {
                if (p1 == TencentLocationListener.STATUS_DISABLED || p1 == TencentLocationListener.STATUS_DENIED) {
                    PopTip.show("定位失败,请打开定位,或者稍后再试..").iconError()
                }
                Timber.d("onStatusUpdate$p0-$p1-$p2")
            }

        }, Looper.getMainLooper())

    }

    /**
     * Entry point from onLocate; the annotations carry the coarse and fine location permissions
     * and the "location" log tag for this call.
     */
    @Permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    @Log("location")
    private fun startLocation() {
        requestLocation()
    }

}
