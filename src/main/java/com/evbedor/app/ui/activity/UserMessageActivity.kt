/*
 * Hosts the TUIKit conversation list fragment inside the layout's fragment_container, adding it
 * once under the tag "user".
 */
package com.evbedor.app.ui.activity

import by.kirich1409.viewbindingdelegate.viewBinding
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.UserMessageBinding
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragmentContainer

class UserMessageActivity : BaseActivity() {
    private val bind by viewBinding(UserMessageBinding::bind)
    override fun getLayoutId(): Int {
        return R.layout.user_message_activity
    }

    override fun initView() {
        // The tag check stops a second copy being added when the activity is recreated, because
        // the fragment manager restores the earlier fragment under that tag.
        if (supportFragmentManager.findFragmentByTag("user") == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, TUIConversationFragmentContainer(), "user")
            commit()
        }
    }

    override fun initData() {

    }
}
