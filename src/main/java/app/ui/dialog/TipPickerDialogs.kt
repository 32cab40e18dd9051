/*
 * Builds a tip dialog that cannot be cancelled, with a title, a message, an optional image and
 * confirm and cancel buttons, and passes button taps to a listener. Each setter writes into its
 * lazily found view and returns the builder for chaining. The hide and align calls only change the
 * layout and can be chained with the setters before the dialog is shown. onClick does not dismiss
 * the dialog, so the listener closes it through the dialog it receives.
 */
package app.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.aop.SingleClick
import app.common.hide
import com.evbedor.base.BaseDialog
import com.evbedor.app.R

class TipPickerDialogs {

    class TipPickerDialog(context: Context?) :
        BaseDialog.BaseDialogBuilder<TipPickerDialog>(context) {

        private var listener: TipPickerDialogListener? = null

        private val noView: TextView? by lazy { findViewById(R.id.tv_no) }
        private val okView: TextView? by lazy { findViewById(R.id.tv_ok) }
        private val titleView: TextView? by lazy { findViewById(R.id.tv_title) }
        private val messageView: TextView? by lazy { findViewById(R.id.tv_msg) }
        private val imageView: ImageView? by lazy { findViewById(R.id.iv_img) }
        private val lineView: View? by lazy { findViewById(R.id.view_line) }

        /**
         * Both buttons are registered after setContentView so that their lazy lookups resolve
         * against the inflated layout.
         */
        init {
            setContentView(R.layout.tip_dialog)
            setOnClickListener(noView, okView)
            setCancelable(false)
        }

        fun setTitle(title: String): TipPickerDialog {
            titleView?.text = title
            return this
        }

        fun setOkText(text: String): TipPickerDialog {
            okView?.text = text
            return this
        }

        fun setCancelText(text: String): TipPickerDialog {
            noView?.text = text
            return this
        }

        fun setMessage(message: String): TipPickerDialog {
            messageView?.text = message
            return this
        }

        /**
         * Takes a resolved color value, as the annotation marks, not a color resource id.
         */
        fun setMessageColor(@ColorInt color: Int): TipPickerDialog {
            messageView?.setTextColor(color)
            return this
        }

        fun setImageRes(@DrawableRes imgRes: Int): TipPickerDialog {
            imageView?.setImageResource(imgRes)
            return this
        }

        /**
         * A later setImageRes only swaps the drawable and does not change visibility, so the image
         * stays hidden once this has run.
         */
        fun hideImage() : TipPickerDialog {
            imageView?.hide()
            return this
        }

        /**
         * The divider is hidden together with the cancel button so that it is not left standing on
         * its own.
         */
        fun hideNoButton() : TipPickerDialog {
            noView?.hide()
            lineView?.hide()
            return this
        }

        /**
         * Besides aligning the message text to the start, this also hides the image, just as
         * hideImage does.
         */
        fun alignMessageLeft() : TipPickerDialog {
            messageView?.gravity = Gravity.START
            imageView?.hide()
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
         * Null clears the listener, and taps then have no effect.
         */
        fun setListener(listener: TipPickerDialogListener?): TipPickerDialog {
            this.listener = listener
            return this
        }

        interface TipPickerDialogListener {
            fun onConfirm(dialog: BaseDialog?)
            fun onCancel(dialog: BaseDialog?)
        }
    }
}
