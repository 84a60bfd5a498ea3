/*
 * The backend stand-in's store: named collections of JSON objects, seeded from the files in
 * data/ (one collection a file, <name>.json holding an array) and changed by the app's writes.
 */
package com.norrilin.healthy.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class Store(private val dataDir: String) {

    private val collections = mutableMapOf<String, MutableList<JsonObject>>()

    /** The highest id each collection held before a removal: ids never go down, so none is given again. */
    private val highestIds = mutableMapOf<String, Int>()

    init {
        reset()
    }

    /** Back to the seed data. */
    @Synchronized
    fun reset() {
        collections.clear()
        highestIds.clear()
        File(dataDir).listFiles { file -> file.name.endsWith(".json") }?.forEach { file ->
            val items = JsonParser.parseString(file.readText()).asJsonArray
            collections[file.name.removeSuffix(".json")] = items.map { it.asJsonObject }.toMutableList()
        }
    }

    @Synchronized
    fun all(name: String): MutableList<JsonObject> = collections.getOrPut(name) { mutableListOf() }

    fun find(name: String, predicate: (JsonObject) -> Boolean): JsonObject? = all(name).firstOrNull(predicate)

    fun byId(name: String, id: Int): JsonObject? = find(name) { it["id"]?.asInt == id }

    /** The watch the user wears, if any. */
    fun watchOf(userId: Int?): JsonObject? = find("watches") { !it["userId"].isJsonNull && it["userId"].asInt == userId }

    /** Adds an item with the next id that the collection never gave. */
    @Synchronized
    fun insert(name: String, item: JsonObject): JsonObject {
        item.addProperty("id", highestId(name) + 1)
        all(name).add(item)
        return item
    }

    @Synchronized
    fun remove(name: String, predicate: (JsonObject) -> Boolean): Boolean {
        highestIds[name] = highestId(name)
        return all(name).removeIf(predicate)
    }

    private fun highestId(name: String) = maxOf(highestIds[name] ?: 0, all(name).maxOfOrNull { it["id"]?.asInt ?: 0 } ?: 0)

    fun array(items: List<JsonObject>) = JsonArray().also { array -> items.forEach { array.add(it) } }
}
