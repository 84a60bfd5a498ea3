/*
 * Sends health-report requests through the IHealthyReportApi object that Api.get returns, covering
 * home cards, per-metric details, calibration reads and writes, step targets, sleep and TCM
 * reports. Most methods are suspend pass-throughs that forward the caller's parameter map and
 * return the response unchanged, so callers handle errors and empty data. The three list methods
 * work differently. Each builds a Pager over a paging source that holds the caller's mutable map,
 * and returns a cold Flow of PagingData that loads nothing until it is collected.
 */
package com.norrilin.healthy.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.google.gson.JsonObject
import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IHealthyReportApi
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.BloodOxygenItem
import com.norrilin.healthy.model.BloodPressureCalibrationItem
import com.norrilin.healthy.model.BloodPressureItem
import com.norrilin.healthy.model.BloodSugar
import com.norrilin.healthy.model.BloodSugarCalibrationItem
import com.norrilin.healthy.model.BloodSugarGlycatedHemoglobinItem
import com.norrilin.healthy.model.BloodSugarRangeItem
import com.norrilin.healthy.model.BodyTemperatureItem
import com.norrilin.healthy.model.GetTargetSteps
import com.norrilin.healthy.model.HealthAnalysisByChronicDisease
import com.norrilin.healthy.model.HealthAnalysisByDay
import com.norrilin.healthy.model.HealthAnalysisByWeekMonth
import com.norrilin.healthy.model.HeartRateItem
import com.norrilin.healthy.model.HomeData
import com.norrilin.healthy.model.HomeReportIsActivated
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.Sleeping
import com.norrilin.healthy.model.SportStep
import com.norrilin.healthy.ui.healthy_reports.paging.TCMReportChronicDiseaseTrendListPagingSource
import com.norrilin.healthy.ui.healthy_reports.paging.TCMReportListPagingSource
import com.norrilin.healthy.ui.healthy_reports.paging.TCMReportWeekMonthListPagingSource

import kotlinx.coroutines.flow.Flow

class HealthReportRepository {
    /**
     * Loads HomeData in one request, and the map is forwarded untouched, so any key or filter
     * logic belongs to the caller or the server.
     */
    suspend fun getHomeServiceCards(map: Map<String, Any>): ResponseResult<HomeData> =
        Api.get(IHealthyReportApi::class.java).getHomeServiceCards(map)

    /**
     * Heart rate, blood oxygen and body temperature details each come back as a list of item
     * objects, while step and sleep details return a single object.
     */
    suspend fun getHeartRateDetail(map: Map<String, Any>): ResponseResult<List<HeartRateItem>> =
        Api.get(IHealthyReportApi::class.java).getHeartRateDetail(map)

    suspend fun getBloodOxygenDetail(map: Map<String, Any>): ResponseResult<List<BloodOxygenItem>> =
        Api.get(IHealthyReportApi::class.java).getBloodOxygenDetail(map)

    suspend fun getBodyTemperatureDetail(map: Map<String, Any>): ResponseResult<List<BodyTemperatureItem>> =
        Api.get(IHealthyReportApi::class.java).getBodyTemperatureDetail(map)

    /**
     * Returns a Boolean wrapped in ResponseResult, and no parameter keys are checked here before
     * the request is sent.
     */
    suspend fun isBloodPressureCalibrated(map: Map<String, Any>): ResponseResult<Boolean> =
        Api.get(IHealthyReportApi::class.java).isBloodPressureCalibrated(map)

    /**
     * Returns BaseResult rather than ResponseResult, so no typed data comes back from a
     * calibration write. The same holds for setTargetSteps and calibrateBloodSugar.
     */
    suspend fun calibrateBloodPressure(map: Map<String, Any>): BaseResult =
        Api.get(IHealthyReportApi::class.java).calibrateBloodPressure(map)

    suspend fun getBloodPressureCalibrationList(map: Map<String, Any>): ResponseResult<List<BloodPressureCalibrationItem>> =
        Api.get(IHealthyReportApi::class.java).getBloodPressureCalibrationList(map)

    suspend fun getBloodPressureDetail(map: Map<String, Any>): ResponseResult<List<BloodPressureItem>> =
        Api.get(IHealthyReportApi::class.java).getBloodPressureDetail(map)

    /**
     * Returns one SportStep object rather than a list, and the step target is read and written
     * through the two methods below.
     */
    suspend fun getStepDetail(map: Map<String, Any>): ResponseResult<SportStep> =
        Api.get(IHealthyReportApi::class.java).getStepDetail(map)

    suspend fun getTargetSteps(map: Map<String, Any>): ResponseResult<GetTargetSteps> =
        Api.get(IHealthyReportApi::class.java).getTargetSteps(map)

    suspend fun setTargetSteps(map: Map<String, Any>): BaseResult =
        Api.get(IHealthyReportApi::class.java).setTargetSteps(map)

