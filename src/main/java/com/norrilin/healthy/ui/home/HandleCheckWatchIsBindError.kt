/*
 * Logs a bind-check failure at error level without rethrowing, so the flow ends normally.
 */
package com.norrilin.healthy.ui.home

import com.orhanobut.logger.Logger

fun handleCheckWatchIsBindError(e: Throwable) {
    Logger.e("---->checkWatchIsBindByUserId出错了@@@@@: $e")
}
