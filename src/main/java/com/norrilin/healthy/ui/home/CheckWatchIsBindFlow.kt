/*
 * Wraps the view model's bind-check call in a cold flow: each collection builds a one-entry map
 * from the user id, formats it, and emits the single response.
 */
package com.norrilin.healthy.ui.home

import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.CheckWatchIsBind
import com.norrilin.healthy.model.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun HomeFragment.checkWatchIsBindFlow(userId: Int): Flow<ResponseResult<CheckWatchIsBind>> = flow {
    val params = linkedMapOf<String, Any>("userId" to userId)
    emit(homeViewModel.checkWatchIsBindByUserId(ParamHelper.formatParams(params)))
}
