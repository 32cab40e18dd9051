/*
 * Builds a notice dialog that cannot be cancelled, showing a title, an info text and a confirm
 * button, and passes button taps to a listener set by the caller. Each setter writes straight into
 * its inflated view and returns the builder so calls can be chained. onClick never dismisses the
 * dialog, so the listener must close it through the dialog it receives.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.aop.SingleClick
import com.evbedor.base.BaseDialog
import com.evbedor.app.R

class NoticeDialogs2 {
    class NoticeDialog(context: Context?) :
        BaseDialog.BaseDialogBuilder<NoticeDialog>(context) {

        private var listener: NoticeDialogListener? = null

        /**
         * Each view is looked up lazily, so the lookup only finds it after setContentView in init
         * has inflated the layout.
         */
        private val noView: TextView? by lazy { findViewById(R.id.tv_no) }
        private val okView: TextView? by lazy { findViewById(R.id.tv_ok) }
        private val titleView: TextView? by lazy { findViewById(R.id.tv_title) }
        private val infoView: TextView? by lazy { findViewById(R.id.tv_info) }


        init {
            setContentView(R.layout.notice_a_dialog)
            setOnClickListener(okView)
            setCancelable(false)
        }

        fun setTitle(title: String): NoticeDialog {
            titleView?.text = title
            return this
        }

        fun setOkText(text: String): NoticeDialog {
            okView?.text = text
            return this
        }

        fun setInfo(text: String) : NoticeDialog{
            infoView?.text = text
            return this
        }


        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ok -> {
                    listener?.onConfirm(getDialog())
                }
                R.id.tv_no -> {
                    listener?.onCancel(getDialog())
                }
            }
        }

        /**
         * Passing null clears the listener, and taps then have no effect.
         */
        fun setListener(listener: NoticeDialogListener?): NoticeDialog {
            this.listener = listener
            return this
        }

        interface NoticeDialogListener {
            fun onConfirm(dialog: BaseDialog?)
            fun onCancel(dialog: BaseDialog?)
        }
    }
}
