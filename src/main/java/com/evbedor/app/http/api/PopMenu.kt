/*
 * Pairs a drawable resource id with a name for one PopMenu entry.
 */
package com.evbedor.app.http.api

import androidx.annotation.DrawableRes

data class PopMenu (@DrawableRes val res: Int, val name: String){}
