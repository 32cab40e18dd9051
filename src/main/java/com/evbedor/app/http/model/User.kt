/*
 * Value type pairing a phone string with a name; equality compares both fields.
 */
package com.evbedor.app.http.model

data class User(val phone : String,val name: String)
