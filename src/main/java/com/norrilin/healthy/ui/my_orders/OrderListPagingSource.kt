/*
 * Loads one page of orders per call from the order API, using page numbers starting at 1 as keys.
 * An optional state filter is added to the query when it is not null. Keys come from the total
 * page count in the response. A non-200 code, a missing list or any thrown exception becomes a
 * LoadResult.Error.
 */
package com.norrilin.healthy.ui.my_orders

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IOrderApi
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.OrderItem
import java.io.IOException

/**
 * 各类订单的分页数据源
 */
class OrderListPagingSource( val state: String?) : PagingSource<Int, OrderItem>() {

    private val orderApi = Api.get(IOrderApi::class.java)
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrderItem> {
        try {
            //startKey page
            val pageIndex = params.key ?: 1  //= Int
            // A null key means the initial load, which starts at page 1.
            val queryMap: MutableMap<String, Any> = mutableMapOf()
            queryMap["pageNum"] = pageIndex //pageIndex 页码
            // The page size sent is the size Paging requests for this load.
            queryMap["pageSize"] = params.loadSize
            state?.let { queryMap["state"] = it}
            val params = ParamHelper.formatParams(queryMap)
            val result = orderApi.getOrderList(params)
            // Missing data counts as zero pages, so nextKey is null. For example, page 1 of 3
            // gives prevKey null and nextKey 2, and page 3 gives nextKey null.
            val totalPages = result.data?.pages ?: 0
            // 如果当前页码大于1，则包含前一页的键，否则前一页键为null
            val prevKey = if (pageIndex > 1) pageIndex - 1 else null
            // 如果当前页码小于总页数，则包含后一页的键，否则后一页键为null
            val nextKey = if (pageIndex < totalPages) pageIndex + 1 else null
            return if (result.code == 200) {
                // A 200 response with a null list returns an Error instead of an empty page.
                LoadResult.Page(
                    data = result.data?.list ?: return LoadResult.Error(IOException()),
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } else {
                LoadResult.Error(IOException())
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, OrderItem>): Int? {
        // Returning null makes every refresh start again from page 1.
        return null
    }



}
