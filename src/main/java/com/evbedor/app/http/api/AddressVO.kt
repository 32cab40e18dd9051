/*
 * Holds one address record as a Java-serializable value whose equality and hash cover all eight
 * properties, so two instances with the same field values are interchangeable as map keys or set
 * members.
 */
package com.evbedor.app.http.api

import java.io.Serializable

data class AddressVO(
    var addTime: Long,
    var address: String,
    var area: String,
    var id: Int,
    var memberId: Int,
    var phone: String,
    var realname: String,
    var status: String
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressVO) return false

        if (addTime != other.addTime) return false
        if (address != other.address) return false
        if (area != other.area) return false
        if (id != other.id) return false
        if (memberId != other.memberId) return false
        if (phone != other.phone) return false
        if (realname != other.realname) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Because every property is a var, changing one after the object is placed in a hash set or
     * map changes this value and leaves it unfindable there.
     */
    override fun hashCode(): Int {
        var result = addTime.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + area.hashCode()
        result = 31 * result + id
        result = 31 * result + memberId
        result = 31 * result + phone.hashCode()
        result = 31 * result + realname.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }
}
