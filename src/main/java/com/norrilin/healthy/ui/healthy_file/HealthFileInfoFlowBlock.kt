/*
 * Requests health-file info from the activity's healthyFileViewModel and emits that single result
 * to the given collector, such as a HealthFileInfoCollector.
 */
package com.norrilin.healthy.ui.healthy_file

import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.UserHealthFileInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * 描述：获取健康档案信息，流程
 *
 */
class HealthFileInfoFlowBlock(private val activity: CreateHealthyFileActivity) {

    suspend operator fun invoke(collector: FlowCollector<ResponseResult<UserHealthFileInfo>>) {
        activity.healthyFileViewModel.getHealthFileInfo().also {
            collector.emit(it)
        }
    }
}
