/*
 * Runs the same one-shot request as the blood pressure check, but for blood sugar calibration, and
 * passes the reply to the blood sugar handler.
 */
package com.norrilin.healthy.ui.home

import com.orhanobut.logger.Logger
import com.norrilin.healthy.helper.ParamHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

// 获取是否已校准血糖的方法
suspend fun HomeFragment.collectBloodSugarCalibrated(userId: Int,homeFragment: HomeFragment){
    flow {
        val params = mutableMapOf<String, Any>(
            "userId" to userId
        )
        emit(homeFragment.homeViewModel.isBloodSugarCalibrated(ParamHelper.formatParams(params)))
    }.catch {
        // The error is logged and swallowed, so collect never receives a value.
        Logger.e("---->isBloodSugarCalibrated出错了@@@@@: $it")
    }.collect{ result ->
            Logger.e("====是否已校准血糖请求成功>>>")
            homeFragment.handleIsBloodSugarCalibrated(result)
    }
}
