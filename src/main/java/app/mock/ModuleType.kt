/*
 * Maps each module kind to a string code from "1" to "8".
 */
package app.mock

enum class ModuleType(val type: String) {
    SENSOR("1"),
    JSZD("2"),
    BUYSELL("3"),
    ZMCG("4"),
    JFDH("5"),
    FYXM("6"),
    ZMCGZZ("7"),
    INFO_INPUT("8")
}
