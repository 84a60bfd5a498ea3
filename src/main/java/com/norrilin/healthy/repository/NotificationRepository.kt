package com.norrilin.healthy.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.norrilin.healthy.ui.notification.NotificationPagingSource

class NotificationRepository {

    /**
     * All sources share this map, so changes to it show on the next refresh. Pages are numbered,
     * so the first load asks for one page's size too.
     */
    fun getNotificationList(map: MutableMap<String,Any>) = Pager(
        config = PagingConfig(pageSize = 10, initialLoadSize = 10),
        pagingSourceFactory = { NotificationPagingSource(map) }
    ).flow

}
