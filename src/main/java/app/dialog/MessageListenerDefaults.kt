package app.dialog

import com.evbedor.base.BaseDialog

/**
 * The default of [MessageDialog.OnListener.onCancel], callable from Java implementers: cancelling
 * needs no handling beyond the dialog closing itself.
 */
object MessageListenerDefaults {

    @JvmStatic
    fun onCancel(listener: MessageDialog.OnListener, dialog: BaseDialog?) {
    }
}
