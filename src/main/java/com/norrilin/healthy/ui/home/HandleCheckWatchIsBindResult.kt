/*
 * Logs a successful bind-check response, then forwards the result unchanged to the fragment's bind
 * handler, whatever its status.
 */
package com.norrilin.healthy.ui.home

import com.orhanobut.logger.Logger
import com.norrilin.healthy.model.CheckWatchIsBind
import com.norrilin.healthy.model.ResponseResult

fun HomeFragment.handleCheckWatchIsBindResult(result: ResponseResult<CheckWatchIsBind>) {
    Logger.e("=====根据userId查询设备是否被绑定请求成功>>>")
    handleCheckWatchIsBindByUserId(result)
}
