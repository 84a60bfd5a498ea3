/*
 * Hosts the weekly/monthly report navigation graph and passes the launching intent's "reportType"
 * extra to the graph as start arguments.
 */
package com.norrilin.healthy.ui.healthy_reports

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivityWeeklyMonthlyHealthyReportBinding
import com.norrilin.healthy.ui.base.BaseActivity

class WeeklyMonthlyHealthyReportActivity :
    BaseActivity<ActivityWeeklyMonthlyHealthyReportBinding>() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the intent has no "reportType" extra, the value 1 is used.
        val bundle = bundleOf(
            "reportType" to intent.getIntExtra("reportType", 1)
        )
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_weekly_monthly_report)
        // Setting the graph in code with this bundle lets the start destination receive reportType
        // as its arguments.
        navController.setGraph(R.navigation.weekly_monthly_healthy_report_navigation, bundle)
    }
}
