/*
 * Holds one order record; time, order id and price are plain strings, and only price can be
 * changed after creation.
 */
package app.mock


data class Order(val name: String, val time: String, val orderId: String,
                 val type: Int, var price: String) {
    override fun toString(): String {
        val sb = StringBuilder().append("Order(name=")
        sb.append(name)
        sb.append(", time=")
        sb.append(time)
        sb.append(", orderId=")
        sb.append(orderId)
        sb.append(", type=")
        sb.append(type)
        sb.append(", price=")
        return sb.append(price).append(')').toString()
    }
}
