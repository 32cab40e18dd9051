/*
 * Loads a greenhouse's fan vent timing items into a pull-to-refresh list, lets the user edit each
 * item's maximum time and pick a direction, and posts every item back. Each refresh calls
 * requestFanTimes. A non-empty result goes through setItems, which derives max, current, addresses
 * and direction from each item's variable list and then fills the adapter. The item click handler
 * changes those adapter items in place, so the title bar's right button sends whatever the adapter
 * holds at that moment.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.text.InputType

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.bar.TitleBar
import com.hjq.gson.factory.GsonFactory
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.util.InputInfo
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.ActivityFanWindTimeSettingBinding
import com.evbedor.app.http.api.FanTimeInfoItem
import com.evbedor.app.http.api.FansWinTimeApi
import com.evbedor.app.http.api.ResetCargoTimeApi
import com.evbedor.app.http.api.UpFanObj
import com.evbedor.app.http.model.HttpData
import app.ui.adapter.FanWindTimeAdapter

class FanWindTimeSettingActivity : BaseActivity(), OnRefreshListener {
    val binding: ActivityFanWindTimeSettingBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        ActivityFanWindTimeSettingBinding.bind(findRootView(activity))
    }

    /**
     * Overwritten in initView from the "GreenHouseId" extra, which falls back to -1 when the extra
     * is absent; requestFanTimes sends it as the greenhouse to load.
     */
    private var greenHouseId: Int? = -1

    private val adapter by lazy { FanWindTimeAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(this) }
    override fun getLayoutId() = R.layout.activity_fan_wind_time_setting

    /**
     * Builds one UpFanObj per adapter item. currentDirection is 1 when isJuan is true and 2
     * otherwise, including when it is null; maxValue is the stored max as text, still in the
     * stored scale (times 10).
     */
    override fun onRightClick(titleBar: TitleBar?) {
        val list = adapter.data
        val upFanObjs = mutableListOf<UpFanObj>().apply {
            try {
                list.forEach {
                    val cargoId = it.cargoId
                    val cargoName = it.cargoName
                    val deviceId = it.id
                    val deviceNo = it.deviceNo
                    val deviceType = it.deviceType
                    val currentDirection = if (it.isJuan == true) 1 else 2
                    val maxValue = it.max.toString()
                    add(UpFanObj(cargoId, cargoName, deviceId, deviceNo, deviceType, currentDirection, maxValue))
                }
            } catch (e: Exception) {
            }
        }
        // The objects go out as a single JSON array body. Only success is handled here: it shows a
        // toast and closes the screen.
        EasyHttp.post(this)
            .api(ResetCargoTimeApi())
            .body(JsonBody(GsonFactory.getSingletonGson().toJson(upFanObjs)))
            .request(object : HttpCallback<HttpData<Any>>(this) {
                override fun onSucceed(result: HttpData<Any>) {
                    toast("保存成功")
                    finish()
                }

            })
    }

    override fun initData() {
        binding.smartRefresh.autoRefresh()
    }

    override fun initView() {
        greenHouseId = intent.getIntExtra("GreenHouseId", -1)
        binding.smartRefresh.setOnRefreshListener(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Only these three child views trigger the child click listener below.
        adapter.addChildClickViewIds(R.id.ll_max, R.id.fm_1, R.id.fm_2)
        adapter.setOnItemChildClickListener { _, view, position ->
            val fanwind = adapter.data[position]
            when (view.id) {
                R.id.ll_max -> {
                    // Stored max is ten times the number shown. A stored 120 is shown as 12, and
                    // integer division shows 125 as 12 as well. Entering 15 stores 150. The input
                    // is limited to number-class input, and empty or "0" is rejected.
                    InputDialog("设置风口最大时间", "风口时间为风口最多运行多久", "确定", "取消")
                        .setInputText(if (fanwind.max == 0) "0" else ((fanwind.max ?: 0) / 10).toString())
                        .setInputInfo(InputInfo().apply { setInputType(InputType.TYPE_CLASS_NUMBER) })
                        .setOkButton { _, _, inputStr ->
                            // returning true keeps the dialog open for another try
                            if (inputStr.isEmpty() || inputStr == "0") {
                                toast("请输入正确的风口时间")
                                true
                            } else {
                                fanwind.max = inputStr.toInt() * 10
                                adapter.notifyItemChanged(position)
                                false
                            }
                        }
                        .show()
                }
                // Setting current to 0 here matches the rule in setItems that max > 0 with current
                // 0 means isJuan is true.
                R.id.fm_1 -> {
                    fanwind.isJuan = true
                    fanwind.current = 0
                    adapter.notifyItemChanged(position)
                }
                // Setting current equal to max matches the rule in setItems that max == current >
                // 0 means isJuan is false.
                R.id.fm_2 -> {
                    fanwind.isJuan = false
                    fanwind.current = fanwind.max
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestFanTimes()
    }

    /**
     * On success the refresh animation stops. An empty list clears the adapter and shows the empty
     * view; otherwise the items go to setItems. On failure only the animation stops, so the
     * earlier list stays on screen.
     */
    private fun requestFanTimes() {
        EasyHttp.get(this)
            .api(FansWinTimeApi(greenHouseId!!))
            .request(object : HttpCallback<HttpData<List<FanTimeInfoItem>>>(this) {
                override fun onSucceed(result: HttpData<List<FanTimeInfoItem>>) {
                    binding.smartRefresh.finishRefresh()
                    if (result.data.isEmpty()) {
                        adapter.setList(null)
                        adapter.setEmptyView(R.layout.layout_empty_view)
                        toast("列表为空,请咨询客服")
                    } else {
                        setItems(result.data!!)
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    binding.smartRefresh.finishRefresh()
                }
            })
    }

    private fun setItems(data: List<FanTimeInfoItem>) {
        data.forEach { item ->
            item.max = (item.fansVariableInfoList.lastOrNull { it.variableAddress.contains("MaxTime") }?.variableValue ?: "0").toInt()
            item.current = item.fansVariableInfoList.lastOrNull { it.variableAddress.contains("CurrentTime") }?.variableValue?.toInt() ?: 0

            item.juanAddress = item.fansVariableInfoList.lastOrNull { it.variableType == 52 }?.variableAddress
            item.juanName = item.fansVariableInfoList.lastOrNull { it.variableType == 52 }?.variableName

            item.puAddress = item.fansVariableInfoList.lastOrNull { it.variableType == 53 }?.variableAddress
            item.puName = item.fansVariableInfoList.lastOrNull { it.variableType == 53 }?.variableName

            item.juanTimeAddress = item.fansVariableInfoList.lastOrNull { it.variableType == 54 }?.variableAddress
            item.juanTimeName = item.fansVariableInfoList.lastOrNull { it.variableType == 54 }?.variableName

            item.puTimeAddress = item.fansVariableInfoList.lastOrNull { it.variableType == 55 }?.variableAddress
            item.puTimeName = item.fansVariableInfoList.lastOrNull { it.variableType == 55 }?.variableName

            // Both 0 gives isJuan true. Max equal to current and above 0 gives false. Max above 0
            // with current 0 gives true. Any other combination, such as max 100 with current 40,
            // leaves isJuan as received from the server.
            if (item.max == 0 && item.current == 0) {
                item.isJuan = true
            } else if (item.max!! > 0 && item.current!! > 0 && item.max == item.current) {
                item.isJuan = false
            } else if (item.max!! > 0 && item.current == 0) {
                item.isJuan = true
            }
        }
        // The adapter receives these same objects, so later dialog edits and the save in
        // onRightClick see the derived values.
        adapter.setList(data)
    }

}
