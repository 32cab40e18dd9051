/*
 * Provides stateless helpers for image decoding and compression, date parsing and formatting,
 * number and phone checks, URL rewriting and View visibility. compressImage depends on
 * decodeSampledBitmap, which asks calculateInSampleSize how far to downscale. normalizeUrl and
 * isApiUrl read their addresses from AppConfig. The date helpers build a new SimpleDateFormat or
 * Calendar on each call, using the default locale and time zone. The JvmName-tagged wrappers at
 * the end give the extension and parameter forms of the same helpers distinct JVM names.
 */
package app.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import com.evbedor.app.base.AppApplication
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import timber.log.Timber

fun String.isApiUrl(): Boolean {
    return contains(AppConfig.apiBaseUrl)
}

fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    var inSampleSize = 1
    var height = options.outHeight
    val width = options.outWidth
    Timber.d("" + options.outWidth)
    Timber.d("" + options.outHeight)
    // Uses the smaller of the two rounded ratios, so neither side shrinks far below the request.
    // For example, 2000x3000 against 800x800 gives round(2.5)=3 and round(3.75)=4, so it returns
    // 3. An image already within both limits keeps 1.
    if (height > reqHeight || width > reqWidth) {
        val heightRatio = (height.toFloat() / reqHeight.toFloat()).roundToInt()
        val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()
        inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
    }
    Timber.d("" + options.outWidth)
    Timber.d("" + options.outHeight)
    Timber.d("" + inSampleSize)
    return inSampleSize
}

fun isValidPhone(phone: String): Boolean {
    return try {
        val number = phone.toLong()
        // Accepts only values from 10000000000 through 20000000000. Text that is not a number,
        // including empty input, makes toLong throw and yields false.
        number in 10000000000L until 20000000001L
    } catch (e: Exception) {
        false
    }
}

fun isAfterDate(time1: String, time2: String, format: String): Boolean {
    val sdf = SimpleDateFormat(format)
    val date1 = sdf.parse(time1)
    val date2 = sdf.parse(time2)
    // Parse errors are not caught and reach the caller. Equal times return false because after is
    // strict.
    return date1.after(date2)
}

fun compressImage(oldFile: File): File {
    Timber.d("oldFile size =  " + oldFile.length())
    Timber.d("oldFile name =  " + oldFile.name)
    val COMPRESS_DIR_NAME = "/COMPRESS_DIR_NAME/"
    val targetPath = AppApplication.instance.getCacheDir().absolutePath + COMPRESS_DIR_NAME + System.currentTimeMillis() + ".jpg"
    Timber.d("targetPath=$targetPath")
    val photoBitmap = decodeSampledBitmap(oldFile)
    val outputFile = File(targetPath)
    try {
        if (!outputFile.parentFile!!.exists()) {
            outputFile.parentFile!!.mkdirs()
            outputFile.createNewFile()
        }
        val fos = FileOutputStream(outputFile)
        Timber.d("" + photoBitmap.compress(Bitmap.CompressFormat.WEBP, 80, fos))
        fos.close()
    } catch (e: Exception) {
        e.printStackTrace()
        Timber.d("" + e.message)
        // A failure while creating or writing the output returns the original file instead of
        // throwing.
        return oldFile
    }
    Timber.d("outputFile size =  " + outputFile.length())
    Timber.d("outputFile name =  " + outputFile.name)
    return outputFile
}

fun buildLiveUrl(rtmpUrl: String): String {
    if (rtmpUrl.startsWith("http") && rtmpUrl.endsWith("live.mp4")) {
        return rtmpUrl
    }
    var liveUrl = rtmpUrl
    val pattern = "".toRegex()
    val matcher = pattern.find(rtmpUrl)
    if (matcher != null && matcher.groupValues.size >= 4) {
        val ip = matcher.groupValues[1]
        val path = matcher.groupValues[3]
        liveUrl = "http://" + ip + ":" + "8888" + "" + path + ".live.mp4"
    }
    return liveUrl
}

fun Context.dpToPx(dp: Float): Int {
    val scale = resources.displayMetrics.density
    return (dp * scale).toInt()
}

fun digestHex(text: String): String? {
    return try {
        val md = MessageDigest.getInstance("")
        val bytes = md.digest(text.toByteArray(StandardCharsets.UTF_8))
        val sb = StringBuilder()
        for (b in bytes) {
            // Masking to 0..255 drops the sign of negative bytes, and single digits get a leading
            // 0, so each byte adds exactly two hex characters; 10 becomes 0a.
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length == 1) {
                sb.append("0")
                sb.append(hex)
            } else {
                sb.append(hex)
            }
        }
        sb.toString()
    } catch (e: NoSuchAlgorithmException) {
        Timber.d("", e.message)
        ""
    }
}

private fun normalizeDate(input: String): String {
    val parts = input.split("-")
    // Pads month and day to two digits, so yyyy-3-5 becomes yyyy-03-05. Input with fewer than
    // three dash-separated parts throws.
    return parts[0] + "-" + parts[1].padStart(2, '0') + "-" + parts[2].padStart(2, '0')
}

