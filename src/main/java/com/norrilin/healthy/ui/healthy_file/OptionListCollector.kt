/*
 * Receives drop-down option list results from a flow, logs each, and forwards it unchanged to a
 * handler function. The secondary constructors take that handler from the handleHealthOptions of a
 * CreateHealthyFileActivity or a HealthyFileActivity.
 */
package com.norrilin.healthy.ui.healthy_file

import com.orhanobut.logger.Logger
import com.norrilin.healthy.model.HealthFileOptionsList
import com.norrilin.healthy.model.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * 描述：获取下拉列表,收集
 *
 */
class OptionListCollector(private val handleHealthOptions: (ResponseResult<HealthFileOptionsList>) -> Unit): FlowCollector<ResponseResult<HealthFileOptionsList>> {
    constructor(activity: CreateHealthyFileActivity) : this(activity::handleHealthOptions)
    constructor(activity: HealthyFileActivity) : this(activity::handleHealthOptions)

    override suspend fun emit(value: ResponseResult<HealthFileOptionsList>) {
        Logger.e("=====获取健康档案下拉选项列表请求成功>>>")
        handleHealthOptions(value)
    }
}
