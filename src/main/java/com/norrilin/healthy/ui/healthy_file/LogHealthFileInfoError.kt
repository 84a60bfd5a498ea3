/*
 * Logs a failed health file fetch, with the error, at error level.
 */
package com.norrilin.healthy.ui.healthy_file

import com.orhanobut.logger.Logger

internal fun logHealthFileInfoError(e: Throwable) {
    Logger.e("---->getHealthFileInfo出错了@@@@@: $e")
}
