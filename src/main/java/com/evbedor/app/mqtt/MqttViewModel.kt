/*
 * Holds a single LiveData stream of topic and message pairs; dispatchMessage runs device detection
 * first and then publishes, and several property names expose that same stream.
 */
package com.evbedor.app.mqtt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MqttViewModel : ViewModel() {
    val topicMessage = MutableLiveData<Message>()
    data class Message(val topic: String, val message: String)

    /**
     * Detection runs before observers are notified; assigning value has to happen on the main
     * thread.
     */
    fun dispatchMessage(msg: Message){
        //1 先进行检测收到的小设备
        DeviceManager.detectDevice(msg)
        //2 发送到总消息
        topicMessage.value = msg
    }

    // 同一条消息流：各界面用的其他名字
    val regMessage: MutableLiveData<Message>
        get() = topicMessage

    val topicData: MutableLiveData<Message>
        get() = topicMessage

    val messageData: MutableLiveData<Message>
        get() = topicMessage

    /**
     * Renamed for the JVM because the topicMessage property's own getter already uses the name
     * getTopicMessage.
     */
    @JvmName("topicMessageOf")
    fun getTopicMessage(): MutableLiveData<Message> = topicMessage
}
