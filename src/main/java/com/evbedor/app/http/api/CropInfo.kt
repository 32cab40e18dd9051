/*
 * Holds one selectable entry with an id, a label and an optional outLabel.
 */
package com.evbedor.app.http.api

data class CropInfo(var id: Int, var label: String, var outLabel: String?)
