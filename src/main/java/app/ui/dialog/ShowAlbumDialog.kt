/*
 * Builds a centered, cancelable dialog showing a fixed scrollable notice with two highlighted
 * phrases, plus confirm and cancel buttons. The Builder's init inflates the layout, fills the
 * message and registers both buttons, so taps reach onClick, which hands the dialog to a
 * caller-supplied Listener. Callers chain setListener and setMessage on the Builder.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.aop.SingleClick
import com.evbedor.base.BaseDialog
import com.evbedor.app.R

class ShowAlbumDialog {
    class Builder(context: Context?) : BaseDialog.BaseDialogBuilder<Builder>(context) {
        private var listener: Listener? = null

        /**
         * Lazy lookups run on first access, which happens in init after setContentView has set the
         * layout.
         */
        private val cancelView: TextView? by lazy { findViewById(R.id.tv_no) }
        private val confirmView: TextView? by lazy { findViewById(R.id.tv_ok) }
        private val messageView: TextView? by lazy { findViewById(R.id.tv_msg) }
        private val titleView: TextView? by lazy { findViewById(R.id.tv_title) }

        private fun buildMessage(): SpannableString {
            val message = "尊敬的用户,您好!\n\n在青禾智能种苗购销区域发布您的种苗信息,青禾需要确认您的苗场信息。\n您需要上传您的营业执照,改操作会访问您的存储信息,您也可以使用拍照功能拍摄营业执照信息,该功能可能会申请您的相机权限,营业执照信息通过审核后,青禾会通知您,您就可以上传您的种苗信息,青禾会保存好您的用户信息,您发布的种苗详情也会适当披露该信息,以便有购买意向的用户联系到您。\n\n如果您拒绝该权限，您将无法使用种苗发布服务。"
            val spannableString = SpannableString(message)
            val titleColor = Color.rgb(230, 0, 0)
            // Highlight the two key phrases in red and bold
            val start = message.indexOf("种苗购销")
            // Each span covers four characters because each searched phrase is four characters
            // long, so end equals start plus 4.
            val end = start + 4
            spannableString.setSpan(ForegroundColorSpan(titleColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val subStart = message.indexOf("适当披露")
            val subEnd = subStart + 4
            spannableString.setSpan(ForegroundColorSpan(titleColor), subStart, subEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), subStart, subEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableString
        }

        init {
            setContentView(R.layout.show_location_dialog)
            messageView?.text = buildMessage()
            // Scrolling lets the long notice fit in the message view.
            messageView?.movementMethod = ScrollingMovementMethod()
            setGravity(Gravity.CENTER)
            // Registering both buttons routes their taps to onClick below.
            setOnClickListener(cancelView, confirmView)
            setCancelable(true)
        }

        fun setListener(listener: Listener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * Writes the text into the title view, not the message view, so the built notice stays
         * unchanged.
         */
        fun setMessage(str: String): Builder {
            titleView?.text = str
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            // Without a listener, taps on either button do nothing, and onClick never dismisses
            // the dialog itself.
            if (listener == null) {
                return
            }
            // Dispatches on view id, so any other registered view is ignored.
            when (view.id) {
                R.id.tv_ok -> {
                    listener!!.onConfirm(getDialog())
                }
                R.id.tv_no -> {
                    listener!!.onCancel(getDialog())
                }
            }
        }

        interface Listener {
            fun onConfirm(dialog: BaseDialog?)

            fun onCancel(dialog: BaseDialog?)
        }
    }
}
