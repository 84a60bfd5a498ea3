/*
 * Gives the bind-device screens suspend calls that each forward straight to one of three
 * repositories and return that repository's result unchanged. Callers must run them from a
 * coroutine. Each repository is built lazily, so it is only created the first time a method that
 * uses it runs.
 */
package com.norrilin.healthy.ui.bind_device

import androidx.lifecycle.ViewModel
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.CheckWatchIsBind
import com.norrilin.healthy.model.GetDeviceInfo
import com.norrilin.healthy.model.HealthFileOptionsList
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.repository.HealthFileRepository
import com.norrilin.healthy.repository.UserRepository
import com.norrilin.healthy.repository.WatchRepository

class BindDeviceViewModel : ViewModel() {

    /**
     * Created on first use and kept for this ViewModel's lifetime.
     */
    private val healthFileRepository: HealthFileRepository by lazy {
        HealthFileRepository()
    }

    private val watchRepository: WatchRepository by lazy {
        WatchRepository()
    }

    private val userRepository: UserRepository by lazy {
        UserRepository()
    }

    suspend fun getOptionLists(): ResponseResult<HealthFileOptionsList> {
        return healthFileRepository.getOptionLists()
    }

    /**
     * The map is passed on unchanged, so the caller must supply whatever keys the repository
     * request expects.
     */
    suspend fun saveHealthFileInfo(map: Map<String, Any>): BaseResult {
        return healthFileRepository.saveHealthFile(map)
    }

    suspend fun checkWatchIsBindByImei(map: Map<String, Any>): ResponseResult<CheckWatchIsBind> {
        return watchRepository.checkWatchIsBindByImei(map)
    }

    suspend fun addAssociate(map: Map<String, Any>): BaseResult {
        return userRepository.addAssociate(map)
    }

    suspend fun getDeviceInfoByIMEI(map: Map<String, Any>): ResponseResult<GetDeviceInfo> {
        return watchRepository.getDeviceInfoByIMEI(map)
    }

    /**
     * Takes no arguments, unlike the map-based calls above.
     */
    suspend fun isHealthFileExist(): ResponseResult<Boolean> {
        return healthFileRepository.isHealthFileExist()
    }
}
