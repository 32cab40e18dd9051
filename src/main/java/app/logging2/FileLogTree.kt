package app.logging2

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes every log line, formatted as PrettyLogTree formats it, to app.log in [dir].
 */
class FileLogTree(dir: File, context: Context) : PrettyLogTree() {

    private val file = File(dir, "app.log")

    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, tag, message, t)
        synchronized(file) {
            file.appendText("${timeFormat.format(Date())} $priority $tag: $message\n")
        }
    }
}
