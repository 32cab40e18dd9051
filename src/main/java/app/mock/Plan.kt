/*
 * Pairs a plan name with a count, printed as Plan(name=..., count=...).
 */
package app.mock


data class Plan(val name: String, val count: Int) {
    override fun toString(): String {
        val sb = StringBuilder().append("Plan(name=")
        sb.append(name)
        sb.append(", count=")
        return sb.append(count).append(')').toString()
    }
}
