/*
 * Shows the user's promotion summary: a two-column grid of two fixed products, balance, team count
 * and points read from AppState.userInfo, and links to detail screens. The invite URL is used in
 * two ways: initView builds a QR code from it with channel 102 and keeps it in qrBitmap, and
 * shareInvite sends a web link with channel 103. Saving needs qrBitmap to be set first. The
 * permission request shows a dialog while it waits, and only a full grant leads to saveQrBitmap.
 * That method draws the QR and the user's name onto a background image on a worker thread and
 * passes the result to ShareHelper.
 */
package com.evbedor.app.ui.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.common.PermissionCallback
import com.evbedor.app.common.ShareHelper
import app.common.SpaceItemDecoration
import app.common.hide
import app.ui.binding.MyFxBinding
import com.evbedor.app.http.api.HotSell
import app.citycode.BackgroundExecutor
import app.ui.adapter.HotSellAdapter
import app.ui.dialog.PermissionDialogs.PermissionDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import timber.log.Timber
import kotlin.math.abs

@Suppress("DEPRECATION")
class MyFXActivity : BaseActivity() {
    val binding: MyFxBinding by viewBinding(MyFxBinding::bind)
    private val adapter by lazy { HotSellAdapter() }
    private val layoutManager by lazy { GridLayoutManager(context, 2) }
    /**
     * Stays null until generateQrCode succeeds, so it is still null when there is no invite URL or
     * the build throws; saveQrBitmap then stops with a toast.
     */
    private var qrBitmap: Bitmap? = null
    /**
     * Created on first use by the permission interceptor; both permission callbacks dismiss this
     * same instance.
     */
    private val loadingDialog by lazy { PermissionDialog(this, 2).create() }

    override fun getLayoutId(): Int = R.layout.activity_my_fx
    override fun initView() {
        binding.recGood.layoutManager = layoutManager
        binding.recGood.adapter = adapter
        // The dimension is converted to pixels and toInt truncates it, so 27.5px becomes 27.
        val spaceWidth = resources.getDimension(R.dimen.dp_10).toInt()
        binding.recGood.addItemDecoration(SpaceItemDecoration(spaceWidth))
        // The product list is fixed here and not loaded, since initData is empty.
        adapter.setList(listOf(
            HotSell(R.drawable.ic_1m2f, "一棉两风智能柜", 100, 500, true),
            HotSell(R.drawable.ic_2m4f, "两棉四风智能柜", 100, 1000, true)
        ))
        // If userInfo or the account is null, this block is skipped and the layout's default texts
        // stay.
        AppState.userInfo?.appDistAccount?.let {
            binding.tvPriceYe.text = "¥${it.distBalance}"
            binding.tvTeamCount.text = "${it.totalPromoters}人"
        }
        AppState.userInfo?.appPointAccount?.let {
            binding.tvJfCount.text = it.pointBalance.toString()
        }
        binding.llLookNext.setOnClickListener {
            openActivity(TeamDetailActivity::class.java)
        }
        binding.tvJfDetail.setOnClickListener {
            openActivity(JFDetailActivity::class.java)
        }
        binding.tvYeDetail.setOnClickListener {
            openActivity(FyDetailActivity::class.java)
        }
        adapter.setOnItemClickListener { _, _, _ -> showToast("推荐新棚户主购买并安装即获得奖励") }
        binding.ll1.setOnClickListener { showToast("推荐新棚主注册可获得积分") }
        binding.ll2.setOnClickListener { showToast("推荐新棚主购买并安装设备可获得奖励") }
        binding.llMoneyDetail.setOnClickListener {
            openActivity(FyDetailActivity::class.java)
        }
        binding.tvCodeInvite.setOnClickListener {
            shareInvite()
        }
        binding.tvQrInvite.setOnClickListener {
            requestStoragePermissionAndSave()
        }
        // The QR is built only when inviteUrl exists; channel 102 tells the QR apart from the
        // shared link, which uses 103.
        AppState.userInfo?.inviteUrl?.let { url ->
            generateQrCode(url + "&channel=102")
        }
    }

    override fun initData() {

    }

