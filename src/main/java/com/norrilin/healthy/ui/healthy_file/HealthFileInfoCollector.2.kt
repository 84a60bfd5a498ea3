package com.norrilin.healthy.ui.healthy_file

import com.orhanobut.logger.Logger
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.UserHealthFileInfo
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EXPERIMENTAL_API_USAGE")
internal class HealthFileInfoCollector(private val activity: HealthyFileActivity) :
    FlowCollector<ResponseResult<UserHealthFileInfo>> {
    /**
     * Logs each value as a success without checking it, then passes it unchanged to the activity.
     */
    override suspend fun emit(value: ResponseResult<UserHealthFileInfo>) {
        Logger.e("=====获取健康档案信息请求成功>>>")
        activity.handleGetHealthFileInfo(value)
    }
}
