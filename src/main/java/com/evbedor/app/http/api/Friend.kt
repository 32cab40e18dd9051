/*
 * Parcelable friend record; the Parcelize plugin generates its parcel writing and reading code.
 */
package com.evbedor.app.http.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Friend(
    var friendName: String,
    var friendPhone: String,
    var invitationId: Int,
    var invitationState: Int
) : Parcelable
