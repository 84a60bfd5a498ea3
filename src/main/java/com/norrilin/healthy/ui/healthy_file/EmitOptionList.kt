/*
 * Emits the health file option lists, fetched through the activity's bind-device view model, as
 * one flow value.
 */
package com.norrilin.healthy.ui.healthy_file

import com.norrilin.healthy.model.HealthFileOptionsList
import com.norrilin.healthy.model.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseResult<HealthFileOptionsList>>.emitOptionList(activity: HealthyFileActivity) {
    emit(activity.bindDeviceViewModel.getOptionLists())
}
