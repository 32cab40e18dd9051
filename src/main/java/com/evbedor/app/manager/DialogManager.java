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
 *    desc   : 对话框队列：同一页面加入的对话框依次显示，前一个关闭后显示下一个
 */
public final class DialogManager implements LifecycleEventObserver, DialogInterface.OnDismissListener {

    private static final HashMap<LifecycleOwner, DialogManager> MANAGERS = new HashMap<>();

    private final List<BaseDialog> dialogs = new ArrayList<>();

    public static DialogManager getInstance(LifecycleOwner owner) {
        DialogManager manager = MANAGERS.get(owner);
        if (manager == null) {
            manager = new DialogManager();
            MANAGERS.put(owner, manager);
            owner.getLifecycle().addObserver(manager);
        }
        return manager;
    }

    /** 加入队列；队列里没有别的对话框时立即显示 */
    public void addShow(BaseDialog dialog) {
        dialogs.add(dialog);
        dialog.addOnDismissListener(this);
        if (dialogs.size() == 1) {
            dialog.show();
        }
    }

    /** 清空队列，关闭正在显示的对话框 */
    public void clearShow() {
        List<BaseDialog> showing = new ArrayList<>(dialogs);
        dialogs.clear();
        for (BaseDialog dialog : showing) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!dialogs.remove(dialog) || dialogs.isEmpty()) {
            return;
        }
        dialogs.get(0).show();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        source.getLifecycle().removeObserver(this);
        MANAGERS.remove(source);
        clearShow();
    }
}
