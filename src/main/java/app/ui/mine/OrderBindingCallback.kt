/*
 * A binding callback that does nothing with the binding it receives.
 */
package app.ui.mine

import app.ui.binding.OrderFragmentBinding

object OrderBindingCallback : (OrderFragmentBinding) -> Unit {
    override fun invoke(binding: OrderFragmentBinding) {
    }
}
