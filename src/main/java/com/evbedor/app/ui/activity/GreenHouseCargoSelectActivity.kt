/*
 * Lets the user view a greenhouse's cargo lanes, mark some as selected, give them custom names and
 * save the selected ones. initView reads the greenhouse id from the intent and wires the list, and
 * initData starts an auto-refresh whose listener, onRefresh, loads the lanes through
 * CargoSelectApi and shows them sorted by cargoType. Row clicks change the CargoInfo objects
 * inside the adapter's list in place. The title bar's right click then turns those same objects,
 * checked ones only, into JSON and posts them through CargoSaveApi.
 */
package com.evbedor.app.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.bar.TitleBar
import com.hjq.gson.factory.GsonFactory
import com.kongzue.dialogx.dialogs.InputDialog
import com.evbedor.app.R
import com.evbedor.app.http.api.CargoInfo
import com.evbedor.app.http.api.CargoSaveApi
import com.evbedor.app.http.api.CargoSelectApi
import com.evbedor.app.http.model.HttpData
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.adapter.CargoShowAdapter
import app.ui.binding.CargoShowActivityBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class GreenHouseCargoSelectActivity : BaseActivity(), OnRefreshListener {
    val bind by viewBinding(CargoShowActivityBinding::bind)
    /**
     * Set in initView from the "GreenHouseId" extra, which falls back to -1 when absent; onRefresh
     * unwraps it with !!.
     */
    private var greenHouseId: Int? = -1
    private val cargoAdapter: CargoShowAdapter by lazy { CargoShowAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(this@GreenHouseCargoSelectActivity) }

    override fun getLayoutId(): Int {
        return R.layout.activity_cargo_show
    }

    override fun initData() {
        // autoRefresh fires the OnRefreshListener registered in initView, so the first load also
        // runs through onRefresh.
        bind.smartRefresh.autoRefresh()
    }

    override fun initView() {
        if (AppState.trialActive) {
            getTitleBar()?.setTitle("大棚货道选择排序")
        } else {
            getTitleBar()?.setTitle("大棚货道查看")
        }
        greenHouseId = intent.getIntExtra("GreenHouseId", -1)
        bind.recyclerView.layoutManager = layoutManager
        bind.smartRefresh.setOnRefreshListener(this)
        bind.recyclerView.adapter = cargoAdapter
        // Only clicks on these two child view ids reach the listener below, which branches on the
        // same ids.
        cargoAdapter.addChildClickViewIds(R.id.ll_root, R.id.iv_edit)
        cargoAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_edit -> {
                    val item = adapter.getItem(position)
                    if (item != null) {
                        val cargo = item as CargoInfo
                        InputDialog(
                            "自定义货道名",
                            "货道原名:${cargo.cargoName}",
                            "确定",
                            "取消"
                        )
                            .setInputHintText("请输入自定义名称")
                            .setOkButton { dialog, v, inputStr ->
                                if (inputStr.isNotEmpty()) {
                                    // The name is written onto the adapter's own CargoInfo, so a
                                    // later save carries it; empty input leaves the previous name.
                                    cargo.cargoCustomName = inputStr
                                    cargoAdapter.notifyItemChanged(position)

                                }
                                false
                            }
                            .show()
                    }
                }

                R.id.ll_root -> {
                    val item = adapter.getItem(position)
                    if (item != null) {
                        val cargo = item as CargoInfo
                        // checked acts as a 0/1 flag: 0 becomes 1, and any other value becomes 0.
                        cargo.checked = if (cargo.checked == 0) 1 else 0
                        cargoAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        EasyHttp.get(this)
            .api(CargoSelectApi(greenHouseId!!))
            .request(object : HttpCallback<HttpData<List<CargoInfo>>>(this) {
                override fun onSucceed(data: HttpData<List<CargoInfo>>?) {
                    super.onSucceed(data)
                    // The refresh indicator is stopped in both onSucceed and onFail, so it stops
                    // whether the request succeeds or fails.
                    bind.smartRefresh.finishRefresh()
                    // An empty list only shows a toast and keeps the rows already shown; a null
                    // list goes to the else branch.
                    if (data?.data?.isEmpty() == true) {
                        toast("列表为空")
                    } else {
                        // sortedWith is stable, so lanes with equal cargoType keep server order;
                        // cargoType values [2, 1, 2] come out as [1, 2, 2].
                        val sortedWith = data?.data?.sortedWith(CargoTypeComparator())
                        cargoAdapter.setList(sortedWith)
                    }

                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    bind.smartRefresh.finishRefresh()
                }
            })
    }

    override fun onRightClick(bar: TitleBar?) {
        // A count of zero returns before any request is sent.
        val selectSize = cargoAdapter.data.count { it.checked == 1 }
        if (selectSize == 0) {
            toast("选择的货到数不能为空")
            return
        }
        // Only checked rows are sent, with any custom names entered in this screen, as one JSON
        // array body.
        val filter = cargoAdapter.data.filter { it.checked == 1 }
        EasyHttp.post(this)
            .body(JsonBody(GsonFactory.getSingletonGson().toJson(filter)))
            .api(CargoSaveApi())
            .request(object : HttpCallback<HttpData<Any>>(this) {
                override fun onSucceed(result: HttpData<Any>) {
                    toast("保存成功")
                    // finish runs only in onSucceed, so the screen closes only after the server
                    // accepts the save.
                    finish()
                }
            })

    }
}