    private fun requestStoragePermissionAndSave() {
        XXPermissions.with(this).permission(Permission.READ_EXTERNAL_STORAGE).interceptor(object : IPermissionInterceptor {
            // 发起权限申请时显示说明弹窗
            override fun requestPermissions(activity: Activity?, callback: OnPermissionCallback?, allPermissions: MutableList<String>?) {
                // The super call starts the actual request; the dialog is shown after it and stays
                // until one of the callbacks fires.
                super.requestPermissions(activity, callback, allPermissions)
                loadingDialog.show()
            }
        }).request(object : PermissionCallback {
            override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                loadingDialog.dismiss()
                // On a partial grant nothing is saved and no message is shown.
                if (allGranted) saveQrBitmap()
            }

            override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                loadingDialog.dismiss()
                // Only a permanent denial gives a toast; an ordinary denial dismisses the dialog
                // silently.
                if (doNotAskAgain) showToast("请在设置中打开存储权限")
            }
        })
    }

    private fun shareInvite() {
        // Without an invite URL, tapping the button does nothing.
        AppState.userInfo?.inviteUrl?.let { url ->
            val web = UMWeb(url + "&channel=103").apply {
                title = "邀请加入禾谷科技"
                setThumb(UMImage(this@MyFXActivity, R.mipmap.ic_launcher))
                description = "${AppState.userInfo?.userName}邀请您,加入禾谷科技,助力乡村振兴"
            }
            ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(object : UMShareListener {
                    override fun onStart(share_media: SHARE_MEDIA?) {}
                    override fun onResult(share_media: SHARE_MEDIA?) {}
                    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {}
                    override fun onCancel(share_media: SHARE_MEDIA?) {}
                })
                .share()
        }
    }

    private fun generateQrCode(text: String) {
        val options = HmsBuildBitmapOption.Creator()
            .setBitmapColor(Color.BLACK).create()

        try {
            // Builds a 400x400 pixel bitmap with black modules, using the colour option set above.
            qrBitmap = ScanUtil.buildBitmap(text, HmsScanBase.QRCODE_SCAN_TYPE, 400, 400, options)
            binding.ivQr.setImageBitmap(qrBitmap)
        } catch (e: Exception) {
            Timber.e("buildBitmap")
            showToast("二维码生成失败")
            // When the build fails, qrBitmap keeps its previous value and the image view is
            // hidden.
            binding.ivQr.hide()
        }
    }

    private fun saveQrBitmap() {
        if (qrBitmap == null) {
            showToast("二维码未生成,保存失败")
            return
        }
        // Decoding and drawing run on the background executor, not on the UI thread.
        BackgroundExecutor.getInstance().execute {
            try {
                val resId = R.drawable.bg_shard_qr_bg
                val logoBitmap = BitmapFactory.decodeResource(context.resources, resId)
                // The output has the same size and config as the decoded background resource.
                var resultBitmap = Bitmap.createBitmap(logoBitmap.width, logoBitmap.height, logoBitmap.config)
                Timber.d("resultBitmap width = ${resultBitmap.width} height = ${resultBitmap.height}")
                Timber.d("qrBitmap width = ${qrBitmap?.width} height = ${qrBitmap?.height}")
                val canvas = Canvas(resultBitmap)
                canvas.drawBitmap(logoBitmap, Matrix(), null)
                // Centres the QR: for a 1080px-wide background, (1080 - 400) / 2 = 340.
                val x: Int = abs((resultBitmap.width - qrBitmap!!.width) / 2)
                val y: Int = abs((resultBitmap.height - qrBitmap!!.height) / 2)
                canvas.drawBitmap(qrBitmap!!, x.toFloat(), y.toFloat(), Paint())
                val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                textPaint.color = Color.WHITE
                textPaint.textSize = 36f
                textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                val text = (AppState.userInfo?.userName ?: "禾谷用户") + "邀请您,助力乡村振兴"
                // 测量文本的宽度和高度
                val bounds = Rect()
                textPaint.getTextBounds(text, 0, text.length, bounds)
                // Centres the text using the measured bounds with integer division; for width 1080
                // and text width 500, the result is 540 - 250 = 290.
                val textX: Float = (resultBitmap.width / 2 - bounds.width() / 2).toFloat()
                // The text baseline is always 200px above the bottom edge, whatever the image
                // height.
                val textY: Float = (resultBitmap.height - 200).toFloat()
                canvas.drawText(text, textX, textY, textPaint)

                canvas.save()
                canvas.restore()
                //保存图片
                ShareHelper.shareBitmap(this, resultBitmap, "我的分享码", "分享给好友,助力乡村振兴")
                showToast("保存成功")
            } catch (e: java.lang.Exception) {
                Timber.d("saveQRBitmap ${e.message}")
                showToast("生成二维码异常")
            }
        }

    }

}
