/*
 * Stand-in for the app's backend (its server can't be had here): a small HTTP server on this
 * machine that answers the app's calls (api/I*Api.kt) with the {code, message, data} envelope
 * that Api and the screens read, from its own store (Store, seeded from data/). Each area of the
 * app has its routes in a file of its own beside this one.
 */
package com.norrilin.healthy.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.util.concurrent.Executors

/** The routes of one area of the app. */
interface Routes {
    fun register(backend: Backend)
}

class Backend(dataDir: String = "stubs/backend/data") {

    /** A request as the routes see it: path parameters, query or body fields, and its user. */
    class Call(
        val exchange: HttpExchange,
        val path: Map<String, String>,
        val params: JsonObject,
        val userId: Int?,
        val body: ByteArray
    ) {
        fun string(name: String): String? = params.get(name)?.takeUnless { it.isJsonNull }?.asString
        fun int(name: String): Int? = string(name)?.toDoubleOrNull()?.toInt()
        fun pathInt(name: String): Int = path.getValue(name).toInt()
    }

    /** What a route answers: the envelope's code, message and data. */
    class Reply(val code: Int, val message: String, val data: Any?)

    class Route(val method: String, val pattern: Regex, val names: List<String>, val handler: (Call) -> Reply)

    val store = Store(dataDir)
    private val routes = mutableListOf<Route>()
    // Nulls are sent as nulls: the app reads some keys whose value may be null (a missing key fails).
    private val gson = GsonBuilder().serializeNulls().create()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The base URL that the app's Api is pointed at. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/api/"

    init {
        listOf(
            SplashRoutes, LoginRoutes, HomeRoutes, HealthFileRoutes, BindRoutes, FamilyRoutes, MallRoutes,
            SettingsRoutes, MonitorRoutes, BloodRoutes, ReportRoutes
        ).forEach { it.register(this) }
        server.createContext("/") { exchange -> handle(exchange) }
        server.executor = Executors.newCachedThreadPool()
        server.start()
    }

    fun stop() = server.stop(0)

    fun get(path: String, handler: (Call) -> Reply) = route("GET", path, handler)
    fun post(path: String, handler: (Call) -> Reply) = route("POST", path, handler)
    fun put(path: String, handler: (Call) -> Reply) = route("PUT", path, handler)
    fun delete(path: String, handler: (Call) -> Reply) = route("DELETE", path, handler)

    /** A path such as "api/v1/user/{id}"; each {name} matches one segment. */
    private fun route(method: String, path: String, handler: (Call) -> Reply) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val pattern = Regex("/" + path.replace(Regex("\\{\\w+}"), "([^/]+)"))
        routes.add(Route(method, pattern, names, handler))
    }

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes()
        val path = exchange.requestURI.rawPath
        // A literal path (user/my-family) goes before a pattern that also matches it (user/{id}).
        val route = routes.filter { it.method == exchange.requestMethod && it.pattern.matches(path) }.minByOrNull { it.names.size }
        val reply = if (route == null) {
            Reply(404, "Not found: ${exchange.requestMethod} $path", null)
        } else {
            val values = route.pattern.matchEntire(path)!!.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }
            val params = params(exchange, body)
            try {
                route.handler(Call(exchange, route.names.zip(values).toMap(), params, userOf(exchange), body))
            } catch (e: Exception) {
                e.printStackTrace()
                Reply(500, e.toString(), null)
            }
        }
        if (exchange.responseCode == -1) send(exchange, reply)
    }

    /** Query fields for GET and DELETE, the JSON body's fields for POST; the app's sign is dropped. */
    private fun params(exchange: HttpExchange, body: ByteArray): JsonObject {
        val params = JsonObject()
        exchange.requestURI.rawQuery?.split("&")?.filter { it.isNotEmpty() }?.forEach {
            val (key, value) = (it.split("=", limit = 2) + "").take(2).map { part -> URLDecoder.decode(part, "UTF-8") }
            params.addProperty(key, value)
        }
        val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        if (exchange.requestMethod == "POST" && body.isNotEmpty() && contentType.contains("json")) {
            JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject.entrySet().forEach { (key, value) ->
                params.add(key, value)
            }
        }
        params.remove("sign")
        return params
    }

    /** The logged-in user, from the token that Api sends as "tokenHead token". */
    private fun userOf(exchange: HttpExchange): Int? {
        val token = exchange.requestHeaders.getFirst("Authorization")?.substringAfter(' ') ?: return null
        return store.all("tokens").firstOrNull { it["token"].asString == token }?.get("userId")?.asInt
    }

    private fun send(exchange: HttpExchange, reply: Reply) {
        val envelope = JsonObject()
        envelope.addProperty("code", reply.code)
        envelope.addProperty("message", reply.message)
        envelope.add("data", if (reply.data == null) JsonNull.INSTANCE else gson.toJsonTree(reply.data))
        val bytes = gson.toJson(envelope).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json;charset=UTF-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The setting that points the app's Api at a backend. */
        const val BASE_URL_PROPERTY = "healthy.api.baseUrl"

        fun ok(data: Any? = null, message: String = "success") = Reply(200, message, data)
        fun fail(message: String, code: Int = 400) = Reply(code, message, null)
        fun unauthorized() = Reply(401, "请先登录", null)

        /** The time now, written as the app reads times. */
        fun now(): String = LocalDateTime.now().format(Readings.dateTime)

        /** Starts a backend and points the app at it. */
        fun start(): Backend = Backend().also { System.setProperty(BASE_URL_PROPERTY, it.baseUrl) }

        /** A page of a list as the app's paging sources read it: pages and list. */
        fun page(call: Call, items: List<JsonElement>): Map<String, Any> {
            val pageNum = call.int("pageNum") ?: 1
            val pageSize = call.int("pageSize") ?: 10
            val pages = (items.size + pageSize - 1) / pageSize
            val list = items.drop((pageNum - 1) * pageSize).take(pageSize)
            return mapOf("pageNum" to pageNum, "pageSize" to pageSize, "pages" to pages, "total" to items.size, "list" to list)
        }
    }
}
