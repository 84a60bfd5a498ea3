/*
 * Collects the bind-check flow, sending exceptions to the logger and each result to the handler.
 */
package com.norrilin.healthy.ui.home

import kotlinx.coroutines.flow.catch

suspend fun HomeFragment.checkWatchIsBind(userId: Int) {
    checkWatchIsBindFlow(userId)
        .catch { handleCheckWatchIsBindError(it) }
        .collect { handleCheckWatchIsBindResult(it) }
}
