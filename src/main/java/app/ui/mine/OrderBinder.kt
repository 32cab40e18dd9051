/*
 * Builds an OrderFragmentBinding from a fragment's current view; requireView throws if the
 * fragment has no view yet.
 */
package app.ui.mine

import androidx.fragment.app.Fragment
import app.ui.binding.OrderFragmentBinding

class OrderBinder : (Fragment) -> OrderFragmentBinding {
    override fun invoke(fragment: Fragment): OrderFragmentBinding = OrderFragmentBinding.bind(fragment.requireView())
}
