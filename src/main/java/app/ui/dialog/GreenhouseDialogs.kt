/*
 * Builds a non-cancelable two-button dialog from the no_greenhouse_dialog layout and passes its
 * cancel and confirm clicks, with the built dialog, to an optional listener. Callers chain
 * setListener on the builder, and the click handler never dismisses the dialog itself.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.aop.SingleClick
import com.evbedor.base.BaseDialog
import com.evbedor.app.R

class GreenhouseDialogs {

    /**
     * desc : 弹窗
     */
    class NoGreenhouseDialog(context: Context?) :BaseDialog.Builder<NoGreenhouseDialog>(context) {

        /**
         * Resolved lazily, so the first access must come after setContentView in init.
         */
        private val noView: TextView? by lazy { findViewById(R.id.tv_no) }
        private val okView: TextView? by lazy { findViewById(R.id.tv_ok) }
        private var listener: ResultListener? = null

        init {
            setContentView(R.layout.no_greenhouse_dialog)
            setOnClickListener(noView, okView)
            isCancelable = false
        }

        /**
         * Returns the builder so the call can be chained.
         */
        fun setListener(listener: ResultListener?): NoGreenhouseDialog {
            this.listener = listener
            return this
        }

        interface ResultListener {
            /**
             * 点击取消按钮
             */
            fun onNoClick(dialog: BaseDialog?)

            /**
             * 点击确定按钮
             */
            fun onOkClick(dialog: BaseDialog?)
        }


        @SingleClick
        override fun onClick(view: View) {
            // Clicks are ignored when no listener is set.
            when (view.id) {
                R.id.tv_no -> {
                    listener?.onNoClick(getDialog())
                }
                R.id.tv_ok -> {
                    listener?.onOkClick(getDialog())
                }
                else -> {}
            }
        }

    }

}
