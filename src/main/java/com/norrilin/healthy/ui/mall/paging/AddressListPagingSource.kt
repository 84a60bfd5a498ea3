/*
 * Loads pages of shipping addresses from the mall API for the Paging library, numbering pages from
 * 1 and sending the page number and load size as request parameters.
 */
package com.norrilin.healthy.ui.mall.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IMallApi
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.AddressItem

import java.io.IOException

class AddressListPagingSource :PagingSource<Int, AddressItem>() {
    private val mallApi = Api.get(IMallApi::class.java)


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AddressItem> {
        return try {
            // A null key, as on the first load, starts at page 1.
            val page = params.key ?: 1
            val paramMap = mapOf<String, Any>(
                "pageNum" to page,
                "pageSize" to params.loadSize
            )

            val json = ParamHelper.formatParams(paramMap)
            val response = mallApi.getAddressList(json)
            //总页数
            val totalPage = response.data?.pages ?: 0

            //下一页页码
            val nextPage = if (page < totalPage) page + 1 else null

            //上一页页码
            val prevPage = if (page > 1) page - 1 else null

            if (response.code == 200) {
                // Only code 200 with a non-null list gives a page; for example page 3 of 3 gives
                // prevPage 2 and nextPage null, so appending stops.
                LoadResult.Page(response.data?.list ?: return LoadResult.Error(IOException()), prevPage, nextPage)
            } else {
                LoadResult.Error(IOException())
            }
        } catch (e: Exception) {
            // Any exception thrown while loading becomes an error result instead of propagating.
            LoadResult.Error(e)
        }
    }

    /**
     * A null refresh key makes every refresh restart at page 1 through the default in load.
     */
    override fun getRefreshKey(state: PagingState<Int, AddressItem>): Int? {
        return null
    }
}
