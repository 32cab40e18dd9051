/*
 * Inflates its layout and exposes a binding. Both init hooks are empty, so no data is loaded and
 * no listeners are attached. The public binding is never read inside this class, but code holding
 * the activity can reach the layout's views through it.
 */
package com.evbedor.app.ui.activity
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.ViewBindingProperty

import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.MyYjhBinding

class MyYHJActivity : BaseActivity() {
    private val bindingDelegate: ViewBindingProperty<ComponentActivity, MyYjhBinding> =
        viewBinding(emptyVbCallback()) { activity ->
            MyYjhBinding.bind(findRootView(activity))
        }

    val binding: MyYjhBinding by bindingDelegate

    override fun getLayoutId(): Int = R.layout.activity_my_yjh

    override fun initData() {
    }

    override fun initView() {

    }
}
