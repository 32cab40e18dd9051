/*
 * Shows the cname, ename and ingredientContent of each PesticideIngredient in three text views,
 * writing an empty string for any null field.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.PesticideIngredient
import com.chad.library.adapter.base.BaseQuickAdapter

class PesticideIngredientAdapter :
    BaseQuickAdapter<PesticideIngredient, BaseViewHolder>(R.layout.adapter_yx) {
    override fun convert(holder: BaseViewHolder, item: PesticideIngredient) {
        holder.setText(R.id.tv_1, item.cname ?: "")
        holder.setText(R.id.tv_2, item.ename ?: "")
        holder.setText(R.id.tv_3, item.ingredientContent ?: "")
    }
}
