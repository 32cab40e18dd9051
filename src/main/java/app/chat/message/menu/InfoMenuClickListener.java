/*
 * Pop-up menu action that keeps the MessageRecyclerView and the message the menu was opened for,
 * and on click hands that message to the view's pop action listener as an info request.
 */
package app.chat.message.menu;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.messagepopmenu.ChatPopActivity;

public final class InfoMenuClickListener implements ChatPopActivity.ChatPopMenuAction.OnClickListener {
    public final MessageRecyclerView recyclerView;
    public final TUIMessageBean message;

    public @Override
    final void onClick() {
        // mOnPopActionClickListener is looked up only when clicked; a null value at that moment
        // throws NullPointerException.
        recyclerView.mOnPopActionClickListener.onInfoMessageClick(this.message);
    }

    public InfoMenuClickListener(MessageRecyclerView recyclerView, TUIMessageBean message) {
        this.recyclerView = recyclerView;
        this.message = message;
    }
}
