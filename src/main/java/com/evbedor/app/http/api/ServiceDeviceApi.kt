package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

/**
 * Type becomes the last path segment: type 2 gives app/servicePackage/listDevice/2.
 */
class ServiceDeviceApi(@b private val type: Int): e {
    override fun getApi(): String = "app/servicePackage/listDevice/$type"
}
