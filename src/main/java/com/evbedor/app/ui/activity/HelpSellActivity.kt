/*
 * Collects a crop listing form (name, phone, crop type, planting and harvest dates, location, unit
 * price, quantity, note and up to three photos), checks it and posts it to the server. The
 * listeners set up in initView open pickers and dialogs. These write their choices into the
 * activity's fields (cropId, plantTime, harvestTime, adCode) and into the bound views. On submit,
 * submitForm reads those fields and views. With photos, it uploads them as multipart first and
 * passes the returned URLs into the JSON sale request; without photos, it sends that request
 * directly. Location comes from stored AppState map info or from a single Tencent location fix.
 */
package com.evbedor.app.ui.activity

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.dialogs.PopTip
import com.orhanobut.logger.Logger
import com.evbedor.app.R
import app.ui.binding.HelpSellInfoActivityBinding
import com.evbedor.app.http.api.CropTypeData
import com.evbedor.app.http.api.CropsTypeApi
import com.evbedor.app.http.api.HelpSealInfo
import com.evbedor.app.http.api.HelpSealType
import com.evbedor.app.http.api.ImgBean
import com.evbedor.app.http.api.SaveByeSellApi
import com.evbedor.app.http.api.UpFileInfo
import com.evbedor.app.http.api.UpMoreImageApi
import com.evbedor.app.http.model.HttpData
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest

import app.mock.ModuleType
import app.adapter.BaseActivity
import com.evbedor.app.aop.Log
import com.evbedor.app.aop.Permissions
import app.ui.dialog.DatePickerDialog
import app.ui.dialog.PermissionDialogs
import app.ui.dialog.TipDialogs
import app.ui.dialog.TypePickerDialog3
import app.ui.widget.DecimalInputFilter
import app.ui.widget.GridSpacingDecoration2
import app.common.AppState
import app.common.PermissionCallback
import app.common.dpToPx
import app.common.isValidPhone

import com.evbedor.base.BaseDialog

import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import java.io.File

class HelpSellActivity : BaseActivity() {
    // 数据存储
    private var cropTypes: List<CropTypeData>? = null
    private var sealTypes: List<HelpSealInfo>? = null
    /**
     * Crop id from the crop picker, kept as the picker's integer turned into text; while it is
     * null or empty, submission stops with a toast.
     */
    private var cropId: String? = null
    /**
     * Both dates are written by DatePickCallback as year-MM-dd text; an empty value means no date
     * was picked and stops submitForm.
     */
    private var plantTime: String = ""
    private var harvestTime: String = ""
    private var selectedTypeId = -1
    /**
     * Area code used to look up locationId on submit; it comes from AppState map info or from a
     * location fix's cityCode, and stays empty otherwise.
     */
    private var adCode: String = ""

    // UI相关
    private val binding: HelpSellInfoActivityBinding by viewBinding(ActivityBindingFactory)
    /**
     * Its data list holds the chosen photos followed by at most one placeholder item with an empty
     * path.
     */
    private val imageAdapter by lazy(ImageAdapterFactory)
    private val gridLayoutManager by lazy { GridLayoutManager(context, 3) }

    // 对话框
    private val loadingDialog: BaseDialog by lazy {
        // Shown while the storage permission request runs and dismissed by either permission
        // result.
        PermissionDialogs.PermissionDialog(this, 2).create()
    }
    /**
     * Built on the first crop picker call and reused afterwards, so a later change to cropTypes
     * does not reach it.
     */
    private var cropDialog: BaseDialog? = null

    // 城市编码列表
    private val provinceList by lazy(ProvinceListSupplier)

    // 初始化相关
    override fun getLayoutId(): Int = R.layout.help_sell_info_activity

