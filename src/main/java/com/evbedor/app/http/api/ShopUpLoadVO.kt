/*
 * Wraps a single image URL string for a shop upload.
 */
package com.evbedor.app.http.api

data class ShopUpLoadVO( var imgUrl:String)
