/*
 * Stand-in for Tencent IM's conversation manager (com.tencent.imsdk.v2): keeps the listeners; the
 * stand-in IM has no messages of its own, so the unread count changes only when a run or test
 * reports one by notifyTotalUnreadCount (standing in for the IM server).
 */
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    private final List<V2TIMConversationListener> mListeners = new CopyOnWriteArrayList<>();

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        mListeners.remove(listener);
    }

    /** Stands in for the IM server telling the app a new total of unread messages. */
    public void notifyTotalUnreadCount(long count) {
        for (V2TIMConversationListener listener : mListeners) listener.onTotalUnreadMessageCountChanged(count);
    }
}
