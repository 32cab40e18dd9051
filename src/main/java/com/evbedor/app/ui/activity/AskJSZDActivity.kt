/*
 * Collects a request for technical guidance about one greenhouse and posts it, with up to three
 * photos, to the server. An opening tip dialog closes the screen on cancel. initView wires the
 * photo grid, which keeps a placeholder entry at the end while fewer than three photos are chosen,
 * and the click handlers for each form row. Crop and greenhouse types are fetched on first tap and
 * cached in fields, and the date picker and location lookup also write their results into fields.
 * submitForm reads those fields and stops at the first missing value; when photos exist it uploads
 * them first and adds the returned file ids before submitToServer posts the form, and a success
 * dialog then closes the screen.
 */
package com.evbedor.app.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.dialogs.PopTip
import app.mock.ModuleType
import com.evbedor.app.R
import app.adapter.BaseActivity
import com.evbedor.app.aop.Log
import com.evbedor.app.aop.Permissions
import app.citycode.CityCodeManager
import app.common.AppState
import app.common.PermissionCallback
import app.common.dpToPx
import app.ui.binding.JszdInfoActivityBinding
import com.evbedor.app.http.api.CropTypeData
import com.evbedor.app.http.api.CropsTypeApi
import com.evbedor.app.http.api.DictInfo
import com.evbedor.app.http.api.ImgBean
import com.evbedor.app.http.api.SaveZXApi
import com.evbedor.app.http.api.SystemDictApi
import com.evbedor.app.http.api.UpFileInfo
import com.evbedor.app.http.api.UpMoreImageApi
import com.evbedor.app.http.model.HttpData
import app.ui.adapter.ImageAdapter
import app.ui.dialog.DatePickerDialog
import app.ui.dialog.PermissionDialogs
import app.ui.dialog.TipDialogs
import app.ui.dialog.TypePickerDialog3
import app.ui.widget.GridSpacingDecoration2
import com.evbedor.base.BaseDialog
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import java.io.File
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber

/**
 * 申请技术指导界面
 */
class AskJSZDActivity : BaseActivity() {

    /**
     * 技术指导界面Binding
     */
    private val binding: JszdInfoActivityBinding by viewBinding(JszdInfoActivityBinding::bind)

    /**
     * RecyclerView适配器 - 图片显示
     */
    private val imageAdapter by lazy { ImageAdapter() }

    /**
     * RecyclerView网格布局管理器
     */
    private val gridLayoutManager by lazy { GridLayoutManager(context, 3) }

    /**
     * 作物种类列表
     */
    private var cropTypes: List<CropTypeData>? = null

    /**
     * 作物种类选择对话框
     */
    private var cropTypeDialog: BaseDialog? = null

    /**
     * 大棚类型列表
     */
    private var greenhouseTypes: List<DictInfo>? = null

    /**
     * 字典类型列表
     */
    private var typeDicts: List<DictInfo>? = null

