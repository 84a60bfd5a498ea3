/*
 * Opens the latest-report navigation graph and hands the reportId from the launching intent to its
 * start destination.
 */
package com.norrilin.healthy.ui.healthy_reports

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivityLatestHealthyReportBinding
import com.norrilin.healthy.ui.base.BaseActivity

class LatestHealthyReportActivity : BaseActivity<ActivityLatestHealthyReportBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra yields 0, which is still passed on as the reportId.
        val reportId = intent.getIntExtra("reportId", 0)
        val startDestArgs = bundleOf("reportId" to reportId)

        val navController =
            Navigation.findNavController(this, R.id.nav_host_fragment_activity_latest_report)
        // Setting the graph with startDestArgs is what puts reportId into the start fragment's
        // arguments.
        navController.setGraph(R.navigation.latest_healthy_report_navigation, startDestArgs)
    }
}
