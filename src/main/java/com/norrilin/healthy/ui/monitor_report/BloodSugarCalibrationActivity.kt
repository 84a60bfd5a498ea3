/*
 * Starts the blood sugar calibration flow by loading its navigation graph. The launching intent's
 * "from" extra becomes the graph's start argument, and a missing extra gives a null value.
 */
package com.norrilin.healthy.ui.monitor_report

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivityBloodSugarCalibrationBinding
import com.norrilin.healthy.ui.base.BaseActivity

class BloodSugarCalibrationActivity : BaseActivity<ActivityBloodSugarCalibrationBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = bundleOf("from" to intent.getStringExtra("from"))
        Navigation.findNavController(this, R.id.nav_host_fragment_activity_blood_sugar_calibration)
            .setGraph(R.navigation.blood_sugar_calibration_navigation, bundle)
    }
}