    /**
     * Shows the welcome dialog, whose cancel button closes the activity, then fills the address
     * from stored map info and sets up every field and grid listener.
     */
    override fun initView() {
        showWelcomeDialog()

        // 初始化图片选择器
        binding.imageRecycler.layoutManager = gridLayoutManager
        binding.imageRecycler.adapter = imageAdapter

        // 初始化默认地址
        val info = AppState.getMapInfo()
        if (info != null) {
            binding.addressEditText.setText(
                info.province + info.city + info.district
            )
            adCode = info.adCode
        }

        // 设置网格间距
        binding.imageRecycler.addItemDecoration(
            GridSpacingDecoration2(3, dpToPx(5f), dpToPx(5f))
        )

        // 设置各种点击事件
        binding.refreshLayout.setOnClickListener(::onCropFieldClick)
        binding.zzLayout.setOnClickListener(::onStartDateClick)
        binding.pickTimeLayout.setOnClickListener(::onHarvestDateClick)
        binding.seedlingPriceEditText.filters = arrayOf(DecimalInputFilter())
        binding.locationImage.setOnClickListener(::onLocationClick)

        // 初始化图片适配器
        imageAdapter.addData(ImgBean("", true))
        imageAdapter.addChildClickViewIds(R.id.iv_img, R.id.iv_delete)
        imageAdapter.setOnItemChildClickListener(::onImageItemClick)
        binding.saveButton.setOnClickListener(::onSubmitClick)
    }

    override fun initData() {}

    // 表单提交
    private fun submitForm() {
        // Checks run in a fixed order, and the first one that fails shows a toast and returns, so
        // nothing is sent until every field passes.
        val params = HashMap<String, Any>()

        // 基本信息验证
        if (binding.nameEditText.text.toString().length == 0) {
            toast("请输入姓名")
            return
        }


        if (!isValidPhone(binding.phoneEditText.text.toString())) {
            toast(R.string.common_phone_input_error)
            return
        }

        // 验证其他字段...
        if (cropId.isNullOrEmpty()) {
            toast("请选择农产品种类")
            return
        }

        if (plantTime.isEmpty()) {
            toast("请选择该作物开始种植时间")
            return
        }

        if (harvestTime.isEmpty()) {
            toast("请选择该作物开始采摘时间")
            return
        }

        if (binding.addressEditText.text.isEmpty()) {
            toast("请选择地点")
            return
        }

        // A price whose text is empty or parses to zero is rejected; the text itself, not the
        // parsed number, is what gets sent.
        if (binding.seedlingPriceEditText.text.isEmpty() ||
            binding.seedlingPriceEditText.text.toString().toFloat() == 0f) {
            toast("请设置正确价格")
            return
        }

        if (binding.countEditText.text.toString().isEmpty() ||
            binding.countEditText.text.toString().toFloat() == 0f) {
            toast("请设置正确数量")
            return
        }

        // 构建请求参数
        params["username"] = binding.nameEditText.text.toString()
        params["phonenumber"] = binding.phoneEditText.text.toString()
        // The isNullOrEmpty check above returns early when cropId is null, so the assertion holds
        // at this point.
        params["cropsId"] = cropId!!  // 使用非空断言
        params["unitPrice"] = binding.seedlingPriceEditText.text.toString()
        params["num"] = binding.countEditText.text.toString()

        // Takes the first city code whose numeric adcode equals adCode; when adCode is not
        // numeric, toIntOrNull gives null, nothing matches, and the fixed fallback id is sent
        // instead.
        val code = provinceList.firstOrNull {
            val itemCode = it.adcode
            itemCode != null && itemCode.toInt() == adCode.toIntOrNull()
        }
        params["locationId"] = code?.locationId ?: "101110113"
        params["locationName"] = binding.addressEditText.text.toString()
        params["purchaseSaleType"] = 2
        params["unit"] = "公斤"
        params["descrip"] = binding.messageEditText.text.toString()

        // 处理图片
        val images = imageAdapter.data
            .filter { it.resUrl.isNotEmpty() }
            .map { File(it.resUrl) }

        // Only items with a non-empty path become files, so the placeholder is left out. With one
        // or more photos the upload runs first and its success callback sends the form; otherwise
        // the form is sent at once.
        if (images.isNotEmpty()) {
            uploadImages(images, params)
        } else {
            postSaleRequest(params)
        }
    }

    // 网络请求相关
    private fun fetchCropTypes() {
        // Fetched on demand; on success the list is stored and the picker opened, so the first tap
        // on the crop field both loads and shows it.
        EasyHttp.get(this)
            .api(CropsTypeApi())
            .request(object : HttpCallback<HttpData<List<CropTypeData>>>(this) {
                override fun onSucceed(result: HttpData<List<CropTypeData>>) {
                    cropTypes = result.data
                    showCropTypePicker()
                }
            })
    }

