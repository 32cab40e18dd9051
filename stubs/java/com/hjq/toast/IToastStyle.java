/* Stand-in for ToastUtils (com.hjq.toast): the view a toast is shown in (its text goes to a TextView, or to android.R.id.message) and where. */
package com.hjq.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public interface IToastStyle<V extends View> {
    V createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }
}
