/*
 * Groups the user-account calls: each suspend method forwards to one lazily created UserRepository
 * and returns its result untouched, while getMyFamilies exposes a paged list of family items.
 */
package com.norrilin.healthy.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.MyFamilyItem
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.User
import com.norrilin.healthy.repository.UserRepository
import kotlinx.coroutines.flow.Flow

class UserViewModel : ViewModel() {
    private val userRepository by lazy {
        UserRepository()
    }

    /**
     * Starts at 60000 ms (60 s); it is mutable, so a value set by a caller lasts as long as this
     * ViewModel.
     */
    var verifyCodeMillisTime = 60000L

    suspend fun getUserInfo(id: Int): ResponseResult<User> {
        return userRepository.getUserInfo(id)
    }

    suspend fun changePassword(map: Map<String, Any>): BaseResult {
        return userRepository.changePassword(map)
    }

    suspend fun forgetPassword(map: Map<String, Any>): BaseResult {
        return userRepository.forgetPassword(map)
    }

    suspend fun changePhone(map: Map<String, Any>): BaseResult {
        return userRepository.changePhone(map)
    }

    suspend fun logout(map: Map<String, Any>): BaseResult {
        return userRepository.logout(map)
    }

    suspend fun cancelAccount(): BaseResult {
        return userRepository.cancelAccount()
    }

    suspend fun updateAvatar(map: Map<String, Any>): BaseResult {
        return userRepository.updateAvatar(map)
    }

    suspend fun generateQRCode(): ResponseResult<String> {
        return userRepository.generateQRCode()
    }

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a collector that returns after a
     * configuration change reuses them; each call builds and caches a separate flow, so callers
     * should keep the one they get.
     */
    fun getMyFamilies(): Flow<PagingData<MyFamilyItem>> = userRepository.getMyFamilies()
        .cachedIn(viewModelScope)
}
