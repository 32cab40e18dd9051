/*
 * Base type for items that expose a name and an integer index.
 */
package app.model.item

abstract class Item {
    abstract val name: String
    abstract val index: Int
}
