/*
 * Lets the UI fetch health file info as a suspending call that passes straight through to a
 * repository.
 */
package com.norrilin.healthy.ui.healthy_file

import androidx.lifecycle.ViewModel
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.UserHealthFileInfo
import com.norrilin.healthy.repository.HealthFileRepository

class HealthyFileViewModel : ViewModel() {
    /**
     * Created on the first fetch, not when the view model is built.
     */
    private val healthFileRepository: HealthFileRepository by lazy { HealthFileRepository() }

    /**
     * 获取健康档案信息
     * */
    suspend fun getHealthFileInfo(): ResponseResult<UserHealthFileInfo> =
        healthFileRepository.getHealthFileInfo()
}
