/*
 * Shows a paged two-column grid of seedling goods that can be filtered by search keyword, crop
 * type, city, a hot-sell flag and price order. Each filter control writes to a field (`id`,
 * `cityName`, `hotSellFlag`, `param`) and then reloads through `getList`, either directly or via
 * the refresh layout's auto-refresh. `getList` reads those fields and `page`, attaches only the
 * filters that differ from their defaults, and posts a `NewSeedlingListApi` request. The callback
 * replaces the adapter list on page 1 and appends on later pages. The city picker can ask for a
 * device location, whose result is passed back to the picker. A sell button checks merchant status
 * and opens one of three screens.
 */
package com.evbedor.app.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import com.evbedor.app.aop.Log
import com.evbedor.app.aop.Permissions
import app.adapter.BaseActivity
import app.citycode.CityCodeManager
import app.common.AppState
import app.common.dpToPx
import app.ui.binding.SearchFilterPurchaseSeedlingActivityBinding
import com.evbedor.app.http.api.CheckMerchantStateApi
import com.evbedor.app.http.api.CityTreeApi
import com.evbedor.app.http.api.CityTreeVO
import com.evbedor.app.http.api.CropTypeData
import com.evbedor.app.http.api.CropsTypeApi
import com.evbedor.app.http.api.GGCropTypeInfo
import com.evbedor.app.http.api.MerchantGoodVO
import com.evbedor.app.http.api.MerchantStateVO
import com.evbedor.app.http.api.NewSeedlingListApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpListData
import app.ui.adapter.MerchantGoodListAdapter
import app.ui.dialog.PickerDialog
import app.ui.dialog.TipDialogs
import app.ui.dialog.TypePickerDialog3
import app.ui.widget.GridSpacingItemDecoration
import com.evbedor.base.BaseDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity
import com.zaaach.citypicker.model.LocatedCity
import okhttp3.Call
import timber.log.Timber

/**
 * Registers itself as the refresh layout's listener, so pull-to-refresh and `autoRefresh()` land
 * in `onRefresh`, and scrolling to the end lands in `onLoadMore`.
 */
class SearchFilterPurchaseSeedlingActivity : BaseActivity(), OnRefreshLoadMoreListener {

    private val binding by viewBinding(SearchFilterPurchaseSeedlingActivityBinding::bind)
    private val adapter by lazy { MerchantGoodListAdapter() }
    /**
     * Two columns, matching the span count given to the spacing decoration in `initView`.
     */
    private val gridLayoutManager by lazy { GridLayoutManager(context, 2) }

    /**
     * Selected crop type id, where -1 means no type filter, so no type is sent with the list
     * request. It can be preset from the launching intent.
     */
    private var id: Int = -1
    private var typeName: String = ""
    /**
     * Either 0 or 1, and only 1 is added to the request.
     */
    private var hotSellFlag: Int = 0
    /**
     * An empty value means nationwide, and then no city parameter is sent.
     */
    private var cityName: String = ""
    /**
     * Read only by `sortByPrice` to choose ascending or descending order.
     */
    private var priceSort: Boolean = false
    private var isLoaded: Boolean = false
    /**
     * Read only in the log line written when a type is confirmed.
     */
    private var plantType: Int? = null
    private var cropTypes: List<CropTypeData>? = null

