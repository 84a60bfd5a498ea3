/*
 * Logs a power-and-signal failure; returning normally ends the flow without rethrowing.
 */
package com.norrilin.healthy.ui.home

import com.orhanobut.logger.Logger

fun handleGetDevicePowerAndSignalError(e: Throwable) {
    Logger.e("---->getDevicePowerAndSignal出错了@@@@@: $e")
}