    /**
     * 作物种类ID
     */
    private var cropsTypeId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.jszd_info_activity
    }

    /**
     * 加载对话框
     */
    private val loadingDialog by lazy { PermissionDialogs.PermissionDialog(this, 2).create() }

    /**
     * 所有位置点
     */
    private val list by lazy { CityCodeManager.getCityCodes() }

    /**
     * Shows the tip dialog first, then sets up the photo grid with one placeholder item (empty
     * resUrl, flag true) and attaches each form row's click handler; no list is fetched here, each
     * loads on first use.
     */
    override fun initView() {
        // 展示提示框
        showTipDialog()

        // 初始化图片选择器
        binding.recImg.layoutManager = gridLayoutManager
        binding.recImg.adapter = imageAdapter
        // Passes the same span count of 3 as the layout manager, and 5 dp converted to pixels for
        // both spacing arguments.
        binding.recImg.addItemDecoration(GridSpacingDecoration2(3, dpToPx(this, 5f), dpToPx(this, 5f)))
        // The placeholder is the tap target that opens the photo picker; its empty resUrl is what
        // submitForm filters out before uploading.
        imageAdapter.addData(ImgBean("", true))
        // 设置子Item Children的点击监听 删除 + 选择图片
        imageAdapter.addChildClickViewIds(R.id.iv_img, R.id.iv_delete)
        // Handles both delete and pick taps from every cell; data is the adapter's list, read
        // before any removal happens.
        imageAdapter.setOnItemChildClickListener { _, view, position ->
            val data = imageAdapter.data
            when (view.id) {
                R.id.iv_delete -> {
                    // After removal the grid may hold only real photos or nothing at all, so the
                    // two checks below restore the placeholder.
                    imageAdapter.removeAt(position) // 移除数据
                    imageAdapter.notifyItemRemoved(position) // 刷新列表
                    // Deleting the last item would leave nothing to tap, so the grid is reset to a
                    // lone placeholder.
                    if (imageAdapter.data.isEmpty()) {
                        imageAdapter.setList(null) // 如果没有图片了，那么就显示默认图片
                        imageAdapter.addData(ImgBean("", true)) // 加载默认图片
                        imageAdapter.notifyDataSetChanged()
                        return@setOnItemChildClickListener
                    }
                    // With fewer than three items a slot is free, and the placeholder is appended
                    // only if none exists. Example: three photos, delete one, leaves two photos
                    // and no placeholder, so one is added; one photo plus the placeholder, delete
                    // the photo, takes the empty-list branch above.
                    if (imageAdapter.data.size < 3) {
                        if (!data.contains(ImgBean("", true))) {
                            imageAdapter.addData(ImgBean("", true))
                            imageAdapter.notifyDataSetChanged()
                        }
                    }
                }
                R.id.iv_img -> {
                    // Only the placeholder, whose resUrl is empty, leads to the picker, after the
                    // storage permission step; taps on chosen photos do nothing.
                    if (data[position].resUrl.isEmpty()) {
                        requestStoragePermission()
                    }
                }
            }
        }

        // 点击事件
        binding.llPlantType.setOnClickListener { chooseCropType() }
        binding.llGreenHouseType.setOnClickListener { chooseGreenhouseType() }
        binding.llPlantTime.setOnClickListener { showDatePicker() }
        binding.llAddressArea.setOnClickListener { startLocation() }
        binding.btnSave.setOnClickListener { submitForm() }
    }

    override fun initData() {
    }

    /**
     * 种植开始时间
     */
    private var plantedDate: String? = null

    /**
     * 大棚类型
     */
    private var greenhouseType: String? = null

    /**
     * 城市编码
     */
    private var cityCode: String? = null

    private var extraTextOne: String? = null

    private var extraTextTwo: String? = null

    /**
     * 经纬度
     */
    private var lonAndLat: String? = null

    /**
     * 校验大棚名称和大棚类型
     */
    private fun checkGreenhouseInfo() {
        if (binding.etGreenHouseName.text.toString().length == 0) {
            toast("请输入大棚名称")
            return
        }
        if (greenhouseType.isNullOrEmpty()) {
            toast("请选择大棚类型")
        }
    }

    /**
     * Checks name, greenhouse type, crop, start date, location and question in that order; the
     * first gap shows a toast and returns, so no request is sent. The !! reads below rely on these
     * checks having passed.
     */
    private fun submitForm() {
        // 校验表单
        if (binding.etGreenHouseName.text.toString().length == 0) {
            toast("请输入大棚名称")
            return
        }
        if (greenhouseType.isNullOrEmpty()) {
            toast("请选择大棚类型")
            return
        }
        if (cropsTypeId.isNullOrEmpty()) {
            toast("请选择种植作物")
            return
        }
        if (plantedDate.isNullOrEmpty()) {
            toast("请选择开始时间")
            return
        }
        if (cityCode.isNullOrEmpty()) {
            toast("请输入位置")
            return
        }
        if (binding.etMsg.text.toString().length == 0) {
            toast("请输入需要指导的内容")
            return
        }
        val params = HashMap<String,Any?>()
        // 设置参数
        params["cropsTypeId"] = cropsTypeId!!
        params["greenhouseName"] = binding.etGreenHouseName.text.toString()
        params["greenhouseType"] = greenhouseType!!
        // Compares cityCode with each known city's adcode as integers to find its locationId; the
        // 610113 default only applies when cityCode is null, which the check above already rules
        // out.
        val indexOfFirst = list.indexOfFirst { it.adcode?.toInt() == (cityCode?.toInt() ?: 610113) }
        // When no city matches, or the match has no locationId, the fixed id "101110113" is sent
        // instead.
        val locationId = (if (indexOfFirst != -1) list[indexOfFirst].locationId else null) ?: "101110113"
        params["locationId"] = locationId
        params["cityCode"] = cityCode
        params["plantedDate"] = plantedDate!!
        params["locationInfo"] = binding.tvLocation.text.toString()
        params["lonAndLat"] = lonAndLat
        params["question"] = binding.etMsg.text.toString()

        // 提交表单
        var imgList = imageAdapter.data.filter { it.resUrl.isNotEmpty() }.map { File(it.resUrl) }
        // Photos must be uploaded before the form is saved, because the saved form carries the ids
        // that the upload returns.
        if (imgList.isNotEmpty()) {
            val fileParams = HashMap<String, Any?>()
            fileParams["multipartFiles"] = imgList
            fileParams["businessType"] = ModuleType.JSZD.type
            fileParams["saveType"] = 1
            // 构建文件表单参数
            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            builder.addFormDataPart("businessType", ModuleType.JSZD.type)
            builder.addFormDataPart("saveType", "1")

            // 将图片文件逐个添加到表单中
            imgList.forEach { file ->
                builder.addFormDataPart("multipartFiles", file.name, RequestBody.create("image/*".toMediaTypeOrNull(), file))
            }
            // 上传图片
            EasyHttp.post(this)
                .api(UpMoreImageApi())
                .body(builder.build())
                .request(object : HttpCallback<HttpData<List<UpFileInfo>>>(this) {
                    override fun onSucceed(result: HttpData<List<UpFileInfo>>) {
                        // The save is only issued from this success callback, so a failed upload
                        // sends no form; the ids are mapped from the returned file list.
                        params["mediaFileIds"] = result.data.map { it.id }
                        submitToServer(params)
                    }

                    override fun onEnd(call: Call?) {
                        super.onEnd(call)
                    }
                })
        }else{
            // Without photos the form is posted at once and carries no mediaFileIds key.
            submitToServer(params)
        }

    }

    private fun loadCropTypes() {
        EasyHttp.get(this)
            .api(CropsTypeApi())
            .request(object : HttpCallback<HttpData<List<CropTypeData>>>(this) {
                // Caches the list so later taps skip the request, then opens the picker with it.
                override fun onSucceed(result: HttpData<List<CropTypeData>>) {
                    cropTypes = result.data
                    showCropTypeDialog()
                }
            })
    }

    private fun loadGreenhouseTypes() {
        EasyHttp.get(this)
            .api(SystemDictApi(SystemDictApi.Type.GREENHOUSE_TYPE.type))
            .request(object : HttpCallback<HttpData<List<DictInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<DictInfo>>) {
                    // An empty response leaves greenhouseTypes null and shows no menu, so the next
                    // tap asks the server again.
                    if (result.data.isNotEmpty()) {
                        greenhouseTypes = result.data
                        showGreenhouseTypeMenu()
                    }
                }
            })
    }
    /**
     * 添加已选图片
     */
    private fun addImages(images: List<String>) {
        // New paths go in at the front, keeping the placeholder last; four items means three
        // photos plus the placeholder, so the last item is dropped. Example: one photo and the
        // placeholder plus two new paths gives four items, and the placeholder goes.
        val allData = imageAdapter.data
        allData.addAll(0, images.map { ImgBean(it, false) })
        if (allData.size == 4) {
            allData.removeLast()
        }
        imageAdapter.setList(allData)
    }

    /**
     * 选择图片
     */
    private fun selectImages() {
        // Counts only real photos so the picker is limited to the free slots; with one photo
        // chosen it allows 3 - 1 = 2.
        val currentCount = imageAdapter.data.count { it.resUrl.isNotEmpty() }
        ImageSelectActivity.start(this, 3 - currentCount, object : ImageSelectActivity.ResultListener {
            override fun onSelected(data: List<String>) {
                addImages(data)
            }

            override fun onCancel() {
                toast("取消了")
            }

        })
    }


    /**
     * The title bar's right button opens the history screen.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        startActivity(MyHistoryActivity::class.java)
    }
    /**
     * 提交数据到服务器
     */
    private fun submitToServer(params: HashMap<String,Any?>) {
         // Posts the assembled params as a JSON body; the toast and the closing dialog follow only
         // on success.
         EasyHttp.post(this)
            .api(SaveZXApi())
            .json(params)
            .request(object : HttpCallback<HttpData<Any>>(this) {
             override fun onSucceed(result: HttpData<Any>) {
                 toast("提交成功")
                 showSubmitSuccessDialog()
             }

             override fun onEnd(call: Call?) {
                 super.onEnd(call)
             }
         })
    }
    // 申请存储权限
    private fun requestStoragePermission() {
        // The picker opens only from onGranted, and only when all is true.
        XXPermissions.with(this)
            .permission("android.permission.READ_EXTERNAL_STORAGE")
            .interceptor(object : IPermissionInterceptor {
                // Shows loadingDialog once the system request is dispatched; both result callbacks
                // below dismiss it.
                override fun requestPermissions(activity: Activity?, callback: OnPermissionCallback?, allPermissions: MutableList<String>?) {
                    super.requestPermissions(activity, callback, allPermissions)
                    loadingDialog.show()
                }
            })
            .request(object : PermissionCallback {
                override fun onDenied(
                    permissions: MutableList<String>?,
                    all: Boolean,
                ) {
                    loadingDialog.dismiss()
                    // The settings hint appears only when all is true; otherwise the denial passes
                    // without a message.
                    if (all) {
                        toast("请在设置中打开存储权限")
                    }
                }

                override fun onGranted(
                    permissions: MutableList<String>?,
                    all: Boolean,
                ) {
                    loadingDialog.dismiss()
                    if (all) {
                        selectImages()
                    }
                }
            })
    }

    private fun showGreenhouseTypeMenu() {
        // Labels are listed in the same order as greenhouseTypes, so the clicked index maps
        // straight back to its entry.
        val strings = greenhouseTypes?.map { it.labelName }?.toList()
        PopMenu.show(strings)
            .setOverlayBaseView(false)
            .setOnMenuItemClickListener { _, text, index ->
                binding.tvType.text = text
                // The row shows the label, but labelValue is what submitForm sends as
                // greenhouseType.
                greenhouseType = greenhouseTypes?.get(index)?.labelValue
                false
            }
    }

    /**
     * 展示提示框
     */
    private fun showTipDialog() {
        TipDialogs.TipDialog2(this)
            .setTitle("温馨提示")
            .setOkText("输入信息")
            .setCancelText("取消")
            .setMessage("请详细填写相关信息，青禾科技将为您匹配最优化的技术指导方案，并为您提供线上专属服务。")
            .alignLeftHideImage()
            .setListener(object : TipDialogs.TipDialog2.TipListener{
                // Cancelling the opening tip leaves the screen entirely; confirming only dismisses
                // the dialog.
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
     * 展示作物种类选择器
     */
    private fun showCropTypeDialog() {
        // Builds the picker once from the cropTypes held at that moment and reuses it; later calls
        // show it only if it is not already showing. cropTypes!! relies on the list having been
        // loaded before this runs.
        if (cropTypeDialog == null) {
            cropTypeDialog = TypePickerDialog3.Builder(this)
                .setCropTypes(cropTypes!!)
                .setListener(object : TypePickerDialog3.Builder.Listener {
                    override fun onCancel(dialog: BaseDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onConfirm(dialog: BaseDialog?, cropId: Int, name: String) {
                        dialog?.dismiss()
                        // The picker hands back the chosen crop's id, stored as the crop type id.
                        // For example, a crop with id 51 is sent as "51".
                        cropsTypeId = cropId.toString()
                        binding.tvPlantType.text = name
                    }
                })
                .create()
            cropTypeDialog?.show()
        } else if (!cropTypeDialog?.isShowing!!) {
            cropTypeDialog?.show()
        }
    }

    /**
     * Either button dismisses the dialog and finishes the activity, ending the flow after a save.
     */
    private fun showSubmitSuccessDialog() {
        TipDialogs.TipDialog2(this)
            .setTitle("温馨提示")
            .setOkText("确定")
            .hideCancelButton()
            .setMessage("青禾已收您提交信息,如有解决方案会主动联系您")
            .alignLeftHideImage()
            .setListener(object : TipDialogs.TipDialog2.TipListener{
                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    finish()
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    finish()
                }
            })
            .show()
    }
    // 选择种类
    private fun chooseCropType() {
        // Fetches when the cache is null or empty, otherwise reopens the cached picker.
        if (cropTypes.isNullOrEmpty()) {
            loadCropTypes()
        } else {
            showCropTypeDialog()
        }
    }
    // 选择大棚类型
    private fun chooseGreenhouseType() {
        // Same lazy pattern as chooseCropType, keyed on greenhouseTypes.
        if (greenhouseTypes.isNullOrEmpty()) {
            loadGreenhouseTypes()
        } else {
            showGreenhouseTypeMenu()
        }
    }
    // 选择开始时间
    private fun showDatePicker() {
        DatePickerDialog.DatePickerBuilder(this)
            .setTitle("请选择开始时间")
            .setConfirmText(getString(R.string.common_confirm))
            .setCancelText(null)
            .setCallback(object : DatePickerDialog.DatePickerCallback {
                override fun onCancel(dialog: BaseDialog) {
                    dialog.dismiss()
                }

                override fun onConfirm(dialog: BaseDialog, year: Int, month: Int, day: Int) {
                    // Pads single-digit values with a leading zero, so month 3 and day 7 become
                    // "03" and "07" in plantedDate.
                    val month = if (month < 10) "0$month" else month.toString()
                    val day = if (day < 10) "0$day" else day.toString()
                    plantedDate = "$year-$month-$day"
                    binding.tvPlantTime.text = plantedDate
                }
            })
            .show()
    }

    /**
     * 定位申请
     */
    @Log("location")
    @Permissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
    private fun startLocation() {
        // 获得定位权限后发起定位
        requestLocation()
    }

    /**
     * 发起定位
     */
    private fun requestLocation() {
        // 告知定位 SDK 用户已同意隐私协议
        TencentLocationManager.setUserAgreePrivacy(true)
        val locationManager = TencentLocationManager.getInstance(this)
        val request = TencentLocationRequest.create()
        request.requestLevel = 3
        request.interval = 5000
        request.isAllowGPS = true
        request.locMode = 10
        request.isGpsFirst = false
        request.gpsFirstTimeOut = 5000
        // Asks for one fresh fix rather than continuous updates, with callbacks delivered on the
        // main looper passed as the last argument.
        locationManager.requestSingleFreshLocation(request, object : TencentLocationListener {
            @SuppressLint("SetTextI18n")
            override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
                Timber.d("onLocationChanged${location}-${error}-${reason}")
                runOnUiThread {
                    // Error 0 means success: the street number text, cityCode and a
                    // "longitude,latitude" string come from the fix, and a null location changes
                    // nothing.
                    if (error == 0) {
                        PopTip.show("定位成功......").iconSuccess()
                        if (location != null) {
                            binding.tvLocation.setText(location.streetNo)
                            cityCode = location.cityCode
                            lonAndLat = "${location.longitude},${location.latitude}"
                        }
                    } else {
                        // Any other error falls back to AppState.mapInfo2: province, city and
                        // district joined with no separator, its adCode as cityCode, and
                        // "lng,lat". If that is null too, the fields keep their earlier values, so
                        // without an earlier fix submitForm stops at the location check.
                        val mapInfo = AppState.mapInfo2
                        if (mapInfo != null) {
                            val formatted = mapInfo.run {
                                "$province$city$district"
                            }
                            binding.tvLocation.setText(formatted)
                            cityCode = mapInfo.adCode
                            lonAndLat = "${mapInfo.lng},${mapInfo.lat}"
                        }
                    }
                }

            }

            // Status updates only log and may show the error tip; they never touch the form
            // fields.
            override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
                // This tip appears only when a location source is disabled or denied.
                if (status == TencentLocationListener.STATUS_DISABLED || status == TencentLocationListener.STATUS_DENIED) {
                    PopTip.show("定位失败,请打开定位,或者稍后再试..").iconError()
                }
                Timber.d("onStatusUpdate${name}-${status}-${desc}")
            }
        }, Looper.getMainLooper())
    }
}
