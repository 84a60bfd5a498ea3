package com.norrilin.healthy.ui.risk_report

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivityPsychologicalPressureBinding
import com.norrilin.healthy.ui.base.BaseActivity

/**
 * 心理压力报告Activity，作为承载压力报告相关Fragment的宿主
 */
class PsychologicalPressureActivity : BaseActivity<ActivityPsychologicalPressureBinding>() {
    /**
     * Hosts the pressure report. This activity only forwards the reportId; it shows no report data
     * of its own.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // 1. 从 Activity 的 Intent 中获取 reportId
        val reportId = intent.getIntExtra("reportId", 0)
        // 2. 获取 NavController 实例，用于控制 nav_host_fragment_activity_psychological_pressure 中的导航
        val navController = Navigation.findNavController(
            this,  // 当前 Activity
            R.id.nav_host_fragment_activity_psychological_pressure  // NavHostFragment 的 ID
        )

        // 3. 创建一个 Bundle 用于传递参数给导航图中的目标 Fragment。
        //    注意：这个 reportId 是传递给导航图中的目标 Fragment 的，而不是 NavHostFragment 本身。
        val args = bundleOf("reportId" to reportId)
        // 4. 设置导航图给 NavController。
        //    psychological_pressure_navigation 是导航图资源文件的 ID。
        //    args 是传递给起始目标 Fragment 的参数。
        navController.setGraph(R.navigation.psychological_pressure_navigation, args)

    }

}
