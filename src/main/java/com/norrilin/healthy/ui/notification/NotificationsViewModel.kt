/*
 * Gives the UI the paged notification list by wrapping the repository's flow.
 */
package com.norrilin.healthy.ui.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norrilin.healthy.model.NotificationItem
import com.norrilin.healthy.repository.NotificationRepository
import kotlinx.coroutines.flow.Flow

class NotificationsViewModel : ViewModel() {
    private val notificationRepository by lazy { NotificationRepository() }
    /**
     * 获取通知列表
     */
    fun getNotificationList(map: MutableMap<String, Any>): Flow<PagingData<NotificationItem>> {
        // cachedIn keeps loaded pages alive in viewModelScope, so collectors that return after a
        // configuration change reuse them. Each call still builds a separate cached flow.
        return notificationRepository.getNotificationList(map).cachedIn(viewModelScope)
    }
}
