/*
 * Shows the chronic disease report screen through BaseActivity's binding; its onCreate adds
 * nothing beyond the base setup.
 */
package com.norrilin.healthy.ui.healthy_reports

import android.os.Bundle
import com.norrilin.healthy.databinding.ActivityChronicDiseaseReportBinding
import com.norrilin.healthy.ui.base.BaseActivity

class ChronicDiseaseReportActivity : BaseActivity<ActivityChronicDiseaseReportBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

}
