/*
 * Holds login-screen state and forwards the parameter map of each login or phone-binding request
 * to one lazily created user repository, returning its ResponseResult of Login.
 */
package com.norrilin.healthy.ui.login

import androidx.lifecycle.ViewModel
import com.norrilin.healthy.model.Login
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.repository.UserRepository

class LoginViewModel : ViewModel() {

    // 用户仓库
    private val userRepository: UserRepository by lazy {
        UserRepository()
    }

    /**
     * Starts empty and is a plain mutable field, so a value set here lasts as long as this view
     * model.
     */
    var account: String = ""

    /**
     * Starts at 60000 ms, which is sixty seconds, and callers may overwrite it.
     */
    var verifyCodeMillisTime = 60000L

    suspend fun login(params: Map<String, Any>): ResponseResult<Login> {
        return userRepository.login(params)
    }

    suspend fun oneClickLogin(params: Map<String, Any>): ResponseResult<Login> {
        return userRepository.oneClickLogin(params)
    }

    suspend fun wechatLogin(params: Map<String, Any>): ResponseResult<Login> {
        return userRepository.wechatLogin(params)
    }

    suspend fun bindPhone(params: Map<String, Any>): ResponseResult<Login> {
        return userRepository.bindPhone(params)
    }
}
