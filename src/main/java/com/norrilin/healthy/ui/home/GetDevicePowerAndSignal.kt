/*
 * Collects the power-and-signal flow; catch covers only upstream exceptions, so a failure inside
 * the result handler still reaches the caller.
 */
package com.norrilin.healthy.ui.home

import kotlinx.coroutines.flow.catch

suspend fun HomeFragment.getDevicePowerAndSignal(userId: Int) {
    getDevicePowerAndSignalFlow(userId)
        .catch { handleGetDevicePowerAndSignalError(it) }
        .collect { handleGetDevicePowerAndSignalResult(it) }
}
