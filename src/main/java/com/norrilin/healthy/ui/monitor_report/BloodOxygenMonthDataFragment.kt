/*
 * Shows one month of blood-oxygen readings for the user id stored under "current_viewing_user_id":
 * average, lowest and highest values, each with a low, normal or high tag, plus a bar chart of
 * daily averages. onViewCreated sets the month bounds to the current month, then calls initChart
 * and getData. The previous and next buttons move firstDateOfMonth and lastDateOfMonth by one
 * month and call getData again. getData runs the request in a coroutine flow and passes the
 * result, or null after an exception, to handleBloodOxygenDetail, which fills the cards and chart
 * or clears them through resetView.
 */
package com.norrilin.healthy.ui.monitor_report

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentBloodOxygenDataMonthBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.BloodOxygenChartData
import com.norrilin.healthy.model.BloodOxygenItem
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.utils.DateTimeUtils
import com.norrilin.healthy.widget.BloodOxygenMarkerView
import com.norrilin.healthy.widget.popup.ChooseCalendarDatePopup
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class BloodOxygenMonthDataFragment : BaseFragment<FragmentBloodOxygenDataMonthBinding>(), View.OnClickListener {

    private val monitorViewModel: MonitorViewModel by lazy {
        MonitorViewModel()
    }

    /**
     * A "yyyy-MM-dd" string of the chosen day. It starts as today in onViewCreated and is handed
     * to the popup when the popup is first built.
     */
    private var mCurDate: String? = null

    /**
     * Holds the latest request. getData cancels it before launching another, so a late response
     * for an earlier month cannot overwrite the month now shown.
     */
    private var dataJob: Job? = null

    /**
     * Built on the first calendar tap with mCurDate as it is at that moment. Later changes to
     * mCurDate do not rebuild it.
     */
    private val chooseDatePopup by lazy {
        ChooseCalendarDatePopup.buildPopup(requireActivity(), mCurDate)
    }

    /**
     * Bounds of the month on display. They must be set before getData reads them, because reading
     * an unset lateinit throws. Only onViewCreated, nextDate and previousDate assign them.
     */
    private lateinit var firstDateOfMonth: Date
    private lateinit var lastDateOfMonth: Date

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnCalendar.setOnClickListener(this)
        binding.cardAverage.setOnClickListener(this)
        binding.cardHighest.setOnClickListener(this)
        binding.cardLowest.setOnClickListener(this)

        // The average card starts selected, which matches the state changeCard would leave.
        binding.relAverage.isSelected = true

        mCurDate = TimeUtils.date2String(Calendar.getInstance().time, "yyyy-MM-dd")

        firstDateOfMonth = DateTimeUtils.getFirstDateOfMonth(Calendar.getInstance().time)
        lastDateOfMonth = DateTimeUtils.getLastDateOfMonth(Calendar.getInstance().time)

        binding.tvDate.text = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM")
        binding.tvSubTitle.text = "(${TimeUtils.date2String(firstDateOfMonth, "yyyy.MM")})"

        // The current month is the starting point, so the next button begins disabled.
        binding.btnNext.isSelected = false
        binding.btnNext.isClickable = false

        initChart()
        getData()
    }

    private fun getData() {
        // Without a stored user id, no request is made and the views keep their current content.
        val userId = MMKVHelper.getInt("current_viewing_user_id") ?: return

        dataJob?.cancel()
        dataJob = lifecycleScope.launch {
            flow {
                // The range covers whole days, from 00:00:00 on the first day of the month to
                // 23:59:59 on the last day.
                val start = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM-dd 00:00:00")
                val end = TimeUtils.date2String(lastDateOfMonth, "yyyy-MM-dd 23:59:59")

                val params = mutableMapOf<String, Any?>().apply {
                    this["userId"] = userId
                    this["start"] = start
                    this["end"] = end
                    this["requestType"] = 2
                }
                emit(monitorViewModel.getBloodOxygenDetail(ParamHelper.formatParams(params)))
            }.catch {
                Logger.e("---->getBloodOxygenDetail出错了@@@@@: $it")
                handleBloodOxygenDetail(null)
            }.collect {
                Logger.e("=====获取血氧饱和度请求成功>>>")
                handleBloodOxygenDetail(it)
            }
        }
    }

    /**
     * There are three outcomes. A null result, or code 200 with null or empty data, goes to
     * resetView. Code 200 with items fills the cards and chart. Any other code only shows the
     * message in a toast and leaves the views unchanged.
     */
    private fun handleBloodOxygenDetail(it: ResponseResult<List<BloodOxygenItem>>?) {
        if (it == null) {
            resetView()
            return
        }

        if (it.code == 200) {
            val list = it.data
            if (list != null) {
                if (list.isEmpty()) {
                    resetView()
                    return
                }

                // All three values truncate each bloodOxy to an Int and count a null as 0. For
                // example, "97.8" becomes 97.
                val average = calAverage(list)
                val lowest = calMin(list)
                val highest = calMax(list)

                binding.tvAverage.text = "$average"
                binding.tvLowest.text = "$lowest"
                binding.tvHighest.text = "$highest"

                // All nine tags are hidden first so that exactly one tag per card is visible after
                // the checks below.
                binding.tvAverageStateLow.visibility = View.GONE
                binding.tvAverageStateHigh.visibility = View.GONE
                binding.tvAverageStateNormal.visibility = View.GONE
                binding.tvLowestStateLow.visibility = View.GONE
                binding.tvLowestStateHigh.visibility = View.GONE
                binding.tvLowestStateNormal.visibility = View.GONE
                binding.tvHighestStateLow.visibility = View.GONE
                binding.tvHighestStateHigh.visibility = View.GONE
                binding.tvHighestStateNormal.visibility = View.GONE

                // Below 95 is low, above 100 is high, and 95 to 100 inclusive is normal. For
                // example, 94 shows the low tag and 100 shows the normal tag.
                if (average < 95) binding.tvAverageStateLow.visibility =
                    View.VISIBLE else if (average > 100) binding.tvAverageStateHigh.visibility =
                    View.VISIBLE else binding.tvAverageStateNormal.visibility = View.VISIBLE

                if (lowest < 95) binding.tvLowestStateLow.visibility =
                    View.VISIBLE else if (lowest > 100) binding.tvLowestStateHigh.visibility =
                    View.VISIBLE else binding.tvLowestStateNormal.visibility = View.VISIBLE

                if (highest < 95) binding.tvHighestStateLow.visibility =
                    View.VISIBLE else if (highest > 100) binding.tvHighestStateHigh.visibility =
                    View.VISIBLE else binding.tvHighestStateNormal.visibility = View.VISIBLE

                setChartData(list)
            } else {
                resetView()
            }
        } else {
            ToastUtils.showShort(it.message)
        }
    }

    /**
     * Text is zeroed and every tag is hidden. Clearing the chart makes it show the no-data text
     * set in initChart.
     */
    private fun resetView() {
        binding.tvAverage.text = "0"
        binding.tvLowest.text = "0"
        binding.tvHighest.text = "0"
        binding.tvAverageStateLow.visibility = View.GONE
        binding.tvAverageStateHigh.visibility = View.GONE
        binding.tvAverageStateNormal.visibility = View.GONE
        binding.tvLowestStateLow.visibility = View.GONE
        binding.tvLowestStateHigh.visibility = View.GONE
        binding.tvLowestStateNormal.visibility = View.GONE
        binding.tvHighestStateLow.visibility = View.GONE
        binding.tvHighestStateHigh.visibility = View.GONE
        binding.tvHighestStateNormal.visibility = View.GONE
        binding.barChart.clear()
    }

    /**
     * Readings are grouped by calendar day. collectTime is in seconds, so it is multiplied by 1000
     * to get milliseconds, formatted, and parsed back with "yyyy-MM-dd", which drops the time of
     * day.
     */
    private fun setChartData(dataList: List<BloodOxygenItem>) {
        val groupMap = dataList.groupBy {
            TimeUtils.string2Date(
                TimeUtils.millis2String(it.collectTime * 1000),
                "yyyy-MM-dd"
            )
        }

        val xValues = mutableListOf<String>()
        val dataBackgroundList = mutableListOf<BarEntry>()
        // This shadows the parameter, so from here on dataList means the orange bar entries.
        val dataList = mutableListOf<BarEntry>()

        // Days are sorted by date and numbered 0, 1, 2 and so on, and days without readings get no
        // slot. For example, readings on the 3rd, 5th and 9th land at x = 0, 1 and 2, labelled by
        // their dates.
        groupMap.toList()
            .sortedBy { it.first }
            .forEachIndexed { index, it ->
                val xValue = index.toFloat()

                // A gray bar at 100, the left axis maximum, sits behind each day. It is added as
                // the first data set, so the orange average bar is drawn on top of it.
                dataBackgroundList.add(BarEntry(xValue, 100f))

                val avg = calAverage(it.second)

                val barEntry = BarEntry(xValue, avg.toFloat())
                // The day and its average travel with the entry so that code reading a highlighted
                // entry can get them.
                barEntry.data =
                    BloodOxygenChartData(type = "month", date = it.first, data = avg)
                dataList.add(barEntry)

                xValues.add(TimeUtils.date2String(it.first, "MM-dd"))
            }

        val xAxis: XAxis = binding.barChart.xAxis
        // xValues is never empty here, because handleBloodOxygenDetail only calls this with a
        // non-empty list.
        if (xValues.isNotEmpty()) {
            // At most 7 labels are shown. For example, 20 days of data still get only 7 labels.
            if (xValues.size <= 7) {
                xAxis.labelCount = xValues.size
            } else {
                xAxis.labelCount = 7
            }
            xAxis.granularity = 1f
            // Turns an x index back into its "MM-dd" label. Indexes outside the list get an empty
            // string.
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val intValue = value.toInt()
                    return if (intValue in xValues.indices) {
                        xValues[intValue]
                    } else ""
                }
            }
        }

        val barDataSet0 = BarDataSet(dataBackgroundList, "")
        barDataSet0.color = ContextCompat.getColor(requireActivity(), R.color.bg_light_gray2)
        // Only the orange bars can be highlighted, so a tap selects an average bar rather than its
        // background.
        barDataSet0.isHighlightEnabled = false

        val barDataSet1 = BarDataSet(dataList, "")
        barDataSet1.axisDependency = YAxis.AxisDependency.LEFT
        barDataSet1.color = ContextCompat.getColor(requireActivity(), R.color.bar_chart_color_orange)
        barDataSet1.setHighLightColor(Color.rgb(255, 0, 0))

        val barData = BarData()
        barData.addDataSet(barDataSet0)
        barData.addDataSet(barDataSet1)

        barData.setValueTextColor(Color.WHITE)
        barData.setValueTextSize(9f)
        barData.setDrawValues(false)
        // Both data sets use the same x values and groupBars is not called, so each orange bar
        // overlaps its gray bar at 0.6 of a slot wide.
        barData.barWidth = 0.6f

        binding.barChart.data = barData
        // Data is replaced as a whole, so the chart must recalculate its bounds before the redraw.
        binding.barChart.notifyDataSetChanged()
        binding.barChart.invalidate()

        binding.barChart.animateX(1500)
    }

    private fun calTotal(list: List<BloodOxygenItem>): Int {
        return list.sumOf { it.bloodOxy?.toFloat()?.toInt() ?: 0 }
    }

    /**
     * Integer division truncates. For example, 97 and 98 sum to 195, and 195 / 2 gives 97.
     */
    private fun calAverage(list: List<BloodOxygenItem>): Int {
        if (list.isEmpty()) return 0
        return calTotal(list) / list.size
    }

    /**
     * minOf and maxOf throw on an empty list. They are only reached after handleBloodOxygenDetail
     * has checked that the list is not empty.
     */
    private fun calMin(list: List<BloodOxygenItem>): Int {
        return list.minOf { it.bloodOxy?.toFloat()?.toInt() ?: 0 }
    }

    private fun calMax(list: List<BloodOxygenItem>): Int {
        return list.maxOf { it.bloodOxy?.toFloat()?.toInt() ?: 0 }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_previous -> previousDate()
            R.id.btn_next -> nextDate()
            R.id.btn_calendar -> chooseDatePopup()
            R.id.card_average -> changeCard(R.id.card_average)
            R.id.card_highest -> changeCard(R.id.card_highest)
            R.id.card_lowest -> changeCard(R.id.card_lowest)
        }
    }

    /**
     * All three cards are deselected and then one is selected. This changes highlighting only and
     * does not touch the chart data.
     */
    private fun changeCard(@IdRes id: Int) {
        binding.relAverage.isSelected = false
        binding.relHighest.isSelected = false
        binding.relLowest.isSelected = false
        when (id) {
            R.id.card_average -> {
                binding.relAverage.isSelected = true
            }

            R.id.card_highest -> {
                binding.relHighest.isSelected = true
            }

            R.id.card_lowest -> {
                binding.relLowest.isSelected = true
            }
        }
    }

    /**
     * Moves forward one month from the first day of the shown month. Next stays enabled when the
     * new month-of-year is below today's, or when isThisYear is false. Otherwise it is disabled.
     */
    private fun nextDate() {
        val cal = Calendar.getInstance()
        cal.time = firstDateOfMonth
        cal.add(Calendar.MONTH, 1)

        firstDateOfMonth = DateTimeUtils.getFirstDateOfMonth(cal.time)
        lastDateOfMonth = DateTimeUtils.getLastDateOfMonth(cal.time)

        binding.tvDate.text = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM")
        binding.tvSubTitle.text = "(${TimeUtils.date2String(firstDateOfMonth, "yyyy.MM")})"

        val firstDateMonthOfYear = DateTimeUtils.getMonthOfYear(firstDateOfMonth)
        val currentMonthOfYear = DateTimeUtils.getMonthOfYear(Calendar.getInstance().time)

        if (firstDateMonthOfYear < currentMonthOfYear) {
            binding.btnNext.isSelected = true
            binding.btnNext.isClickable = true
        } else {
            if (DateTimeUtils.isThisYear(firstDateOfMonth)) {
                binding.btnNext.isSelected = false
                binding.btnNext.isClickable = false
            } else {
                binding.btnNext.isSelected = true
                binding.btnNext.isClickable = true
            }
        }

        getData()
    }

    /**
     * Going back always leaves a later month to return to, so next is enabled.
     */
    private fun previousDate() {
        binding.btnNext.isSelected = true
        binding.btnNext.isClickable = true

        val cal = Calendar.getInstance()
        cal.time = firstDateOfMonth
        cal.add(Calendar.MONTH, -1)

        firstDateOfMonth = DateTimeUtils.getFirstDateOfMonth(cal.time)
        lastDateOfMonth = DateTimeUtils.getLastDateOfMonth(cal.time)

        binding.tvDate.text = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM")
        binding.tvSubTitle.text = "(${TimeUtils.date2String(firstDateOfMonth, "yyyy.MM")})"

        getData()
    }

    /**
     * The listener is set again on each tap. Confirming stores the day and posts it on
     * "blood_oxygen_switch_to_day". This fragment does not reload its own data from that choice.
     */
    private fun chooseDatePopup() {
        chooseDatePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                mCurDate = curDate

                LiveEventBus.get<String>("blood_oxygen_switch_to_day").post(mCurDate)
            }
        })
        chooseDatePopup.show()
    }

    /**
     * Called once, before the first getData, so the axis settings and the no-data text are ready
     * before any data arrives.
     */
    private fun initChart() {
        val chart: BarChart = binding.barChart

        chart.setNoDataText(getString(R.string.no_data))

        chart.description.isEnabled = false
        chart.setBackgroundColor(Color.WHITE)

        chart.dragDecelerationFrictionCoef = 0.9f
        // enable dragging
        chart.setDragEnabled(true)
        chart.setTouchEnabled(true)
        chart.setScaleEnabled(true)
        // 统计图表是否禁用y轴方向缩放
        chart.setScaleYEnabled(false)
        chart.setPinchZoom(true)
        chart.setDrawGridBackground(false)

        chart.isHighlightPerDragEnabled = true

        val l = chart.legend
        l.isEnabled = false

        val xAxis: XAxis = chart.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        val leftAxis = chart.axisLeft
        // A fixed range of 0 to 100 makes the gray background bars fill the full chart height.
        leftAxis.axisMaximum = 100f
        leftAxis.axisMinimum = 0f
        leftAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        leftAxis.setDrawGridLines(false)
        leftAxis.isGranularityEnabled = true

        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false

        chart.setExtraBottomOffset(6f)

        // The marker is bound to this chart and shows when an orange bar is highlighted.
        val mv = BloodOxygenMarkerView(requireActivity())
        mv.chartView = chart
        chart.marker = mv
    }
}
