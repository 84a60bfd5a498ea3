/*
 * Backend stand-in: my family, my guardians, my QR code.
 */
package com.norrilin.healthy.backend

import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.norrilin.healthy.backend.Backend.Companion.fail
import com.norrilin.healthy.backend.Backend.Companion.ok
import com.norrilin.healthy.backend.Backend.Companion.page
import com.norrilin.healthy.backend.Backend.Companion.unauthorized
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object FamilyRoutes : Routes {
    override fun register(backend: Backend) = with(backend) {
        // The people who guard me.
        get("api/v1/user/my-guardian") { call ->
            val me = call.userId ?: return@get unauthorized()
            val items = store.all("associations").filter { it["wardId"].asInt == me }
                .mapNotNull { store.byId("users", it["guardianId"].asInt) }
                .map { user ->
                    JsonObject().apply {
                        addProperty("userId", user["id"].asInt)
                        listOf("avatar", "nickname", "phone").forEach { add(it, user[it]) }
                    }
                }
            ok(page(call, items))
        }

        // "guardian": I stop guarding counterpartId; "ward": counterpartId stops guarding me.
        get("api/v1/user/delete-associate") { call ->
            val me = call.userId ?: return@get unauthorized()
            val counterpart = call.int("counterpartId") ?: return@get fail("counterpartId is required")
            val (guardian, ward) = when (call.string("type")) {
                "guardian" -> me to counterpart
                "ward" -> counterpart to me
                else -> return@get fail("type must be guardian or ward")
            }
            val removed = store.remove("associations") { it["guardianId"].asInt == guardian && it["wardId"].asInt == ward }
            if (removed) ok() else fail("关联不存在")
        }

        // The watch a user wears, or no data when none is bound.
        get("api/v1/watch/device") { call ->
            call.userId ?: return@get unauthorized()
            val userId = call.int("userId") ?: return@get fail("userId is required")
            ok(store.watchOf(userId))
        }

        // Unbinds the logged-in user's watch.
        post("api/v1/watch/unbind") { call ->
            val me = call.userId ?: return@post unauthorized()
            val watch = store.watchOf(me) ?: return@post fail("您还未绑定手表")
            watch.add("userId", JsonNull.INSTANCE)
            ok()
        }

        // The invite that the bind flow's scanner reads: {userId, imei} of me and my watch, encrypted
        // as the app's EncryptorUtils decrypts it; no data when I have no watch.
        get("api/v1/qr-code/generate-invite/view-health") { call ->
            val me = call.userId ?: return@get unauthorized()
            val watch = store.watchOf(me) ?: return@get ok(null)
            ok(encrypt(Gson().toJson(mapOf("userId" to me, "imei" to watch["imei"].asString))))
        }
    }


    /** AES/CBC/PKCS5Padding with the app's key as key and IV, Base64 without line breaks. */
    private fun encrypt(text: String): String {
        val key = "AES_KEY_16_BYTES".toByteArray(Charsets.UTF_8)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(key))
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
    }
}
