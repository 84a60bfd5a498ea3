/*
 * Sends a calibration-tips dialog click to the matching HomeFragment calibration step, chosen by
 * the type given at construction.
 */
package com.norrilin.healthy.ui.home

import com.norrilin.healthy.widget.dialog.CalibrationTipsDialog

class CalibrationTipsClickListener(
    private val type: String,
    private val homeFragment: HomeFragment
) : CalibrationTipsDialog.OnClickListener {
    override fun onClick() {
        // Any other type does nothing.
        when (type) {
            "BloodPressure" -> homeFragment.joinCalibrationBloodPressure()
            "BloodSugar" -> homeFragment.joinCalibrationBloodSugar()
        }
    }
}
