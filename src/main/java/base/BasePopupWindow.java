/*
 * Builds and shows a PopupWindow through a fluent Builder that stores its settings until create()
 * makes the window. create() makes the window once and returns the same one afterwards. The
 * content, animation, width and height setters also update a window that already exists, while
 * gravity, offsets and dim amount are read each time the window is shown. Showing dims the host
 * Activity's window by backgroundDimAmount, and the window's dismiss listener restores full
 * opacity. findViewById, the id-based setOnClickListener and create throw unless a content view
 * was set first.
 */
package base;

import android.app.Activity;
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
import android.widget.PopupWindow;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

/**
 *    desc   : 悬浮窗基类，由 {@link Builder} 构建（普通 PopupWindow 承载）
 */
public class BasePopupWindow extends PopupWindow {

    private final Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 悬浮窗构建器：先设置内容布局，再查找控件、注册点击；显示时才生成悬浮窗。
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context context;
        @Nullable
        private BasePopupWindow popupWindow;
        @Nullable
        private View contentView;

        /**
         * -1 means no animation style was set, and create then leaves the platform default.
         */
        @StyleRes
        private int animStyle = -1;
        private int gravity = Gravity.NO_GRAVITY;
        /**
         * WRAP_CONTENT also means "not set": setContentView copies the root view's layout size
         * only while both dimensions are still WRAP_CONTENT.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int xOffset;
        private int yOffset;
        /**
         * These three are applied only in create, so changing them after the window exists does
         * not reach it.
         */
        private boolean touchable = true;
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        /**
         * The default 0 leaves the Activity window at full alpha.
         */
        private float backgroundDimAmount;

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

        public int getColor(@ColorRes int id) {
            return ContextCompat.getColor(context, id);
        }

        public Drawable getDrawable(@DrawableRes int id) {
            return ContextCompat.getDrawable(context, id);
        }

