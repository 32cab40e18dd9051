/*
 * Holds observable tabs and a visibility flag that starts true.
 */
package app.devicelist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mock.TabItem

class MainViewModel : ViewModel() {
    val tabs = MutableLiveData<List<TabItem>>()
    val visible = MutableLiveData<Boolean>(true)
    fun setTabs(list: List<TabItem>) {
        // Stores a copy, so later edits by the caller are not seen.
        tabs.value = list.toMutableList()
    }
}
