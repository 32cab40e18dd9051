/*
 * Contract for devices that can be opened, paused and closed.
 */
package app.device.control

interface Controllable {
     fun open(): Int
     fun close(): String
     fun pause(): Int
}
