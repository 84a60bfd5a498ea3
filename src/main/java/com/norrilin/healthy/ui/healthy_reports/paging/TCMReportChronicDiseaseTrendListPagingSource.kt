/*
 * Pages the report API's chronic disease trend list, as raw Gson objects, to the Paging library.
 * Each load turns the page key and load size into pageNum and pageSize, merges them with the
 * caller's map, formats them with ParamHelper and makes one API call. Only a 200 response whose
 * payload is an object with a "data" array becomes a Page, with "more" deciding the next key;
 * every other outcome becomes LoadResult.Error.
 */
package com.norrilin.healthy.ui.healthy_reports.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.JsonObject
import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IHealthyReportApi
import com.norrilin.healthy.helper.ParamHelper
import java.io.IOException

class TCMReportChronicDiseaseTrendListPagingSource(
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
            // Added after the paging fields, so a pageNum or pageSize key in map replaces the
            // computed value.
            fullMap.putAll(map)
            // From here on, params is this formatted map and shadows the LoadParams argument,
            // which is why loadSize is read above.
            val params = ParamHelper.formatParams(fullMap)
            val resp = reportApi.getTCMReportChronicDiseaseTrendList(
                params
            )

            if (resp.code != 200) {
                return LoadResult.Error(IOException())
            }

            val pager = (resp.data as JsonObject?)

            if (pager != null) {

                val hasNext = if (pager["more"].isJsonNull)
                    false
                else
                    pager["more"].asBoolean

                // Example: key 3 with "more" true gives nextKey 4 and prevKey 2, while key 1 gives
                // prevKey null, so nothing is loaded before the first page.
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

    override fun getRefreshKey(state: PagingState<Int, JsonObject>): Int? {
        // Refresh always restarts from the first page.
        return null
    }
}
