/*
 * ViewModel that passes a push-registration parameter map straight to a lazily created
 * PushRepository and returns its BaseResult as is.
 */
package com.norrilin.healthy.ui.base

import androidx.lifecycle.ViewModel
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.repository.PushRepository

class PushViewModel : ViewModel() {
    private val pushRepository by lazy {
        PushRepository()
    }

    suspend fun pushRegistration(map: MutableMap<String, Any>): BaseResult {
        return pushRepository.pushRegistration(map)
    }
}
