/*
 * Holds a single shared key name, type, for code that passes or stores values under it.
 */
package app.common

object TypeKey {
    const val TYPE_KEY: String = "type"
}
