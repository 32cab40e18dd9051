/*
 * Pop-up menu action that ties one message to its MessageRecyclerView and, when tapped, passes
 * that message to the view's pop action listener as a copy request.
 */
package app.chat.message.menu;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.messagepopmenu.ChatPopActivity;

public final class CopyMenuClickListener implements ChatPopActivity.ChatPopMenuAction.OnClickListener {
    public final MessageRecyclerView recyclerView;
    public final TUIMessageBean message;

    public @Override
    final void onClick() {
        // The listener field is read at click time, not at construction, so if it is null then
        // this throws NullPointerException.
        recyclerView.mOnPopActionClickListener.onCopyClick(this.message);
    }

    public CopyMenuClickListener(MessageRecyclerView recyclerView, TUIMessageBean message) {
        this.recyclerView = recyclerView;
        this.message = message;
    }
}
