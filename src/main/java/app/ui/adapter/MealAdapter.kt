/*
 * Fills a meal row with its name and both prices, each prefixed by a yuan sign, and enables the
 * checkbox only for a selected meal.
 */
package app.ui.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import app.mock.Meal
import com.chad.library.adapter.base.BaseQuickAdapter

class MealAdapter : BaseQuickAdapter<Meal, BaseViewHolder>(R.layout.adapter_meal) {
    override fun convert(holder: BaseViewHolder, item: Meal) {
        holder.setText(R.id.tv_meal_name, item.name).setText(
            R.id.tv_real_price,
            "¥${item.preferentialPrice}"
        ).setEnabled(R.id.cb_selector, item.isSelected)

        holder.getView<TextView>(R.id.tv_old_price)
            .setText("¥${item.originalPrice}")

        // Replaces the whole paint flag set with strike-through alone to cross out the old price.
        holder.getView<TextView>(R.id.tv_old_price).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG

    }
}
