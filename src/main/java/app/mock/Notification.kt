/*
 * Holds one notification with a preformatted time string, a numeric type that MockData sets to 1
 * or 2, and a mutable read flag.
 */
package app.mock


data class Notification(val name: String, val time: String, val desc: String,
                        val type: Int, var isRead: Boolean = false) {
    override fun toString(): String {
        val sb = StringBuilder().append("Message(name=")
        sb.append(name)
        sb.append(", time=")
        sb.append(time)
        sb.append(", desc=")
        sb.append(desc)
        sb.append(", type=")
        sb.append(type)
        // The pieces join into "isRead=".
        sb.append(", is")
        sb.append("Read")
        sb.append('=')
        return sb.append(isRead).append(')').toString()
    }
}
