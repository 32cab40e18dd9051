/*
 * Builds a confirmation dialog with no and ok text views that cannot be closed by touching outside
 * it, and forwards each tap, together with the dialog, to a LoginListener.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.evbedor.app.R
import app.aop.SingleClick
import com.evbedor.base.BaseDialog

class LoginDialog {

    class LoginDialogBuilder(context: Context?) : BaseDialog.BaseDialogBuilder<LoginDialogBuilder>(context){


        private val noView: TextView? by lazy {
            findViewById<TextView>(R.id.tv_no)
        }
        private val okView: TextView? by lazy {
            findViewById<TextView>(R.id.tv_ok)
        }

        private var listener: LoginListener? = null

        init {
            setContentView(R.layout.login_dialog)
            // Registers this builder as click handler for both views; the lazy lookups first run
            // here, after the content view is set, so they can find the views.
            setOnClickListener(noView,okView)
            setCanceledOnTouchOutside(false)
        }

        fun setListener(listener: LoginListener?):LoginDialogBuilder
        {
            this.listener = listener
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
                when(view.id)
                {
                    // With no listener set, taps on either view do nothing.
                    R.id.tv_no ->{listener?.onNo(getDialog())}
                    R.id.tv_ok->{listener?.onOk(getDialog())}
                }
        }


        interface LoginListener{
            fun onNo(dialog: BaseDialog?)
            fun onOk(dialog: BaseDialog?)
        }
    }
}
