/*
 * Runs a merchant application screen that has two modes, chosen once in initView from
 * AppState.merchantState. When a record already exists, the form shows it read-only and hides the
 * save button. Otherwise the pickers fill the shared fields imagePath, cityList and cityId, and
 * pressing save runs submitForm. submitForm validates the fields, uploads the license image as
 * multipart, then posts the form as JSON with the returned file id and shows the audit dialog. A
 * separate location path can fill the area and cityId from a Tencent location fix, falling back to
 * AppState.mapInfo.
 */
package com.evbedor.app.ui.activity

import android.os.Looper
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.PopTip
import app.mock.ModuleType
import com.evbedor.app.R
import com.evbedor.app.aop.Log
import com.evbedor.app.aop.Permissions
import app.aop.SingleClick
import app.adapter.BaseActivity
import app.ui.binding.MerchantInActivityBinding
import com.evbedor.app.http.api.CityTreeApi
import com.evbedor.app.http.api.CityTreeVO
import com.evbedor.app.http.api.SaveMerchantApi
import com.evbedor.app.http.api.UpFileInfo
import com.evbedor.app.http.api.UpMoreImageApi
import com.evbedor.app.http.model.HttpData
import app.image.GlideHelper
import com.evbedor.app.ui.dialog.AreaPickerDialog
import app.ui.dialog.PickerDialog
import app.ui.dialog.ShowAlbumDialog
import app.ui.dialog.TipDialogs
import app.common.AppState
import app.common.hide
import app.common.isValidPhone
import app.common.normalizeUrl
import app.common.show
import com.evbedor.base.BaseDialog
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import java.io.File
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber

/**
 * 商家入驻
 */
@Suppress("DEPRECATION")
class MerchantInActivity : BaseActivity() {

    /**
     * ScaleSelectListener reaches this private binding through its activity reference, which
     * Kotlin allows from a nested class.
     */
    private val binding: MerchantInActivityBinding by viewBinding(MerchantInActivityBinding::bind) // ViewBinding

    /**
     * Empty means no license is chosen. In that state, tapping the icon opens the picker instead
     * of the preview, and submitForm refuses to upload.
     */
    private var imagePath = "" // 营业执照图片路径
    /**
     * Null until loadCityTree succeeds; each later successful fetch replaces it before the picker
     * is shown.
     */
    private var cityList: MutableList<CityTreeVO>? = null // 地址
    /**
     * Holds either the picker's id converted to a string or a location adCode; submitForm blocks
     * submission while it is empty.
     */
    private var cityId = "" // 地址ID

    override fun getLayoutId(): Int {
        return R.layout.merchant_in_activity
    }

    override fun initView() {
        // Any existing merchant record switches the screen to display-only, with every input
        // disabled.
        if (AppState.merchantState != null) {
            val merchantState = AppState.merchantState

            // Copying the shared property into a local val lets the compiler smart-cast it to
            // non-null for the block.
            if (merchantState != null) {
                binding.gmText.text = merchantState.scale.toString()
                binding.gmText.isEnabled = false
                binding.areaText.text = merchantState.locationName
                binding.areaText.isEnabled = false
                binding.addressDetailInput.setText(merchantState.locationInfo)
                binding.addressDetailInput.isEnabled = false
                binding.userNameInput.setText(merchantState.contactName)
                binding.userNameInput.isEnabled = false
                binding.phoneInput.setText(merchantState.contactPhone)
                binding.phoneInput.isEnabled = false
                // The thumbnail and the preview opened on tap both use the same normalized license
                // URL.
                GlideHelper.withOwner(this)
                    .load(normalizeUrl(merchantState.licenseFile!!.url ?: ""))
                    .into(binding.zzIcon)
                binding.zzIcon.setOnClickListener {
                    ImagePreviewActivity.start(getActivity(), normalizeUrl(merchantState.licenseFile!!.url ?: ""))
                }
                binding.noticeText.text = "您如需要修改商家信息,请联系客服"
                // With the save button hidden, the read-only record cannot be resubmitted from
                // this screen.
                binding.saveButton.hide()
            }


        } else {
            // Cancelling this dialog closes the whole activity, while confirming only dismisses it
            // and leaves the form usable.
            showUnverifiedDialog()
            // 选择苗场租赁规模
            binding.gmText.setOnClickListener { showGM() }

            // A view keeps only one click listener, so the submitForm listener set later in this
            // branch replaces this one.
            binding.saveButton.setOnClickListener { startActivity(MerchantStateActivity::class.java) }

            // 拍摄图片
            binding.zzIcon.setOnClickListener {
                // The same icon either starts picking or previews the local file, depending on
                // whether a path is stored.
                if (imagePath.isEmpty()) {
                    pickImageWithPermission()
                } else {
                    ImagePreviewActivity.start(getActivity(), imagePath)
                }

            }

            // 删除图片
            binding.deleteIcon.setOnClickListener {
                // Resetting the path and the placeholder together means the next submit again
                // demands a new image.
                imagePath = ""
                binding.zzIcon.setImageResource(R.drawable.bg_zz_1)
                binding.deleteIcon.hide()
            }

            // 选择地址
            binding.areaText.setOnClickListener { loadCityTree() }

            // 提交
            binding.saveButton.setOnClickListener { submitForm() }
        }

    }

