/*
 * Loads notifications page by page for the Paging library. Each key is a 1-based page number, sent
 * to the notification API with the load size and the caller's filters. The page count in the reply
 * decides whether a next page exists. Non-200 codes, a missing list and thrown exceptions all
 * become LoadResult.Error.
 */
package com.norrilin.healthy.ui.notification

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.INotificationApi
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.NotificationItem
import com.norrilin.healthy.model.NotificationList
import com.norrilin.healthy.model.ResponseResult
import java.io.IOException

class NotificationPagingSource(val map: Map<String, Any>) :
    PagingSource<Int, NotificationItem>() {
    private val notificationApi: INotificationApi = Api.get(INotificationApi::class.java)
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NotificationItem> {
        try {
            // A null key means the first load or a refresh, which starts at page 1.
            val page = params.key ?: 1
            val pageParams =
                mapOf("pageNum" to page, "pageSize" to params.loadSize)
            // caller-supplied filters override the paging keys
            val realParams = mutableMapOf<String, Any>().apply {
                putAll(pageParams)
                putAll(map)
            }
            val paramsStr = ParamHelper.formatParams(realParams)
            val responseResult = notificationApi.getNotificationList(paramsStr)
            // A missing data block counts as 0 pages, so no next key is produced.
            val pages = responseResult.data?.pages ?: 0
            // With pages = 3, page 2 gets next key 3, and page 3 gets null, which ends appending.
            val nextKey = if (page < pages) page + 1 else null
            val prevKey = if (page > 1) page - 1 else null
            if (responseResult.code == 200) {
                val list = responseResult.data?.list
                return if (list != null) {
                    return LoadResult.Page(
                        data = list,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                } else LoadResult.Error(IOException())
            } else {
                return LoadResult.Error(IOException())
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes every refresh reload from page 1, not from around the current scroll
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, NotificationItem>): Int? {
        return null
    }
}
