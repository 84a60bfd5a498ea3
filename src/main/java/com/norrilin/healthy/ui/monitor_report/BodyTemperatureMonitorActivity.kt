/*
 * An activity typed by its body temperature view binding; onCreate only calls BaseActivity and
 * adds no setup of its own.
 */
package com.norrilin.healthy.ui.monitor_report

import android.os.Bundle

import com.norrilin.healthy.databinding.ActivityBodyTemperatureMonitorBinding
import com.norrilin.healthy.ui.base.BaseActivity

class BodyTemperatureMonitorActivity : BaseActivity<ActivityBodyTemperatureMonitorBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
