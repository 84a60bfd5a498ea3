/*
 * Hands the UI the repository's paged family list. cachedIn keeps the loaded pages in
 * viewModelScope, so collectors that return after a configuration change reuse them until the
 * ViewModel is cleared.
 */
package com.norrilin.healthy.ui.my_family

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norrilin.healthy.model.MyFamilyItem
import com.norrilin.healthy.repository.UserRepository
import kotlinx.coroutines.flow.Flow

class MyFamilyViewModel : ViewModel() {

    private val userRepository by lazy { UserRepository() }

    fun getMyFamilies(): Flow<PagingData<MyFamilyItem>> {
        return userRepository.getMyFamilies().cachedIn(viewModelScope)
    }

}
