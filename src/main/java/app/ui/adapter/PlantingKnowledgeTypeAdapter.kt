/*
 * Binds knowledge type rows to a name and to an icon loaded from iconUrl through GlideHelper with
 * the adapter's context, and reports taps on ll_root as child clicks.
 */
package app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.KnowTypeInfo
import app.image.GlideHelper
import com.chad.library.adapter.base.BaseQuickAdapter

class PlantingKnowledgeTypeAdapter :
    BaseQuickAdapter<KnowTypeInfo, BaseViewHolder>(R.layout.adapter_planting_knowledge_type) {

    init {
        addChildClickViewIds(
           R.id.ll_root
        )
    }

    override fun convert(holder: BaseViewHolder, item: KnowTypeInfo) {
        holder.setText(
            R.id.tv_name,item.name
        )
        val ivType=holder.getView<ImageView>(R.id.iv_type)
        // If the icon fails to load, the app's own r_app_ic mipmap is shown instead.
        GlideHelper.withContext(context)
            .load(item.iconUrl)
            .error(R.mipmap.r_app_ic)
            .into(ivType)
    }
}
