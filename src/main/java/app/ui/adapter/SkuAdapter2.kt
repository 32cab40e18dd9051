/*
 * Shows one row per attribute key, and each row holds a nested, flex-wrapped list of that key's
 * values. The outer adapter registers itself as the child click listener on every nested adapter.
 * A click marks the tapped value as the only chosen one in its key, rebinds the nested list and
 * posts the chosen Val on the default EventBus. Choices are stored on the Val objects themselves.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.evbedor.app.R
import com.evbedor.app.http.api.AttrKeyResult
import com.evbedor.app.http.api.Val
import org.greenrobot.eventbus.EventBus

class SkuAdapter2 : BaseQuickAdapter<AttrKeyResult, BaseViewHolder>(R.layout.item_sku),
    OnItemChildClickListener {


    override fun convert(holder: BaseViewHolder, item: AttrKeyResult) {
        holder.setText(R.id.tv_type, item.attrKey)
        val recSku = holder.getView<RecyclerView>(R.id.rec_sku)
        // The value adapter and click listener are set up once per holder. Later binds of the same
        // holder swap in the new values.
        if (recSku.adapter == null) {
            // toMutableList copies the list but not the Val objects inside it. Changes to isChoose
            // therefore write through to item.valList and survive rebinding.
            val skuValueAdapter = SkuValueAdapter(item.valList.toMutableList())
            recSku.layoutManager = FlexboxLayoutManager(context)
            recSku.adapter = skuValueAdapter

            // One listener serves all nested adapters. The adapter parameter of onItemChildClick
            // tells which key's list was clicked.
            skuValueAdapter.setOnItemChildClickListener(this)
        } else {
            (recSku.adapter as SkuValueAdapter).setList(item.valList.toMutableList())
        }


    }

    class SkuValueAdapter(list: MutableList<Val>) :
        BaseQuickAdapter<Val, BaseViewHolder>(R.layout.item_flex_tag, list) {

        init {
            addChildClickViewIds(R.id.iv_img)
        }

        override fun convert(holder: BaseViewHolder, item: Val) {
            if (item.isChoose) {
                holder.setText(R.id.iv_img, item.value)
                // Chosen values get the orange outline style and all others the grey style. Both
                // branches set text and style, so recycled tags are always restyled.
                holder.setBackgroundResource(R.id.iv_img, R.drawable.bg_o_5_st_1)
                    .setTextColorRes(R.id.iv_img, R.color.orange)
            } else {
                holder.setText(R.id.iv_img, item.value)
                holder.setBackgroundResource(R.id.iv_img, R.drawable.bg_grey_r_5)
                    .setTextColorRes(R.id.iv_img, R.color.gray)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val skuValueAdapter = adapter as SkuValueAdapter
        val data = skuValueAdapter.data
        // only the clicked value stays chosen
        data.forEachIndexed { index, skuValue ->
            skuValue.isChoose = index == position
        }
        skuValueAdapter.setList(data)

        // Subscribers receive only the chosen Val, not the attribute key it belongs to.
        EventBus.getDefault().post(data[position])
    }
}
