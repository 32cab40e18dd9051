/*
 * Keeps list rows in one mutable list and pairs each edit with the narrowest notify call: a range
 * insert for addAll, a single-item insert, remove or change for per-item edits, and a full refresh
 * for clear and setData. getItemCount reads the list directly, and the holders are inner classes
 * so they can reach the adapter's state.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes
import base.BaseAdapter

abstract class DataListAdapter<T>(context: Context) : BaseAdapter<DataListAdapter<T>.ItemHolder>(context) {
    var selectable = false
    var tag: Any? = null
    /** 列表数据 */
    var items: MutableList<T> = ArrayList()
        private set

    /** 列表行数  */
    var spanCount = 1

    fun addAll(list: MutableList<T>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        items.addAll(list)
        // After appending, the first new index is the new size minus the batch size, e.g. 3 items
        // plus 2 notifies range (3, 2); a null or empty list returns with no notify.
        notifyItemRangeInserted(items.size - list.size, list.size)
    }

    fun insert(@IntRange(from = 0) position: Int, item: T) {
        var position = position
        // A position at or past the end becomes an append, e.g. size 4 and position 10 inserts and
        // notifies at 4.
        if (position < items.size) {
            items.add(position, item)
        } else {
            position = items.size
            items.add(item)
        }
        notifyItemInserted(position)
    }
    fun add(item: T) {
        insert(items.size, item)
    }
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun containsAt(@IntRange(from = 0) position: Int): Boolean {
        return contains(getItem(position))
    }
    operator fun contains(item: T?): Boolean {
        return item != null && items.contains(item)
    }
    fun size(): Int {
        return items.size
    }
    fun getItem(@IntRange(from = 0) position: Int): T {
        return items[position]
    }
    fun removeAt(@IntRange(from = 0) position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }
    fun remove(item: T) {
        val position = items.indexOf(item)
        if (position != -1) {
            removeAt(position)
        }
    }

    fun replaceAt(@IntRange(from = 0) position: Int, item: T) {
        items[position] = item
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return size()
    }

    fun setData(data: MutableList<T>?) {
        if (data == null) {
            items.clear()
        } else {
            // The caller's list is adopted, not copied, so later edits made outside change the
            // rows with no notify; null clears the current list in place.
            items = data
        }
        notifyDataSetChanged()
    }

    inner class SimpleItemHolder : ItemHolder {
        constructor(@LayoutRes id: Int) : super(id)
        constructor(itemView: View) : super(itemView)

        override fun bindItem(position: Int) {

        }
    }
    abstract inner class ItemHolder : ViewHolder {
        constructor(@LayoutRes id: Int) : super(id)
        constructor(itemView: View) : super(itemView)
    }
}
