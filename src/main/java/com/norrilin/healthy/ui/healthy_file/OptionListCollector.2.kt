package com.norrilin.healthy.ui.healthy_file

import com.orhanobut.logger.Logger
import com.norrilin.healthy.model.HealthFileOptionsList
import com.norrilin.healthy.model.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EXPERIMENTAL_API_USAGE")
internal class OptionListCollector(private val activity: HealthyFileActivity) :
    FlowCollector<ResponseResult<HealthFileOptionsList>> {
    /**
     * Logs each value as a success without checking it, then passes it unchanged to the activity.
     */
    override suspend fun emit(value: ResponseResult<HealthFileOptionsList>) {
        Logger.e("=====获取健康档案下拉选项列表请求成功>>>")
        activity.handleHealthOptions(value)
    }
}
