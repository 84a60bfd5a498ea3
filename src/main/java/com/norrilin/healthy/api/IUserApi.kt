/*
 * Declares Retrofit calls for the user account. They cover login by phone, WeChat, one-click and
 * phone binding, logout and account deletion, avatar upload and update, profile lookup, family and
 * guardian lists, invite QR codes, associates, and changes to phone number or password. All four
 * login-style calls return the same Login model, so callers can handle their results in one way.
 */
package com.norrilin.healthy.api

import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.Login
import com.norrilin.healthy.model.MyFamilyList
import com.norrilin.healthy.model.MyGuardianList
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.UploadAvatar
import com.norrilin.healthy.model.User
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface IUserApi {

    @GET("v1/user/logout")
    suspend fun logout(@QueryMap map: Map<String, Any>): BaseResult

    @GET("v1/user/delete")
    suspend fun cancelAccount(): BaseResult

    @Multipart
    @POST("v1/user/upload-avatar")
    suspend fun uploadAvatar(@Part resources: MultipartBody.Part): ResponseResult<UploadAvatar>

    @POST("v1/user/update-avatar")
    suspend fun updateAvatar(@Body map: Map<String, Any>): BaseResult

    /**
     * Retrofit converts the Int id to a string and URL-encodes it into the path.
     */
    @GET("v1/user/{id}")
    suspend fun getUserInfo(@Path("id") id: Int): ResponseResult<User>

    @GET("v1/user/my-family")
    suspend fun getMyFamilies(@QueryMap map: Map<String, Any>): ResponseResult<MyFamilyList>

    @GET("v1/user/my-guardian")
    suspend fun getMyGuardians(@QueryMap map: Map<String, Any>): ResponseResult<MyGuardianList>

    @GET("v1/qr-code/generate-invite/view-health")
    suspend fun generateQRCode(): ResponseResult<String>

    @POST("v1/user/add-associate")
    suspend fun addAssociate(@Body map: Map<String, Any>): BaseResult

    /**
     * Removing an associate uses GET, so its identifying fields go in the URL query string rather
     * than a body.
     */
    @GET("v1/user/delete-associate")
    suspend fun deleteAssociate(@QueryMap map: Map<String, Any>): BaseResult

    @POST("v1/user/change-phone")
    suspend fun changePhone(@Body map: Map<String, Any>): BaseResult

    @POST("v1/user/change-password")
    suspend fun changePassword(@Body map: Map<String, Any>): BaseResult

    @POST("v1/auth/phone")
    suspend fun login(@Body map: Map<String, Any>): ResponseResult<Login>

    @POST("v1/auth/wechat")
    suspend fun wechatLogin(@Body map: Map<String, Any>): ResponseResult<Login>

    @POST("v1/auth/phone/one-click")
    suspend fun oneClickLogin(@Body map: Map<String, Any>): ResponseResult<Login>

    @POST("v1/user/bind-phone")
    suspend fun bindPhone(@Body map: Map<String, Any>): ResponseResult<Login>

    @POST("v1/user/forgot-password")
    suspend fun forgetPassword(@Body map: Map<String, Any>): BaseResult

}
