/*
 * Drives the blood sugar screen: frame_user gets the user fragment once, and the date tabs put a
 * new day, week or month fragment into frame_content on each selection.
 */
package com.norrilin.healthy.ui.monitor_report

import android.os.Bundle
import android.view.View

import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentBloodSugarMonitorBinding
import com.norrilin.healthy.ui.base.BaseFragment

class BloodSugarMonitorFragment : BaseFragment<FragmentBloodSugarMonitorBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's navigation arrow finishes the host activity instead of stepping back
        // through fragments.
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }

        binding.tabLayoutDate.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if(tab != null) {
                    Logger.e("---->TabLayout选中了" + tab.position)
                    when (tab.position) {
                        0 -> showDayData()
                        1 -> showWeekData()
                        2 -> showMonthData()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // Reselecting the current tab does nothing, so its content is not rebuilt.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        switchContent(BloodSugarUserFragment(), R.id.frame_user)
        // Called directly because adding the listener does not replay the tab already selected, so
        // the day view fills the content frame at start.
        showDayData()
    }

    private fun showMonthData() {
        switchContent(BloodSugarTab3Fragment(), R.id.frame_content)
    }

    private fun showWeekData() {
        switchContent(BloodSugarTab2Fragment(), R.id.frame_content)
    }

    private fun showDayData() {
        switchContent(BloodSugarTab1Fragment(), R.id.frame_content)
    }
}
