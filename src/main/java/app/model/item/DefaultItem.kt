/*
 * Concrete Item with a fixed display name and an index of one.
 */
package app.model.item

class DefaultItem : Item() {
    override val name get() = "一棉两风"
    override val index get() = 1
}
