/*
 * Checks GsonDefaultAdapterFactory's lenient parsing. Declared String and List<String> fields
 * accept numbers. JSON null becomes "" or an empty list, both when reading and when writing. A
 * boolean where a string is declared, or an object inside the string list, still throws
 * JsonSyntaxException.
 */
package com.evbedor.app.http.model

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class GsonDefaultAdapterFactoryTest {
    private class Item(val name: String?, val tags: List<String>?)

    private val gson = GsonBuilder().registerTypeAdapterFactory(GsonDefaultAdapterFactory()).create()

    @Test
    fun stringAndListFieldsTolerateOtherJsonTypes() {
        val item = gson.fromJson("""{"name": 12.5, "tags": [1, "b"]}""", Item::class.java)
        assertEquals("12.5", item.name)
        assertEquals(listOf("1", "b"), item.tags)

        val empty = gson.fromJson("""{"name": null, "tags": null}""", Item::class.java)
        assertEquals("", empty.name)
        assertEquals(emptyList<String>(), empty.tags)
        /**
         * Writing nulls also gives "" and [], where plain Gson would leave the fields out of the
         * output.
         */
        assertEquals("""{"name":"","tags":[]}""", gson.toJson(Item(null, null)))
    }

    @Test
    fun booleanOrObjectWhereAStringIsDeclaredIsRefused() {
        assertThrows(JsonSyntaxException::class.java) {
            gson.fromJson("""{"name": true}""", Item::class.java)
        }
        assertThrows(JsonSyntaxException::class.java) {
            gson.fromJson("""{"tags": [{"a": 1}]}""", Item::class.java)
        }
    }
}
