/*
 * Fetches a TCM report detail for one user and hands it to LatestHealthyReportFragment. The public
 * extension opens a coroutine scope and delegates to the private collector. The collector builds
 * the request parameters, formats them with ParamHelper, and emits the view model's single
 * response. On success it passes the response to handleTCMReportDetail; on failure it logs the
 * error and shows it in a toast.
 */
package com.norrilin.healthy.ui.healthy_reports

import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.HealthAnalysisByDay
import com.norrilin.healthy.model.ResponseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * 获取最新的中医报告详情，交给 LatestHealthyReportFragment 显示
 */
internal suspend fun HealthyReportViewModel.latestReportForUser(
    userId: Int,
    reportId: Int?,
    fragment: LatestHealthyReportFragment
) = coroutineScope { collectTcmReportDetail(fragment, userId, reportId) }

private suspend fun CoroutineScope.collectTcmReportDetail(
    fragment: LatestHealthyReportFragment,
    currentViewingUserId: Int,
    reportId: Int?
) {
    // The flow is cold, so the request starts only when collect runs, and collect suspends until
    // the single emitted response arrives.
    flow<ResponseResult<HealthAnalysisByDay>> {
        val params: MutableMap<String, Any?> = mutableMapOf(
            Pair("userId", currentViewingUserId),
            Pair("id", reportId),
            Pair("type", "all")
        )
        // The request runs inside the flow, so anything it throws is logged and shown in a toast
        // by catch and handleTCMReportDetail is not called.
        emit(
            fragment.healthyReportViewModel.getTCMReportDetail(
                ParamHelper.formatParams(
                    params
                )
            )
        )
    }.catch { e ->
        Logger.e("---->getTCMReportDetail出错了@@@@@: $e")
        // Exceptions without a message still show a toast, using their toString text.
        ToastUtils.showShort(e.message ?: e.toString())
    }.collect {
        Logger.e("=====>获取中医报告详情请求成功")
        fragment.handleTCMReportDetail(it)
    }
}
