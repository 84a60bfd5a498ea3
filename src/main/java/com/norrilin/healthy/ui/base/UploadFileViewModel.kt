/*
 * Forwards a parameter map to a lazily created UploadFileRepository to get an upload token; it
 * suspends, so callers run it from a coroutine.
 */
package com.norrilin.healthy.ui.base

import androidx.lifecycle.ViewModel
import com.norrilin.healthy.model.GetUploadToken
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.repository.UploadFileRepository

class UploadFileViewModel : ViewModel() {
    private val uploadFileRepository by lazy {
        UploadFileRepository()
    }

    suspend fun getUploadAvatarToken(map: Map<String, Any>): ResponseResult<GetUploadToken> {
        return uploadFileRepository.getUploadToken(map)
    }
}
