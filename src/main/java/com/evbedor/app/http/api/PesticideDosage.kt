/*
 * One pesticide usage entry: target, crop site, dosage, method and sign number.
 */
package com.evbedor.app.http.api

data class PesticideDosage(
    var cropSite: String,
    var dosage: String,
    var id: Int,
    var preventionObject: String,
    var signNo: String,
    var useMethod: String
)
