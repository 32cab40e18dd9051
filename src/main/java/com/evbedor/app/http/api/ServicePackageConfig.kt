/*
 * Holds one service package record as mutable properties, with equality, hashing, toString and
 * copy generated from all twelve constructor values.
 */
package com.evbedor.app.http.api

/**
 * duration is typed Any, so callers must check its runtime type before using it.
 */
data class ServicePackageConfig(var createBy: String,
                                var createTime: String,
                                var deductionAmount: Double,
                                var deleteFlag: Int,
                                var duration: Any,
                                var id: String,
                                var name: String,
                                var packageNum: Int,
                                var price: Double,
                                var type: Int,
                                var updateBy: String,
                                var updateTime: String)
