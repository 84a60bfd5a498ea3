/*
 * Logs a failed avatar token request, with the error, at error level.
 */
package com.norrilin.healthy.ui.healthy_file

import com.orhanobut.logger.Logger

internal fun logUploadAvatarTokenError(e: Throwable) {
    Logger.e("---->getUploadAvatarToken出错了@@@@@: $e")
}
