/*
 * Default toast helpers that every implementer inherits. All of them end in ToastUtils.show, and
 * the Object form shows String.valueOf, so a null Object shows as the text "null".
 */
package com.evbedor.base;

import androidx.annotation.StringRes;

import com.hjq.toast.ToastUtils;

/**
 *    desc   : 吐司提示（界面、对话框构建器等共用）
 */
public interface DialogView {

    default void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    default void toast(@StringRes int id) {
        ToastUtils.show(id);
    }

    default void toast(Object object) {
        ToastUtils.show(String.valueOf(object));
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
