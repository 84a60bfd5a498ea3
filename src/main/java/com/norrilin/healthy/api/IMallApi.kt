/*
 * Declares Retrofit calls for the mall: banners, a paged goods list, service and product detail,
 * exchanging a service, and address book management. Each address call sends its data either as a
 * map or as a numeric id in the path.
 */
package com.norrilin.healthy.api

import com.norrilin.healthy.model.AddressItem
import com.norrilin.healthy.model.AddressList
import com.norrilin.healthy.model.BannerItem
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.GoodsList
import com.norrilin.healthy.model.ProductDetail
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.ServiceDetail
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Keeps the map parameters free of wildcard types, which Retrofit would otherwise reject.
 */
@JvmSuppressWildcards
interface IMallApi {

    @GET("v1/mall/banner")
    suspend fun getMallBanners(): ResponseResult<List<BannerItem>>

    @GET("v1/mall/list")
    suspend fun getGoodsList(@QueryMap map: Map<String, Any>): ResponseResult<GoodsList>

    /**
     * Retrofit converts the Int id to a string and URL-encodes it into the {id} segment.
     */
    @GET("v1/mall/service/{id}")
    suspend fun getServiceDetail(@Path("id") id: Int): ResponseResult<ServiceDetail>

    @GET("v1/mall/product/{id}")
    suspend fun getProductDetail(@Path("id") id: Int): ResponseResult<ProductDetail>

    @POST("v1/mall/exchange-service")
    suspend fun exchangeService(@Body map: Map<String, Any>): BaseResult

    @GET("v1/mall/address")
    suspend fun getAddressList(@QueryMap map: Map<String, Any>): ResponseResult<AddressList>

    @GET("v1/mall/address/default")
    suspend fun getDefaultAddress(): ResponseResult<AddressItem>

    @POST("v1/mall/address/save")
    suspend fun saveAddress(@Body map: Map<String, Any>): BaseResult

    @POST("v1/mall/address/edit")
    suspend fun editAddress(@Body map: Map<String, Any>): BaseResult

    /**
     * Deletion uses POST rather than DELETE, with the address id in the path and no request body.
     */
    @POST("v1/mall/address/delete/{id}")
    suspend fun deleteAddress(@Path("id") id: Int): BaseResult

}