    override fun initData() {

    }

    /**
     * Checks run in a fixed order: phone, area, detail address, scale, contact name, then image,
     * and the first failure toasts and returns. Only after all pass does the two-step request run:
     * upload the image, then save the form with the uploaded file's id.
     */
    private fun submitForm() {
        // 联系人手机号
        if (!isValidPhone(binding.phoneInput.text.toString())) {
            toast(R.string.common_phone_input_error)
            return
        }

        // 所在地址
        if (cityId.isEmpty()) {
            toast("请选择苗场所在区域")
            return
        }

        // 营业地址
        if (binding.addressDetailInput.text.toString().length == 0) {
            toast("请输入苗场详细地址")
            return
        }

        // 苗场规模
        if (binding.gmText.text.toString().isEmpty()) {
            toast("请输入苗场规模")
            return
        }

        if (binding.userNameInput.text.toString().length == 0) {
            toast("请输入苗厂负责人电话")
            return
        }

        // The JSON body for saveMerchant; licenseFileId is added only inside the upload callback.
        // userId is null when AppState.userInfo is absent.
        val map = HashMap<String, Any?>()
        // 负责人姓名
        map["contactName"] = binding.userNameInput.text.toString()
        // 负责人手机号
        map["contactPhone"] = binding.phoneInput.text.toString()
        // 区域
        map["cityId"] = cityId
        // 所在地址
        map["locationName"] = binding.areaText.text.toString()
        // 营地地址
        map["locationInfo"] = binding.addressDetailInput.text.toString()
        // 规模
        map["scale"] = binding.gmText.text.toString()
        // 用户id
        map["userId"] = AppState.userInfo?.userId

        // The upload form carries the business type from ModuleType.ZMCGZZ and saveType "1" next
        // to the file part.
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("businessType", ModuleType.ZMCGZZ.type)
        builder.addFormDataPart("saveType", "1")
        // The image is checked after the other fields, so a missing license is reported only once
        // everything else is valid.
        if (imagePath.isEmpty()) {
            toast("请上传营业执照")
            return
        }
        val file = File(imagePath)
        builder.addFormDataPart("multipartFiles", file.name, RequestBody.create("image/*".toMediaTypeOrNull(), file))

        //上传图片
        EasyHttp.post(this)
            .api(UpMoreImageApi())
            .body(builder.build())
            .request(object : HttpCallback<HttpData<MutableList<UpFileInfo>>>(this) {
                override fun onSucceed(result: HttpData<MutableList<UpFileInfo>>) {
                    // Reads the id of the first returned entry, matching the single file sent; the
                    // save request starts only after the upload succeeds.
                    map["licenseFileId"] = result.data[0].id
                    saveMerchant(map)
                }

                override fun onStart(call: Call?) {

                }
            })
    }

