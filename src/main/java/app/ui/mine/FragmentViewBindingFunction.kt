/*
 * Binds the fragment's existing root view as DaPengFragmentBinding. requireView throws if the
 * fragment has no view yet.
 */
package app.ui.mine

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.binding.DaPengFragmentBinding

class FragmentViewBindingFunction : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding = DaPengFragmentBinding.bind(fragment.requireView())
}
