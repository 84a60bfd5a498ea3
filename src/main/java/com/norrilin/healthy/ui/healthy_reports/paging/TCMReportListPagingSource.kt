/*
 * Pages the report API's report list to the Paging library, one API call per load, with each item
 * kept as a Gson JsonObject. The page key, starting at 1, and the load size are sent as pageNum
 * and pageSize together with the caller's map, after ParamHelper formats them. A 200 response with
 * an object payload and a "data" array yields a Page whose keys are the neighbouring page numbers;
 * anything else fails the load.
 */
package com.norrilin.healthy.ui.healthy_reports.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.JsonObject
import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IHealthyReportApi
import com.norrilin.healthy.helper.ParamHelper
import java.io.IOException

class TCMReportListPagingSource(
    val map: Map<String, Any>
) : PagingSource<Int, JsonObject>() {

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
            val resp = reportApi.getTCMReportList(
                params
            )

            // Any code other than 200 fails the load without looking at data.
            if (resp.code != 200) {
                return LoadResult.Error(IOException())
            }

            val pager = (resp.data as JsonObject?)

            if (pager != null) {
                val hasNext = if (pager["more"].isJsonNull)
                    false
                else
                    pager["more"].asBoolean

                val nextPage = if (hasNext) nextPageNumber + 1 else null

                val thisPage =
                    if (nextPageNumber > 1) nextPageNumber - 1 else null

                val dataArr = pager.getAsJsonArray("data")
                // A missing "data" field falls through to the error below, while an empty array
                // still yields an empty Page.
                if (dataArr != null) {
                    val arr = mutableListOf<JsonObject>()
                    dataArr.forEach {
                        // asJsonObject throws for an element that is not an object, and the catch
                        // then turns the whole page into an error.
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
            // Exceptions from the request, the cast and the Gson accessors all come back as
            // LoadResult.Error carrying the original exception.
            return LoadResult.Error(exception)
        }


    }

    override fun getRefreshKey(state: PagingState<Int, JsonObject>): Int? {
        // Refresh always restarts from the first page.
        return null
    }
}
