/*
 * Builds a one-shot flow that asks the home view model whether the given user's blood pressure is
 * calibrated, then hands the reply to the fragment's handler.
 */
package com.norrilin.healthy.ui.home

import com.orhanobut.logger.Logger
import com.norrilin.healthy.helper.ParamHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

// 获取是否已校准血压的方法
suspend fun HomeFragment.collectBloodPressureCalibrated(userId: Int,homeFragment: HomeFragment){
    flow {
        val params = mutableMapOf<String, Any>(
            "userId" to userId
        )
        emit(homeFragment.homeViewModel.isBloodPressureCalibrated(ParamHelper.formatParams(params)))
    }.catch {
        // A failure is only logged, so nothing is emitted and the handler is skipped.
        Logger.e("---->isBloodPressureCalibrated出错了@@@@@: $it")
    }.collect{ result ->
            Logger.e("====是否已校准血压请求成功>>>")
            homeFragment.handleIsBloodPressureCalibrated(result)
    }
}
