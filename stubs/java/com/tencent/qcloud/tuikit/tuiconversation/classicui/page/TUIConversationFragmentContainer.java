// Stand-in for Tencent TUIKit's conversation list page (a chat service not rebuilt here): an empty page.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import androidx.fragment.app.Fragment;

public class TUIConversationFragmentContainer extends Fragment {
}
