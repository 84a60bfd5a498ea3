/*
 * Asks the home view model whether a report of the given type is activated for the user, then
 * passes the response and type back to HomeFragment. A flow emits the single response, catch logs
 * any exception thrown while requesting, and collect delivers the result; execute must be called
 * from a coroutine.
 */
package com.norrilin.healthy.ui.home

import com.orhanobut.logger.Logger
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.HomeReportIsActivated
import com.norrilin.healthy.model.ResponseResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class HomeReportActivatedCheck(
    private val userId: Int,
    private val type: String,
    private val homeFragment: HomeFragment
) {
    suspend fun execute() {
        flow<ResponseResult<HomeReportIsActivated>> {
            val params = mutableMapOf<String, Any>()
            // Both values come from the constructor, so the request and the later callback use the
            // same type.
            params["userId"] = userId
            params["type"] = type
            val response = homeFragment.homeViewModel.isHomeReportActivated(ParamHelper.formatParams(params))
            emit(response)
        }.catch { e ->
            Logger.e("---->isHomeReportActivated出错了@@@@@: $e")
        }.collect { result ->
            Logger.e("====首页\"五大报告\"点击后判断是否已激活请求成功>>>")
            // Reached only when the request did not throw; after a failure the fragment gets no
            // callback.
            homeFragment.handleIsHomeReportActivated(result, type)
        }
    }
}
