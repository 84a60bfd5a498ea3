/*
 * Logs an exception from the health-file info request and emits nothing, so the collector's
 * handler is not called for that failure.
 */
package com.norrilin.healthy.ui.healthy_file

import com.orhanobut.logger.Logger
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.UserHealthFileInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * 描述：获取健康档案信息，异常
 *
 */
class HealthFileInfoErrorBlock {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseResult<UserHealthFileInfo>>,
        e: Throwable
    ) {
        Logger.e("---->getHealthFileInfo出错了@@@@@: $e")
    }
}
