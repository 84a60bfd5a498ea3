/*
 * Declares Retrofit calls for mall orders: listing them with query filters, loading one order by
 * id, confirming an order and applying for after-sale service.
 */
package com.norrilin.healthy.api

import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.OrderDetail
import com.norrilin.healthy.model.OrderList
import com.norrilin.healthy.model.ResponseResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface IOrderApi {

    @GET("v1/mall/order")
    suspend fun getOrderList(@QueryMap map: Map<String, Any>): ResponseResult<OrderList>

    @GET("v1/mall/order/{id}")
    suspend fun getOrderDetail(@Path("id") id: Int): ResponseResult<OrderDetail>

    /**
     * Unlike the other write calls, this one returns a String payload inside ResponseResult rather
     * than a bare BaseResult.
     */
    @POST("v1/mall/order/confirm")
    suspend fun orderConfirm(@Body map: Map<String, Any>): ResponseResult<String>

    @POST("v1/mall/order/after-sale")
    suspend fun applyAfterSale(@Body map: Map<String, Any>): BaseResult

}
