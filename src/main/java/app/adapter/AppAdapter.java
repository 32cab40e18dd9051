/*
 * Base RecyclerView adapter holding a List<T>: getItemCount and getItem read it directly, and
 * setData swaps the whole list and redraws every row. AppViewHolder is an inner class, so each
 * holder belongs to one adapter instance.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import base.BaseAdapter;

/**
 *    desc   : 带数据列表的 RecyclerView 适配器
 */
public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {

    /** 列表数据 */
    private List<T> data = new ArrayList<>();

    public AppAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** 替换数据，null 视为空列表 */
    public void setData(@Nullable List<T> data) {
        // The caller's list is kept by reference, so changing it later needs another notify call.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract class AppViewHolder extends ViewHolder {

        public AppViewHolder(@LayoutRes int id) {
            super(id);
        }

        public AppViewHolder(View itemView) {
            super(itemView);
        }
    }
}
