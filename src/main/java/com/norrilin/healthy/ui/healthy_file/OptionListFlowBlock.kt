/*
 * Requests the option lists from the activity's bindDeviceViewModel, not its healthyFileViewModel,
 * and emits that single result to the given collector, such as an OptionListCollector.
 */
package com.norrilin.healthy.ui.healthy_file

import com.norrilin.healthy.model.HealthFileOptionsList
import com.norrilin.healthy.model.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * 描述：获取下拉列表，流程
 *
 */
class OptionListFlowBlock(private val activity: CreateHealthyFileActivity) {

    suspend operator fun invoke(collector: FlowCollector<ResponseResult<HealthFileOptionsList>>) {
        activity.bindDeviceViewModel.getOptionLists().also {
            collector.emit(it)
        }
    }
}
