/*
 * Backend stand-in: the health file and the avatar upload. The upload token names this server
 * as the OSS endpoint, and the OSS SDK's PutObject lands here (path style, /bucket/key, as the
 * SDK addresses an IP endpoint); the object is stored and served back at the token's url.
 */
package com.norrilin.healthy.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norrilin.healthy.backend.Backend.Companion.fail
import com.norrilin.healthy.backend.Backend.Companion.ok
import com.norrilin.healthy.backend.Backend.Companion.unauthorized
import com.sun.net.httpserver.HttpExchange
import java.util.Base64
import java.util.UUID

object HealthFileRoutes : Routes {

    /** The OSS bucket that the upload tokens name. */
    const val BUCKET = "norrilin-healthy"

    /** The option lists, in the order the form shows them. */
    private val OPTION_LISTS = listOf(
        "certificateType", "hypertensionHistory", "diabetesHistory", "pastMedicalHistory",
        "familyMedicalHistory", "drugAllergyHistory", "foodAllergyHistory", "personalHabit"
    )

    /** The record's multiple choices: comma-separated option ids, as the app sends them. */
    private val MULTIPLE_CHOICES = OPTION_LISTS.drop(3)

    override fun register(backend: Backend) = with(backend) {
        val endpoint = baseUrl.removeSuffix("/").removeSuffix("/api")

        fun option(type: String, id: Int?): JsonObject? =
            store.find("health_record_options") { it["type"].asString == type && it["id"].asInt == id }
                ?.let { JsonObject().apply { addProperty("id", it["id"].asInt); addProperty("name", it["name"].asString) } }

        fun options(type: String, ids: Set<Int>?): JsonArray = store.array(
            store.all("health_record_options").filter { it["type"].asString == type && (ids == null || it["id"].asInt in ids) }
                .map { JsonObject().apply { addProperty("id", it["id"].asInt); addProperty("name", it["name"].asString); addProperty("isChecked", false) } }
        )

        fun record(userId: Int) = store.find("health_records") { it["userId"].asInt == userId }

        // Every option list, nothing ticked.
        get("api/v1/health/record/option") { call ->
            if (call.userId == null) return@get unauthorized()
            ok(JsonObject().apply { OPTION_LISTS.forEach { add(it, options(it, null)) } })
        }

        // The logged-in user's record with its choices spelt out, or null when there is none.
        get("api/v1/health/record/get") { call ->
            val userId = call.userId ?: return@get unauthorized()
            val saved = record(userId) ?: return@get ok(null)
            val data = saved.deepCopy()
            data.remove("id")
            data.remove("userId")
            data.addProperty("avatar", store.byId("users", userId)?.get("avatar")?.asString?.takeIf { it.isNotEmpty() })
            data.add("certificateTypeId", option("certificateType", saved["certificateTypeId"]?.asInt))
            data.add("hypertensionHistoryId", option("hypertensionHistory", saved["hypertensionHistoryId"]?.asInt))
            data.add("diabetesHistoryId", option("diabetesHistory", saved["diabetesHistoryId"]?.asInt))
            MULTIPLE_CHOICES.forEach { type ->
                val ids = saved[type]?.asString.orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }.toSet()
                data.add(type, options(type, ids))
            }
            ok(data)
        }

        get("api/v1/health/record/is-exist") { call ->
            val userId = call.userId ?: return@get unauthorized()
            ok(record(userId) != null)
        }

        // Creates or replaces the user's record. With an imei (the bind flow), the watch is bound
        // to the user as well; a watch that is unknown, out of service or someone else's stops
        // the save.
        post("api/v1/health/record/save") { call ->
            val userId = call.userId ?: return@post unauthorized()
            val imei = call.string("imei")
            val watch = imei?.let { store.find("watches") { w -> w["imei"].asString == it } }
            if (imei != null) {
                if (watch == null) return@post fail("设备不存在")
                if (watch["available"]?.asBoolean == false) return@post fail("设备不可用")
                val owner = watch["userId"]?.takeUnless { it.isJsonNull }?.asInt
                if (owner != null && owner != userId) return@post fail("设备已被他人绑定")
            }
            val fields = call.params.deepCopy()
            fields.remove("imei")
            fields.addProperty("userId", userId)
            val saved = record(userId)
            if (saved == null) {
                store.insert("health_records", fields)
            } else {
                fields.entrySet().forEach { (key, value) -> saved.add(key, value) }
            }
            watch?.addProperty("userId", userId)
            ok()
        }

