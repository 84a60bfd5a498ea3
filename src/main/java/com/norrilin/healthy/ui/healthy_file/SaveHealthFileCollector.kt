/*
 * Receives the result of saving a health file and forwards it to a handler function after logging.
 * The secondary constructors take that handler from the handleSaveHealthFile of a
 * CreateHealthyFileActivity or a HealthyFileActivity.
 */
package com.norrilin.healthy.ui.healthy_file

import com.orhanobut.logger.Logger
import com.norrilin.healthy.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * 描述：保存健康档案信息，收集
 *
 */
class SaveHealthFileCollector(private val handleSaveHealthFile: (BaseResult) -> Unit): FlowCollector<BaseResult> {
    constructor(activity: CreateHealthyFileActivity) : this(activity::handleSaveHealthFile)
    constructor(activity: HealthyFileActivity) : this(activity::handleSaveHealthFile)

    /**
     * Logs, then passes every emitted result to handleSaveHealthFile, whatever its contents.
     */
    override suspend fun emit(value: BaseResult) {
        Logger.e("=====保存健康档案请求成功>>>")
        handleSaveHealthFile(value)
    }
}
