/*
 * Provides a dialog frame with a title, a cancel button, a divider line and a confirm button, and
 * places subclass content in its middle. The Builder inflates the frame once in its initializer
 * and looks up those views. It sends clicks on both buttons to onClick, which subclasses such as
 * the date and time pickers override. Later setContentView calls add views to the frame's
 * ll_ui_container instead of replacing the frame. Subclasses call autoDismiss in their click
 * handlers, so the setAutoDismiss flag decides whether the dialog closes.
 */
package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.evbedor.app.R
import com.evbedor.base.BaseDialog

/**
 *    desc   : 通用对话框外框（标题、取消、确定；内容放进 ll_ui_container）
 */
class CommonDialog {

    /**
     * The self-type B lets each setter return the concrete subclass builder, and the unchecked
     * `this as B` casts depend on B being that subclass.
     */
    @Suppress("UNCHECKED_CAST")
    open class Builder<B : Builder<B>> @JvmOverloads constructor(
        context: Context,
        @LayoutRes frameLayoutId: Int = R.layout.ui_dialog
    ) : BaseDialog.Builder<B>(context) {

        /**
         * These stay null if the frame has no view with that id, and every setter uses safe calls,
         * so a missing view makes its setter do nothing.
         */
        private var containerLayout: LinearLayout? = null
        private var titleView: TextView? = null
        private var cancelView: TextView? = null
        private var lineView: View? = null
        private var confirmView: TextView? = null

        /** 点击按钮后是否关闭对话框，由 [autoDismiss] 使用 */
        private var dismissOnClick = true

        init {
            // This calls the base version directly, so the frame becomes the dialog's root instead
            // of passing through the container override below.
            super.setContentView(frameLayoutId)
            containerLayout = findViewById(R.id.ll_ui_container)
            titleView = findViewById(R.id.tv_ui_title)
            cancelView = findViewById(R.id.tv_ui_cancel)
            lineView = findViewById(R.id.v_ui_line)
            confirmView = findViewById(R.id.tv_ui_confirm)
            setOnClickListener(cancelView, confirmView)
        }

        /** 自定义内容放进外框中间 */
        override fun setContentView(view: View): B {
            // With no container, the content goes to the base builder; otherwise each call adds
            // one more child to the container and keeps the earlier ones.
            val container = containerLayout ?: return super.setContentView(view)
            container.addView(view)
            return this as B
        }

        override fun setContentView(id: Int): B {
            val container = containerLayout ?: return super.setContentView(id)
            // The container is passed as the parent so the root gets LinearLayout params, but the
            // view is not attached here; the View overload attaches it.
            return setContentView(LayoutInflater.from(context).inflate(id, container, false))
        }

        fun setCustomView(view: View): B = setContentView(view)

        fun setTitle(@StringRes id: Int): B = setTitle(getString(id))

        fun setTitle(text: CharSequence?): B {
            titleView?.text = text
            return this as B
        }

        fun setCancel(@StringRes id: Int): B = setCancel(getString(id))

        /** 文字为空时隐藏取消按钮 */
        fun setCancel(text: CharSequence?): B {
            cancelView?.text = text
            // Null or empty text hides v_ui_line together with the cancel button.
            val visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            cancelView?.visibility = visibility
            lineView?.visibility = visibility
            return this as B
        }

        fun setCancelText(text: CharSequence?): B = setCancel(text)

        fun setNegativeText(text: CharSequence?): B = setCancel(text)

        fun setConfirm(@StringRes id: Int): B = setConfirm(getString(id))

        fun setConfirm(text: CharSequence?): B {
            confirmView?.text = text
            return this as B
        }

        fun setConfirmText(text: CharSequence?): B = setConfirm(text)

        fun setPositiveText(text: CharSequence?): B = setConfirm(text)

        override fun setAutoDismiss(dismiss: Boolean): B {
            dismissOnClick = dismiss
            return this as B
        }

        /** 设置了自动关闭时关闭对话框 */
        fun autoDismiss() {
            if (dismissOnClick) {
                dismiss()
            }
        }
    }
}
