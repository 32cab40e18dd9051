/*
 * Turns objects into UTF-8 JSON bytes and back for the ObjectCodec contract. On every call it
 * looks up a kotlinx.serialization serializer for the given Class, and the lookup throws for a
 * class without one. Unknown keys are ignored, parsing is lenient, and properties left at their
 * defaults are still written.
 */
package app.common

import app.kvstore.ObjectCodec
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/** JSON 编解码器，用于 MMKV 存取对象。 */
class JsonMmkvCodec : ObjectCodec {
    private val json: Json =
            Json {
                isLenient = true
                ignoreUnknownKeys = true
                encodeDefaults = true
            }

    override fun <T> serialize(name: String, type: Class<T>, data: Any): ByteArray {
        val serializer = Json.serializersModule.serializer(type)
        val encoded = json.encodeToString(serializer, data)
        return encoded.toByteArray(Charsets.UTF_8)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> deserialize(name: String, type: Class<T>, bytes: ByteArray): T {
        val serializer = Json.serializersModule.serializer(type)
        return json.decodeFromString(serializer, bytes.decodeToString()) as T
    }
}
