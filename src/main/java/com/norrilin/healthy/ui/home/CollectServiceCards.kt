package com.norrilin.healthy.ui.home

import com.orhanobut.logger.Logger
import kotlinx.coroutines.flow.catch

// 获取首页服务卡片列表的方法
suspend fun HomeFragment.collectServiceCards(userId: Int,homeFragment: HomeFragment){
    // A failed request is only logged, so nothing is emitted and no result reaches the handler.
    homeFragment.getServiceCardsFlow(userId)
    .catch { handleGetServiceCardsError(it) }
    .collect{ result ->
            Logger.e("====获取首页服务卡片列表请求成功>>> :"+homeFragment.isForeground)
            // Results arriving while the fragment is not in the foreground are dropped, not kept
            // for later.
            if (homeFragment.isForeground) {
                homeFragment.handleHomeServiceCards(result)
            }
    }
}
