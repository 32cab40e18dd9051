/*
 * Holds the message dialog's button listener; onCancel defaults to MessageListenerDefaults, so
 * implementers need supply only onConfirm.
 */
package app.dialog

import com.evbedor.base.BaseDialog

/**
 *    desc   : 消息对话框的按钮回调
 */
class MessageDialog {

    interface OnListener {

        /** 点击确定 */
        fun onConfirm(dialog: BaseDialog?)

        /** 点击取消（默认不处理） */
        fun onCancel(dialog: BaseDialog?) = MessageListenerDefaults.onCancel(this, dialog)
    }
}
