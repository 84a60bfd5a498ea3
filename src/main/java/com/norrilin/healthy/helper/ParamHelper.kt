/*
 * Prepares request parameters by dropping entries whose value is null. It also signs a JSON string
 * by hashing it with a key appended.
 */
package com.norrilin.healthy.helper

import com.orhanobut.logger.Logger
import com.norrilin.healthy.utils.EncryptorUtils

object ParamHelper {
    /**
     * 参数排序
     * @param map Map<String, Any?>
     * @return Map<String, Any>
     */
    fun formatParams(map: Map<String, Any?>): Map<String, Any> {
        // 排序结果未被使用，返回的是传入的参数（空值不发送）
        map.toList().sortedBy { (key, _) -> key }.toMap()
        // The unchecked cast holds because filterValues has just removed every null value.
        @Suppress("UNCHECKED_CAST")
        return map.filterValues { it != null } as Map<String, Any>
    }

    /**
     * 获取 sign 签名
     * @param jsonStr String
     * @return String
     */
    fun getSign(jsonStr: String): String {
        Logger.w("----->jsonStr $jsonStr")
        val key = "YOUR_SIGN_KEY"
        val signStr = jsonStr + key

        // The signature is a double hash: EncryptorUtils.md5 is applied to the joined string, then
        // again to that hash, and the result is uppercased.
        val signMd5 = EncryptorUtils.md5(signStr)
        val signature = EncryptorUtils.md5(signMd5).uppercase()
        Logger.w("--->signature : $signature")
        return signature
    }
}
