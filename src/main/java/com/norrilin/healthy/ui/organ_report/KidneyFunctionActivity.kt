/*
 * Hosts the kidney function navigation graph, seeding it with the report id from the launching
 * intent.
 */
package com.norrilin.healthy.ui.organ_report

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivityKidneyFunctionBinding
import com.norrilin.healthy.ui.base.BaseActivity

class KidneyFunctionActivity : BaseActivity<ActivityKidneyFunctionBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navController =
            Navigation.findNavController(this, R.id.nav_host_fragment_activity_kidney_function)
        // Without a "reportId" extra the graph receives 0. These arguments reach the start
        // destination.
        val bundle = bundleOf("reportId" to intent.getIntExtra("reportId", 0))
        navController.setGraph(R.navigation.kidney_function_navigation, bundle)
    }
}
