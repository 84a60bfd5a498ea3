/*
 * Hosts the device-binding screen, typed on ActivityBindDeviceBinding, and styles the system bars
 * with ImmersionBar each time it is created.
 */
package com.norrilin.healthy.ui.bind_device

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.norrilin.healthy.databinding.ActivityBindDeviceBinding
import com.norrilin.healthy.ui.base.BaseActivity

class BindDeviceActivity : BaseActivity<ActivityBindDeviceBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()
    }
}
