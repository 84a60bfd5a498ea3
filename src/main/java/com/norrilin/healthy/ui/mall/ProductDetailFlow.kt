/*
 * Fetches the detail for productId through the fragment's mallViewModel and emits that single
 * result into the receiving FlowCollector.
 */
package com.norrilin.healthy.ui.mall

import com.norrilin.healthy.model.ProductDetail
import com.norrilin.healthy.model.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResponseResult<ProductDetail>>.collectProductDetail(
    fragment: GoodsDetailFragment,
    productId: Int
) {
    emit(fragment.mallViewModel.getProductDetail(productId))
}
