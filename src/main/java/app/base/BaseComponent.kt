/*
 * Open base class whose only member is an empty onInit method, which subclasses inherit.
 */
package app.base

open class BaseComponent {
    fun onInit() {}
}
