/*
 * Shows a cancelable dialog that lists price lines in a RecyclerView and closes when the close
 * frame is tapped. setData hands the list to PriceDetailAdapter, which binds one row per
 * PriceDetail. Each row's text, price color and icon come from the item's flags.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.PriceDetail
import com.evbedor.base.BaseDialog
import app.aop.SingleClick

class PriceDetailDialogs {

    class PriceDetailDialog(context: Context?) : BaseDialog.BaseDialogBuilder<PriceDetailDialog>(context) {

        interface PriceDetailDialogListener {
            fun onConfirm(dialog: BaseDialog?)
            fun onCancel(dialog: BaseDialog?)
        }

        private val recyclerView: RecyclerView? by lazy { findViewById(R.id.rec_view) }
        private val closeLayout : FrameLayout? by lazy { findViewById(R.id.fl_close) }

        private val adapter: PriceDetailAdapter by lazy {
            PriceDetailAdapter()
        }

        /**
         * The layout is inflated first so the lazy lookups of the list and the close frame find
         * their views.
         */
        init {
            setContentView(R.layout.price_detail_dialog)
            recyclerView?.adapter = adapter
            recyclerView?.layoutManager = LinearLayoutManager(context)
            setOnClickListener(closeLayout)
            setCancelable(true)
        }


        /**
         * setList replaces the adapter's whole data set instead of appending to it, so a second
         * call shows only the new entries.
         */
        fun setData(data: MutableList<PriceDetail>) : PriceDetailDialog {
            adapter?.setList(data)
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.fl_close -> {
                    dismiss()
                }
            }
        }
    }

    class PriceDetailAdapter : BaseQuickAdapter<PriceDetail, BaseViewHolder>(R.layout.adapter_price_detail) {
        /**
         * Every branch sets the icon visibility and the price color explicitly, because a recycled
         * holder keeps whatever the previous row set.
         */
        override fun convert(holder: BaseViewHolder, item: PriceDetail) {
            holder.setText(R.id.tv_name, item.name)
            // isRed is checked first and wins over isCamera. A row with both flags shows priceDesc
            // in price_color with the icon visible. Only a camera row that is not red gets the
            // fixed label, shown in black.
            if (item.isRed) {
                holder.setText(R.id.tv_price, item.priceDesc)
                holder.setTextColorRes(R.id.tv_price, R.color.price_color)
                holder.setGone(R.id.iv_img, false)
            } else {
                holder.setGone(R.id.iv_img, true)
                holder.setTextColorRes(R.id.tv_price, R.color.black)
                if (item.isCamera) {
                    holder.setText(R.id.tv_price, "摄像头")
                } else {
                    holder.setText(R.id.tv_price, item.priceDesc)
                }
            }
        }
    }
}
