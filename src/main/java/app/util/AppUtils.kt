/*
 * Stateless helpers, all callable from Java as static methods, that mostly join values into
 * strings or pass a single call through to Android framework or library APIs such as logging,
 * spans, colour filters, intents, typed dimensions and request bodies. The string helpers either
 * use templates and + or append to a StringBuilder, and in every case a null String or object is
 * written as the text "null". Methods that take a caller's StringBuilder change it in place, and
 * many then return its whole content rather than just the added part, so a reused builder keeps
 * its earlier text. The object has no fields, so no state is shared between calls.
 */
package app.util

import androidx.fragment.app.Fragment

import com.kongzue.dialogx.util.TextInfo
import com.evbedor.app.manager.PickerLayoutManager

import core.layout.OffsetManager

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import app.parser.XmlParser
import app.http.body.JsonBody
import app.http.request.HttpRequest
import app.http.request.HttpCall

import kotlin.KotlinNothingValueException
import kotlin.UByte
import kotlin.UByteArray
import kotlin.UInt
import kotlin.UIntArray
import kotlin.ULong
import kotlin.ULongArray
import kotlin.UShort
import kotlin.UShortArray
import kotlin.jvm.internal.Intrinsics
import kotlin.ranges.IntRange
import kotlin.sequences.Sequence

import runtime.internal.Errors

object AppUtils {
    /**
     * Char and Int are joined as text, not added: 'A' and 7 give "A7".
     */
    @JvmStatic
    fun concatCharInt(c: Char, i: Int) = "$c$i"

    // Fails with the given parameter names when a value is null
    @JvmStatic
    fun iterateSequence(s: Sequence<*>?, sName: String?, fn: Function1<*, *>?, fnName: String?): Iterator<*> {
        // Both checks run before iteration starts, so a null fn fails even when s is valid, and
        // the error names whatever string sName or fnName holds.
        Intrinsics.checkNotNullParameter(s, sName)
        Intrinsics.checkNotNullParameter(fn, fnName)
        return s!!.iterator()
    }

    /**
     * The template joins the values in argument order, e.g. 1, 'a', "b", 'c', null gives
     * "1abcnull".
     */
    @JvmStatic
    fun concatMixedFive(i1: Int, c1: Char, s1: String?, c2: Char, s2: String?) = "$i1$c1$s1$c2$s2"

    // Calls a function that never returns normally
    @JvmStatic
    fun newNothingException(): KotlinNothingValueException {
        Errors.fail()
        // The exception is returned, not thrown, so a caller has to throw it itself.
        return KotlinNothingValueException()
    }

    /**
     * capacity only presizes the buffer and never truncates: capacity 4 with "id=" and 42 still
     * gives "id=42".
     */
    @JvmStatic
    fun buildStringWithInts(capacity: Int, prefix: String?, v1: Int) = StringBuilder(capacity).append(prefix).append(v1).toString()

    /**
     * IntRange includes both ends, so (1, 3) yields 1, 2, 3, and a first value greater than last
     * yields nothing.
     */
    @JvmStatic
    fun intRangeIterator(first: Int, last: Int) = IntRange(first, last).iterator()

    /**
     * The list gains value as a side effect; the return value a + b does not depend on it and
     * wraps on Int overflow, e.g. Int.MAX_VALUE + 1 gives Int.MIN_VALUE.
     */
    @JvmStatic
    fun addIntAndSum(value: Int, list: ArrayList<Int>, a: Int, b: Int): Int { list.add(value); return a + b }

    /**
     * Builds a mutable property reference from the four arguments as given and routes it through
     * kotlin.jvm.internal.Reflection, which returns the factory's form of that reference.
     */
    @JvmStatic
    fun mutableProperty1(receiverClass: Class<*>, name: String, getter: String, arity: Int) =
        kotlin.jvm.internal.Reflection.mutableProperty1(
            kotlin.jvm.internal.MutablePropertyReference1Impl(receiverClass, name, getter, arity))

    /**
     * The result is a followed by b; a null argument adds "null", so "x" and null give "xnull".
     */
    @JvmStatic
    fun concatThree(capacity: Int, a: String?, b: String?) =
        StringBuilder(capacity).append(a).append(b).toString()

