/*
 * Shows each crop type as its name with an icon loaded through GlideHelper, and lets the whole row
 * report taps as child clicks.
 */
package app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.GGCropTypeInfo
import app.image.GlideHelper

class CropTypeAdapter : BaseQuickAdapter<GGCropTypeInfo, BaseViewHolder>(R.layout.item_zmcg_cargo_type) {

    init {
        // Registering ll_root sends taps on it to the child-click listener that the caller sets on
        // this adapter.
        addChildClickViewIds(R.id.ll_root)
    }

    override fun convert(holder: BaseViewHolder, item: GGCropTypeInfo) {
        holder.setText(R.id.tv_type, item.typeName)
        GlideHelper.withContext(context)
            .load(item.seedlingPurchaseIconUrl)
            .into(holder.getView(R.id.iv_img) as ImageView)

    }
}
