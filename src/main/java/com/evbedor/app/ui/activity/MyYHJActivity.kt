package com.evbedor.app.ui.activity

import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.MyYjhBinding
import h0.a.a.d
import h0.a.a.q_2
import h0.a.a.y.e

class MyYHJActivity : BaseActivity() {
    private val bindingDelegate: q_2<MyYjhBinding> =
        d.i(this, e.a()) { activity ->
            MyYjhBinding.bind(e.b(activity))
        }

    /**
     * Both init hooks are empty, so the screen shows only its static layout.
     */
    val binding: MyYjhBinding by bindingDelegate

    override fun getLayoutId(): Int = R.layout.activity_my_yjh

    override fun initData() {
    }

    override fun initView() {

    }
}