    private fun fetchSealTypes() {
        EasyHttp.get(this)
            .api(HelpSealType())
            .request(object : HttpCallback<HttpData<List<HelpSealInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<HelpSealInfo>>) {
                    if (result.data.isNotEmpty()) {
                        sealTypes = result.data
                        showSealTypeMenu()
                    }
                }
            })
    }

    private fun uploadImages(images: List<File>, params: HashMap<String, Any>) {
        val formData = hashMapOf<String, Any?>(
            "multipartFiles" to images,
            "businessType" to ModuleType.ZMCG.type,
            "saveType" to 1
        )

        val request = EasyHttp.post(this)
            .api(UpMoreImageApi())
        val  multipart = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart("businessType", ModuleType.ZMCG.type)
            addFormDataPart("saveType", "1")
            images.forEach {
                addFormDataPart("multipartFiles", it.name, RequestBody.create("image/*".toMediaTypeOrNull(), it))
            }
        }.build()


        request.body(multipart).request(object : HttpCallback<HttpData<List<UpFileInfo>>>(this) {
            override fun onStart(call: Call?) {
            }

            override fun onSucceed(result: HttpData<List<UpFileInfo>>) {
                // Stores the URLs the server returned, in response order, under cropsImg before
                // the JSON request is sent.
                params["cropsImg"] = result.data.map { it.url }
                postSaleRequest(params)
            }
        })
    }

    private fun postSaleRequest(params: HashMap<String, Any>) {
        // params goes out as a JSON body; on success a toast appears, followed by the dialog that
        // closes the activity.
        EasyHttp.post(this).api(SaveByeSellApi()).json(params).request(object : HttpCallback<HttpData<Any?>>(this) {
                override fun onStart(call: Call?) {
                }

                override fun onSucceed(result: HttpData<Any?>) {
                    toast("提交成功")
                    showSubmitSuccessDialog()
                }
            })
    }

    private fun requestLocation() {
        // Privacy consent is recorded before getInstance, so the manager is created after it.
        TencentLocationManager.setUserAgreePrivacy(true)
        val locationManager = TencentLocationManager.getInstance(this)
        val locationRequest = TencentLocationRequest.create()

        locationRequest.setRequestLevel(3)
        locationRequest.setInterval(5000)
        locationRequest.setAllowGPS(true)
        locationRequest.setLocMode(10)
        locationRequest.setGpsFirst(false)
        locationRequest.setGpsFirstTimeOut(5000)
        // Asks for one fresh fix and passes the main looper, so the callbacks arrive on the main
        // thread.
        locationManager.requestSingleFreshLocation(locationRequest,object:TencentLocationListener{
            override fun onLocationChanged(p0: TencentLocation?, p1: Int, p2: String?) {
                Logger.d("onLocationChanged$p0-$p1-$p2")
                runOnUiThread {
                    // Code 0 uses the fix's address and cityCode, and if that fix is null nothing
                    // changes. Any other code falls back to stored AppState map info, and the
                    // field stays unchanged when there is none.
                    if (p1 == 0) {
                        p0?.let {
                            binding.addressEditText.setText(it.address)
                            adCode = it.cityCode
                        }
                    } else {
                        val info = AppState.getMapInfo()
                        if (info!=null) {
                            binding.addressEditText.setText(info.province + info.city + info.district)
                            adCode = info.adCode
                        }
                    }
                }
            }

            // The failure tip is shown only when a location source is disabled or denied.
            override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {
                if (p1 == TencentLocationListener.STATUS_DISABLED || p1 == TencentLocationListener.STATUS_DENIED) {
                    PopTip.show("定位失败,请打开定位,或者稍后再试..").iconError()
                }
                Logger.d("onStatusUpdate$p0-$p1-$p2")
            }
        }, Looper.getMainLooper())

    }

    // 图片处理相关
    private fun addImages(list:List<String>){
        // Changes the adapter's own list: new paths go to the front, which keeps the placeholder
        // last. The picker limit caps the total at four, and four items means three photos, so the
        // trailing placeholder is dropped. For example, one photo, the placeholder and two new
        // paths make four items, leaving three photos and no add slot.
        val newImages = imageAdapter.data
            .apply {
                addAll(0, list.map { ImgBean(it, false) })

                if (size == 4) {
                    removeAt(size - 1)
                }
            }

        imageAdapter.setList(newImages)
    }

    private fun openImagePicker() {
        // The selection limit is three minus the photos already chosen, so with two photos only
        // one more can be picked.
        ImageSelectActivity.start(
            this,
            3 - imageAdapter.data.count { it.resUrl.isNotEmpty() },
            object :ImageSelectActivity.OnImageSelectListener{
                override fun onCancel() {
                }

                override fun onSelected(data: List<String>) {
                    addImages(data)
                }

            }

        )
    }

    // UI交互相关
    private fun showWelcomeDialog() {
        // Cancel closes the activity and confirm only dismisses the dialog, so the form is reached
        // only by confirming.
        TipDialogs.TipDialog2(this)
            .setTitle("温馨提示")
            .setOkText("输入信息")
            .setCancelText("取消")
            .setMessage("请输入产品信息，示例公司将为您提供最新购销信息，帮助您拓展销售渠道，增加收入。")
            .alignLeftHideImage()
            .setListener(object :TipDialogs.TipDialog2.TipListener{
                override fun onCancel(f1: BaseDialog?) {
                    f1!!.dismiss()
                    finish()
                }

                override fun onConfirm(f1: BaseDialog?) {
                    f1!!.dismiss()
                }


            })
            .show()
    }

    private fun showCropTypePicker() {
        // The first call creates the dialog from cropTypes and shows it; later calls reuse it and
        // show it only when it is not already visible. cropTypes must be non-null on the first
        // call, which selectCropType and fetchCropTypes ensure.
        if (cropDialog == null) {
            cropDialog = TypePickerDialog3.Builder(this)
                .setCropTypes(cropTypes!!)
                .setListener(object :TypePickerDialog3.Builder.Listener{
                    override fun onCancel(f1: BaseDialog?) {
                        f1?.dismiss()
                    }

                    override fun onConfirm(f1: BaseDialog?, i1: Int, name: String) {
                        f1?.dismiss()

                        // The picker's integer is kept as text because cropId is a String and is
                        // sent as cropsId.
                        cropId = i1.toString()
                        binding.seedlingTypeText.setText(name)
                    }

                }).create()
            cropDialog?.show()
        } else if (!cropDialog!!.isShowing) {
            cropDialog?.show()
        }
    }

    private fun selectCropType() {
        // A null or empty list starts a fetch whose success opens the picker; otherwise the picker
        // opens at once.
        if (cropTypes.isNullOrEmpty()) fetchCropTypes()
        else showCropTypePicker()
    }

    private fun showSubmitSuccessDialog() {
        // Both buttons dismiss the dialog and close the activity.
        TipDialogs.TipDialog2(this)
            .setTitle("温馨提示")
            .setOkText("确定")
            .setCancelText("取消")
            .setMessage("示例公司已收到您的购销信息,如有合适的渠道会主动联系您")
            .alignLeftHideImage()
            .setListener(object :TipDialogs.TipDialog2.TipListener{
                override fun onCancel(f1: BaseDialog?) {
                    f1!!.dismiss()
                    finish()
                }

                override fun onConfirm(f1: BaseDialog?) {
                    f1!!.dismiss()
                    finish()
                }

            })
            .show()
    }

    private fun showSealTypeMenu() {
        PopMenu.show(binding.seedlingTypeText,sealTypes?.map {
            it.typeName
        }).setOverlayBaseView(false)
            .setOnMenuItemClickListener { _: PopMenu?, text: CharSequence, index: Int ->
                binding.seedlingTypeText.setText(text)
                selectedTypeId = sealTypes!![index].id
                false
            }
    }

    /*** 位置权限申请成功后会触发此方法 */
    @Log("location")
    @Permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    private fun startLocation() {
        // The tip is shown, hideDialog is scheduled for 8000 ms later, and only then is the fix
        // requested.
        PopTip.show("定位中......")
        postDelayed({
            hideDialog()
        }, 8000)
        requestLocation()
    }

    // 事件处理
    private fun onCropFieldClick(view: View) {
        selectCropType()
    }

    private fun onStartDateClick(view: View) {
        showDatePicker(true)  // true表示开始时间
    }

    private fun onHarvestDateClick(view: View) {
        showDatePicker(false)  // false表示采摘时间
    }

    private fun onLocationClick(view: View) {
        // A new fix, and the permission request tied to it, happens only when AppState holds no
        // map info. Otherwise the stored map info is reused.
        if (AppState.mapInfo == null) {
            startLocation()
        } else {
            val info = AppState.getMapInfo()
            if (info!=null) {
                binding.addressEditText.setText(info.province + info.city + info.district)
                adCode = info.adCode
            }
        }
    }

    private fun onImageItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val items = imageAdapter.data
        when (view.id) {
            R.id.iv_img -> {
                // Only the placeholder, whose path is empty, reacts to an image tap; photo tiles
                // do nothing here.
                if (items[position].resUrl.isEmpty()) {
                    checkStoragePermission()
                }
            }

            R.id.iv_delete -> {
                // After removal, an empty list is reset to a single placeholder, and a list under
                // three items with no placeholder gets one added at the end. For example, deleting
                // from three photos leaves two, then the add slot is appended, giving three items.
                imageAdapter.removeAt(position)
                imageAdapter.notifyItemRemoved(position)

                if (imageAdapter.data.isEmpty()) {
                    imageAdapter.setList(null)
                    imageAdapter.addData(ImgBean("", true))
                    imageAdapter.notifyDataSetChanged()
                } else if (imageAdapter.data.size < 3 &&
                    !items.contains(ImgBean("", true))
                ) {
                    imageAdapter.addData(ImgBean("", true))
                    imageAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun onSubmitClick(view: View) {
        submitForm()
    }

    // 权限处理
    private fun checkStoragePermission() {
        // The interceptor shows loadingDialog when the system request starts. Both results dismiss
        // it, and the picker or the settings hint appears only when the callback's flag is true.
        XXPermissions.with(this)
            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .interceptor(object :IPermissionInterceptor{
                override fun requestPermissions(activity: Activity?, callback: OnPermissionCallback?, list: List<String>?) {
                    super.requestPermissions(activity, callback, list)
                    loadingDialog.show()
                }

            })
            .request(object :PermissionCallback{
                override fun onDenied(list: List<String>?, all: Boolean) {
                    loadingDialog.dismiss()
                    if (all) {
                        toast("请在设置中打开存储权限")
                    }
                }

                override fun onGranted(list: List<String>?, all: Boolean) {
                    loadingDialog.dismiss()
                    if (all) {
                        openImagePicker()
                    }
                }

            })
    }

    // 日期选择相关
    private fun showDatePicker(isStart: Boolean) {
        // The same dialog serves both dates; isStart picks the title and decides which field
        // DatePickCallback writes.
        DatePickerDialog.Builder(this)
            .setTitle(if (isStart) "请选择开始预计收货时间" else "请选择采摘时间")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel("取消")
            .setListener(DatePickCallback(isStart,this))
            .show()
    }

    /**
     * Holds the activity and writes the picked date straight into its fields and text views.
     */
    private class DatePickCallback(val isStart:Boolean,val activity: HelpSellActivity):DatePickerDialog.DatePickerCallback{

        override fun onSelected(dialog: BaseDialog, year: Int, month: Int, day: Int) {
            // Month and day under 10 get a leading zero, so month 3 and day 7 give "-03-07", while
            // 11 stays "11".
            val dataTime =
                "$year-${if (month < 10) "0$month" else month}-${if (day < 10) "0$day" else day}"

            if (isStart) {
                activity.plantTime = dataTime
                activity.binding.plantTimeText.setText(activity.plantTime)
            } else {
                activity.harvestTime = dataTime
                activity.binding.pickTimeText.setText(activity.harvestTime)
            }
        }

        override fun onCancel(dialog: BaseDialog) {

        }

    }
}
