package com.evbedor.base;

import androidx.annotation.StringRes;

import com.hjq.toast.ToastUtils;

/**
 *    desc   : 界面元素共用的提示与关闭（界面、对话框构建器、MQTT 管理器）
 */
public interface DialogView {

    /** 关闭；不能关闭的实现者沿用这里的空操作 */
    default void dismiss() {
    }

    default void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    default void toast(@StringRes int id) {
        ToastUtils.show(id);
    }

    default void toast(Object object) {
        ToastUtils.show(object);
    }

    default void showToast(CharSequence text) {
        toast(text);
    }

    default void showToast(@StringRes int id) {
        toast(id);
    }

    default void showMessage(CharSequence text) {
        toast(text);
    }
}
