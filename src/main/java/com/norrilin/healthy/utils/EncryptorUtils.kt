/*
 * Hashes strings to lowercase hex MD5 and encrypts or decrypts strings with AES in CBC mode with
 * PKCS5 padding, carrying ciphertext as Base64 text. encrypt and decrypt build their cipher from
 * the same key constant and charset, so a string from encrypt turns back into the original through
 * decrypt. The object keeps no state between calls.
 */
package com.norrilin.healthy.utils

import android.util.Base64

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * md5加密 AES加密算法
 */
object EncryptorUtils {
    /**
     * md5加密
     *
     * @param str 待加密的字符串
     * @return 加密后的字符串
     */
    fun md5(str: String): String {
        var md: MessageDigest? = null
        try {
            md = MessageDigest.getInstance("MD5")
            md!!.reset()
            md!!.update(str.toByteArray(Charset.forName("UTF-8")))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // MD5 always yields 16 bytes, so the loop below produces a 32-character string.
        val bytes = md!!.digest()
        val sb = StringBuilder()
        for (i in bytes.indices) {
            // Masking with 0xFF turns a signed byte such as -1 into 255 ("ff"). Values under 16
            // give a single hex digit (0x0a gives "a"), so a leading "0" keeps every byte at two
            // characters.
            if (Integer.toHexString(0xFF and bytes[i].toInt()).length == 1) {
                sb.append("0").append(Integer.toHexString(0xFF and bytes[i].toInt()))
            } else {
                sb.append(Integer.toHexString(0xFF and bytes[i].toInt()))
            }
        }
        return sb.toString()
    }


    private val KEY_ALGORITHM = "AES"
    private val CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding"
    private val AES_KEY = "AES_KEY_16_BYTES"
    /**
     * UTF-8 is used for the key, the plaintext and the decrypted bytes alike, so text survives the
     * round trip.
     */
    private val CHARSET = Charset.forName("UTF-8")

    /**
     * AES 加密操作
     *
     * @return 返回Base64转码后的加密数据
     */
    fun encrypt(text: String): String {
        // 创建密码器
        val cipher = Cipher.getInstance(CIPHER_ALGORITHM)

        // decrypt builds its key and IV from these same bytes; changing either side stops earlier
        // encrypted values from decrypting.
        val byteContent = AES_KEY.toByteArray(CHARSET)
        // 初始化为加密模式的密码器
        cipher.init(
            Cipher.ENCRYPT_MODE, SecretKeySpec(byteContent, KEY_ALGORITHM),
            IvParameterSpec(byteContent)
        )// 初始化
        // 加密
        val result = cipher.doFinal(text.toByteArray(CHARSET))
        // 通过Base64转码返回
        return Base64.encodeToString(result, Base64.NO_WRAP)
    }

    /**
     * AES 解密操作
     */
    fun decrypt(text: String): String {
        // Input must be Base64 as produced by encrypt. Malformed Base64 makes decode throw
        // IllegalArgumentException, and doFinal throws when the ciphertext is not a multiple of 16
        // bytes or its padding is wrong.
        val byteRresult = Base64.decode(text.toByteArray(CHARSET), Base64.NO_WRAP)
        // 创建密码器
        val cipher = Cipher.getInstance(CIPHER_ALGORITHM)

        val byteContent = AES_KEY.toByteArray(CHARSET)
        // 初始化为解密模式的密码器
        cipher.init(
            Cipher.DECRYPT_MODE, SecretKeySpec(byteContent, KEY_ALGORITHM),
            IvParameterSpec(byteContent)
        )
        // 解密
        val result = cipher.doFinal(byteRresult)
        return String(result, CHARSET)
    }
}
