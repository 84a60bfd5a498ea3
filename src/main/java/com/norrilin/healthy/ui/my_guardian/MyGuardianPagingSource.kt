/*
 * Loads the user's guardians page by page for the Paging library. Each load sends the page number
 * and requested size, formatted by ParamHelper, to getMyGuardians on the user API. It then reports
 * the list with previous and next keys, or an Error if the reply is not usable.
 */
package com.norrilin.healthy.ui.my_guardian

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IUserApi
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.MyGuardianItem
import java.io.IOException

class MyGuardianPagingSource() : PagingSource<Int, MyGuardianItem>() {
    private val userApi: IUserApi = Api.get(IUserApi::class.java)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyGuardianItem> {
        return try {

            // A null key means the initial load, which requests page 1.
            val currentPage: Int = params.key ?: 1

            val map = mutableMapOf<String, Any>()
            map["pageNum"] = currentPage
            map["pageSize"] = params.loadSize
            val apiParams = ParamHelper.formatParams(map)

            val result = userApi.getMyGuardians(apiParams)

            val totalPages = result.data?.pages ?: 0
            // Example: with 4 pages, page 4 gets a null next key and page 1 a null previous key.
            // Pages in between link both ways.
            val nextKey = if (currentPage < totalPages) currentPage + 1 else null
            val prevKey = if (currentPage > 1) currentPage - 1 else null

            // A non-200 code or a null list becomes an error, and so does any exception thrown by
            // the request.
            if (result.code == 200 && result.data?.list != null) {
                return LoadResult.Page(result.data?.list!!, prevKey, nextKey)
            } else {
                LoadResult.Error(IOException())
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MyGuardianItem>): Int? {
        return null
    }
}
