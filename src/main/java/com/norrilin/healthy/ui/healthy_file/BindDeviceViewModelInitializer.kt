/*
 * Supplies a new BindDeviceViewModel on every call, acting as a no-argument factory function.
 */
package com.norrilin.healthy.ui.healthy_file

import com.norrilin.healthy.ui.bind_device.BindDeviceViewModel

/**
 *
 * 描述：初始化BindDeviceViewModel
 *
 */
object BindDeviceViewModelInitializer: () -> BindDeviceViewModel {
    override fun invoke(): BindDeviceViewModel {
        return BindDeviceViewModel()
    }
}
