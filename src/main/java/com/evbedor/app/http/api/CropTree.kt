/*
 * Groups a list of CropInfo entries as children under one parent id and label.
 */
package com.evbedor.app.http.api

data class CropTree(var children: List<CropInfo>, var id: Int, var label: String)
