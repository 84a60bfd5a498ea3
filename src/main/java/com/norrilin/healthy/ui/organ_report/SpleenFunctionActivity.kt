/*
 * Hosts the spleen-function navigation graph and passes the "reportId" intent extra to it as the
 * graph's start arguments.
 */
package com.norrilin.healthy.ui.organ_report

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivitySpleenFunctionBinding
import com.norrilin.healthy.ui.base.BaseActivity

class SpleenFunctionActivity : BaseActivity<ActivitySpleenFunctionBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to 0 when the extra is absent; the start destination receives that 0 unchanged.
        val id = intent.getIntExtra("reportId", 0)
        val bundle = bundleOf("reportId" to id)
        val navHostFragmentActivity = Navigation.findNavController(this, R.id.nav_host_fragment_activity_spleen_function)
        navHostFragmentActivity.setGraph(R.navigation.spleen_function_navigation, bundle)
    }
}
