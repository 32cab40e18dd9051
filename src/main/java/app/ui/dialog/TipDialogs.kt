/*
 * Builds a tip dialog from the tip_dialog layout, with an image, a title, a message and two
 * buttons, configured through chained setters that each return the builder. Cancel and ok taps
 * reach onClick, which passes the result of create() to the registered TipListener. The hide
 * helpers remove the image or the cancel button when only one action is wanted.
 */
package app.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.common.hide
import com.evbedor.base.BaseDialog
import app.aop.SingleClick
import com.evbedor.app.R

/**
 *    desc   : 提示对话框
 */

class TipDialogs {

    class TipDialog2(context: Context?) : BaseDialog.BaseDialogBuilder<TipDialog2>(context),
        View.OnClickListener {

        private var listener: TipListener? = null

        /**
         * Each view is resolved lazily on first read and keeps that result, so it is only
         * meaningful once setContentLayout in init has run. A missing id leaves the matching
         * setter as a silent no-op that still returns the builder.
         */
        private val ivImg: ImageView? by lazy { findViewById(R.id.iv_img) }
        private val viewLine: View? by lazy { findViewById(R.id.view_line) }
        private val tvNo: TextView? by lazy { findViewById(R.id.tv_no) }
        private val tvTitle: TextView? by lazy { findViewById(R.id.tv_title) }
        private val tvOk: TextView? by lazy { findViewById(R.id.tv_ok) }
        private val tvMsg: TextView? by lazy { findViewById(R.id.tv_msg) }

        init {
            setContentLayout(R.layout.tip_dialog)
            bindButtons(tvNo, tvOk)
            setCancelableOutside(false)
        }

        fun setImage(@DrawableRes imageRes: Int): TipDialog2 {
            ivImg?.setImageResource(imageRes)
            return this
        }

        fun setListener(listener: TipListener?): TipDialog2 {
            this.listener = listener
            return this
        }

        fun setTitle(str: String): TipDialog2 {
            tvTitle?.text = str
            return this
        }

        fun setMessage(str: String): TipDialog2 {
            tvMsg?.text = str
            return this
        }

        fun setMessageColor(@ColorInt color: Int): TipDialog2 {
            tvMsg?.setTextColor(color)
            return this
        }

        fun setOkText(str: String): TipDialog2 {
            tvOk?.text = str
            return this
        }

        /**
         * Left-aligns the message and removes the image in one call, which is hideImage plus a
         * change of the message gravity to START.
         */
        fun alignLeftHideImage(): TipDialog2 {
            tvMsg?.gravity = Gravity.START
            ivImg?.hide()
            return this
        }

        fun hideImage(): TipDialog2 {
            ivImg?.hide()
            return this
        }

        fun setCancelText(str: String): TipDialog2 {
            tvNo?.text = str
            return this
        }

        /**
         * The view_line view is hidden together with tvNo, so both disappear in a single call.
         */
        fun hideCancelButton(): TipDialog2 {
            tvNo?.hide()
            viewLine?.hide()
            return this
        }

        /**
         * Ids other than tv_no and tv_ok fall through to the empty else branch. Without a
         * listener, neither button does anything in this method.
         */
        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_no -> {
                    listener?.onCancel(create())
                }
                R.id.tv_ok -> {
                    listener?.onConfirm(create())
                }
                else -> {
                }
            }
        }

        interface TipListener {

            fun onCancel(dialog: BaseDialog?)

            fun onConfirm(dialog: BaseDialog?)
        }
    }
}
