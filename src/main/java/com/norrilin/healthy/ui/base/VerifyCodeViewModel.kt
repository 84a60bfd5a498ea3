/*
 * Exposes three verification-code requests, each forwarding a parameter map to one lazily created
 * VerifyCodeRepository, and holds a mutable millisecond duration.
 */
package com.norrilin.healthy.ui.base

import androidx.lifecycle.ViewModel
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.repository.VerifyCodeRepository

class VerifyCodeViewModel : ViewModel() {
    /**
     * Starts at 60000 ms, that is 60 s.
     */
    var verifyCodeMillisTime = 60000L
    private val verifyCodeRepository by lazy {
        VerifyCodeRepository()
    }

    suspend fun sendCode(map: Map<String, Any>): BaseResult {
        return verifyCodeRepository.sendCode(map)
    }

    suspend fun checkCode(map: Map<String, Any>): BaseResult {
        return verifyCodeRepository.checkCode(map)
    }

    suspend fun sendChangeCode(map: Map<String, Any>): BaseResult {
        return verifyCodeRepository.sendChangeCode(map)
    }

}
