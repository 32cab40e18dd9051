/*
 * Serves as the settings hub for one greenhouse: it lists the greenhouse's devices and sends each
 * settings row to its own screen. initView reads the GreenHouseId extra, registers the rows for
 * onClick and attaches the device list. onResume reloads the greenhouse info on every resume, so
 * the list reflects changes made on the screens opened from here. setHouseModel keeps the latest
 * model and hands its device list to the adapter.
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
import app.ui.binding.GreenHouseDeviceSettingBinding
import app.device.sensor.adapter.DeviceAdapter
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.evbedor.app.R
import com.evbedor.app.http.api.GreenHouseInfoApi
import com.evbedor.app.http.api.LargeGreenHouseModel
import com.evbedor.app.http.model.HttpData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback

class GreenHouseDeviceSettingActivity : BaseActivity() {
    private val adapter: DeviceAdapter by lazy {
        DeviceAdapter()
    }

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * Holds -1 rather than null when the extra is missing, because getIntExtra returns its
     * default; onClick's guards compare against -1.
     */
    private var greenHouseId: Int? = null

    override fun initData() {

    }

    // Binds the layout found under the activity's root view
    val binding: GreenHouseDeviceSettingBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        GreenHouseDeviceSettingBinding.bind(findRootView(activity))
    }

    override fun initView() {
        greenHouseId = intent.getIntExtra("GreenHouseId",-1)
        // A missing id shows an error tip and finishes the activity.
        if (greenHouseId!=null && greenHouseId == -1){
            TipDialog.show(this,"大棚ID不合法,请联系客服",WaitDialog.TYPE.ERROR)
            finish()
        }
        // Sends taps on these six views to onClick below.
        setOnClickListener(
            R.id.rl_device_name,
            R.id.sb_green_house_basic_setting,
            R.id.sb_sensor_setting,
            R.id.sb_cargo_setting,
            R.id.sb_mian_delay,
            R.id.sb_sensor_choose
        )
        binding.recMianState.layoutManager=layoutManager
        binding.recMianState.adapter=adapter
    }

    override fun onClick(view: View?) {

        // The matching branch fills this one Intent, which is started after the when.
        val intent = Intent()
        when (view?.id) {
            // Device info and basic settings open without checking the greenhouse id.
            R.id.rl_device_name ->{
                intent.setClass(this,DeviceInfoActivity::class.java)
            }

            R.id.sb_green_house_basic_setting -> {
                intent.setClass(this, GreenHouseBasicInfoActivity::class.java)
            }

            R.id.sb_cargo_setting -> {

                // Of the screens opened here, only the cargo screen receives GreenHouseId as an
                // extra.
                if (greenHouseId!=-1){
                    intent.putExtra("GreenHouseId", greenHouseId)
                    intent.setClass(this, GreenHouseCargoSelectActivity::class.java)
                }else{
                    toast("请填写大棚基础信息设置!")
                }
            }

            R.id.sb_sensor_setting -> {
                if (greenHouseId!=-1){
                    intent.setClass(this, SensorOffSettingSetActivity::class.java)
                }else{
                    toast("请填写大棚基础信息设置!")
                }
            }

            R.id.sb_mian_delay -> {
               if (greenHouseId!=-1){
                   intent.setClass(this, CottonDelaySettingActivity::class.java)
               }else{
                   toast("请填写大棚基础信息设置!")
               }
            }

            R.id.sb_sensor_choose -> {
                if (greenHouseId!=-1){
                    intent.setClass(this, SensorChooseActivity::class.java)
                }else{
                    toast("请填写大棚基础信息设置!")
                }
            }
        }

        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first, so coming back from a settings screen
        // refreshes the device list.
        loadGreenHouseInfo()
    }

    override fun getLayoutId(): Int = R.layout.green_house_device_setting_activity


    /**
     * Latest greenhouse model from the server; null until the first load succeeds.
     */
    private var houseModel: LargeGreenHouseModel? = null

    private fun setHouseModel(model: LargeGreenHouseModel?){
        houseModel = model
        // A null model or a null device list clears the rows.
        adapter.setList(model?.deviceList)
    }

    private fun loadGreenHouseInfo(){
        val api = GreenHouseInfoApi()
        // The id is passed as it is, which is -1 when the extra was missing.
        api.setGreenHouseId(greenHouseId)
        EasyHttp.get(this).api(api)
            .request(object : HttpCallback<HttpData<LargeGreenHouseModel>>(this@GreenHouseDeviceSettingActivity){
                // Only success is overridden; a failure keeps HttpCallback's inherited handling.
                override fun onSucceed(result: HttpData<LargeGreenHouseModel>) {
                setHouseModel(result.data)
                }
            })
    }
}
