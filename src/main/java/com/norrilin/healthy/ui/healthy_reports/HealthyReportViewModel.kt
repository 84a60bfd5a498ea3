/*
 * Wraps HealthReportRepository for the report screens with two kinds of calls. The suspend methods
 * return one ResponseResult each. getWeekMonthTrend and getHealthAnalysisByChronicDisease build
 * the request map from typed arguments and delegate to the map-based versions. The list methods
 * return paging flows cached in viewModelScope, so collectors of one returned flow share the pages
 * already loaded while that scope lives.
 */
package com.norrilin.healthy.ui.healthy_reports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.gson.JsonObject
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.HealthAnalysisByChronicDisease
import com.norrilin.healthy.model.HealthAnalysisByDay
import com.norrilin.healthy.model.HealthAnalysisByWeekMonth
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.repository.HealthReportRepository
import kotlinx.coroutines.flow.Flow

class HealthyReportViewModel : ViewModel() {
    /**
     * Created lazily on the first repository call and then shared by every method of this
     * instance.
     */
    private val healthReportRepository: HealthReportRepository by lazy {
        HealthReportRepository()
    }

    /**
     * 获取中医AI报告详情
     */
    suspend fun getTCMReportDetail(map: Map<String, Any>): ResponseResult<HealthAnalysisByDay> {
        return healthReportRepository.getTCMReportDetail(map)
    }

    /**
     * 获取周月趋势
     */
    suspend fun getTCMReportWeekMonthTrend(map: Map<String, Any>): ResponseResult<HealthAnalysisByWeekMonth> {
        return healthReportRepository.getTCMReportWeekMonthTrend(map)
    }

    /**
     * 获取周月趋势：用户的一周（reportType 1）或一月（2）
     */
    suspend fun getWeekMonthTrend(
        userId: Int, monitoringTimeStart: String?, monitoringTimeEnd: String?, reportType: Int?
    ): ResponseResult<HealthAnalysisByWeekMonth> {
        // The start and end times may be null; the map, nulls included, goes through
        // ParamHelper.formatParams, and its result is what the repository receives. "type" is
        // always sent as "all".
        return getTCMReportWeekMonthTrend(
            ParamHelper.formatParams(
                mapOf(
                    "userId" to userId,
                    "reportType" to reportType,
                    "monitoringTimeStart" to monitoringTimeStart,
                    "monitoringTimeEnd" to monitoringTimeEnd,
                    "type" to "all"
                )
            )
        )
    }

    /**
     * 获取慢病趋势
     */
    suspend fun getTCMReportChronicDiseaseTrend(map: Map<String, Any>): ResponseResult<HealthAnalysisByChronicDisease> {
        return healthReportRepository.getTCMReportChronicDiseaseTrend(map)
    }

    /**
     * 获取慢病趋势：用户在一段时间内的慢病风险
     */
    suspend fun getHealthAnalysisByChronicDisease(
        userId: Int, monitoringTimeStart: String?, monitoringTimeEnd: String?, createTime: String?
    ): ResponseResult<HealthAnalysisByChronicDisease> {
        // Unlike getWeekMonthTrend, reportType is fixed to the string "2" here and createTime is
        // sent as well. Null times pass through ParamHelper.formatParams the same way.
        return getTCMReportChronicDiseaseTrend(
            ParamHelper.formatParams(
                mapOf(
                    "userId" to userId,
                    "reportType" to "2",
                    "createTime" to createTime,
                    "monitoringTimeStart" to monitoringTimeStart,
                    "monitoringTimeEnd" to monitoringTimeEnd,
                    "type" to "all"
                )
            )
        )
    }

    /**
     * 获取中医AI报告列表
     */
    fun getTCMReportList(map: MutableMap<String, Any>): Flow<PagingData<JsonObject>> {
        // Each call caches a new flow. Pages are shared only among collectors of that same
        // returned flow, and the cache ends when viewModelScope is cancelled.
        return healthReportRepository.getTCMReportList(map)
            .cachedIn(viewModelScope)
    }

    /**
     * 获取周月趋势列表
     */
    fun getTCMReportWeekMonthTrendList(map: MutableMap<String, Any>): Flow<PagingData<JsonObject>> {
        // Cached the same way as getTCMReportList, one new cached flow per call.
        return healthReportRepository.getTCMReportWeekMonthTrendList(map)
            .cachedIn(viewModelScope)
    }

    /**
     * 获取慢病趋势列表
     */
    fun getTCMReportChronicDiseaseTrendList(map: MutableMap<String, Any>): Flow<PagingData<JsonObject>> {
        // Cached the same way as getTCMReportList, one new cached flow per call.
        return healthReportRepository.getTCMReportChronicDiseaseTrendList(map)
            .cachedIn(viewModelScope)
    }
}
