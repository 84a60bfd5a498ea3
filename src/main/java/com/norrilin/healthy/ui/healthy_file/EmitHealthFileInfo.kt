package com.norrilin.healthy.ui.healthy_file

import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.UserHealthFileInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseResult<UserHealthFileInfo>>.emitHealthFileInfo(activity: HealthyFileActivity) {
    // Emits one value; an exception from the call propagates through the flow.
    emit(activity.healthyFileViewModel.getHealthFileInfo())
}
