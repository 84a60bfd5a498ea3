/*
 * Forwards the map unchanged to the service that Api.get returns on each call.
 */
package com.norrilin.healthy.repository

import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IUploadFileApi

class UploadFileRepository {
    //获取上传临时授权信息
    suspend fun getUploadToken(map:Map<String,Any>)=Api.get(IUploadFileApi::class.java).getUploadToken(map)
}
