/*
 * Builds a two-button dialog whose message text holds two tappable titles, each opening a web page
 * in BrowserActivity. The init block loads the layout, hands over the buttons, and then marks each
 * title in the message with its own span. Button taps go through onClick to an optional
 * OnButtonClickListener, which gets the dialog and decides what happens next.
 */
package app.ui.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.aop.SingleClick
import com.evbedor.base.BaseDialog
import com.evbedor.app.R
import com.evbedor.app.ui.activity.BrowserActivity

class AgreementDialog {
    class Builder(context: Context?) : BaseDialog.BaseDialogBuilder<Builder>(context),
            View.OnClickListener {

        private val noView by lazy { findViewById<TextView>(R.id.tv_no) }
        private val okView by lazy { findViewById<TextView>(R.id.tv_ok) }
        private val messageView by lazy { findViewById<TextView>(R.id.tv_msg) }

        private var listener: OnButtonClickListener? = null

        var linkSpan: ClickableSpan

        init {
            // setLayout comes first because setButtons and messageView trigger the lazy view
            // lookups, and those lookups must find views in this layout.
            setLayout(R.layout.agreenment_dialog)
            setButtons(noView, okView)
            setCancelable(false)

            messageView?.movementMethod = ScrollingMovementMethod()
            val agreementText = resources.getString(R.string.agree_meet)
            val spannableString = SpannableString(agreementText)
            val agreementSpan = UserAgreementSpan(context, this)
            val privacySpan = PrivacyLinkSpan(context, this)
            // The string resource must contain both titles, because indexOf returns -1 for a
            // missing one and setSpan rejects a negative start. For example, a title found at
            // index 10 gives a span from 10 to 16, since each bracketed title is six characters
            // long.
            val agreementStart = agreementText.indexOf("《用户协议》")
            val privacyStart = agreementText.indexOf("《隐私政策》")
            spannableString.setSpan(agreementSpan, agreementStart, agreementStart + "《用户协议》".length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spannableString.setSpan(privacySpan, privacyStart, privacyStart + "《隐私政策》".length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            messageView?.text = spannableString
            // LinkMovementMethod replaces the scrolling method set above and sends taps to the
            // ClickableSpans. It extends ScrollingMovementMethod, so the text still scrolls.
            messageView?.movementMethod = LinkMovementMethod.getInstance()
            linkSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.main_color)
                    ds.isUnderlineText = true
                }

                override fun onClick(widget: View) {

                }
            }
        }

        /**
         * Covers the first title. It keeps the builder only to reach its resources for the span
         * color.
         */
        class UserAgreementSpan(val context: Context?, val builder: Builder) : ClickableSpan() {
            override fun onClick(widget: View) {
                BrowserActivity.start(context, "https://app.vendor.example/xieyi/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html")
            }

            /**
             * super sets the link color and underline, and both are then overridden, so the title
             * shows in the main color with no underline.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = builder.resources.getColor(R.color.main_color)
                ds.isUnderlineText = false
            }
        }

        /**
         * Covers the second title. Its color and underline match UserAgreementSpan.
         */
        class PrivacyLinkSpan(private val context: Context?, private val builder: Builder) : ClickableSpan() {
            override fun onClick(widget: View) {
                BrowserActivity.start(context, "https://app.vendor.example/xieyi/%E9%9A%90%E7%A7%81%E5%8D%8F%E8%AE%AE.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = builder.resources.getColor(R.color.main_color)
                ds.isUnderlineText = false
            }
        }

        /**
         * Returns the builder so calls can be chained. Passing null means later taps are ignored.
         */
        fun setOnButtonClickListener(listener: OnButtonClickListener?): Builder {
            this.listener = listener
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            // With no listener, a tap does nothing. This method never dismisses the dialog itself.
            when (view.id) {
                R.id.tv_no -> {
                    if (listener != null) {
                        listener!!.onCancel(dialog)
                    }
                }
                R.id.tv_ok -> {
                    if (listener != null) {
                        listener!!.onConfirm(dialog)
                    }
                }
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
