/*
 * Fetches the device list over HTTP and publishes it as observable LiveData. Each call to
 * loadDevices sends a request tied to the given lifecycle owner. On success the returned list
 * replaces the current value. On failure only a log line is written.
 */
package app.devicelist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evbedor.app.http.api.DeviceListApi
import com.evbedor.app.http.model.DeviceInfo
import com.evbedor.app.http.model.HttpData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import kotlinx.coroutines.launch
import timber.log.Timber

class DeviceListViewModel : ViewModel() {
    private var devices = MutableLiveData<List<DeviceInfo>>()
    val liveDevices: LiveData<List<DeviceInfo>> = devices
    fun loadDevices(lifecycleOwner: LifecycleOwner) {
        this.viewModelScope.launch {
            EasyHttp.post(lifecycleOwner)
                .api(DeviceListApi())
                .request(object : OnHttpListener<HttpData<List<DeviceInfo>>?> {
                // request succeeded
                override fun onSucceed(data: HttpData<List<DeviceInfo>>?) {
                    Timber.d(data?.data.toString())
                    // postValue lets this callback update from any thread. A missing body
                    // publishes null, and after a failure observers keep the last value.
                    devices.postValue(data?.data)
                }

                // request failed
                override fun onFail(e: Exception?) {
                    Timber.d(e.toString())
                }
            })
        }
    }
}
