/*
 * Declares the suspending Retrofit calls behind the health report screens. These cover home
 * service cards and report activation, per-metric watch data (steps, sleep, blood pressure,
 * temperature, oxygen, sugar, heart rate), calibration for blood pressure and blood sugar, and
 * traditional Chinese medicine reports. Read calls send their filters either as query parameters
 * on a GET or as a request body on a POST. Write calls return only a BaseResult. Each report type
 * comes in two calls: a list call that returns a raw JsonObject the caller must parse, and a
 * detail call that returns a typed model.
 */
package com.norrilin.healthy.api

import com.google.gson.JsonObject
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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Without this annotation, Kotlin would compile Map<String, Any> into a wildcard type in the Java
 * signature. Retrofit refuses wildcard parameter types when it builds the service, so every call
 * below would fail at creation time.
 */
@JvmSuppressWildcards
interface IHealthyReportApi {

    @GET("v1/home/service-card")
    suspend fun getHomeServiceCards(@QueryMap map: Map<String, Any>): ResponseResult<HomeData>

    /**
     * Activation state comes back wrapped in ResponseResult, and its parameters travel as query
     * parameters, the same way as for the service cards.
     */
    @GET("v1/home/report/is-activated")
    suspend fun isHomeReportActivated(@QueryMap map: Map<String, Any>): ResponseResult<HomeReportIsActivated>

    /**
     * Although this call only reads data, it uses POST, so its filters go in the serialized
     * request body rather than the URL.
     */
    @POST("v1/watch/step-detail")
    suspend fun getStepDetail(@Body map: Map<String, Any>): ResponseResult<SportStep>

    /**
     * This shares its path with setTargetSteps below, and only the HTTP method tells the two
     * apart. Changing either method annotation would send the request to the other operation.
     */
    @GET("v1/watch/target-step")
    suspend fun getTargetSteps(@QueryMap map: Map<String, Any>): ResponseResult<GetTargetSteps>

    /**
     * Returns only a BaseResult, so the stored target is not echoed back. The caller has to call
     * getTargetSteps again to see the value the server holds.
     */
    @POST("v1/watch/target-step")
    suspend fun setTargetSteps(@Body map: Map<String, Any>): BaseResult

    /**
     * Like every suspend call here, Retrofit returns the decoded body directly on a 2xx response
     * and throws an HttpException otherwise. Cancelling the calling coroutine cancels the HTTP
     * request.
     */
    @POST("v1/watch/sleep-detail")
    suspend fun getSleepingDetail(@Body map: Map<String, Any>): ResponseResult<Sleeping>
    /**
     * 血压
     */
    @POST("v1/watch/blood-pressure-detail")
    suspend fun getBloodPressureDetail(@Body map: Map<String, Any>): ResponseResult<List<BloodPressureItem>>

    /**
     * 获取血压校准列表
     */
    @POST("v1/watch/blood-pressure/calibration-list")
    suspend fun getBloodPressureCalibrationList(@Body map: Map<String, Any>):ResponseResult<List<BloodPressureCalibrationItem>>

    /**
     * 血压校准
     */
    @POST("v1/watch/blood-pressure/calibration")
    suspend fun calibrateBloodPressure(@Body map: Map<String, Any>): BaseResult

    /**
     * 判断是否已经血压校准
     */
    @GET("v1/watch/blood-pressure/is-calibration")
    suspend fun isBloodPressureCalibrated(@QueryMap map: Map<String, Any>): ResponseResult<Boolean>

    /**
     * 体温
     */
    @POST("v1/watch/body-temperature-detail")
    suspend fun getBodyTemperatureDetail(@Body map: Map<String, Any>): ResponseResult<List<BodyTemperatureItem>>

    /**
     * 血氧
     */
    @POST("v1/watch/blood-oxygen-detail")
    suspend fun getBloodOxygenDetail(@Body map: Map<String, Any>): ResponseResult<List<BloodOxygenItem>>

    /**
     * 血糖校准列表
     */
    @GET("v1/watch/blood-sugar/calibration-list")
    suspend fun getBloodSugarCalibrationList(@QueryMap map: Map<String, Any>):ResponseResult<List<BloodSugarCalibrationItem>>

    /**
     * 删除血糖校准
     */
    @DELETE("v1/watch/blood-sugar/calibration/{calibrationId}")
    suspend fun deleteBloodSugarCalibration(@Path("calibrationId") calibrationId: String): BaseResult

    /**
     * 获取血糖详情列表
     */
    @POST("v1/watch/blood-sugar/list")
    suspend fun getBloodSugarList(@Body map: Map<String, Any>): ResponseResult<BloodSugar>

    /**
     * 血糖范围统计
     */
    @POST("v1/watch/blood-sugar/range")
    suspend fun getBloodSugarRangeList(@Body map: Map<String, Any>): ResponseResult<List<BloodSugarRangeItem>>

    /**
     * 血糖糖化血红蛋白
     */
    @POST("v1/watch/blood-sugar/glycated-hemoglobin")
    suspend fun getBloodSugarGlycatedHemoglobinList(@Body map: Map<String, Any>): ResponseResult<List<BloodSugarGlycatedHemoglobinItem>>

    /**
     * 血糖校准
     */
    @POST("v1/watch/blood-sugar/calibration")
    suspend fun calibrateBloodSugar(@Body map: Map<String, Any>): BaseResult

    /**
     * 判断是否已经校准
     */
    @GET("v1/watch/blood-sugar/is-calibration")
    suspend fun isBloodSugarCalibrated(@QueryMap map: Map<String, Any>): ResponseResult<Boolean>

    /**
     * 心率
     */
    @POST("v1/watch/heart-rate-detail")
    suspend fun getHeartRateDetail(@Body map: Map<String, Any>): ResponseResult<List<HeartRateItem>>

    /**
     * 获取中医报告列表
     */
    @POST("v1/watch/tcm/report-detail-list")
    suspend fun getTCMReportList(@Body map: Map<String, Any>): ResponseResult<JsonObject>

    /**
     * 获取中医报告
     */
    @POST("v1/watch/tcm/report-detail")
    suspend fun getTCMReportDetail(@Body map: Map<String, Any>): ResponseResult<HealthAnalysisByDay>

    /**
     * 获取中医周 月趋势报告列表
     */
    @POST("v1/watch/tcm/report-week-month-trend-list")
    suspend fun getTCMReportWeekMonthTrendList(@Body map: Map<String, Any>): ResponseResult<JsonObject>

    /**
     * 获取中医周 月趋势报告
     */
    @POST("v1/watch/tcm/report-week-month-trend")
    suspend fun getTCMReportWeekMonthTrend(@Body map: Map<String, Any>): ResponseResult<HealthAnalysisByWeekMonth>
    /**
     * 获取中医慢病报告列表
     */
    @POST("v1/watch/tcm/report-chronic-disease-trend-list")
    suspend fun getTCMReportChronicDiseaseTrendList(@Body map: Map<String, Any>): ResponseResult<JsonObject>

    /**
     * 获取中医慢病报告
     */
    @POST("v1/watch/tcm/report-chronic-disease-trend")
    suspend fun getTCMReportChronicDiseaseTrend(@Body map: Map<String, Any>): ResponseResult<HealthAnalysisByChronicDisease>

}
