/* Stand-in for ToastUtils (com.hjq.toast): sees each toast first; true keeps it from showing. */
package com.hjq.toast;

public interface IToastInterceptor {
    boolean intercept(CharSequence text);
}
