/*
 * Describable extension that supplies the same default title BaseDescribable fixes.
 */
package app.model.sensor

interface Titled: Describable {
    override val title: String get() = "隆运通"
}
