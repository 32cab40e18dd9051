// Stand-in for TUIKit chat's MessageRecyclerView (Tencent TUIKit, not served by any registry here).
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/** The message list; its pop-up menu entries report to the listener. */
public class MessageRecyclerView {
    public OnPopActionClickListener mOnPopActionClickListener;

    /** What a message's pop-up menu entries ask for. */
    public interface OnPopActionClickListener {
        void onCopyClick(TUIMessageBean msg);

        void onDeleteMessageClick(TUIMessageBean msg);

        void onForwardMessageClick(TUIMessageBean msg);

        void onInfoMessageClick(TUIMessageBean msg);

        void onMultiSelectMessageClick(TUIMessageBean msg);

        void onQuoteMessageClick(TUIMessageBean msg);

        void onReplyMessageClick(TUIMessageBean msg);

        void onRevokeMessageClick(TUIMessageBean msg);

        void onSpeakerModeSwitchClick(TUIMessageBean msg);
    }
}
