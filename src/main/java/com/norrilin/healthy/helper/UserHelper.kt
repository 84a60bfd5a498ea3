package com.norrilin.healthy.helper

import com.norrilin.healthy.model.Login
import com.norrilin.healthy.model.User
import com.tencent.mmkv.MMKV

object UserHelper {
    private const val MAP_ID = "healthy"
    private const val KEY_USER = "user"
    private const val KEY_LOGIN_TOKEN = "login_token"
    private const val KEY_LOGIN_ACCOUNT = "login_account"

    private val mmkv: MMKV by lazy {
        MMKV.mmkvWithID(MAP_ID)
    }

    /**
     * 根据 key 获取保存的用户信息
     * @return User?
     */
    fun getUser(): User? {
        return mmkv.decodeParcelable(KEY_USER, User::class.java)
    }

    /**
     * 设置当前用户信息
     * @param user User
     */
    fun setUser(user: User) {
        mmkv.encode(KEY_USER, user)
    }

    /**
     * 清除登录状态
     */
    private fun clearUser() {
        mmkv.removeValueForKey(KEY_LOGIN_TOKEN)
        mmkv.removeValueForKey(KEY_USER)
    }

    /**
     * 根据 key 获取保存的登录 Token 信息
     * @return Login?
     */
    fun getLoginToken(): Login? {
        return mmkv.decodeParcelable(KEY_LOGIN_TOKEN, Login::class.java)
    }

    /**
     * 设置当前登录 Token
     * @param login Login
     */
    fun setLoginToken(login: Login) {
        mmkv.encode(KEY_LOGIN_TOKEN, login)
    }

    /**
     * 根据 key 获取保存的登录账号信息
     * @return String?
     */
    fun getLoginAccount(): String? {
        return mmkv.decodeString(KEY_LOGIN_ACCOUNT, "")
    }

    /**
     * 设置当前登录用户账号
     * @param account String
     */
    fun setLoginAccount(account: String) {
        mmkv.encode(KEY_LOGIN_ACCOUNT, account)
    }

    /**
     * 判断用户是否已登录
     * @return Boolean
     */
    fun isLogin(): Boolean {
        val loginToken = getLoginToken()
        val loginTokenValue = getLoginToken()?.token
        return loginToken != null && loginTokenValue != null && loginTokenValue.isNotEmpty()
    }

    /**
     * 退出登录
     */
    fun logout() {
        clearUser()
    }
}
