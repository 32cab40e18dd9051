/*
 * Supplies a new OrderAdapter each time it is invoked, for use as a lazy initializer.
 */
package app.ui.mine

import app.ui.adapter.OrderAdapter

object OrderAdapterFactory : () -> OrderAdapter {

    override fun invoke(): OrderAdapter = OrderAdapter()
}
