/*
 * Base class for RecyclerView adapters whose view holders are inner classes, so each holder can
 * reach the adapter's context, its current RecyclerView and its item click listener. The adapter
 * keeps the RecyclerView between attach and detach. It gives that RecyclerView a vertical
 * LinearLayoutManager when none is set. It passes binding on to the holder's onBindView. Holders
 * inflate their layout against that RecyclerView. If a listener exists when a holder is built, the
 * holder passes row clicks on to it with the current adapter position.
 */
package base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 *    desc   : RecyclerView 适配器基类，条目由内部类 {@link ViewHolder} 绑定
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context context;
    @Nullable
    private RecyclerView recyclerView;
    @Nullable
    private OnItemClickListener itemClickListener;

    public BaseAdapter(Context context) {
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

    @Nullable
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // 列表未设置布局管理器时，默认纵向排列
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // All binding goes through the holder, and the adapter holds no logic for individual
        // positions.
        holder.onBindView(position);
    }

    /** 条目点击监听（须在条目创建前设置） */
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 条目：由布局或现成的 View 创建；绑定时依次经过 onBindView → bindItem → bind → onBind，子类重写其一即可。
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@LayoutRes int id) {
            // Inflates with the attached RecyclerView as parent, so the root's layout params are
            // built for it; before attach the parent is null.
            this(LayoutInflater.from(context).inflate(id, recyclerView, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            if (itemClickListener != null) {
                itemView.setOnClickListener(view -> {
                    int position = getViewHolderPosition();
                    // The listener is checked again because it may be cleared after creation, and
                    // clicks are skipped when the holder has no position, such as a row being
                    // removed.
                    if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(recyclerView, view, position);
                    }
                });
            }
        }

        /**
         * Each link calls the next one, so overriding an earlier link skips the later ones unless
         * it calls super; onBind is the empty end of the chain.
         */
        public void onBindView(int position) {
            bindItem(position);
        }

        public void bindItem(int position) {
            bind(position);
        }

        public void bind(int position) {
            onBind(position);
        }

        public void onBind(int position) {
        }

        public View getItemView() {
            return itemView;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }

        /**
         * Returns the position within this adapter, or NO_POSITION when the holder is not bound to
         * a current item.
         */
        public int getViewHolderPosition() {
            return getBindingAdapterPosition();
        }
    }

    /** 条目点击监听 */
    public interface OnItemClickListener {

        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }
}