    /**
     * Built once on first access from a copy of `AppState.cropTypes`, with an entry of id -1 put
     * at index 0. Picker positions therefore map straight back to this list, and position 0 clears
     * the type filter.
     */
    private val cropTypeInfos by lazy {
        val list = AppState.cropTypes.toMutableList()
        list.add(0, GGCropTypeInfo(typeName = "全部", id = -1))
        list
    }
    /**
     * Cached type picker, reused by `showTypeDialog` until `getCropType` clears it.
     */
    private var typeDialog: BaseDialog? = null
    private var cityTrees: List<CityTreeVO>? = null
    private val cityCodes by lazy { CityCodeManager.getCityCodes() }
    /**
     * Price sort direction, empty for none, otherwise "asc" or "desc". It is sent together with a
     * fixed order-by column.
     */
    private var param = ""
    /**
     * One-based page number sent with every list request. `onLoadMore` advances it and a failed
     * load-more moves it back.
     */
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.search_filter_purchase_seedling_activity
    }

    override fun initView() {
        // When an id arrives with the intent, the type label shows the passed name and is
        // highlighted, so the first load is already filtered by that type.
        id = intent.getIntExtra("id", -1)
        if (id != -1) {
            typeName = intent.getStringExtra("name") ?: ""
            binding.tvType.setText(typeName)
            binding.tvType.setTextColor(resources.getColor(R.color.main_color))
        }
        binding.recHot.run {
            layoutManager = gridLayoutManager
            adapter = this@SearchFilterPurchaseSeedlingActivity.adapter
            // Spacing of 10dp converted to pixels, for the same two columns as the layout manager.
            addItemDecoration(GridSpacingItemDecoration(2, dpToPx(this@SearchFilterPurchaseSeedlingActivity, 10F), false))
        }
        // Opens the detail screen for the tapped good, passing its id.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, SeedlingDetailActivity::class.java)
            intent.putExtra("id", adapter.data[position].id)
            startActivity(intent)
        }
        // A keyword search resets type, city, hot-sell and price sort, and their labels, so the
        // keyword is matched across all goods. `autoRefresh()` then goes through `onRefresh`,
        // which starts again at page 1.
        binding.btnSearch.setOnClickListener {
            if (binding.etSearch.text.toString().isEmpty()) {
                toast("请输入搜索内容")
                return@setOnClickListener
            }
            id = -1
            frist = false
            cityName = ""
            param = ""
            hotSellFlag = 0
            binding.tvType.setText("全部")
            binding.tvType.setTextColor(resources.getColor(R.color.black))
            binding.tvArea.setText("全国")
            binding.tvPrice.setText("价格")
            binding.tvPrice.setTextColor(resources.getColor(R.color.black))
            binding.tvHot.setTextColor(resources.getColor(R.color.black))
            hideKeyboard(binding.btnSearch)
            binding.smart.autoRefresh()
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, st: Int, e: Int, b: Int) {}
            override fun onTextChanged(s: CharSequence?, st: Int, be: Int, e: Int) {}
            // Clearing the field reloads without a title filter, keeping the other filters and
            // starting again from the first page.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    page = 1
                    getList()
                }
            }
        })
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvSell.setOnClickListener {
            checkMerchantState()
        }
        binding.tvHot.setOnClickListener {
            // The flag toggles between 0 and 1, with red marking it as active, and the list is
            // reloaded from the first page.
            hotSellFlag = if (hotSellFlag == 1) {
                binding.tvHot.setTextColor(resources.getColor(R.color.black))
                0
            } else {
                binding.tvHot.setTextColor(resources.getColor(R.color.red))
                1
            }
            page = 1
            getList()
        }
        binding.tvArea.setOnClickListener {
            showCityPicker()
        }
        // Toggles the type state flag, then either fetches the crop types first or shows the
        // picker at once if they are already loaded.
        binding.tvType.setOnClickListener {
            frist = !frist
            typeInit()
        }
        binding.tvPrice.setOnClickListener {
            // Cycles the direction: empty gives "asc", "asc" gives "desc", and "desc" gives "asc"
            // again. There is no way back to unsorted except a keyword search.
            param = if (param.isEmpty() || param == "desc") "asc" else "desc"
            if (param == "asc") {
                binding.tvPrice.setTextColor(resources.getColor(R.color.red))
                binding.tvPrice.setText("价格 ↑")
            } else {
                binding.tvPrice.setTextColor(resources.getColor(R.color.main_color))
                binding.tvPrice.setText("价格 ↓")
            }
            page = 1
            getList()
        }
        binding.smart.setOnRefreshLoadMoreListener(this)
    }

    /**
     * The first load goes through `autoRefresh()`, so the refresh indicator shows and `onRefresh`
     * fetches page 1.
     */
    override fun initData() {
        binding.smart.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, and `onFail` steps it back so the next
        // load-more asks for the same page again.
        page++
        getList()
    }

    /**
     * Example: keyword "rose", hot-sell 1, empty city, id -1 and param "asc" send title,
     * hotSellFlag, direction "asc" and orderByColumn "sp.price_range", with no city and no type.
     */
    private fun getList() {
        val api = NewSeedlingListApi(page)
        val searchKeyWord = binding.etSearch.text.toString()
        if (searchKeyWord.isNotEmpty()) {
            api.setTitle(searchKeyWord)
        }
        if (hotSellFlag == 1) {
            api.setHotSellFlag(hotSellFlag)
        }
        if (cityName.isNotEmpty()) {
            api.setCityName(cityName)
        }
        if (id != -1) {
            api.setType(id)
        }
        if (param.isNotEmpty()) {
            api.setDirection(param)
            api.setOrderByColumn("sp.price_range")
        }
        EasyHttp.post(this).api(api).request(object : HttpCallback<HttpListData<MerchantGoodVO>>(this) {
            override fun onStart(call: Call?) {}
            override fun onSucceed(result: HttpListData<MerchantGoodVO>) {
                // Page 1 replaces the list. If it is already the last page, load-more is switched
                // off at once so the end of the list does not trigger another request.
                if (page == 1) {
                    binding.smart.finishRefresh()
                    if (result.data.isLastPage) {
                        binding.smart.finishLoadMoreWithNoMoreData()
                    }
                    // An empty or missing first page clears the list and shows the empty layout
                    // instead of keeping stale items.
                    if (result.data.items.isNullOrEmpty()) {
                        adapter.setList(null)
                        adapter.setEmptyView(R.layout.layout_empty_view)
                    } else {
                        adapter.setList(result.data.items)
                    }
                } else {
                    binding.smart.finishLoadMore()
                    if (result.data.isLastPage) {
                        binding.smart.finishLoadMoreWithNoMoreData()
                    }
                    // Later pages are appended, and their last-page flag stops further load-more
                    // calls.
                    adapter.addData(result.data.items)
                }
            }

            // The refresh is finished in every failure case. Only load-more failures roll back
            // `page` and report a failed load, and on page 1 the shown list is left unchanged.
            override fun onFail(e: Exception?) {
                binding.smart.finishRefresh()
                if (page > 1) {
                    page--
                    binding.smart.finishLoadMore(false)
                }
            }

            override fun onEnd(call: Call?) {}
        })
    }

    /**
     * Sorts the items already loaded, in place and locally, by `priceRange`: ascending when
     * `priceSort` is true, otherwise descending. Lists with fewer than two items are left alone.
     */
    private fun sortByPrice() {
        if (adapter.data.size > 1) {
            if (priceSort) {
                adapter.data.sortBy { it.priceRange }
                adapter.notifyDataSetChanged()
            } else {
                adapter.data.sortByDescending { it.priceRange }
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Crop types are fetched lazily, on the first tap of the type label or while none are known.
     */
    private fun typeInit() {
        if (cropTypes.isNullOrEmpty()) {
            getCropType()
        } else {
            showTypeDialog()
        }
    }

    private fun getCropType() {
        EasyHttp.post(this).api(CropsTypeApi()).request(object : HttpCallback<HttpData<List<CropTypeData>>>(this) {
            override fun onSucceed(result: HttpData<List<CropTypeData>>) {
                // Storing the new types and dropping the cached dialog makes `showTypeDialog`
                // rebuild it with this list. A null result leaves the picker with only the no-type
                // entry.
                cropTypes = result.data
                typeDialog = null
                showTypeDialog()
            }
        })
    }

    /**
     * Stores the city tree in `AppState` only when the response carries a non-null list, so a
     * missing result keeps whatever was stored before.
     */
    private fun getCityTree() {
        EasyHttp.post(this).api(CityTreeApi()).request(object : HttpCallback<HttpData<List<CityTreeVO>>>(this) {
            override fun onSucceed(result: HttpData<List<CityTreeVO>>) {
                val list = result.data
                if (list != null) {
                    AppState.cityTrees = list
                }
            }

            override fun onStart(call: Call?) {}
        })
    }

    private fun showTypeDialog() {
        val list = cropTypes.orEmpty().toMutableList()
        // A no-type entry with id -1 is put first, so confirming it clears the type filter in the
        // same way as the field's default.
        list.add(0, CropTypeData(null, -1, "全部"))
        // The dialog is built from the types known at that moment. Later calls only re-show it,
        // unless a fresh fetch of the types has cleared it.
        if (typeDialog == null) {
            typeDialog = TypePickerDialog3.Builder(this)
                .setThreeLevelEnabled(false)
                .setCropTypes(list)
                .setListener(object : TypePickerDialog3.Builder.Listener {
                    override fun onConfirm(
                        dialog: BaseDialog?,
                        id: Int,
                        name: String
                    ) {
                        dialog?.dismiss()
                        binding.tvType.setText(name)
                        // Needs the qualified name because the callback's own `id` parameter
                        // shadows the field.
                        this@SearchFilterPurchaseSeedlingActivity.id = id
                        // True exactly when the no-type entry was chosen. It picks the plain
                        // colour, and any real type gets the highlight colour.
                        frist = this@SearchFilterPurchaseSeedlingActivity.id == -1
                        if (!frist) {
                            binding.tvType.setTextColor(resources.getColor(R.color.main_color))
                        } else {
                            binding.tvType.setTextColor(resources.getColor(R.color.black))
                        }
                        // Reloads from page 1 through `onRefresh`.
                        binding.smart.autoRefresh()
                        Timber.d("plantType = $plantType, name = $name , id = $id")
                    }

                    override fun onCancel(dialog: BaseDialog?) {
                        dialog?.dismiss()
                    }
                })
                .create()
            typeDialog?.show()
        } else {
            // Only re-shows the cached dialog when it is not already on screen, so repeated taps
            // do not stack it.
            if (!typeDialog!!.isShowing) {
                typeDialog!!.show()
            }
        }
    }

    /**
     * Tracks whether the type filter is in its unselected state. Type label taps toggle it, a
     * keyword search sets it to false, and each confirmed pick sets it from the chosen id.
     */
    private var frist = true

    /**
     * Offers type names from `cropTypeInfos`. The confirmed position indexes the same list, so the
     * id and label always come from one entry.
     */
    private fun showCropTypeDialog() {
        PickerDialog.Builder(this)
            .setData(cropTypeInfos.map { it.typeName })
            .setListener(object : PickerDialog.Builder.PickerListener {
                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                }

                override fun onConfirm(dialog: BaseDialog?, name: String, position: Int) {
                    dialog!!.dismiss()
                    binding.tvType.setText(name)
                    id = cropTypeInfos[position].id
                    frist = id == -1
                    // Entry 0, id -1, gets the plain colour, and any other entry the highlight.
                    setFilterTextColor(frist, binding.tvType)
                    binding.smart.autoRefresh()
                }
            })
            .show()
    }

    /**
     * Hot cities are listed first. The first entry has empty codes and stands for the nationwide
     * choice that `onPick` turns into an empty city filter.
     */
    private fun showCityPicker() {
        val configIngs: MutableList<HotCity> = ArrayList()
        configIngs.add(HotCity("全国", "", ""))
        configIngs.add(HotCity("北京", "", "101010100"))
        configIngs.add(HotCity("潍坊", "", "101120601"))
        configIngs.add(HotCity("寿光", "", "101120603"))
        configIngs.add(HotCity("西安", "", "101110101"))
        // The status bar is switched to white with dark icons 400 ms after opening. `onPick` and
        // `onCancel` both restore the main colour with light icons.
        postDelayed({
            ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init()
        }, 400)
        CityPicker.from(this)
            .setAnimationStyle(R.style.FloatWindowAnimation)
            .enableAnimation(true)
            .setHotCities(configIngs)
            .setLocatedCity(null)
            .setOnPickListener(object : OnPickListener {
                override fun onPick(requestCode: Int, item: City?) {
                    binding.tvArea.text = item?.name
                    ImmersionBar.with(this@SearchFilterPurchaseSeedlingActivity).statusBarColor(R.color.main_color)
                        .statusBarDarkFont(false)
                        .init()
                    // A trailing suffix character is removed before the name is shown and used as
                    // the filter, and a null pick becomes an empty name.
                    var city = item?.name ?: ""
                    if (city.endsWith("市")) {
                        city = city.removeSuffix("市")
                    }
                    binding.tvArea.text = city
                    // Picking the nationwide entry clears the city filter instead of sending it as
                    // a city name.
                    cityName = if (city == "全国") "" else city
                    binding.smart.autoRefresh()
                }

                // Tapping the picker's locate option starts a single location request. Its result
                // comes back through `locateComplete`.
                override fun onLocate() {
                    startLocation()
                }

                override fun onCancel() {
                    ImmersionBar.with(this@SearchFilterPurchaseSeedlingActivity).statusBarColor(R.color.main_color)
                        .statusBarDarkFont(false)
                        .init()
                }
            }).show()
    }

    @Log(value = "location")
    @Permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    private fun startLocation() {
        TencentLocationManager.setUserAgreePrivacy(true)

        val locationListener: TencentLocationListener = object : TencentLocationListener {
            override fun onLocationChanged(
                location: TencentLocation?,
                p1: Int,
                p2: String?
            ) {
                Timber.d("onLocationChanged$location-$p1-$p2")
                // Runs on the UI thread inside a try block, so a parsing error while matching
                // codes is only logged and does not stop the picker.
                runOnUiThread {
                    try {
                        // A status of 0 is success. The city is matched by comparing the
                        // location's city code and each entry's adcode as integers, and a fixed
                        // locationId is used when nothing matches or either code is not numeric.
                        if (p1 == 0) {
                            PopTip.show("定位成功......").iconSuccess()
                            if (location != null) {
                                // 132: the picker shows the located city as found
                                CityPicker.from(this@SearchFilterPurchaseSeedlingActivity)
                                    .locateComplete(
                                        LocatedCity(
                                            location.city, location.province,
                                            (cityCodes.find { item ->
                                                item.adcode.let { code -> code != null && location.cityCode.toIntOrNull().let { c -> c != null && code.toIntOrNull() == c } }
                                            }?.locationId
                                                ?: "101110113")
                                        ), 132
                                    )
                            }
                        } else {
                            // On failure the last stored map location, if any, is offered instead.
                            // Here `toInt()` throws on a non-numeric code, which the catch below
                            // absorbs. With no stored location the picker gets no located city.
                            PopTip.show("定位失败,请打开定位,或者稍后再试..").iconError()
                            val locationInfo = AppState.mapInfo
                            if (locationInfo != null) {
                                CityPicker.from(this@SearchFilterPurchaseSeedlingActivity)
                                    .locateComplete(
                                        LocatedCity(
                                            locationInfo.city, locationInfo.province,
                                            (cityCodes.find { item ->
                                                item.adcode.let { code -> code != null && code.toInt() == locationInfo.adCode.toInt() }
                                            }?.locationId
                                                ?: "101110113")
                                        ), 132
                                    )
                            }
                        }
                    } catch (e: Exception) {
                        Timber.d("location ${e.message}")
                    }
                }
            }

            override fun onStatusUpdate(
                s: String?,
                i: Int,
                s1: String?
            ) {
                Timber.d("onStatusUpdate$s-$i-$s1")
            }
        }

        val locationManager = TencentLocationManager.getInstance(this)
        // Request level, location mode and GPS settings configure this single fresh request, and
        // GPS is allowed but not preferred, with a 5000 ms GPS timeout.
        val locationRequest = TencentLocationRequest.create()
        locationRequest.setRequestLevel(3)
        locationRequest.setInterval(5000L)
        locationRequest.setAllowGPS(true)
        locationRequest.setLocMode(10)
        locationRequest.setGpsFirst(false)
        locationRequest.setGpsFirstTimeOut(5000)
        locationManager.requestSingleFreshLocation(
            locationRequest,
            locationListener,
            Looper.getMainLooper()
        )
    }

    /**
     * Plain colour for the unfiltered state, highlight colour otherwise, as used by the type
     * picker.
     */
    private fun setFilterTextColor(isAll: Boolean, textView: TextView) {
        if (isAll) {
            textView.setTextColor(resources.getColor(R.color.black))
        } else {
            textView.setTextColor(resources.getColor(R.color.main_color))
        }
    }

    // 认证状态
    private fun checkMerchantState() {
        // A failed request does nothing, so the user stays on this screen with no message.
        EasyHttp.post(this).api(CheckMerchantStateApi()).request(object : HttpCallback<HttpData<MerchantStateVO>>(this) {
            override fun onStart(call: Call?) {}
            override fun onSucceed(result: HttpData<MerchantStateVO>) {
                routeMerchantState(result.data)
            }

            override fun onFail(e: Exception?) {}
            override fun onEnd(call: Call?) {}
        })
    }

    /**
     * The status is stored in `AppState` before navigating. A null result opens
     * `MerchantInActivity`. An audit status of 2 opens `SellSeedlingActivity`, and any other
     * status opens `MerchantStateActivity`.
     */
    private fun routeMerchantState(vo: MerchantStateVO?) {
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
     * Only the confirm button is shown, and it just dismisses. The cancel callback also closes
     * this screen.
     */
    private fun showTipDialog() {
        TipDialogs.TipDialog2(this)
            .setTitle("温馨提示")
            .setOkText("知道了")
            .hideCancelButton()
            .setMessage("当前区域种苗信息搜集中，我们会竭力为您匹配最合适的。")
            .alignLeftHideImage()
            .setListener(object : TipDialogs.TipDialog2.TipListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                }

                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    finish()
                }
            })
            .show()
    }
}
