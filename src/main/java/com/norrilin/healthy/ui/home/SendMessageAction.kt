/*
 * Sends a message with the given content for the user the home screen is currently viewing, then
 * hands the response to HomeFragment. As in the report check, errors are only logged, and success
 * is passed on through collect.
 */
package com.norrilin.healthy.ui.home

import com.orhanobut.logger.Logger
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.ResponseResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SendMessageAction(
    private val homeFragment: HomeFragment,
    private val content: String
) {
    suspend fun execute() {
        flow<ResponseResult<Boolean>> {
            // Any? allows a null id to be put in the map.
            val params = mutableMapOf<String, Any?>()
            // Read when execute runs, not at construction.
            params["userId"] = homeFragment.currentViewingUserId
            params["content"] = content
            val response = homeFragment.homeViewModel.sendMessage(ParamHelper.formatParams(params))
            emit(response)
        }.catch { e ->
            Logger.e("---->sendMessage出错了@@@@@: $e")
        }.collect { result ->
            Logger.e("=====发送消息请求成功>>>")
            // Not called if the send threw.
            homeFragment.handleSendMessage(result)
        }
    }
}
