/*
 * Builds a cold flow that, on each collection, formats a map holding only the user id and emits
 * the view model's single power-and-signal response.
 */
package com.norrilin.healthy.ui.home

import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.DevicePowerSignal
import com.norrilin.healthy.model.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun HomeFragment.getDevicePowerAndSignalFlow(userId: Int): Flow<ResponseResult<DevicePowerSignal>> = flow {
    val params = linkedMapOf<String, Any>("userId" to userId)
    emit(homeViewModel.getDevicePowerAndSignal(ParamHelper.formatParams(params)))
}
