/*
 * Keeps an observable tab list that can be replaced or appended to.
 */
package app.devicelist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mock.TabItem

class TabListViewModel : ViewModel() {
    val tabs = MutableLiveData<List<TabItem>>()

    fun addTab(tab: TabItem) {
        // If tabs was never set, this stays null and the tab is dropped, so call setTabs first.
        tabs.value = tabs.value?.plus(tab)?.toMutableList()
    }

    fun setTabs(list: List<TabItem>) {
        tabs.value = list
    }
}
