/*
 * Holds one merchant goods listing as a plain data record that carries contact, location, pricing,
 * image and classification fields.
 */
package com.evbedor.app.http.api

/**
 * Being a data class, equality, hashing, copy and toString cover all constructor properties; only
 * the image file fields are nullable, so every other field must be given a value.
 */
data class MerchantGoodVO(

        var cityId: Int,
        var contactName: String,
        var contactPhone: String,
        var detailImgFileList: List<DetailImgFile>?,
        var hotSellFlag: Int,
        var id: Int,
        var locationInfo: String,
        var locationName: String,
        var masterImgFile: MasterImgFile?,
        var priceRange: String,
        var profile: String,
        var publishDate: String,
        var score: Float,
        var seedingAge: String,
        var specification: Int,
        var shelfStatus: Int,
        var specificationName: String,
        var specs: String,
        var title: String,
        var type: Int,
        var typeName: String,
        var onlineServiceId: String,
        var onlineServiceName: String
)
