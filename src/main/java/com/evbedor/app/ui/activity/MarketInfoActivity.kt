/*
 * The screen lets the user pick a province, a market in it, a time range and a product name, then
 * fetches a price series and plots it as a line chart. initData starts two loads at once: cities,
 * whose callback picks a city and then loads that city's markets, and crop types. Both the market
 * and crop callbacks call queryMarketPrice(true), which returns quietly until city, market and
 * crop list are all present, so the first chart is requested by whichever of those callbacks
 * completes last. Each list and its selection are nullable field pairs. Click handlers load a list
 * when it is empty and otherwise open a picker. The product name sent to the server is read back
 * from tvSmallType, which the crop load, the cargo detail load and the crop picker all write.
 */
package com.evbedor.app.ui.activity
import timber.log.Timber

import android.graphics.Color
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.kongzue.dialogx.dialogs.PopMenu
import com.evbedor.app.R
import com.evbedor.app.http.api.CargoDetailInfo
import com.evbedor.app.http.api.CityModelInfo
import com.evbedor.app.http.api.CropTypeData
import com.evbedor.app.http.api.CropsTypeApi
import com.evbedor.app.http.api.MarketCargoType
import com.evbedor.app.http.api.MarketDetailInfo
import com.evbedor.app.http.api.MarketInfo
import com.evbedor.app.http.api.SearchCargoByCityApi
import com.evbedor.app.http.api.SearchCargoTypeByPidApi
import com.evbedor.app.http.api.SearchMarketByProvinceCodeApi
import com.evbedor.app.http.api.SearchMarketCityApi
import com.evbedor.app.http.api.SearchMarketPriceApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpMarketCargoTypeData
import com.evbedor.app.http.model.HttpMarketData
import com.evbedor.app.http.model.HttpMarketSmallTypeData
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.MarketInfoBinding
import com.evbedor.app.ui.dialog.ListDialog
import app.ui.dialog.TypePickerDialog4
import app.ui.widget.CandleMarkerView
import com.evbedor.base.BaseDialog
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback

/**
 * The activity is its own chart selection listener; setupChart registers it, and both callbacks do
 * nothing.
 */
class MarketInfoActivity : BaseActivity(), OnChartValueSelectedListener {

    val binding: MarketInfoBinding by viewBinding(MarketInfoBinding::bind)

    /**
     * The chosen label text is passed unchanged as the cycle parameter of the price query.
     */
    private val timeRangeOptions = listOf("近7日", "近一月", "近半年", "近一年")
    /**
     * Starts at the first option and changes only through showTimeRangeMenu.
     */
    private var selectedTimeRange = timeRangeOptions[0]

    // 城市列表和选中的城市
    private var cityList: List<CityModelInfo>? = null
    /**
     * Its id is used both as the province for the market lookup and as provinceCode in the price
     * query.
     */
    private var selectedCity: CityModelInfo? = null

    // 市场列表和选中的市场
    private var marketList: List<MarketInfo>? = null
    private var selectedMarket: MarketInfo? = null

    // 货物大类列表和当前选中的大类
    private var cargoTypeList: List<MarketCargoType>? = null
    private var selectedCargoType: MarketCargoType? = null

    // 货物小类列表和当前选中的小类
    private var cargoDetailList: List<CargoDetailInfo>? = null
    private var selectedCargoDetail: CargoDetailInfo? = null

    // 作物大类和小类数据
    private var cropTypeList: List<CropTypeData>? = null
    /**
     * Built on the first showCropPicker call and reused afterwards, so it keeps the crop list it
     * was created with.
     */
    private var cropDialog: BaseDialog? = null

    override fun getLayoutId(): Int = R.layout.market_info_activity

