/*
 * Fetches one record by id from a search API and shows its fields as a list of label and value
 * rows. initView reads the type and id intent extras, sets up the RecyclerView and calls
 * loadDetail. loadDetail posts the id as a form-encoded body to GoodsSearchApi for that type. On
 * success it passes the first returned map to bindDetail, which picks the label set by type and
 * hands the rows to the adapter in order. The type field written in initView is shared state that
 * bindDetail reads later, so initView must run first.
 */
package com.evbedor.app.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import com.evbedor.app.http.api.GoodsSearchApi
import com.evbedor.app.http.model.HttpGoodData
import app.adapter.BaseActivity
import app.ui.binding.PesticideDetailBinding
import app.ui.adapter.NameMapAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView
import com.evbedor.app.http.api.Name as ShownName
import okhttp3.RequestBody

/** 商品的详情
*/
class PesticideDetailActivity : BaseActivity() {

    /**
     * The binding is resolved lazily from the activity's root view, so it is only safe to read
     * after the content is laid out.
     */
    private val bindingDelegate = viewBinding(emptyVbCallback()) { it: PesticideDetailActivity ->
        PesticideDetailBinding.bind(findRootView(it))
    }
    private val bind: PesticideDetailBinding by bindingDelegate

    /**
     * The adapter and layout manager are created once, on first use in initView.
     */
    private val adapter: NameMapAdapter by lazy { NameMapAdapter() }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(activityContext()) }
    /**
     * This stays null until initView reads the curType extra; bindDetail switches on it.
     */
    private var type: String? = null

    private fun loadDetail(type: String,id:String) {
        // Starts the refresh indicator; both callbacks below call finishRefresh, so it stops
        // however the request ends.
        bind.smartRefresh.autoRefresh()
        var id = id
        val mediaType:MediaType? = "application/x-www-form-urlencoded;charset=UTF-8".toMediaTypeOrNull()
        // The body is a single form field; for example, an id of 42 is sent as "id=42".
        id = "id=$id"
        var requestBody: RequestBody = RequestBody.create(mediaType,id);
        EasyHttp.post(this).api(GoodsSearchApi(type))
            .body(requestBody)
            .request(object : HttpCallback<HttpGoodData<List<HashMap<String, String?>>>>(this) {
                override fun onSucceed(data: HttpGoodData<List<HashMap<String, String?>>>) {
                    bind.smartRefresh.finishRefresh()
                    if (data.isSuccess) {
                        // A null or empty result clears the list and shows the empty layout
                        // instead of any rows.
                        if (data.data == null || data.data!!.isEmpty()) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(R.layout.layout_empty_view);
                        } else {
                            // Only the first map is shown; any further matches are ignored.
                            bindDetail(data.data!![0]);
                        }

                    } else {
                        // A response not marked as successful shows an error tip and leaves the
                        // list as it was.
                        PopTip.show("暂无数据").iconError();
                    }
                }
                override fun onFail(e: java.lang.Exception?) {
                    // The base callback's failure handling is kept, and the indicator is stopped
                    // after it.
                    super.onFail(e);
                    bind.smartRefresh.finishRefresh()
                }
            });
    }
    private fun bindDetail(detail: HashMap<String, String?>) {
        // mutableMapOf keeps insertion order, so the rows appear in the order they are assigned
        // below; assigning the same label twice keeps only the later value.
        val dataMap = mutableMapOf<String, Name>()
        // A type that matches none of the four branches leaves the map empty, so an empty list is
        // shown.
        when (type) {
            "ny_show" -> {
                dataMap["商品名称"] = Name(detail["name"])
                dataMap["登记证号"] = Name(detail["code"])
                dataMap["商品厂家"] = Name(detail["fac_name"])
                dataMap["国家"] = Name(detail["fac_nation"])
                dataMap["单位类型"] = Name(detail["fac_type"])
                dataMap["单位地址"] = Name(detail["fac_address"])
                dataMap["联系电话"] = Name(detail["fac_tel"])
                dataMap["传真"] = Name(detail["fac_fax"])
                dataMap["毒性"] = Name(detail["toxicity"])
                // Both dates are joined into one value; a missing key is printed as the text null
                // by the string template.
                dataMap["许可证有效期"] = Name("${detail["sdate"]} 至 ${detail["edate"]}")
                dataMap["剂型"] = Name(detail["dosage"])
                dataMap["含量"] = Name(detail["total"])
                // The second argument is true only for the long free-text fields and false for the
                // short ones.
                dataMap["产品性能（用途）"] = Name(detail["tag_purpose"], true)
                dataMap["注意事项"] = Name(detail["tag_matters"], true)
                dataMap["存储和运输"] = Name(detail["tag_storage"], true)
                dataMap["单位简介"] = Name(detail["fac_mark"], true)
            }
            "bch_show" -> {
                dataMap["类型"] = Name(detail["type1"])
                dataMap["作物分类"] = Name(detail["type2"])
                dataMap["作物所属"] = Name(detail["type3"])
                dataMap["作物名"] = Name(detail["type4"])
                dataMap["名称"] = Name(detail["name"])
                dataMap["英文名"] = Name(detail["ename"])
                dataMap["异名"] = Name(detail["yname"])
                dataMap["简介"] = Name(detail["description"], true)
                dataMap["危害症状"] = Name(detail["style"], true)
                dataMap["形态特征"] = Name(detail["way"], true)
                dataMap["发生因素"] = Name(detail["factors"], true)
                dataMap["生活习性"] = Name(detail["habit"], true)
                dataMap["防治方法"] = Name(detail["way"], true)
            }
            "zz_show" -> {
                dataMap["品种名称"] = Name(detail["name"])
                dataMap["申请单位"] = Name(detail["fac_name"])
                dataMap["审定编号"] = Name(detail["code"])
                dataMap["作物种类"] = Name(detail["type"])
                dataMap["审定单位"] = Name(detail["sd_name"])
                dataMap["审定年份"] = Name(detail["sd_year"])
                dataMap["是否转基因"] = Name(detail["transgene"])
                dataMap["适宜区域"] = Name(detail["matters"], true)
                dataMap["特征特性"] = Name(detail["style"], true)
                dataMap["产量表现"] = Name(detail["yield"], true)
                dataMap["实验情况"] = Name(detail["testinfo"], true)
            }
            "fl_show" -> {
                dataMap["品种名称"] = Name(detail["name"])
                dataMap["登记证号"] = Name(detail["code"])
                dataMap["肥料通用名"] = Name(detail["sname"])
                dataMap["生产企业"] = Name(detail["fac_name"])
                dataMap["产品形态"] = Name(detail["dosage"])
                dataMap["适用作物"] = Name(detail["corp"], true)
                dataMap["技术指标"] = Name(detail["tech"], true)
            }
        }
        // Each local Name is copied into the API's Name type, imported as ShownName, and paired
        // with its label in a SimpleEntry for the adapter.
        adapter.setList(dataMap.map { java.util.AbstractMap.SimpleEntry(it.key, ShownName(it.value.name, it.value.next)) })
      
    }

    override fun getLayoutId(): Int {
        return R.layout.pesticide_detail_activity
    }

    override fun initView() {
        type = this.intent.getStringExtra("curType")
        val id: String? =  this.intent.getStringExtra("id")
        // A null or empty id shows a toast and returns before the list is set up or any request is
        // sent.
        if (id.isNullOrEmpty()) {
            toast("商品ID错误")
            return
        }
        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = adapter

        // The id is known to be non-empty at this point; type is still asserted non-null.
        loadDetail(type!!, id!!)

    }

    override fun initData() {

    }

    /**
     * Holds a field value for bindDetail before conversion; next defaults to false.
     */
    data class Name(val name: String?, val next: Boolean = false)
}
