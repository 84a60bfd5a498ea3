/*
 * Hosts the blood-oxygen monitor screen through its view binding, adding nothing to onCreate
 * beyond the base class call.
 */
package com.norrilin.healthy.ui.monitor_report

import android.os.Bundle

import com.norrilin.healthy.databinding.ActivityBloodOxygenMonitorBinding
import com.norrilin.healthy.ui.base.BaseActivity

class BloodOxygenMonitorActivity : BaseActivity<ActivityBloodOxygenMonitorBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
