package com.norrilin.healthy.ui.healthy_file

import com.norrilin.healthy.ui.base.UserViewModel

//用户信息相关
val userViewModelProvide: () -> UserViewModel = {
    UserViewModel()
}
