/*
 * Shows one greenhouse's sensor readings as a line chart, with warning limit lines and
 * max/average/min summary texts. initView reads the greenhouse list from AppState, picks the
 * greenhouse from the intent extra or the first entry, wires the day/week/month tabs, date picker
 * and greenhouse menu, and configures the chart. initData fetches the greenhouse detail. Its
 * sensor list fills a 4-column grid and chooses currentSensor, and then loadDataAnalysis requests
 * readings for greenHouseId, currentSensor.variableType, timeRange and selectedDate, which
 * showSensorData renders. loadDataAnalysis reads the lateinit currentSensor, which is assigned
 * only in showGreenHouseDetail.
 */
package com.evbedor.app.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.kongzue.dialogx.dialogs.PopMenu
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.common.dpToPx
import app.ui.binding.GreenHouseDataAnalysisBinding
import com.evbedor.app.http.api.DataAnalysisApi
import com.evbedor.app.http.api.GreenHouseDetail
import com.evbedor.app.http.api.GreenHouseDetailApi
import com.evbedor.app.http.api.GreenhouseSelect
import com.evbedor.app.http.api.HouseBindSensor
import com.evbedor.app.http.api.SensorData
import com.evbedor.app.http.api.SensorDataInfo
import com.evbedor.app.http.model.HttpData
import app.ui.adapter.SensorDataAdapter
import app.ui.dialog.DatePickerDialog
import app.ui.widget.GridSpacingDecoration2
import app.ui.widget.TimeMarkerView
import com.evbedor.base.BaseDialog
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import okhttp3.Call
import timber.log.Timber

class GreenHouseDataAnalysisActivity : BaseActivity(), OnChartValueSelectedListener {

    val binding by viewBinding(GreenHouseDataAnalysisBinding::bind)

    /**
     * The 4 columns match the span count of 4 given to GridSpacingDecoration2 when the sensor grid
     * is set up.
     */
    private val layoutManager by lazy { GridLayoutManager(context, 4) }

    /** 用于显示的大棚列表 */
    private lateinit var greenHouseList: List<GreenhouseSelect>

    /** 当前选择的大棚id */
    private var greenHouseId = -1

    private var initialGreenHouseId = -1

    /** 要显示的内容传进来的时候确定下来 */
    private var sensorType = -1

    /**
     * Its variableType is the sensor parameter sent by loadDataAnalysis; it is set to the first
     * flagged or clicked sensor in showGreenHouseDetail.
     */
    private lateinit var currentSensor: HouseBindSensor

    /** 当天、周、月相关tab选择控件 */
    private val dateTabViews by lazy {
        listOf(binding.tvDay, binding.tvWeek, binding.tvMonth)
    }

    /**
     * Recolours every tab, but refetches only when the range actually changes, so tapping the
     * already active tab does not send another request.
     */
    private fun selectTab(selectedTab: TextView, range: Int) {
        for (tabView in dateTabViews) {
            if (selectedTab == tabView) {
                tabView.setTextColor(ContextCompat.getColor(context, R.color.white))
                tabView.setBackgroundResource(R.drawable.bg_text_green_12)
            } else {
                tabView.setTextColor(ContextCompat.getColor(context, R.color.black))
                tabView.setBackgroundResource(R.drawable.bg_text_white_12)
            }
        }
        if (range != timeRange) {
            timeRange = range  //要区分天、周、月
            loadDataAnalysis()
        }
    }

    /** 1：日 2：周 3：月 */
    private var timeRange = 1

    /**
     * Holds "year-MM-dd" text built by the date picker, or null; the week and month tabs reset it
     * to null before switching, so their requests carry no date.
     */
    private var selectedDate: String? = null

    /** 展示日期选择框 */
    private fun showDatePicker() {
        DatePickerDialog.DatePickerBuilder(this)
            .setTitle("请选择日期")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(null)
            .setListener(object : DatePickerDialog.OnDatePickerListener {
                override fun onCancel(dialog: BaseDialog) {
                }

                // Month and day are zero-padded to two digits, e.g. month 3 becomes "03" while 11
                // stays "11".
                override fun onSelected(dialog: BaseDialog, year: Int, month: Int, day: Int) {
                    val monthStr = if (month < 10) "0$month" else "$month"
                    val dayStr = if (day < 10) "0$day" else "$day"
                    selectedDate = "$year-$monthStr-$dayStr"
                    loadDataAnalysis()
                }
            }).show()
    }

