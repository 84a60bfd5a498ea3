/*
 * Backend stand-in: the login screens: SMS codes, logins, the user, binding a mobile number, recovering a password.
 */
package com.norrilin.healthy.backend

import com.google.gson.JsonObject
import com.norrilin.healthy.backend.Backend.Companion.fail
import com.norrilin.healthy.backend.Backend.Companion.now
import com.norrilin.healthy.backend.Backend.Companion.ok
import com.norrilin.healthy.backend.Backend.Companion.unauthorized
import java.util.UUID
import kotlin.random.Random

object LoginRoutes : Routes {
    override fun register(backend: Backend) = with(backend) {
        // The SMS gateway: a fresh code for the number, kept in sms_codes and printed as the SMS.
        get("api/v1/send-code") { call ->
            val phone = call.string("phone")
            if (phone.isNullOrEmpty()) return@get fail("请输入手机号码")
            sendSmsCode(phone)
            ok()
        }

        // Checks a code without using it up; recovering the password then needs this check.
        get("api/v1/check-code") { call ->
            val sms = smsCode(call.string("phone"), call.string("code")) ?: return@get fail("验证码错误")
            sms.addProperty("checked", true)
            ok()
        }

        // Login by SMS code (a new number gets a new user) or by password (as the app encrypts it).
        post("api/v1/auth/phone") { call ->
            val phone = call.string("phone") ?: return@post fail("请输入手机号码")
            val password = call.string("password")
            if (password != null) {
                val user = store.find("users") { it["phone"]?.asString == phone && it["password"]?.asString == password }
                    ?: return@post fail("手机号或密码错误")
                return@post ok(login(user["id"].asInt))
            }
            useSmsCode(phone, call.string("code")) ?: return@post fail("验证码错误")
            ok(login(userByPhone(phone)["id"].asInt))
        }

        // A WeChat authorization code: its account's user logs in; an account with no number: 2015.
        post("api/v1/auth/wechat") { call ->
            val account = store.find("wechat_accounts") { it["code"].asString == call.string("code") }
                ?: return@post fail("微信授权失败")
            val userId = account["userId"]?.takeUnless { it.isJsonNull }?.asInt
                ?: return@post fail("请先绑定手机号", 2015)
            ok(login(userId))
        }

        get("api/v1/user/{id}") { call ->
            if (call.userId == null) return@get unauthorized()
            val user = store.byId("users", call.pathInt("id")) ?: return@get fail("用户不存在")
            ok(user.deepCopy().apply { remove("password") })
        }

        // Binds the WeChat account to the number's user (a new user for a new number) and logs in.
        post("api/v1/user/bind-phone") { call ->
            val phone = call.string("phone") ?: return@post fail("请输入手机号码")
            val account = store.find("wechat_accounts") { it["code"].asString == call.string("wechatCode") }
                ?: return@post fail("微信授权失败")
            useSmsCode(phone, call.string("code")) ?: return@post fail("验证码错误")
            val userId = userByPhone(phone)["id"].asInt
            account.addProperty("userId", userId)
            ok(login(userId))
        }

        // A new password for a number whose code was checked at check-code.
        post("api/v1/user/forgot-password") { call ->
            val phone = call.string("phone") ?: return@post fail("请输入手机号码")
            val password = call.string("password")
            if (store.find("sms_codes") { it["phone"].asString == phone && it["checked"].asBoolean } == null) {
                return@post fail("请先验证手机号")
            }
            if (password.isNullOrEmpty() || password != call.string("confirmPassword")) {
                return@post fail("两次输入的密码不一致")
            }
            val user = store.find("users") { it["phone"]?.asString == phone } ?: return@post fail("该手机号未注册")
            user.addProperty("password", password)
            store.remove("sms_codes") { it["phone"].asString == phone }
            ok()
        }
    }

    /** A fresh code for the number, kept in sms_codes (the SMS itself is printed). */
    internal fun Backend.sendSmsCode(phone: String) {
        val code = Random.nextInt(100000, 1000000).toString()
        store.remove("sms_codes") { it["phone"].asString == phone }
        store.insert("sms_codes", JsonObject().apply {
            addProperty("phone", phone)
            addProperty("code", code)
            addProperty("checked", false)
        })
        println("SMS to $phone: 验证码 $code")
    }

    /** The code sent to the number, if [code] is it. */
    private fun Backend.smsCode(phone: String?, code: String?): JsonObject? =
        store.find("sms_codes") { it["phone"].asString == phone && it["code"].asString == code }

    /** Like smsCode, and uses the code up. */
    internal fun Backend.useSmsCode(phone: String?, code: String?): JsonObject? =
        smsCode(phone, code)?.also { sms -> store.remove("sms_codes") { it === sms } }

    /** The user with this number, a new one if there is none. */
    private fun Backend.userByPhone(phone: String): JsonObject =
        store.find("users") { it["phone"]?.asString == phone } ?: store.insert("users", JsonObject().apply {
            addProperty("username", phone)
            addProperty("phone", phone)
            addProperty("nickname", "用户" + phone.takeLast(4))
            addProperty("avatar", "")
            addProperty("createdAt", now())
        })

    /** A new token for the user, kept in tokens: the Login the app stores. */
    private fun Backend.login(userId: Int): Map<String, Any> {
        val token = "token-" + UUID.randomUUID()
        store.all("tokens").add(JsonObject().apply {
            addProperty("token", token)
            addProperty("userId", userId)
        })
        return mapOf("tokenHeader" to "Authorization", "tokenHead" to "Bearer", "token" to token, "userId" to userId)
    }
}
