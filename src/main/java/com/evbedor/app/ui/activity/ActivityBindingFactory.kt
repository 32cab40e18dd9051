/*
 * Lets the view-binding delegate bind HelpSellInfoActivityBinding to the activity's root view,
 * which findRootView locates.
 */
package com.evbedor.app.ui.activity

import androidx.activity.ComponentActivity

import by.kirich1409.viewbindingdelegate.internal.findRootView

import app.ui.binding.HelpSellInfoActivityBinding

object ActivityBindingFactory: (ComponentActivity) -> HelpSellInfoActivityBinding {
    override fun invoke(activity: ComponentActivity): HelpSellInfoActivityBinding {
        return HelpSellInfoActivityBinding.bind(findRootView(activity))
    }

}
