/*
 * Declares Retrofit calls for the user's health record. They check whether a record exists, load
 * the selectable options, read the saved record and save a new one.
 */
package com.norrilin.healthy.api

import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.HealthFileOptionsList
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.UserHealthFileInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Keeps Map<String, Any> as Map<String, Object> in the Java signature, because Retrofit rejects
 * parameter types that contain wildcards.
 */
@JvmSuppressWildcards
interface IHealthFileApi {

    @GET("v1/health/record/is-exist")
    suspend fun isHealthFileExist(): ResponseResult<Boolean>

    @GET("v1/health/record/option")
    suspend fun getOptionLists(): ResponseResult<HealthFileOptionsList>

    @GET("v1/health/record/get")
    suspend fun getHealthFileInfo(): ResponseResult<UserHealthFileInfo>

    @POST("v1/health/record/save")
    suspend fun saveHealthFile(@Body map: Map<String, Any>): BaseResult

}
