/*
 * Wraps BottomDialogBuilder.Builder with shorter method names. Every setter forwards to the
 * wrapped builder and returns this wrapper for chaining. show returns the dialog built by the
 * wrapped builder.
 */
package com.evbedor.app.ui.dialog

import android.content.Context
import app.ui.dialog.BottomDialogBuilder
import com.evbedor.base.BaseDialog

/**
 *    desc   : 底部多选对话框的简写形式（由 [BottomDialogBuilder] 实现）
 */
class BottomDialog {

    class Builder(context: Context) {

        private val builder = BottomDialogBuilder.Builder(context)

        fun title(text: CharSequence?): Builder = apply { builder.setTitle(text) }

        fun items(list: List<*>?): Builder = apply { builder.setList(list) }

        fun cancelable(cancelable: Boolean): Builder = apply { builder.setCancelable(cancelable) }

        fun gravity(gravity: Int): Builder = apply { builder.setGravity(gravity) }

        fun <T> setOnSelectListener(listener: OnSelectListener<T>?): Builder = apply { builder.setListener(listener) }

        fun show(): BaseDialog = builder.show()
    }

    /**
     * Adds no members; implementations go straight to setOnSelectListener.
     */
    interface OnSelectListener<T> : BottomDialogBuilder.OnSelectListener<T>
}
