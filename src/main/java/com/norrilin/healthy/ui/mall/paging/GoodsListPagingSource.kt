/*
 * Supplies pages of goods from the mall API to the Paging library; each load sends its page
 * number, starting from 1, and the requested load size as parameters.
 */
package com.norrilin.healthy.ui.mall.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IMallApi
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.GoodsItem

import java.io.IOException

class GoodsListPagingSource : PagingSource<Int, GoodsItem>() {

    private val mallApi = Api.get(IMallApi::class.java)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GoodsItem> {
        return try {
            // Without a key, as on the first load, loading starts at page 1.
            val page = params.key ?: 1

            val paramMap = mapOf<String, Any>(
                "pageNum" to page,
                "pageSize" to params.loadSize
            )

            val json = ParamHelper.formatParams(paramMap)

            val response = mallApi.getGoodsList(json)

            //总页数
            val totalPage = response.data?.pages ?: 0

            //下一页页码
            val nextPage = if (page < totalPage) page + 1 else null

            //上一页页码
            val prevPage = if (page > 1) page - 1 else null

            if (response.code == 200) {
                // A null list or any code other than 200 is reported as an IOException error
                // instead of an empty page.
                LoadResult.Page(response.data?.list ?: return LoadResult.Error(IOException()), prevPage, nextPage)
            } else {
                LoadResult.Error(IOException())
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null sends every refresh back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, GoodsItem>): Int? {
        return null
    }
}
