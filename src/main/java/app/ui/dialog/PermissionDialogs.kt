/*
 * Builds a top-aligned, cancelable dialog that explains why a permission is needed, with the title
 * and scrollable message chosen by an integer type constant. The constructor inflates the layout
 * and fills the text through messageFor and permissionTitle. It also registers both buttons, so
 * onClick can forward the user's choice to an optional Listener supplied through setListener. Each
 * message is a SpannableString in which chosen phrases, found by searching the text, are colored
 * red and bolded.
 */
package app.ui.dialog

import android.text.style.StyleSpan
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.aop.SingleClick
import com.evbedor.base.BaseDialog
import com.evbedor.app.R

/**
 * 权限相关弹窗
 */
class PermissionDialogs {

    /**
     * Values for the type argument of PermissionDialog; any other value shows the location message
     * under the generic title "其他权限".
     */
    companion object {
        const val TYPE_LOCATION = 1
        const val TYPE_STORAGE = 2
        const val TYPE_CAMERA = 3
    }

    class PermissionDialog(context: Context?, type: Int) :
        BaseDialog.Builder<PermissionDialog>(context) {

        /**
         * Both callbacks receive the builder's current dialog from getDialog(), which is passed as
         * nullable.
         */
        interface Listener {
            fun onConfirm(dialog: BaseDialog?)
            fun onCancel(dialog: BaseDialog?)
        }

        /**
         * lazy defers findViewById until first use, which happens in init after setContentView;
         * eager property initializers would run before the layout exists. The views are still
         * null-checked where used.
         */
        private val noButton by lazy { findViewById<TextView>(R.id.tv_no) }
        private val okButton by lazy { findViewById<TextView>(R.id.tv_ok) }
        private val messageView by lazy { findViewById<TextView>(R.id.tv_msg) }
        private val titleView by lazy { findViewById<TextView>(R.id.tv_title) }

        /**
         * Read only inside onClick, so it may be set or replaced any time before a button is
         * tapped.
         */
        private var listener: Listener? = null

        init {
            setContentView(R.layout.show_permission_dialog)

            messageView?.let { it.text = messageFor(type) }
            // ScrollingMovementMethod lets a long body, such as the location text, scroll inside
            // the TextView.
            messageView?.movementMethod = ScrollingMovementMethod()
            titleView?.let { it.text = permissionTitle(type) }

            setGravity(Gravity.TOP)
            // Routes taps on both buttons to onClick below.
            setClickListener(noButton, okButton)
            setCancelable(true)
        }

        /**
         * Chooses the spanned body by type; unknown types reuse the location text.
         */
        private fun messageFor(type: Int): SpannableString {
            return when (type) {
                TYPE_LOCATION -> locationMessage()
                TYPE_STORAGE -> storageMessage()
                TYPE_CAMERA -> cameraMessage()
                else -> locationMessage()
            }
        }

        /**
         * Each highlighted phrase gets a color span and a bold span over the same range, ending at
         * start plus the phrase's character count: "核验农药二维码" has 7 characters, so it covers
         * [start, start+7). Every phrase must occur in msg, because indexOf returns -1 otherwise
         * and setSpan rejects a negative start. Changing the wording means updating both the
         * searched phrase and its length.
         */
        private fun cameraMessage(): SpannableString {
            val msg = "尊敬的用户,您好!\n\n" +
                    "禾苗科技申请使用您的相机权限用于拍照,扫描智能柜二维码绑定大棚,扫描摄像头二维码绑定摄像头,核验农药二维码等场景。\n"
            val span = SpannableString(msg)
            val color = Color.rgb(0xE6, 0, 0)

            // 相机权限(加粗)
            var start = msg.indexOf("相机权限")
            span.setSpan(ForegroundColorSpan(color), start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 拍照
            start = msg.indexOf("拍照")
            span.setSpan(ForegroundColorSpan(color), start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 绑定大棚
            start = msg.indexOf("绑定大棚")
            span.setSpan(ForegroundColorSpan(color), start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 绑定摄像头
            start = msg.indexOf("绑定摄像头")
            span.setSpan(ForegroundColorSpan(color), start, start + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), start, start + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 核验农药二维码
            start = msg.indexOf("核验农药二维码")
            span.setSpan(ForegroundColorSpan(color), start, start + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), start, start + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            return span
        }

        /**
         * indexOf finds only the first match, so each phrase is highlighted once. "20KM以内" counts
         * as 6 characters (each digit and letter is one), hence start + 6.
         */
        private fun locationMessage(): SpannableString {
            val msg = "尊敬的用户,您好!\n\n" +
                    "禾苗科技在大棚种植密集区域,安装了大量定点的高精度气象杆(如果开启了定位权限," +
                    "如果您20KM以内有安装了气象杆,您将收到气象杆采集到的当地的实时信息(一分钟更新一次))。\n" +
                    "如果您所在地区域20KM以内没有安装禾苗气象杆,禾苗也会根据您的定位位置推送当地的实时天气和灾害天气预警," +
                    "如果发生异常灾害天气,禾苗将会在第一时间通知您。\n\n" +
                    "所以建议打开定位。如果您拒绝打开定位服务，您将无法精确的享受该上述服务。"
            val span = SpannableString(msg)
            val color = Color.rgb(0xE6, 0, 0)
            var start: Int

            start = msg.indexOf("高精度气象杆")
            span.setSpan(ForegroundColorSpan(color), start, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), start, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            start = msg.indexOf("20KM以内")
            span.setSpan(ForegroundColorSpan(color), start, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), start, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            start = msg.indexOf("实时信息")
            span.setSpan(ForegroundColorSpan(color), start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            start = msg.indexOf("实时天气")
            span.setSpan(ForegroundColorSpan(color), start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            start = msg.indexOf("灾害天气预警")
            span.setSpan(ForegroundColorSpan(color), start, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), start, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            start = msg.indexOf("异常灾害天气")
            span.setSpan(ForegroundColorSpan(color), start, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), start, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            start = msg.indexOf("建议打开定位")
            span.setSpan(ForegroundColorSpan(color), start, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), start, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            return span
        }

        /**
         * Highlights the single phrase "存储空间/照片"; the slash counts as a character, giving the
         * length 7.
         */
        private fun storageMessage(): SpannableString {
            val msg = "尊敬的用户,您好!\n\n" +
                    "禾苗科技申请使用您的存储空间/照片权限用于保存分享码、选择上传选择文件、" +
                    "选择识别保存的二维码、提交现场问题等场景。\n"
            val span = SpannableString(msg)
            val color = Color.rgb(0xE6, 0, 0)
            val start = msg.indexOf("存储空间/照片")
            span.setSpan(ForegroundColorSpan(color), start, start + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), start, start + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return span
        }

        /**
         * Mirrors messageFor, except that the else branch returns a generic title rather than the
         * location one.
         */
        private fun permissionTitle(type: Int): String = when (type) {
            TYPE_LOCATION -> "访问地理位置信息权限说明"
            TYPE_STORAGE -> "访问存储权限说明"
            TYPE_CAMERA -> "访问相机权限说明"
            else -> "其他权限"
        }

        @SingleClick
        override fun onClick(view: View) {
            // Ids other than the two buttons are ignored, and with no listener set neither
            // callback runs.
            when (view.id) {
                R.id.tv_no -> listener?.onCancel(getDialog())
                R.id.tv_ok -> listener?.onConfirm(getDialog())
            }
        }

        /**
         * 设置点击监听
         */
        fun setListener(listener: Listener?): PermissionDialog {
            // Returns this so the call can be chained with other builder setters; passing null
            // clears the listener.
            this.listener = listener
            return this
        }
    }
}