    /**
     * Read-only counterpart of mutableProperty1, built the same way.
     */
    @JvmStatic
    fun property1(receiverClass: Class<*>, name: String, getter: String, arity: Int) =
        kotlin.jvm.internal.Reflection.property1(
            kotlin.jvm.internal.PropertyReference1Impl(receiverClass, name, getter, arity))

    @JvmStatic
    fun concatFour(capacity: Int, a: String?, b: String?, c: String?) =
        StringBuilder(capacity).append(a).append(b).append(c).toString()

    /**
     * restoreToCount pops the canvas save stack until its depth equals state, which should be a
     * count returned by an earlier save call; Canvas throws IllegalArgumentException for a count
     * below 1.
     */
    @JvmStatic
    fun restoreCanvasCount(orig: Int, canvas: android.graphics.Canvas, state: Int, offset: Int) =
        canvas.restoreToCount(state)

    /**
     * Appends a, b, c and d in that order; capacity only sizes the starting buffer.
     */
    @JvmStatic
    fun concatFive(capacity: Int, a: String?, b: String?, c: String?, d: String?) =
        StringBuilder(capacity).append(a).append(b).append(c).append(d).toString()

    /**
     * prefix.toString() turns null into "null", so null with 3 gives 7, while "ab" with 3 gives 5.
     */
    @JvmStatic
    fun lengthPlus(prefix: String?, suffix: Int) = prefix.toString().length + suffix

    /**
     * getString throws Resources.NotFoundException for an unknown id; on success the builder keeps
     * the added text and its whole content is returned.
     */
    @JvmStatic
    fun appendStringResource(ctx: android.content.Context, res: Int, builder: StringBuilder) = builder.append(ctx.getString(res)).toString()

    /**
     * what is a Typeface style such as Typeface.BOLD; setSpan throws IndexOutOfBoundsException if
     * end is before start or past the text length.
     */
    @JvmStatic
    fun setStyleSpan(what: Int, spannableString: android.text.SpannableString, start: Int, end: Int, flags: Int) =
        spannableString.setSpan(android.text.style.StyleSpan(what), start, end, flags)

    /**
     * The builder's earlier content comes first: with "log " already in it, package "a.b" and ":"
     * give "log a.b:".
     */
    @JvmStatic
    fun appendPackageName(ctx: android.content.Context, builder: StringBuilder, colon: String?) =
        builder.append(ctx.getPackageName()).append(colon).toString()

    /**
     * The error is built from index, message and code in that order and handed over by a direct
     * call, so onError runs on the calling thread before this returns.
     */
    @JvmStatic
    fun notifyUiError(index: Int, message: String?, code: String?, listener: com.tencent.tauth.IUiListener) =
        listener.onError(com.tencent.tauth.UiError(index, message, code))

    /**
     * Adds the RecyclerView's exceptionLabel text to the builder and returns the builder's full
     * content.
     */
    @JvmStatic
    fun appendExceptionLabel(rv: androidx.recyclerview.widget.RecyclerView, builder: StringBuilder) =
        builder.append(rv.exceptionLabel()).toString()

    /**
     * Each key takes the value from the argument before it: key1 gets index1, key2 gets val1, key3
     * gets val2 and key4 gets val3. The puts run in that order, so a repeated key keeps the later
     * value, e.g. key1 equal to key3 ends with val2.
     */
    @JvmStatic
    fun putFourEntries(index1: Int, map: HashMap<String?, Int>, key1: String?, val1: Int, key2: String?, val2: Int, key3: String?, val3: Int, key4: String?) {
        map[key1] = index1; map[key2] = val1; map[key3] = val2; map[key4] = val3
    }

    /**
     * A null message is added as "null".
     */
    @JvmStatic
    fun appendExceptionMessage(e: Exception, builder: StringBuilder) = builder.append(e.message).toString()

    /**
     * The result of getAttrResId for ctx and attrId is used as a colour resource id, and
     * Resources.getColor throws Resources.NotFoundException if that id does not exist.
     */
    @JvmStatic
    fun setThemeTextColor(ctx: android.content.Context, attrId: Int, res: android.content.res.Resources, tv: android.widget.TextView) =
        tv.setTextColor(res.getColor(com.tencent.qcloud.tuicore.TUIThemeManager.getAttrResId(ctx, attrId)))

    @JvmStatic
    fun appendClassName(ob: Any, builder: StringBuilder, colon: String?) = builder.append(ob.javaClass.name).append(colon).toString()

