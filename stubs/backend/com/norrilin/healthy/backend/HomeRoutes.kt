/*
 * Backend stand-in: home, the family drawer and the user centre.
 */
package com.norrilin.healthy.backend

import com.google.gson.JsonObject
import com.norrilin.healthy.backend.Backend.Companion.fail
import com.norrilin.healthy.backend.Backend.Companion.now
import com.norrilin.healthy.backend.Backend.Companion.ok
import com.norrilin.healthy.backend.Backend.Companion.page
import com.norrilin.healthy.backend.Backend.Companion.unauthorized

object HomeRoutes : Routes {
    override fun register(backend: Backend) = with(backend) {
        // The viewed user's latest report and the service cards, each with that user's state.
        get("api/v1/home/service-card") { call ->
            if (call.userId == null) return@get unauthorized()
            val userId = call.int("userId") ?: return@get fail("缺少用户ID")
            // The latest of the user's day reports (ReportRoutes answers them in full).
            val report = store.all("dayReports").filter { it["userId"].asInt == userId }
                .maxByOrNull { it["createTime"].asString }
            val cards = store.all("services").filter { it["card"].asBoolean && it["isDisplay"].asInt == 1 }.map { service ->
                val activated = isActivated(store, userId, service)
                val values = store.find("service_card_values") {
                    it["userId"].asInt == userId && it["type"].asString == service["type"].asString
                }
                JsonObject().apply {
                    listOf("id", "name", "introduction", "icon", "isFree", "isDisplay", "isPointType", "valueUnit", "type")
                        .forEach { add(it, service[it]) }
                    addProperty("serviceId", mallServiceFor(store, service)?.get("id")?.asInt)
                    addProperty("isActivated", if (activated) 1 else 0)
                    // 4: not activated; 0: no data yet.
                    addProperty("healthState", if (!activated) 4 else values?.get("healthState")?.asInt ?: 0)
                    addProperty("point", values?.get("point")?.asInt ?: 0)
                    add("value", values?.get("value"))
                }
            }
            ok(mapOf(
                "reportId" to report?.get("id")?.asInt,
                "reportSumScore" to report?.getAsJsonObject("synthesis")?.get("reportSumScore")?.asDouble?.toInt(),
                "createTime" to report?.get("createTime")?.asString,
                "list" to cards
            ))
        }

        // Whether the user wears a watch (watches.userId).
        get("api/v1/watch/is-bind-by-user-id") { call ->
            if (call.userId == null) return@get unauthorized()
            val userId = call.int("userId") ?: return@get fail("缺少用户ID")
            val watch = store.watchOf(userId)
            ok(mapOf(
                "isBind" to (watch != null),
                "nickname" to store.byId("users", userId)?.get("nickname")?.asString,
                "userId" to userId,
                "isAvailable" to (watch?.get("available")?.asBoolean ?: false),
                "tips" to null
            ))
        }

        // The battery and signal of the user's watch; both empty without a watch.
        get("api/v1/watch/device-power-network") { call ->
            if (call.userId == null) return@get unauthorized()
            val userId = call.int("userId") ?: return@get fail("缺少用户ID")
            val watch = store.watchOf(userId)
            ok(mapOf("battery" to watch?.get("battery")?.asString, "signal" to watch?.get("signal")?.asString))
        }

        // Whether the service behind a home report (by its type) is open to the user.
        get("api/v1/home/report/is-activated") { call ->
            if (call.userId == null) return@get unauthorized()
            val userId = call.int("userId") ?: return@get fail("缺少用户ID")
            val service = store.find("services") { it["type"].asString == call.string("type") }
                ?: return@get fail("服务不存在")
            ok(mapOf(
                "isFree" to service["isFree"].asInt,
                "isActivated" to if (isActivated(store, userId, service)) 1 else 0,
                "serviceId" to mallServiceFor(store, service)?.get("id")?.asInt
            ))
        }

        // Whether the user has calibrated blood pressure / blood sugar at least once.
        get("api/v1/watch/blood-pressure/is-calibration") { call ->
            if (call.userId == null) return@get unauthorized()
            val userId = call.int("userId") ?: return@get fail("缺少用户ID")
            ok(store.all("bloodPressureCalibrations").any { it["userId"]?.asInt == userId })
        }
        get("api/v1/watch/blood-sugar/is-calibration") { call ->
            if (call.userId == null) return@get unauthorized()
            val userId = call.int("userId") ?: return@get fail("缺少用户ID")
            ok(store.all("bloodSugarCalibrations").any { it["userId"]?.asInt == userId })
        }

        // A message to the user's watch, kept in watch_messages; false when the user wears none.
        post("api/v1/watch/send-message") { call ->
            val from = call.userId ?: return@post unauthorized()
            val userId = call.int("userId") ?: return@post fail("缺少用户ID")
            val content = call.string("content")
            if (content.isNullOrEmpty()) return@post fail("请输入消息内容")
            val watch = store.watchOf(userId)
                ?: return@post ok(false, "该用户未绑定手表")
            store.insert("watch_messages", JsonObject().apply {
                addProperty("fromUserId", from)
                addProperty("userId", userId)
                addProperty("imei", watch["imei"].asString)
                addProperty("content", content)
                addProperty("createTime", now())
            })
            ok(true)
        }

        // The logged-in user (the master account) and the family members they look after.
        get("api/v1/user/my-family") { call ->
            val me = call.userId ?: return@get unauthorized()
            val ids = listOf(me) + store.all("associations").filter { it["guardianId"].asInt == me }.map { it["wardId"].asInt }
            val members = ids.mapNotNull { store.byId("users", it) }.map { user ->
                val watch = store.watchOf(user["id"].asInt)
                JsonObject().apply {
                    add("userId", user["id"])
                    listOf("nickname", "avatar", "sex", "age", "height", "weight").forEach { add(it, user[it]) }
                    addProperty("masterAccount", user["id"].asInt == me)
                    addProperty("wearsWatch", watch != null)
                    add("signal", watch?.get("signal"))
                    add("battery", watch?.get("battery"))
                }
            }
            ok(page(call, members))
        }
    }

    /** The mall's service that opens this one (its types name it): what the user buys. */
    private fun mallServiceFor(store: Store, service: JsonObject): JsonObject? =
        store.find("mallServices") { mall -> mall["types"].asJsonArray.any { it.asString == service["type"].asString } }

    /** Free services are open to everyone; others once the mall's service that opens them is activated. */
    private fun isActivated(store: Store, userId: Int, service: JsonObject): Boolean =
        service["isFree"].asInt == 1 || mallServiceFor(store, service)?.let { mall ->
            store.find("activatedServices") { it["userId"].asInt == userId && it["serviceId"].asInt == mall["id"].asInt }
        } != null
}