    suspend fun isBloodSugarCalibrated(map: Map<String, Any>): ResponseResult<Boolean> =
        Api.get(IHealthyReportApi::class.java).isBloodSugarCalibrated(map)

    suspend fun calibrateBloodSugar(map: Map<String, Any>): BaseResult =
        Api.get(IHealthyReportApi::class.java).calibrateBloodSugar(map)

    suspend fun getBloodSugarCalibrationList(map: Map<String, Any>): ResponseResult<List<BloodSugarCalibrationItem>> =
        Api.get(IHealthyReportApi::class.java).getBloodSugarCalibrationList(map)

    /**
     * This is the only call in this class that takes a single id instead of a parameter map, and
     * the id is passed straight to the API.
     */
    suspend fun deleteBloodSugarCalibration(calibrationId: String): BaseResult =
        Api.get(IHealthyReportApi::class.java).deleteBloodSugarCalibration(calibrationId)

    /**
     * Despite the name, returns a single BloodSugar object, not a list.
     */
    suspend fun getBloodSugarList(map: Map<String, Any>): ResponseResult<BloodSugar> =
        Api.get(IHealthyReportApi::class.java).getBloodSugarList(map)

    suspend fun getBloodSugarGlycatedHemoglobinList(map: Map<String, Any>): ResponseResult<List<BloodSugarGlycatedHemoglobinItem>> =
        Api.get(IHealthyReportApi::class.java).getBloodSugarGlycatedHemoglobinList(map)

    /**
     * The repository method drops the List suffix of the API method it calls, and it still returns
     * a list of range items.
     */
    suspend fun getBloodSugarRange(map: Map<String, Any>): ResponseResult<List<BloodSugarRangeItem>> =
        Api.get(IHealthyReportApi::class.java).getBloodSugarRangeList(map)

    suspend fun getSleepingDetail(map: Map<String, Any>): ResponseResult<Sleeping> =
        Api.get(IHealthyReportApi::class.java).getSleepingDetail(map)

    /**
     * The day, week-month and chronic-disease TCM reports each have a one-shot call here and a
     * paged list further down.
     */
    suspend fun getTCMReportDetail(map: Map<String, Any>): ResponseResult<HealthAnalysisByDay> =
        Api.get(IHealthyReportApi::class.java).getTCMReportDetail(map)

    suspend fun getTCMReportWeekMonthTrend(map: Map<String, Any>): ResponseResult<HealthAnalysisByWeekMonth> =
        Api.get(IHealthyReportApi::class.java).getTCMReportWeekMonthTrend(map)

    suspend fun getTCMReportChronicDiseaseTrend(map: Map<String, Any>): ResponseResult<HealthAnalysisByChronicDisease> =
        Api.get(IHealthyReportApi::class.java).getTCMReportChronicDiseaseTrend(map)

    /**
     * Rows come back as untyped JsonObject, so collectors read fields by key.
     */
    fun getTCMReportList(map: MutableMap<String, Any>): Flow<PagingData<JsonObject>> {
        // The first load asks for one page of 10 too, so that page 2 starts after it. Prefetch
        // distance defaults to 10 items from the end.
        val config = PagingConfig(pageSize = 10, initialLoadSize = 10)
        // The lambda is a factory, and Pager calls it whenever it needs a new source, such as on
        // refresh or invalidation. Every instance shares this same map object, so any change a
        // caller makes to the map shows up in later loads.
        val pagingSource = { TCMReportListPagingSource(map) }
        return Pager(config = config, pagingSourceFactory = pagingSource).flow
    }

    fun getTCMReportWeekMonthTrendList(map: MutableMap<String, Any>): Flow<PagingData<JsonObject>> {
        // Same sizes as the day report list, so the first load and each later page both ask for 10
        // items.
        val config = PagingConfig(pageSize = 10, initialLoadSize = 10)
        // Captures the caller's map by reference, so each source created after a refresh reads its
        // current contents.
        val pagingSource = { TCMReportWeekMonthListPagingSource(map) }
        return Pager(config = config, pagingSourceFactory = pagingSource).flow
    }

    /**
     * Built like the other two paged lists, and only the paging source class differs.
     */
    fun getTCMReportChronicDiseaseTrendList(map: MutableMap<String, Any>): Flow<PagingData<JsonObject>> {
        val config = PagingConfig(pageSize = 10, initialLoadSize = 10)
        // Shares the caller's map the same way, so a map edited and then refreshed drives the next
        // load.
        val pagingSource = { TCMReportChronicDiseaseTrendListPagingSource(map) }
        return Pager(config = config, pagingSourceFactory = pagingSource).flow
    }

    /**
     * Returns activation status as a HomeReportIsActivated object rather than a bare Boolean,
     * unlike the calibration checks.
     */
    suspend fun isHomeReportActivated(map: Map<String, Any>): ResponseResult<HomeReportIsActivated> =
        Api.get(IHealthyReportApi::class.java).isHomeReportActivated(map)
}
