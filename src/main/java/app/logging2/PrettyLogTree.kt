/*
 * Extends Timber's debug tree so that tags show file, line and method, and JSON-object messages
 * are pretty-printed with three-space indentation.
 */
package app.logging2

import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

open class PrettyLogTree : Timber.DebugTree() {

    override fun createStackElementTag(element: StackTraceElement): String? {
        val trimMethodName = super.createStackElementTag(element)?.let { msg ->
            // drop the file's base name from the tag
            var className = element.fileName
            // Cuts the file name at its first dot, so Foo.kt becomes Foo.
            for (i in 0 until className.length) {
                if (className[i] == '.') {
                    className = className.substring(0, i)
                    break
                }
            }
            // Removes the first match of that base name from the default tag, so class Foo's tag
            // becomes empty.
            msg.replaceFirst(className, "")
        }
        return String.format("(%s:%d) %s.%s()", element.fileName, element.lineNumber, trimMethodName, element.methodName)
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        var trimmed = message.trim()
        // Only brace-wrapped messages are parsed; if parsing fails, the trimmed text is logged
        // unchanged.
        if (trimmed.startsWith("{") && trimmed.endsWith("}")) {
            try {
                val json = JSONObject(message)
                trimmed = json.toString(3)
            } catch (e: JSONException) {
                // do nothing, not a parsable JSON
            }
        }
        super.log(priority, tag, trimmed, t)
    }
}
