/*
 * Collects a new greenhouse's name, type, crop, planting date and location, and posts them as a
 * JSON body to the add-greenhouse endpoint. Greenhouse types and crop types are fetched on the
 * first click of their rows and kept in fields, then reused for a pop menu and a picker dialog.
 * Location fields come either from the cached AppState.mapInfo area or from a single Tencent
 * location fix. saveGreenHouse reads all of these fields and sends nothing until each one is set.
 * On success it sets two AppState flags and closes the screen.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import timber.log.Timber
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.os.Looper
import androidx.activity.ComponentActivity
import com.hjq.bar.TitleBar
import com.hjq.gson.factory.GsonFactory
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import app.aop.SingleClick
import com.evbedor.app.aop.Permissions
import app.adapter.BaseActivity
import app.common.AppState
import app.common.hide
import app.ui.binding.AddGreenhouseInfoActivityBinding
import com.evbedor.app.http.api.AddGreenHouseInfoApi
import com.evbedor.app.http.api.CropTypeData
import com.evbedor.app.http.api.CropsTypeApi
import com.evbedor.app.http.api.DictInfo
import com.evbedor.app.http.api.SystemDictApi
import com.evbedor.app.http.model.HttpData
import app.citycode.CityCodeManager
import app.ui.dialog.DatePickerDialog
import app.ui.dialog.TypePickerDialog3
import com.evbedor.base.BaseDialog
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest

/**
 * Form state lives in nullable fields that the click handlers fill one by one; saveGreenHouse is
 * the only reader that turns them into a request.
 */
class AddGreenHouseInfoActivity : BaseActivity() {
    /**
     * Greenhouse type options from the system dictionary; the index of a pop menu item maps
     * straight into this list.
     */
    private var greenhouseTypes: List<DictInfo>? = null
    private var dictItems: List<DictInfo>? = null
    /**
     * Id of the chosen crop, stored as a string because the picker returns an Int id.
     */
    private var cropsType: String? = null
    /**
     * Built once on the first crop click and reused, so the crop list it shows is the one loaded
     * at that moment.
     */
    private var cropPickerDialog: BaseDialog? = null
    private var cropTypes: List<CropTypeData>? = null
    /**
     * Held as year-month-day with month and day zero-padded to two digits.
     */
    private var plantedDate: String? = null
    /**
     * The labelValue of the chosen dictionary item, not the label shown in the menu.
     */
    private var greenhouseType: String? = null
    private var cityCode: String? = null
    private var locationInfo: String? = null
    /**
     * Longitude first, then latitude, joined by a comma, in both the mapInfo and the location-fix
     * paths.
     */
    private var lonAndLat: String? = null
    /**
     * Province, city and district joined with no separator.
     */
    private var locationName: String? = null