    /** 加载大棚的数据分析 */
    private fun loadDataAnalysis() {
        // Every parameter is read at call time, so tab, date and sensor changes must update their
        // fields before calling this.
        EasyHttp.get(this)
            .api(DataAnalysisApi(timeRange, greenHouseId, currentSensor.variableType, selectedDate))
            .request(object : HttpCallback<HttpData<SensorDataInfo>>(this) {
                override fun onStart(call: Call?) {
                    toast("正在获取数据...")
                }

                // Clearing the chart on failure keeps the previous sensor's curve from staying on
                // screen.
                override fun onFail(e: Exception?) {
                    toast(e?.message)
                    binding.chart.clear()
                }

                override fun onSucceed(result: HttpData<SensorDataInfo>) {
                    showSensorData(result.data)
                }
            })
    }


    private fun loadGreenHouseDetail() {
        // The qualified this is needed because inside apply the bare name greenHouseId resolves to
        // the API object's own property.
        EasyHttp.get(this).api(GreenHouseDetailApi().apply {
            greenHouseId = this@GreenHouseDataAnalysisActivity.greenHouseId
        }).request(object : HttpCallback<HttpData<GreenHouseDetail>>(this) {
            override fun onFail(e: java.lang.Exception?) {
                toast(e?.message)
            }

            override fun onSucceed(result: HttpData<GreenHouseDetail>) {
                Timber.d("result = $result")
                showGreenHouseDetail(result.data)
            }

        })
    }


    override fun getLayoutResId() = R.layout.green_house_data_analysis_activity

    override fun initView() {

        // The !! throws if the list was never loaded. An empty list returns before any click
        // handler or chart setup, leaving greenHouseId at -1.
        this.greenHouseList = AppState.greenhouseSelects!!

        //加判空
        if (greenHouseList.isEmpty()) {
            toast("您没有大棚!!")
            return
        }

        val intGreenHouseId = intent.getIntExtra("GreenHouseId", -1)


        binding.llGh.setOnClickListener {
            showGreenHouseMenu()
        }

        binding.tvDay.setOnClickListener {
            binding.tvTime.visibility = View.VISIBLE
            selectTab(binding.tvDay, 1)
        }
        binding.tvWeek.setOnClickListener {
            binding.tvTime.visibility = View.GONE
            selectedDate = null
            selectTab(binding.tvWeek, 2)
        }
        binding.tvMonth.setOnClickListener {
            binding.tvTime.visibility = View.GONE
            selectedDate = null
            selectTab(binding.tvMonth, 3)
        }

        binding.tvTime.setOnClickListener {
            showDatePicker()
        }


        setupChart()

        // sensorType is read only when a greenhouse id was passed. An id that is not in the list
        // leaves greenHouseId at -1 and the name text unset.
        if (intGreenHouseId != -1) {
            sensorType = intent.getIntExtra("sensorType", -1)
            greenHouseList.firstOrNull { it.greenhouseId == intGreenHouseId }?.let {
                greenHouseId = it.greenhouseId
                initialGreenHouseId = it.greenhouseId
                binding.tvGreenHouseName.text = it.greenhouseName
            }
        } else {
            greenHouseId = greenHouseList[0].greenhouseId
            initialGreenHouseId = greenHouseList[0].greenhouseId
            binding.tvGreenHouseName.text = greenHouseList[0].greenhouseName
        }
    }

    private fun showGreenHouseMenu() {
        // Menu items are the names mapped in list order, so the click index maps straight back
        // into greenHouseList.
        PopMenu.show(binding.llGh,
            greenHouseList.map { it.greenhouseName }
        ).setOverlayBaseView(false)
            .setOnMenuItemClickListener { _, text, index ->
                binding.tvGreenHouseName.text = text
                // Picking the current greenhouse again only rewrites the name; a different one
                // triggers initData, which refetches the detail and rebuilds the sensor grid.
                if (greenHouseList[index].greenhouseId != greenHouseId) {
                    greenHouseId = greenHouseList[index].greenhouseId
                    initData()
                }
                false
            }
    }

    override fun initData() {
        loadGreenHouseDetail()
    }

