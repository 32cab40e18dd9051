/*
 * Carries one reload flag; two instances are equal when their flags match.
 */
package com.evbedor.app.mqtt

data class ReLoadEvent(val reload: Boolean)
