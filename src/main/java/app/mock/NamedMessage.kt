package app.mock

import app.util.AppUtils

data class NamedMessage(val name: String, val msg: String) {
    /**
     * The text is labelled Message1, followed by name and msg in parentheses.
     */
    override fun toString(): String {
        val sb = AppUtils.newBuilderString("Message1(name=")
        sb.append(name)
        sb.append(", msg=")
        return AppUtils.appendStringChar(sb, msg, ')')
    }
}
