/*
 * Screen for buying seeds or seedlings. A popup menu of `types` switches between the seed panel
 * and the seedling panel. A notice dialog opens as soon as the title bar is set up, and confirming
 * it closes the activity. `searchGoods` posts a form-encoded keyword to `GoodsSearchApi` using
 * `type` and drives the `smart` refresh indicator from start to finish.
 */
package app.cotton.control
import com.hjq.http.listener.HttpCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.BaseActivity
import app.common.hide
import app.common.show
import app.ui.adapter.MerchantGoodListAdapter
import app.ui.dialog.NoticeDialogs2.NoticeDialog

import com.evbedor.base.BaseDialog

import com.hjq.bar.TitleBar
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import app.ui.binding.BuySeedlingActivityBinding
import com.evbedor.app.http.api.GoodsInfo
import com.evbedor.app.http.api.GoodsSearchApi
import com.evbedor.app.http.model.HttpGoodData


import java.net.URLEncoder

import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class BuySeedlingActivity2 : BaseActivity() {

    /**
     * Bound against the activity's root view on first access, so it is only valid once the content
     * view from `getLayoutId` is in place.
     */
    private val binding: BuySeedlingActivityBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        BuySeedlingActivityBinding.bind(findRootView(activity))
    }
    private val linearLayoutManager by lazy { LinearLayoutManager(context) }
    private val presenter by lazy { MerchantGoodListAdapter() }
    /**
     * Only `name` and `id` are read here: `name` labels the popup entry, and `id` 1 selects the
     * seed panel while any other id selects the seedling panel.
     */
    data class Tpye(
        val name: String,
        val code: String,
        val detail:String,
        val hint:String,
        val id:Int
    )
    /**
     * List order matters because the popup's click position indexes straight into this list.
     */
    private val types = mutableListOf(
        Tpye("种子","bch_list","bch_show","例如：褐斑病",1),
        Tpye("苗","ny_list","ny_show","例如:敌敌畏",2))
 //类型
    private var currentSelectedType : Tpye=types[1]
    /**
     * Sent to `GoodsSearchApi`; the initial value equals `types[1].code`.
     */
    private var type:String="ny_list"
    override fun getLayoutId(): Int {

       return R.layout.buy_seedling_activity
    }

    override fun initView() {

        // The initial panel and label match `types[1]`, so the screen opens on seedlings.
        binding.llMiao.show()
        binding.tvType.text = "苗"
        binding.llType.setOnClickListener {
            // Menu labels come from `types` in list order, so a click position maps to the same
            // `Tpye`.
            PopMenu.show(binding.tvType, types.map { it.name })
                .setOverlayBaseView(false)
                .setAlignGravity(80)
                .setOnMenuItemClickListener { _, text, position ->
                    binding.tvType.text = text
                    // Example: tapping "种子" gives position 0, whose id is 1, so the seed panel is
                    // shown and the seedling panel is hidden.
                    if (types[position].id == 1) {
                        binding.llZz.show()
                        binding.llMiao.hide()
                    } else {
                        binding.llZz.hide()
                        binding.llMiao.show()
                    }
                    false
                }
        }
        presenter.setOnItemChildClickListener { _, view, _ ->

        }
    }
    override fun initData() {

    }
    override fun initTitleBar(titleBar: TitleBar?) {
        ImmersionBar.setTitleBar(this, titleBar)
        // Opened from `initTitleBar`, so the notice appears during setup and not after a user
        // action.
        NoticeDialog(this)
            .setInfo("""
                                    绿野已收到您的种苗信息
                                    如有合适的渠道会主动联系您
                                """.trimIndent())
            .setListener(object :NoticeDialog.NoticeDialogListener{
                override fun onCancel(dialog: BaseDialog?) {

                }

                // Assumes the dialog is passed in non-null; it dismisses the dialog before
                // finishing so it does not outlive the activity.
                override fun onConfirm(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    finish()
                }

            })
            .show()
    }

    private fun searchGoods(msg: String) {

        // Starts the refresh indicator; both the success and failure callbacks call
        // `finishRefresh` to stop it.
        binding.smart.autoRefresh()
        // The form body is `k=` plus the UTF-8 URL-encoded keyword, e.g. "a b" becomes "k=a+b".
        val body = RequestBody.create(
            "application/x-www-form-urlencoded;charset=UTF-8".toMediaTypeOrNull(),
            "k=" + URLEncoder.encode(msg, "UTF-8")
        )
        EasyHttp.post(this)
            .api(GoodsSearchApi(type))
            .body(body)
            .request(object : HttpCallback<HttpGoodData<List<GoodsInfo>>>(this) {

                override fun onSucceed(data: HttpGoodData<List<GoodsInfo>>) {

                   binding.smart.finishRefresh()
                   // A response that reports failure shows an error tip instead of touching the
                   // list.
                   if(data.isSucceed()){
                       // Null or empty data clears the adapter and installs the empty-state
                       // layout.
                       if(data.getData().isNullOrEmpty()){
                           presenter.setList(null)
                           presenter.setEmptyView(R.layout.layout_empty_view)
                       }
                   }else{
                       PopTip.show("暂无数据"
                       ).iconError()
                   }

                }

                // Calls the base handling first, then stops the indicator so it does not spin
                // forever.
                override fun onFail(e: java.lang.Exception?) {
                   super.onFail(e)
                   binding.smart.finishRefresh()
                }

            })
    }
}
