/*
 * Forwards the already formatted feedback parameters to a lazily created FeedbackRepository and
 * returns its BaseResult unchanged.
 */
package com.norrilin.healthy.ui.feedback

import androidx.lifecycle.ViewModel
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.repository.FeedbackRepository

class FeedbackViewModel : ViewModel() {
    private val feedbackRepository by lazy { FeedbackRepository() }

    /**
     * 意见反馈
     * @param params Map<String, Object>数据
     */
    suspend fun feedback(params: Map<String, Any>): BaseResult = feedbackRepository.feedback(params)
}
