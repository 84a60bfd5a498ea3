/*
 * Shows one calendar week of blood oxygen readings as three summary cards (average, lowest,
 * highest), each with a low/normal/high tag, plus a bar chart of daily averages. The week bounds
 * firstDateOfWeek and lastDateOfWeek are the shared state: onViewCreated sets them to the current
 * week, previousDate and nextDate shift them by one week, and each change rewrites the title and
 * then calls getData. getData requests the week's readings and passes the response, or null on
 * failure, to handleBloodOxygenDetail, which fills the cards and calls setChartData or resetView.
 * initChart runs before the first load because setChartData replaces only the data and x-axis
 * labels. Confirming a date in the calendar popup does not reload this screen; it posts the date
 * on an event bus.
 */
package com.norrilin.healthy.ui.monitor_report

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentBloodOxygenDataWeekBinding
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

class BloodOxygenWeekDataFragment :
    BaseFragment<FragmentBloodOxygenDataWeekBinding>(), View.OnClickListener {

    /**
     * Day string in "yyyy-MM-dd" form that seeds the calendar popup and is updated by its confirm
     * callback; it does not decide which week is shown.
     */
    private var mCurDate: String? = null

    /**
     * The in-flight load, kept so that moving to another week cancels the previous request before
     * its result can overwrite the new week's values.
     */
    private var dataJob: Job? = null

    /**
     * Bounds of the week on show; both are recomputed together whenever the week moves, and
     * getData reads them as the query range.
     */
    var firstDateOfWeek: Date? = null
    var lastDateOfWeek: Date? = null

    /**
     * Built directly on first use and held for the life of this fragment instance.
     */
    private val monitorViewModel: MonitorViewModel by lazy {
        MonitorViewModel()
    }

    /**
     * Built on the first calendar tap with mCurDate's value at that moment; later taps reuse the
     * same popup.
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
        // The average card starts highlighted; changeCard moves the highlight later.
        binding.relAverage.isSelected = true
        mCurDate = TimeUtils.date2String(Calendar.getInstance().time, "yyyy-MM-dd")
        firstDateOfWeek = DateTimeUtils.getFirstDateOfWeek(Calendar.getInstance().time)
        lastDateOfWeek = DateTimeUtils.getLastDateOfWeek(Calendar.getInstance().time)
        // The title joins the week-of-year string with the day range, e.g. a week from March 4 to
        // March 10 ends in "(03.04~03.10)"; the subtitle repeats only the range.
        binding.tvDate.text = getString(
            R.string.title_week_of_year,
            DateTimeUtils.getWeekOfYear(
                firstDateOfWeek ?: Calendar.getInstance().time
            )
        ) + "(" + TimeUtils.date2String(
            firstDateOfWeek,
            "MM.dd"
        ) + "~" + TimeUtils.date2String(lastDateOfWeek, "MM.dd") + ")"
        binding.tvSubTitle.text =
            "(" + TimeUtils.date2String(firstDateOfWeek, "MM.dd") + "~" + TimeUtils.date2String(
                lastDateOfWeek,
                "MM.dd"
            ) + ")"
        // The starting week is the current one, so Next begins disabled; previousDate enables it
        // again.
        binding.btnNext.isSelected = false
        binding.btnNext.isClickable = false

        initChart()
        getData()
    }

    private fun getData() {
        // If no id is stored under this key, nothing is requested and the screen keeps whatever it
        // already shows.
        val userId = MMKVHelper.getInt("current_viewing_user_id") ?: return
        dataJob?.cancel()
        dataJob = lifecycleScope.launch {
            flow {
                // "00:00:00" and "23:59:59" are literal text in the pattern, so the range covers
                // whole days, from the first day's midnight to the last second of the last day.
                val startTime =
                    TimeUtils.date2String(firstDateOfWeek, "yyyy-MM-dd 00:00:00")
                val endTime =
                    TimeUtils.date2String(lastDateOfWeek, "yyyy-MM-dd 23:59:59")
                val params = mapOf(
                    "userId" to userId,
                    "start" to startTime,
                    "end" to endTime,
                    "requestType" to 2
                )
                // The flow emits exactly one value, the server response.
                emit(monitorViewModel.getBloodOxygenDetail(ParamHelper.formatParams(params)))
            }.catch { e ->
                Logger.e("---->getBloodOxygenDetail出错了@@@@@: $e")
                // A failure while building the request or fetching is logged and handled like an
                // empty week, so the cards and chart are cleared.
                handleBloodOxygenDetail(null)
            }.collect { data ->
                Logger.e("=====获取血氧饱和度请求成功>>>")
                handleBloodOxygenDetail(data)
            }
        }
    }

    /**
     * There are three outcomes: a non-empty list fills the cards and chart; a null response or an
     * empty or null list resets everything to zero; a non-200 code only shows the server message
     * and leaves the previous values on screen.
     */
    private fun handleBloodOxygenDetail(data: ResponseResult<List<BloodOxygenItem>>?) {
        if (data != null) {
            if (data.code == 200) {
                if (!data.data.isNullOrEmpty()) {
                    val average = calAverage(data.data)
                    val min = calMin(data.data)
                    val max = calMax(data.data)
                    binding.tvAverage.text = average.toString()
                    binding.tvLowest.text = min.toString()
                    binding.tvHighest.text = max.toString()
                    // All nine tags are hidden first so that exactly one tag per card is visible
                    // after the checks below.
                    binding.tvAverageStateLow.isVisible = false
                    binding.tvAverageStateHigh.isVisible = false
                    binding.tvAverageStateNormal.isVisible = false
                    binding.tvLowestStateLow.isVisible = false
                    binding.tvLowestStateHigh.isVisible = false
                    binding.tvLowestStateNormal.isVisible = false
                    binding.tvHighestStateLow.isVisible = false
                    binding.tvHighestStateHigh.isVisible = false
                    binding.tvHighestStateNormal.isVisible = false
                    // The same thresholds apply to all three cards: below 95 is low, 95 to 100 is
                    // normal and above 100 is high, e.g. 94 shows the low tag and 97 the normal
                    // one.
                    if (average < 95) {
                        binding.tvAverageStateLow.isVisible = true
                    } else if (average > 100) {
                        binding.tvAverageStateHigh.isVisible = true
                    } else {
                        binding.tvAverageStateNormal.isVisible = true
                    }
                    if (min < 95) {
                        binding.tvLowestStateLow.isVisible = true
                    } else if (min > 100) {
                        binding.tvLowestStateHigh.isVisible = true
                    } else {
                        binding.tvLowestStateNormal.isVisible = true
                    }
                    if (max < 95) {
                        binding.tvHighestStateLow.isVisible = true
                    } else if (max > 100) {
                        binding.tvHighestStateHigh.isVisible = true
                    } else {
                        binding.tvHighestStateNormal.isVisible = true
                    }
                    setChartData(data.data)
                } else {
                    resetView()
                }
            } else {
                ToastUtils.showShort(data.message)
            }
        } else {
            resetView()
        }
    }

    private fun resetView() {
        // clear() removes the chart data, so the chart falls back to the no-data text set in
        // initChart.
        binding.tvAverage.text = "0"
        binding.tvLowest.text = "0"
        binding.tvHighest.text = "0"
        binding.tvAverageStateLow.isVisible = false
        binding.tvAverageStateHigh.isVisible = false
        binding.tvAverageStateNormal.isVisible = false
        binding.tvLowestStateLow.isVisible = false
        binding.tvLowestStateHigh.isVisible = false
        binding.tvLowestStateNormal.isVisible = false
        binding.tvHighestStateLow.isVisible = false
        binding.tvHighestStateHigh.isVisible = false
        binding.tvHighestStateNormal.isVisible = false
        binding.barChart.clear()
    }

    private fun setChartData(dataList: List<BloodOxygenItem>) {
        // Readings are grouped by calendar day: collectTime is in seconds, so it is multiplied by
        // 1000 (1,700,000,000 becomes 1,700,000,000,000 ms), formatted, then parsed back with a
        // date-only pattern so every reading from one day maps to the same midnight Date key.
        val dataByDate = dataList.groupBy {
            TimeUtils.string2Date(
                TimeUtils.millis2String(it.collectTime * 1000),
                "yyyy-MM-dd"
            )
        }
        // Days are sorted so that index 0 is the earliest day with readings; days without readings
        // get no slot, so x positions are indexes, not weekdays.
        val allDays = dataByDate.toList().sortedBy { it.first }
        val xLabels = mutableListOf<String>()
        val xValues1 = mutableListOf<BarEntry>()
        val xValues2 = mutableListOf<BarEntry>()
        allDays.forEachIndexed { index, pair ->
            xValues1.add(BarEntry(index.toFloat(), 100f))
            val average = calAverage(pair.second)
            xValues2.add(
                BarEntry(index.toFloat(), average.toFloat()).apply {
                    // The day and its average travel with the entry as its data payload, where a
                    // marker can read them when the bar is highlighted.
                    data = BloodOxygenChartData("week", pair.first, average)
                })
            xLabels.add(TimeUtils.date2String(pair.first, "MM-dd"))
        }
        val xAxis = binding.barChart.xAxis
        // With seven or fewer days the label count equals the day count; granularity 1 keeps
        // labels on whole indexes so the formatter can map each one to a day.
        if (xLabels.isNotEmpty()) {
            if (xLabels.size <= 7) {
                xAxis.setLabelCount(xLabels.size)
                xAxis.granularity = 1f
            } else {
                xAxis.granularity = 1f
            }
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Positions outside the label list, e.g. -1 or 7 when there are seven days,
                    // get an empty label.
                    if (value.toInt() >= 0 && value.toInt() < xLabels.size) {
                        return xLabels[value.toInt()]
                    }
                    return ""
                }
            }
        }
        val dataSet1 = BarDataSet(xValues1, "")
        dataSet1.color = ContextCompat.getColor(requireActivity(), R.color.bg_light_gray2)
        // The average set uses the left axis, whose 0 to 100 range is fixed in initChart, so
        // averages and the 100 track share one scale.
        val dataSet2 = BarDataSet(xValues2 as List<BarEntry>?, "").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            color =
                ContextCompat.getColor(requireActivity(), R.color.bar_chart_color_orange)
            highLightColor = Color.rgb(255, 0, 0)
        }
        val data = BarData()
        data.addDataSet(dataSet1)
        data.addDataSet(dataSet2)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9f)
        data.setDrawValues(false)
        // Bars are 0.6 x-units wide, which leaves a 0.4 gap between neighbouring day slots.
        data.barWidth = 0.6f
        binding.barChart.data = data
        // The chart is told its data changed and is then redrawn with a 1.5 second horizontal
        // animation.
        binding.barChart.notifyDataSetChanged()
        binding.barChart.invalidate()
        binding.barChart.animateX(1500)
    }

    /**
     * Each reading is parsed as a float and truncated, e.g. "97.8" adds 97; a null reading adds 0.
     */
    private fun calTotal(list: List<BloodOxygenItem>): Int {
        var total = 0
        list.forEach {
            total += it.bloodOxy?.toFloat()?.toInt() ?: 0
        }
        return total
    }

    private fun calAverage(list: List<BloodOxygenItem>): Int {
        // Integer division truncates, e.g. readings 98, 97 and 97 total 292, and 292 / 3 gives 97.
        if (list.isNotEmpty()) return calTotal(list) / list.size
        return 0
    }

    /**
     * Called only after the caller has checked that the list is non-empty, since minOf and maxOf
     * throw on an empty list.
     */
    private fun calMin(list: List<BloodOxygenItem>): Int {
        return list.minOf {
            it.bloodOxy?.toFloat()?.toInt() ?: 0
        }
    }

    private fun calMax(list: List<BloodOxygenItem>): Int {
        return list.maxOf {
            it.bloodOxy?.toFloat()?.toInt() ?: 0
        }
    }

    /**
     * Sends each button or card click to its handler; clicks on other views are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_previous -> {
                previousDate()
            }
            R.id.btn_next -> {
                nextDate()
            }
            R.id.btn_calendar -> {
                chooseDatePopup()
            }
            R.id.card_average -> {
                changeCard(R.id.card_average)
            }
            R.id.card_highest -> {
                changeCard(R.id.card_highest)
            }
            R.id.card_lowest -> {
                changeCard(R.id.card_lowest)
            }
        }
    }

    /**
     * All three highlights are cleared before one is set, so exactly one card stays selected; the
     * chart data is not changed.
     */
    private fun changeCard(cardId: Int) {
        binding.relAverage.isSelected = false
        binding.relHighest.isSelected = false
        binding.relLowest.isSelected = false
        when (cardId) {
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
     * Moves one week forward from the current first day and recomputes both bounds from the
     * shifted date, then updates the title and reloads.
     */
    private fun nextDate() {
        val calendar = Calendar.getInstance()
        calendar.time = firstDateOfWeek
        calendar.add(Calendar.WEEK_OF_YEAR, 1)
        firstDateOfWeek = DateTimeUtils.getFirstDateOfWeek(calendar.time)
        lastDateOfWeek = DateTimeUtils.getLastDateOfWeek(calendar.time)
        binding.tvDate.text = getString(
            R.string.title_week_of_year,
            DateTimeUtils.getWeekOfYear(firstDateOfWeek ?: Calendar.getInstance().time)
        ) + "(" + TimeUtils.date2String(
            firstDateOfWeek,
            "MM.dd"
        ) + "~" + TimeUtils.date2String(lastDateOfWeek, "MM.dd") + ")"
        binding.tvSubTitle.text =
            "(" + TimeUtils.date2String(firstDateOfWeek, "MM.dd") + "~" + TimeUtils.date2String(
                lastDateOfWeek,
                "MM.dd"
            ) + ")"
        // Next stays disabled once the shown week is the current one, so the user cannot page into
        // future weeks.
        if (DateTimeUtils.isThisWeekOrLater(firstDateOfWeek!!)) {
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        } else {
            binding.btnNext.isSelected = true
            binding.btnNext.isClickable = true
        }
        getData()
    }

    /**
     * Going back always lands on an earlier week, so Next is enabled without a check before the
     * bounds move back by one week.
     */
    private fun previousDate() {
        binding.btnNext.isSelected = true
        binding.btnNext.isClickable = true
        val calendar = Calendar.getInstance()
        calendar.time = firstDateOfWeek
        calendar.add(Calendar.WEEK_OF_YEAR, -1)
        firstDateOfWeek = DateTimeUtils.getFirstDateOfWeek(calendar.time)
        lastDateOfWeek = DateTimeUtils.getLastDateOfWeek(calendar.time)
        binding.tvDate.text = getString(
            R.string.title_week_of_year,
            DateTimeUtils.getWeekOfYear(firstDateOfWeek ?: Calendar.getInstance().time)
        ) + "(" + TimeUtils.date2String(
            firstDateOfWeek,
            "MM.dd"
        ) + "~" + TimeUtils.date2String(lastDateOfWeek, "MM.dd") + ")"
        binding.tvSubTitle.text =
            "(" + TimeUtils.date2String(firstDateOfWeek, "MM.dd") + "~" + TimeUtils.date2String(
                lastDateOfWeek,
                "MM.dd"
            ) + ")"
        getData()
    }

    /**
     * The listener is set again on every tap because the popup instance is reused; confirming
     * stores the date and posts it for a listener elsewhere, and this fragment does not reload.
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
     * The left axis is fixed at 0 to 100 to match the track bars, and y scaling is off, so zoom
     * and drag act only horizontally; the right axis is hidden and the marker is bound to the
     * chart so it can be shown on highlight.
     */
    private fun initChart() {
        binding.barChart.setNoDataText(getString(R.string.no_data))
        binding.barChart.description.isEnabled = false
        binding.barChart.setBackgroundColor(Color.WHITE)
        binding.barChart.isDragEnabled = true
        binding.barChart.setTouchEnabled(true)
        binding.barChart.setScaleEnabled(true)
        binding.barChart.isScaleYEnabled = false
        binding.barChart.setPinchZoom(true)
        binding.barChart.setDrawGridBackground(false)
        binding.barChart.isHighlightPerDragEnabled = true
        binding.barChart.dragDecelerationFrictionCoef = 0.9f
        val legend = binding.barChart.legend
        legend.isEnabled = false
        val xAxis = binding.barChart.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        val leftAxis = binding.barChart.axisLeft
        leftAxis.axisMaximum = 100f
        leftAxis.axisMinimum = 0f
        leftAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        leftAxis.setDrawGridLines(false)
        leftAxis.isGranularityEnabled = true
        val rightAxis = binding.barChart.axisRight
        rightAxis.isEnabled = false
        binding.barChart.extraBottomOffset = 6f
        val marker = BloodOxygenMarkerView(requireActivity())
        marker.chartView = binding.barChart
        binding.barChart.marker = marker
    }
}
