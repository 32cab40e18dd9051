/*
 * Dialog announcing a new version with its name and release notes. The update button opens the
 * download URL in another app through ACTION_VIEW. setForce removes every way to close the dialog,
 * and the same flag keeps it showing after update is pressed.
 */
package com.evbedor.app.ui.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.evbedor.base.BaseDialog
import com.evbedor.app.R

/**
 *    desc   : 升级对话框：版本号、更新内容；“更新”在浏览器里打开下载地址，强制更新时不能关闭
 */
class UpdateDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val nameView: TextView
        private val contentView: TextView
        private val updateView: TextView
        private val closeView: TextView
        private var url: String? = null
        private var force = false

        init {
            setContentView(R.layout.update_dialog)
            nameView = findViewById(R.id.tv_update_name)
            contentView = findViewById(R.id.tv_update_content)
            updateView = findViewById(R.id.tv_update_update)
            closeView = findViewById(R.id.tv_update_close)
            // The progress bar stays hidden because the download happens outside this dialog.
            findViewById<View>(R.id.pb_update_progress).visibility = View.GONE
            setOnClickListener(updateView, closeView)
        }

        fun setVersion(version: String?): Builder {
            nameView.text = version
            return this
        }

        /** 强制更新：隐藏关闭按钮，返回键和点外面也不能关闭 */
        fun setForce(force: Boolean): Builder {
            this.force = force
            closeView.visibility = if (force) View.GONE else View.VISIBLE
            setCancelable(!force)
            return this
        }

        fun setContent(text: CharSequence?): Builder {
            contentView.text = text
            return this
        }

        fun setUrl(url: String?): Builder {
            this.url = url
            return this
        }

        override fun onClick(view: View) {
            if (view === closeView) {
                dismiss()
                return
            }
            // A forced update keeps the dialog on screen so the user comes back to it; otherwise
            // it closes first. A null URL stops here, after that step.
            if (!force) dismiss()
            try {
                // NEW_TASK is added because the builder's context need not be an Activity.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url ?: return)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                // When no installed app can open the URL, a short message is shown instead.
                toast("没有可以打开下载地址的应用")
            }
        }
    }
}
