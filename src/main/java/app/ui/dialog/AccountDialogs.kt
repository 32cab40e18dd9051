/*
 * Shows a non-cancelable account-deletion dialog with a code input, a code-request countdown view
 * and cancel/confirm buttons. Clicks pass through the SingleClick-annotated onClick into
 * handleClick, which dispatches by view id. The countdown view triggers requestCode, which asks
 * GetCodeApi for a code for the logged-in user's phone. The buttons report to the listener
 * supplied through setListener.
 */
package app.ui.dialog
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.OnHttpListener

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evbedor.base.DialogView
import app.aop.SingleClick
import app.common.AppState
import com.evbedor.base.BaseDialog
import com.evbedor.app.R
import com.evbedor.app.http.api.GetCodeApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.widget.view.CountdownView
import okhttp3.Call

class AccountDialogs {
    class DeleteAccountDialog(context: Context?) : BaseDialog.BaseDialogBuilder<DeleteAccountDialog>(context), DialogView {
        private val noButton by lazy { findViewById<TextView>(R.id.tv_no) }
        private val okButton by lazy { findViewById<TextView>(R.id.tv_ok) }
        private val codeView by lazy { findViewById<CountdownView>(R.id.cv_get_code) }
        private val messageView by lazy { findViewById<TextView>(R.id.tv_msg) }
        private val codeInput by lazy { findViewById<EditText>(R.id.et_code) }

        private var listener :DeleteAccountListener? = null

        /**
         * setLayout runs first so that the lazy view lookups triggered by setClickListeners
         * resolve against this layout.
         */
        init {
            setLayout(R.layout.delete_account_dialog)
            setClickListeners(noButton,okButton,codeView)
            setCancelable(false)
        }

        // Sends a verification code to the current user's phone number
        private fun requestCode(){
            EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(GetCodeApi().apply {
                    // Requires a logged-in user, because the `!!` throws if AppState.userInfo is
                    // null.
                    setPhone(AppState.userInfo!!.phonenumber)
                })
                .request(object : OnHttpListener<HttpData<Void>> {
                    override fun onSucceed(data: HttpData<Void>) {
                        showToast("验证码已发送")
                        // The countdown starts only after the request succeeds; a failure just
                        // shows the error message.
                        codeView?.start()
                    }

                    override fun onFail(e: Exception?) {
                        showToast(e?.message)
                    }

                    override fun onStart(call: Call?) {}
                })
        }

        private fun handleClick(view: View) {
            when (view.id) {
                R.id.cv_get_code -> requestCode()
                // The dialog never dismisses itself here, so closing it is left to the listener;
                // with no listener set, both buttons do nothing.
                R.id.tv_no-> this.listener?.onCancel(getDialog())
                // If the input view is missing, the safe call yields null and toString() passes
                // the text "null".
                R.id.tv_ok ->  this.listener?.onConfirm(getDialog(), codeInput?.text.toString())
            }
        }

        @SingleClick
        override fun onClick(v: View) {
            handleClick(view = v)
        }

        /**
         * Returns the builder so the call can be chained with other builder setters.
         */
        fun setListener(function :DeleteAccountListener?) : DeleteAccountDialog{
            this.listener = function
            return this
        }

        interface DeleteAccountListener{
            fun onCancel(baseDialog: BaseDialog?)
            fun onConfirm(baseDialog: BaseDialog?,code :String)
        }

    }
}
