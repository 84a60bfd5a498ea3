/*
 * Shows the activity's loading state, then requests an avatar upload token and emits the result.
 */
package com.norrilin.healthy.ui.healthy_file

import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.GetUploadToken
import com.norrilin.healthy.model.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseResult<GetUploadToken>>.emitUploadAvatarToken(path: String, activity: HealthyFileActivity) {
    // Takes the lowercased text after the last dot: "a/b.JPG" gives "jpg"; with no dot,
    // lastIndexOf is -1 and the whole path is used.
    val ext = path.substring(path.lastIndexOf(".") + 1, path.length).lowercase()
    activity.showLoading()
    val requestMap: MutableMap<String, Any> = mutableMapOf()
    requestMap["ext"] = ext
    requestMap["type"] = "avatar"
    emit(activity.uploadFileViewModel.getUploadAvatarToken(ParamHelper.formatParams(requestMap)))
}
