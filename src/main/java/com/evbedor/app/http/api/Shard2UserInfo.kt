/*
 * Mutable data class holding a friend's name, phone, greenhouse id and two integer flags.
 */
package com.evbedor.app.http.api

data class Shard2UserInfo(var checked: Int,
                          var friendName: String,
                          var friendPhone: String,
                          var greenhouseId: Int,
                          var masterUserFlag: Int)
