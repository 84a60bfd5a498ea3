/*
 * Logs an exception from the option list request and emits nothing, so the collector's handler is
 * not called for that failure.
 */
package com.norrilin.healthy.ui.healthy_file

import com.orhanobut.logger.Logger
import com.norrilin.healthy.model.HealthFileOptionsList
import com.norrilin.healthy.model.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * 描述：获取下拉列表，异常
 *
 */
class OptionListErrorBlock {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseResult<HealthFileOptionsList>>,
        e: Throwable
    ) {
        Logger.e("---->getOptionLists出错了@@@@@: $e")
    }
}
