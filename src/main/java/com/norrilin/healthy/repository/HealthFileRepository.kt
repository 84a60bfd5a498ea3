/*
 * Wraps four health-file calls on the IHealthFileApi object that Api.get returns: loading option
 * lists, saving a parameter map, reading file info and checking whether a file exists. Each method
 * looks up the API object on every call and returns the response as is, so callers must handle
 * errors and empty results.
 */
package com.norrilin.healthy.repository

import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IHealthFileApi
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.HealthFileOptionsList
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.UserHealthFileInfo

class HealthFileRepository {
    suspend fun getOptionLists(): ResponseResult<HealthFileOptionsList> = Api.get(IHealthFileApi::class.java).getOptionLists()

    suspend fun saveHealthFile(map: Map<String, Any>): BaseResult = Api.get(IHealthFileApi::class.java).saveHealthFile(map)

    suspend fun getHealthFileInfo(): ResponseResult<UserHealthFileInfo> =
        Api.get(IHealthFileApi::class.java).getHealthFileInfo()

    suspend fun isHealthFileExist(): ResponseResult<Boolean> = Api.get(IHealthFileApi::class.java).isHealthFileExist()
}
