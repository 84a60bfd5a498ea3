/*
 * Groups advertising action codes as compile-time string constants in a companion object.
 */
package com.norrilin.healthy.model

class AdvertisingAction {

    companion object {
        const val Action_Mall = "Mall" // 跳转商城
        const val Action_H5 = "H5" // 跳转页面
    }


}
