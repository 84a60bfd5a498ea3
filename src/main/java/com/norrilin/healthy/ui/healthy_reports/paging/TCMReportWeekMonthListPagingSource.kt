/*
 * Loads pages of the report API's week and month trend list for the Paging library. Each call
 * sends pageNum from the key, defaulting to 1, and pageSize from the load size, merged with the
 * caller's map and formatted by ParamHelper. The "data" array of a 200 response becomes the page's
 * JsonObjects, and "more" decides whether a next key exists. Errors, whether returned or thrown,
 * become LoadResult.Error.
 */
package com.norrilin.healthy.ui.healthy_reports.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.JsonObject
import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IHealthyReportApi
import com.norrilin.healthy.helper.ParamHelper
import java.io.IOException

class TCMReportWeekMonthListPagingSource(
    val map: Map<String, Any>
) : PagingSource<Int, JsonObject>() {

    /**
     * Resolved once per source instance and reused for every page this source loads.
     */
    private val reportApi =
        Api.get(IHealthyReportApi::class.java)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, JsonObject> {
        try {
            // Start refresh at page 1 if undefined.
            val nextPageNumber = params.key ?: 1

            // Params
            val pageParams = mutableMapOf<String, Any>()
            pageParams["pageNum"] = nextPageNumber
            pageParams["pageSize"] = params.loadSize

            val fullMap = mutableMapOf<String, Any>()
            fullMap.putAll(pageParams)
            fullMap.putAll(map)
            val params = ParamHelper.formatParams(fullMap)
            val resp = reportApi.getTCMReportWeekMonthTrendList(
                params
            )

            if (resp.code != 200) {
                return LoadResult.Error(IOException())
            }

            // The cast throws if data is some other non-null type, while a null payload skips to
            // the error at the end.
            val pager = (resp.data as JsonObject?)
            if (pager != null) {

                // A JSON null "more" counts as no further page, so nextKey becomes null and
                // appending stops.
                val hasNext = if (pager["more"].isJsonNull)
                    false
                else
                    pager["more"].asBoolean

                val nextPage = if (hasNext) nextPageNumber + 1 else null

                val thisPage =
                    if (nextPageNumber > 1) nextPageNumber - 1 else null

                val dataArr = pager.getAsJsonArray("data")
                if (dataArr != null) {
                    val arr = mutableListOf<JsonObject>()
                    dataArr.forEach {
                        val item = it.asJsonObject
                        arr.add(item)
                    }

                    return LoadResult.Page(
                        data = arr,
                        prevKey = thisPage,
                        nextKey = nextPage
                    )
                }

            }

            return LoadResult.Error(IOException())
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }

    }

    /**
     * Returning null hands load a null key, which the elvis there turns into page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, JsonObject>): Int? {
        // Refresh always restarts from the first page.
        return null
    }
}
