/*
 * Logs each toast text it is given and reports blank ones as intercepted, so only non-blank text
 * is shown.
 */
package app.common

import com.hjq.toast.IToastInterceptor
import timber.log.Timber

/**
 * Toast 拦截器：空白内容不弹出，其余都记入日志
 */
class ErrorHandler : IToastInterceptor {

    override fun intercept(text: CharSequence): Boolean {
        Timber.i("toast: $text")
        return text.isBlank()
    }
}
