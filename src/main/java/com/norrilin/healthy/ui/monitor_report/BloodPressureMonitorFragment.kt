/*
 * Hosts the blood pressure charts: a user picker in one container, and a day, week, month or year
 * view in another, chosen by a four-tab bar. Selecting a tab builds a fresh fragment for that
 * period and hands it to switchContent. An event on the "blood_pressure_switch_to_day" key stores
 * a date in curDate and selects the first tab. showDayData passes curDate on as the "curDate"
 * argument.
 */
package com.norrilin.healthy.ui.monitor_report

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentBloodPressureMonitorBinding
import com.norrilin.healthy.ui.base.BaseFragment

/**
 * @description : 血压监测界面
 */
class BloodPressureMonitorFragment : BaseFragment<FragmentBloodPressureMonitorBinding>() {

    //当前日期
    private var curDate: String?= null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 顶部导航监听
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // Observing with viewLifecycleOwner ties the subscription to the view, so it stops when
        // the view is destroyed.
        LiveEventBus
            .get<String>("blood_pressure_switch_to_day")// 绑定事件消息标志key
            .observe(viewLifecycleOwner){
                Logger.e("---->切换\"日\"数据成功回调："+it)
                curDate = it
                // Tab切换到"日"数据
                binding.tabLayoutDate.getTabAt(0)?.select()
            }

        // Tab切换监听
        binding.tabLayoutDate.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    Logger.e("---->TabLayout选中了"+tab.position)
                    // Positions outside 0 to 3 match no branch and change nothing.
                    when(tab.position){
                        0 -> showDayData()
                        1 -> showWeekData()
                        2 -> showMonthData()
                        3 -> showYearData()
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        //默认显示人员选择列表
        switchContent(BloodPressureUserFragment(),R.id.frame_user)
        //默认显示"天"数据
        showDayData()

    }

    /**
     * 显示年数据
     */
    private fun showYearData() {
        val fragment = BloodPressureYearDataFragment()
        switchContent(fragment,R.id.frame_content)
    }

    /**
     * 显示月数据
     */
    private fun showMonthData() {
        val fragment = BloodPressureMonthDateFragment()
        switchContent(fragment,R.id.frame_content)
    }

    /**
     * 显示周数据
     */
    private fun showWeekData() {
        val fragment = BloodPressureWeekDataFragment()
        switchContent(fragment,R.id.frame_content)
    }

    /**
     * 显示当天数据
     */
    private fun showDayData() {
        val fragment = BloodPressureDayDataFragment()
        // On first display curDate is still null, so the day view gets a null "curDate" argument
        // until an event supplies a date.
        fragment.arguments = bundleOf("curDate" to curDate)
        switchContent(fragment,R.id.frame_content)
    }
}
