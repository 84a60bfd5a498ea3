/*
 * Validates user input; only passwords so far, through one precompiled regex.
 */
package com.norrilin.healthy.utils

/**
 * 输入校验
 */
object ValidateUtil {
    /**
     * Both lookaheads must hold across the whole string: "abc123" matches, "abcdef" fails for want
     * of a digit, and "ab12" fails as too short.
     */
    private val PASSWORD = Regex("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,20}$")

    /**
     * 密码：6–20位字母和数字组合，字母和数字都要有（见 input_validate_password）
     */
    fun isPassword(password: String): Boolean = PASSWORD.matches(password)
}