    override fun initView() {
        binding.tvTime.text = selectedTimeRange
        binding.llTime.setOnClickListener { showTimeRangeMenu() }

        setupChart()

        binding.btnSearch.setOnClickListener { queryMarketPrice() }

        binding.llArea.setOnClickListener {
            // If the startup city load did not fill the list, a tap retries the load instead of
            // opening an empty picker.
            if (cityList.isNullOrEmpty()) {
                loadMarketCities()
            } else {
                showCityPicker()
            }
        }

        binding.llMarket.setOnClickListener {
            if (marketList.isNullOrEmpty()) {
                // With no market list, a tap reloads markets for the current city, or shows a
                // toast if no city has been chosen yet.
                selectedCity?.let { loadMarketsByProvince(it.id) } ?: toast("请先获取城市信息")
            } else {
                showMarketMenu()
            }
        }

        binding.llBigType.setOnClickListener {
            if (cargoTypeList.isNullOrEmpty()) {
                loadCargoTypes()
            } else {
                showCargoTypeMenu()
            }
        }

        binding.llSmallType.setOnClickListener {
            // The small type row is filled from the crop tree, not from cargoDetailList.
            if (cropTypeList.isNullOrEmpty()) {
                loadCropTypes()
            } else {
                showCropPicker()
            }
        }
    }

    override fun initData() {
        // Both requests run at once and may finish in either order; queryMarketPrice(true) handles
        // both orders.
        loadMarketCities()
        loadCropTypes()
    }

    /** 获取所有城市信息 */
    private fun loadMarketCities() {
        EasyHttp.post(this)
            .api(SearchMarketCityApi())
            .body(JsonBody(mapOf("pid" to 0)))
            .request(object : HttpCallback<HttpMarketData<List<CityModelInfo>>>(this) {
                override fun onSucceed(result: HttpMarketData<List<CityModelInfo>>) {
                    cityList = result.content
                    // A stored province name is matched against city names; if none matches, find
                    // gives null, so no market load follows. With no stored name the first city is
                    // used, and get(0) throws on an empty list.
                    selectedCity = if (AppState.getProvinceName2().isNotEmpty()) {
                        cityList?.find { it.name == AppState.getProvinceName2() }
                    } else {
                        cityList?.get(0)
                    }
                    selectedCity?.let {
                        binding.tvArea.text = it.name
                        // Loading markets ends in queryMarketPrice(true), so picking a city leads
                        // to a chart refresh.
                        loadMarketsByProvince(it.id)
                    }
                }
            })
    }

    /** 获取作物大类和小类数据 */
    private fun loadCropTypes() {
        EasyHttp.get(this)
            .api(CropsTypeApi())
            .request(object : HttpCallback<HttpData<List<CropTypeData>>>(this) {
                override fun onSucceed(result: HttpData<List<CropTypeData>>) {
                    cropTypeList = result.data
                    // The default product is the first child of the first crop type. Both labels
                    // are set, but only tvSmallType is read by the query.
                    cropTypeList?.get(0)?.children?.get(0)?.let {
                        binding.tvSmallType.text = it.label
                        binding.tvSmallType1.text = it.label
                    }
                    // If markets have not arrived yet, this call returns early and the market
                    // callback makes the request later.
                    queryMarketPrice(true)
                }
            })
    }

    /** 根据省份获取市场列表，并默认选中第一个市场 */
    private fun loadMarketsByProvince(provinceId: String) {
        EasyHttp.post(this)
            .api(SearchMarketByProvinceCodeApi(provinceId))
            .request(object : HttpCallback<HttpMarketCargoTypeData<List<MarketInfo>>>(this) {
                override fun onSucceed(result: HttpMarketCargoTypeData<List<MarketInfo>>) {
                    marketList = result.data
                    // With an empty market list the selection becomes null, and the following init
                    // query returns without a request.
                    selectedMarket = marketList?.firstOrNull()
                    selectedMarket?.let {
                        binding.tvMarketInfo.text = "数据来源 : ${it.enterpriseName}"
                        binding.tvMarket.text = it.enterpriseName
                    }
                    queryMarketPrice(true)
                }
            })
    }

