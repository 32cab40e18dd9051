/*
 * Contract for objects that report an integer count.
 */
package app.device.control

interface Countable {
    fun count(): Int
}
