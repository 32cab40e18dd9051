package app.adapter

import androidx.appcompat.app.AppCompatActivity
import com.evbedor.app.http.api.MessageInfoData
import com.hjq.toast.ToastUtils

/**
 * 页面基类。目前只有设备管理（DeviceManager）用到的消息提示，其余成员随页面一起补齐。
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * 提示经 MQTT（client/get/msg）收到的消息
     */
    open fun showMessageInfo(info: MessageInfoData) {
        ToastUtils.show(info.title)
    }
}