        public B setContentView(@LayoutRes int id) {
            // A spare FrameLayout parent makes the inflater build LayoutParams from the root's
            // layout_width and layout_height without attaching the view. setContentView(View) then
            // copies them, so a root with match_parent width gives a MATCH_PARENT popup.
            return setContentView(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            contentView = view;
            // Once the window exists, only its content is swapped and the stored size is left as
            // it is.
            if (popupWindow != null) {
                popupWindow.setContentView(view);
                return (B) this;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // This applies only when neither size was set; a view built in code with no params
            // keeps WRAP_CONTENT.
            if (params != null && width == ViewGroup.LayoutParams.WRAP_CONTENT && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                width = params.width;
                height = params.height;
            }
            return (B) this;
        }

        public B setLayoutRes(@LayoutRes int id) {
            return setContentView(id);
        }

        public B setContentLayout(@LayoutRes int id) {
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

        /** 点击事件交给 {@link #onClick(View)} */
        public B setOnClickListener(View... views) {
            for (View view : views) {
                // Null views, such as ids not found in the content, are skipped.
                if (view != null) {
                    view.setOnClickListener(this);
                }
            }
            return (B) this;
        }

        public B setOnClickListener(@IdRes int... ids) {
            for (int id : ids) {
                // Through findViewById, this throws if no content view is set.
                setOnClickListener(findViewById(id));
            }
            return (B) this;
        }

        /**
         * Does nothing here; subclasses override it to handle the views registered through
         * setOnClickListener.
         */
        @Override
        public void onClick(View view) {
        }

        /** 相对锚点的对齐方式 */
        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B onKeyDown(int gravity) {
            return setGravity(gravity);
        }

        public B setAnimStyle(@StyleRes int id) {
            animStyle = id;
            if (popupWindow != null) {
                popupWindow.setAnimationStyle(id);
            }
            return (B) this;
        }

        public B applyStyle(@StyleRes int id) {
            return setAnimStyle(id);
        }

        public B setWidth(int width) {
            this.width = width;
            if (popupWindow != null) {
                popupWindow.setWidth(width);
            }
            return (B) this;
        }

        public B setHeight(int height) {
            this.height = height;
            if (popupWindow != null) {
                popupWindow.setHeight(height);
            }
            return (B) this;
        }

        public B setXOffset(int offset) {
            xOffset = offset;
            return (B) this;
        }

        public B setYOffset(int offset) {
            yOffset = offset;
            return (B) this;
        }

        public B setTouchable(boolean touchable) {
            this.touchable = touchable;
            return (B) this;
        }

        public B setFocusable(boolean focusable) {
            this.focusable = focusable;
            return (B) this;
        }

        public B setOutsideTouchable(boolean touchable) {
            outsideTouchable = touchable;
            return (B) this;
        }

        /** 显示时把所在界面调暗的程度（0 不变暗） */
        public B setBackgroundDimAmount(float amount) {
            // The amount is not clamped here; show sets the Activity alpha to 1 - amount, so 0.3
            // gives 0.7.
            backgroundDimAmount = amount;
            return (B) this;
        }

        public B setDimAmount(float amount) {
            return setBackgroundDimAmount(amount);
        }

        /** 生成悬浮窗（已生成时返回同一个） */
        public BasePopupWindow create() {
            // Later calls return the first window without applying any settings again.
            if (popupWindow != null) {
                return popupWindow;
            }
            if (contentView == null) {
                throw new IllegalStateException("setContentView must be called before create");
            }
            popupWindow = new BasePopupWindow(context);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            popupWindow.setTouchable(touchable);
            popupWindow.setFocusable(focusable);
            popupWindow.setOutsideTouchable(outsideTouchable);
            // The background drawable is transparent, so the content view's own background is what
            // shows.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (animStyle != -1) {
                popupWindow.setAnimationStyle(animStyle);
            }
            // Every dismissal goes through this listener, including dismiss() and touches outside
            // the window, so full Activity alpha is restored.
            popupWindow.setOnDismissListener(() -> setActivityAlpha(1f));
            return popupWindow;
        }

        /** 显示在锚点下方 */
        public BasePopupWindow showAsDropDown(View anchor) {
            BasePopupWindow popup = create();
            // When the window is already showing, it is returned as it is, without moving it or
            // dimming again.
            if (!popup.isShowing()) {
                setActivityAlpha(1f - backgroundDimAmount);
                // This overload uses gravity to align the window to the anchor and adds the stored
                // offsets.
                popup.showAsDropDown(anchor, xOffset, yOffset, gravity);
            }
            return popup;
        }

        public BasePopupWindow show(View anchor) {
            return showAsDropDown(anchor);
        }

        /** 显示在父布局中的指定位置 */
        public BasePopupWindow showAtLocation(View parent) {
            BasePopupWindow popup = create();
            if (!popup.isShowing()) {
                setActivityAlpha(1f - backgroundDimAmount);
                // Here gravity and offsets place the window within the parent's window, not
                // relative to a view.
                popup.showAtLocation(parent, gravity, xOffset, yOffset);
            }
            return popup;
        }

        public boolean isShowing() {
            // Returns false before create.
            return popupWindow != null && popupWindow.isShowing();
        }

        public void dismiss() {
            // Does nothing before create; after create, the dismiss listener undoes the dimming.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }

        @Nullable
        public BasePopupWindow getPopupWindow() {
            return popupWindow;
        }

        @Nullable
        public BasePopupWindow getPopup() {
            return popupWindow;
        }

        private void setActivityAlpha(float alpha) {
            // Only an Activity context has a window to dim, so with any other context dimming and
            // restoring do nothing.
            if (!(context instanceof Activity)) {
                return;
            }
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // The attributes are written back only when alpha actually changes.
            if (params.alpha != alpha) {
                params.alpha = alpha;
                window.setAttributes(params);
            }
        }
    }
}
