/*
 * Gives the guardian screen a paged guardian list, cached in viewModelScope, plus a suspending
 * call that removes an association through the repository.
 */
package com.norrilin.healthy.ui.my_guardian

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.MyGuardianItem
import com.norrilin.healthy.repository.UserRepository
import kotlinx.coroutines.flow.Flow

class MyGuardianViewModel : ViewModel() {

    private val userRepository by lazy { UserRepository() }

    fun getMyGuardians(): Flow<PagingData<MyGuardianItem>> {
        return userRepository.getMyGuardians().cachedIn(viewModelScope)
    }

    /**
     * Suspends on the caller's coroutine and passes the map through unchanged, so the caller
     * supplies the request keys.
     */
    suspend fun deleteAssociate(map: Map<String, Any>): BaseResult {
        return userRepository.deleteAssociate(map)
    }
}
