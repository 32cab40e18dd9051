/*
 * Pairs a name with a message text; its printed form starts with "Message1(".
 */
package app.mock


data class NamedMessage(val name: String, val msg: String) {
    override fun toString(): String {
        val sb = StringBuilder().append("Message1(name=")
        sb.append(name)
        sb.append(", msg=")
        return sb.append(msg).append(')').toString()
    }
}
