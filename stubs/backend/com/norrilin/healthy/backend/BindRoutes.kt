/*
 * Backend stand-in: binding a watch and becoming a guardian.
 */
package com.norrilin.healthy.backend

import com.google.gson.JsonObject
import com.norrilin.healthy.backend.Backend.Companion.fail
import com.norrilin.healthy.backend.Backend.Companion.ok
import com.norrilin.healthy.backend.Backend.Companion.unauthorized

object BindRoutes : Routes {
    override fun register(backend: Backend) = with(backend) {
        // The watch with this imei: name, model, versions, picture.
        post("api/v1/watch/device-by-imei") { call ->
            call.userId ?: return@post unauthorized()
            val watch = watchByImei(store, call.string("imei")) ?: return@post fail("设备不存在")
            ok(JsonObject().apply {
                listOf("imei", "devName", "devModel", "devIccid", "devVersion", "mcuVersion", "devSn", "devImage")
                    .forEach { add(it, watch[it]) }
            })
        }

        // Whether the watch can be used and who wears it (userId and nickname of the wearer).
        post("api/v1/watch/is-bind") { call ->
            call.userId ?: return@post unauthorized()
            val watch = watchByImei(store, call.string("imei"))
            val wearer = watch?.let { wearerOf(it) }?.let { store.byId("users", it) }
            ok(JsonObject().apply {
                addProperty("isAvailable", watch?.get("available")?.asBoolean == true)
                if (watch != null && !watch["available"].asBoolean) addProperty("tips", "该设备已停用，无法绑定")
                addProperty("isBind", wearer != null)
                wearer?.let {
                    addProperty("userId", it["id"].asInt)
                    addProperty("nickname", it["nickname"].asString)
                }
            })
        }

        // Binds a free watch to the logged-in user.
        post("api/v1/watch/bind-watch") { call ->
            val me = call.userId ?: return@post unauthorized()
            val watch = watchByImei(store, call.string("imei")) ?: return@post fail("设备不存在")
            when {
                !watch["available"].asBoolean -> fail("该设备已停用，无法绑定")
                wearerOf(watch) != null -> fail("该设备已被绑定")
                store.watchOf(me) != null -> fail("您已绑定手表，请先解绑")
                else -> {
                    watch.addProperty("userId", me)
                    ok(true)
                }
            }
        }

        // Makes the logged-in user a guardian of counterpartId, with the relation to them.
        post("api/v1/user/add-associate") { call ->
            val me = call.userId ?: return@post unauthorized()
            val counterpart = call.int("counterpartId") ?: return@post fail("counterpartId is required")
            val relation = call.string("relation") ?: return@post fail("relation is required")
            when {
                counterpart == me || store.byId("users", counterpart) == null -> fail("用户不存在")
                store.find("associations") { it["guardianId"].asInt == me && it["wardId"].asInt == counterpart } != null ->
                    fail("您已是该用户的监护人")
                else -> {
                    store.insert("associations", JsonObject().apply {
                        addProperty("guardianId", me)
                        addProperty("wardId", counterpart)
                        addProperty("relation", relation)
                    })
                    ok()
                }
            }
        }
    }

    private fun watchByImei(store: Store, imei: String?): JsonObject? =
        imei?.let { store.find("watches") { watch -> watch["imei"].asString == it.trim() } }

    private fun wearerOf(watch: JsonObject): Int? = watch["userId"]?.takeUnless { it.isJsonNull }?.asInt
}
