/*
 * Drives the home screen: pull-to-refresh reloads the signed-in user's summary, resolves the city
 * (by IP lookup or a single device fix) and then loads the market prices, push bindings,
 * weather-pole readings and current weather for that city. Video-category tabs from a dictionary
 * request choose which category's first video is shown in the player, and MQTT weather messages
 * replace the pole readings as they arrive. weatherPoleLocation is written by the pole request and
 * read by the display methods, and selectedDictIndex is shared by tab setup, tab clicks and the
 * "more" link. Several request callbacks each call binding.smart.finishRefresh, so the first of
 * them to finish ends the spinner.
 */
package app.ui.mine
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity
import com.zaaach.citypicker.model.LocatedCity
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.VodControlView

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.huawei.hms.ml.scan.HmsScan
import com.evbedor.app.R
import com.evbedor.app.aop.Log
import com.evbedor.app.aop.Permissions
import app.citycode.CityCodeManager.getCityCodes
import app.adapter.BaseFragment
import app.ui.binding.FirstFragmentBinding
import com.evbedor.app.http.api.BannerInfo
import com.evbedor.app.http.api.ClientIdBindCityApi
import com.evbedor.app.http.api.ClientIdCityCodeBindApi
import com.evbedor.app.http.api.DictInfo
import com.evbedor.app.http.api.FindVideo
import com.evbedor.app.http.api.GetLocalWeatherPoleApi
import com.evbedor.app.http.api.HeFengData
import com.evbedor.app.http.api.HeFengWeatherApi
import com.evbedor.app.http.api.IPAddressApi
import com.evbedor.app.http.api.IndexAllApi
import com.evbedor.app.http.api.IndexAllInfo
import com.evbedor.app.http.api.KFInfo
import com.evbedor.app.http.api.MarketDetailInfo
import com.evbedor.app.http.api.MessageDoReadApi
import com.evbedor.app.http.api.OnlineKfApi
import com.evbedor.app.http.api.QQMapInfo
import com.evbedor.app.http.api.SaveQRCodeApi
import com.evbedor.app.http.api.SearchMarketPriceApi
import com.evbedor.app.http.api.SystemDictApi
import com.evbedor.app.http.api.VideoInfo
import com.evbedor.app.http.api.getMarketList
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpListData
import com.evbedor.app.http.model.HttpMarketCargoTypeData
import app.image.GlideHelper
import com.evbedor.app.mqtt.DeviceManager
import com.evbedor.app.mqtt.MqttManager
import com.evbedor.app.push.TencentManager
import com.evbedor.app.ui.activity.AskJSZDActivity
import com.evbedor.app.ui.activity.BigMessageActivity
import com.evbedor.app.ui.activity.BrowserActivity
import com.evbedor.app.ui.activity.HelpSellActivity
import com.evbedor.app.ui.activity.HomeActivity
import com.evbedor.app.ui.activity.MarketInfoActivity
import com.evbedor.app.ui.activity.PesticideQueryActivity
import com.evbedor.app.ui.activity.PurchaseSeedlingActivity
import com.evbedor.app.ui.activity.ScanQRActivity
import com.evbedor.app.ui.activity.SearchResultActivity
import com.evbedor.app.ui.activity.UserBindCameraActivity
import com.evbedor.app.ui.activity.UserBindDeviceActivity
import com.evbedor.app.ui.activity.VideoListActivity
import com.evbedor.app.ui.activity.WarningListActivity
import com.evbedor.app.ui.adapter.MarketBannerAdapter
import app.ui.adapter.VideoTabAdapter
import app.ui.dialog.LocationDialogs
import app.ui.dialog.NoGreenHouseDialog
import com.evbedor.app.ui.activity.AddGreenHouseInfoActivity
import app.common.AppConfig
import app.common.PermissionCallback
import app.common.SpaceItemDecoration
import app.common.dpToPx as dp2px
import com.evbedor.app.util.getFileBaseUrl
import com.evbedor.app.util.getGuestClientId
import com.evbedor.app.util.getLoginClientId
import app.common.hide as gone
import app.common.isSameDay as isToday
import app.common.show as visible
import app.ui.widget.GridSpacingItemDecoration
import com.evbedor.base.BaseDialog
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.qcloud.tim.tuiofflinepush.utils.BrandUtil
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.Call
import timber.log.Timber
import xyz.doikki.videocontroller.component.PrepareView
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.citycode.CityCodeManager
import app.ui.adapter.DictTabAdapter
import app.ui.adapter.WeatherDetailAdapter
import com.evbedor.app.http.api.getOrderMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementing OnRefreshListener lets binding.smart call onRefresh both for a user pull and for
 * each autoRefresh call made in initData and onResume.
 */
class HomeFragment2 : BaseFragment<HomeActivity>(), OnRefreshListener {

    /**
     * Index into dictTabAdapter.data of the highlighted category; it starts at 0, so the first tab
     * is selected on load, and setDictTabs, onDictTabClick and openVideoList all index the tab
     * list with it directly.
     */
    private var selectedDictIndex = 0

    /**
     * Binds first_fragment's views to the fragment's view, so binding is usable only while that
     * view exists.
     */
    private val binding by viewBinding(FirstFragmentBinding::bind)

    private val weatherAdapter: WeatherDetailAdapter by lazy { WeatherDetailAdapter() }

    /**
     * Three columns per row for the weather-reading grid in recWeather.
     */
    private val weatherGridLayoutManager by lazy { GridLayoutManager(context, 3) }

    /**
     * Shown by requestLocationPermission's interceptor while the system permission prompt is up,
     * and dismissed in both result branches.
     */
    private val loadingDialog: BaseDialog by lazy { LocationDialogs.LocationDialog(attachActivity).create() }

    private val dictTabAdapter: VideoTabAdapter by lazy { VideoTabAdapter() }

    /**
     * Four columns, matching the span count passed to GridSpacingItemDecoration in setupDictTabs.
     */
    private val dictTabGridLayoutManager by lazy { GridLayoutManager(attachActivity, 4) }

    /**
     * Replaced by the items of each non-empty first page returned by loadVideos.
     */
    private var videoList: MutableList<VideoInfo> = ArrayList()

    private val cityList: List<CityCodeManager.CityCode> by lazy {
        // Loaded on first access; applyQQMapInfo and handleLocation search it to turn an
        // administrative code into a Location_ID for the weather and binding calls.
        getCityCodes()
    }

    /**
     * Empty until a pole reply carries a "weatherPoleLocation" entry; showWeatherNow shows the
     * no-pole label only while it is still empty, and showWeatherData and MarketInfoUiUpdateTask
     * write it back into tvAddress.
     */
    private var weatherPoleLocation: String = ""

    override fun getLayoutId(): Int {
        return R.layout.first_fragment
    }

