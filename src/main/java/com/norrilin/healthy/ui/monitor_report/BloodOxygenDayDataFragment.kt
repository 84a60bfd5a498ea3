/*
 * Shows one day of blood-oxygen readings for the user id stored under "current_viewing_user_id":
 * it fills five summary cards and a per-minute bar chart for the day held in mCurDate.
 * onViewCreated picks the start day from the "curDate" argument or today, sets up the chart and
 * calls getData. The previous, next and calendar controls each change mCurDate, update the Next
 * button and call getData again. getData cancels any running request and passes the result to
 * handleBloodOxygenDetail, which resets the view, shows a toast, or fills the cards and chart.
 */
package com.norrilin.healthy.ui.monitor_report

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentBloodOxygenDataDayBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.BloodOxygenChartData
import com.norrilin.healthy.model.BloodOxygenItem
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.widget.BloodOxygenMarkerView
import com.norrilin.healthy.widget.popup.ChooseCalendarDatePopup
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The fragment is its own click listener; onClick sends each button and card id to the matching
 * date or card handler.
 */
class BloodOxygenDayDataFragment : BaseFragment<FragmentBloodOxygenDataDayBinding>(),
    View.OnClickListener {

    /**
     * Selected day as "yyyy-MM-dd". It is lateinit and first set in onViewCreated, so nothing may
     * read it before then, including the lazy popup below.
     */
    lateinit var mCurDate: String
    private val monitorViewModel: MonitorViewModel by lazy { MonitorViewModel() }
    /**
     * Holds the request that is running, so getData can cancel it before a new date's request
     * starts and only the latest date's fetch stays active.
     */
    private var dataJob: Job? = null
    /**
     * Built once, on the first calendar click, from the mCurDate of that moment; later date
     * changes do not rebuild it.
     */
    private val chooseDatePopup: ChooseCalendarDatePopup by lazy {
        ChooseCalendarDatePopup.buildPopup(
            requireActivity(),
            mCurDate
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnCalendar.setOnClickListener(this)
        binding.cardAverage.setOnClickListener(this)
        binding.cardHighest.setOnClickListener(this)
        binding.cardLowest.setOnClickListener(this)
        binding.cardCumulativeTimes.setOnClickListener(this)
        binding.cardCumulativeDuration.setOnClickListener(this)

        // The average card starts selected, matching the state that changeCard would set for it.
        binding.relAverage.isSelected = true
        mCurDate = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy-MM-dd")
        // An argument date equal to today disables Next; any other argument date enables it. With
        // no argument the fragment shows today, and Next is disabled.
        val date = requireArguments().getString("curDate")
        if (date != null) {
            if (mCurDate == date) {
                binding.btnNext.isSelected = false
                binding.btnNext.isClickable = false
            } else {
                binding.btnNext.isSelected = true
                binding.btnNext.isClickable = true
            }
            mCurDate = date
        } else {
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        }
        binding.tvDate.text = mCurDate

        initChart()
        getData()
    }

    private fun getData() {
        // If no user id is stored, no request is made and the view keeps what it already shows.
        MMKVHelper.getInt("current_viewing_user_id")?.let { userId ->
            dataJob?.cancel()
            dataJob = lifecycleScope.launch {
                flow {
                    // Covers the whole selected day, from 00:00:00 to 23:59:59 of mCurDate.
                    val startStr = "$mCurDate 00:00:00"
                    val endStr = "$mCurDate 23:59:59"
                    val bodyMap = mutableMapOf<String, Any>()
                    bodyMap["userId"] = userId
                    bodyMap["start"] = startStr
                    bodyMap["end"] = endStr
                    bodyMap["requestType"] = 1
                    emit(monitorViewModel.getBloodOxygenDetail(ParamHelper.formatParams(bodyMap)))
                }.catch {
                    Logger.e("---->getBloodOxygenDetail出错了@@@@@: ${it}")
                    handleBloodOxygenDetail(null)
                }.collect {
                    Logger.e("=====获取血氧饱和度请求成功>>>")
                    handleBloodOxygenDetail(it)
                }
            }
        }
    }

    /**
     * Has three outcomes: null or empty data resets the view, a non-200 code shows the server
     * message, and otherwise the cards and chart are filled.
     */
    private fun handleBloodOxygenDetail(result: ResponseResult<List<BloodOxygenItem>>?) {
        if (result == null) {
            resetView()
            return
        }
        // A non-200 result only shows a toast and returns, so the cards and chart keep the
        // previous date's values.
        if (result.code != 200) {
            ToastUtils.showShort(result.message)
            return
        }
        if (result.data.isNullOrEmpty()) {
            resetView()
            return
        }
        val dataList = result.data!!

        // Every card is computed from the same unsorted list, and each value is truncated to an
        // integer.
        binding.tvAverage.text = "${calAverage(dataList)}"
        binding.tvCumulativeTimes.text = "${dataList.size}"
        binding.tvLowest.text = "${calMin(dataList)}"
        binding.tvHighest.text = "${calMax(dataList)}"
        binding.tvCumulativeDuration.text = calTotalDuration(dataList)
        setChartData(dataList)
    }

    private fun resetView() {
        binding.tvAverage.text = "0"
        binding.tvCumulativeTimes.text = "0"
        binding.tvLowest.text = "0"
        binding.tvHighest.text = "0"
        binding.tvCumulativeDuration.text = "0"
        binding.barChart.clear()
    }

    /**
     * Groups readings by minute. collectTime is in seconds, so it is multiplied by 1000 for
     * milliseconds, formatted, then parsed again with "yyyy-MM-dd HH:mm", which drops the seconds.
     * Readings at 08:15:10 and 08:15:50 share one key and become one bar showing their average.
     */
    private fun setChartData(dataList: List<BloodOxygenItem>) {
        val groupMap = LinkedHashMap<Date, MutableList<BloodOxygenItem>>()
        dataList.forEach {
            val collectTimeStr = TimeUtils.millis2String(it.collectTime * 1000)
            val collectTimeDate = TimeUtils.string2Date(collectTimeStr,"yyyy-MM-dd HH:mm")
            if (collectTimeDate in groupMap) {
                groupMap[collectTimeDate]?.add(it)
            } else {
                groupMap[collectTimeDate] = mutableListOf(it)
            }
        }
        // Sorting by time puts the earliest minute at bar index 0, whatever order the server used.
        val sortedGroupList = groupMap.toList().sortedBy { it.first }

        val labelList = ArrayList<String>()
        val entryList1 = ArrayList<BarEntry>()
        val entryList2 = ArrayList<BarEntry>()
        for ((index, map) in sortedGroupList.withIndex()) {
            // Each minute gets a background bar of height 100, which fills the fixed 0 to 100 Y
            // axis as a full-height track behind the real bar.
            entryList1.add(BarEntry(index.toFloat(), 100F))

            val average = calAverage(map.second)
            val entry2 = BarEntry(index.toFloat(), average.toFloat())
            // Carries the minute and its average alongside the entry for the marker view set in
            // initChart.
            entry2.data = BloodOxygenChartData("day", map.first, average)
            entryList2.add(entry2)

            val label = TimeUtils.date2String(map.first, "HH:mm")
            labelList.add(label)
        }

        val xAxis = binding.barChart.xAxis
        if (labelList.isNotEmpty()) {
            // Up to seven bars get one label each. With more, the chart chooses the label count.
            // Granularity 1 keeps labels on whole indexes: with three minutes, indexes 0, 1 and 2
            // map to their "HH:mm" labels, and any other value shows blank.
            if (labelList.size <= 7) {
                xAxis.setLabelCount(labelList.size)
            }
            xAxis.granularity = 1F
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return if (value.toInt() in labelList.indices) {
                        labelList[value.toInt()]
                    } else ""
                }
            }
        }

        // The background set is added before the reading set, so both draw at the same x indexes.
        val bgDataSet = BarDataSet(entryList1, "")
        bgDataSet.color = ContextCompat.getColor(requireActivity(), R.color.bg_light_gray2)
        val realDataSet = BarDataSet(entryList2, "")
        realDataSet.axisDependency = YAxis.AxisDependency.LEFT
        realDataSet.color = ContextCompat.getColor(requireActivity(), R.color.bar_chart_color_orange)
        realDataSet.highLightColor = Color.rgb(255, 0, 0)

        val barData = BarData().apply {
            addDataSet(bgDataSet)
            addDataSet(realDataSet)
            setValueTextColor(Color.WHITE)
            setValueTextSize(9F)
            setDrawValues(false)
            // Each bar takes 0.6 of the one-unit gap between indexes.
            barWidth = 0.6F
        }
        binding.barChart.data = barData

        // The chart must be told its data changed and then redrawn before the new bars appear.
        binding.barChart.notifyDataSetChanged()
        binding.barChart.invalidate()
        binding.barChart.animateX(1500)
    }

    /**
     * Gives the minutes between the last and first items in the list as received (this list is not
     * sorted), split into hours and minutes: 135 minutes gives 2 and 15. One reading gives 0 and
     * 0, and an empty list gives "0".
     */
    private fun calTotalDuration(list: List<BloodOxygenItem>): String {
        return if (list.isNotEmpty()) {
            if (list.size == 1) {
                getString(R.string.cumulative_duration_value,0,0)
            } else {
                val firstDayTimeStr = TimeUtils.millis2String(list.last().collectTime * 1000)
                val lastDayTimeStr = TimeUtils.millis2String(list.first().collectTime * 1000)
                // Seconds are kept when parsing, and the span is counted in whole minutes.
                val timeDiff = TimeUtils.getTimeSpan(
                    TimeUtils.string2Date(firstDayTimeStr,"yyyy-MM-dd HH:mm:ss"),
                    TimeUtils.string2Date(lastDayTimeStr,"yyyy-MM-dd HH:mm:ss"),
                    TimeConstants.MIN)
                Logger.e("---->时间间隔：${timeDiff}")
                getString(R.string.cumulative_duration_value,timeDiff/60,timeDiff%60)
            }
        } else "0"
    }

    private fun calTotal(list: List<BloodOxygenItem>): Int {
        var total = 0
        for (data in list) {
            // Each reading goes through Float to Int, so "97.8" counts as 97. A null reading adds
            // 0 but still counts toward the size that calAverage divides by.
            total += data.bloodOxy?.toFloat()?.toInt() ?: 0
        }
        return total
    }

    private fun calAverage(list: List<BloodOxygenItem>): Int {
        return if (list.isNotEmpty()) {
            // Integer division truncates: readings of 97 and 98 total 195, and 195 / 2 gives 97.
            calTotal(list)/list.size
        } else 0
    }

    private fun calMin(list: List<BloodOxygenItem>): Int {
        // first() requires a non-empty list, which handleBloodOxygenDetail ensures. A null reading
        // counts as 0, so it becomes the minimum.
        var min = list.first().bloodOxy?.toFloat()?.toInt() ?: 0
        for (data in list) {
            val value = data.bloodOxy?.toFloat()?.toInt() ?: 0
            if (min > value) {
                min = value
            }
        }
        return min
    }

    private fun calMax(list: List<BloodOxygenItem>): Int {
        // Same rules as calMin: the list must not be empty, and null readings count as 0.
        var max = list.first().bloodOxy?.toFloat()?.toInt() ?: 0
        for (data in list) {
            val value = data.bloodOxy?.toFloat()?.toInt() ?: 0
            if (max < value) {
                max = value
            }
        }
        return max
    }

    override fun onClick(v: View?) {
        // A null view matches no branch and does nothing.
        when (v?.id) {
            R.id.btn_calendar                   -> chooseDatePopup()
            R.id.btn_previous                   -> previousDate()
            R.id.btn_next                       -> nextDate()
            R.id.card_average                   -> changeCard(R.id.card_average)
            R.id.card_highest                   -> changeCard(R.id.card_highest)
            R.id.card_lowest                    -> changeCard(R.id.card_lowest)
            R.id.card_cumulative_times          -> changeCard(R.id.card_cumulative_times)
            R.id.card_cumulative_duration       -> changeCard(R.id.card_cumulative_duration)
        }
    }

    /**
     * Clears all five highlights and then sets one, so at most one card is selected. Only
     * selection state changes; the chart is not touched.
     */
    private fun changeCard(cardId: Int) {
        binding.relAverage.isSelected = false
        binding.relHighest.isSelected = false
        binding.relLowest.isSelected = false
        binding.relCumulativeTimes.isSelected = false
        binding.relCumulativeDuration.isSelected = false
        when(cardId) {
            R.id.card_average -> binding.relAverage.isSelected = true
            R.id.card_highest -> binding.relHighest.isSelected = true
            R.id.card_lowest -> binding.relLowest.isSelected = true
            R.id.card_cumulative_times -> binding.relCumulativeTimes.isSelected = true
            R.id.card_cumulative_duration -> binding.relCumulativeDuration.isSelected = true
        }
    }

    /**
     * Moves forward one day with Calendar. If the new day is today or later, Next is disabled;
     * otherwise it stays enabled. Data is then fetched for the new day.
     */
    private fun nextDate() {
        val curDate = TimeUtils.string2Date(mCurDate,"yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = curDate
        calendar.add(Calendar.DATE,1)
        val newDate = calendar.time
        mCurDate = TimeUtils.date2String(newDate,"yyyy-MM-dd")
        Logger.e("---->下一个日期是：${mCurDate}")
        binding.tvDate.text = mCurDate
        if (TimeUtils.isToday(newDate) || newDate.after(TimeUtils.getNowDate())) {
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        } else {
            binding.btnNext.isSelected = true
            binding.btnNext.isClickable = true
        }
        getData()
    }

    private fun previousDate() {
        // After moving back one day there is always a later day to return to, so Next is enabled
        // before the date changes.
        binding.btnNext.isSelected = true
        binding.btnNext.isClickable = true
        val curDate = TimeUtils.string2Date(mCurDate,"yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = curDate
        calendar.add(Calendar.DATE,-1)
        val newDate = calendar.time
        mCurDate = TimeUtils.date2String(newDate,"yyyy-MM-dd")
        Logger.e("---->上一个日期是：${mCurDate}")
        binding.tvDate.text = mCurDate
        getData()
    }

    /**
     * 显示选择日期弹框
     */
    private fun chooseDatePopup() {
        // A new listener is set each time the popup opens, replacing the one from the previous
        // opening.
        chooseDatePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                mCurDate = curDate
                binding.tvDate.text = mCurDate
                Logger.e("---->选择的日期是：${mCurDate}")
                val calendar = Calendar.getInstance()
                calendar.time = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd")
                // Uses the same today-or-later rule as nextDate to decide whether Next can be
                // clicked.
                if (TimeUtils.isToday(calendar.time) || calendar.time.after(TimeUtils.getNowDate())) {
                    binding.btnNext.isSelected = false
                    binding.btnNext.isClickable = false
                } else {
                    binding.btnNext.isSelected = true
                    binding.btnNext.isClickable = true
                }
                getData()
            }
        })
        chooseDatePopup.show()
    }

    private fun initChart() {
        val barChart = binding.barChart
        // This text shows when the chart has no data, including after resetView clears it.
        barChart.setNoDataText(getString(R.string.no_data))
        barChart.description.isEnabled = false
        barChart.setBackgroundColor(Color.WHITE)
        barChart.setDragEnabled(true)
        barChart.setTouchEnabled(true)
        barChart.setScaleEnabled(true)
        // Only horizontal zoom is allowed, so the fixed 0 to 100 Y range stays in view.
        barChart.setScaleYEnabled(false)
        barChart.setPinchZoom(true)
        barChart.setDrawGridBackground(false)
        barChart.setHighlightPerDragEnabled(true)
        barChart.dragDecelerationFrictionCoef = 0.9f// 拖拽阻尼

        val barChartLegend = barChart.legend
        barChartLegend.isEnabled = false

        //设置xy轴
        val xAxis = barChart.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        val leftYAxis = barChart.axisLeft
        // The fixed range matches the 100-high background bars drawn in setChartData.
        leftYAxis.axisMaximum = 100f
        leftYAxis.axisMinimum = 0f
        leftYAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        leftYAxis.setDrawGridLines(false)
        leftYAxis.isGranularityEnabled = true
        val rightYAxis = barChart.axisRight
        // Only the left axis is used, and the reading set is bound to it.
        rightYAxis.isEnabled = false

        barChart.extraBottomOffset = 6f

        val markerView = BloodOxygenMarkerView(requireActivity())
        markerView.setChartView(barChart) // For bounds control
        barChart.marker = markerView // Set the marker to the chart
    }

}