        // An STS-style token for one upload of the user's: this server as the endpoint, the
        // object's path (type/uuid.ext) and the url it is served at.
        get("api/v1/upload/getToken") { call ->
            val userId = call.userId ?: return@get unauthorized()
            val ext = call.string("ext") ?: return@get fail("缺少文件类型")
            val type = call.string("type") ?: return@get fail("缺少上传类型")
            val path = "$type/${UUID.randomUUID()}.$ext"
            val token = JsonObject().apply {
                addProperty("accessKeyId", "STS.${UUID.randomUUID()}")
                addProperty("accessKeySecret", UUID.randomUUID().toString())
                addProperty("securityToken", UUID.randomUUID().toString())
                addProperty("endpoint", endpoint)
                addProperty("bucketName", BUCKET)
                addProperty("path", path)
                addProperty("url", "$endpoint/$BUCKET/$path")
            }
            store.insert("upload_tokens", token.deepCopy().apply { addProperty("userId", userId) })
            ok(token)
        }

        // OSS PutObject: accepted for a token's own path with that token's security token.
        put("$BUCKET/{type}/{name}") { call ->
            val key = "${call.path["type"]}/${call.path["name"]}"
            val securityToken = call.exchange.requestHeaders.getFirst("x-oss-security-token")
            if (store.find("upload_tokens") { it["path"].asString == key && it["securityToken"].asString == securityToken } == null) {
                sendOss(call.exchange, 403, "application/xml", ossError("AccessDenied", key).toByteArray())
            } else {
                store.remove("oss_objects") { it["key"].asString == key }
                store.insert("oss_objects", JsonObject().apply {
                    addProperty("key", key)
                    addProperty("contentType", call.exchange.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream")
                    addProperty("data", Base64.getEncoder().encodeToString(call.body))
                })
                sendOss(call.exchange, 200, null, ByteArray(0))
            }
            ok()
        }

        // The stored object, at the url the token named.
        get("$BUCKET/{type}/{name}") { call ->
            val key = "${call.path["type"]}/${call.path["name"]}"
            val stored = store.find("oss_objects") { it["key"].asString == key }
            if (stored == null) {
                sendOss(call.exchange, 404, "application/xml", ossError("NoSuchKey", key).toByteArray())
            } else {
                sendOss(call.exchange, 200, stored["contentType"].asString, Base64.getDecoder().decode(stored["data"].asString))
            }
            ok()
        }

        // Sets the user's avatar to the uploaded object (stored as the url it is served at).
        post("api/v1/user/update-avatar") { call ->
            val userId = call.userId ?: return@post unauthorized()
            if (call.int("userId") != userId) return@post fail("只能修改自己的头像")
            val path = call.string("avatar") ?: return@post fail("缺少头像")
            if (store.find("oss_objects") { it["key"].asString == path } == null) return@post fail("头像未上传")
            store.byId("users", userId)!!.addProperty("avatar", "$endpoint/$BUCKET/$path")
            ok()
        }
    }

    private fun ossError(code: String, key: String) =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>$code</Code><Message>$code</Message>" +
            "<RequestId>${UUID.randomUUID()}</RequestId><HostId>$BUCKET</HostId><Key>$key</Key></Error>"

    /** Answers as OSS does: no envelope, a request id and the object's ETag. */
    private fun sendOss(exchange: HttpExchange, status: Int, contentType: String?, bytes: ByteArray) {
        exchange.responseHeaders.set("x-oss-request-id", UUID.randomUUID().toString())
        exchange.responseHeaders.set("ETag", "\"${UUID.nameUUIDFromBytes(bytes).toString().replace("-", "").uppercase()}\"")
        contentType?.let { exchange.responseHeaders.set("Content-Type", it) }
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
