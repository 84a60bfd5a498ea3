/*
 * ViewModel that hands the version-update request to an AppInitRepository, created lazily on first
 * call, and returns its ResponseResult unchanged.
 */
package com.norrilin.healthy.ui.base

import androidx.lifecycle.ViewModel
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.VersionUpdate
import com.norrilin.healthy.repository.AppInitRepository

class BaseViewModel : ViewModel() {
    private val initRepository: AppInitRepository by lazy {
        AppInitRepository()
    }

    suspend fun versionUpdate(): ResponseResult<VersionUpdate> {
        return initRepository.versionUpdate()
    }

}
