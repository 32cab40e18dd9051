/*
 * Builds a notice dialog from the notice_a_dialog layout. Its title, info text and confirm label
 * are set through chained setters, each returning the builder. Taps on the ok and no views reach
 * onClick, which passes the result of create() to the registered NoticeListener.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.common.hide
import com.evbedor.base.BaseDialog
import app.aop.SingleClick
import com.evbedor.app.R

/**
 * 提示弹窗
 */
class NoticeDialogs {

    class NoticeADialog(context: Context?) : BaseDialog.BaseDialogBuilder<NoticeADialog>(context),
        View.OnClickListener {
        private var listener: NoticeListener? = null
        /**
         * Each view is looked up once, on first access, and that result is cached even when it is
         * null. setContentLayout in init must therefore run before any of these is read.
         */
        private val tvInfo: TextView? by lazy { findViewById(R.id.tv_info) }
        private val tvNo: TextView? by lazy { findViewById(R.id.tv_no) }
        private val tvTitle: TextView? by lazy { findViewById(R.id.tv_title) }
        private val tvOk: TextView? by lazy { findViewById(R.id.tv_ok) }

        init {
            setContentLayout(R.layout.notice_a_dialog)
            bindButtons(tvOk, tvNo)
            setCancelableOutside(false)
        }

        fun setListener(listener: NoticeListener?): NoticeADialog {
            this.listener = listener
            return this
        }

        fun setTitle(str: String): NoticeADialog {
            tvTitle?.text = str
            return this
        }

        fun setInfo(str: String): NoticeADialog {
            tvInfo?.text = str
            return this
        }

        fun setOkText(str: String): NoticeADialog {
            tvOk?.text = str
            return this
        }

        fun hideCancelButton(): NoticeADialog {
            tvNo?.hide()
            return this
        }

        /**
         * Clicks on ids other than tv_no and tv_ok are ignored. With no listener set, a tap does
         * nothing in this method.
         */
        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_no ->  listener?.onCancel(create())
                R.id.tv_ok -> listener?.onConfirm(create())
                else -> {
                }
            }
        }

        interface NoticeListener {
            fun onCancel(dialog: BaseDialog?)
            fun onConfirm(dialog: BaseDialog?)
        }
    }
}
