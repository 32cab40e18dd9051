/*
 * Supplies a view binding for an activity by binding EditOrderInfoBinding to the activity's root
 * view, found through the view-binding delegate library.
 */
package com.evbedor.app.ui.activity

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.internal.findRootView
import app.ui.binding.EditOrderInfoBinding

internal class BindingProviderFactory : (ComponentActivity) -> ViewBinding {
    override fun invoke(activity: ComponentActivity): ViewBinding {
        return EditOrderInfoBinding.bind(findRootView(activity))
    }
}
