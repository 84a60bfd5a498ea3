/*
 * Emits the home service cards for the viewed user, sending that user's id followed by the
 * signed-in user's id.
 */
package com.norrilin.healthy.ui.home

import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.HomeData
import com.norrilin.healthy.model.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun HomeFragment.getServiceCardsFlow(userId: Int): Flow<ResponseResult<HomeData>> = flow {
    // This is null when no user is stored; the map is typed Any? so the null is passed on as a
    // value.
    val loginUserId = UserHelper.getUser()?.id
    val params = linkedMapOf<String, Any?>("userId" to userId, "loginUserId" to loginUserId)
    emit(homeViewModel.getHomeServiceCards(ParamHelper.formatParams(params)))
}
