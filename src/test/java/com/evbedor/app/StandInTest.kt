package com.evbedor.app

import android.os.Looper
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIns

/**
 * Base of tests that run the app against its stand-ins: the server and the broker start on
 * 127.0.0.1 before the test class's first Application, with the app.* settings pointed at them;
 * the server forgets its answers and records after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StandInTest {

    val server get() = StandIns.server

    val broker get() = StandIns.broker

    @After
    fun resetServer() = server.reset()

    /** Runs the main looper, where the app's callbacks arrive, until [done] holds (at most [timeoutMs]). */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIns() = StandIns.start()
    }
}
