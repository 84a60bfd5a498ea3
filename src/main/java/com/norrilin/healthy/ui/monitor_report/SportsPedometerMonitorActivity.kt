/*
 * An activity typed by its sports pedometer view binding; onCreate only calls BaseActivity and
 * adds no setup of its own.
 */
package com.norrilin.healthy.ui.monitor_report

import android.os.Bundle

import com.norrilin.healthy.databinding.ActivitySportsPedometerMonitorBinding
import com.norrilin.healthy.ui.base.BaseActivity

class SportsPedometerMonitorActivity : BaseActivity<ActivitySportsPedometerMonitorBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
