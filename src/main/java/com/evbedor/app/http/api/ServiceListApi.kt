package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

/**
 * Type becomes the last path segment: type 2 gives app/servicePackage/listSelect/2.
 */
class ServiceListApi(@b private val type: Int): e {
    override fun getApi(): String = "app/servicePackage/listSelect/$type"
}
