/*
 * Collects a greenhouse's basic details (name, region, detailed address, width, length) and posts
 * them to the update API. Opening the title bar starts a single location request, which fills the
 * region, address, cityCode and lonAndLat; if the fix fails, the values come from AppState.mapInfo
 * instead. When AppState.largeGreenHouse has a non-zero greenhouseId, initView prefills the form
 * from it; otherwise a new-build section appears, and scanning another device's code can fill the
 * form and add that greenhouse's device ids. greenhouseId, cityCode, lonAndLat and deviceIds are
 * set along these paths and read by saveGreenHouseInfo, which validates the form, serializes a
 * parameter map with Gson and finishes the activity on success.
 */
package com.evbedor.app.ui.activity
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.activity.ComponentActivity
import com.hjq.bar.TitleBar
import com.hjq.gson.factory.GsonFactory
import com.huawei.hms.ml.scan.HmsScan
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import app.ui.binding.GreenhouseBasicInfoBinding
import com.evbedor.app.http.api.GreenHouseType
import com.evbedor.app.http.api.ScanFindGreenHouseInfoApi
import com.evbedor.app.http.api.ScanGreenHouseInfo
import com.evbedor.app.http.api.SystemDistApi
import com.evbedor.app.http.api.UpDateGreenHouseInfoApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpDictData
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import timber.log.Timber
import com.evbedor.app.aop.Permissions
import app.aop.SingleClick
import app.adapter.BaseActivity
import app.citycode.CityCodeManager
import app.common.AppState
import app.ui.dialog.MenuDialog
import com.evbedor.base.BaseDialog