    /** 查询市场价格数据 */
    private fun queryMarketPrice(isInit: Boolean = false) {
        // 参数校验
        when {
            // Automatic calls fail silently. For example, if crops arrive first, selectedCity may
            // still be null and the call returns; when the markets arrive, all three checks pass
            // and the request is sent.
            isInit -> {
                if (selectedCity == null) return
                if (selectedMarket == null) return
                if (cropTypeList.isNullOrEmpty()) return
            }

            else -> {
                if (selectedCity == null) {
                    toast("请选择城市")
                    return
                }

                if (selectedMarket == null) {
                    toast("请选择市场")
                    return
                }

                // The product check reads the displayed text, not a selection field.
                if (binding.tvSmallType.text.toString().isEmpty()) {
                    toast("请选择市场")
                    return
                }

            }
        }
        val cycle = selectedTimeRange
        // Builds a query string such as name=<product>&cycle=<label>&provinceCode=<city
        // id>&marketId=<market id>&order=ASC, with the values inserted as they are. The checks
        // above ensure both selections are non-null here.
        val searchInfo = "name=${binding.tvSmallType.text}&cycle=${cycle}&provinceCode=${selectedCity!!.id}&marketId=${selectedMarket!!.id}&order=ASC"
        Timber.d("searchInfo = $searchInfo")
        // 发送请求获取市场价格数据
        EasyHttp.post(this)
            .api(SearchMarketPriceApi(searchInfo))
            .request(object : HttpCallback<HttpMarketCargoTypeData<MarketDetailInfo>>(this) {
                override fun onSucceed(result: HttpMarketCargoTypeData<MarketDetailInfo>) {
                    // Each successful response replaces the whole chart dataset.
                    drawPriceChart(result.data)
                }
            })
    }

    /** 设置图表的基础属性和样式 */
    private fun setupChart() {
        val chart = binding.chart
        chart.description.isEnabled = false
        chart.setBackgroundColor(Color.WHITE)
        chart.setNoDataText("暂无数据")
        // Dragging and scaling are off, so the whole series always fits the view.
        chart.setDragEnabled(false)
        chart.setScaleEnabled(false)
        chart.axisRight.isEnabled = false

        // 隐藏图例
        chart.legend.isEnabled = false

        // 设置X轴
        val xAxis = chart.xAxis
        xAxis.run {
            setDrawGridLines(true)
            position = XAxis.XAxisPosition.BOTTOM
            isEnabled = true
            labelRotationAngle = -30f
            setAvoidFirstLastClipping(true)
            // A granularity of 1 keeps x labels on whole indexes, which TimeAxisFormatter maps to
            // entries of the date list.
            granularity = 1f
            isGranularityEnabled = true
            setDrawAxisLine(false)
        }

        // 设置Y轴
        val leftAxis = chart.axisLeft
        leftAxis.run {
            setDrawGridLines(true)
            isEnabled = true
            labelPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            setDrawAxisLine(false)
            // This minimum is also the level the fill formatter in drawPriceChart fills down to.
            axisMinimum = 0f //设置y轴最小值
            setLabelCount(4, false)
        }

        // 设置标记（选中点的数据值）
        chart.setDrawMarkers(true)
        chart.setOnChartValueSelectedListener(this)
        // The marker view shows the value of a touched point.
        val mv = CandleMarkerView(this, R.layout.custom_marker_view)
        mv.chartView = chart
        chart.marker = mv
        chart.invalidate()
    }