    /**
     * Tabs are requested first, then autoRefresh runs onRefresh; after that, every true value
     * posted to AppConfig's refresh flag triggers one more full refresh, and false values are
     * ignored.
     */
    override fun initData() {
        setupDictTabs()
        binding.smart.autoRefresh()
        AppConfig.getRefreshData().observe(this) {
            if (it) {
                binding.smart.autoRefresh()
            }
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun initView() {
        // Each click helper takes the fragment as a parameter, so they read the same state the
        // fragment's own methods use.
        binding.etSearch.setOnClickListener { openSearchResult(this) }
        binding.ll1.setOnClickListener { onHelpSellClick(this) }
        binding.ll2.setOnClickListener { onPesticideClick(this) }
        binding.ll3.setOnClickListener { onPurchaseClick(this) }
        binding.ll4.setOnClickListener { onAskClick(this) }
        binding.llInfo.setOnClickListener { onMarketClick(this) }
        binding.llWarning.setOnClickListener { onWarningClick(this) }
        binding.llZd.setOnClickListener { onSubmitClick(this) }
        binding.recWeather.layoutManager = weatherGridLayoutManager
        // dp_8 is read in pixels and truncated to an Int for the grid spacing.
        val space = (resources.getDimension(R.dimen.dp_8)).toInt()
        binding.recWeather.addItemDecoration(SpaceItemDecoration(space))
        binding.recWeather.adapter = weatherAdapter
        binding.ivWarning.setOnClickListener { onBigMessageClick(this) }
        binding.ivScan.setOnClickListener { onScanClick(this) }
        // Only the "device/weather/get" topic is handled; its payload must be a flat JSON object
        // of string to string. A decode error is caught and logged, so a malformed message leaves
        // the current readings on screen and the observer keeps running.
        MqttManager.getInstance(requireActivity().application).viewModel.topicMessage
            .observe(this) {
                try {
                    if (it.topic == "device/weather/get") {
                        val info = Json.decodeFromString<Map<String, String>>(it.message)
                        Timber.d("info123456 topic $info")
                        showWeatherData(info)
                    }
                } catch (e: java.lang.Exception) {
                    Timber.d("first WEATHER_POLE  $e")
                }
            }
        binding.llLocation.setOnClickListener { onHelpClick(this) }
        binding.smart.setOnRefreshListener(this)
    }

    /**
     * The update waits in withResumed until the fragment is resumed, so a message that arrives in
     * the background is applied on return, and the pole label shown beside the readings is
     * restored.
     */
    private fun showWeatherData(list: Map<String, String>) {
        lifecycleScope.launch {
            withResumed {
                binding.tvAddress.text = weatherPoleLocation
                binding.ivTqqq.setImageResource(R.drawable.ic_location_w)

                // only these readings are shown in the list
                val includes = listOf(
                    "Temperature",
                    "Humidity",
                    "Illuminance",
                    "WindSpeed",
                    "WindScale",
                    "WDIR00",
                    "WDIR01",
                    "Rainfall00",
                    "Rainfall02",
                    "Rainfall03",
                    "Rainfall04",
                    "Rainfall05",
                    "RainOrSnow",
                    "CO2"
                )

                // Keeps only the keys in includes, then orders by value length, longest first,
                // because compareValues receives the second pair before the first. For example,
                // Temperature "23.5" (4 characters) precedes WindScale "3" (1); entries of equal
                // length keep the map's order because sortedWith is stable.
                val tList = list.toList()
                    .filter { it.first in includes }.sortedWith { it1, it2 ->
                        compareValues(it2.second?.length, it1.second?.length)
                    }
                weatherAdapter.setList(tList)
            }
        }
    }

    /**
     * The local cityList shadows the fragment's cityCode table and holds only the five hot cities
     * offered at the top of the picker.
     */
    private fun showCityChooser() {

        val cityList: MutableList<HotCity> = ArrayList()
        val huizhouCity = HotCity("北京", "", "101010100")
        cityList.add(huizhouCity)
        val shenzhenCity = HotCity("潍坊", "", "101020100")
        cityList.add(shenzhenCity)
        val taipeiCity = HotCity("临汾", "", "101280101")
        cityList.add(taipeiCity)
        val yilanCity = HotCity("西安", "", "101280601")
        cityList.add(yilanCity)
        val tainanCity = HotCity("郑州", "", "101210101")
        cityList.add(tainanCity)

        // After 400 ms the status bar is switched to a white background with dark icons to match
        // the picker; onPick and onCancel switch it back to main_color with light icons.
        this.postDelayed({
            // 同步沉浸式状态栏
            ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init()
        }, 400)

        // setLocatedCity(null) opens the picker with no located city; onLocate fills it in later
        // through locateComplete.
        CityPicker.from(this)
            .setAnimationStyle(R.style.FloatWindowAnimation)
            .enableAnimation(true)
            .setHotCities(cityList)
            .setLocatedCity(null)
            .setOnPickListener(object : OnPickListener {
                // Picking a city changes only the location label; the market, weather and binding
                // requests are not run again. A null City leaves the label empty.
                override fun onPick(position: Int, data: City?) {
                    binding.tvLocation.text = data?.name
                    ImmersionBar.with(this@HomeFragment2)
                        .statusBarColor(R.color.main_color)
                        .statusBarDarkFont(false)
                        .init()
                }

                // When AppConfig records location as granted, a fresh fix is requested and
                // handleLocation reports it to the picker. Otherwise the last stored location info
                // is reported, and when none is stored the picker gets no located city.
                override fun onLocate() {
                    if (AppConfig.isLocationGranted()) {
                        startLocation()
                    } else {
                        AppConfig.getLocationInfo()?.let { info ->
                            CityPicker.from(this@HomeFragment2)
                                .locateComplete(LocatedCity(info.city, info.province, ""), 132)
                        }
                    }
                }

                override fun onCancel() {
                    ImmersionBar.with(this@HomeFragment2)
                        .statusBarColor(R.color.main_color)
                        .statusBarDarkFont(false)
                        .init()
                }
            })
            .show()
    }

    private fun checkLocationPermission() {
        // Location starts only when XXPermissions reports both the coarse and the fine permission
        // granted.
        if (XXPermissions.isGranted(
                attachActivity,
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        ) {
            startLocation()
        } else {
            // The explanation dialog appears at most until the user presses one of its buttons,
            // because both set the tip-shown flag; without that flag it would reappear on every
            // refresh, since onRefresh calls this method each time.
            if (!AppConfig.isLocationTipShown()) {
                val dialog = LocationDialogs.LocationDialog(attachActivity)
                    .setListener(object : LocationDialogs.LocationDialog.OnDialogClickListener {
                        override fun onCancel(dialog: BaseDialog?) {
                            AppConfig.setLocationTipShown(true)
                            dialog?.dismiss()
                        }

                        // The permission request starts before the flag is stored and the dialog
                        // is dismissed.
                        override fun onConfirm(dialog: BaseDialog?) {
                            requestLocationPermission()
                            AppConfig.setLocationTipShown(true)
                            dialog?.dismiss()
                        }
                    })
                dialog.show()
            }
        }
    }

    /**
     * city is normally a Location_ID from the city table; an empty string is replaced by a fixed
     * coordinate pair. On success the "icon", "temp" and "text" entries of result.now go to
     * showWeatherNow, with missing icon or text passed as empty strings.
     */
    private fun loadHeFengWeather(city: String) {
        EasyHttp.get(this).api(
            HeFengWeatherApi(city.ifEmpty { "108.905256,34.200407" })
        ).request(object : HttpCallback<HeFengData>(this) {
            override fun onSucceed(result: HeFengData) {
                lifecycleScope.launch {
                    showWeatherNow(
                        result.now["icon"] ?: "",
                        "${result.now["temp"]}°",
                        result.now["text"] ?: "",
                        result.updateTime
                    )
                }
            }
        })
    }

    private fun loadMarketByProvince(province: String) {
        val marketList = getMarketList()
        val marketTab = marketList.find { it.provinceName == province }
        // Builds the price query for three fixed produce names over the recent-7-day cycle,
        // filling in the matched market's provinceCode and marketId. When no market entry has
        // exactly the given provinceName, a fixed province and market query is used instead.
        val path = marketTab?.let {
            "name=胡萝卜,大白菜,西红柿&cycle=近7日&provinceCode=%s&marketId=%s&order=ASC".format(
                it.provinceCode,
                it.marketId
            )
        } ?: "name=胡萝卜,大白菜,西红柿&cycle=近7日&provinceCode=110000&marketId=76E4F160BFCF936CE040A8C020017257&order=ASC"

        Timber.d("path = $path , province  = $province  marketTab = $marketTab")

        // A successful reply ends the refresh spinner before the price banner is built.
        EasyHttp.post(this).api(
            SearchMarketPriceApi(path)
        ).request(object : HttpCallback<HttpMarketCargoTypeData<MarketDetailInfo>>(this) {
            override fun onSucceed(result: HttpMarketCargoTypeData<MarketDetailInfo>) {
                binding.smart.finishRefresh()

                lifecycleScope.launch {
                    showMarketInfoList(result.data)
                }
            }

            // The empty onStart replaces the base callback's start handling for this request.
            override fun onStart(call: Call?) {
            }

        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        Timber.d("isLogin =  ${AppConfig.isLogin()}")
        // Only a signed-in user gets the summary request, which ends the spinner itself on
        // success; guests end it at once. The IP lookup and the permission check run on every
        // refresh, for guests too.
        if (AppConfig.isLogin()) {
            loadIndexData()
        } else {
            binding.smart.finishRefresh()
        }
        loadIpAddress()
        checkLocationPermission()
    }

    /**
     * Clicking a banner also saves the current time as the market read time and hides the market
     * unread dot, so showIndexInfo keeps that dot hidden for the rest of the day.
     */
    private fun onBannerItem(fragment: HomeFragment2) {
        AppConfig.setMarketReadTime(System.currentTimeMillis())
        gone(fragment.binding.iv2Unread)
        val intent = Intent(fragment.attachContext, MarketInfoActivity::class.java)
        intent.putExtra(
            "path",
            "name=大白菜&cycle=近7日&provinceCode=110000&marketId=76E4F160BFCF936CE040A8C020017257&order=ASC"
        )
        fragment.startActivity(intent)
    }

    private fun openSearchResult(fragment: HomeFragment2) {
        fragment.startActivity(SearchResultActivity::class.java)
    }

    /**
     * Signed-in users need a non-empty greenhouse list, which showIndexInfo stores from the
     * summary; with none they get the add-greenhouse prompt. Opening the screen hides the dot and
     * records the ask read time.
     */
    private fun onSubmitClick(fragment: HomeFragment2) {
        if (AppConfig.isLogin()) {
            if (AppConfig.getGreenhouseList().isNullOrEmpty()) {
                fragment.showNoGreenhouseTip()
            } else {
                gone(fragment.binding.iv3Unread)
                fragment.startActivity(AskJSZDActivity::class.java)
                AppConfig.setAskReadTime(System.currentTimeMillis())
            }
        } else {
            fragment.startLogin()
        }
    }

    private fun onPurchaseClick(fragment: HomeFragment2) {
        if (AppConfig.isLogin()) {
            fragment.startActivity(PurchaseSeedlingActivity::class.java)
        } else {
            fragment.startLogin()
        }
    }

    private fun onScanClick(fragment: HomeFragment2) {
        if (AppConfig.isLogin()) {
            fragment.startScan()
        } else {
            fragment.startLogin()
        }
    }

    /**
     * The annotations pass this call, with the camera permission, to the app's aop package. The
     * body opens the scanner and reads the HmsScan it returns under "ScanResult".
     */
    @Log("camera")
    @Permissions("android.permission.CAMERA")
    private fun startScan() {
        startActivityForResult(ScanQRActivity::class.java) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                // From API 33 the typed getParcelableExtra overload is used; older releases use
                // the untyped one.
                val hmsScan = if (Build.VERSION.SDK_INT >= 33) {
                    data.getParcelableExtra("ScanResult", HmsScan::class.java)
                } else {
                    data.getParcelableExtra<HmsScan>("ScanResult")!!
                }
                Timber.d("scan=${hmsScan?.originalValue}")
                // A missing or empty scan value shows an error toast and leaves the result
                // handler.
                if (hmsScan?.originalValue.isNullOrEmpty()) {
                    toast("二维码错误")
                    return@startActivityForResult
                }
                // The prefix picks the binding screen, and the whole scanned value is passed as
                // "deviceSN": "device-01" opens UserBindDeviceActivity with "device-01",
                // "camera-01" opens UserBindCameraActivity, and any other value shows the error
                // toast.
                hmsScan?.originalValue?.let {
                    if (it.startsWith("device")) {
                        val intent = Intent(attachContext, UserBindDeviceActivity::class.java)
                        intent.putExtra("deviceSN", hmsScan.originalValue)
                        startActivity(intent)
                    } else if (it.startsWith("camera")) {
                        val intent = Intent(attachContext, UserBindCameraActivity::class.java)
                        intent.putExtra("deviceSN", hmsScan.originalValue)
                        startActivity(intent)
                    } else {
                        toast("二维码错误")
                    }
                }
            }
        }
    }

    /**
     * Same path and read-time handling as onBannerItem, but only for signed-in users; guests are
     * sent to login.
     */
    private fun onMarketClick(fragment: HomeFragment2) {
        if (AppConfig.isLogin()) {
            AppConfig.setMarketReadTime(System.currentTimeMillis())
            gone(fragment.binding.iv2Unread)
            val intent = Intent(fragment.attachContext, MarketInfoActivity::class.java)
            intent.putExtra(
                "path",
                "name=大白菜&cycle=近7日&provinceCode=110000&marketId=76E4F160BFCF936CE040A8C020017257&order=ASC"
            )
            fragment.startActivity(intent)
        } else {
            fragment.startLogin()
        }
    }

    private fun onBigMessageClick(fragment: HomeFragment2) {
        if (AppConfig.isLogin()) {
            fragment.navigateTo(BigMessageActivity::class.java)
        } else {
            fragment.startLogin()
        }
    }

    private fun onAskClick(fragment: HomeFragment2) {
        if (AppConfig.isLogin()) {
            fragment.openCustomerService()
        } else {
            fragment.startLogin()
        }
    }

    private fun onPesticideClick(fragment: HomeFragment2) {
        fragment.startActivity(PesticideQueryActivity::class.java)
    }

    /**
     * Guests get no action here. A signed-in user opens the warning list; when llWarning's tag
     * holds an Int message id, markMessageRead is sent with it first. A tag of any other type
     * makes the cast throw, and the empty catch drops the click.
     */
    private fun onWarningClick(fragment: HomeFragment2) {
        if (AppConfig.isLogin()) {
            try {
                val tag = fragment.binding.llWarning.tag as Int?
                if (tag != null) {
                    fragment.markMessageRead(tag)
                    fragment.startActivity(WarningListActivity::class.java)
                } else {
                    fragment.startActivity(WarningListActivity::class.java)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun onHelpSellClick(fragment: HomeFragment2) {
        if (AppConfig.isLogin()) {
            fragment.startActivity(HelpSellActivity::class.java)
        } else {
            fragment.startLogin()
        }
    }

    private fun onHelpClick(fragment: HomeFragment2) {
        fragment.showCityChooser()
    }

    /**
     * Requests page 1 of the given category. onEnd ends the spinner whether the request succeeds
     * or fails, an empty page leaves the player as it was, and the empty onFail replaces the base
     * failure handling.
     */
    private fun loadVideos(cateCode: String) {
        EasyHttp.get(this).api(
            FindVideo(1, cateCode)
        ).request(object : HttpCallback<HttpListData<VideoInfo>>(this) {
            override fun onEnd(call: Call?) {
                binding.smart.finishRefresh()
            }

            override fun onSucceed(result: HttpListData<VideoInfo>) {
                if (result.data.items.isNotEmpty()) {
                    videoList = result.data.items
                    val videoInfo = result.data.items[0]
                    playVideo(videoInfo, cateCode)
                }
            }

            override fun onStart(call: Call?) {
            }

            override fun onFail(e: Exception?) {
            }
        })
    }

    /**
     * Encoding the whole path escapes every special character, including '/'. The '/' separators
     * are then restored so the path segments survive. For example, "video/a b.mp4" encodes to
     * "video%2Fa+b.mp4" and is sent as "video/a%20b.mp4".
     */
    private fun playVideo(videoInfo: VideoInfo?, index: String) {
        if (videoInfo != null) {
            val encoded = URLEncoder.encode(
                videoInfo.url, StandardCharsets.UTF_8.toString()
            )
            val path = encoded.replace("%2F", "/").replace("+", "%20")
            binding.videoCamera.setUrl(getFileBaseUrl() + path)
            // Each call builds a new controller: a PrepareView that starts playback when tapped,
            // showing the cover image with 24 px rounded corners and bg_1_video as both
            // placeholder and error image, a VodControlView with its bottom progress bar hidden,
            // and the default components titled with the video name.
            val controller = StandardVideoController(attachActivity!!.context)
            val completeView = PrepareView(attachActivity!!.context)
            completeView.setClickStart()
            val thumb = completeView.findViewById<ImageView>(R.id.thumb)
            GlideHelper.withSupportFragment(this).load(getFileBaseUrl() + videoInfo.coverImg)
                .error(R.drawable.bg_1_video)
                .placeholder(R.drawable.bg_1_video)
                .transform(RoundedCorners(24))
                .into(thumb)
            val errorView = VodControlView(attachActivity!!.context)
            errorView.showBottomProgress(false)
            controller.addControlComponent(errorView)
            controller.addControlComponent(completeView)
            controller.addDefaultControlComponent(videoInfo.videoName, false)
            binding.videoCamera.setVideoController(controller)
        }

        // Installed only here, after a video has come back, so openVideoList always finds a filled
        // tab list.
        binding.llMore.setOnClickListener {
            openVideoList(this)
        }
    }

    private fun openVideoList(fragment: HomeFragment2) {
        // The "type" and "name" extras come from the tab currently selected, so the list screen
        // opens on the same category the player shows.
        val dictInfo = fragment.dictTabAdapter.data[fragment.selectedDictIndex]
        val intent = Intent(fragment.attachActivity, VideoListActivity::class.java)
        intent.putExtra("type", dictInfo.labelValue)
        intent.putExtra("name", dictInfo.labelName)
        fragment.startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
        // Pausing here stops playback while the home screen is hidden.
        binding.videoCamera.pause()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared right after the refresh starts, so each request for a refresh set
        // elsewhere causes one reload.
        if (AppConfig.isNeedRefresh()) {
            binding.smart.autoRefresh()
            AppConfig.setNeedRefresh(false)
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        // Inverts the base class's status-bar setting for this screen.
        return !super.isStatusBarEnabled()
    }

    /**
     * Marks one message read on the server; only success changes the UI, hiding the iv1Unread dot,
     * and start, end and failure are all ignored.
     */
    private fun markMessageRead(msgId: Int) {
        EasyHttp.put(this).api(MessageDoReadApi(msgId)).request(object : HttpCallback<HttpData<Void>>(this) {
            override fun onSucceed(result: HttpData<Void>) {
                gone(binding.iv1Unread)
            }

            override fun onStart(call: Call?) {
            }

            override fun onEnd(call: Call?) {
            }

            override fun onFail(e: Exception?) {
            }
        })
    }

    private fun loadIndexData() {
        // Without stored user info an error toast is shown and no request is made, so the refresh
        // spinner is not ended here.
        if (AppConfig.getUserInfo() == null) {
            toast("用户信息异常,请联系客服")
            return
        }

        val params = HashMap<String, Any>()

        // Users with a role whose roleKey is "parkFarmer" are sent with refType 3 and their deptId
        // as refId; everyone else gets refType 1 and their userId. A parkFarmer with id 7 in dept
        // 12 sends userId 7, refType 3, refId 12.
        val refType = when {
            AppConfig.getUserInfo()?.roles?.any { it.roleKey == "parkFarmer" } == true -> 3
            else -> 1
        }

        val refId = when {
            AppConfig.getUserInfo()?.roles?.any { it.roleKey == "parkFarmer" } == true -> {
                // A missing deptId or userId becomes -1 instead of stopping the request.
                AppConfig.getUserInfo()?.deptId?.toInt() ?: -1
            }

            else -> {
                AppConfig.getUserInfo()?.userId ?: -1
            }
        }

        params["userId"] = AppConfig.getUserInfo()?.userId!!
        params["refType"] = refType
        params["refId"] = refId

        EasyHttp.post(this).api(IndexAllApi()).body(JsonBody(params))
            .request(object : HttpCallback<HttpData<IndexAllInfo>>(this) {

                override fun onSucceed(result: HttpData<IndexAllInfo>) {
                    // The spinner is ended only on success; the empty onFail, onStart and onEnd
                    // replace the base handling.
                    binding.smart.finishRefresh()
                    Timber.d("first = 加载网络")
                    showIndexInfo(result.data)
                }

                override fun onFail(e: Exception?) {
                }

                override fun onEnd(p0: Call?) {
                }

                override fun onStart(p0: Call?) {
                }
            })
    }

    /**
     * Handles the IP lookup result; a null info changes nothing. Otherwise the info is stored for
     * later fallbacks, the label and province are set, and the chain runs in order: market prices,
     * city-code binding, client-id binding, pole readings and current weather.
     */
    private fun applyQQMapInfo(info: QQMapInfo?) {
        info?.let { its ->
            AppConfig.setLocationInfo(info)
            binding.tvLocation.text = its.city
            // Administrative codes are compared as integers, so "0123" and "123" match. Entries
            // with a null Adcode are skipped, and when nothing matches a fixed Location_ID is
            // used.
            val cityCode = cityList.find {
                if (it.Adcode != null) {
                    it.Adcode?.toInt() == its.adCode.toInt()
                } else
                    false
            }?.Location_ID ?: "101110113"
            // Coordinates are sent as "longitude,latitude".
            val location = "${its.lng},${its.lat}"
            AppConfig.setProvince(its.province)
            loadMarketByProvince(its.province)
            bindCityCode(cityCode)
            this.bindClientId()
            loadLocalWeatherPole(cityCode, location)
            loadHeFengWeather(cityCode)
        }
    }

    private fun showIndexInfo(info: IndexAllInfo?) {
        if (info != null) {
            // A positive warning count loads ic_warrr_111 through Glide; zero or less sets the
            // plain ic_warrrr_11 icon.
            AppConfig.getWarningCount().observe(this) {
                if (it > 0) {
                    GlideHelper
                        .withSupportFragment(this)
                        .load(R.drawable.ic_warrr_111).into(binding.ivWarning)
                } else {
                    binding.ivWarning.setImageResource(R.drawable.ic_warrrr_11)
                }
            }

            // The market dot is hidden when the saved read time falls on the same day as now, and
            // shown otherwise.
            if (isToday(AppConfig.getMarketReadTime())) {
                gone(binding.iv2Unread)
            } else {
                visible(binding.iv2Unread)
            }

            // A non-empty device list posts true to the has-device flag and registers each device
            // with DeviceManager, passing 0 when onlineState is missing.
            if (!info.deviceList.isNullOrEmpty()) {
                AppConfig.getHasDeviceData().postValue(true)
                info.deviceList?.forEach { online ->
                    DeviceManager.addDevice(online.deviceNo, online.onlineState ?: 0, online.version)
                }
            }

            // Stored even when null or empty; onSubmitClick reads it to decide whether to prompt
            // for a greenhouse.
            AppConfig.setGreenhouseList(info.greenhouseSelectList)
            val invitionMsgList = info.invitionMsgList
            if (!invitionMsgList.isNullOrEmpty()) {
                invitionMsgList.any { msg -> msg.status == 0 }
            }
        }
    }

    private fun loadLocalWeatherPole(cityCode: String, location: String) {

        // Signed-in requests carry the userId and the login client id; guest requests carry only
        // the guest client id.
        val api = GetLocalWeatherPoleApi(location).apply {
            if (AppConfig.isLogin()) {
                // 登陆状况下使用userId, clientId
                this.setUserId(AppConfig.getUserInfo()!!.userId)
                this.setClientId(getLoginClientId())
            } else {
                this.setClientId(getGuestClientId())
            }
        }

        EasyHttp.get(this).api(api).request(object : HttpCallback<HttpData<Map<String, String>>>(this) {
            override fun onSucceed(info: HttpData<Map<String, String>>) {
                // The spinner ends on any successful reply, before the data is checked, so an
                // empty reply leaves the list unchanged.
                binding.smart.finishRefresh()
                Timber.d("info ======= ${info.data}")

                if (info.data != null) {

                    // The pole label and icon change only when the reply names a pole; otherwise
                    // the earlier value is kept, and showWeatherNow can then show the no-pole
                    // state.
                    if (info.data?.containsKey("weatherPoleLocation") == true) {
                        weatherPoleLocation = info.data?.get("weatherPoleLocation") ?: ""
                        binding.tvAddress.text = info.data?.get("weatherPoleLocation")
                        binding.ivTqqq.setImageResource(R.drawable.ic_location_w)
                    }
                    // only these readings are shown in the list
                    val includes = listOf(
                        "Temperature",
                        "Humidity",
                        "Illuminance",
                        "WindSpeed",
                        "WindScale",
                        "WDIR00",
                        "WDIR01",
                        "Rainfall00",
                        "Rainfall02",
                        "Rainfall03",
                        "Rainfall04",
                        "Rainfall05",
                        "RainOrSnow",
                        "CO2"
                    )
                    // Same filter and longest-value-first order as showWeatherData, so readings
                    // from this request and from MQTT messages appear in the same layout.
                    val tList = info.data?.toList()
                        ?.filter { it.first in includes }?.sortedWith { it1, it2 ->
                            compareValues(it2.second?.length, it1.second?.length)
                        }
                    weatherAdapter.setList(tList)

                }
            }
        })
    }

    private fun loadIpAddress() {
        // The success path goes through applyQQMapInfo, which does nothing for null data. On
        // failure the error message is toasted and the spinner ended.
        EasyHttp.get(this).api(IPAddressApi()).request(object : HttpCallback<HttpData<QQMapInfo>>(this) {
            override fun onSucceed(result: HttpData<QQMapInfo>) {
                applyQQMapInfo(result.data)
            }

            override fun onFail(e: Exception?) {
                Timber.d("first e")

                toast(e?.message.toString())
                binding.smart.finishRefresh()
            }

            override fun onStart(call: Call?) {
            }
        })
    }

    /**
     * Maps a weather icon code string to the drawable with the same number, for example "305" to
     * icc_305. Any code not listed, including the empty string showWeatherNow receives when the
     * icon is missing, gets icc_999.
     */
    private fun getWeatherIconRes(code: String): Int {
        return when (code) {
            "100" -> R.drawable.icc_100
            "101" -> R.drawable.icc_101
            "102" -> R.drawable.icc_102
            "103" -> R.drawable.icc_103
            "104" -> R.drawable.icc_104
            "150" -> R.drawable.icc_150
            "151" -> R.drawable.icc_151
            "152" -> R.drawable.icc_152
            "153" -> R.drawable.icc_153
            "300" -> R.drawable.icc_300
            "301" -> R.drawable.icc_301
            "302" -> R.drawable.icc_302
            "303" -> R.drawable.icc_303
            "304" -> R.drawable.icc_304
            "305" -> R.drawable.icc_305
            "306" -> R.drawable.icc_306
            "307" -> R.drawable.icc_307
            "308" -> R.drawable.icc_308
            "309" -> R.drawable.icc_309
            "410" -> R.drawable.icc_410
            "499" -> R.drawable.icc_499
            "310" -> R.drawable.icc_310
            "311" -> R.drawable.icc_311
            "312" -> R.drawable.icc_312
            "313" -> R.drawable.icc_313
            "314" -> R.drawable.icc_314
            "315" -> R.drawable.icc_315
            "316" -> R.drawable.icc_316
            "317" -> R.drawable.icc_317
            "318" -> R.drawable.icc_318
            "400" -> R.drawable.icc_400
            "401" -> R.drawable.icc_401
            "402" -> R.drawable.icc_402
            "403" -> R.drawable.icc_403
            "404" -> R.drawable.icc_404
            "405" -> R.drawable.icc_405
            "406" -> R.drawable.icc_406
            "407" -> R.drawable.icc_407
            "408" -> R.drawable.icc_408
            "409" -> R.drawable.icc_409
            "456" -> R.drawable.icc_456
            "457" -> R.drawable.icc_457
            "500" -> R.drawable.icc_500
            "501" -> R.drawable.icc_501
            "502" -> R.drawable.icc_502
            "503" -> R.drawable.icc_503
            "504" -> R.drawable.icc_504
            "507" -> R.drawable.icc_507
            "508" -> R.drawable.icc_508
            "509" -> R.drawable.icc_509
            "510" -> R.drawable.icc_510
            "511" -> R.drawable.icc_511
            "512" -> R.drawable.icc_512
            "513" -> R.drawable.icc_513
            "514" -> R.drawable.icc_514
            "515" -> R.drawable.icc_515
            "900" -> R.drawable.icc_900
            "901" -> R.drawable.icc_901
            else -> R.drawable.icc_999
        }
    }

    /**
     * Reads inviterPhonenumber and channel from the content's query and posts them with the
     * current userId. Missing parameters are sent as null, and a content string that cannot be
     * read as a query-bearing URI raises an exception, which the catch turns into a toast.
     */
    private fun saveQrCode(content: String) {
        try {
            val uri = Uri.parse(content)
            val inviterPhonenumber = uri.getQueryParameter("inviterPhonenumber")
            val channel = uri.getQueryParameter("channel")
            val params = HashMap<String, Any?>()
            params["inviterPhonenumber"] = inviterPhonenumber
            params["userId"] = AppConfig.getUserInfo()?.userId
            params["channel"] = channel
            EasyHttp.post(this).api(SaveQRCodeApi()).body(JsonBody(params))
                .request(object : HttpCallback<HttpData<Any>>(this) {
                    override fun onSucceed(result: HttpData<Any>) {
                        toast("绑定成功")
                    }

                    override fun onFail(e: Exception?) {
                        toast(e?.message.toString())
                    }

                    override fun onStart(call: Call?) {
                    }
                })
        } catch (e: Exception) {
            toast("参数异常,请联系客服")
        }
    }

    private fun startLocation() {
        requestSingleLocation()
    }

    /**
     * Reports the device client id to the server; the spinner is ended on success, on failure and
     * again in onEnd.
     */
    private fun bindClientId() {
        EasyHttp.get(this).api(ClientIdBindCityApi(AppConfig.getDeviceClientId()))
            .request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onEnd(call: Call?) {
                    super.onEnd(call)
                    binding.smart.finishRefresh()
                }

                override fun onSucceed(result: HttpData<Void>) {
                    binding.smart.finishRefresh()
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    binding.smart.finishRefresh()
                }

                override fun onStart(call: Call?) {
                }
            })
    }

    private fun bindCityCode(cityCode: String) {
        Timber.d("push deviceClientId = ${AppConfig.getDeviceClientId()}")
        // Only signed-in users send this binding; the body holds the city code, the login client
        // id, the device push token, the phone brand and the fixed platform "ANDROID". Guests make
        // no request, so nothing here ends the spinner for them.
        if (AppConfig.isLogin()) {
            EasyHttp.post(this)
                .body(
                    JsonBody(
                        mapOf(
                            "cityCode" to cityCode,
                            "clientId" to getLoginClientId(),
                            "mobileMsgToken" to AppConfig.getDeviceClientId(),
                            "mobileBrand" to BrandUtil.getPhoneBrand(),
                            "mobileType" to "ANDROID"
                        )
                    )
                )
                .api(ClientIdCityCodeBindApi())
                .request(object : HttpCallback<HttpData<Void>>(this) {
                    override fun onSucceed(result: HttpData<Void>) {
                        binding.smart.finishRefresh()
                        Timber.d("first 绑定成功 ")
                    }

                    override fun onFail(e: Exception?) {
                        binding.smart.finishRefresh()
                    }
                })
        }
    }

    private fun openCustomerService() {
        // On success the customer-service info is cached with the fetch time stamped on it, and a
        // chat is started with that contact's nickname and userId; failures are only logged.
        EasyHttp.get(this).api(OnlineKfApi()).request(object : HttpCallback<HttpData<KFInfo>>(this) {
            override fun onSucceed(result: HttpData<KFInfo>) {
                AppConfig.setKfInfo(result.data.apply {
                    this.time = System.currentTimeMillis()
                })
                TencentManager.startChat(
                    result.data.nickName,
                    result.data.userId
                )
            }

            override fun onFail(e: Exception?) {
                Timber.d("kf ${e?.message}")
            }

            override fun onStart(call: Call?) {
            }
        })
    }

    private fun requestSingleLocation() {
        // Asks the location SDK for one fresh fix, not continuous updates.
        val mLocationManager = TencentLocationManager.getInstance(attachActivity)

        val mLocationRequest: TencentLocationRequest = TencentLocationRequest.create()
        // The request level and location mode are passed to the SDK as they stand; the interval
        // and the GPS-first timeout are both 5,000 ms, and GPS is allowed but not preferred.
        mLocationRequest.setRequestLevel(3)
        mLocationRequest.setInterval(5_000)
        mLocationRequest.setAllowGPS(true)
        mLocationRequest.setLocMode(10)
        mLocationRequest.setGpsFirst(false)
        mLocationRequest.setGpsFirstTimeOut(5_000)
        // Callbacks arrive on the main looper.
        mLocationManager.requestSingleFreshLocation(
            mLocationRequest, object : TencentLocationListener {
                override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {
                    Timber.d("onStatusUpdate" + p0 + "-" + p1 + "-" + p2)

                }

                override fun onLocationChanged(p0: TencentLocation?, p1: Int, p2: String?) {
                    Timber.d("onLocationChanged" + p0 + "-" + p1 + "-" + p2)

                    // Runs through attachActivity, so a result that arrives after the fragment has
                    // left its activity is dropped.
                    attachActivity?.runOnUiThread {
                        handleLocation(p1, p0)
                    }
                }
            },
            Looper.getMainLooper()
        )

    }

    /**
     * p1 is the SDK error code and p0 the fix. On success the city is reported to the picker,
     * mapped to a Location_ID, and used for the label, province, market prices, both bindings and
     * pole readings. Unlike applyQQMapInfo, this path does not load the current weather.
     */
    private fun handleLocation(p1: Int, p0: TencentLocation?) {
        if (p1 == TencentLocation.ERROR_OK) {
            p0?.let { location ->
                try {
                    CityPicker.from(this).locateComplete(LocatedCity(location.city, location.province, ""), 132)

                    // A null location cityCode or a value that is not numeric throws inside the
                    // search, after the picker has already been updated; the catch logs it and the
                    // steps below are skipped.
                    val cityCode = cityList.find {
                        it.Adcode?.let { code -> code.toInt() == location.cityCode!!.toInt() } == true
                    }?.Location_ID
                        ?: "101110113"
                    binding.tvLocation.text = location.city
                    AppConfig.setProvince(location.province)
                    loadMarketByProvince(location.province)
                    bindCityCode(cityCode)
                    bindClientId()
                    loadLocalWeatherPole(
                        cityCode,
                        "${location.longitude},${location.latitude}"
                    )
                } catch (e: java.lang.Exception) {
                    Timber.d("location $e")
                }

            }
        } else {
            // When the fix fails, the stored location info only updates the picker, the label and
            // the province; no market or weather request is made.
            try {
                AppConfig.getLocationInfo()?.let { its ->
                    CityPicker.from(this).locateComplete(LocatedCity(its.city, its.province, ""), 132)

                    val city =
                        cityList.find { it.Adcode != null && it.Adcode?.toInt() == its.adCode.toInt() }
                            ?.Location_ID
                            ?: "101110113"
                    binding.tvLocation.text = its.city
                    AppConfig.setProvince(its.province)
                }
            } catch (e: java.lang.Exception) {
                Timber.d("location $e")
            }

        }
    }

    private fun requestLocationPermission() {
        XXPermissions.with(this)
            .permission(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
            .interceptor(object : IPermissionInterceptor {
                // The base behaviour still sends the system request; the dialog is only layered on
                // top of it.
                override fun requestPermissions(activity: Activity?, e: OnPermissionCallback?, list: MutableList<String>?) {
                    super.requestPermissions(activity, e, list)
                    loadingDialog.show()
                }
            })
            .request(object : PermissionCallback {
                // Any denial records location as not granted; a permanent denial also shows a
                // toast asking the user to enable location in settings.
                override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                    this@HomeFragment2.loadingDialog.dismiss()
                    AppConfig.setLocationGranted(false)
                    if (doNotAskAgain) {
                        this@HomeFragment2.toast("请在设置中打开定位权限")
                    }
                }

                // Location is stored as granted and started only when every requested permission
                // was granted; a partial grant changes nothing.
                override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                    this@HomeFragment2.loadingDialog.dismiss()
                    if (allGranted) {
                        AppConfig.setLocationGranted(true)
                        this@HomeFragment2.startLocation()
                    }
                }
            })
    }

    private fun setupDictTabs() {
        this.binding.recTabView.layoutManager = this.dictTabGridLayoutManager
        this.binding.recTabView.adapter = this.dictTabAdapter
        // The decoration is added only once, so calling setup again does not double the 8 dp
        // spacing between the four columns.
        if (this.binding.recTabView.itemDecorationCount == 0) {
            this.binding.recTabView.addItemDecoration(
                GridSpacingItemDecoration(4, dp2px(attachActivity!!, 8.0f), false)
            )
        }
        // Requests the video-type dictionary; an empty reply leaves the tab row empty and no video
        // loads.
        EasyHttp.get(this).api(SystemDictApi(SystemDictApi.Type.VIDEO_TYPE.type))
            .request(object : HttpCallback<HttpData<List<DictInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<DictInfo>>) {
                    if (result.data.isNotEmpty()) {
                        setDictTabs(result.data)
                    }
                }

                override fun onStart(call: Call?) {
                }
            })
    }

    private fun setDictTabs(list: List<DictInfo>?) {
        if (list != null) {
            // Marks the tab at selectedDictIndex as selected and the rest as not, before the list
            // reaches the adapter.
            list.forEachIndexed { index, dictInfo ->
                dictInfo.isSelect = index == this@HomeFragment2.selectedDictIndex
            }
            // The selected category's video request starts before the tabs are shown, so the
            // player and the highlighted tab match.
            this.loadVideos(list[this.selectedDictIndex].labelValue)

            this@HomeFragment2.dictTabAdapter.setList(list)
            // Tab clicks are delivered through the tv_tab child view.
            this@HomeFragment2.dictTabAdapter.addChildClickViewIds(R.id.tv_tab)
            this@HomeFragment2.dictTabAdapter.setOnItemChildClickListener { _, _, position ->
                onDictTabClick(this@HomeFragment2, position)
            }
        }
    }

    private fun onDictTabClick(fragment: HomeFragment2, position: Int) {
        // A click on the tab already selected does nothing. Otherwise the selection flags and the
        // index move to the clicked tab and the whole list redraws.
        if (position != fragment.selectedDictIndex) {
            fragment.dictTabAdapter.data.forEachIndexed { index, dictInfo ->
                dictInfo.isSelect = index == position
                fragment.selectedDictIndex = position
            }
            fragment.dictTabAdapter.notifyDataSetChanged()
            // The current player is released before the new category's video is requested, so the
            // old stream stops before the new URL is set.
            fragment.binding.videoCamera.release()
            fragment.loadVideos(fragment.dictTabAdapter.data[position].labelValue)
        }
    }

    private fun showMarketInfoList(t1: MarketDetailInfo?) {
        // The market row is made visible even when no detail data came back; in that case no
        // banner is set.
        visible(this.binding.llInfo)
        t1?.let { its ->
            val bannerList = ArrayList<BannerInfo>()
            // The last x entry is the most recent date label and is shared by all three banners.
            val days = its.x?.last()
            // Series y[0], y[1] and y[2] are read by position and labelled in the same order as
            // the names in loadMarketByProvince's query. Each series' last value is the current
            // price and the one before it the previous price; for y[0] = ["3.1","3.4","3.2"] the
            // banner gets "3.2" and "3.4". At least three series with two values each are needed.
            val banner1 = BannerInfo(
                R.drawable.ic_banner_hlb, "胡萝卜",
                days ?: "",
                its.y[0]?.last() ?: "0", its.y[0]?.get(its.y[0].size - 2) ?: "0"
            )
            bannerList.add(banner1)
            val banner2 = BannerInfo(
                R.drawable.ic_banner_dbc, "大白菜",
                days ?: "",
                its.y[1]?.last() ?: "0", its.y[1]?.get(its.y[1].size - 2) ?: "0"
            )
            bannerList.add(banner2)
            val banner3 = BannerInfo(
                R.drawable.ic_banner_xhs, "西红柿",
                days ?: "",
                its.y[2]?.last() ?: "0", its.y[2]?.get(its.y[2].size - 2) ?: "0"
            )
            bannerList.add(banner3)
            Timber.d("listBanner = $bannerList")

            // Each successful load installs a new adapter and click listener; any banner click
            // goes to onBannerItem.
            this.binding.banner.setAdapter(MarketBannerAdapter(bannerList))
            this.binding.banner.addBannerLifecycleObserver(this)
            this.binding.banner.setOnBannerListener { _, _ ->
                onBannerItem(this)
            }
        }
    }

    /**
     * Besides the current weather, this sets the pole label and icon to the no-pole state when no
     * pole location has been received. applyQQMapInfo starts loadLocalWeatherPole and
     * loadHeFengWeather one after another; a pole location already shown is kept.
     */
    private fun showWeatherNow(icon: String, temp: String, text: String, updateTime: String) {
        visible(this@HomeFragment2.binding.llWeatherNow)
        this@HomeFragment2.binding.tvWeatherInfo.text = temp
        this@HomeFragment2.binding.tvWeather.text = text
        // Only an empty pole location switches to the no-pole icon and label, so a pole name
        // already loaded stays on screen.
        if (weatherPoleLocation.isEmpty()) {
            this@HomeFragment2.binding.ivTqqq.setImageResource(R.drawable.ic_no_dt)
            this@HomeFragment2.binding.tvAddress.text = "暂未匹配到星禾农业的气象杆"
        }
        // A missing icon arrives as an empty string and is shown as icc_999.
        this@HomeFragment2.binding.ivTqType.setImageResource(getWeatherIconRes(icon))
        this@HomeFragment2.binding.llWeatherNow.setOnClickListener { onWeatherClick(this@HomeFragment2) }
    }

    /**
     * Opens a fixed weather web page in BrowserActivity.
     */
    private fun onWeatherClick(fragment: HomeFragment2) {
        BrowserActivity.start(
            fragment.attachActivity,
            "https://widget-page.qweather.net/h5/index.html?md=0123456&bg=1&lc=auto&key=YOUR_QWEATHER_KEY&v=_1697544739294"
        )
    }



    /**
     * A separate WeatherDetailAdapter from weatherAdapter, which is the one initView attaches to
     * recWeather; WeatherLoadSuspend and MarketInfoUiUpdateTask fill this one.
     */
    private val weatherDetailAdapter: WeatherDetailAdapter by lazy(WeatherDetailAdapterFactory())
    private val dictTabAdapter2: DictTabAdapter by lazy(DictTabAdapterFactory())

    /**
     * Provides the same city table as cityList through CityCodeListProvider, loaded once on first
     * access.
     */
    private val cityCodeList by lazy(CityCodeListProvider()) // 城市代码列表


    /**
     * 界面恢复后显示天气数据
     */
    suspend fun WeatherLoadSuspend(result: HeFengData) {
        // withResumed runs its block on the main thread once the lifecycle is resumed, so the view
        // changes don't run on the Default pool even though the call starts there.
        return withContext(Dispatchers.Default) {

            withResumed {

                binding.smart.finishRefresh()

                // Only a "200" result fills the card and detail list; any other code hides
                // llWeather and leaves the list unchanged.
                if (result.code == "200") {

                    val data = result.now;

                    // Keeps nine current-weather keys in the order result.now lists them; unlike
                    // the pole readings, no sorting is applied.
                    val filterData = data.toList().filter { it.first == "temp" ||
                            it.first == "text" ||
                            it.first == "feelsLike" ||
                            it.first == "windDir" ||
                            it.first == "windScale" ||
                            it.first == "pressure" ||
                            it.first == "wind360" ||
                            it.first == "vis" ||
                            it.first == "precip" };

                    // Missing values become "NA", so a reply without humidity gives "温度23℃,湿度NA%".
                    val temp = data["temp"] ?: "NA"
                    val h = data["humidity"] ?: "NA"
                    val i = data["icon"] ?: "NA"
                    val t = data["text"] ?: "NA"
                    val p = data["precip"] ?: "NA"


                    setWeatherInfoCard(i, t,"温度${temp}℃,湿度${h}%","当前小时累计降水量${p}(毫米)");

                    weatherDetailAdapter.setList(filterData);
                } else {

                    binding.llWeather.visibility = View.GONE;
                }
            }


        }
    }


    suspend fun MarketDetailLoadSuspend(result: HttpMarketCargoTypeData<MarketDetailInfo>) {
        return withContext(Dispatchers.Default) {

            // The block runs after the fragment is resumed, with the decoded market detail.
            withResumed {
                setMarketDetailInfo(result.data)
            }
        }
    }

    // 按 getOrderMap() 中的顺序比较
    class OrderMapComparator : Comparator<Pair<*, *>> {
        /**
         * Orders pairs by the value getOrderMap() gives for each key. compareValues puts null
         * before any value, so if a key has no entry it sorts ahead of every key that has one.
         */
        override fun compare(o1: Pair<*, *>, o2: Pair<*, *>): Int {
            // 获取两个键的顺序值
            val order1 = getOrderMap().get(o1.first)
            val order2 = getOrderMap().get(o2.first)
            // 比较顺序值
            return compareValues(order1, order2)
        }
    }

    // 按 getOrderMap() 中的顺序比较数据项
    class InfoOrderComparator : Comparator<Pair<*, *>> {
        /**
         * Same rule as OrderMapComparator; MarketInfoUiUpdateTask sorts with this one.
         */
        override fun compare(o1: Pair<*, *>, o2: Pair<*, *>): Int {
            // 获取两个键的顺序值
            val order1 = getOrderMap().get(o1.first)
            val order2 = getOrderMap().get(o2.first)
            // 比较顺序值
            return compareValues(order1, order2)
        }
    }

    private class FunctionObserverAdapter constructor(
        private val function: (Any?) -> Unit
    ) : Observer<Any?> {

        /**
         * Forwards every LiveData value to the wrapped function unchanged.
         */
        override fun onChanged(value: Any?) {
            function(value)
        }

        /**
         * Equality and hash follow the wrapped function, so two adapters around the same lambda
         * instance are equal, and two around different lambdas are not, even when the lambdas look
         * identical.
         */
        override fun equals(other: Any?): Boolean {
            return other is FunctionObserverAdapter && function == other.function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    class WeatherDetailAdapterFactory() :
        () -> WeatherDetailAdapter {
        /**
         * Creates a new adapter on each invoke; passed to lazy as its initializer, so
         * weatherDetailAdapter is built once.
         */
        override fun invoke(): WeatherDetailAdapter {
            return WeatherDetailAdapter()
        }
    }

    class DictTabAdapterFactory() :
        () -> DictTabAdapter {
        /**
         * Same pattern as WeatherDetailAdapterFactory, for dictTabAdapter2.
         */
        override fun invoke(): DictTabAdapter {
            return DictTabAdapter()
        }
    }

    class CityCodeListProvider() :
        () -> List<CityCodeManager.CityCode> {
        /**
         * Each invoke reloads the table; the lazy that uses it calls it only once.
         */
        override fun invoke(): List<CityCodeManager.CityCode> {
            return CityCodeManager.getCityCodes();
        }
    }

    // 市场数据显示
    class MarketInfoUiUpdateTask(
        private val homeFragment: HomeFragment2,
        private val info: Map<*, *>
    ) : () -> Unit {

        /**
         * Runs on the caller's thread and touches views, so it must be invoked on the main thread.
         * It restores the pole label and icon, then keeps the same 14 reading keys as
         * showWeatherData but orders them with InfoOrderComparator, not by value length.
         */
        override fun invoke() {


            homeFragment.binding.tvAddress.text = homeFragment.weatherPoleLocation
            homeFragment.binding.ivTqqq.setImageResource(R.drawable.ic_location_w)

            // 过滤数据并按顺序排序
            val filterData = info.toList().filter {
                it.first == "Temperature"
                        || it.first == "Humidity"
                        || it.first == "Illuminance"
                        || it.first == "WindSpeed"
                        || it.first == "WindScale"
                        || it.first == "WDIR00"
                        || it.first == "WDIR01"
                        || it.first == "Rainfall00"
                        || it.first == "Rainfall02"
                        || it.first == "Rainfall03"
                        || it.first == "Rainfall04"
                        || it.first == "Rainfall05"
                        || it.first == "RainOrSnow"
                        || it.first == "CO2"
            }
            val sortedList = filterData.sortedWith(InfoOrderComparator())

            // Keys and values are converted with toString, so a null value appears as "null" in
            // the list.
            homeFragment.weatherDetailAdapter.setList(sortedList.map { it.first.toString() to it.second.toString() });
        }

    }

    /**
     * 设置市场详情数据
     */
    public fun setMarketDetailInfo(
        marketDetailInfo: MarketDetailInfo,
    ) {

    }

    /**
     * 显示基本信息
     */
    public fun setWeatherInfoCard(
        icon: String,
        title: String,
        info: String,
        wind: String
    ) {


    }



    /**
     * 由 Fragment 的根视图创建绑定
     */
    private class FragmentBindingFactory :
        Function1<Fragment, ViewBinding> {

        /**
         * requireView throws IllegalStateException when the fragment has no view yet, so this
         * works only between view creation and destruction.
         */
        override fun invoke(fragment: Fragment): ViewBinding {

            return FirstFragmentBinding.bind(fragment.requireView())

        }

    }

    object IgnoreResultCallback :
        Function1<FirstFragmentBinding, Unit> {
        /**
         * Accepts any binding and returns Unit, doing nothing.
         */
        override fun invoke(p1: FirstFragmentBinding): Unit = Unit
    }


    /**
     * 还没有温室时的提示：确定去添加温室
     */
    private fun showNoGreenhouseTip() {
        // Confirm dismisses the dialog and opens AddGreenHouseInfoActivity; cancel only dismisses
        // it.
        NoGreenHouseDialog.Builder(attachActivity)
            .setOnButtonClickListener(object : NoGreenHouseDialog.Builder.OnButtonClickListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    dialog?.dismiss()
                    startActivity(AddGreenHouseInfoActivity::class.java)
                }

                override fun onCancel(dialog: BaseDialog?) {
                    dialog?.dismiss()
                }
            })
            .show()
    }

    companion object {

        /**
         * Takes no arguments; each call returns a fresh fragment with the default field values.
         */
        @JvmStatic
        fun newInstance(): HomeFragment2 {
            return HomeFragment2()
        }
    }
}
