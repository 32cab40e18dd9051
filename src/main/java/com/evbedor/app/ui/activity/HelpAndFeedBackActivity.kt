/*
 * Shows the help and feedback screen. It has a feedback button that opens FeedBackActivity, a
 * phone button that opens a call dialog, and three tabs of PlantingKnowledgeFragment. Each
 * fragment is created with its own category key and titled in the tab strip. The call dialog's
 * text and number both come from AppConfig.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.adapter.TabFragmentAdapter
import app.common.AppConfig
import app.ui.binding.ActivityHelpAndFeedbackBinding
import app.ui.dialog.TipDialogs
import app.ui.mine.PlantingKnowledgeFragment
import com.evbedor.base.BaseDialog

class HelpAndFeedBackActivity : BaseActivity() {
    private val binding: ActivityHelpAndFeedbackBinding by viewBinding(ActivityHelpAndFeedbackBinding::bind)


    override fun getLayoutId(): Int {
        return R.layout.activity_help_and_feedback
    }

    override fun initView() {
        binding.rightButtonLayout.setOnClickListener {
            showCallDialog()
        }
        binding.leftButtonLayout.setOnClickListener {
            startActivity(FeedBackActivity::class.java)
        }
        // The tabs appear in the order they are added here.
        val tabAdapter = TabFragmentAdapter<Fragment>(this).apply {
            addFragmentWithTitle(
                PlantingKnowledgeFragment.newInstance(
                    "hot_issues"
                ), "热门问题"
            )
            addFragmentWithTitle(
                PlantingKnowledgeFragment.newInstance(
                    "functional_skills"
                ), "功能技巧"
            )
            addFragmentWithTitle(
                PlantingKnowledgeFragment.newInstance(
                    "other"
                ), "其他"
            )
        }

        with(binding) {
            viewPager.adapter = tabAdapter
            // This links the tab strip to the pager, so tapping a tab and swiping pages stay in
            // step.
            tabLayout.setupWithViewPager(viewPager)
        }
    }

    override fun initData() {
    }


    /**
     * The message text comes from AppConfig.getExtraInfo(), while the dialled number comes from
     * AppConfig.getServicePhone().
     */
    private fun showCallDialog() {
        val tipDialog2 = TipDialogs.TipDialog2(this)
        tipDialog2.setTitle("电话反馈")
            .setOkText("拨打电话")
            .setCancelText("取消")
            .hideImage()
            .setMessage(
                AppConfig.getExtraInfo()
            )
            .setMessageColor(resources.getColor(R.color.main_color))
            .setListener(object : TipDialogs.TipDialog2.TipListener {
                override fun onCancel(dialog: BaseDialog?) {
                    // Cancel only closes the dialog and starts nothing.
                    dialog!!.dismiss()
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    // ACTION_DIAL opens the dialer with the number filled in and lets the user
                    // place the call, so it needs no call permission.
                    val intent = Intent("android.intent.action.DIAL")
                    intent.data =
                        Uri.parse("tel:" + AppConfig.getServicePhone())
                    startActivity(intent)
                    // The dialog is dismissed after startActivity has handed off to the dialer.
                    dialog!!.dismiss()
                }

            }).show()
    }

}
