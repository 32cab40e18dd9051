/*
 * A named reminder with an end time in epoch milliseconds; prints as its name alone.
 */
package app.mock

data class Reminder(val name: String, val endTime: Long, var isSelected: Boolean = false) {
    override fun toString(): String = name
}
