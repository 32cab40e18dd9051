/*
 * Keeps one dialog queue per lifecycle owner in a static map. The dialog at the head of the list
 * is the one showing. Each queued dialog reports its dismissal here, which removes it and shows
 * the next. When the owner is destroyed, the manager unregisters, leaves the map and dismisses
 * what is still showing.
 */
package com.evbedor.app.manager;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.evbedor.base.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *    desc   : 对话框排队显示：每个界面一个实例，addShow 的对话框逐个显示，前一个关闭后显示下一个
 */
public final class DialogManager implements LifecycleEventObserver, DialogInterface.OnDismissListener {

    /**
     * An owner stays in this map until its ON_DESTROY event removes it.
     */
    private static final HashMap<LifecycleOwner, DialogManager> MANAGERS = new HashMap<>();

    public static DialogManager getInstance(LifecycleOwner owner) {
        DialogManager manager = MANAGERS.get(owner);
        if (manager == null) {
            manager = new DialogManager();
            MANAGERS.put(owner, manager);
            owner.getLifecycle().addObserver(manager);
        }
        return manager;
    }

    private final List<BaseDialog> dialogs = new ArrayList<>();

    /** 排进队列；队列里没有正在显示的对话框时立即显示 */
    public void addShow(BaseDialog dialog) {
        // Duplicates are ignored, so a dialog is never queued twice or given a second listener.
        if (dialog == null || dialogs.contains(dialog)) {
            return;
        }
        dialog.addOnDismissListener(this);
        dialogs.add(dialog);
        // A size of 1 means the queue was empty, so no other dialog is showing.
        if (dialogs.size() == 1) {
            dialog.show();
        }
    }

    /** 清空队列，关闭正在显示的对话框 */
    public void clearShow() {
        // The queue is emptied before dismissing, so onDismiss finds nothing to remove and does
        // not show the next dialog.
        List<BaseDialog> queued = new ArrayList<>(dialogs);
        dialogs.clear();
        for (BaseDialog dialog : queued) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!dialogs.remove(dialog)) {
            return;
        }
        if (!dialogs.isEmpty()) {
            dialogs.get(0).show();
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            MANAGERS.remove(source);
            clearShow();
        }
    }
}
