/*
 * An activity typed by its sleeping view binding; onCreate only calls BaseActivity and adds no
 * setup of its own.
 */
package com.norrilin.healthy.ui.monitor_report

import android.os.Bundle

import com.norrilin.healthy.databinding.ActivitySleepingMonitorBinding
import com.norrilin.healthy.ui.base.BaseActivity

class SleepingMonitorActivity : BaseActivity<ActivitySleepingMonitorBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
