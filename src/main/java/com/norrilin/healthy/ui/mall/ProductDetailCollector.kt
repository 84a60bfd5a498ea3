/*
 * Logs each product detail result the flow emits as a successful request, then passes it unchanged
 * to the fragment's handleDetail.
 */
package com.norrilin.healthy.ui.mall

import com.orhanobut.logger.Logger
import com.norrilin.healthy.model.ProductDetail
import com.norrilin.healthy.model.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailCollector<T>(private val fragment: GoodsDetailFragment) : FlowCollector<ResponseResult<ProductDetail>> {
    override suspend fun emit(value: ResponseResult<ProductDetail>) {
        Logger.e("=====获取商品详情请求成功>>>")
        // Runs once per emitted value, so handleDetail sees every result.
        fragment.handleDetail(value)
    }
}
