/*
 * Supplies a fresh BindDeviceViewModel on every call as a no-argument function object.
 */
package com.norrilin.healthy.ui.healthy_file

import com.norrilin.healthy.ui.bind_device.BindDeviceViewModel

internal object BindDeviceViewModelFactory : () -> BindDeviceViewModel {
    override fun invoke() = BindDeviceViewModel()
}
