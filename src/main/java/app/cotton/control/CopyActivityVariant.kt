/*
 * Same as `CopyActivity`: it supplies `copy_activity` and leaves view and data setup empty.
 */
package app.cotton.control

import com.evbedor.app.R

import app.adapter.BaseActivity

class CopyActivityVariant : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.copy_activity
    override fun initView() {
    }
    override fun initData() {

    }
}
