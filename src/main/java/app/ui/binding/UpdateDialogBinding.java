/*
 * Binds the update_dialog layout, a CardView root, to its progress bar and four text views. bind
 * looks up the five children by id in order. It either builds the instance with all of them
 * non-null or throws an exception naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

/**
 * 版本更新弹窗
 */
public final class UpdateDialogBinding implements ViewBinding {
    /**
     * 跟布局
     */
    private final CardView rootView;
    /**
     * 进度条
     */
    public final ProgressBar pbUpdateProgress;
    /**
     * 关闭
     */
    public final AppCompatTextView tvUpdateClose;
    /**
     * 更新内容
     */
    public final AppCompatTextView tvUpdateContent;
    /**
     * 名称
     */
    public final AppCompatTextView tvUpdateName;
    /**
     * 升级
     */
    public final AppCompatTextView tvUpdateUpdate;

    /**
     * Private and reached only from bind once all five lookups have succeeded, so no field is ever
     * null.
     */
    private UpdateDialogBinding(CardView rootView,
                             ProgressBar pbUpdateProgress,
                             AppCompatTextView tvUpdateClose,
                             AppCompatTextView tvUpdateContent,
                             AppCompatTextView tvUpdateName,
                             AppCompatTextView tvUpdateUpdate) {
        this.rootView = rootView;
        this.pbUpdateProgress = pbUpdateProgress;
        this.tvUpdateClose = tvUpdateClose;
        this.tvUpdateContent = tvUpdateContent;
        this.tvUpdateName = tvUpdateName;
        this.tvUpdateUpdate = tvUpdateUpdate;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the CardView root gets no layout params from a parent and must be
     * attached by the caller.
     */
    public static UpdateDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UpdateDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so inflate returns the CardView
        // itself rather than the parent, and bind casts that CardView.
        View root = inflater.inflate(R.layout.update_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UpdateDialogBinding bind(View rootView) {
        int id;
        // Never a break target; a null lookup lets control drop out of the block with id set to
        // that lookup's id, for example tv_update_content when the close view was found but the
        // content view was not.
        missingId:
        {
            id = R.id.pb_update_progress;
            ProgressBar pbUpdateProgress = rootView.findViewById(id);
            if (pbUpdateProgress != null) {
                id = R.id.tv_update_close;
                AppCompatTextView tvUpdateClose = rootView.findViewById(id);
                if (tvUpdateClose != null) {
                    id = R.id.tv_update_content;
                    AppCompatTextView tvUpdateContent = rootView.findViewById(id);
                    if (tvUpdateContent != null) {
                        id = R.id.tv_update_name;
                        AppCompatTextView tvUpdateName = rootView.findViewById(id);
                        if (tvUpdateName != null) {
                            id = R.id.tv_update_update;
                            AppCompatTextView tvUpdateUpdate = rootView.findViewById(id);
                            if (tvUpdateUpdate != null) {
                                // A root that is not a CardView throws ClassCastException here,
                                // but only after all five children have been found.
                                return new UpdateDialogBinding((CardView) rootView, pbUpdateProgress, tvUpdateClose,
                                        tvUpdateContent, tvUpdateName, tvUpdateUpdate);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
