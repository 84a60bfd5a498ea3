/*
 * Logs a product detail failure at error level, with the throwable's string form.
 */
package com.norrilin.healthy.ui.mall

import com.orhanobut.logger.Logger

fun logProductDetailError(e: Throwable) {
    Logger.e("---->getProductDetail出错了@@@@@: $e")
}
