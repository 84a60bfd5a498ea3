/*
 * Requests one report detail for the fragment's reportId and the given userId through the view
 * model, logs any failure, and passes a successful result to the fragment's handler.
 */
package com.norrilin.healthy.ui.healthy_reports

import com.orhanobut.logger.Logger
import com.norrilin.healthy.helper.ParamHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

internal suspend fun DayReportFragment.loadTcmReport(userId: Int) {
    flow {
        emit(
            healthyReportViewModel.getTCMReportDetail(
                ParamHelper.formatParams(
                    mutableMapOf<String, Any?>(
                        "userId" to userId,
                        "id" to this@loadTcmReport.reportId,
                        "type" to "all"
                    )
                )
            )
        )
    }.catch {
        // Catching here ends the flow without emitting, so a failed request never reaches
        // handleTCMReportDetail and its exception is not rethrown to the caller.
        Logger.e("---->getTCMReportDetail出错了@@@@@: $it")
    }.collect {
        Logger.e("=====>获取中医报告详情请求成功")
        this@loadTcmReport.handleTCMReportDetail(it)
    }
}
