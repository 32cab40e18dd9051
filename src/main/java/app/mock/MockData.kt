/*
 * Builds sample data for screens: each create call returns a new list of a fixed size, filled with
 * constant records or with values picked from MockSource pools by its shared random generator.
 * Only the tab list is kept as state; it lives for the whole process and is changed in place.
 */
package app.mock

import com.evbedor.app.DeviceInfo
import com.evbedor.app.Person
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MockData {

    /**
     * getTabList hands out this same list, so tabs added by addTab appear to every caller holding
     * it.
     */
    val tabs = mutableListOf<TabItem>(
        TabItem("我的大棚", 0),
        TabItem("黄瓜棚", 1)
    )

    fun getTabList(): MutableList<TabItem> = tabs

    fun addTab(item: TabItem) {
        tabs.add(item)
    }

    fun createPersons(): List<Person> {
        val ls = ArrayList<Person>(20)
        for (i in 0 until 20){
            ls.add(Person("张三", "12345678901"))
        }
        return ls
    }

    fun createDevices(): List<DeviceInfo> {
        val ls = ArrayList<DeviceInfo>(40)
        for (i in 0 until 40){
            // Venue and id are drawn separately, so any venue may pair with any id.
            ls.add(DeviceInfo(
                MockSource.venues[MockSource.random.nextInt(MockSource.venues.size)],
                MockSource.ids[MockSource.random.nextInt(MockSource.ids.size)],
                listOf(
                    Person("张三", "12345678901"),
                    Person("张三", "12345678901")
                )))
        }
        return ls
    }

    fun createReminders(): List<Reminder> {
        val ls = ArrayList<Reminder>(20)
        for (i in 0 until 20){
            val nd = java.lang.System.currentTimeMillis()
            // diff runs 0 to 9,999, so an end time falls up to 999,900,000 ms (about 11.6 days)
            // after now; diff 5,000 gives 500,000,000 ms.
            val diff = MockSource.random.nextLong(10000L)
            ls.add(Reminder("设备1", nd + diff * 100000, false))
        }
        return ls
    }

    fun createMeals(): MutableList<Meal> {
        return mutableListOf(
            Meal("套餐1", 1, "100", "80", false),
            Meal("套餐2", 2, "200", "180", false),
            Meal("套餐3", 3, "300", "280", false),
            Meal("套餐4", 4, "400", "380", false)
        )
    }

    fun createPlans(): List<Plan> {
        val ls = ArrayList<Plan>(4)
        // 0..3 yields four plans numbered 1 to 4, each count drawn from 0 to 99.
        for (i in 0..3) {
            ls.add(Plan("套餐" + (i + 1), MockSource.random.nextInt(100)))
        }
        return ls
    }

    fun createMessages(): List<UserRecord> {
        val content = "张三在2021-05-17 11:53:00进行了一次操作"
        val ls = ArrayList<UserRecord>(20)
        for (i in 0 until 20)
            ls.add(UserRecord("张三", "2021-05-17 11:53:00", content))
        return ls
    }

    fun createNotifications(): List<Notification> {
        val ls = ArrayList<Notification>(20)
        for (i in 0 until 20){
            val title: String = MockSource.notifyTitles[MockSource.random.nextInt(MockSource.notifyTitles.size)]
            // Every item takes the current time, so times within one list usually match.
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
            val desc = MockSource.notifyDetails[MockSource.random.nextInt(MockSource.notifyDetails.size)]
            // Only that one title gets type 1; all others get type 2.
            ls.add(Notification(title, time, desc, if (title == "掉线通知") 1 else 2))
        }
        return ls
    }

    fun createOrders(): List<Order> {
        val ls = ArrayList<Order>(20)
        for (i in 0 until 20) {
            // The order id is a number below 1,000,000,000, type runs 1 to 4, and price is ¥
            // followed by 0 to 999.
            ls.add(
                Order(
                    MockSource.renewalTypes[MockSource.random.nextInt(MockSource.notifyTitles.size)],
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()),
                    MockSource.random.nextInt(1000000000).toString(),
                    MockSource.random.nextInt(4) + 1,
                    StringBuilder().append('¥').append(MockSource.random.nextInt(1000)).toString()
                )
            )
        }
        return ls
    }

}
