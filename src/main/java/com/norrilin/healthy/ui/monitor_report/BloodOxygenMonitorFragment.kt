/*
 * Shows blood-oxygen monitoring, with a user panel in frame_user and a day, week, month or year
 * fragment swapped into frame_content as date tabs change. Day data shows first; a bus event can
 * supply a date and select the day tab, and only the day fragment receives that date.
 */
package com.norrilin.healthy.ui.monitor_report

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentBloodOxygenMonitorBinding
import com.norrilin.healthy.ui.base.BaseFragment

class BloodOxygenMonitorFragment :BaseFragment<FragmentBloodOxygenMonitorBinding>() {
    /**
     * Set only by the bus event, so it is null until one arrives and the first day fragment gets a
     * null curDate.
     */
    private var curDate: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // The date is stored before tab 0 is selected, so a day fragment created from that
        // selection carries it.
        LiveEventBus.get<String>("blood_oxygen_switch_to_day")
            .observe(this) {
                Logger.e("---->切换\"日\"数据成功回调：$it")
                curDate = it as String?
                binding.tabLayoutDate.getTabAt(0)?.select()
            }

        binding.tabLayoutDate.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    Logger.e("---->TabLayout选中了${tab.position}")
                    // Positions 0 to 3 map to day, week, month and year; any other position does
                    // nothing.
                    when (tab.position) {
                        0 -> showDayData()
                        1 -> showWeekData()
                        2 -> showMonthData()
                        3 -> showYearData()
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })

        switchContent(BloodOxygenUserFragment(), R.id.frame_user)

        //默认日数据
        showDayData()
    }

    private fun showYearData() {
        switchContent(BloodOxygenYearDataFragment(), R.id.frame_content)
    }

    private fun showMonthData() {
        switchContent(BloodOxygenMonthDataFragment(), R.id.frame_content)
    }

    private fun showWeekData() {
        switchContent(BloodOxygenWeekDataFragment(), R.id.frame_content)
    }

    private fun showDayData() {
        // Each call builds a new fragment, so curDate is read at the moment of switching.
        switchContent(BloodOxygenDayDataFragment().apply {
            arguments = bundleOf("curDate" to curDate)
        }, R.id.frame_content)
    }
}
