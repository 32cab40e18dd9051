/*
 * Immutable type, condition and value strings, plus a mutable suffix that defaults to empty.
 */
package com.pellatra.app

data class Trigger(val type: String, val condition: String, val value: String, var suffix: String = "")
