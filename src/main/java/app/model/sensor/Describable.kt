/*
 * Contract for things that expose a size, a title and a subtitle.
 */
package app.model.sensor

interface Describable {
    val size: Int
    val title: String
    val subtitle: String
}
