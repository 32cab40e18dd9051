/*
 * Shows one greenhouse's current planting record (crop, dates, estimated and actual output) and
 * its operation log, and reloads them through a pull-to-refresh layout. initView chooses the
 * greenhouse from the intent extra or the first entry of AppState.greenhouseSelects, then wires
 * the list and the click handlers. initData starts the first refresh only when the content layout
 * is visible. Each refresh runs loadRecords, whose callback ends the refresh and hands the result
 * to showRecordInfo. showRecordInfo also keeps the record in AppState.plantRecord, which the add
 * button checks.
 */
package com.evbedor.app.ui.activity
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.adapter.OperateLogAdapter
import com.kongzue.dialogx.dialogs.PopMenu
import com.evbedor.app.R
import app.ui.binding.PlantingRecordBinding
import com.evbedor.app.http.api.GreenhouseSelect
import com.evbedor.app.http.api.NewPlantedRecordApi
import com.evbedor.app.http.api.PlantRecordInfo
import com.evbedor.app.http.model.HttpData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class PlantingRecordActivity : BaseActivity(), OnRefreshListener {
    // View binding bound to the activity's root view
    val bind: PlantingRecordBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        PlantingRecordBinding.bind(findRootView(activity))
    }

    private var recordInfo: PlantRecordInfo? = null
    private lateinit var greenHouseList: List<GreenhouseSelect>

    /**
     * -1 means no greenhouse came with the intent; after initView it stays -1 only when the
     * greenhouse list is empty.
     */
    private var greenHouseId: Int = -1
    private var selectedIndex: Int = -1
    private val adapter: OperateLogAdapter by lazy { OperateLogAdapter() }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }

    override fun getLayoutId(): Int {
        return R.layout.activity_planting_record
    }

    override fun initView() {
        greenHouseId = intent.getIntExtra("GreenHouseId", -1)
        if (greenHouseId == -1) {
            // The !! throws if AppState holds no list at all, while an empty list switches to the
            // empty layout.
            greenHouseList = AppState.greenhouseSelects!!
            if (greenHouseList.isEmpty()) {
                bind.run {
                    flEmpty.visibility = View.VISIBLE
                    flContent.visibility = View.GONE
                }
            } else {
                bind.run {
                    flEmpty.visibility = View.GONE
                    flContent.visibility = View.VISIBLE
                }
                // Example: with the list [A (id 3), B (id 7)], id 3 is loaded and A's name is
                // shown.
                greenHouseId = greenHouseList[0].greenhouseId
                bind.tvName.text = greenHouseList[0].greenhouseName
            }
        }

        // opened for one greenhouse: the switch menu still lists them all
        if (!::greenHouseList.isInitialized) greenHouseList = AppState.greenhouseSelects ?: emptyList()
        bind.run {
            recLogs.run {
                layoutManager = this@PlantingRecordActivity.layoutManager
                adapter = this@PlantingRecordActivity.adapter
            }
            smart.run {
                setOnRefreshListener(this@PlantingRecordActivity)
            }
            llInfo.setOnClickListener {
                startActivity(Intent(this@PlantingRecordActivity, GreenHousePlantingBasicInfoActivity::class.java))
            }
            llChange.setOnClickListener {
                showGreenhouseMenu()
            }
            tvAddControl.setOnClickListener {
                // This check relies on showRecordInfo having stored a record with a planted id, so
                // before a successful load with data the button only shows a toast.
                if (AppState.plantRecord?.greenhosuePlantedId == null) {
                    toast("请先添加种植信息")
                    return@setOnClickListener
                }
                openActivity(AddPlantingRecordActivity::class.java)
            }
        }
    }

    override fun initData() {
        // The empty-layout case sends no request, because the content layout is hidden.
        if (bind.flContent.visibility == View.VISIBLE) {
            bind.smart.autoRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reload once when another screen flagged the records as changed
        if (AppState.isNotifyEnabled()) {
            // The flag is cleared before refreshing, so one change from another screen causes one
            // reload.
            AppState.setNotifyEnabled(false)
            bind.smart.autoRefresh()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadRecords()
    }

    /**
     * A null record also clears AppState.plantRecord, which makes tvAddControl refuse to open the
     * add screen.
     */
    private fun showRecordInfo(info: PlantRecordInfo?) {
        if (info == null) {
            AppState.plantRecord = null
            bind.run {
                // tvName is left as is, so the selected greenhouse name stays visible.
                tvType.text = ""
                tvTime1.text = ""
                tvTime2.text = ""
                tvCount1.text = ""
                tvCount2.text = ""
            }
            adapter.setList(null)
            return
        }
        AppState.plantRecord = info
        bind.run {
            tvName.text = info.greenhouseName
            tvType.text = info.cropsTypeName ?: "未设置"
            tvTime1.text = info.planHarvestDate
            tvTime2.text = info.plantedDate
            tvCount1.text = buildString {
                // A missing output is shown as "0kg"; for example, an estimatedOutput of 120 gives
                // "120kg".
                append(info.estimatedOutput ?: 0)
                append("kg")
            }
            tvCount2.text = buildString {
                append(info.actualOutput ?: 0)
                append("kg")
            }
        }
        // The empty view is attached only on this path, when a record arrives without operations.
        if (info.operateList.isNullOrEmpty()) {
            adapter.setList(null)
            adapter.setEmptyView(R.layout.layout_empty_view)
        } else {
            adapter.setList(info.operateList)
        }
    }

    private fun showGreenhouseMenu() {
        PopMenu.show(bind.llChange, greenHouseList.map { it.greenhouseName })
            .setOverlayBaseView(false)
            .setOnMenuItemClickListener { dialog, text, index ->
                bind.tvName.text = text
                val selId = greenHouseList[index].greenhouseId
                // Picking the greenhouse that is already loaded only updates the name and skips
                // the reload.
                if (selId != greenHouseId) {
                    greenHouseId = selId
                    bind.smart.autoRefresh()
                }
                false
            }
    }

    private fun loadRecords() {
        // The request reads greenHouseId when it runs, so the menu must set the new id before it
        // calls autoRefresh.
        EasyHttp.get(this)
            .api(NewPlantedRecordApi().apply {
                setGreenHouseId(this@PlantingRecordActivity.greenHouseId)
            }).request(object : HttpCallback<HttpData<PlantRecordInfo>>(this) {
                override fun onSucceed(result: HttpData<PlantRecordInfo>) {
                    super.onSucceed(result)
                    bind.smart.finishRefresh()
                    showRecordInfo(result.getData())
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    // On failure the refresh animation still stops, and the previously shown
                    // record stays on screen.
                    bind.smart.finishRefresh()
                }
            })
    }
}
