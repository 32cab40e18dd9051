/*
 * Shows a bottom-style purchase dialog where the user picks one value per attribute and a
 * quantity, then confirms a matching SKU. setGoodsSku fills the attribute list and shows the first
 * SKU; each Val event posted on EventBus re-runs the match and updates the image, price and stock.
 * The quantity lives in a LiveData that the count label observes. The buy button passes the
 * matched SKU and quantity to the listener only when every attribute has a choice. dismiss undoes
 * both registrations made in init.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.base.DialogView
import app.aop.SingleClick
import app.common.formatFloat
import app.image.GlideHelper
import app.ui.adapter.SkuAdapter2
import com.evbedor.base.BaseDialog
import com.evbedor.app.R
import com.evbedor.app.http.api.GoodsSku
import com.evbedor.app.http.api.Sku
import com.evbedor.app.http.api.Val
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class ShowSkuDialog {

    class SkuDialog(context: Context?) : BaseDialog.BaseDialogBuilder<SkuDialog>(context), DialogView {

        private var listener: SkuDialogListener? = null
        private var goodsSku: GoodsSku? = null
        private var selectedSku: Sku? = null
        /**
         * Quantity starts at 1; every change goes through this LiveData so the label stays in step
         * via countObserver.
         */
        private var count: MutableLiveData<Int> = MutableLiveData<Int>(1)
        private val countObserver = Observer<Int> { tvCount.text = it.toString() }
        private val ivImg by lazy { findViewById<ImageView>(R.id.iv_img) }
        private val ivClose by lazy{ findViewById<ImageView>(R.id.iv_close) }
        private val ivMinus by lazy { findViewById<ImageView>(R.id.iv_minus) }
        private val ivAdd by lazy { findViewById<ImageView>(R.id.iv_add) }
        private val tvPrice by lazy { findViewById<TextView>(R.id.tv_price) }
        private val tvBuy by lazy { findViewById<TextView>(R.id.tv_buy) }
        private val tvKc by lazy { findViewById<TextView>(R.id.tv_kc) }
        private val recMid by lazy { findViewById<RecyclerView>(R.id.rec_mid) }
        private val tvCount by lazy { findViewById<TextView>(R.id.tv_count) }
        private val layoutManager by lazy {
            LinearLayoutManager(context)
        }
        private val skuAdapter by lazy { SkuAdapter2() }

        init {
            setContentView(R.layout.sku_dialog)

            //初始化rec
            recMid.layoutManager = layoutManager
            recMid.adapter = skuAdapter

            // observeForever has no lifecycle owner, so the observer stays until dismiss removes
            // it.
            count.observeForever(countObserver)
            setOnClickListener(ivImg, ivMinus, ivAdd, tvBuy, ivClose)
            setCancelable(true)
            // Registration lets onMessageEvent receive Val events; dismiss unregisters it.
            EventBus.getDefault().register(this)
        }

        fun setListener(listener: SkuDialogListener?):SkuDialog {
            this.listener = listener
            return this;
        }

        private fun bindSku(sku: Sku) {
            GlideHelper.withContext(getContext()).load(sku.img).into(ivImg)
            // For point 0 the suffix is empty and the label reads "¥" plus the formatted price;
            // for point 5 it gets "+5积分" appended.
            val sb = if (sku.point == 0) "" else "+${sku.point}积分"
            tvPrice.text = "¥${formatFloat(sku.price)}$sb"
            tvKc.text = "库存${sku.stock}"
        }

        @SingleClick
        override fun onClick(view: View) {
            when(view.id)
            {
                R.id.iv_minus->
                {
                    // Stops at 1, so the minus button never takes the quantity below 1; a null
                    // value also resets to 1.
                    if (!(count.value==1))
                    {
                        count.setValue(count.value?.minus( 1)?:1)
                    }
                }
                R.id.iv_add->{
                    count.setValue(count.value?.plus(1)?:1)
                }
                R.id.tv_buy->{
                    goodsSku?.let {
                        // True only when each attribute key has at least one chosen value; an
                        // empty key list counts as complete.
                        var allSelect= it.attrKeyResultList.all {
                            it.valList.any { it.isChoose }
                        }
                        if (!allSelect)
                        {
                            showMessage("请选择完整规格")
                        }
                        else selectedSku?.let {
                            listener?.onConfirm(getDialog(),it,count.value!!)
                        }
                    }
                }
                R.id.iv_close -> {
                    dismiss()
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onMessageEvent(event: Val) {
            // Events arriving before setGoodsSku or after dismiss are ignored because goodsSku is
            // null then.
            goodsSku?.let {
                val sku=it.skuList
                if (it.attrKeyResultList.all {
                    it.valList.any { it.isChoose }
                })
                {
                    //获取选中的属性值

                    val chooseItem = it.attrKeyResultList.filter {
                        it.valList.any {
                            it.isChoose
                        }
                    }.flatMap { it.valList.filter {
                        it.isChoose
                    } }

                    Timber.d("chooseItem $chooseItem")

                    //找出包含全部选中属性值的规格
                    selectedSku = sku.filter { item ->
                        chooseItem.all {
                            // Each chosen value id is checked as a substring of the SKU's
                            // attrSymbolPath string; singleOrNull gives null for zero or several
                            // matches, leaving the current display unchanged.
                            item.attrSymbolPath.contains(it.id.toString())
                        }
                    }.singleOrNull()


                    selectedSku?.let { bindSku(it) }


                }

            }
        }

        /**
         * Observer removal, clearing goodsSku and unregistering happen before the base dismiss
         * closes the dialog.
         */
        override fun dismiss() {
            count.removeObserver(countObserver)
            Timber.d("skudialog dismiss")
            goodsSku=null
            EventBus.getDefault().unregister(this)
            super.dismiss()
        }

        /**
         * The first entry of skuList is displayed as the default, so the list must hold at least
         * one SKU; selectedSku stays unset until a Val event completes a match.
         */
        fun setGoodsSku(goodsSkus: GoodsSku):SkuDialog{
            this.goodsSku=goodsSkus
            //更新规格
            skuAdapter.setList(goodsSku?.attrKeyResultList)
            //绑定默认第一个规格图
            bindSku(goodsSku!!.skuList[0])
            return this
        }

        /**
         * onConfirm receives the dialog, the matched SKU and the current quantity.
         */
        interface SkuDialogListener {
            fun onShow(dialog: BaseDialog?)
            fun onConfirm(dialog: BaseDialog?, sku: Sku, count: Int)
        }

    }
}
