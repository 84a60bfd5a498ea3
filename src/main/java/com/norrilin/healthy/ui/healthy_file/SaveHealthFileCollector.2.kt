package com.norrilin.healthy.ui.healthy_file

import com.orhanobut.logger.Logger
import com.norrilin.healthy.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector

class SaveHealthFileCollector (private val activity: HealthyFileActivity) : FlowCollector<BaseResult> {
    override suspend fun emit(result: BaseResult) {
        Logger.e("=====保存健康档案请求成功>>>")
        // Every emitted result goes to the activity, whatever its contents.
        activity.handleSaveHealthFile(result)
    }
}
