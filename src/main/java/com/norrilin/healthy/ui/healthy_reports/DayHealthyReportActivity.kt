/*
 * Daily health report screen: onCreate only calls BaseActivity, so all setup comes from the base
 * class and the layout.
 */
package com.norrilin.healthy.ui.healthy_reports

import android.os.Bundle
import com.norrilin.healthy.databinding.ActivityDayHealthyReportBinding
import com.norrilin.healthy.ui.base.BaseActivity

class DayHealthyReportActivity : BaseActivity<ActivityDayHealthyReportBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

}
