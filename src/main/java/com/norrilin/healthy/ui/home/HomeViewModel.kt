/*
 * Exposes the home screen's network calls as suspend functions. Each one passes its parameter map
 * unchanged to one of three repositories and returns that repository's ResponseResult. Each
 * repository is built lazily, only when the first call that needs it runs, and is then reused for
 * the life of this view model.
 */
package com.norrilin.healthy.ui.home

import androidx.lifecycle.ViewModel
import com.norrilin.healthy.model.CheckWatchIsBind
import com.norrilin.healthy.model.DevicePowerSignal
import com.norrilin.healthy.model.HomeData
import com.norrilin.healthy.model.HomeReportIsActivated
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.repository.HealthReportRepository
import com.norrilin.healthy.repository.MessageRepository
import com.norrilin.healthy.repository.WatchRepository

class HomeViewModel : ViewModel() {

    // 消息仓库
    private val messageRepository: MessageRepository by lazy {
        MessageRepository()
    }

    // 手表仓库
    private val watchRepository: WatchRepository by lazy {
        WatchRepository()
    }

    // 健康报告仓库
    private val healthReportRepository: HealthReportRepository by lazy {
        HealthReportRepository()
    }

    /**
     * Sending a message is the only call that goes to the message repository.
     */
    suspend fun sendMessage(params: Map<String, Any>): ResponseResult<Boolean> {
        return messageRepository.sendMessage(params)
    }

    /**
     * checkWatchIsBindByUserId and getDevicePowerAndSignal share the one lazily built watch
     * repository.
     */
    suspend fun checkWatchIsBindByUserId(params: Map<String, Any>): ResponseResult<CheckWatchIsBind> {
        return watchRepository.checkWatchIsBindByUserId(params)
    }

    suspend fun getDevicePowerAndSignal(params: Map<String, Any>): ResponseResult<DevicePowerSignal> {
        return watchRepository.getDevicePowerAndSignal(params)
    }

    /**
     * The last four calls all go to the health report repository. Nothing is cached here, so every
     * call reaches the repository again.
     */
    suspend fun getHomeServiceCards(params: Map<String, Any>): ResponseResult<HomeData> {
        return healthReportRepository.getHomeServiceCards(params)
    }

    suspend fun isHomeReportActivated(params: Map<String, Any>): ResponseResult<HomeReportIsActivated> {
        return healthReportRepository.isHomeReportActivated(params)
    }

    suspend fun isBloodSugarCalibrated(params: Map<String, Any>): ResponseResult<Boolean> {
        return healthReportRepository.isBloodSugarCalibrated(params)
    }

    suspend fun isBloodPressureCalibrated(params: Map<String, Any>): ResponseResult<Boolean> {
        return healthReportRepository.isBloodPressureCalibrated(params)
    }
}
