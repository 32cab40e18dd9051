/*
 * Shows one dosage record across four text columns: crop site, prevention target, dosage and use
 * method. A null field is written as an empty string so a recycled row drops its old text.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.PesticideDosage
import com.chad.library.adapter.base.BaseQuickAdapter

class PesticideDosageAdapter : BaseQuickAdapter<PesticideDosage, BaseViewHolder>(R.layout.adapter_jl) {
    override fun convert(holder: BaseViewHolder, item: PesticideDosage) {
        holder.setText(R.id.tv_1, item.cropSite ?: "")
            .setText(R.id.tv_2, item.preventionObject ?: "")
            .setText(R.id.tv_3, item.dosage ?: "")
            .setText(R.id.tv_4, item.useMethod ?: "")

    }
}
