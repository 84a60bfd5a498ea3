/*
 * Gives the monitor screens one place to fetch and change health report data: every method is a
 * suspend call that forwards its argument to the same-named HealthReportRepository method and
 * returns that result unchanged. Callers need a coroutine, and the view model keeps no state of
 * its own besides the repository.
 */
package com.norrilin.healthy.ui.monitor_report

import androidx.lifecycle.ViewModel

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
import com.norrilin.healthy.model.HeartRateItem
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.Sleeping
import com.norrilin.healthy.model.SportStep
import com.norrilin.healthy.repository.HealthReportRepository

class MonitorViewModel : ViewModel() {
    /**
     * Built on first use by any method and then shared by all of them for the life of this view
     * model.
     */
    private val healthReportRepository by lazy { HealthReportRepository() }

    /**
     * The map is passed on as given; its keys and value types are whatever the repository's
     * request expects, and no checks happen here.
     */
    suspend fun getHeartRateDetail(map: Map<String, Any>): ResponseResult<List<HeartRateItem>> {
        return healthReportRepository.getHeartRateDetail(map)
    }

    suspend fun getBloodOxygenDetail(map: Map<String, Any>): ResponseResult<List<BloodOxygenItem>> {
        return healthReportRepository.getBloodOxygenDetail(map)
    }

    suspend fun getBodyTemperatureDetail(map: Map<String, Any>): ResponseResult<List<BodyTemperatureItem>> {
        return healthReportRepository.getBodyTemperatureDetail(map)
    }

    /**
     * Write calls such as this one return a BaseResult, while reads return a ResponseResult
     * wrapping their data.
     */
    suspend fun calibrateBloodPressure(map: Map<String, Any>): BaseResult {
        return healthReportRepository.calibrateBloodPressure(map)
    }

    suspend fun getBloodPressureCalibrationList(map: Map<String, Any>): ResponseResult<List<BloodPressureCalibrationItem>> {
        return healthReportRepository.getBloodPressureCalibrationList(map)
    }

    suspend fun getBloodPressureDetail(map: Map<String, Any>): ResponseResult<List<BloodPressureItem>> {
        return healthReportRepository.getBloodPressureDetail(map)
    }

    /**
     * Unlike the list reads around it, step detail comes back as a single SportStep object.
     */
    suspend fun getStepDetail(map: Map<String, Any>): ResponseResult<SportStep> {
        return healthReportRepository.getStepDetail(map)
    }

    suspend fun getTargetSteps(map: Map<String, Any>): ResponseResult<GetTargetSteps> {
        return healthReportRepository.getTargetSteps(map)
    }

    suspend fun setTargetSteps(map: Map<String, Any>): BaseResult {
        return healthReportRepository.setTargetSteps(map)
    }

    suspend fun calibrateBloodSugar(map: Map<String, Any>): BaseResult {
        return healthReportRepository.calibrateBloodSugar(map)
    }

    suspend fun getBloodSugarCalibrationList(map: Map<String, Any>): ResponseResult<List<BloodSugarCalibrationItem>> {
        return healthReportRepository.getBloodSugarCalibrationList(map)
    }

    /**
     * The only call that takes a bare id instead of a parameter map.
     */
    suspend fun deleteBloodSugarCalibration(calibrationId: String): BaseResult {
        return healthReportRepository.deleteBloodSugarCalibration(calibrationId)
    }

    /**
     * Blood sugar readings arrive as one BloodSugar object rather than a list of items.
     */
    suspend fun getBloodSugarList(map: Map<String, Any>): ResponseResult<BloodSugar> {
        return healthReportRepository.getBloodSugarList(map)
    }

    suspend fun getBloodSugarGlycatedHemoglobinList(map: Map<String, Any>): ResponseResult<List<BloodSugarGlycatedHemoglobinItem>> {
        return healthReportRepository.getBloodSugarGlycatedHemoglobinList(map)
    }

    suspend fun getBloodSugarRange(map: Map<String, Any>): ResponseResult<List<BloodSugarRangeItem>> {
        return healthReportRepository.getBloodSugarRange(map)
    }

    /**
     * Sleep detail is likewise one Sleeping object; errors from the repository are not caught here
     * and reach the caller.
     */
    suspend fun getSleepingDetail(map: Map<String, Any>): ResponseResult<Sleeping> {
        return healthReportRepository.getSleepingDetail(map)
    }

}
