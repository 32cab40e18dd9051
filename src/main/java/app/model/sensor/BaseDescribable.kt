/*
 * Derives size from the subclass capacity and fixes the shared title string.
 */
package app.model.sensor

abstract class BaseDescribable: Describable {
    abstract val capacity: Int
    override val size get() = capacity
    override val title get() = "隆运通"
}
