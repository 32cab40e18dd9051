package com.evbedor.base

/**
 * 可关闭的界面元素（对话框等）；不能关闭的实现者沿用默认的空操作
 */
interface DialogView {

    fun dismiss() {}
}