    /**
     * The colour effect comes from matrix, for example one from saturationMatrix(0f); the filter
     * goes on s, and img is composited through paint.
     */
    @JvmStatic
    fun applyGrayscaleLayer(matrix: android.graphics.ColorMatrix, s: android.graphics.Paint, img: android.widget.LinearLayout, layerType: Int, paint: android.graphics.Paint?) {
        // Setting the filter before setLayerType matters when paint is s, because the view takes
        // the layer paint at setLayerType and later changes to it only apply after setLayerPaint.
        s.colorFilter = android.graphics.ColorMatrixColorFilter(matrix)
        img.setLayerType(layerType, paint)
    }

    /**
     * Kotlin's + on a nullable String writes null as "null", so null and 5 give "null5".
     */
    @JvmStatic
    fun concatStringInt(prefix: String?, suffix: Int) = prefix + suffix

    /**
     * Moves the manager's stored offset back by orig, then calls update; an offset of 120 with
     * orig 20 stores 100.
     */
    @JvmStatic
    fun adjustListOffset(manager: OffsetManager, orig: Int, state1: Int, state2: Int) {
        val oi = manager.readOffset() - orig
        manager.writeOffset(oi)
        // update runs after writeOffset, so it sees the new offset.
        manager.update(state1, state2)
    }

    /**
     * For example, "page ", 2, " of" gives "page 2 of".
     */
    @JvmStatic
    fun concatStringIntString(prefix: String?, mid: Int, suffix: String?) = prefix + mid + suffix

    /**
     * The message stays in the builder after the call, so reusing the builder repeats old text;
     * colon is used as the log tag, and a null message is written as "null".
     */
    @JvmStatic
    fun logExceptionError(e: Exception, tag: StringBuilder, colon: String) {
        tag.append(e.message)
        android.util.Log.e(colon, tag.toString())
    }

    /**
     * Long.hashCode xors the two 32-bit halves, so 5L hashes to 5; with add 1 and mult 31 the
     * result is 186, and larger products wrap around Int.
     */
    @JvmStatic
    fun hashLongMix(l: Long, add: Int, mult: Int) = (l.hashCode() + add) * mult

    /**
     * Handles the builder the same way as logExceptionError: the message stays appended in tag,
     * and colon is the first argument of the logging call.
     */
    @JvmStatic
    fun logExceptionHuawei(e: Exception, tag: StringBuilder, colon: String) {
        tag.append(e.message)
        com.huawei.secure.android.common.encrypt.utils.b.b(colon, tag.toString())
    }

    /**
     * For example, "a", 1, "b", 2 gives "a1b2".
     */
    @JvmStatic
    fun concatStringIntStringInt(prefix: String?, mid: Int, suffix: String?, last: Int) = prefix + mid + suffix + last

    /**
     * Builder handling matches logExceptionError; only the output call differs.
     */
    @JvmStatic
    fun logExceptionVivo(e: Exception, tag: StringBuilder, colon: String) {
        tag.append(e.message)
        com.vivo.push.util.p.a(colon, tag.toString())
    }

    /**
     * The Long is written in decimal, so "t=" and 1000L give "t=1000".
     */
    @JvmStatic
    fun concatStringLong(prefix: String?, suffix: Long) = prefix + suffix

    /**
     * Builder handling matches logExceptionError; only the output call differs.
     */
    @JvmStatic
    fun logExceptionMeizu(e: Exception, tag: StringBuilder, colon: String) {
        tag.append(e.message)
        com.meizu.cloud.pushinternal.a.c(colon, tag.toString())
    }

    /**
     * A null fragment adds "null"; otherwise the fragment's toString text is inserted.
     */
    @JvmStatic
    fun concatFragment(prefix: String?, f: Fragment?, suffix: String?) = prefix + f + suffix

    /**
     * String.hashCode depends only on content: "a" hashes to 97, so add 1 and mult 31 give 3038.
     */
    @JvmStatic
    fun hashStringMix(prefix: String, add: Int, mult: Int) = (prefix.hashCode() + add) * mult

    /**
     * A null prefix or a null v each becomes "null".
     */
    @JvmStatic
    fun concatObjectString(prefix: String?, v: Any?) = "$prefix$v"

