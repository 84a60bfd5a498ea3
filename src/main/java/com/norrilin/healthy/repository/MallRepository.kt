package com.norrilin.healthy.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IMallApi
import com.norrilin.healthy.ui.mall.paging.AddressListPagingSource
import com.norrilin.healthy.ui.mall.paging.GoodsListPagingSource

/**
 * Failures from these calls are not caught here; they propagate to the caller.
 */
class MallRepository {
    suspend fun getMallBanners() = Api.get(IMallApi::class.java).getMallBanners()

    /**
     * Each call builds a new Pager, and its factory makes a fresh source on every refresh. Every
     * load, the first too, asks for 10 items, the page size that the source's page numbers assume.
     */
    fun getGoodsList() =
        Pager(
            PagingConfig(pageSize = 10, initialLoadSize = 10),
            pagingSourceFactory = { GoodsListPagingSource() }
        ).flow

    suspend fun getProductDetail(id: Int) =
        Api.get(IMallApi::class.java).getProductDetail(id)

    suspend fun getServiceDetail(id: Int) =
        Api.get(IMallApi::class.java).getServiceDetail(id)

    //保存地址
    suspend fun saveAddress(map: Map<String, Any>) =
        Api.get(IMallApi::class.java).saveAddress(map)

    //编辑地址
    suspend fun editAddress(map: Map<String, Any>) =
        Api.get(IMallApi::class.java).editAddress(map)

    //删除地址
    suspend fun deleteAddress(id: Int) =
        Api.get(IMallApi::class.java).deleteAddress(id)


    //获取默认地址
    suspend fun getDefaultAddress() =
        Api.get(IMallApi::class.java).getDefaultAddress()

    //获取地址列表
    fun getAddressList() =
            Pager(
                PagingConfig(pageSize = 10, initialLoadSize = 10),
                pagingSourceFactory = { AddressListPagingSource() }
            ).flow

    //兑换服务
    suspend fun exchangeService(map: Map<String, Any>) =
        Api.get(IMallApi::class.java).exchangeService(map)
}
