package com.evbedor.app.mqtt

/**
 * An EventBus message carrying one value; the quilt setting screens log what they receive.
 */
data class Event<T>(val data: T)
