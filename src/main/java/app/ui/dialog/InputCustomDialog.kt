/*
 * Builds a dialog with a title, one text field and confirm/cancel buttons, and reports the user's
 * choice through a Listener. The constructor inflates the layout and wires both buttons to onClick
 * and the field's keyboard action to onEditorAction. The setters then fill in the texts before the
 * dialog is shown. Pressing the keyboard's Done action takes the same path as tapping confirm, so
 * onConfirm receives the field's current text either way. The builder never dismisses the dialog
 * itself; the listener receives the dialog and decides.
 */
package app.ui.dialog

import android.content.Context
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import app.aop.SingleClick
import com.evbedor.base.BaseDialog
import com.evbedor.app.R

class InputCustomDialog {
    class Builder(context: Context?) : BaseDialog.Builder<Builder>(context), OnEditorActionListener {
        //标题
        private val titleView: TextView? by lazy { findViewById(R.id.tv_title) }

        /**
         * Views are looked up lazily, so findViewById runs only on first access, which happens in
         * init after setContentView has inflated the layout.
         */
        private val nameEdit: EditText? by lazy { findViewById(R.id.et_name) }

        //取消按钮
        private val cancelView: TextView? by lazy { findViewById(R.id.tv_no) }

        //确定按钮
        private val confirmView: TextView? by lazy { findViewById(R.id.tv_ok)}

        /**
         * Null until setListener is called; button clicks before that reach no callback.
         */
        private var listener: Listener? = null

        init {
            setContentView(R.layout.input_custom_dialog)
            //设置点击事件
            setOnClickListener(confirmView, cancelView)
            //默认不按点击外部取消窗口
            setCanceledOnTouchOutside(false)

            getNameEdit()?.setOnEditorActionListener(this)
        }

        /**
         * JvmName gives these private accessors JVM names distinct from the getters generated for
         * the delegated properties, avoiding a signature clash.
         */
        @JvmName("findNameEdit")
        private fun getNameEdit(): EditText? {
            return nameEdit
        }

        @JvmName("findCancelView")
        private fun getCancelView(): TextView? {
            return cancelView
        }

        @JvmName("findTitleView")
        private fun getTitleView(): TextView? {
            return titleView
        }

        @JvmName("findConfirmView")
        private fun getConfirmView(): TextView? {
            return confirmView
        }

        fun setHint(str:String): Builder {
           getNameEdit()?.hint=str
            // Setting a hint also restricts the field to numeric input, so call it only when a
            // number is expected.
            getNameEdit()?.inputType=InputType.TYPE_CLASS_NUMBER
            return this
        }

        fun setListener(listener: Listener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * 设置确认按钮的文本
         */
        fun setConfirmText(str: String): Builder {
            getConfirmView()?.text = str
            return this
        }

        /**
         * 设置标题
         */
        fun setTitle(str: String): Builder {
            getTitleView()?.text = str
            return this
        }
        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ok -> {
                    val input = getNameEdit()?.text!!
                    val listener = listener
                    listener?.onConfirm(getDialog(), input.toString())
                }
                R.id.tv_no -> {
                    listener?.onCancel(getDialog())
                }
            }
        }
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Only IME_ACTION_DONE is handled: it reuses onClick with the confirm view and returns
            // true to consume the action, while other actions return false so default handling
            // runs.
            return when(actionId) {
                // 确定键 IME_ACTION_DONE=6
                EditorInfo.IME_ACTION_DONE -> {
                    val view =
                        findViewById<View>(R.id.tv_ok)
                    onClick(view)
                    true
                }
                else -> false
            }
        }

        interface Listener {
            /**
             * 点击确定按钮时回调
             */
            fun onConfirm(dialog: BaseDialog?, content: String)

            /**
             * 点击取消按钮时回调
             */
            fun onCancel(dialog: BaseDialog?)
        }
    }
}