class GreenHouseBasicInfoActivity : BaseActivity() {
    /**
     * Binds to the activity's existing root view instead of inflating a new layout, so the views
     * are the ones from getLayoutId.
     */
    val binding: GreenhouseBasicInfoBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        GreenhouseBasicInfoBinding.bind(findRootView(activity))
    }

    /**
     * Serial of the current device, read from the "deviceSN" extra; used to block scanning the
     * device itself and to find selectedDeviceId.
     */
    private var deviceSn: String? = null
    /**
     * Read from the "deptId" extra, defaulting to 0; a scanned greenhouse must have the same
     * deptId, and the value is sent on save.
     */
    private var deptId = 0

    /**
     * 扫码大棚信息
     */
    private var scanInfo: ScanGreenHouseInfo? = null
    /**
     * Starts at -1, then becomes the deviceId of the matching device in initView, or null when no
     * device number matches deviceSn.
     */
    private var selectedDeviceId: Int? = -1

    /**
     * 大棚类型
     */
    private var greenHouseTypes: List<GreenHouseType> = emptyList()
    /**
     * Set by a scan or a type selection in the dialog; saveGreenHouseInfo does not put either
     * value into its params.
     */
    private var greenhouseType: String? = null
    private var greenhouseTypeName: String? = null


    /**
     * 城市列表
     */
    private val areaList: List<CityCodeManager.CityCode> by lazy {
        // Loaded on first access, which happens in saveGreenHouseInfo when cityCode is mapped to a
        // Location_ID.
        CityCodeManager.getCityCodes()
    }

    /**
     * 设备id集合
     */
    private var deviceIds = mutableListOf<Int>()

    /**
     * 大棚id
     */
    private var greenhouseId: Int = -1

    /**
     * Numeric region code, -1 until a location fix, the mapInfo fallback, the prefill or a scan
     * sets it.
     */
    private var cityCode = -1

    /**
     * Holds "longitude,latitude" from the fix or the fallback, and stays empty if neither has run
     * before saving.
     */
    private var lonAndLat = ""

    override fun getLayoutId(): Int = R.layout.greenhouse_baseic_info_activity

    /**
     * The annotations guard against repeated clicks and require both location permissions; the
     * tip's dialog is hidden after 8000 ms, whether or not a fix has arrived.
     */
    @SingleClick
    @Permissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
    private fun startLocation() {
        PopTip.show("定位中......")
        postDelayed({
            hideDialog()
        }, 8000)
        requestSingleLocation()
    }

    @SingleClick
    @Permissions("android.permission.CAMERA")
    private fun startScan() {
        // Opens the scanner and passes its result code and data to onScanResult.
        startActivityForResult(Intent(this, ScanQRActivity::class.java)) { resultCode, data ->
            onScanResult(resultCode, data)
        }
    }

    // 处理扫码结果
    private fun onScanResult(resultCode: Int, data: Intent?) {
        // A cancelled scan or missing data is ignored without any message.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // API 33 and above use the typed getParcelableExtra; older versions use the untyped
            // form with a non-null assertion.
            val obj: HmsScan? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableExtra("ScanResult", HmsScan::class.java)
            } else {
                data.getParcelableExtra("ScanResult")!!
            }
            Timber.d("sn = ${obj?.originalValue}")
            handleScanResult(obj?.originalValue)
        }
    }

    /**
     * Asks for one fresh fix that prefers GPS with a 5-second GPS timeout; callbacks are delivered
     * on the main looper.
     */
    private fun requestSingleLocation() {
        val locationManager: TencentLocationManager =
            TencentLocationManager.getInstance(this)
        val request = TencentLocationRequest.create()

        //创建定位请求
        request.setRequestLevel(3)
        request.setInterval(5000)
        //设置允许使用GPS定位
        request.setAllowGPS(true)
        request.setLocMode(10)
        request.setGpsFirst(true)
        request.setGpsFirstTimeOut(5 * 1000)
        locationManager.requestSingleFreshLocation(
            request,
            object : TencentLocationListener {
                override fun onLocationChanged(
                    tencentLocation: TencentLocation?,
                    i: Int,
                    s: String?
                ) {
                    Timber.d("onLocationChanged$tencentLocation-$i-$s")
                    runOnUiThread {
                        // A result code of 0 means success; any other code takes the fallback
                        // branch below.
                        if (i == 0) {
                            tencentLocation?.apply {
                                try {
                                    binding.addressText.text = "${getProvince()}${getCity()}${getDistrict()}"
                                    binding.detailAddressInput.setText(getAddress())
                                    // getCityCode is parsed to Int here; if this throws, the catch
                                    // only logs, and the scanInfo and lonAndLat assignments after
                                    // it are skipped while the address fields above keep their new
                                    // text.
                                    this@GreenHouseBasicInfoActivity.cityCode = getCityCode().toInt()

                                    scanInfo?.locationInfo =
                                        tencentLocation.address
                                    scanInfo?.locationName =
                                        "${tencentLocation.province}${tencentLocation.city}${tencentLocation.district}"
                                    scanInfo?.locationId =
                                        "${tencentLocation.longitude},${tencentLocation.latitude}"
                                    // Longitude comes first, for example "108.94,34.34", the same
                                    // order as scanInfo.locationId.
                                    lonAndLat =
                                        "${tencentLocation.longitude},${tencentLocation.latitude}"
                                } catch (e: Exception) {
                                    Timber.d("憋说为什么这样$e")
                                }
                            }
                        } else {
                            // Any non-zero result code falls back to AppState.mapInfo. When that
                            // is null nothing changes, and scanInfo is never updated on this path.
                            AppState.mapInfo?.apply {
                                binding.addressText.text = "${province}${city}${district}"
                                this@GreenHouseBasicInfoActivity.cityCode = adCode.toInt()
                                lonAndLat =
                                    "${lng},${lat}"
                            }
                        }
                    }
                }

                // The failure tip is shown only when a provider reports it is disabled or denied.
                override fun onStatusUpdate(s: String?, i: Int, s1: String?) {
                    if (i == TencentLocationListener.STATUS_DISABLED || i == TencentLocationListener.STATUS_DENIED) {
                        PopTip.show("定位失败,请打开定位,或者稍后再试..").iconError()
                    }
                    Timber.d("onStatusUpdate$s-$i-$s1")
                }
            },
            Looper.getMainLooper()
        )
    }

    override fun initTitleBar(titleBar: TitleBar?) {
        // Location starts as the screen opens, so region fields are usually filled before the user
        // edits them.
        startLocation()
    }

    override fun initData() {
        binding.addressLayout.setOnClickListener {
            startLocation()
        }

        binding.scanOldLayout.setOnClickListener {
            startScan()
        }

        binding.saveButton.setOnClickListener {
            saveGreenHouseInfo()
        }
    }

    /**
     * Decides between the new-greenhouse layout and a form prefilled from
     * AppState.largeGreenHouse, and seeds deviceIds from its device list.
     */
    override fun initView() {

        deviceSn = intent.getStringExtra("deviceSN")
        deptId = intent.getIntExtra("deptId", 0)

        // 如果已经选择的大棚有设备
        val deviceList = AppState.largeGreenHouse?.deviceList
        // If several devices share the number, the last one wins.
        val findDevice = deviceList?.lastOrNull {
            it.deviceNo == deviceSn
        }
        selectedDeviceId = findDevice?.deviceId
        deviceList?.forEach {
            deviceIds.add(it.deviceId)
        }

        Timber.d("greenHouseId3 = ${AppState.largeGreenHouse?.greenhouseId}")
        // A missing largeGreenHouse or a null id both become 0, which selects the new-build
        // branch.
        val greenHouseId = AppState.largeGreenHouse?.greenhouseId ?: 0
        if (greenHouseId == 0) {
            // 大棚id为0显示扫码
            binding.newBuildLayout.visibility = View.VISIBLE
            // 是新设备
            binding.newGreenhouseSwitch.setOnCheckedChangeListener { _, isChecked ->
                binding.scanOldLayout.visibility = if (isChecked) {
                    // Checked means a new greenhouse, so the option to scan an old device is
                    // hidden.
                    View.GONE
                } else {
                    // 说明 False 老设备
                    View.VISIBLE
                }
            }
        } else {
            binding.newBuildLayout.visibility = View.GONE
            val greenHouseInfo = AppState.largeGreenHouse
            greenHouseInfo?.apply {
                binding.nameInput.setText(greenhouseName ?: "")
                binding.addressText.text = locationName ?: ""
                binding.detailAddressInput.setText(locationInfo ?: "")
                binding.widthInput.setText(floorAreaWidth?.toString() ?: "")
                binding.lengthInput.setText(floorAreaLength?.toString() ?: "")
                // Replaces the list filled just above with a fresh list of the same device ids.
                this@GreenHouseBasicInfoActivity.deviceIds =
                    deviceList?.map { it.deviceId }?.toMutableList() ?: mutableListOf()

                // cityCode is stored as a string on the greenhouse; null becomes 0.
                this@GreenHouseBasicInfoActivity.cityCode = greenHouseInfo.cityCode?.toInt() ?: 0

                this@GreenHouseBasicInfoActivity.greenhouseId = AppState.largeGreenHouse?.greenhouseId ?: 0
            }
        }
    }

    /**
     * Rejects scan data with a null or -1 greenhouseId, or a deptId different from this screen's,
     * and in those cases leaves the form unchanged.
     */
    private fun fillFromScanInfo(data: ScanGreenHouseInfo?) {
        if (data?.greenhouseId == null || data.greenhouseId == -1) {
            toast("该设备信不完整,请填写大棚信息...")
            return
        }
        if (data.deptId != deptId) {
            toast("扫描设备和当前设备不是一个类型")
            return
        }
        binding.nameInput.setText(data.greenhouseName ?: "")
        binding.addressText.text = data.locationName ?: ""
        binding.detailAddressInput.setText(data.locationInfo ?: "")
        binding.widthInput.setText(data.floorAreaWidth?.toString() ?: "")
        binding.lengthInput.setText(data.floorAreaLength?.toString() ?: "")
        // The null check at the top guarantees a value here.
        greenhouseId = data.greenhouseId!!
        greenhouseType = data.greenhouseType ?: ""
        greenhouseTypeName = data.greenhouseTypeName ?: ""
        cityCode = data.cityCode ?: 0
        data.deviceIds?.let {
            // Appends the scanned greenhouse's ids to the existing list without removing
            // duplicates.
            deviceIds.addAll(it)
        }
    }

    /**
     * Rejects a serial equal to this device's, then looks up the scanned device's greenhouse and
     * hands the result to fillFromScanInfo.
     */
    private fun handleScanResult(sn: String?) {
        Timber.d("sn = $sn , deviceNo = $deviceSn")
        if (deviceSn == sn) {
            // 不能扫描自己
            toast("不允许扫描自己")
            return
        }
        EasyHttp.get(this)
            .api(ScanFindGreenHouseInfoApi().setDeviceSN(sn!!))
            .request(object : HttpCallback<HttpData<ScanGreenHouseInfo>>(this) {
                override fun onSucceed(result: HttpData<ScanGreenHouseInfo>) {
                    fillFromScanInfo(result.data)
                }

                override fun onFail(e: Exception?) {
                    toast("获取大棚信息失败")
                }
            })
    }

    private fun saveGreenHouseInfo() {
        val name = binding.nameInput.text.toString()
        val address = binding.addressText.text.toString()
        val detailAddress = binding.detailAddressInput.text.toString()
        val width = binding.widthInput.text.toString()
        val length = binding.lengthInput.text.toString()

        // Fields are checked in form order, and only the first empty one is reported.
        if (name.isEmpty()) {
            toast("请输入大棚名称")
            return
        } else if (address.isEmpty()) {
            toast("请选择所在地区")
            return
        } else if (detailAddress.isEmpty()) {
            toast("请输入详细地址")
            return
        } else if (width.isEmpty()) {
            toast("请输入大棚宽度")
            return
        } else if (length.isEmpty()) {
            toast("请输入大棚长度")
            return
        }

        val params = mutableMapOf<String, Any>()

        Timber.d("greenhouseId = $greenhouseId")
        // Both -1 and 0 mean no existing greenhouse, so the key is left out; for example, a fresh
        // screen with id 0 sends no greenhouseId.
        if (!(greenhouseId == -1 || greenhouseId == 0)) {
            params["greenhouseId"] = greenhouseId
        }

        params["greenhouseName"] = name
        params["locationName"] = address
        params["locationInfo"] = detailAddress
        params["floorAreaWidth"] = width.toInt()
        params["floorAreaLength"] = length.toInt()

        params["cityCode"] = cityCode

        // Finds the first area whose Adcode parses to cityCode; with cityCode -1 or an unknown
        // code nothing matches, and the fixed default id is sent.
        val locationId = areaList.firstOrNull {
            it.Adcode?.toInt() == cityCode
        }?.Location_ID ?: "101110113"
        params["locationId"] = locationId

        // Sends a copy, so later changes to deviceIds do not alter the map.
        params["deviceIds"] = deviceIds.toList()
        params["lonAndLat"] = lonAndLat
        params["deptId"] = deptId

        // The map is serialized as a single JSON body, so its keys must match the field names the
        // update API expects.
        EasyHttp.post(this)
            .api(UpDateGreenHouseInfoApi())
            .body(
                JsonBody(
                    GsonFactory.getSingletonGson().toJson(params)
                )
            )
            .request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onSucceed(result: HttpData<Void>) {
                    toast("保存成功")
                    // The flag is set before finishing so other screens can read it once this one
                    // closes.
                    AppState.notifyEnabled = true
                    finish()
                }
            })
    }

    private fun loadGreenHouseTypes() {
        EasyHttp.get(this)
            .api(SystemDistApi(SystemDistApi.Type.DICTTYPE.type))
            .request(object : HttpCallback<HttpDictData<List<GreenHouseType>>>(this) {
                override fun onSucceed(result: HttpDictData<List<GreenHouseType>>) {
                    // An empty dictionary result is ignored, and no dialog is shown.
                    if (result.data.isNotEmpty()) {
                        greenHouseTypes = result.data
                        showGreenHouseTypeDialog()
                    }
                }
            })
    }

    private fun showGreenHouseTypeDialog() {
        if (greenHouseTypes.isEmpty()) {
            PopTip.show("大棚类型为空")
            return
        }
        // Auto-dismiss is off, so each listener callback dismisses the dialog itself.
        MenuDialog
            .Builder(getContext())
            .setGravity(Gravity.BOTTOM)
            .setCancel("取消")
            .setAutoDismiss(false)
            .setList(
                greenHouseTypes
            )
            .setListener(object : MenuDialog.OnListener<GreenHouseType> {
                override fun onCancelled(dialog: BaseDialog) {
                    dialog.dismiss()
                }

                override fun onSelected(dialog: BaseDialog, position: Int, data: GreenHouseType) {
                    // The dictionary value is the type code and the label is its display name;
                    // both overwrite any values set by a scan.
                    greenhouseType = data.dictValue
                    greenhouseTypeName = data.dictLabel
                    dialog.dismiss()
                }
            })
            .show()
    }
}
