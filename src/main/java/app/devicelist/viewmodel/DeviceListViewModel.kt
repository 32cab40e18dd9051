package app.devicelist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evbedor.app.http.api.DeviceListApi
import com.evbedor.app.http.model.DeviceInfo
import com.evbedor.app.http.model.HttpData
import k0.l.c.h
import k0.l.c.q.e
import kotlinx.coroutines.launch
import l1.a.b

class DeviceListViewModel : ViewModel() {
    /**
     * Outside code sees only the read-only liveDevices, so only this class posts values.
     */
    private var devices = MutableLiveData<List<DeviceInfo>>()
    val liveDevices: LiveData<List<DeviceInfo>> = devices
    fun loadDevices(lifecycleOwner: LifecycleOwner) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared.
        this.viewModelScope.launch {
            h.k(lifecycleOwner)
                .e(DeviceListApi())
                .H(object : e<HttpData<List<DeviceInfo>>?> {
                // request succeeded
                override fun Y(data: HttpData<List<DeviceInfo>>?) {
                    b.a.a(data?.data.toString())
                    // postValue also works off the main thread; a null body posts null.
                    devices.postValue(data?.data)
                }

                // request failed
                override fun t0(e: Exception?) {
                    // On failure nothing is posted, so liveDevices keeps its last value.
                    b.a.a(e.toString())
                }
            })
        }
    }
}
