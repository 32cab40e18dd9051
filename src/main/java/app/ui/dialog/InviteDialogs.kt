/*
 * Builds a non-cancelable confirm dialog from the invite_dialog layout that shows the remark of a
 * given message and reports the user's choice. Both listener callbacks receive the built dialog
 * and the same message passed to the constructor, so the caller can act on that message and close
 * the dialog. onClick does not dismiss it.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.aop.SingleClick
import com.evbedor.base.BaseDialog
import com.evbedor.app.R
import com.evbedor.app.http.api.MessageInfoData

class InviteDialogs {

    /**
     * desc : 弹窗
     */
    class InviteDialog(context: Context?, val msg: MessageInfoData) :BaseDialog.Builder<InviteDialog>(context) {

        private val noView: TextView? by lazy { findViewById(R.id.tv_no) }
        private val okView: TextView? by lazy { findViewById(R.id.tv_ok) }
        private val msgView: TextView? by lazy { findViewById(R.id.tv_msg) }
        private var listener: ResultListener? = null

        init {
            setContentView(R.layout.invite_dialog)
            // Reading msgView here triggers its lazy lookup, which only works because the layout
            // was set on the line above.
            msgView?.text = msg.remark
            setOnClickListener(noView, okView)
            isCancelable = false
        }

        fun setListener(listener: ResultListener?): InviteDialog {
            this.listener = listener
            return this
        }

        interface ResultListener {
            /**
             * 点击取消按钮
             */
            fun onNoClick(dialog: BaseDialog?, message: MessageInfoData)

            /**
             * 点击确定按钮
             */
            fun onOkClick(dialog: BaseDialog?, message: MessageInfoData)
        }


        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_no -> {
                    // A null listener makes the tap a no-op.
                    listener?.onNoClick(getDialog(), msg)
                }
                R.id.tv_ok -> {
                    listener?.onOkClick(getDialog(), msg)
                }
                else -> {
                }
            }
        }

    }

}
