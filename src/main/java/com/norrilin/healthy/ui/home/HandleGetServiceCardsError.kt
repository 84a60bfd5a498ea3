/*
 * Logs a service-cards failure at error level without rethrowing, so the flow ends normally.
 */
package com.norrilin.healthy.ui.home

import com.orhanobut.logger.Logger

fun handleGetServiceCardsError(e: Throwable) {
    Logger.e("---->getHomeServiceCards出错了@@@@@: $e")
}
