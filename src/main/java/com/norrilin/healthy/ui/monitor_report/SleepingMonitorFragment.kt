/*
 * Drives the sleep screen: the user fragment fills frame_user once, tabs 0 to 3 swap a new day,
 * week, month or year fragment into frame_content, and a "sleeping_switch_to_day" bus event jumps
 * back to the day view for a given date.
 */
package com.norrilin.healthy.ui.monitor_report

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentSleepingMonitorBinding
import com.norrilin.healthy.ui.base.BaseFragment

class SleepingMonitorFragment : BaseFragment<FragmentSleepingMonitorBinding>() {
    /**
     * Read only by showDayData; null until the first bus event, and kept across tab changes, so
     * returning to the day tab reuses the last date.
     */
    private var curDate: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }

        LiveEventBus.get<String>("sleeping_switch_to_day").observe(this) { date ->
            Logger.e("---->切换\"日\"数据成功回调：$date")
            curDate = date
            binding.tabLayoutDate.getTabAt(0)?.select()
        }

        // Positions must match the tab order in the layout: 0 day, 1 week, 2 month, 3 year; any
        // other position is ignored.
        binding.tabLayoutDate.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if(tab != null) {
                    Logger.e("---->TabLayout选中了" + tab.position)
                    when (tab.position) {
                        0 -> showDayData()
                        1 -> showWeekData()
                        2 -> showMonthData()
                        3 -> showYearData()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        switchContent(SleepingUserFragment(), R.id.frame_user)
        showDayData()
    }

    /**
     * 年
     */
    private fun showYearData() {
        switchContent(SleepingYearDataFragment(), R.id.frame_content)
    }

    /**
     * 月
     */
    private fun showMonthData() {
        switchContent(SleepingMonthDataFragment(), R.id.frame_content)
    }

    /**
     * 周
     */
    private fun showWeekData() {
        switchContent(SleepingWeekDataFragment(), R.id.frame_content)
    }

    /**
     * 日
     */
    private fun showDayData() {
        // Each call makes a new day fragment, passing curDate under the "curDate" key.
        switchContent(SleepingDayDataFragment().apply {
            arguments = bundleOf("curDate" to curDate)
        }, R.id.frame_content)
    }
}
