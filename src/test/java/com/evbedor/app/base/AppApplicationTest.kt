/*
 * Checks the app's HTTP layer and MQTT client against a local server and broker. Requests made
 * through EasyHttp reach the server with the app's headers. A failing business code, an HTTP error
 * status and a 401 all end in onFail. Device messages published on the broker reach DeviceManager
 * or the MQTT view model's topic LiveData. refreshUser clears the shared result and failure
 * fields, fires one PUT and blocks until one of the two callbacks sets its field, so each call
 * reads only its own outcome. The MQTT tests use the MqttManager singleton, which outlives a test,
 * so each one disconnects in finally.
 */
package com.evbedor.app.base

import androidx.lifecycle.Observer
import app.common.AppConfig
import app.common.AppState
import com.evbedor.app.StandInTest
import com.evbedor.app.http.api.RefreshUserInfoApi
import com.evbedor.app.http.api.UserInfo
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.DeviceManager
import com.evbedor.app.mqtt.MqttManager
import com.evbedor.app.mqtt.MqttViewModel
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class AppApplicationTest : StandInTest() {

    /**
     * Set only by onSucceed, and only failure by onFail; refreshUser nulls both first so an
     * outcome left by the previous call can't satisfy the wait for the next one.
     */
    private var result: HttpData<UserInfo>? = null
    private var failure: Exception? = null

    private fun refreshUser() {
        result = null
        failure = null
        // ApplicationLifecycle binds the request to the application rather than to an activity, so
        // the call runs without any screen being open.
        EasyHttp.put(ApplicationLifecycle.getInstance()).api(RefreshUserInfoApi())
            .request(object : HttpCallback<HttpData<UserInfo>>(null) {
                override fun onSucceed(data: HttpData<UserInfo>) {
                    result = data
                }

                override fun onFail(e: Exception) {
                    failure = e
                }
            })
        // Blocks until one callback has fired; with both fields nulled above, only this request's
        // outcome can end the wait.
        waitUntil { result != null || failure != null }
    }

    @Test
    fun requestReachesTheServerWithTheAppHeadersAndItsHttpDataComesBack() {
        AppState.isLogin = true
        AppState.token = "Bearer abc"
        // The path is given without a leading slash, the same form that sent.path is compared with
        // below.
        server.answer("app/userInfo/refresh", """{"code":200,"msg":"ok","data":{"phonenumber":"13800000000","userId":7}}""")

        refreshUser()

        assertEquals("13800000000", result!!.data.phonenumber)
        // single() also checks that exactly one request went out, so a retry or a doubled call
        // fails here.
        val sent = server.requests.single()
        assertEquals("PUT app/userInfo/refresh", sent.method + " " + sent.path)
        // The versionName header carries the app's version string, and Authorization carries
        // AppState.token unchanged, its "Bearer " prefix included.
        assertEquals("1.1.228", sent.headers["versionName"])
        assertEquals("Bearer abc", sent.headers["Authorization"])
    }

    @Test
    fun failedCodeHttpErrorAndLostLoginReachOnFail() {
        AppState.isLogin = true
        AppState.token = "Bearer abc"
        // HTTP 200 with code 500 in the body still fails, and the body's msg becomes the
        // exception's message.
        server.answer("app/userInfo/refresh", """{"code":500,"msg":"服务器繁忙"}""")
        refreshUser()
        assertEquals("服务器繁忙", failure!!.message)

        // Here the body says code 200 but the HTTP status is 500: the status alone fails the call,
        // and the message names the status.
        server.answer("app/userInfo/refresh", """{"code":200,"msg":"ok"}""", status = 500)
        refreshUser()
        assertTrue(failure!!.message!!.contains("500"))

        // A 401 code does more than fail: it also logs the user out, clearing isLogin and emptying
        // the token, as the next two asserts check.
        server.answer("app/userInfo/refresh", """{"code":401,"msg":"登录已过期"}""")
        refreshUser()
        assertEquals("登录已过期", failure!!.message)
        assertFalse(AppState.isLogin)
        assertEquals("", AppState.token)
    }

    @Test
    fun deviceStatePublishedOnClientGetReachesDeviceManager() {
        AppState.isLogin = true
        AppState.userInfo = UserInfo(phonenumber = "13800000000")
        // The same MqttManager instance is handed out for the application, so a client left
        // connected here would still be connected in the next test.
        val mqtt = MqttManager.getInstance(RuntimeEnvironment.getApplication())
        mqtt.connectServer()
        try {
            var tries = 0
            waitUntil {
                // a device reports its state (again, until the app's subscription is in place)
                if (mqtt.isConnected2 == true && tries++ % 20 == 0) {
                    broker.publish("client/get", """{"deviceNo":"SN1","get":{"0x 50":0,"0x 51":1}}""")
                }
                // runCatching turns any exception from getDevice, thrown before SN1 has been
                // reported, into false, so the wait simply goes on.
                runCatching { DeviceManager.getDevice("SN1").let { it.isOnline && it.state == 1 } }.getOrDefault(false)
            }
            assertEquals(1, DeviceManager.getDevice("SN1").state)
            assertTrue(DeviceManager.getDevice("SN1").isOnline)
        } finally {
            mqtt.disconnect2()
        }
    }

    @Test
    fun aVisitorsClientHearsOnlyThePolesAgainAfterItReconnects() {
        // Logged out, the client is expected to hear device/weather/get but not client/get, which
        // the final assert checks.
        AppState.isLogin = false
        val mqtt = MqttManager.getInstance(RuntimeEnvironment.getApplication())
        val heard = mutableListOf<String>()
        val listener = Observer<MqttViewModel.Message> { heard += it.topic + " " + it.message }
        // observeForever needs no lifecycle owner; the observer is removed in finally, or it would
        // keep collecting messages in later tests.
        mqtt.viewModel.topicMessage.observeForever(listener)
        // Cleared right after observing because LiveData hands its current value to a new observer
        // at once.
        heard.clear() // the message an earlier test left, handed on at once
        mqtt.connectServer()
        try {
            waitUntil { mqtt.isConnected2 == true }
            // Makes the broker drop the connection registered under AppConfig.getPushKey(), so the
            // client has to reconnect and subscribe again on its own.
            broker.drop(AppConfig.getPushKey())
            var tries = 0
            waitUntil {
                // the client connects again by itself and subscribes anew
                if (tries++ % 20 == 0) broker.publish("device/weather/get", "{}")
                heard.isNotEmpty()
            }
            broker.publish("client/get", """{"deviceNo":"SN1","get":{"0x 50":0,"0x 51":1}}""")
            broker.publish("device/weather/get", "{\"Temperature\":\"19.0\"}")
            // The wait ends only once the later weather payload arrives, so the client/get message
            // published just before it has had its chance to be delivered.
            waitUntil { heard.last().endsWith("19.0\"}") }

            // Every entry heard must be on the weather topic; heard.toString() is the failure
            // message, so it shows what did arrive.
            assertTrue(heard.toString(), heard.all { it.startsWith("device/weather/get ") })
        } finally {
            mqtt.viewModel.topicMessage.removeObserver(listener)
            mqtt.disconnect2()
        }
    }
}
