package com.norrilin.healthy.ui.base

import androidx.lifecycle.ViewModel
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.GetDeviceInfo
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.repository.WatchRepository

/**
 * Watch lookup and binding calls. Only unBindWatch needs no map.
 */
class WatchViewModel : ViewModel() {
    private val watchRepository by lazy {
        WatchRepository()
    }

    suspend fun getDeviceInfoByUserId(map: Map<String, Any>): ResponseResult<GetDeviceInfo> {
        return watchRepository.getDeviceInfoByUserId(map)
    }

    /**
     * Unlike unBindWatch, binding returns a Boolean payload inside ResponseResult.
     */
    suspend fun bindWatch(map: MutableMap<String, Any>): ResponseResult<Boolean> {
        return watchRepository.bindWatch(map)
    }

    suspend fun unBindWatch(): BaseResult {
        return watchRepository.unBindWatch()
    }
}
