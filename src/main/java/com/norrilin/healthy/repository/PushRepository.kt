/*
 * Registers for push by passing the map unchanged to the service from Api.get.
 */
package com.norrilin.healthy.repository

import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IPushApi

class PushRepository {
    suspend fun pushRegistration(map: Map<String,Any>)= Api.get(IPushApi::class.java).pushRegistration(map)
}