    /**
     * The message is prefix followed by mid, so "retry " and 3 give "retry 3"; tag is passed
     * first.
     */
    @JvmStatic
    fun logWarnExoplayer(prefix: String?, mid: Int, tag: String) {
        com.google.android.exoplayer2.util.Log.w(tag, "$prefix$mid")
    }

    @JvmStatic
    fun concatTwoStrings(prefix: String?, suffix: String?) = prefix + suffix

    /**
     * Builds the message the same way as logWarnExoplayer but logs it at info level.
     */
    @JvmStatic
    fun logInfoHms(prefix: String?, mid: Int, tag: String) {
        com.huawei.hms.support.log.HMSLog.i(tag, "$prefix$mid")
    }

    @JvmStatic
    fun concatThreeStrings(prefix: String?, mid: String?, suffix: String?) = prefix + mid + suffix

    /**
     * All four parts are joined into one message with no separator, and a null part shows as
     * "null" in the toast.
     */
    @JvmStatic
    fun toastConcat(a: String?, b: Int, c: String?, d: String?) {
        com.tencent.qcloud.tuicore.util.ToastUtil.toastShortMessage("$a$b$c$d")
    }

    @JvmStatic
    fun concatFourStrings(prefix: String?, mid: String?, suffix: String?, last: String?) = prefix + mid + suffix + last

    /**
     * Builds the message the same way as toastConcat; tag is passed first.
     */
    @JvmStatic
    fun logErrorTuiChat(a: String?, b: Int, c: String?, d: String?, tag: String) {
        com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog.e(tag, "$a$b$c$d")
    }

    /**
     * makeUrl is given url and its result is appended; the builder's whole content is returned.
     */
    @JvmStatic
    fun appendUmengUrl(url: String, builder: StringBuilder) =
        builder.append(com.umeng.commonsdk.debug.UMLogUtils.makeUrl(url)).toString()

    /**
     * out receives the builder's entire content after the encoded text is added, not just the
     * encoded text, so earlier builder content goes into out too; flags are Base64 options such as
     * Base64.NO_WRAP.
     */
    @JvmStatic
    fun appendBase64Encoded(str: String, flags: Int, builder: StringBuilder, out: StringBuffer) {
        out.append(builder.append(android.util.Base64.encodeToString(com.tencent.open.utils.k.j(str), flags)).toString())
    }

    /**
     * ArrayList.toString puts the elements in brackets: "ids=" and [1, 2] give "ids=[1, 2]", and a
     * null list gives "ids=null".
     */
    @JvmStatic
    fun concatStringList(prefix: String?, list: ArrayList<*>?) = prefix + list

    /**
     * Throwable.toString gives the class name and message, so the log line is msg followed
     * directly by it with no separator.
     */
    @JvmStatic
    fun logExceptionAndroid(msg: String?, e: Exception?, tag: String) {
        android.util.Log.e(tag, "$msg$e")
    }

    /**
     * For example, a builder holding "w=" with 12 and ';' returns "w=12;".
     */
    @JvmStatic
    fun appendIntChar(builder: StringBuilder, v: Int, c: Char) = builder.append(v).append(c).toString()

    /**
     * prefix and suffix are joined with no separator, and null parts become "null".
     */
    @JvmStatic
    fun logWarnTwo(prefix: String?, suffix: String?, tag: String) {
        com.google.android.exoplayer2.util.Log.w(tag, prefix + suffix)
    }

    /**
     * Counts the characters of the current text, which is 0 for an empty field.
     */
    @JvmStatic
    fun editTextLength(et: android.widget.EditText) = et.getText().toString().length

    // Fails with the given parameter names when a value is null
    @JvmStatic
    fun checkNotNullPairs3(a: String?, aName: String?, b: String?, bName: String?, c: String?, cName: String?) {
        // The checks run in argument order, so when several values are null only the first one's
        // name is reported.
        Intrinsics.checkNotNullParameter(a, aName)
        Intrinsics.checkNotNullParameter(b, bName)
        Intrinsics.checkNotNullParameter(c, cName)
    }

    /**
     * x is in radians: sin(PI / 2) * 2 + 1 gives 3.
     */
    @JvmStatic
    fun sinScaleOffset(x: Double, scale: Double, offset: Double) = kotlin.math.sin(x) * scale + offset

    @JvmStatic
    fun appendIntString(builder: StringBuilder, v: Int, suffix: String?) = builder.append(v).append(suffix).toString()

