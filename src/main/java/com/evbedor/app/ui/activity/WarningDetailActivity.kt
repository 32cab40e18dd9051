/*
 * Shows the title, creation time and remark of one warning message passed in through the intent.
 */
package com.evbedor.app.ui.activity
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import androidx.activity.ComponentActivity
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.ActivityWariningDetailBinding
import com.evbedor.app.http.api.Msg

class WarningDetailActivity : BaseActivity() {
    val bind: ActivityWariningDetailBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        ActivityWariningDetailBinding.bind(findRootView(activity))
    }

    /**
     * Nothing is loaded here; all content comes from the intent in initView.
     */
    override fun initData() {

    }

    override fun initView() {

        // The caller must put a Msg under "info"; a missing extra or one of another type makes
        // this cast throw.
        val msg = intent.getSerializableExtra("info") as Msg
        bind.tvName!!.text = msg.title
        bind.tvTime!!.text = msg.createTime
        bind.tvInfo!!.text = msg.remark

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_warining_detail
    }
}
