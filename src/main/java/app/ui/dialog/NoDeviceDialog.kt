/*
 * Builds a two-button dialog created with setCancelable(false) whose only logic is passing taps
 * on. The init block loads the layout before setButtons first triggers the lazy button lookups, so
 * both buttons come from that layout. onClick then hands the dialog to the listener's onCancel or
 * onConfirm, and the listener alone decides whether it closes.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.aop.SingleClick
import com.evbedor.base.BaseDialog
import com.evbedor.app.R

/**
 * desc   : 未连接设备提醒弹窗
 */
class NoDeviceDialog {

    class Builder(context: Context?) : BaseDialog.BaseDialogBuilder<Builder>(context),
        View.OnClickListener {

        private val noView by lazy { findViewById<TextView>(R.id.tv_no) }
        private val okView by lazy { findViewById<TextView>(R.id.tv_ok) }

        private var listener: OnButtonClickListener? = null

        init {
            setLayout(R.layout.no_device_dialog)
            setButtons(noView, okView)
            setCancelable(false)
        }

        /**
         * Returns the builder for chaining. Passing null makes later taps do nothing.
         */
        fun setOnButtonClickListener(listener: OnButtonClickListener?): Builder {
            this.listener = listener
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            // Only the two button ids are handled, and any other id falls into the empty else
            // branch.
            when (view.id) {
                R.id.tv_no -> {
                    if (listener != null) listener!!.onCancel(dialog)
                }
                R.id.tv_ok -> if (listener != null) listener!!.onConfirm(dialog)
                else -> {
                }
            }
        }

        interface OnButtonClickListener {

            /**
             * 点击确定按钮时回调
             *
             * @param dialog   对话框
             */
            fun onConfirm(dialog: BaseDialog?)

            /**
             * 点击取消按钮时回调
             *
             * @param dialog   对话框
             */
            fun onCancel(dialog: BaseDialog?)
        }
    }
}
