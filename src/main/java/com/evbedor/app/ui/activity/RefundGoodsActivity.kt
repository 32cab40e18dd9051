/*
 * Lets the user request a refund for one order line passed in the intent as "info": it shows the
 * goods, takes a refund type from a picker, an amount, a reason and up to three images, then posts
 * a RefundGoodsApi. initView fills the views and attaches the listeners, and the image grid keeps
 * an add tile with an empty resUrl at its end until three images are chosen. submit validates the
 * input and shows a progress dialog. It then either uploads the images first and puts the returned
 * URL on the request before posting it, or posts the request directly. A successful post sets
 * AppState.notifyEnabled and closes the screen.
 */
package com.evbedor.app.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.citycode.BackgroundExecutor
import app.common.AppState
import app.common.compressImage
import app.common.formatFloat
import app.ui.binding.ActivityRefundGoodsBinding
import com.evbedor.app.http.api.ImgBean
import com.evbedor.app.http.api.RefundGoodsApi
import com.evbedor.app.http.api.ShopGoodsAddOrderVO
import com.evbedor.app.http.api.ShopGoodsOrderDetail
import com.evbedor.app.http.api.ShopUpLoadVO
import com.evbedor.app.http.api.UpLoadApi
import com.evbedor.app.http.model.HttpShopData
import app.image.GlideHelper
import com.evbedor.app.mqtt.shopRefundTypes
import app.ui.adapter.ImageAdapter
import app.ui.dialog.PickerDialog
import app.ui.widget.DecimalInputFilter
import com.evbedor.base.BaseDialog
import java.io.File
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import timber.log.Timber
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RefundGoodsActivity : BaseActivity() {

    val binding: ActivityRefundGoodsBinding by viewBinding(ActivityRefundGoodsBinding::bind)
    /**
     * Holds the grid entries: ImgBean("", true) is the add tile, and every other entry's resUrl is
     * a picked file path.
     */
    private val imageAdapter: ImageAdapter by lazy { ImageAdapter() }
    /**
     * Three columns, matching the three-image limit.
     */
    private val layoutManager: GridLayoutManager by lazy { GridLayoutManager(getContext(), 3) }
    private var refundTypeId = -1
    /**
     * Set from the intent in initView; if it is null, initView returns before the save button gets
     * its listener, so submit never reads its id as null.
     */
    private var selectedOrder: ShopGoodsOrderDetail? = null

    /**
     * New paths are inserted at index 0 so the add tile stays last; e.g. one image plus the tile
     * (size 2) and two new picks give size 4, the tile is removed and three images remain.
     */
    private fun addImages(list: List<String>) {
        val currentList = imageAdapter.data
        Timber.d("img = $list")
        currentList.addAll(0, list.map { ImgBean(it, false) })
        // New images go before the add placeholder, which is dropped once three are picked
        if (currentList.size == 4) {
            currentList.removeLast()
        }
        imageAdapter.setList(currentList)
    }

    private fun pickImages() {
        // Only real images count, so the selector offers the remaining slots: with two images it
        // allows one more.
        val size = imageAdapter.data.filter { it.resUrl.isNotEmpty() }.size
        ImageSelectActivity.start(this, 3 - size, object : ImageSelectActivity.OnPhotoSelectListener {
            override fun onCancel() {}
            override fun onSelected(data: List<String>) {
                addImages(data)
            }
        })
    }

    private fun previewImages() {
        // The add tile has no path, so it is filtered out before previewing.
        val list = imageAdapter.data
            .filter { it.resUrl.isNotEmpty() }
            .map { it.resUrl }
        ImagePreviewActivity.start(getActivity(), list)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_refund_goods
    }

    private fun showRefundTypeDialog() {
        val types = shopRefundTypes.map { it.type }.toList()

        PickerDialog.Builder(this)
            .setTitle("退款类型")
            .setData(shopRefundTypes.map { it.type }.toList())
            .setListener(object : PickerDialog.Builder.PickerListener {
                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                }

                override fun onConfirm(dialog: BaseDialog?, name: String, position: Int) {
                    dialog!!.dismiss()
                    binding.tvType.setText(name)
                    // position indexes the same shopRefundTypes order used for the picker
                    // data; refundTypeId stays -1 until a type is confirmed.
                    refundTypeId = shopRefundTypes[position].value.toInt()
                }
            }).show()
    }

    /**
     * Builds one multipart form with every file under the part name multipartFiles, each
     * compressed by compressImage, on BackgroundExecutor, then posts it to UpLoadApi. The
     * response's single imgUrl is stored on the refund request before submitRefund runs; if the
     * upload fails, the progress dialog is hidden and no refund is posted.
     */
    private fun uploadImagesThenRefund(files: List<File>, api: RefundGoodsApi) {
        BackgroundExecutor.getInstance().execute {
            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            for (file in files) {
                builder.addFormDataPart(
                    "multipartFiles", file.name,
                    RequestBody.create(
                        "image/*".toMediaTypeOrNull(), compressImage(file)
                    )
                )
            }
            EasyHttp.post(this).api(UpLoadApi()).body(builder.build())
                .request(object : HttpCallback<HttpShopData<ShopUpLoadVO>>(this) {
                    override fun onSucceed(result: HttpShopData<ShopUpLoadVO>) {
                        api.setImg(result.data.imgUrl)
                        submitRefund(api)
                    }

                    override fun onFail(e: Exception?) {
                        super.onFail(e)
                        hideDialog()
                    }

                    override fun onStart(call: Call?) {

                    }
                })
        }

    }

    /**
     * Reached directly from submit or after a successful upload; it hides the progress dialog
     * before posting, and on failure it toasts the exception text and keeps the screen open.
     */
    private fun submitRefund(api: RefundGoodsApi) {
        hideDialog()
        EasyHttp.post(this).api(api)
            .request(object : HttpCallback<HttpShopData<ShopGoodsAddOrderVO>>(this) {
                override fun onSucceed(data: HttpShopData<ShopGoodsAddOrderVO>) {
                    toast("提交成功")
                    AppState.notifyEnabled = true
                    finish()
                }

                override fun onFail(e1: java.lang.Exception?) {
                    toast(e1.toString())
                }

            })
    }

    /**
     * Checks run in order (refund type, amount, reason), and the first missing one stops the
     * submission with a toast.
     */
    private fun submit() {
        if (refundTypeId == -1) {
            toast("请选择退款类型")
            return
        }
        if (binding.etPrice.text.toString().length == 0) {
            toast("请输入退款金额")
            return
        }

        if (binding.etDesc.text.toString().length == 0) {
            toast("请输入退款描述")
            return
        }
        val orderId = selectedOrder?.id!!
        val desc = binding.etDesc.text.toString()
        // The amount text has already been limited by the DecimalInputFilter set in initView.
        val price = binding.etPrice.text.toString().toFloat()

        val api = RefundGoodsApi(
            orderDetailId = orderId,
            refundInd = refundTypeId,
            refundAmount = price,
            reason = desc
        )

        // Each remaining resUrl is read as a local file path for the upload.
        val imgContentList = imageAdapter.data
            .filter { it.resUrl.isNotEmpty() }
            .map {
                File(it.resUrl)
            }

        // Closed again by submitRefund or by a failed upload.
        showDialog()
        if (imgContentList.isNotEmpty()) {
            uploadImagesThenRefund(imgContentList, api)
        } else {
            submitRefund(api)
        }
    }

    private fun resetState() {

    }

    override fun initView() {
        binding.etPrice.filters = arrayOf(DecimalInputFilter())
        val info = intent.getSerializableExtra("info") as ShopGoodsOrderDetail?
        selectedOrder = info
        // Returning here leaves the type picker, the image grid and the save button without
        // listeners.
        if (info == null) {
            toast("订单详情为空");
            return
        }
        if (info != null) {
            GlideHelper.withContext(getContext())
                .load(info.goodsMainImg)
                .into(binding.ivGoods)
            binding.tvGoodsName.text = info.goodsName
            binding.tvGoodsGg.text = info.goodsParamName
            binding.tvPrice.text = "¥ ${info.buyPrice.formatFloat()}"
            binding.tvCount.text = "x ${info.buyNum}"
            // The refund amount defaults to the buy price, formatted the same way as the price
            // label.
            binding.etPrice.setText(info.buyPrice.formatFloat())
        }

        binding.llType.setOnClickListener {
            showRefundTypeDialog()
        }

        binding.recImg.adapter = imageAdapter
        binding.recImg.layoutManager = layoutManager
        // Seeds the grid with the add tile, so the first tap opens the selector.
        imageAdapter.addData(ImgBean("", true))
        imageAdapter.addChildClickViewIds(R.id.iv_img, R.id.iv_delete)
        imageAdapter.setOnItemChildClickListener { _, view, position ->
            val imgList = imageAdapter.data
            when (view.id) {
                R.id.iv_delete -> {
                    // If the removal empties the list, the add tile is restored. Otherwise one is
                    // appended when fewer than three entries remain and the contains check finds
                    // none.
                    imageAdapter.removeAt(position)
                    imageAdapter.notifyItemRemoved(position)
                    if (imageAdapter.data.isEmpty()) {
                        imageAdapter.setList(null)
                        imageAdapter.addData(ImgBean("", true))
                        imageAdapter.notifyDataSetChanged()
                    } else {
                        if (imageAdapter.data
                                .size < 3 && !imgList.contains(ImgBean("", true))
                        ) {
                            imageAdapter.addData(ImgBean("", true))
                            imageAdapter.notifyDataSetChanged()
                        }
                    }
                }
                R.id.iv_img -> {
                    // Tapping the add tile opens the selector; tapping a real image previews every
                    // picked image.
                    if (imgList[position].resUrl.isEmpty()) {
                        pickImages()
                    } else {
                        previewImages()
                    }
                }
            }
        }
        binding.btnSave.setOnClickListener {
            submit()
        }
    }

    override fun initData() {
    }
}