    /** 绘制价格图表 */
    private fun drawPriceChart(data: MarketDetailInfo) {
        val values = ArrayList<Entry>()
        val xTime = data.x
        // Only the first y series is plotted. Its strings are paired by index with the x dates, so
        // it needs at least as many elements as x, and each must parse as a float.
        val yData = data.y[0] as List<String>
        val xAxisFormatter = TimeAxisFormatter(xTime)
        // The formatter is replaced before the empty check, so it always matches the latest date
        // list.
        binding.chart.xAxis.valueFormatter = xAxisFormatter

        if (xTime.isNotEmpty()) {
            for (i in xTime.indices) {
                // The x value is the index i, not a time. The date string is attached as the
                // entry's data, where a marker can read it.
                values.add(Entry(i.toFloat(), yData[i].toFloat(), xTime[i]))
            }

            // The empty label is never shown, because the legend is disabled.
            val set1 = LineDataSet(values, "")
            // 设置折线样式
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(true)
            set1.setDrawCircles(true)
            set1.setDrawValues(true)
            set1.valueFormatter = PriceValueFormatter()
            set1.circleRadius = 5f
            set1.lineWidth = 4f
            set1.setCircleColor(resources.getColor(R.color.main_color))
            set1.color = Color.rgb(255, 0, 0)
            set1.setCircleHoleColor(resources.getColor(R.color.main_color))
            set1.setDrawCircleHole(false)

            // 填充区域
            set1.fillFormatter =
                IFillFormatter { _, _ -> binding.chart.axisLeft.axisMinimum }

            // A gradient drawable is used on API 18 and above; older versions get a flat green
            // fill.
            if (Utils.getSDKInt() >= 18) {
                set1.fillDrawable = ContextCompat.getDrawable(this, R.drawable.fade_green)
            } else {
                set1.fillColor = Color.GREEN
            }

            val data = LineData(set1)
            binding.chart.data = data
            binding.chart.invalidate()
        } else {
            // An empty x list clears the data, so the chart shows its no-data text instead of the
            // previous series.
            binding.chart.data = null
            binding.chart.invalidate()
        }
    }

    /** 显示时间范围选择菜单 */
    private fun showTimeRangeMenu() {
        PopMenu.show(timeRangeOptions)
            .setOverlayBaseView(false)
            .setOnMenuItemClickListener { _, text, _ ->
                binding.tvTime.text = text
                // Changing the range does not query; it takes effect on the next search tap.
                selectedTimeRange = text.toString() // 更新选中的时间范围
                false
            }
    }

    /** 显示货物大类选择菜单 */
    private fun showCargoTypeMenu() {
        val cargoTypeNames = cargoTypeList?.map { it.varietyTypeName }
        PopMenu.show(binding.tvType, cargoTypeNames)
            .setOverlayBaseView(false)
            .setOnMenuItemClickListener { _, text, index ->
                binding.tvType.text = text
                // The menu index maps back into cargoTypeList because the names were built from
                // that list in the same order.
                selectedCargoType = cargoTypeList!![index]
                // Choosing a category replaces the product label with that category's first item.
                loadCargoDetails(selectedCargoType!!.varietyTypeCode) // 根据选择的大类加载小类
                false
            }
    }

    /** 显示城市选择弹窗 */
    private fun showCityPicker() {
        val cityDialog = ListDialog.Builder(this)
        val cityNames = cityList?.map { it.name }
        cityDialog.setList(cityNames)
            .setListener(object : ListDialog.Listener<String?> {
                override fun onSelected(dialog: BaseDialog?, position: Int, item: String?) {
                    binding.tvArea.setText(item)
                    // The position indexes cityList because cityNames keeps its order. The new
                    // city triggers a market reload and then an automatic price query.
                    selectedCity = cityList!![position]
                    loadMarketsByProvince(selectedCity!!.id) // 根据选择的城市加载市场
                }

                override fun onCancel(dialog: BaseDialog) {}
            })
            .show()
    }

    /** 显示市场选择菜单 */
    private fun showMarketMenu() {
        val marketNames = marketList?.map { it.enterpriseName }
        PopMenu.show(marketNames)
            .setOverlayBaseView(false)
            .setOnMenuItemClickListener { _, text, index ->
                binding.tvMarket.text = text
                // Only the display is updated; the price is queried again when search is tapped.
                binding.tvMarketInfo.text = "信息来源: ${text}"
                selectedMarket = marketList!![index] // 更新选中的市场
                false
            }
    }

