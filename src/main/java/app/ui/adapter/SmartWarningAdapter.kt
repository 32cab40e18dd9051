/*
 * Binds plan rows whose title comes from intelligentSchemeName when isYK is true and from
 * intelligentWarnName otherwise, and gives each row a nested list of its greenhouses. The nested
 * RecyclerView keeps the layout manager and the InnerGHAdapter it receives on first bind, and
 * later binds of a recycled holder only replace that adapter's list. Taps on tv_plan_detail and
 * tv_add_gh are reported as child clicks.
 */
package app.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.GreenhouseDetailInfo
import com.evbedor.app.http.api.SmartWarningListInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class SmartWarningAdapter(private val isYK:Boolean=false) :
    BaseQuickAdapter<SmartWarningListInfo,BaseViewHolder>(R.layout.adapter_cloud_control_plan_service) {


          init {
            addChildClickViewIds(
                R.id.tv_plan_detail,
                R.id.tv_add_gh
            )
        }

    override fun convert(holder: BaseViewHolder, item: SmartWarningListInfo) {
        if (isYK){
            holder.setText(R.id.tv_plan_name,item.intelligentSchemeName)
        }else{
            holder.setText(R.id.tv_plan_name,item.intelligentWarnName)
        }

        val list=item.greenhouseList

        val rClGh=holder.getView<RecyclerView>(R.id.rec_gh)
        rClGh.setHasFixedSize(true)
        // The layout manager is created once per holder, so binding a recycled row again does not
        // replace it.
        if (rClGh.layoutManager==null){
            rClGh.layoutManager=LinearLayoutManager(context)
        }

        if (list.isNullOrEmpty()){
            holder.setText(R.id.tv_plan_count,"暂无关联的大棚")
            holder.setText(R.id.tv_desc,"暂无关联")

            // An inner adapter that is already attached is emptied, so a recycled row drops the
            // greenhouses of its previous item.
            if (rClGh.adapter==null){
                InnerGHAdapter().run {
                    setList(null)
                }
            }else{
                (rClGh.adapter as InnerGHAdapter).setList(null)
            }

        }else{
            // A list of 3 shows (3个大棚正在使用).
            holder.setText(R.id.tv_plan_count,"(${list.size}个大棚正在使用)")
            holder.setText(R.id.tv_desc,"关联大棚")
            if (rClGh.adapter==null){
                InnerGHAdapter().run {
                   rClGh.adapter=this
                    setList(list)
                }
            }else{
                (rClGh.adapter as InnerGHAdapter).setList(list)
            }
        }

    }


    class InnerGHAdapter:BaseQuickAdapter<GreenhouseDetailInfo,BaseViewHolder>(R.layout.item_inner_gh){
        override fun convert(holder: BaseViewHolder, item: GreenhouseDetailInfo) {
            holder.setText(R.id.tv_flex," · ${item.greenhouseName?:""}")
        }
    }
}
