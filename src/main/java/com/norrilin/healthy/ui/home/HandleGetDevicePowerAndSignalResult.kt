/*
 * Logs every power-and-signal response, but hands it to the fragment's display handler only while
 * isForeground is true; otherwise the result is dropped.
 */
package com.norrilin.healthy.ui.home

import com.orhanobut.logger.Logger
import com.norrilin.healthy.model.DevicePowerSignal
import com.norrilin.healthy.model.ResponseResult

fun HomeFragment.handleGetDevicePowerAndSignalResult(result: ResponseResult<DevicePowerSignal>) {
    Logger.e("=====获取绑定设备的电量和信号请求成功>>>")
    if (isForeground) {
        handleDevicePowerAndSignal(result)
    }
}
