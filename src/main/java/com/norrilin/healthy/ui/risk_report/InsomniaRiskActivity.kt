/*
 * Hosts the insomnia and fatigue risk report: the report id from the launching intent is handed,
 * as an argument, to the start destination of the activity's navigation graph.
 */
package com.norrilin.healthy.ui.risk_report

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivityInsomniaRiskBinding
import com.norrilin.healthy.ui.base.BaseActivity

/**
 * 失眠疲乏风险报告
 */
class InsomniaRiskActivity : BaseActivity<ActivityInsomniaRiskBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An intent without "reportId" falls back to 0, and that value is still passed on.
        val reportId = intent.getIntExtra("reportId", 0)

        val navHostFragment =
            Navigation.findNavController(this, R.id.nav_host_fragment_activity_insomnia_risk)

        val bundle = bundleOf("reportId" to reportId)

        // The bundle given here becomes the arguments of the graph's start destination.
        navHostFragment.setGraph(R.navigation.insomnia_risk_navigation, bundle)
    }
}
