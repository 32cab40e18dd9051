/*
 * Shows a non-cancelable dialog with three text fields and ok/cancel buttons. Once all three
 * fields are non-empty, it hands their text as strings to a Callback. The keyboard's Done action
 * on any field runs the same check as tapping ok. Neither button path dismisses the dialog here;
 * the Callback receives the dialog to act on.
 */
package app.ui.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.evbedor.base.DialogView
import app.aop.SingleClick
import com.evbedor.base.BaseDialog
import com.evbedor.app.R

class InputCKGDialog {
    class Builder(context: Context?) : BaseDialog.Builder<Builder>(context), TextView.OnEditorActionListener, DialogView {
        /**
         * These lazy lookups run on first access, which for the buttons happens in init after
         * setContentView, so they resolve against the inflated layout.
         */
        private val tvTitle: TextView? by lazy { findViewById(R.id.tv_title) }
        private val etLength: EditText? by lazy { findViewById(R.id.et_c) }
        private val etWidth: EditText? by lazy { findViewById(R.id.et_k) }
        private val etHeight: EditText? by lazy { findViewById(R.id.et_g) }
        private val tvNo: TextView? by lazy { findViewById(R.id.tv_no) }
        private val tvOk: TextView? by lazy { findViewById(R.id.tv_ok) }

        /**
         * This stays null until setListener is called, and then ok and cancel do nothing beyond
         * the empty-field toasts.
         */
        private var callback: Callback? = null

        init {
            setContentView(R.layout.input_ckg_dialog)
            setOnClickListener(tvOk, tvNo)
            etLength?.setOnEditorActionListener(this)
            etWidth?.setOnEditorActionListener(this)
            etHeight?.setOnEditorActionListener(this)
            setCancelable(false)
        }

        fun setTitle(str: String): Builder {
            tvTitle?.text = str
            return this
        }

        fun setOkText(str: String): Builder {
            tvOk?.text = str
            return this
        }

        /**
         * The same hint goes to all three fields.
         */
        fun setHint(str: String): Builder {
            etLength?.setHint(str)
            etWidth?.setHint(str)
            etHeight?.setHint(str)
            return this
        }

        fun setListener(listener: Callback?): Builder {
            callback = listener
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ok -> {
                    // Text is read at click time, and the !! throws if a field view is absent from
                    // the layout.
                    val length = etLength?.text!!
                    val width = etWidth?.text!!
                    val height = etHeight?.text!!
                    // Fields are checked in order, and only the first empty one is reported: if
                    // width and height are both empty, only the width toast shows.
                    if (length.isEmpty()) {
                        toast("请输入棚长")
                        return
                    }
                    if (width.isEmpty()) {
                        toast("请输入棚宽")
                        return
                    }
                    // Values pass through unparsed and untrimmed, so a field holding only spaces
                    // counts as filled.
                    if (!height.isEmpty()) callback?.onConfirm(getDialog(), length.toString(), width.toString(), height.toString())
                    else toast("请输入棚高")
                }

                R.id.tv_no -> callback?.onCancel(getDialog())
            }
        }

        interface Callback {
            fun onConfirm(dialog: BaseDialog?, length: String, width: String, height: String)
            fun onCancel(dialog: BaseDialog?)
        }

        /**
         * [TextView.OnEditorActionListener]
         */
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Other IME actions return false and are left to default handling.
            if (actionId != EditorInfo.IME_ACTION_DONE) return false
            // onClick only reads the view id, so passing the freshly looked-up ok view runs the
            // full validation.
            onClick(findViewById(R.id.tv_ok))
            return true
        }
    }
}
