/*
 * Holds one purchasable package with two price strings and a mutable selection flag, printed in
 * the data class's usual field=value form.
 */
package app.mock


data class Meal(val name: String, val id: Int,
                     val originalPrice: String, val preferentialPrice: String,
                     var isSelected: Boolean = false) {
    override fun toString(): String {
        val sb = StringBuilder().append("Meal(name=")
        sb.append(name)
        sb.append(", id=")
        sb.append(id)
        sb.append(", originalPrice=")
        sb.append(originalPrice)
        sb.append(", preferentialPrice=")
        sb.append(preferentialPrice)
        // The two pieces join into "isSelected=", so the output names the property as declared.
        sb.append(", is")
        sb.append("Selected")
        sb.append('=')
        return sb.append(isSelected).append(')').toString()
    }
}
