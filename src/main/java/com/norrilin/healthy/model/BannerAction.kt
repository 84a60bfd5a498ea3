/*
 * Declares banner action codes as const strings, usable directly in when branches.
 */
package com.norrilin.healthy.model

class BannerAction {

    companion object {
        const val Action_DETAIL = "detail"// 跳转详情
        const val Action_WEB = "web" // 跳转页面
    }

}
