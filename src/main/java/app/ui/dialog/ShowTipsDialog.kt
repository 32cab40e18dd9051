/*
 * Builds a tips dialog with a title and a message that the user cannot cancel, and reports its
 * button through a ButtonListener. The init block inflates the layout before anything else, so the
 * lazy view lookups resolve against it, and then wires the click handler. setTitle, setInfo and
 * setListener each return the builder for chaining. onClick hands the current dialog from
 * getDialog() to the listener.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.evbedor.app.R
import app.aop.SingleClick
import com.evbedor.base.BaseDialog

class ShowTipsDialog{
    /**
     * 提示弹窗
     */
    class TipsDialogBuilder(context: Context?) : BaseDialog.BaseDialogBuilder<TipsDialogBuilder>(context){
        private val titleView by lazy { findViewById<TextView>(R.id.tv_title) }

        private val infoView by lazy { findViewById<TextView>(R.id.tv_info) }
        private val okView by lazy { findViewById<TextView>(R.id.tv_ok) }
        private val noView by lazy { findViewById<TextView>(R.id.tv_no) }

        /**
         * Null until setListener is called; the safe calls in onClick then make a click do
         * nothing.
         */
        private var listener:ButtonListener?=null
        init {
            // This has to run before any lazy view is read, because each lookup searches this
            // layout and okView is read on the next line.
            setContentView(R.layout.notice_a_dialog)
            // 只有确认按钮注册了点击事件
            addOnClickListeners(okView)
            setCancelable(false)
        }
        interface ButtonListener{
            fun onConfirm(dialog:BaseDialog?)
            fun onCancel(dialog:BaseDialog?)
        }
        fun setListener(listener: ButtonListener?):TipsDialogBuilder{
            this.listener=listener
            return this
        }
        fun setInfo(str:String):TipsDialogBuilder{
            infoView?.text=str
            return this
        }

        fun setTitle(str:String):TipsDialogBuilder{
            titleView?.text=str
            return this
        }
        @SingleClick
        override fun onClick(view: View) {
            when(view.id){
                R.id.tv_no ->{
                    listener?.onCancel(getDialog())
                }
                R.id.tv_ok -> {
                    // onClick does not dismiss the dialog; the listener receives it and decides
                    // how to close it.
                    listener?.onConfirm(getDialog())
                }
            }
        }


    }


}