    // Fails with the given parameter names when a value is null
    @JvmStatic
    fun checkNotNullQuads(a: String?, aName: String?, b: String?, bName: String?, c: String?, cName: String?, d: String?, dName: String?) {
        // As in checkNotNullPairs3, the first null in a, b, c, d order is the one reported.
        Intrinsics.checkNotNullParameter(a, aName)
        Intrinsics.checkNotNullParameter(b, bName)
        Intrinsics.checkNotNullParameter(c, cName)
        Intrinsics.checkNotNullParameter(d, dName)
    }

    /**
     * Scales start's distance from base and adds startValue: (5 - 2) * 0.5 + 10 gives 11.5.
     */
    @JvmStatic
    fun lerpScaled(start: Float, base: Float, scale: Float, startValue: Float) = (start - base) * scale + startValue

    @JvmStatic
    fun appendLongString(builder: StringBuilder, v: Long, suffix: String?) = builder.append(v).append(suffix).toString()

    /**
     * Same as logExceptionAndroid but accepts any Throwable; a null e shows as "null".
     */
    @JvmStatic
    fun logThrowableError(msg: String?, e: Throwable?, tag: String) {
        android.util.Log.e(tag, "$msg$e")
    }

    /**
     * List.hashCode depends on the elements, so equal lists give equal results whatever the list
     * class; overflow wraps.
     */
    @JvmStatic
    fun hashListMix(list: List<*>, add: Int, mult: Int) = (list.hashCode() + add) * mult

    @JvmStatic
    fun appendObjectChar(builder: StringBuilder, obj: Any?, c: Char) = builder.append(obj).append(c).toString()

    /**
     * Returns nothing; the caller reads the result back from builder.
     */
    @JvmStatic
    fun appendStringCharString(builder: StringBuilder, prefix: String?, c: Char, suffix: String?) {
        builder.append(prefix).append(c).append(suffix)
    }

    @JvmStatic
    fun appendStringChar(builder: StringBuilder, prefix: String?, c: Char) = builder.append(prefix).append(c).toString()

    /**
     * suffix stays in builder after the call, and the TextView gets the builder's full content.
     */
    @JvmStatic
    fun setTextFromBuilder(builder: StringBuilder, suffix: String?, tv: android.widget.TextView) {
        builder.append(suffix)
        tv.setText(builder.toString())
    }

    @JvmStatic
    fun appendStringTwoChars(builder: StringBuilder, prefix: String?, c1: Char, c2: Char) = builder.append(prefix).append(c1).append(c2).toString()

