/*
 * Blood pressure monitor screen whose onCreate adds nothing beyond the base activity's setup.
 */
package com.norrilin.healthy.ui.monitor_report

import android.os.Bundle
import com.norrilin.healthy.databinding.ActivityBloodPressureMonitorBinding
import com.norrilin.healthy.ui.base.BaseActivity

/**
 * @description : 血压监测界面
 */
class BloodPressureMonitorActivity : BaseActivity<ActivityBloodPressureMonitorBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
}
