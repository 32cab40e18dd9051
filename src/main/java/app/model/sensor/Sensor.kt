/*
 * Describable with capacity six, so its size is six, plus spec text.
 */
package app.model.sensor

class Sensor : BaseDescribable() {
    override val subtitle get() = "室内温湿光"
    override val capacity get() = 6
    val spec get() = "4x 1150"
}
