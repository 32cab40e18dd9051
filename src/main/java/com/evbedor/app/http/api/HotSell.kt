package com.evbedor.app.http.api

import f0.b.v_2

/**
 * img is an Int, not a URL. Being a data class, equality covers all five fields, and showGet may
 * be omitted.
 */
data class HotSell(@v_2 val img: Int, val name: String, val oldPrice: Int, val jfPrice: Int, val showGet: Boolean = false)
