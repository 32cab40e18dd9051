/*
 * Renders WarningDetailInfo tabs the same way as WarningDetailAdapter: the name, the selected
 * state, and a delete icon shown only to the owner.
 */
package app.ui.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.WarningDetailInfo
import app.common.AppState
import com.chad.library.adapter.base.BaseQuickAdapter

@Suppress("SpellCheckingInspection")
class WarningDetailTabAdapter : BaseQuickAdapter<WarningDetailInfo, BaseViewHolder>(R.layout.item_tab_rec_delete) {
    init {
        // Both the icon and the root report plain clicks; no long-click ids are registered.
        addChildClickViewIds(R.id.iv_tab,R.id.ll_root)
    }

    override fun convert(holder: BaseViewHolder, item: WarningDetailInfo) {
        holder.setText(R.id.tv_tab, item.intelligentWarnName)
        val viewBg: LinearLayout = holder.getView(R.id.ll_root)
        viewBg.isSelected = item.isSelected
        holder.setImageResource(R.id.iv_tab,if (item.isSelected) R.drawable.ic_delete_w else R.drawable.ic_delete_g)
        // The owner is compared by equality with AppState's current userId, which is null when no
        // user is loaded.
        holder.setGone(R.id.iv_tab, !(item.owner == AppState.userInfo?.userId))
    }
}
