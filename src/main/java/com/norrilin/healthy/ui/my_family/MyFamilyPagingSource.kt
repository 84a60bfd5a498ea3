/*
 * Loads the user's family members one page at a time for the Paging library. Each load turns the
 * page key and requested size into request parameters, calls getMyFamilies on the user API, and
 * wraps the reply either as a Page with neighbouring keys or as an Error.
 */
package com.norrilin.healthy.ui.my_family

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IUserApi
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.MyFamilyItem
import java.io.IOException

class MyFamilyPagingSource() : PagingSource<Int, MyFamilyItem>() {
    private val userApi: IUserApi = Api.get(IUserApi::class.java)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyFamilyItem> {
        return try {

            // Paging passes a null key on the first load, so numbering starts at page 1.
            val currentPage: Int = params.key ?: 1

            val map = mutableMapOf<String, Any>()
            map["pageNum"] = currentPage
            map["pageSize"] = params.loadSize
            val apiParams = ParamHelper.formatParams(map)

            val result = userApi.getMyFamilies(apiParams)

            val totalPages = result.data?.pages ?: 0
            // Example: on page 2 of 3, next is 3 and previous is 1. On page 3 of 3, next is null,
            // so appending stops. A missing data block counts as 0 pages, which gives no next key.
            val nextKey = if (currentPage < totalPages) currentPage + 1 else null
            val prevKey = if (currentPage > 1) currentPage - 1 else null

            if (result.code == 200 && result.data?.list != null) {
                return LoadResult.Page(result.data?.list!!, prevKey, nextKey)
            } else {
                // A non-200 code or a missing list becomes an error result instead of an empty
                // page.
                LoadResult.Error(IOException())
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MyFamilyItem>): Int? {
        return null
    }
}
