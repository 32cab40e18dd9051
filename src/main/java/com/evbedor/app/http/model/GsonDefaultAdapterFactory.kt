/*
 * Supplies Gson adapters that replace JSON nulls with empty values. Strings read null as "" and
 * write null as "". Types declared exactly as List or Collection read null as an empty ArrayList.
 * For every other type, create returns null, so Gson falls through to its next factory. Collection
 * elements go to whatever adapter Gson resolves for the element type.
 */
package com.evbedor.app.http.model

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.internal.`$Gson$Types`
import java.io.IOException
import java.util.ArrayList

class GsonDefaultAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // This is an identity check on the full type, so only plain String matches. The raw-type
        // check below matches declared List or Collection, not implementations such as ArrayList.
        return if (type.type === String::class.java) {
            createStringAdapter()
        } else if (type.rawType === List::class.java || type.rawType === Collection::class.java) {
            createCollectionAdapter(type, gson)
        } else {
            null
        }
    }
    private fun <T> createCollectionAdapter(typeToken: TypeToken<T>, gson: Gson): TypeAdapter<T>? {
        // 判断 rawType 是否是 Collection 子类
        if (!Collection::class.java.isAssignableFrom(typeToken.rawType)) {
            return null
        }
        // 获取集合中的元素类型，这样才能获取到其对应的 TypeAdapter（这样才能解析集合里面可能包含 String、int、double、对象等各种类型的数据）
        val elementType = `$Gson$Types`.getCollectionElementType(typeToken.type, typeToken.rawType)
        // The element adapter is resolved once here and reused for every item. The unchecked cast
        // to Any lets read and write pass any element through.
        val elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType)) as TypeAdapter<Any>
        val typeAdapter: TypeAdapter<*> = object : TypeAdapter<Collection<Any>>() {

            override fun read(reader: JsonReader): Collection<Any> {
                val collection: MutableCollection<Any> = ArrayList()
                // A JSON null array reads as an empty list, never null, so "tags": null gives a
                // collection of size 0.
                if (reader.peek() === JsonToken.NULL) {
                    reader.nextNull()
                    return collection
                }
                reader.beginArray()
                while (reader.hasNext()) {
                    val instance: Any = elementTypeAdapter.read(reader)
                    collection.add(instance)
                }
                reader.endArray()
                return collection
            }

            override fun write(writer: JsonWriter, value: Collection<Any>?) {
                writer.beginArray()
                // A null collection is written as [] rather than JSON null, which matches the read
                // side.
                if (value != null) {
                    for (item in value) {
                        elementTypeAdapter.write(writer, item)
                    }
                }
                writer.endArray()
            }
        }
        return typeAdapter as TypeAdapter<T>?
    }

    private fun <T> createStringAdapter(): TypeAdapter<T>? {
        val stringAdapter = object : TypeAdapter<String?>() {
            @Throws(IOException::class)
            override fun read(reader: JsonReader): String {
                if (reader.peek() === JsonToken.NULL) {
                    reader.nextNull()
                    // JSON null becomes "", so parsed String fields are non-null. nextString below
                    // also accepts numbers, so 12 reads as "12".
                    return ""
                }
                return reader.nextString()
            }

            @Throws(IOException::class)
            override fun write(writer: JsonWriter, value: String?) {
                // A null string serializes as "" instead of JSON null.
                if (value == null) {
                    writer.value("")
                } else {
                    writer.value(value)
                }
            }
        }
        return stringAdapter as TypeAdapter<T>?
    }
}
