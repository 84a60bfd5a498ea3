package com.norrilin.healthy.ui.healthy_file

import com.orhanobut.logger.Logger
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.User
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

suspend fun updateUserAvatar(user: User, url: String?, path: String, activity: HealthyFileActivity) {
    flow {
        // The avatar URL is set and stored locally before the request and is kept even if the
        // request fails.
        user.avatar = url
        UserHelper.setUser(user)
        val map1 = LinkedHashMap<String, Any>()
        map1["userId"] = user.id
        // The server gets the path, not the URL.
        map1["avatar"] = path
        emit(activity.userViewModel.updateAvatar(ParamHelper.formatParams(map1)))
    }.catch { e ->
        Logger.e("---->updateAvatar出错了@@@@@: $e")
    }.collect {
        Logger.e("=====更新头像请求成功>>>")
    }
}
