/*
 * Logs a save error at error level; as a FlowCollector extension, flow catch blocks can call it.
 */
package com.norrilin.healthy.ui.healthy_file

import com.orhanobut.logger.Logger
import com.norrilin.healthy.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseResult>.logSaveHealthFileError(e: Throwable) {
    Logger.e("---->saveHealthFileInfo出错了@@@@@: $e")
}