    /**
     * Binds lazily against the activity's root view, so the layout must already be set before the
     * first access.
     */
    val binding: AddGreenhouseInfoActivityBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        AddGreenhouseInfoActivityBinding.bind(findRootView(activity))
    }

    /**
     * Checks run in a fixed order and the first failing one shows its prompt and returns, so the
     * user sees one missing field at a time.
     */
    private fun saveGreenHouse() {

        val addHouseName = binding.greenHouseNameEdit.text.toString()
        if (addHouseName.isEmpty()) {
            toast("请输入大棚名称")
            return
        }
        if (greenhouseType.isNullOrEmpty()) {
            toast("请选择大棚类型")
            return
        }
        if (cropsType.isNullOrEmpty()) {
            toast("请选择种植作物")
            return
        }
        if (plantedDate.isNullOrEmpty()) {
            toast("请选择开始时间")
            return
        }

        val userInfo = AppState.userInfo
        // cityCode, locationName, locationInfo, lonAndLat and deptId are checked here, so each
        // `!!` below only runs once initView, the address click or startLocation filled them in.
        if (cityCode == null || locationName == null || locationInfo == null || lonAndLat == null) {
            toast("请选择大棚位置")
            return
        }
        if (userInfo?.deptId == null) {
            toast("未获取到所属部门")
            return
        }
        // The map is serialized as-is by the shared Gson instance, so these keys are the JSON
        // field names the endpoint receives.
        var params = mutableMapOf(
            "greenhouseName" to addHouseName,
            "cropsType" to cropsType!!,
            "greenhouseType" to greenhouseType!!,
            "cityCode" to cityCode!!,
            // falls back to a default location id when no city matches the city code
            "locationId" to (cityItemsLazy.firstOrNull { it2 ->
                it2.Adcode?.toInt() == cityCode?.toInt()
            }?.Location_ID ?: "101110113"),
            "plantedDate" to plantedDate!!,
            "locationName" to locationName!!,
            "locationInfo" to locationInfo!!,
            "lonAndLat" to lonAndLat!!,
            "deptId" to userInfo?.deptId!!,
        )

        val request = AddGreenHouseInfoApi()
        val requestBody = GsonFactory.getSingletonGson().toJson(params)

        EasyHttp.post(this)
            .api(request)
            .body(JsonBody(requestBody))
            .request(object : HttpCallback<HttpData<Void>>(this@AddGreenHouseInfoActivity) {
                // Only success is handled here; on failure the screen stays open with the form
                // intact.
                override fun onSucceed(result: HttpData<Void>) {
                    toast("保存成功")
                    AppState.locationReady = true
                    AppState.splashShown = true
                    finish()
                }
            })
    }

    /**
     * The city code list is read on first access, which only happens once a save gets past
     * validation.
     */
    private val cityItemsLazy by lazy {
        CityCodeManager.getCityCodes()
    }
    private var cropIds: MutableList<Int> = mutableListOf()

    /**
     * Pre-fills only the hidden location fields from mapInfo, not the address text, so a save can
     * pass the location check without the address row ever being touched.
     */
    override fun initView() {
        AppState.mapInfo?.let {
            locationName = "${it.province}${it.city}${it.district}"
            cityCode = it.adCode
            locationInfo = ""
            lonAndLat = "${it.lng}" + "," + "${it.lat}"
        }

        var result = intent.getStringExtra("GreenHouseName")
        var id = intent.getIntExtra("GreenHouseId", -1)
        // An id extra of -1 or none leaves the form empty for entry; any other id fills the fields
        // with fixed display text and hides the save button.
        if (id != -1) {
            binding.greenHouseNameEdit.setText(result)
            binding.typeText.text = "日光温室"
            binding.plantTypeText.text = "西红柿"
            binding.plantTimeText.text = "2023-08-11"
            binding.locationEdit.setText("某省某市某区某路100号")
            binding.saveButton.hide()
        }
    }

    /**
     * Fetched on demand; a successful response opens the picker right away, so the first click
     * both loads and shows.
     */
    private fun loadCropTypes() {
        EasyHttp.get(this).api(CropsTypeApi())
            .request(object : HttpCallback<HttpData<List<CropTypeData>>>(this) {
                override fun onSucceed(result: HttpData<List<CropTypeData>>) {
                    cropTypes = result.data
                    showCropPicker()
                }
            })
    }

    /**
     * An empty response leaves greenhouseTypes null, so the next click on the type row fetches
     * again.
     */
    private fun loadGreenhouseTypes() {
        EasyHttp.get(this).api(SystemDictApi(SystemDictApi.Type.GREENHOUSE_TYPE.type))
            .request(object : HttpCallback<HttpData<List<DictInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<DictInfo>>) {
                    if (result.data.isNotEmpty()) {
                        greenhouseTypes = result.data
                        showGreenhouseTypeMenu()
                    }
                }
            })
    }

    private fun showCropPicker() {
        // A dialog that is already showing is left alone, which prevents a second show call on the
        // same instance.
        if (cropPickerDialog == null) {
            cropPickerDialog = TypePickerDialog3.Builder(this)
                .setData(cropTypes!!.toMutableList())
                .setListener(object : TypePickerDialog3.Builder.Listener {
                    override fun onCancel(dialog: BaseDialog?) {
                        dialog?.dismiss()
                    }

                    // Updates both the hidden id and the visible name, so the text shown and the
                    // value sent stay in step.
                    override fun onConfirm(dialog: BaseDialog?, id: Int, name: String) {
                        dialog?.dismiss()
                        cropsType = id.toString()
                        binding.plantTypeText.setText(name)
                    }

                }).create()
            cropPickerDialog?.show()
        } else if (!cropPickerDialog?.isShowing!!) {
            cropPickerDialog?.show()
        }
    }

    /**
     * The menu lists labelName values in list order, so the clicked index i picks the matching
     * labelValue.
     */
    private fun showGreenhouseTypeMenu() {
        PopMenu.show(greenhouseTypes?.map { it.labelName }?.toList())
            .setOverlayBaseView(false)
            .setOnMenuItemClickListener { menu, sequence, i ->
                binding.typeText.text = sequence
                greenhouseType = greenhouseTypes?.get(i)?.labelValue
                false
            }
    }

    /**
     * The title bar's right button starts a location fix only when location consent is recorded;
     * otherwise it does nothing.
     */
    override fun onRightClick(bar: TitleBar?) {
        if (AppState.agreeLocation) {
            startLocation()
        }
    }

    override fun initData() {
        // Null or empty crop types trigger a fetch; otherwise the cached picker is reopened.
        binding.plantTypeArea.setOnClickListener {
            if (cropTypes == null || cropTypes?.isEmpty()!!) {
                loadCropTypes()
            } else {
                showCropPicker()
            }
        }
        binding.greenHouseTypeArea.setOnClickListener {
            if (greenhouseTypes == null || greenhouseTypes?.isEmpty()!!) {
                loadGreenhouseTypes()
            } else {
                showGreenhouseTypeMenu()
            }
        }

        binding.plantTimeArea.setOnClickListener {
            if (greenhouseTypes == null || greenhouseTypes?.isEmpty()!!) {
                loadGreenhouseTypes()
            } else {
                showGreenhouseTypeMenu()
            }
        }

        // Pads single-digit month and day, so month 8 and day 5 become "08" and "05" in
        // plantedDate.
        binding.plantTimeArea.setOnClickListener {
            DatePickerDialog.DatePickerBuilder(this)
                .setTitle("请选择开始时间")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(null)
                .setListener(object : DatePickerDialog.DatePickerCallback {
                    override fun onCancel(dialog: BaseDialog) {
                        dialog.dismiss()
                    }

                    override fun onSelected(dialog: BaseDialog, year: Int, month: Int, day: Int) {
                        val monthStr = if (month < 10) "0$month" else month.toString()
                        val dayStr = if (day < 10) "0$day" else day.toString()

                        plantedDate = "$year-$monthStr-$dayStr"
                        binding.plantTimeText.text = plantedDate
                    }
                })
                .show()
        }

        binding.addressArea.setOnClickListener {
            // Without location consent no fix is requested. The cached mapInfo area fills the
            // form instead.
            if (AppState.agreeLocation) {
                startLocation()
            } else {
                AppState.mapInfo?.let {
                    binding.locationEdit.setText("${it.province}${it.city}${it.district}")
                    locationName = "${it.province}${it.city}${it.district}"
                    cityCode = it.adCode
                    locationInfo = ""
                    lonAndLat = "${it.lng}" + "," + "${it.lat}"
                }
            }

        }

        // All validation and the network call happen inside saveGreenHouse, so this handler just
        // delegates.
        binding.saveButton.setOnClickListener {
            saveGreenHouse()
        }

    }

    @SingleClick
    @Permissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
    private fun startLocation() {
        // Privacy consent is passed to the Tencent SDK before the manager is obtained.
        TencentLocationManager.setUserAgreePrivacy(true)
        val manager = TencentLocationManager.getInstance(this)
        val request = TencentLocationRequest.create()
        request.requestLevel = 3
        request.interval = 5000
        request.isAllowGPS = true
        request.locMode = 10
        request.isGpsFirst = false
        request.gpsFirstTimeOut = 5000
        // Asks for one fresh fix rather than ongoing updates, with listener callbacks delivered on
        // the main looper.
        manager.requestSingleFreshLocation(
            request,
            object : TencentLocationListener {
                // UI and form fields are updated inside runOnUiThread, so the text views and the
                // state fields change together.
                override fun onLocationChanged(p0: TencentLocation?, p1: Int, p2: String?) {
                    Timber.d("onLocationChanged$p0-$p1-$p2")
                    runOnUiThread {
                        // A status of 0 means a fix was obtained. Any other status falls back to
                        // the cached mapInfo area.
                        if (p1 == 0) {
                            PopTip.show("定位成功......").iconSuccess()
                            p0?.let {
                                // On success the address box shows the street number, which also
                                // becomes locationInfo, while locationName still holds only
                                // province, city and district.
                                binding.locationEdit.setText(it.streetNo)
                                locationName =
                                    "${it.province}${it.city}${it.district}"
                                cityCode = it.cityCode
                                locationInfo = it.streetNo
                                lonAndLat = "${it.longitude}" + "," + "${it.latitude}"
                            }
                        } else {
                            PopTip.show("定位失败,请打开定位,或者稍后再试..").iconError()
                            AppState.mapInfo?.let {
                                binding.locationEdit.setText("${it.province}${it.city}${it.district}")
                                locationName =
                                    "${it.province}${it.city}${it.district}"
                                cityCode = it.adCode
                                locationInfo = ""
                                lonAndLat = "${it.lng}" + "," + "${it.lat}"
                            }
                        }
                    }

                }

                // Status updates are only logged and never change the form.
                override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {
                    Timber.d("onStatusUpdate$p0-$p1-$p2")
                }
            },
            Looper.getMainLooper()
        )
    }

    /**
     * The layout resource this screen inflates; its views are the ones the binding above expects.
     */
    override fun getLayoutId(): Int {
        return R.layout.add_greenhouse_info_activity
    }

}
