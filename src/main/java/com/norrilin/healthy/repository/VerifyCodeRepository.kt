/*
 * Each method forwards its map unchanged to the verification service, which Api.get supplies anew
 * on every call; no errors are caught here.
 */
package com.norrilin.healthy.repository

import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IVerifyCodeApi

class VerifyCodeRepository {
    //发送验证码
    suspend fun sendCode(map: Map<String,Any>)=Api.get(IVerifyCodeApi::class.java).sendCode(map)
    //校验验证码
    suspend fun checkCode(map: Map<String,Any>)=Api.get(IVerifyCodeApi::class.java).checkCode(map)
    //修改手机号发送验证码
    suspend fun sendChangeCode(map: Map<String, Any>) = Api.get(IVerifyCodeApi::class.java).sendChangeCode(map)
}
