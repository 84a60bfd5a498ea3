/*
 * Sends a feedback parameter map through the IFeedbackApi object from Api.get and returns the
 * BaseResult unchanged.
 */
package com.norrilin.healthy.repository

import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IFeedbackApi
import com.norrilin.healthy.model.BaseResult

class FeedbackRepository {
    suspend fun feedback(map: Map<String, Any>): BaseResult = Api.get(IFeedbackApi::class.java).feedback(map)
}