    /**
     * As with appendStringCharString, the result can only be read from builder.
     */
    @JvmStatic
    fun appendThreeStrings(builder: StringBuilder, a: String?, b: String?, c: String?) {
        builder.append(a).append(b).append(c)
    }

    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, prefix: String?, suffix: String?) = builder.append(prefix).append(suffix).toString()

    @JvmStatic
    fun appendFourStrings(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        builder.append(a).append(b).append(c).append(d)
    }

    @JvmStatic
    fun buildThreeStrings(builder: StringBuilder, a: String?, b: String?, c: String?) = builder.append(a).append(b).append(c).toString()

    /**
     * Uses e.toString(), so the class name comes before the message, unlike the message-only
     * variants; tag keeps the added text.
     */
    @JvmStatic
    fun logThrowableTlogger(e: Throwable, tag: StringBuilder, colon: String) {
        tag.append(e.toString())
        com.tencent.android.tpush.logging.TLogger.e(colon, tag.toString())
    }

    @JvmStatic
    fun buildFourStrings(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) = builder.append(a).append(b).append(c).append(d).toString()

    /**
     * A relative path is resolved against the process working directory; a missing path gives
     * false.
     */
    @JvmStatic
    fun fileExists(path: String) = java.io.File(path).exists()

    @JvmStatic
    fun appendListChar(builder: StringBuilder, pairs: List<*>?, c: Char) = builder.append(pairs).append(c).toString()

    /**
     * delta.toUInt keeps the bit pattern, so a negative delta works as subtraction modulo 2^32: 5u
     * with -1 gives 4u, and 0u with -1 gives 4294967295u.
     */
    @JvmStatic
    fun addUInt(value: UInt, delta: Int): UInt = value + delta.toUInt()

    /**
     * For example, true and ';' add "true;".
     */
    @JvmStatic
    fun appendBooleanChar(builder: StringBuilder, v: Boolean, c: Char) = builder.append(v).append(c).toString()

    /**
     * The result is the ordinal of whichever constant fromString returns for the local name, so
     * reordering the XmlParser.Attribute constants changes it; SAX getLocalName returns null for
     * an index out of range.
     */
    @JvmStatic
    fun attributeOrdinal(it: org.xml.sax.Attributes, index: Int): Int = XmlParser.Attribute.fromString(it.getLocalName(index)).ordinal

    // Fails with the given parameter names when a value is null
    @JvmStatic
    fun sequenceLength(txt: CharSequence?, txtName: String?, numOut: Function1<*, *>?, numOutName: String?): Int {
        Intrinsics.checkNotNullParameter(txt, txtName)
        Intrinsics.checkNotNullParameter(numOut, numOutName)
        // Only txt's length is returned; because both checks run first, a null numOut fails even
        // when text is present.
        return txt!!.length
    }

    /**
     * The Intent has only its action set, and a null action leaves the action unset.
     */
    @JvmStatic
    fun createActionIntent(action: String?) = android.content.Intent().apply { setAction(action) }

    /**
     * Returns the builder rather than a String so callers can keep appending; the other newBuilder
     * methods behave the same way.
     */
    @JvmStatic
    fun newBuilderChar(c: Char) = StringBuilder().append(c)

    /**
     * setSaturation(0f) gives grayscale, 1f leaves colours unchanged, and values above 1 make
     * colours stronger.
     */
    @JvmStatic
    fun saturationMatrix(neu: Float): android.graphics.ColorMatrix {
        return android.graphics.ColorMatrix().apply {
            setSaturation(neu)
        }
    }

    @JvmStatic
    fun newBuilderFour(capacity: Int, a: String?, b: String?, c: String?, d: String?) = StringBuilder(capacity).append(a).append(b).append(c).append(d)

    /**
     * The tag is attached to the field descriptor as a protobuf property, and the final build
     * returns the descriptor.
     */
    @JvmStatic
    fun withProtobufTag(index: Int, builder: com.google.firebase.encoders.FieldDescriptor.Builder) = builder.withProperty(com.google.firebase.encoders.proto.AtProtobuf.builder().tag(index).build()).build()

    @JvmStatic
    fun newBuilderString(s: String?) = StringBuilder().append(s)

    /**
     * Returns whatever body returns for the map wrapped as a JSON body.
     */
    @JvmStatic
    fun encodeWithMap(map: HashMap<String, Any?>, httpClient: HttpCall): HttpRequest = httpClient.body(JsonBody(map))

    /**
     * For example, "a", 1, "b" give a builder holding "a1b".
     */
    @JvmStatic
    fun newBuilderStringIntString(prefix: String?, index1: Int, map: String?) = StringBuilder().append(prefix).append(index1).append(map)

    @JvmStatic
    fun createBoldTextInfo(bold: Boolean) = TextInfo().setBold(bold)

    /**
     * For example, "x", 1, "y", 2, "z" give a builder holding "x1y2z".
     */
    @JvmStatic
    fun newBuilderFive(prefix: String?, mid: Int, suffix: String?, last: Int, end: String?) = StringBuilder().append(prefix).append(mid).append(suffix).append(last).append(end)

    /**
     * Sets the maximum item count and the scale on builder, then builds the manager.
     */
    @JvmStatic
    fun configurePicker(builder: PickerLayoutManager.Builder, maxItem: Int, scale: Float): PickerLayoutManager = builder.setMaxItem(maxItem).setScale(scale).build()

    @JvmStatic
    fun newBuilderLong(prefix: String?, index1: Long, map: String?) = StringBuilder().append(prefix).append(index1).append(map)

    /**
     * Stores index1 under key and returns value unchanged, not the map's previous entry: (3, map,
     * 7, 9) puts 7 → 3 and returns 9. HashMap accepts a null key.
     */
    @JvmStatic
    fun putIntegerKey(index1: Int, map: HashMap<Int?, Int>, key: Int?, value: Int): Int? {
        map.put(key, index1)
        return value
    }

    /**
     * The builder starts with prefix's content, and a null map adds "null".
     */
    @JvmStatic
    fun newBuilderWithPrefix(prefix: String, map: String?) = StringBuilder(prefix).append(map)

    /**
     * unit selects the source unit: with TypedValue.COMPLEX_UNIT_DIP, a value of 10 on a display
     * density of 2 gives 20 pixels, while COMPLEX_UNIT_PX returns the value unchanged.
     */
    @JvmStatic
    fun dpToPixels(ctx: android.content.Context, unit: Int, value: Float): Float = android.util.TypedValue.applyDimension(unit, value, ctx.getResources().getDisplayMetrics())

    @JvmStatic
    fun newBuilderTwo(prefix: String?, map: String?) = StringBuilder().append(prefix).append(map)

    /**
     * Same as putIntegerKey for any MutableMap; whether a null key is accepted depends on the map.
     */
    @JvmStatic
    fun putIntegerKeyMap(index1: Int, map: MutableMap<Int?, Int>, key: Int?, value: Int): Int? {
        map.put(key, index1)
        return value
    }

    @JvmStatic
    fun newBuilderThree(prefix: String?, mid: String?, suffix: String?) = StringBuilder().append(prefix).append(mid).append(suffix)

    /**
     * txt[index] throws IndexOutOfBoundsException outside 0 until length; transform's result is
     * returned as is.
     */
    @JvmStatic
    fun mapCharAt(txt: CharSequence, index: Int, transform: (Char) -> Any?) = transform(txt[index])

    @JvmStatic
    fun newBuilderFiveStrings(prefix:String?, mid:String?, suffix: String?,last: String?,end: String?,)
                    = StringBuilder().append(prefix).append(mid).append(suffix).append(last).append(end)

    /**
     * end counts back from the size: -1 gives the last element and -size the first, while 0 or any
     * positive end throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun listElementFromEnd(list: List<*>, end: Int) = list[list.size + end]

    /**
     * Uses ob's own hashCode, so the result is only as stable as that hash.
     */
    @JvmStatic
    fun hashObjectMix(ob: Any, add: Int, mult: Int) = (ob.hashCode() + add) * mult

    /**
     * An index out of range throws; transform receives the unsigned value, so a stored byte of -1
     * arrives as 255u.
     */
    @JvmStatic
    fun mapUByte(arr: UByteArray, index: Int, transform: (UByte) -> Any?) = transform(arr[index])

    /**
     * Returns a mutable one-element list that may hold null.
     */
    @JvmStatic
    fun singletonList(s: String?): ArrayList<String?> = ArrayList<String?>().apply { add(s) }

    /**
     * Same pattern as mapUByte, for UInt elements.
     */
    @JvmStatic
    fun mapUInt(arr: UIntArray, index: Int, transform: (UInt) -> Any?) = transform(arr[index])

    /**
     * Any list already stored under key is replaced; in a LinkedHashMap the key keeps its original
     * insertion position. The returned list is the stored one, so adding to it updates the map's
     * entry.
     */
    @JvmStatic
    fun putNewList(map: LinkedHashMap<Any?, ArrayList<Any?>>, key: Any?): ArrayList<Any?> {
        val i = ArrayList<Any?>()
        map.put(key, i)
        return i
    }

    /**
     * Same pattern as mapUByte, for ULong elements.
     */
    @JvmStatic
    fun mapULong(arr: ULongArray, index: Int, transform: (ULong) -> Any?) = transform(arr[index])

    /**
     * Same as putNewList; the order after a replacement follows the concrete map type.
     */
    @JvmStatic
    fun putNewListMap(map: MutableMap<Any?, ArrayList<Any?>>, key: Any?): ArrayList<Any?> {
        val i = ArrayList<Any?>()
        map.put(key, i)
        return i
    }

    /**
     * Same pattern as mapUByte, for UShort elements.
     */
    @JvmStatic
    fun mapUShort(arr: UShortArray, index: Int, transform: (UShort) -> Any?) = transform(arr[index])

    // Fails with the given parameter names when a value is null
    @JvmStatic
    fun iterateIterable(fu: Iterable<*>?, fuName: String?, fn: Function1<*, *>?, fnName: String?): Iterator<*> {
        Intrinsics.checkNotNullParameter(fu, fuName)
        Intrinsics.checkNotNullParameter(fn, fnName)
        // The iterator comes from fu only after both checks pass.
        return fu!!.iterator()
    }

}
