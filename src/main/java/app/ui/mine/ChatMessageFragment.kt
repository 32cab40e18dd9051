/*
 * Hosts the classic-UI conversation list as a child fragment: initView swaps it into
 * fragment_container under the tag "user", and initData does nothing, so all loading is left to
 * the hosted fragment.
 */
package app.ui.mine

import app.adapter.BaseActivity
import app.adapter.BaseFragment
import com.evbedor.app.R
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragmentContainer

class ChatMessageFragment : BaseFragment<BaseActivity>() {

    companion object {
        fun newInstance(): ChatMessageFragment {
            return ChatMessageFragment()
        }
    }

    override fun layoutId(): Int = R.layout.chat_message_fragment

    override fun initView() {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, TUIConversationFragmentContainer(), "user").commit()
    }

    override fun initData() {
    }
}
