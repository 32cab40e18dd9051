/*
 * A Dialog that accepts many show, cancel and dismiss listeners, plus a generic fluent builder
 * that records settings before the dialog exists. Each builder setter stores its value and, once
 * create has built the dialog, also pushes it onto the dialog or its window. create applies
 * everything stored so far and replays the stored listeners. The content view must be set before
 * findViewById, binding clicks by id, or create; otherwise they throw IllegalStateException. The B
 * type parameter lets subclass setters return the subclass type.
 */
package com.evbedor.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 对话框基类，由 {@link Builder} 构建（普通 Dialog 承载）
 */
public class BaseDialog extends Dialog {

    /**
     * Duplicates are kept, so a listener added twice runs twice; this class offers no way to
     * remove one.
     */
    private final List<OnShowListener> showListeners = new ArrayList<>();
    private final List<OnCancelListener> cancelListeners = new ArrayList<>();
    private final List<OnDismissListener> dismissListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        this(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
    }

    /**
     * The platform's single listener slot is filled once here with a fan-out to the lists. Each
     * loop walks a copy, so a listener that adds another during the callback does not break the
     * iteration. Every callback receives this dialog.
     */
    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        super.setOnShowListener(dialog -> {
            for (OnShowListener listener : new ArrayList<>(showListeners)) {
                listener.onShow(this);
            }
        });
        super.setOnCancelListener(dialog -> {
            for (OnCancelListener listener : new ArrayList<>(cancelListeners)) {
                listener.onCancel(this);
            }
        });
        super.setOnDismissListener(dialog -> {
            for (OnDismissListener listener : new ArrayList<>(dismissListeners)) {
                listener.onDismiss(this);
            }
        });
    }

    public void addOnShowListener(@Nullable OnShowListener listener) {
        if (listener != null) {
            showListeners.add(listener);
        }
    }

    public void addOnCancelListener(@Nullable OnCancelListener listener) {
        if (listener != null) {
            cancelListeners.add(listener);
        }
    }

    public void addOnDismissListener(@Nullable OnDismissListener listener) {
        if (listener != null) {
            dismissListeners.add(listener);
        }
    }

    /**
     * Overridden so the usual setter appends instead of replacing, which keeps the constructor's
     * fan-out installed. A null argument is ignored rather than clearing the listeners.
     */
    @Override
    public void setOnShowListener(@Nullable OnShowListener listener) {
        addOnShowListener(listener);
    }

    @Override
    public void setOnCancelListener(@Nullable OnCancelListener listener) {
        addOnCancelListener(listener);
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        addOnDismissListener(listener);
    }

    /** 与 {@link Builder} 同义，供以该名字继承的构建器使用 */
    public static class BaseDialogBuilder<B extends Builder<?>> extends Builder<B> {

        public BaseDialogBuilder(Context context) {
            super(context);
        }
    }

    /**
     * 对话框构建器：先设置内容布局，再查找控件、注册点击；调用 {@link #create()} 或 {@link #show()} 时才生成对话框。
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements DialogView, View.OnClickListener {

        /**
         * Used for inflation, resources and the Activity state check in show.
         */
        private final Context context;
        @Nullable
        private BaseDialog dialog;
        @Nullable
        private View contentView;

        @StyleRes
        private int themeId = android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar;
        @StyleRes
        private int animStyle = 0;
        private int gravity = Gravity.NO_GRAVITY;
        /**
         * WRAP_CONTENT doubles as "not set": setContentView copies the view's own layout size only
         * while both dimensions are still WRAP_CONTENT.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean backgroundDimEnabled = true;
        private float backgroundDimAmount = 0.5f;
        /**
         * Off by default, so clicks leave the dialog open unless setAutoDismiss(true) is called.
         */
        private boolean autoDismiss;

        private final List<OnShowListener> showListeners = new ArrayList<>();
        private final List<OnCancelListener> cancelListeners = new ArrayList<>();
        private final List<OnDismissListener> dismissListeners = new ArrayList<>();
        @Nullable
        private OnKeyListener keyListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public Resources getResources() {
            return context.getResources();
        }

        public String getString(@StringRes int id) {
            return context.getString(id);
        }

        public String getString(@StringRes int id, Object... formatArgs) {
            return context.getString(id, formatArgs);
        }

        public int getColor(@ColorRes int id) {
            return ContextCompat.getColor(context, id);
        }

        public Drawable getDrawable(@DrawableRes int id) {
            return ContextCompat.getDrawable(context, id);
        }

        /** 设置布局 */
        public B setContentView(@LayoutRes int id) {
            // Inflating against a throwaway FrameLayout without attaching gives the root
            // FrameLayout layout params. Its layout_width and layout_height are therefore kept and
            // picked up below.
            return setContentView(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            contentView = view;
            // After creation the view is swapped straight into the dialog, and its layout params
            // no longer change the window size.
            if (isCreated()) {
                dialog.setContentView(view);
                return (B) this;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // For example, a root of match_parent by wrap_content sets width to MATCH_PARENT and
            // height to WRAP_CONTENT. An earlier setWidth or setHeight to anything else blocks the
            // copy for both dimensions, and a later one overrides it.
            if (params != null && width == ViewGroup.LayoutParams.WRAP_CONTENT && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                width = params.width;
                height = params.height;
            }
            return (B) this;
        }

        public B setLayout(@LayoutRes int id) {
            return setContentView(id);
        }

        public B setContentLayout(@LayoutRes int id) {
            return setContentView(id);
        }

        public B setLayoutRes(@LayoutRes int id) {
            return setContentView(id);
        }

        @Nullable
        public View getContentView() {
            return contentView;
        }

        /** 在内容布局中查找控件，必须先设置布局 */
        public <V extends View> V findViewById(@IdRes int id) {
            if (contentView == null) {
                throw new IllegalStateException("setContentView must be called before findViewById");
            }
            return contentView.findViewById(id);
        }

        /** 点击事件交给 {@link #onClick(View)}；设置了自动消失时点击后关闭对话框 */
        public B setOnClickListener(View... views) {
            for (View view : views) {
                if (view != null) {
                    // onClick runs before the auto-dismiss, so a handler can still read the
                    // content views.
                    view.setOnClickListener(v -> {
                        onClick(v);
                        if (autoDismiss) {
                            dismiss();
                        }
                    });
                }
            }
            return (B) this;
        }

        public B setOnClickListener(@IdRes int... ids) {
            for (int id : ids) {
                // An id missing from the layout gives null, which the view overload skips without
                // error.
                setOnClickListener(findViewById(id));
            }
            return (B) this;
        }

        public B setClickListener(View... views) {
            return setOnClickListener(views);
        }

        public B setClickListeners(View... views) {
            return setOnClickListener(views);
        }

        public B setButtons(View... views) {
            return setOnClickListener(views);
        }

        public B bindButtons(View... views) {
            return setOnClickListener(views);
        }

        public B addOnClickListener(View... views) {
            return setOnClickListener(views);
        }

        public B addOnClickListeners(View... views) {
            return setOnClickListener(views);
        }

        public B addOnClickListeners(@IdRes int... ids) {
            return setOnClickListener(ids);
        }

        /**
         * Empty by default; subclasses override it to handle the views bound above, telling them
         * apart by view or id.
         */
        @Override
        public void onClick(View view) {
        }

        /** 点击按钮后是否自动关闭 */
        public B setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return (B) this;
        }

        /**
         * Read only by create, so a theme set after creation does not reach the built dialog.
         */
        public B setThemeStyle(@StyleRes int id) {
            themeId = id;
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            animStyle = id;
            if (isCreated()) {
                dialog.getWindow().setWindowAnimations(id);
            }
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            if (isCreated()) {
                dialog.getWindow().setGravity(gravity);
            }
            return (B) this;
        }

        /**
         * Takes window layout values: MATCH_PARENT, WRAP_CONTENT or pixels. Applied at once if the
         * dialog already exists.
         */
        public B setWidth(int width) {
            this.width = width;
            applyLayout();
            return (B) this;
        }

        public B setHeight(int height) {
            this.height = height;
            applyLayout();
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            backgroundDimEnabled = enabled;
            applyDim();
            return (B) this;
        }

        public B setBackgroundDimAmount(float amount) {
            backgroundDimAmount = amount;
            applyDim();
            return (B) this;
        }

        public B setDimAmount(float amount) {
            return setBackgroundDimAmount(amount);
        }

        /** 背景遮罩深浅，按百分比 */
        public B addBackground(int percent) {
            // For example, 30 gives a dim amount of 0.3, on the window's scale from 0 (no dim) to
            // 1 (opaque).
            return setBackgroundDimAmount(percent / 100f);
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (isCreated()) {
                dialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            if (isCreated()) {
                dialog.setCanceledOnTouchOutside(cancel);
                // Restores the stored cancelable for the reason given in create.
                dialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCancelableOutside(boolean cancel) {
            return setCanceledOnTouchOutside(cancel);
        }

        /**
         * Stored for create to replay and also added now if the dialog exists. create replays only
         * on the first build, so nothing is added twice. A null here is stored, but the dialog's
         * add ignores it.
         */
        public B addOnShowListener(OnShowListener listener) {
            showListeners.add(listener);
            if (isCreated()) {
                dialog.addOnShowListener(listener);
            }
            return (B) this;
        }

        public B addOnCancelListener(OnCancelListener listener) {
            cancelListeners.add(listener);
            if (isCreated()) {
                dialog.addOnCancelListener(listener);
            }
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            dismissListeners.add(listener);
            if (isCreated()) {
                dialog.addOnDismissListener(listener);
            }
            return (B) this;
        }

        public B setOnKeyListener(OnKeyListener listener) {
            keyListener = listener;
            if (isCreated()) {
                dialog.setOnKeyListener(listener);
            }
            return (B) this;
        }

        /** 生成对话框（已生成时返回同一个） */
        public BaseDialog create() {
            // Later calls return this same dialog, so settings changed after creation reach it
            // only through the setters' own apply branches.
            if (dialog != null) {
                return dialog;
            }
            if (contentView == null) {
                throw new IllegalStateException("setContentView must be called before create");
            }
            dialog = createDialog(context, themeId);
            dialog.setContentView(contentView);
            // Dialog.setCanceledOnTouchOutside(true) makes the dialog cancelable again, so it comes first
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the content view's own background and
                // corners show instead of the theme's frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setWindowAnimations(animStyle);
                window.setGravity(gravity);
            }
            // Size and dim need a window, so calls made before creation only stored them; they
            // take effect here.
            applyLayout();
            applyDim();
            // Replayed in the order they were added, which is the order the fan-out calls them.
            for (OnShowListener listener : showListeners) {
                dialog.addOnShowListener(listener);
            }
            for (OnCancelListener listener : cancelListeners) {
                dialog.addOnCancelListener(listener);
            }
            for (OnDismissListener listener : dismissListeners) {
                dialog.addOnDismissListener(listener);
            }
            if (keyListener != null) {
                dialog.setOnKeyListener(keyListener);
            }
            return dialog;
        }

        /** 子类可换成自己的对话框类型 */
        @NonNull
        protected BaseDialog createDialog(Context context, @StyleRes int themeId) {
            return new BaseDialog(context, themeId);
        }

        public boolean isCreated() {
            return dialog != null;
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        /** 显示对话框；所在界面已关闭时不显示 */
        public BaseDialog show() {
            BaseDialog dialog = create();
            // A finishing or destroyed Activity is not shown a new window; the dialog is still
            // built and returned. Other contexts skip this check.
            if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                return dialog;
            }
            // Calling show while the dialog is already visible does nothing.
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return dialog;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Nullable
        public BaseDialog getDialog() {
            return dialog;
        }

        /**
         * Runs the task on the content view's queue. Returns false when no content view is set or
         * the post fails.
         */
        public boolean post(Runnable runnable) {
            return contentView != null && contentView.post(runnable);
        }

        public boolean postDelayed(Runnable runnable, long delayMillis) {
            return contentView != null && contentView.postDelayed(runnable, delayMillis);
        }

        /**
         * Does nothing until the dialog and its window exist; create calls it to apply the stored
         * size.
         */
        private void applyLayout() {
            if (!isCreated() || dialog.getWindow() == null) {
                return;
            }
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = width;
            params.height = height;
            dialog.getWindow().setAttributes(params);
        }

        private void applyDim() {
            if (!isCreated() || dialog.getWindow() == null) {
                return;
            }
            Window window = dialog.getWindow();
            // Turning dim off clears the flag but keeps the amount, so enabling it again brings
            // back the same shade.
            if (backgroundDimEnabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(backgroundDimAmount);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }
}
