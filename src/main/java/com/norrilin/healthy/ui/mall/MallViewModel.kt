/*
 * A thin layer between mall screens and the data layer. Every call is forwarded to MallRepository,
 * except order confirmation, which goes to OrderRepository. Suspend methods hand back the
 * repository result unchanged, for callers to run inside their own coroutines. The two paging
 * flows are cached in viewModelScope.
 */
package com.norrilin.healthy.ui.mall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norrilin.healthy.model.AddressItem
import com.norrilin.healthy.model.BannerItem
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.GoodsItem
import com.norrilin.healthy.model.ProductDetail
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.ServiceDetail
import com.norrilin.healthy.repository.MallRepository
import com.norrilin.healthy.repository.OrderRepository
import kotlinx.coroutines.flow.Flow

/**
 * 商城
 */
class MallViewModel : ViewModel() {

    /**
     * Both repositories are created on first use, so a screen that never places an order never
     * builds OrderRepository.
     */
    private val mallRepository by lazy { MallRepository() }
    private val orderRepository by lazy { OrderRepository() }

    /**
     * 获取商城Banner
     */
    suspend fun getMallBanners(): ResponseResult<List<BannerItem>> {
        return mallRepository.getMallBanners()
    }

    /**
     * 获取商城产品列表
     */
    fun getGoodsList(): Flow<PagingData<GoodsItem>> {
        // cachedIn keeps loaded pages in viewModelScope, so a new collector gets the pages already
        // loaded instead of starting a fresh load.
        return mallRepository.getGoodsList().cachedIn(viewModelScope)
    }

    /**
     * 产品详情
     */
    suspend fun getProductDetail(id: Int): ResponseResult<ProductDetail> {
        return mallRepository.getProductDetail(id)
    }

    /**
     * 服务详情
     */
    suspend fun getServiceDetail(id: Int): ResponseResult<ServiceDetail> {
        return mallRepository.getServiceDetail(id)
    }

    /**
     * 获取默认地址
     */
    suspend fun getDefaultAddress(): ResponseResult<AddressItem> {
        return mallRepository.getDefaultAddress()
    }

    /**
     * 获取地址列表
     * @return Flow<PagingData<AddressItem>>
     */
    fun getAddressList(): Flow<PagingData<AddressItem>> {
        // Cached the same way as the goods list, so re-collecting after a view rebuild does not
        // restart paging.
        return mallRepository.getAddressList().cachedIn(viewModelScope)
    }

    /**
     * 保存地址
     */
    suspend fun saveAddress(params: Map<String, Any>): BaseResult {
        // The param map is passed to the repository as given; building it is left to the caller.
        return mallRepository.saveAddress(params)
    }

    /**
     * 更新地址
     */
    suspend fun editAddress(params: Map<String, Any>): BaseResult {
        return mallRepository.editAddress(params)
    }

    /**
     * 删除地址
     */
    suspend fun deleteAddress(id: Int): BaseResult {
        return mallRepository.deleteAddress(id)
    }

    /**
     * 兑换服务
     */
    suspend fun exchangeService(params: Map<String, Any>): BaseResult {
        // ExchangeServiceFragment supplies the map built from "mallServiceId" and "code", and
        // reads the code field of the returned result.
        return mallRepository.exchangeService(params)
    }

    /**
     * 提交产品订单
     */
    suspend fun orderConfirm(params: Map<String, Any>): ResponseResult<String> {
        // Unlike the other calls, this one goes to OrderRepository and returns a String payload
        // inside ResponseResult.
        return orderRepository.orderConfirm(params)
    }

      }
