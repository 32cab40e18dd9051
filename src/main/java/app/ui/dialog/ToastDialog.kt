package app.ui.dialog

/**
 *    desc   : 提示对话框的监听类型（树中只有 DialogClickHelper 以此为参数类型）
 */
class ToastDialog {

    interface OnListener
}
