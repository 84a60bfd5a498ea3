package com.norrilin.healthy.ui.home

import com.orhanobut.logger.Logger
import com.norrilin.healthy.helper.ParamHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

// 获取首页服务卡片列表的方法
suspend fun HomeFragment.collectServiceCards(userId: Int,homeFragment: HomeFragment){
    // A failed request is swallowed here without logging, so nothing is emitted and no result
    // reaches the handler.
    flow {
        val params = mutableMapOf<String, Any>(
            "userId" to userId
        )
        emit(homeFragment.homeViewModel.getServiceCards(ParamHelper.formatParams(params)))
    }.catch {
    }.collect{ result ->
            Logger.e("====获取首页服务卡片列表请求成功>>> :"+homeFragment.isForeground)
            // Results arriving while the fragment is not in the foreground are dropped, not kept
            // for later.
            if (homeFragment.isForeground) {
                homeFragment.handleHomeServiceCards(result)
            }
    }
}
