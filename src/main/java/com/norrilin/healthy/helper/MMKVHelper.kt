package com.norrilin.healthy.helper

import com.tencent.mmkv.MMKV

object MMKVHelper {
    private const val MAP_ID = "healthy"

    /**
     * 私密协议是否第一次打开 Tag
     */
    public const val IS_FIRST_OPEN = "is_first_open"

    /**
     * 私密协议是否同意 Tag
     */
    public const val IS_AGREE_PRIVACY = "is_agree_privacy"

    /**
     * NOTIFICATION 页面是否显示红点 Tag
     */
    public const val NOTIFICATION_SHOW_RED_DOT = "notification_show_red_dot"

    /**
     * 当前用户查看的用户ID
     */
    public const val CURRENT_VIEWING_USER_ID = "current_viewing_user_id"

    /**
     * 当前用户查看的用户姓名
     */
    public const val CURRENT_VIEWING_USER_NAME = "current_viewing_username"

    private val mmkv: MMKV by lazy {
        MMKV.mmkvWithID(MAP_ID)
    }

    /**
     * 设置 String 类型值
     * @param key String
     * @param value String
     */
    fun setString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    /**
     * 根据 key 返回 string 类型值
     * @param key String
     * @return String?
     */
    fun getString(key: String): String? {
        return mmkv.decodeString(key)
    }

    /**
     * 设置 Bool 类型值
     * @param key String
     * @param value Boolean
     */
    fun setBool(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    /**
     * 根据 key 返回 bool 类型值
     * @param key String
     * @param defaultValue Boolean
     * @return Boolean?
     */
    fun getBool(key: String, defaultValue: Boolean): Boolean? {
        return mmkv.decodeBool(key, defaultValue)
    }

    /**
     * 根据 key 返回 bool 类型值
     * @param key String
     * @return Boolean?
     */
    fun getBool(key: String): Boolean? {
        return mmkv.decodeBool(key)
    }

    /**
     * 设置 Int 类型值
     * @param key String
     * @param value Int
     */
    fun setInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    /**
     * 根据 key 返回 int 类型值
     * @param key String
     * @return Int?
     */
    fun getInt(key: String): Int? {
        return mmkv.decodeInt(key)
    }
}
