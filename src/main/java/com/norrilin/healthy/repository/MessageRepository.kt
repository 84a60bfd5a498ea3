/*
 * Sends a message by handing its map unchanged to the service from Api.get.
 */
package com.norrilin.healthy.repository

import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IMessageApi

class MessageRepository {

    //发送消息
    suspend fun sendMessage(map:Map<String,Any>)= Api.get(IMessageApi::class.java).sendMessage(map)

}
