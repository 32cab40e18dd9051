/*
 * Shows the details of one pesticide registration, fetched by the ID passed in the launching
 * intent. initView checks the ID, attaches three RecyclerViews to their adapters and makes the
 * pull-to-refresh listener call loadDetail. initData starts an automatic refresh, so the first
 * load also goes through that listener. loadDetail stops the refresh spinner on both success and
 * failure, and passes non-null data to showDetail. showDetail fills a label-to-value list and
 * shows or hides the ingredient and dosage sections, while fillItems builds a different row set
 * from a string map, chosen by showType.
 */
package com.evbedor.app.ui.activity
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.hide
import app.common.show
import app.ui.binding.NyDetailActivityBinding
import com.evbedor.app.http.api.Name
import com.evbedor.app.http.api.NongYaoDetailApi
import com.evbedor.app.http.api.NyDetailVO
import com.evbedor.app.http.model.HttpData
import app.ui.adapter.NameMapAdapter
import app.ui.adapter.PesticideDosageAdapter
import app.ui.adapter.PesticideIngredientAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback

class NyDetailActivity: BaseActivity() {

    // View binding bound to the activity's root view
    private val bind: NyDetailActivityBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        NyDetailActivityBinding.bind(findRootView(activity))
    }
    /**
     * Chooses which label set fillItems builds; null or any unlisted value matches no branch.
     */
    private var showType: String? = null

    /**
     * Each adapter is created on first access in initView and then reused, so every later setList
     * call replaces the rows of the same instance.
     */
    private val nameMapAdapter by lazy { NameMapAdapter() }
    private val pesticideIngredientAdapter by lazy { PesticideIngredientAdapter() }
    private val pesticideDosageAdapter by lazy { PesticideDosageAdapter() }
    /**
     * Each RecyclerView gets its own LinearLayoutManager, because one LayoutManager cannot be
     * attached to two RecyclerViews at once.
     */
    private val detailLayoutManager by lazy { LinearLayoutManager(getContext()) }
    private val yxLayoutManager by lazy { LinearLayoutManager(getContext()) }
    private val infoLayoutManager by lazy { LinearLayoutManager(getContext()) }


    override fun getLayoutId() = R.layout.ny_detail_activity

    override fun initView() {
        val no = intent.getStringExtra("id")
        // On a null or empty ID this returns before any adapter or refresh listener is set, so the
        // refresh that initData starts sends no request.
        if (no.isNullOrEmpty()) {
            toast("农药登记号ID有误")
            return
        }
        bind.detailList.layoutManager = detailLayoutManager
        bind.detailList.adapter = nameMapAdapter

        // The lambda captures the validated ID, so every pull-to-refresh reloads the same record.
        bind.smartRefresh.setOnRefreshListener {
            loadDetail(no)
        }

        bind.yxList.layoutManager = yxLayoutManager
        bind.yxList.adapter = pesticideIngredientAdapter

        bind.infoList.layoutManager = infoLayoutManager
        bind.infoList.adapter = pesticideDosageAdapter
    }

    override fun initData() {
        // The first load depends on the refresh listener registered in initView.
        bind.smartRefresh.autoRefresh()
    }

    private fun loadDetail(id: String) {
        EasyHttp.get(this)
            .api(NongYaoDetailApi(id))
            .request(object : HttpCallback<HttpData<NyDetailVO?>>(this) {
                override fun onSucceed(result: HttpData<NyDetailVO?>) {
                    // Both callbacks end the refresh before anything else, so the spinner stops
                    // whatever the outcome.
                    bind.smartRefresh.finishRefresh()
                    // A successful response with no data shows the same toast as a failed request.
                    if (result.data == null) {
                        toast("未查到详情信息,请稍后再试")
                    } else {
                        showDetail(result.data)
                    }
                }

                override fun onFail(e: Exception?) {
                    bind.smartRefresh.finishRefresh()
                    toast("未查到详情信息,请稍后再试")
                }
            })
    }

    private fun showDetail(vo: NyDetailVO?){
        // mutableMapOf keeps insertion order, so the rows appear in the order the labels are added
        // below; a null field becomes an empty string, so its row still appears.
        val map = mutableMapOf<String, Name>()
        // If vo is null nothing is updated and the rows from an earlier load stay on screen.
        vo?.let {
            map["商品名称"] = Name(it.pesticideName ?: "")
            map["登记证号"] = Name(it.signNo ?: "")
            map["首次批准日期"] = Name(it.firstApprovalDate ?: "")
            map["到期时间"] = Name(it.expirationDate ?: "")
            map["毒性"] = Name(it.toxicity ?: "")
            map["剂型"] = Name(it.dosageForm ?: "")
            map["登记证持有人"] = Name(it.certificateHolder ?: "",true)
            map["农药类别"] = Name(it.pesticideType ?: "")
            map["总有效成分含量"] = Name(it.totalContent ?: "")
            map["备注"] = Name(it.remark ?: "",true)

            nameMapAdapter.setList(map.entries)

            // A section is shown only when its list has entries; hiding it leaves the adapter's
            // earlier list in place but out of view.
            if (!it.pesticideIngredientList.isNullOrEmpty()) {
                bind.yxContainer.show()
                pesticideIngredientAdapter.setList(vo.pesticideIngredientList)
            } else {
                bind.yxContainer.hide()
            }

            if (!it.pesticideDosageList.isNullOrEmpty()) {
                bind.jlContainer.show()
                pesticideDosageAdapter.setList(vo.pesticideDosageList)
            } else {
                bind.jlContainer.hide()
            }

        }


    }

    // Builds the detail rows for the current show type
    private fun fillItems(map: HashMap<String, String>) {
        val newMap = mutableMapOf<String, Name>()
        // If showType matches no branch, newMap stays empty and the adapter is cleared.
        if (showType == "ny_show") {
            newMap["商品名称"] = Name(map["name"])
            newMap["登记证号"] = Name(map["code"])
            newMap["商品厂家"] = Name(map["fac_name"])
            newMap["国家"] = Name(map["fac_nation"])
            newMap["单位类型"] = Name(map["fac_type"])
            newMap["单位地址"] = Name(map["fac_address"])
            newMap["联系电话"] = Name(map["fac_tel"])
            newMap["传真"] = Name(map["fac_fax"])
            newMap["毒性"] = Name(map["toxicity"])
            // Both values go into one row with a separator between them; a missing key appears as
            // the text null, because string templates render null that way.
            newMap["许可证有效期"] = Name("${map["sdate"]} 至 ${map["edate"]}")
            newMap["剂型"] = Name(map["dosage"])
            newMap["含量"] = Name(map["total"])
            newMap["产品性能（用途）"] = Name(map["tag_purpose"],true)
            newMap["注意事项"] = Name(map["tag_matters"],true)
            newMap["存储和运输"] = Name(map["tag_storage"],true)
            newMap["单位简介"] = Name(map["fac_mark"],true)
        } else if (showType == "bch_show") {
            newMap["类型"] = Name(map["type1"])
            newMap["作物分类"] = Name(map["type2"])
            newMap["作物所属"] = Name(map["type3"])
            newMap["作物名"] = Name(map["type4"])
            newMap["名称"] = Name(map["name"])
            newMap["英文名"] = Name(map["ename"])
            newMap["异名"] = Name(map["yname"])
            newMap["简介"] = Name(map["description"],true)
            newMap["危害症状"] = Name(map["style"],true)
            newMap["形态特征"] = Name(map["way"],true)
            newMap["发生因素"] = Name(map["factors"],true)
            newMap["生活习性"] = Name(map["habit"],true)
            newMap["防治方法"] = Name(map["way"],true)
        } else if (showType == "zz_show") {
            newMap["品种名称"] = Name(map["name"])
            newMap["申请单位"] = Name(map["fac_name"])
            newMap["审定编号"] = Name(map["code"])
            newMap["作物种类"] = Name(map["type"])
            newMap["审定单位"] = Name(map["sd_name"])
            newMap["审定年份"] = Name(map["sd_year"])
            newMap["是否转基因"] = Name(map["transgene"])
            newMap["适宜区域"] = Name(map["matters"],true)
            newMap["特征特性"] = Name(map["style"],true)
            newMap["产量表现"] = Name(map["yield"],true)
            newMap["实验情况"] = Name(map["testinfo"],true)
        } else if (showType == "fl_show") {
            newMap["品种名称"] = Name(map["name"])
            newMap["登记证号"] = Name(map["code"])
            newMap["肥料通用名"] = Name(map["sname"])
            newMap["生产企业"] = Name(map["fac_name"])
            newMap["产品形态"] = Name(map["dosage"])
            newMap["适用作物"] = Name(map["corp"],true)
            newMap["技术指标"] = Name(map["tech"],true)
        }

        // These rows replace whatever showDetail last put into the shared adapter.
        nameMapAdapter.setList(newMap.entries)
    }
}
