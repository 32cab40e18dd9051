/*
 * Groups compile-time constants for retry limits, mode flags and time spans; MODE_DEFAULT equals
 * the multi mode.
 */
package app.mock

object TimeConstants {

    const val RETRY_LIMIT = 10

    const val MODE_SINGLE = 1
    const val MODE_MULTI = 2
    const val MODE_DEFAULT = MODE_MULTI

    const val DAYS_PER_WEEK = 7
    const val SECONDS_PER_MINUTE = 60

    /**
     * 60 × 500 gives 30,000 ms, half a minute.
     */
    const val HALF_MINUTE_MILLIS = SECONDS_PER_MINUTE * 500L
    const val FOUR_HOURS_MILLIS = 4L * 60 * 60 * 1000

    const val DEFAULT_ITEM_COUNT = 6
}