    private fun showGreenHouseDetail(greenHouseDetail: GreenHouseDetail?) {
        greenHouseDetail?.let { data ->
            val sensorList = data.houseBindSensorList
            // A greenhouse with a null or empty sensor list closes the screen, since no sensor can
            // be chosen.
            if (sensorList.isNullOrEmpty()) {
                toast("暂无大棚未绑定传感器")
                finish()
                return
            }

            // With no sensorType from the intent, or no sensor of that type, the first sensor is
            // used. Otherwise every matching sensor is flagged, and the last match becomes currentSensor.
            if (sensorType == -1 || sensorList.none { it.variableType == sensorType }) {
                currentSensor = sensorList[0]
                currentSensor.isChoose = true
            } else {
                for ((index, item) in sensorList.withIndex()) {
                    if (item.variableType == sensorType) {
                        currentSensor = sensorList[index]
                        currentSensor.isChoose = true
                    }
                }
            }

            binding.recSensor.run {
                setHasFixedSize(true)
                layoutManager = this@GreenHouseDataAnalysisActivity.layoutManager
                adapter = sensorAdapter
                // showGreenHouseDetail runs again after each greenhouse switch; the count check
                // keeps spacing decorations from stacking up.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        GridSpacingDecoration2(
                            4,
                            dpToPx(5f),
                            dpToPx(5f)
                        )
                    )
                }
            }

            sensorAdapter.run {
                setList(sensorList)
                // A tap on the already chosen sensor is ignored. Otherwise all flags are cleared,
                // the tapped sensor becomes currentSensor, its data is requested and the grid is
                // redrawn.
                setOnItemClickListener { _, _, position ->
                    val sensor = sensorAdapter.data[position]
                    if (sensor.isChoose) return@setOnItemClickListener
                    sensorAdapter.data.forEach { item ->
                        item.isChoose = false
                    }
                    sensor.isChoose = true
                    currentSensor = sensor
                    loadDataAnalysis()
                    notifyDataSetChanged()
                }
            }

            // Loads data for the sensor chosen above, using the current timeRange and
            // selectedDate.
            loadDataAnalysis()
        }
    }

    private fun showSensorData(data: SensorDataInfo?) {
        if (data != null) {
            // Missing values show "-" and a missing unit adds nothing, e.g. maxWarnValue 35 with
            // unit "℃" gives "35℃". The max and min texts show the warning thresholds, not the
            // extremes of the readings.
            binding.tvMax.text = "${data.maxWarnValue ?: "-"}${data.sensorMeasureUnit ?: ""}"
            binding.tvAverage.text = "${data.avgValue ?: "-"}${data.sensorMeasureUnit ?: ""}"
            binding.tvMin.text = "${data.minWarnValue ?: "-"}${data.sensorMeasureUnit ?: ""}"

            val createTypeDataList = data.sensorDataList
            // On an empty list the summary texts above still show the new values while the chart
            // is cleared.
            if (createTypeDataList.isNullOrEmpty()) {
                toast("暂无数据")
                binding.chart.clear()
            } else {
                toast("获取成功")
                setupWarnLines(data)
                showChartData(createTypeDataList)
            }
        }
    }

    private val sensorAdapter by lazy { SensorDataAdapter() }

    private fun setupChart() {
        val chart = binding.chart
        chart.run {
            description.apply {
                isEnabled = false
            }
            setBackgroundColor(Color.WHITE)
            // Zero offsets let the plot fill the whole view, with no margin reserved for axis
            // labels.
            setViewPortOffsets(0f, 0f, 0f, 0f)
            setNoDataText("暂无数据")
            setDrawGridBackground(false)
            setScaleEnabled(false)
            legend.run {
                isEnabled = false
            }
            xAxis.run {
                setDrawAxisLine(false)
                isEnabled = false
            }

            axisRight.apply {
                isEnabled = false
            }

            axisLeft.apply {
                setDrawAxisLine(false)
                setDrawGridLines(false)
                // This starting minimum is replaced with -10 each time showChartData sets the axis
                // range.
                axisMinimum = -0f
                setLabelCount(4, false)
            }

            setTouchEnabled(true)
            setOnChartValueSelectedListener(this@GreenHouseDataAnalysisActivity)

            // The marker gets a reference to the chart and is shown for highlighted entries, since
            // touch and highlighting are enabled.
            val markerView = TimeMarkerView(this@GreenHouseDataAnalysisActivity, R.layout.custom_marker_view)
            markerView.chartView = binding.chart
            binding.chart.marker = markerView
            invalidate()
        }
    }

    private fun setupWarnLines(data: SensorDataInfo) {
        binding.chart.axisLeft.run {
            // Old lines are removed first so that switching sensor, range or date does not pile up
            // warning lines.
            removeAllLimitLines()
            isEnabled = true

            //设置最高值和最低值
            if (data.maxWarnValue != null) {
                // The max line sits at the top-right and the min line at the bottom-right, each
                // labelled with its value and unit.
                LimitLine(
                    data.maxWarnValue!!.toFloat(),
                    "最高值预警${(data.maxWarnValue ?: "")}${data.sensorMeasureUnit ?: ""}"
                ).apply {
                    isEnabled = true
                    lineColor = Color.parseColor("#FF694B")
                    labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
                    textSize = 10f
                    textColor = Color.parseColor("#C8391E")
                }.also { addLimitLine(it) }
            }

            if (data.minWarnValue != null) {
                LimitLine(
                    data.minWarnValue!!.toFloat(),
                    "最低值预警${data.minWarnValue ?: ""}${data.sensorMeasureUnit ?: ""}"
                ).apply {
                    isEnabled = true
                    lineColor = Color.parseColor("#48A7FF")
                    labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
                    textSize = 10f
                    textColor = Color.parseColor("#1A73C8")
                }.also { addLimitLine(it) }
            }
            // Limit lines are drawn over the filled curve rather than hidden beneath it.
            setDrawLimitLinesBehindData(false)
        }
        binding.chart.invalidate()
    }


    private fun showChartData(lineData: List<SensorData>) {
        val values = ArrayList<Entry>()
        for (i in lineData.indices) {
            // X is the reading's list index, not its time; createTime is carried as the entry's
            // data object.
            val v = lineData[i].sensorValue.toFloat()
            values.add(Entry(i.toFloat(), v, lineData[i].createTime))
        }

        val leftAxis = binding.chart.axisLeft
        // The caller passes only a non-empty list, so maxBy cannot throw here. The axis spans -10
        // to the peak plus 20, e.g. a peak of 30 gives a range of -10 to 50.
        val max = lineData.maxBy { it.sensorValue }
        val min = lineData.minBy { it.sensorValue }
        leftAxis.run {
            axisMaximum = (max.sensorValue + 20f).toFloat()
            axisMinimum = -10f
        }

        val dataSet = LineDataSet(values, "").apply {
            setDrawIcons(false)
            setDrawValues(false)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            cubicIntensity = 0.2f
            setDrawFilled(true)
            setDrawCircles(false)
            lineWidth = 1.8f
            circleRadius = 4f
            isHighlightEnabled = true
            setCircleColor(Color.parseColor("#41C99C"))
            highLightColor = Color.rgb(244, 117, 117)
            color = Color.parseColor("#41C99C")
            fillColor = Color.RED
            fillAlpha = 100
            setDrawHorizontalHighlightIndicator(false)
            // 填充区域的下边界取左轴最小值
            setFillFormatter { _, _ -> binding.chart.axisLeft.axisMinimum }

            // Devices at SDK 18 or above fill the area with the fade_green drawable; older ones
            // fall back to a flat green fill.
            if (Utils.getSDKInt() >= 18) {
                fillDrawable = ContextCompat.getDrawable(this@GreenHouseDataAnalysisActivity, R.drawable.fade_green)
            } else {
                fillColor = Color.GREEN
            }

        }

        val data = LineData(dataSet)

        binding.chart.run {
            setData(data)
        }
    }


    private fun loadMockChart(type: Int, unit: Float) {

        val values = ArrayList<Entry>()
        // Builds 100 random points, each value being 20 plus a random amount below 21, so values
        // fall in the range from 20 up to but not including 41.
        for (i in 0..99) {
            val v = 20 + (Math.random() * 21).toFloat()
            values.add(Entry(i.toFloat(), v))
        }
        val lineDataSet = LineDataSet(values, "").apply {
            mode = LineDataSet.Mode.CUBIC_BEZIER
            cubicIntensity = 0.2f
            setDrawFilled(true)

            if (Utils.getSDKInt() >= 18) {
                // 设置lineChart底部显示的渐变颜色
                fillDrawable = ContextCompat.getDrawable(this@GreenHouseDataAnalysisActivity, R.drawable.fade_green)
            } else {
                fillColor = Color.GREEN
            }
        }

        val lineData = LineData(lineDataSet).apply {
            setValueTextSize(9f)
            setDrawValues(true)
        }
        binding.chart.data = lineData
    }

    override fun onNothingSelected() {
    }

    /**
     * Nothing happens on selection; the highlighted value appears through the marker set in
     * setupChart.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

}