    /**
     * The tree is fetched again on every area tap, and the picker opens only when the response
     * data is non-null.
     */
    private fun loadCityTree() {
        EasyHttp.get(this)
            .api(CityTreeApi())
            .request(object : HttpCallback<HttpData<MutableList<CityTreeVO>>>(this) {
                override fun onSucceed(result: HttpData<MutableList<CityTreeVO>>) {
                    val data = result.data
                    if (data != null) {
                        cityList = data
                        showCityPicker()
                    }
                }

                override fun onStart(call: Call?) {

                }
            })
    }

    /**
     * Only the first selected path is kept and displayed. It becomes imagePath, which later drives
     * both the upload and the delete icon.
     */
    private fun showLicenseImage(imgPath: List<String>) {
        imagePath = imgPath[0]
        GlideHelper
            .withContext(context).load(imgPath[0])
            .error(R.drawable.image_error_ic)
            .transform(CenterCrop(), RoundedCorners(resources.getDimension(R.dimen.dp_5).toInt()))
            .into(binding.zzIcon)

        binding.deleteIcon.show()
    }

    /**
     * If the read and write storage permissions are already granted, picking starts at once.
     * Otherwise an explanation dialog appears, and confirming it calls pickImage directly, because
     * this method requests no permission itself.
     */
    private fun pickImageWithPermission() {
        // 动态换取权限
        // 检查是否已有权限
        val hasPermissions = XXPermissions.isGranted(
            this,
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )

        if (!hasPermissions) {
            ShowAlbumDialog.Builder(this)
                .setMessage("访问存储信息权限说明")
                .setListener(object : ShowAlbumDialog.Builder.Listener {
                    override fun onCancel(dialog: BaseDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onConfirm(dialog: BaseDialog?) {
                        dialog?.dismiss()
                        pickImage()
                    }
                })
                .show()
        } else {
            pickImage()
        }
    }

    private fun pickImage() {
        // A selection goes to showLicenseImage; cancelling leaves the current image and path
        // unchanged.
        ImageSelectActivity.start(this, 1, object : ImageSelectActivity.OnImageSelectListener {

            override fun onCancel() {
            }

            override fun onSelected(data: List<String>) {
                showLicenseImage(data)
            }
        })
    }

    private fun saveMerchant(map: HashMap<String, Any?>) {
        // The success callback only shows the audit dialog, which then decides whether to open the
        // state screen or leave.
        EasyHttp.post(this)
            .api(SaveMerchantApi())
            .json(map)
            .request(object : HttpCallback<HttpData<Any>>(this) {
                override fun onSucceed(result: HttpData<Any>) {
                    showAuditDialog()
                }

                override fun onStart(call: Call?) {
                }
            })
    }

    private fun showCityPicker() {
        // The picker result sets both the visible name, later sent as locationName, and cityId,
        // which is converted to a string to match the form map.
        AreaPickerDialog.Builder(this)
            .setCityTree(cityList)
            .setPickListener { dialog, cityName, selectedCityId ->
                dialog.dismiss()
                binding.areaText.text = cityName
                cityId = selectedCityId.toString()
            }
            .show()
    }

    /**
     * 选择苗场租赁规模
     */
    @SingleClick
    private fun showGM() {
        // Fixed scale choices. The chosen string is written into gmText and later sent unchanged
        // as scale.
        PickerDialog.Builder(this)
            .setData(
                arrayListOf(
                    "10",
                    "20",
                    "50",
                    "100",
                    "500",
                    "1000",
                    "2000",
                    "5000"
                )
            )
            .setListener(
                ScaleSelectListener(
                    this
                )
            )
            .show()
    }

    /**
     * 显示未认证提示弹窗
     */
    private fun showUnverifiedDialog() {
        // Shown on entry when there is no merchant record; cancelling means the user declines, so
        // the activity closes.
        TipDialogs.TipDialog2(this)
            .setTitle("温馨提示")
            .setOkText("输入信息")
            .setCancelText("取消")
            .setMessage("您还不是苗主，如果您需要绿禾帮您发布苗木信息,请完善相关信息,绿禾客服在核实后您可以发布苗木产品.")
            .alignLeftHideImage()
            .setListener(object : TipDialogs.TipDialog2.TipListener {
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
     * 显示审核弹窗
     */
    private fun showAuditDialog() {
        TipDialogs.TipDialog2(this)
            .setTitle("温馨提示")
            .setOkText("确定")
            .setCancelText("取消")
            .setMessage("绿禾已收到您的种苗申请信息,三日之内客服联系您核实信息")
            .alignLeftHideImage()
            .setListener(object : TipDialogs.TipDialog2.TipListener {
                // Cancelling closes only this screen, after the dialog is dismissed.
                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    finish()
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    // Confirming opens MerchantStateActivity and finishes this activity, without
                    // dismissing the dialog first.
                    startActivity(MerchantStateActivity::class.java)
                    finish()
                }
            })
            .show()
    }

    /**
     * Kept as a named nested class so it can write the picked scale into the activity's private
     * binding.
     */
    class ScaleSelectListener(val activity: MerchantInActivity) :
        PickerDialog.Builder.PickerListener {
        override fun onCancel(dialog: BaseDialog?) {
            dialog?.dismiss()
        }

        override fun onConfirm(dialog: BaseDialog?, data: String, position: Int) {
            dialog?.dismiss()
            activity.binding.gmText.text = data
        }
    }

    @Log("location")
    @Permissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
    private fun startLocation() {
        // Shows a tip, schedules hideDialog after 8000 ms whether or not a fix arrives, and then
        // requests a single fix.
        PopTip.show("定位中......")
        postDelayed({
            hideDialog()
        }, 8000)
        requestLocation()
    }

    private fun requestLocation() {
        // Privacy consent is set before getInstance is called, since the manager is obtained only
        // afterward.
        TencentLocationManager.setUserAgreePrivacy(true)
        val locationManager = TencentLocationManager.getInstance(this)
        val request = TencentLocationRequest.create()
        request.setRequestLevel(3)
        request.setInterval(5000)
        // 打开GPS
        request.setAllowGPS(true)
        request.setLocMode(10)
        // 设置只等wifi 获定位，不等GPS
        request.setGpsFirst(false)
        // GPS 定位超时
        request.setGpsFirstTimeOut(5000)
        // Asks for one fresh fix with callbacks on the main looper; the UI changes are still
        // wrapped in runOnUiThread.
        locationManager.requestSingleFreshLocation(request, object : TencentLocationListener {
            override fun onLocationChanged(
                location: TencentLocation?,
                errCode: Int,
                reason: String?
            ) {
                Timber.d("onLocationChanged${location}-${errCode}-${reason}")
                runOnUiThread {
                    // An errCode of 0 with a location builds the area text as province + city +
                    // district and takes cityId from its adCode. On error, the same fields come
                    // from AppState.mapInfo, and if that is null the form stays unchanged.
                    if (errCode == 0) {
                        if (location != null) {
                            binding.areaText.text =
                                "${location.province}${location.city}${location.district}"
                            cityId = location.getadCode()
                        }

                    } else {
                        val mapInfo = AppState.mapInfo
                        mapInfo?.let {
                            binding.areaText.text = "${it.province}${it.city}${it.district}"
                            cityId = it.adCode
                        }

                    }
                }

            }

            // The failure tip is shown only when a location source is disabled or denied.
            override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
                if (status == TencentLocationListener.STATUS_DISABLED || status == TencentLocationListener.STATUS_DENIED) {
                    PopTip.show("定位失败,请打开定位,或者稍后再试..").iconError()
                }

                // Every status change is logged, including those that show no tip.
                Timber.d("onStatusUpdate${name}-${status}-${desc}")
            }
        }, Looper.getMainLooper())
    }


}
