/*
 * Supplies the pools of sample values and one shared random generator that MockData draws from;
 * the generator is seeded with the clock, so each run differs.
 */
package app.mock

import kotlin.random.Random

object MockSource {

    @JvmStatic
    val venues = listOf("师范大棚", "师范小鹏", "示范中棚")
    @JvmStatic
    val ids = intArrayOf(1, 2, 3)

    @JvmStatic
    val renewalTypes = listOf("包年", "包月", "包日", "包次")
    @JvmStatic
    val notifyTitles = listOf("掉线通知", "高温告警", "XX通知", "XX告警")
    @JvmStatic
    val notifyDetails = listOf("掉线通知详细描述1", "掉线通知详细描述2", "高温告警详细描述1", "高温告警详细描述2")

    @JvmStatic
    val random = Random(System.currentTimeMillis())
}
