/*
 * Stand-in for TitleBar (com.hjq.bar), which no registry here serves: a plain bar with a back view
 * on the left, the title in the middle and an optional text on the right.
 */
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private static ITitleBarStyle sDefaultStyle;

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftView = addChild(context, Gravity.START | Gravity.CENTER_VERTICAL);
        titleView = addChild(context, Gravity.CENTER);
        rightView = addChild(context, Gravity.END | Gravity.CENTER_VERTICAL);
        leftView.setText("返回");
        if (attrs != null) {
            // app:rightTitle, the right text a layout gives the bar
            rightView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "rightTitle"));
        }
        if (sDefaultStyle != null) {
            setBackground(sDefaultStyle.getTitleBarBackground(context));
            int color = sDefaultStyle.getTitleColor(context);
            leftView.setTextColor(color);
            titleView.setTextColor(color);
            rightView.setTextColor(color);
        }
        leftView.setOnClickListener(v -> { if (listener != null) listener.onLeftClick(this); });
        titleView.setOnClickListener(v -> { if (listener != null) listener.onTitleClick(this); });
        rightView.setOnClickListener(v -> { if (listener != null) listener.onRightClick(this); });
    }

    private TextView addChild(Context context, int gravity) {
        TextView view = new TextView(context);
        int padding = (int) (getResources().getDisplayMetrics().density * 12);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public static void setDefaultStyle(ITitleBarStyle style) {
        sDefaultStyle = style;
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setRightTitle(CharSequence title) {
        rightView.setText(title);
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getRightView() {
        return rightView;
    }
}
