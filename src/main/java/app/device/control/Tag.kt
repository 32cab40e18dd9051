/*
 * Empty marker interface that declares no members for implementers.
 */
package app.device.control

interface Tag {

}
