package com.evbedor.app.http.api

/**
 * Every property is a nullable var with no default, so building one directly means passing all 36
 * arguments, even when only a few matter. The price and deals warning limits are held as strings
 * and must be parsed before any numeric comparison. The generated equals, hashCode and copy cover
 * every field, including pageNum, pageSize and pageable.
 */
data class CargoDetailInfo (
    /**
     * approvalState : 0
     * content : string
     * createDate : string
     * creatorId : string
     * creatorName : string
     * dealsMaxWarning : string
     * dealsMinWarning : string
     * fileId : string
     * id : string
     * imgUrl : string
     * meteringUnit : string
     * pageNum : 0
     * pageSize : 0
     * pageable : true
     * priceMaxWarning : string
     * priceMinWarning : string
     * remark : string
     * simplicity1 : string
     * simplicity2 : string
     * simplicity3 : string
     * specifications : string
     * state : string
     * tradingVolumeUnit : string
     * updateDate : string
     * updaterId : string
     * updaterName : string
     * varietyAlias1 : string
     * varietyAlias2 : string
     * varietyAlias3 : string
     * varietyCode : string
     * varietyEnName : string
     * varietyHasCode : string
     * varietyName : string
     * varietyScientificName : string
     * varietyTypeCode : string
     * varietyTypeName : string
     */
    var approvalState: Int?,
    var content: String?,
    var createDate: String?,
    var creatorId: String?,
    var creatorName: String?,
    var dealsMaxWarning: String?,
    var dealsMinWarning: String?,
    var fileId: String?,
    var id: String?,
    var imgUrl: String?,
    var meteringUnit: String?,
    var pageNum: Int?,
    var pageSize: Int?,
    var pageable: Boolean?,
    var priceMaxWarning: String?,
    var priceMinWarning: String?,
    var remark: String?,
    var simplicity1: String?,
    var simplicity2: String?,
    var simplicity3: String?,
    var specifications: String?,
    var state: String?,
    var tradingVolumeUnit: String?,
    var updateDate: String?,
    var updaterId: String?,
    var updaterName: String?,
    var varietyAlias1: String?,
    var varietyAlias2: String?,
    var varietyAlias3: String?,
    var varietyCode: String?,
    var varietyEnName: String?,
    var varietyHasCode: String?,
    var varietyName: String?,
    var varietyScientificName: String?,
    var varietyTypeCode: String?,
    var varietyTypeName: String?
)
