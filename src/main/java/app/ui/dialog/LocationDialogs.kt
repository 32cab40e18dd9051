/*
 * Builds a centred, cancelable dialog that shows a fixed Chinese notice about using location for
 * weather data, with key phrases in bold red, and passes taps on its two buttons to a listener set
 * by the caller. The constructor inflates the layout, fills the scrolling message and wires both
 * buttons to onClick; setListener is chained on the builder before the dialog is shown. onClick
 * only passes on the confirm or cancel choice with the built dialog, so dismissing it and anything
 * that follows is up to the listener.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.aop.SingleClick
import com.evbedor.base.BaseDialog
import com.evbedor.app.R

final class LocationDialogs {
    class LocationDialog(context: Context?) : BaseDialog.Builder<LocationDialog>(context) {

        private var listener: OnDialogClickListener? = null
        /**
         * Each view is looked up on first access and then cached, so none may be read before
         * setContentView in init has run.
         */
        private val messageView by lazy { findViewById<TextView>(R.id.tv_msg) }
        private val cancelView by lazy { findViewById<TextView>(R.id.tv_no) }
        private val okView by lazy { findViewById<TextView>(R.id.tv_ok) }

        init {
            setContentView(R.layout.show_location_dialog)
            messageView?.text = this.buildNoticeText()
            // Lets the long notice scroll inside the TextView when it is taller than the view.
            messageView?.movementMethod = ScrollingMovementMethod()
            setGravity(Gravity.CENTER)
            // Both buttons go to onClick below, which tells them apart by id.
            setOnClickListener(cancelView, okView)
            setCancelable(true)
        }

        /**
         * Each phrase is found by its first index in the notice, and the range from that index to
         * index plus length gets a red colour span and a bold span. For "20KM以内", six characters
         * long, only the first of its two occurrences is marked. Every phrase must stay in the
         * notice text, since indexOf gives -1 for a missing one and setSpan would then get a
         * negative start.
         */
        private fun buildNoticeText() :SpannableString {
            val notice = "尊敬的用户,您好!\n\n禾源科技在大棚种植密集区域,安装了大量定点的高精度气象杆(如果开启了定位权限,如果您20KM以内有安装了气象杆,您将收到气象杆采集到的当地的实时信息(一分钟更新一次))。\n如果您所在地区域20KM以内没有安装禾源气象杆,禾源也会根据您的定位位置推送当地的实时天气和灾害天气预警,如果发生异常灾害天气,禾源将会在第一时间通知您。\n\n所以建议打开定位。如果您拒绝打开定位服务，您将无法精确的享受该上述服务。"
            val spanText = SpannableString(notice)
            val color = Color.rgb(230,0,0)
            var findPosition = 0
            var findWord = "高精度气象杆"
            findPosition = notice.indexOf(findWord)
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge.
            spanText.setSpan(ForegroundColorSpan(color), findPosition,findPosition + findWord.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            spanText.setSpan(StyleSpan(Typeface.BOLD), findPosition,findPosition + findWord.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            findWord = "20KM以内"
            findPosition = notice.indexOf(findWord)
            spanText.setSpan(ForegroundColorSpan(color), findPosition,findPosition + findWord.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            spanText.setSpan(StyleSpan(Typeface.BOLD), findPosition,findPosition + findWord.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            findWord = "实时信息"
            findPosition = notice.indexOf(findWord)
            spanText.setSpan(ForegroundColorSpan(color), findPosition,findPosition + findWord.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            spanText.setSpan(StyleSpan(Typeface.BOLD), findPosition,findPosition + findWord.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            findWord = "实时天气"
            findPosition = notice.indexOf(findWord)
            spanText.setSpan(ForegroundColorSpan(color), findPosition,findPosition + findWord.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            spanText.setSpan(StyleSpan(Typeface.BOLD), findPosition,findPosition + findWord.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            findWord = "灾害天气预警"
            findPosition = notice.indexOf(findWord)
            spanText.setSpan(ForegroundColorSpan(color), findPosition,findPosition + findWord.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            spanText.setSpan(StyleSpan(Typeface.BOLD), findPosition,findPosition + findWord.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            findWord = "异常灾害天气"
            findPosition = notice.indexOf(findWord)
            spanText.setSpan(ForegroundColorSpan(color), findPosition,findPosition + findWord.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            spanText.setSpan(StyleSpan(Typeface.BOLD), findPosition,findPosition + findWord.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            findWord = "建议打开定位"
            findPosition = notice.indexOf(findWord)
            spanText.setSpan(ForegroundColorSpan(color), findPosition,findPosition + findWord.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            spanText.setSpan(StyleSpan(Typeface.BOLD), findPosition,findPosition + findWord.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            return spanText
        }

        /**
         * Returns the builder itself so the call can be chained with other builder calls.
         */
        fun setListener(listener: OnDialogClickListener?): LocationDialog {
            this.listener = listener
            return this
        }

        @SingleClick
        override fun onClick(view: View){
            // Ids other than the two buttons are ignored, and with no listener set both taps do
            // nothing.
            when(view.id){
                R.id.tv_ok ->{
                    listener?.onConfirm(getDialog())
                }
                R.id.tv_no ->{
                    listener?.onCancel(getDialog())
                }
            }
        }

        /**
         * Both callbacks receive the dialog built by this builder, so the caller can dismiss it.
         */
        interface OnDialogClickListener {
            fun onConfirm(dialog: BaseDialog?)
            fun onCancel(dialog: BaseDialog?)
        }
    }
}
