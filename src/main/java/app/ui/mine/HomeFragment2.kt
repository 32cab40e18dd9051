package app.ui.mine

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.withResumed
import androidx.viewbinding.ViewBinding
import app.citycode.CityCodeManager
import app.ui.adapter.DictTabAdapter
import app.ui.adapter.WeatherDetailAdapter
import app.ui.binding.FirstFragmentBinding
import com.evbedor.app.R
import com.evbedor.app.http.api.HeFengData
import com.evbedor.app.http.api.MarketDetailInfo
import com.evbedor.app.http.api.getOrderMap
import com.evbedor.app.http.model.HttpMarketCargoTypeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeFragment2 : TitleBarFragment<FragmentHome2Binding>() {


    /**
     * Created on first access, so no adapter exists before the property is read.
     */
    private val WeatherViewModel: WeatherDetailAdapter by lazy(WeatherViewModelFactory())
    private val MarketViewModel: DictTabAdapter by lazy(MarketViewModelFactory())

    private val cargoTypeList by lazy(CargoTypeListProvider()) // 城市代码列表


    /**
     * 界面恢复后显示天气数据
     */
    suspend fun WeatherLoadSuspend(result: HeFengData) {
        return withContext(Dispatchers.Default) {

            // The block waits until the fragment is at least RESUMED and runs on the main thread,
            // so touching views is allowed here even inside Dispatchers.Default.
            withResumed {

                binding.refreshLayout.v()

                // The code is compared as a string; any other value hides the weather panel.
                if (result.code == "200") {

                    val data = result.now;

                    // Only these keys reach the list. They keep the map's own order because,
                    // unlike the market list, they are not sorted.
                    val filterData = data.toList().filter { it.first == "temp" ||
                            it.first == "text" ||
                            it.first == "feelsLike" ||
                            it.first == "windDir" ||
                            it.first == "windScale" ||
                            it.first == "pressure" ||
                            it.first == "wind360" ||
                            it.first == "vis" ||
                            it.first == "precip" };

                    // A missing key shows as "NA". For example, temp 25 and humidity 60 give
                    // "温度25℃,湿度60%".
                    val temp = data["temp"] ?: "NA"
                    val h = data["humidity"] ?: "NA"
                    val i = data["icon"] ?: "NA"
                    val t = data["text"] ?: "NA"
                    val p = data["precip"] ?: "NA"


                    setWeatherInfoCard(i, t,"温度${temp}℃,湿度${h}%","当前小时累计降水量${p}(毫米)");

                    WeatherViewModel.showMarketInfoList(filterData);
                } else {

                    binding.weatherPanel.visibility = View.GONE;
                }
            }


        }
    }


    suspend fun MarketDetailLoadSuspend(result: HttpMarketCargoTypeData<MarketDetailInfo>) {
        return withContext(Dispatchers.Default) {

            withResumed {
                setMarketDetailInfo(result.b())
            }
        }
    }

    // 按 getOrderMap() 中的顺序比较
    class OrderMapComparator : Comparator<Pair<*, *>> {
        override fun compare(o1: Pair<*, *>, o2: Pair<*, *>): Int {
            // 获取两个键的顺序值
            val order1 = getOrderMap().get(o1.first)
            // A key missing from getOrderMap() gives null, and compareValues puts null before any
            // value, so unknown keys sort first and compare equal to each other.
            val order2 = getOrderMap().get(o2.first)
            // 比较顺序值
            return compareValues(order1, order2)
        }
    }

    // 按 getOrderMap() 中的顺序比较数据项
    class InfoOrderComparator : Comparator<Pair<*, *>> {
        override fun compare(o1: Pair<*, *>, o2: Pair<*, *>): Int {
            // 获取两个键的顺序值
            val order1 = getOrderMap().get(o1.first)
            // A key missing from getOrderMap() gives null, and compareValues puts null first, so
            // unknown keys lead the list; sortedWith is stable, so those keep their input order.
            val order2 = getOrderMap().get(o2.first)
            // 比较顺序值
            return compareValues(order1, order2)
        }
    }

    private class FunctionObserverAdapter constructor(
        private val function: (Any?) -> Unit
    ) : Observer<Any?> {

        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            // Adapters wrapping the same function are equal, and hashCode matches, so one can
            // stand in for another when looked up.
            return other is FunctionObserverAdapter && function == other.function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    class WeatherViewModelFactory() :
        () -> WeatherDetailAdapter {
        override fun invoke(): WeatherDetailAdapter {
            return WeatherDetailAdapter()
        }
    }

    class MarketViewModelFactory() :
        () -> DictTabAdapter {
        override fun invoke(): DictTabAdapter {
            return DictTabAdapter()
        }
    }

    class CargoTypeListProvider() :
        () -> List<CityCodeManager.CityCode> {
        override fun invoke(): List<CityCodeManager.CityCode> {
            return CityCodeManager.getCityCodes();
        }
    }

    // 市场数据显示
    class MarketInfoUiUpdateTask(
        private val homeFragment: HomeFragment2,
        private val info: Map<*, *>
    ) : () -> Unit {

        override fun invoke() {


            homeFragment.binding.addressText.text = homeFragment.addressInfo
            homeFragment.binding.tqqqIcon.setImageResource(R.drawable.ic_location_w)

            // 过滤数据并按顺序排序
            val filterData = info.toList().filter {
                it.first == "Temperature"
                        || it.first == "Humidity"
                        || it.first == "Illuminance"
                        || it.first == "WindSpeed"
                        || it.first == "WindScale"
                        || it.first == "WDIR00"
                        || it.first == "WDIR01"
                        || it.first == "Rainfall00"
                        || it.first == "Rainfall02"
                        || it.first == "Rainfall03"
                        || it.first == "Rainfall04"
                        || it.first == "Rainfall05"
                        || it.first == "RainOrSnow"
                        || it.first == "CO2"
            }
            // Orders rows by getOrderMap() rather than by the map's iteration order.
            val sortedList = filterData.sortedWith(InfoOrderComparator())

            homeFragment.WeatherViewModel.showMarketInfoList(sortedList);
        }

    }

    /**
     * 设置市场详情数据
     */
    public fun setMarketDetailInfo(
        marketDetailInfo: MarketDetailInfo,
    ) {

    }

    /**
     * 显示基本信息
     */
    public fun setWeatherInfoCard(
        icon: String,
        title: String,
        info: String,
        wind: String
    ) {


    }



    /**
     * 由 Fragment 的根视图创建绑定
     */
    private class FragmentBindingFactory :
        Function1<Fragment, ViewBinding> {

        override fun invoke(fragment: Fragment): ViewBinding {

            // requireView() throws if the fragment has no view, so this must run between view
            // creation and destruction.
            return FirstFragmentBinding.bind(fragment.requireView())

        }

    }

    object IgnoreResultCallback :
        Function1<FirstFragmentBinding, Unit> {
        /**
         * Takes the binding and does nothing with it.
         */
        override fun invoke(p1: FirstFragmentBinding): Unit = Unit
    }

}
