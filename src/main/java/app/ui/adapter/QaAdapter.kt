/*
 * Shows the avatar and nickname for each KHNoAnswerInfo item.
 */
package app.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.KHNoAnswerInfo
import app.common.AppConfig
import app.image.GlideHelper

class QaAdapter : BaseQuickAdapter<KHNoAnswerInfo, BaseViewHolder>(R.layout.adapter_qa0) {
    override fun convert(holder: BaseViewHolder, item: KHNoAnswerInfo) {
        // An avatar containing "http" is used as it is. Otherwise it is prefixed with
        // AppConfig.siteUrl, so "/img/a.png" becomes siteUrl followed by that path. Pending or
        // failed loads show ic_user_a.
        GlideHelper.withContext(context)
            .load(
                if (item.avatar?.contains("http") == true) {
                    item.avatar ?: ""
                } else {
                    AppConfig.siteUrl + item.avatar
                }
            )
            .error(R.drawable.ic_user_a)
            .placeholder(R.drawable.ic_user_a)
            .transform(CenterCrop(), RoundedCorners(4))
            .into(holder.getView(R.id.iv_avatar) as ImageView)

        // A null nickname shows as blank text.
        holder.setText(R.id.tv_name, item.nickName ?: "")

    }
}
