package com.evbedor.app.ui.activity

import androidx.activity.ComponentActivity
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.ActivityWariningDetailBinding
import com.evbedor.app.http.api.Msg
import h0.a.a.d
import h0.a.a.y.e

class WarningDetailActivity : BaseActivity() {
    val bind: ActivityWariningDetailBinding by d.i(this, e.a()) { activity: ComponentActivity ->
        ActivityWariningDetailBinding.bind(e.b(activity))
    }

    override fun initData() {

    }

    override fun initView() {

        // This requires a Msg passed under "info". If the extra is missing, the cast throws and
        // the activity fails to open.
        val msg = intent.getSerializableExtra("info") as Msg
        bind.tvName!!.text = msg.title
        bind.tvTime!!.text = msg.createTime
        bind.tvInfo!!.text = msg.remark

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_warining_detail
    }
}
