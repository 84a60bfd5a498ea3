/*
 * Logs an exception from the save request and emits nothing, so the save handler does not run for
 * that failure.
 */
package com.norrilin.healthy.ui.healthy_file

import com.orhanobut.logger.Logger
import com.norrilin.healthy.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * 描述：保存健康档案信息，异常
 *
 */
class SaveHealthFileErrorBlock {
    suspend operator fun invoke(
        collector: FlowCollector<BaseResult>,
        e: Throwable
    ) {
        Logger.e("---->saveHealthFileInfo出错了@@@@@: $e")
    }
}
