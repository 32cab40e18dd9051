/*
 * Immutable value holding a user name, a time and record text, all as strings.
 */
package com.pellatra.app

data class Record(val userName: String, val time: String, val record: String)