fun formatFloat(value: Float): String {
    // Keeps at most two decimals and drops trailing zeros, so 2.50f gives 2.5 and 2.0f gives 2.
    return DecimalFormat("#.##").format(value)
}

fun formatTime(timeInMillis: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    return try {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        sdf.format(Date(timeInMillis))
    } catch (e: Exception) {
        ""
    }
}

fun daysUntil(targetDateString: String): Int {
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return try {
        val targetDate = sdf.parse(targetDateString)
        val currentDate = Date()
        // The parsed target is midnight, and integer division truncates toward zero. Any moment
        // later today or in the next 24 hours therefore gives 0. Parse failures return -1, the
        // same value a date a day and a half old gives.
        val diff = targetDate.time - currentDate.time
        (diff / (1000 * 60 * 60 * 24)).toInt()
    } catch (e: Exception) {
        e.printStackTrace()
        -1
    }
}

fun decodeSampledBitmap(filePath: File): Bitmap {
    return BitmapFactory.Options().run {
        // The first decode only fills outWidth and outHeight. inJustDecodeBounds must be false
        // again before the second decode, or no pixels come back. RGB_565 uses two bytes per pixel
        // and keeps no alpha.
        inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath.absolutePath, this)
        inSampleSize = calculateInSampleSize(this, 800, 800)
        inPreferredConfig = Bitmap.Config.RGB_565
        inJustDecodeBounds = false
        BitmapFactory.decodeFile(filePath.absolutePath, this)
    }
}

const val EMPTY = ""

fun isSameDay(timeInMillis: Long): Boolean {
    val calendar1 = Calendar.getInstance().apply { this.setTimeInMillis(timeInMillis) }
    val calendar2 = Calendar.getInstance()
    return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
            calendar1[Calendar.DAY_OF_YEAR] ==
                    calendar2[Calendar.DAY_OF_YEAR]
}

fun parseDateMillis(time: String): Long {
    val parts = normalizeDate(time).split("-")
    val calendar = Calendar.getInstance()
    calendar[Calendar.YEAR] = parts[0].toInt()
    // Calendar months start at 0. The current hour, minute and second are kept, so only the date
    // part changes.
    calendar[Calendar.MONTH] = parts[1].toInt() - 1
    calendar[Calendar.DAY_OF_MONTH] = parts[2].toInt()
    return calendar.timeInMillis
}

const val DATE_PATTERN = "yyyy-MM-dd"

fun isNullOrBlankText(text: String?): Boolean {
    // The literal four-letter text null counts as blank, alongside null, empty and whitespace-only
    // strings.
    return text == null ||
            text.isEmpty() ||
            text == "null" ||
            text.isBlank()
}

fun normalizeUrl(oldUrl: String): String {
    if (oldUrl.isEmpty()) {
        return ""
    }
    // The checks run in order: local storage paths pass unchanged, then http links on the app's
    // own host become https. Other relative paths get AppConfig.siteUrl prepended, which has no
    // trailing slash by default, so they need a leading slash.
    if (oldUrl.contains("/storage/")) {
        return oldUrl
    }
    if (oldUrl.startsWith("http://") && oldUrl.contains("app.greenhouse.example")) {
        return oldUrl.replace("http", "https")
    }
    if (!oldUrl.startsWith("http") && !oldUrl.contains("app.greenhouse.example")) {
        return AppConfig.siteUrl + oldUrl
    }
    return oldUrl
}

// 跳过前 4 个字符后解析为整数
fun String.parseSuffixInt(): Int {
    // Throws for strings shorter than four characters or a non-numeric remainder; ABC-42 returns
    // 42.
    return substring(4).toInt()
}

fun roundUp2(d: Double): Double {
    // CEILING rounds toward positive infinity, so 1.231 becomes 1.24 and -1.239 becomes -1.23.
    return BigDecimal.valueOf(d).setScale(2, RoundingMode.CEILING).toDouble()
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/** The forms most callers write the helpers above in */
@JvmName("formatFloatOf")
fun Float.formatFloat(): String = formatFloat(this)

@JvmName("formatTimeOf")
fun Long.formatTime(pattern: String = "yyyy-MM-dd HH:mm:ss"): String = formatTime(this, pattern)

@JvmName("normalizeUrlOf")
fun String.normalizeUrl(): String = normalizeUrl(this)

/**
 * Without the JvmName, this would share the static JVM signature dpToPx(Context, float) with the
 * Context.dpToPx extension.
 */
@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)

@JvmName("isNullOrBlankTextOf")
fun String?.isNullOrBlankText(): Boolean = isNullOrBlankText(this)

// 以参数传入 View 的写法
@JvmName("hideView")
fun hide(view: View) = view.hide()

@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("makeInvisibleView")
fun makeInvisible(view: View) = view.makeInvisible()
