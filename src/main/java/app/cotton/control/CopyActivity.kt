/*
 * Supplies the `copy_activity` layout to `BaseActivity` and leaves both setup hooks empty.
 */
package app.cotton.control

import com.evbedor.app.R

import app.adapter.BaseActivity

class CopyActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.copy_activity
    }

    override fun initView() {

    }

    override fun initData() {

    }
}
