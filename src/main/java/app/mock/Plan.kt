package app.mock

import app.util.AppUtils

data class Plan(val name: String, val count: Int) {
    /**
     * Produces text of the shape Plan(name=..., count=...).
     */
    override fun toString(): String {
        val sb = AppUtils.newBuilderString("Plan(name=")
        sb.append(name)
        sb.append(", count=")
        return AppUtils.appendIntChar(sb, count, ')')
    }
}
