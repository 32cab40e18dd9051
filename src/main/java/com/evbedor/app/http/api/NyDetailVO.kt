/*
 * Holds one pesticide's detail record, including its dosage and ingredient lists.
 */
package com.evbedor.app.http.api

/**
 * Only certificateHolder, id and signNo are non-null; every other property may be null.
 */
data class NyDetailVO(
    var certificateHolder: String,
    var dosageForm: String?,
    var expirationDate: String?,
    var firstApprovalDate: String?,
    var id: Int,
    var pesticideDosageList: List<PesticideDosage>?,
    var pesticideIngredientList: List<PesticideIngredient>?,
    var pesticideName: String?,
    var pesticideType: String?,
    var remark: String?,
    var signNo: String,
    var thirdId: String?,
    var totalContent: String?,
    var toxicity: String?,
)
