/*
 * Carries one name string; data-class equality compares instances by that name alone.
 */
package com.evbedor.app.mqtt

data class OrderEvent(val name: String = "")
