/*
 * Builds a popup from pop_text_popup that holds two clickable rows. The tapped row is reported to
 * an OnTextItemListener as the number 1 or 2.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evbedor.app.R;

import base.BasePopupWindow;

/**
 * desc   : 文本选择对话框
 */
public final class TextPopup {

    public static final class Builder
            extends BasePopupWindow.Builder<Builder> {

        /** 选择监听 */
        @Nullable
        private OnTextItemListener listener;

        public Builder(Context context) {
            super(context);
            setContentLayout(R.layout.pop_text_popup);
            LinearLayout ll1 = findViewById(R.id.ll_1);
            LinearLayout ll2 = findViewById(R.id.ll_2);

            setBackgroundDimAmount(0.1f);

            // Routes clicks on both rows to this builder's onClick.
            setOnClickListener(ll1,ll2);
        }

        @Override
        public void onClick(View v) {
            // Rows map to the 1-based numbers 1 and 2, not list indices. A click with no listener
            // is ignored, and the popup is not dismissed here.
            if (v.getId() == R.id.ll_1) {
                if (listener != null) {
                    listener.onItemSelected(getPopupWindow(),1);
                }
            } else if (v.getId() == R.id.ll_2) {
                if (listener != null) {
                    listener.onItemSelected(getPopupWindow(),2);
                }
            }
        }

        public Builder setListener(OnTextItemListener listener) {
            this.listener = listener;
            return this;
        }
    }

    /**
     * 列表项选择监听
     */
    public interface OnTextItemListener {
        void onItemSelected(BasePopupWindow dialog, int position);
    }
}
