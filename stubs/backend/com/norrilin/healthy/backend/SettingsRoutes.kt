/*
 * Backend stand-in: settings and the account, feedback, notifications.
 */
package com.norrilin.healthy.backend

import com.google.gson.JsonObject
import com.norrilin.healthy.backend.Backend.Companion.fail
import com.norrilin.healthy.backend.Backend.Companion.now
import com.norrilin.healthy.backend.Backend.Companion.ok
import com.norrilin.healthy.backend.Backend.Companion.page
import com.norrilin.healthy.backend.Backend.Companion.unauthorized
import com.norrilin.healthy.backend.LoginRoutes.sendSmsCode
import com.norrilin.healthy.backend.LoginRoutes.useSmsCode

object SettingsRoutes : Routes {
    override fun register(backend: Backend) = with(backend) {
        // The newest version for the caller's platform (X-Source 1: Android), and whether the
        // caller's X-Version is it; forced when any version newer than the caller's is forced.
        get("api/v1/version") { call ->
            val platform = if (call.exchange.requestHeaders.getFirst("X-Source") == "1") "android" else "ios"
            val appVersion = call.exchange.requestHeaders.getFirst("X-Version") ?: ""
            val newer = store.all("versions").filter {
                it["platform"].asString == platform && compareVersions(it["version"].asString, appVersion) > 0
            }
            val latest = store.all("versions").filter { it["platform"].asString == platform }
                .maxWithOrNull { a, b -> compareVersions(a["version"].asString, b["version"].asString) }
                ?: return@get fail("暂无版本信息")
            ok(latest.deepCopy().apply {
                remove("id")
                addProperty("force", if (newer.any { it["force"].asInt == 1 }) 1 else 0)
                addProperty("userAppVersionIsLatest", newer.isEmpty())
            })
        }

        // Ends the session of the caller's token; the device it names gets no more pushes.
        get("api/v1/user/logout") { call ->
            if (call.userId == null) return@get unauthorized()
            val token = call.exchange.requestHeaders.getFirst("Authorization")?.substringAfter(' ')
            store.remove("tokens") { it["token"].asString == token }
            store.remove("push_registrations") { it["registrationId"].asString == call.string("registrationId") }
            ok()
        }

        // The device (its JPush registration id) to push to for the caller; a device has one user.
        post("api/v1/push/registration") { call ->
            val userId = call.userId ?: return@post unauthorized()
            val registrationId = call.string("registrationId")
            if (registrationId.isNullOrEmpty()) return@post fail("registrationId 不能为空")
            store.remove("push_registrations") { it["registrationId"].asString == registrationId }
            store.insert("push_registrations", JsonObject().apply {
                addProperty("userId", userId)
                addProperty("registrationId", registrationId)
            })
            ok()
        }

        // A code to the caller's bound number, for changing the password.
        get("api/v1/user/send-change-code") { call ->
            val user = call.userId?.let { store.byId("users", it) } ?: return@get unauthorized()
            val phone = user["phone"]?.takeUnless { it.isJsonNull }?.asString
            if (phone.isNullOrEmpty()) return@get fail("请先绑定手机号")
            sendSmsCode(phone)
            ok()
        }

        post("api/v1/user/change-password") { call ->
            val user = call.userId?.let { store.byId("users", it) } ?: return@post unauthorized()
            val password = call.string("password")
            if (password.isNullOrEmpty()) return@post fail("请输入新密码")
            useSmsCode(user["phone"]?.takeUnless { it.isJsonNull }?.asString, call.string("code"))
                ?: return@post fail("验证码错误")
            user.addProperty("password", password)
            ok()
        }

        // The caller's account moves to a new number whose code was sent by send-code.
        post("api/v1/user/change-phone") { call ->
            val user = call.userId?.let { store.byId("users", it) } ?: return@post unauthorized()
            val phone = call.string("phone")
            if (phone.isNullOrEmpty()) return@post fail("请输入手机号码")
            if (store.find("users") { it["phone"]?.takeUnless { p -> p.isJsonNull }?.asString == phone } != null) {
                return@post fail("该手机号已被注册")
            }
            useSmsCode(phone, call.string("code")) ?: return@post fail("验证码错误")
            user.addProperty("phone", phone)
            user.addProperty("username", phone)
            ok()
        }

        // Deletes the caller's account: the user, its sessions and family links; its watch is freed.
        get("api/v1/user/delete") { call ->
            val userId = call.userId ?: return@get unauthorized()
            store.remove("users") { it["id"].asInt == userId }
            store.remove("tokens") { it["userId"].asInt == userId }
            store.remove("associations") { it["guardianId"].asInt == userId || it["wardId"].asInt == userId }
            store.all("watches").filter { it["userId"]?.takeUnless { id -> id.isJsonNull }?.asInt == userId }
                .forEach { it.add("userId", null) }
            ok()
        }

        post("api/v1/feedback") { call ->
            val userId = call.userId ?: return@post unauthorized()
            if (call.string("content").isNullOrEmpty()) return@post fail("请输入反馈内容")
            store.insert("feedbacks", JsonObject().apply {
                addProperty("userId", userId)
                addProperty("type", call.int("type") ?: 0)
                addProperty("content", call.string("content"))
                addProperty("contact", call.string("contact"))
                addProperty("createTime", now())
            })
            ok(message = "感谢您的反馈，我们会尽快处理")
        }

        // The health warnings of a user the caller is, or guards; newest first, paged.
        get("api/v1/health/warning") { call ->
            val viewer = call.userId ?: return@get unauthorized()
            val userId = call.int("userId") ?: viewer
            if (userId != viewer && store.find("associations") {
                    it["guardianId"].asInt == viewer && it["wardId"].asInt == userId
                } == null) {
                return@get fail("无权查看该用户的消息")
            }
            val warnings = store.all("warnings").filter { it["userId"].asInt == userId }
                .sortedByDescending { it["warningTime"].asString }
            ok(page(call, warnings))
        }
    }

    /** Compares dotted version numbers part by part ("1.10.0" is after "1.9.2"). */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.split(".").map { it.toIntOrNull() ?: 0 }
        val y = b.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