    override fun onNothingSelected() {}

    /** 根据货物大类ID加载小类数据，并默认选中第一个小类 */
    private fun loadCargoDetails(cargoTypeId: String) {
        EasyHttp.post(this)
            .api(SearchCargoTypeByPidApi(cargoTypeId))
            .request(object :
                HttpCallback<HttpMarketSmallTypeData<List<List<CargoDetailInfo>>>>(this) {
                override fun onSucceed(result: HttpMarketSmallTypeData<List<List<CargoDetailInfo>>>) {

                    // The response nests items in sublists; they are flattened into one list and
                    // its first item becomes the default.
                    cargoDetailList = result.content.flatten()

                    selectedCargoDetail = cargoDetailList?.firstOrNull()
                    selectedCargoDetail?.let {
                        // This overwrites the product name that queryMarketPrice sends, replacing
                        // any earlier crop choice.
                        binding.tvSmallType.text = it.varietyName
                        binding.tvSmallType1.text = it.varietyName
                    }
                }
            })
    }

    /** 获取货物大类，并默认选中第一个大类 */
    private fun loadCargoTypes() {
        EasyHttp.post(this)
            .api(SearchCargoByCityApi())
            .request(object : HttpCallback<HttpMarketCargoTypeData<List<MarketCargoType>>>(this) {
                override fun onSucceed(result: HttpMarketCargoTypeData<List<MarketCargoType>>) {
                    cargoTypeList = result.data
                    // The first category is chosen by default, and get(0) throws on an empty list.
                    selectedCargoType = cargoTypeList?.get(0)
                    selectedCargoType?.let {
                        binding.tvType.text = it.varietyTypeName
                        loadCargoDetails(it.varietyTypeCode)
                    }
                }
            })
    }

    /** 显示作物选择弹窗 */
    private fun showCropPicker() {
        if (cropDialog == null) {
            // Cascade mode is turned off, and the dialog is built from the crop list as loaded.
            cropDialog = TypePickerDialog4.Builder(this)
                .setCascadeEnabled(false)
                .setCropTypes(cropTypeList!!)
                .setListener(object : TypePickerDialog4.Builder.Listener {
                    override fun onConfirm(
                        dialog: BaseDialog?,
                        nodeId: Int,
                        name: String,
                        logo: String?,
                        icon: String?
                    ) {
                        dialog?.dismiss()
                        // The logo argument, not name, is written as the product name used by the
                        // query.
                        binding.tvSmallType.text = logo
                        binding.tvSmallType1.text = logo
                    }

                    override fun onCancel(dialog: BaseDialog?) {
                        dialog?.dismiss()
                    }
                }).create()
            cropDialog?.show()
        } else if (!cropDialog!!.isShowing) {
            cropDialog?.show()
        }
    }
    /**
     * Taps on points are handled by the marker view, so nothing is done here.
     */
    override fun onValueSelected(entry: Entry?, h: Highlight?) {}

    /** PriceValueFormatter 为图表中的每个数据点格式化Y轴的价格数据 */
    class PriceValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // Prices show with two decimals, for example 3.5 becomes 3.50; String.format follows
            // the default locale.
            return String.format("%.2f", value)
        }
    }

    /** TimeAxisFormatter 是图表X轴的日期格式化工具类，将“年-月-日”形式的日期显示为“月-日” */
    class TimeAxisFormatter(val time: List<String>) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // Indexes at or past the end give an empty label; for example, with five dates, value
            // 5 gives an empty label. Below that, the float is truncated to an index.
            return if (value < time.size) {
                time[value.toInt()].split("-").let {
                    // A date with exactly two dashes, a-b-c, is shown as b-c; any other string is
                    // shown unchanged.
                    if (it.size == 3) "${it[1]}-${it[2]}" else time[value.toInt()]
                }
            } else {
                ""
            }
        }
    }
}
