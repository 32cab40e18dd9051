/*
 * Mutable pairing of a tab's display name with its integer id.
 */
package com.pellatra.app

data class Tab(
    var name: String,
    var id: Int,
)
