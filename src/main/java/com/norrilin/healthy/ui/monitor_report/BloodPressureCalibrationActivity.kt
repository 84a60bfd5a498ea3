/*
 * Starts the blood-pressure calibration flow by setting its navigation graph on the activity's nav
 * host, with the launching intent's "from" extra as the start arguments.
 */
package com.norrilin.healthy.ui.monitor_report

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.navigation.Navigation

import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivityBloodPressureCalibrationBinding
import com.norrilin.healthy.ui.base.BaseActivity

class BloodPressureCalibrationActivity : BaseActivity<ActivityBloodPressureCalibrationBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra is stored as a null "from" value.
        val bundle = bundleOf("from" to intent.getStringExtra("from"))
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_blood_pressure_calibration)
        navController.setGraph(R.navigation.blood_pressure_calibration_navigation, bundle)
    }
}
