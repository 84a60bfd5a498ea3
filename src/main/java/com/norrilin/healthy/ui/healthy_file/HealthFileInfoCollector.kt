/*
 * Receives health-file info results from a flow, logs each, and forwards it unchanged to a handler
 * function. The secondary constructors take that handler from the handleGetHealthFileInfo of a
 * CreateHealthyFileActivity or a HealthyFileActivity.
 */
package com.norrilin.healthy.ui.healthy_file

import com.orhanobut.logger.Logger
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.UserHealthFileInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * 描述：获取健康档案信息,收集
 *
 */
class HealthFileInfoCollector(private val handleGetHealthFileInfo: (ResponseResult<UserHealthFileInfo>) -> Unit): FlowCollector<ResponseResult<UserHealthFileInfo>> {
    constructor(activity: CreateHealthyFileActivity) : this(activity::handleGetHealthFileInfo)
    constructor(activity: HealthyFileActivity) : this(activity::handleGetHealthFileInfo)

    override suspend fun emit(value: ResponseResult<UserHealthFileInfo>) {
        Logger.e("=====获取健康档案信息请求成功>>>")
        handleGetHealthFileInfo(value)
    }
}
