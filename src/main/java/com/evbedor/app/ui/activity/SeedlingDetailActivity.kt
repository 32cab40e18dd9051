/*
 * Shows one seedling listing fetched by its id. initView reads the "id" extra and wires the image
 * list and click handlers, then initData requests SeedlingDetailApi, and showGoodInfo copies the
 * result into the views. The contact fields filled there are shared state that the call dialog and
 * the chat action read later. Until a response arrives they hold empty strings, so the dialog
 * shows no number and contactService declines to open a chat.
 */
package com.evbedor.app.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.aop.SingleClick
import app.common.AppConfig
import app.common.normalizeUrl
import app.ui.binding.SeedlingDetailBinding
import com.evbedor.app.http.api.MerchantGoodVO
import com.evbedor.app.http.api.SeedlingDetailApi
import com.evbedor.app.http.model.HttpData
import app.image.GlideHelper
import com.evbedor.app.push.TencentManager
import app.ui.adapter.ImageUrlAdapter
import app.ui.dialog.TipDialogs
import com.evbedor.base.BaseDialog
import okhttp3.Call

class SeedlingDetailActivity : BaseActivity() {
    private val binding by viewBinding(SeedlingDetailBinding::bind)//视图绑定
    /**
     * Stays -1 when the launching intent carries no "id" extra, and is then sent to the API
     * unchanged.
     */
    private var seedlingId = -1
    private val layoutManager :LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }
    private val adapter:ImageUrlAdapter by lazy { ImageUrlAdapter() }
    /**
     * Filled only from a loaded response, and contactService needs both this and the name to be
     * non-empty.
     */
    private var onlineServiceId= ""
    private var onlineServiceName = ""
    private var contactPhone = ""
    private val copyText = StringBuffer()
    override fun isSwipeBackEnabled():Boolean = true
    override fun layoutId(): Int =R.layout.activity_seedling_detail
    override fun initView() {
        seedlingId =intent.getIntExtra("id",-1)
        binding.recImg.adapter = adapter
        binding.recImg.layoutManager = layoutManager
        // The phone label and the number view open the same dialog.
        binding.phone.setOnClickListener {
            showCallDialog()
        }
        binding.dh.setOnClickListener {
            showCallDialog()
        }
        binding.kfLayout.setOnClickListener {
            contactService()
        }
    }
    private fun contactService(){
        when {
            // If either value is empty, including before loading finishes, the user is asked to
            // phone instead of a chat being started.
            onlineServiceId.isEmpty()||onlineServiceName.isEmpty() ->{
                toast("客服信息错误,请拨打电话进行沟通")
            }
            else ->{
                TencentManager.startChat(onlineServiceName,onlineServiceId)
            }
        }

    }

    override fun initData() {
        loadDetail()
    }

    private fun loadDetail() {
        EasyHttp
                .get(this)
                .api(SeedlingDetailApi(seedlingId))
                .request(object : HttpCallback<HttpData<MerchantGoodVO>>(this){
                    override fun onStart(call: Call?) {
                    }

                    override fun onSucceed(result: HttpData<MerchantGoodVO>) {
                       // getData() may return null, in which case showGoodInfo changes no views.
                       showGoodInfo(result.getData())
                    }
                })
    }
    private fun showGoodInfo(vo: MerchantGoodVO?){
        if (vo!= null){
            // Puts the yuan sign in front of the price range, e.g. "12-15" becomes "¥12-15".
            binding.price.text = '¥'+vo.priceRange
            binding.name.text  = vo.title
            binding.time.text = vo.publishDate
            // Only a flag of exactly 1 shows the hot marker; any other value hides it.
            if (vo.hotSellFlag == 1){
                binding.hot.visibility  = View.VISIBLE
            }else{
                binding.hot.visibility = View.GONE
            }
            binding.jj.text = vo.profile
            binding.ms.text = vo.specs
            binding.phone.text = ("电话：" + vo.contactPhone)
            contactPhone = vo.contactPhone
            binding.dh.text = vo.contactPhone.toString()
            binding.address.text ="地址："+vo.locationInfo
            binding.zmgg.text = "种苗规格："+vo.specificationName
            // Age is rendered in days, e.g. a seedingAge of 30 produces "苗龄：30天".
            binding.ml.text = "苗龄：${vo.seedingAge}天"
            // A null image or url reaches normalizeUrl as an empty string, and the error drawable
            // is shown if the load fails.
            GlideHelper.with(this)
                    .load(normalizeUrl(vo.masterImgFile?.url?:""))
                    .error(R.drawable.bg_err_img)
                    .placeholder(R.drawable.bg_err_img)
                    .into(binding.img)
            // Each detail image url is normalized; a null list is passed to setList as is.
            adapter.setList(vo.detailImgFileList?.map { normalizeUrl(it.url) })
            onlineServiceId = vo.onlineServiceId
            onlineServiceName = vo.onlineServiceName
        }

    }
    /**
     * Shows the stored contactPhone. Confirming opens the dialer prefilled with a tel: URI rather
     * than placing the call, so ACTION_DIAL needs no call permission.
     */
    private fun showCallDialog(){
        TipDialogs.TipDialog2(this)
            .setTitle("种苗电话")
            .setOkText("拨打电话")
            .setCancelText("取消")
            .hideImage()
            .setMessage(contactPhone)
            .setMessageColor(this.resources.getColor(R.color.main_color))
            .setListener(object : TipDialogs.TipDialog2.TipListener {
                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    val data = Uri.parse("tel:" + contactPhone)
                    intent.data = data
                    this@SeedlingDetailActivity.startActivity(intent)
                    dialog!!.dismiss()
                }
            }).show()
    }
    /**
     * Writes the copyText buffer to the system clipboard as plain text and confirms with a toast.
     * An empty buffer only produces a toast.
     */
    @SingleClick(3000)
    private fun setCopyText(str:String){
        when{
            copyText.isEmpty() and copyText.isBlank() ->toast("没有可复制的内容")
            else->{
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("label", copyText.toString())) //写入剪贴板
                toast("已经成功复制到剪贴板")
            }
        }
        
    }

}
