/*
 * Shows a pedometer report screen with a fixed user panel in frame_user and a frame_content area
 * that switches between day, week, month and year views as the date tab changes. A bus event
 * carrying a date stores it in curDate and selects the day tab. The day view then reads that date
 * from its arguments.
 */
package com.norrilin.healthy.ui.monitor_report

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentSportsPedometerMonitorBinding
import com.norrilin.healthy.ui.base.BaseFragment

class SportsPedometerMonitorFragment : BaseFragment<FragmentSportsPedometerMonitorBinding>() {

    /**
     * This is null until the bus event arrives, so the first day view gets a null curDate
     * argument.
     */
    private var curDate: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // 收到指定日期后切换到"日"标签
        LiveEventBus.get<String>("sports_pedometer_switch_to_day").observe(this) { curDate ->
            Logger.e("---->切换\"日\"数据成功回调：$curDate")
            this.curDate = curDate
            // If the day tab is already selected, select() only reaches the empty onTabReselected,
            // so the new date is used the next time the day tab is selected.
            binding.tabLayoutDate.getTabAt(0)?.select()
        }

        binding.tabLayoutDate.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    Logger.e("---->TabLayout选中了" + tab.position)
                    // Positions map as 0 day, 1 week, 2 month and 3 year; any other position
                    // changes nothing.
                    when (tab.position) {
                        0 -> {
                            showDayData()
                        }
                        1 -> {
                            showWeekData()
                        }
                        2 -> {
                            showMonthData()
                        }
                        3 -> {
                            showYearData()
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        switchContent(SportsPedometerUserFragment(), R.id.frame_user)

        // Adding the listener does not report the tab that is already selected, so the day view is
        // shown here directly.
        showDayData()
    }

    // 显示年数据
    private fun showYearData() {
        switchContent(SportsPedometerYearDataFragment(), R.id.frame_content)
    }

    // 显示月数据
    private fun showMonthData() {
        switchContent(SportsPedometerMonthDataFragment(), R.id.frame_content)
    }

    // 显示周数据
    private fun showWeekData() {
        switchContent(SportsPedometerWeekDataFragment(), R.id.frame_content)
    }

    // 显示日数据
    private fun showDayData() {
        // 跳转Fragment传递参数
        val fragment = SportsPedometerDayDataFragment()
        val bundle = bundleOf("curDate" to curDate)
        fragment.arguments = bundle
        switchContent(fragment, R.id.frame_content)
    }

}
