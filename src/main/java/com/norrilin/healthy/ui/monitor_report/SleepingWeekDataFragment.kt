/*
 * Shows one week of sleep records: it fetches the selected week's records, fills the average,
 * shortest, longest and insomnia cards, and draws one bar per day. onViewCreated sets the bounds
 * of the current week, configures the chart through initChart and then calls getData. getData
 * replaces any request still running, and its result, or null on failure, goes through
 * handleSleepingDetail. From there it reaches either the card and chart fillers or resetView. The
 * previous and next buttons move the week bounds by seven days, relabel the header and fetch
 * again. The calendar popup does not reload this screen; it only posts the chosen day on the event
 * bus.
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
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentSleepingDataWeekBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.Sleeping
import com.norrilin.healthy.model.SleepingChartData
import com.norrilin.healthy.model.SleepingItem
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.utils.DateTimeUtils
import com.norrilin.healthy.widget.SleepingMarkerView
import com.norrilin.healthy.widget.popup.ChooseCalendarDatePopup

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 每周睡眠数据
 */
class SleepingWeekDataFragment : BaseFragment<FragmentSleepingDataWeekBinding>(), View.OnClickListener {

    /**
     * Today's date as "yyyy-MM-dd" at first, then the day confirmed in the popup; it is passed to
     * the popup only when the popup is first built.
     */
    private var mCurDate: String? = null

    /**
     * Plain instance created on the first getData call and kept for the fragment's lifetime.
     */
    private val monitorViewModel by lazy {
        MonitorViewModel()
    }

    // 选择日期
    private val chooseDatePopup by lazy {
        // Built lazily on the first calendar click, so it receives whatever mCurDate holds at that
        // moment.
        ChooseCalendarDatePopup.buildPopup(requireActivity(), mCurDate)
    }

    /**
     * Bounds of the displayed week; the header text, the request range and the week navigation all
     * read them.
     */
    private var firstDateOfWeek: Date? = null
    private var lastDateOfWeek: Date? = null

    /**
     * The running fetch; it is cancelled before each new one so that a slow response for an
     * earlier week cannot overwrite the cards of the week now shown.
     */
    private var dataJob: Job? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnCalendar.setOnClickListener(this)
        binding.cardAverage.setOnClickListener(this)
        binding.cardInsomnia.setOnClickListener(this)
        binding.cardHighest.setOnClickListener(this)
        binding.cardLowest.setOnClickListener(this)

        // The average card starts highlighted, the same state changeCard(R.id.card_average)
        // produces.
        binding.relAverage.isSelected = true
        mCurDate = TimeUtils.date2String(Calendar.getInstance().time, "yyyy-MM-dd")
        firstDateOfWeek = DateTimeUtils.getFirstDateOfWeek(Calendar.getInstance().time)
        lastDateOfWeek = DateTimeUtils.getLastDateOfWeek(Calendar.getInstance().time)
        // Header reads the week-of-year title followed by "(MM.dd~MM.dd)" for the first and last
        // day; the same text is rebuilt in nextDate and previousDate.
        binding.tvDate.text = getString(
            R.string.title_week_of_year,
            DateTimeUtils.getWeekOfYear(firstDateOfWeek ?: Calendar.getInstance().time)
        ) + "(${
            TimeUtils.date2String(
                firstDateOfWeek,
                "MM.dd"
            )
        }~${TimeUtils.date2String(lastDateOfWeek, "MM.dd")})"
        binding.tvSubTitle.text = "(${TimeUtils.date2String(firstDateOfWeek, "MM.dd")}~${
            TimeUtils.date2String(
                lastDateOfWeek,
                "MM.dd"
            )
        })"

        // The screen opens on the current week, so moving forward is disabled from the start.
        binding.btnNext.isSelected = false
        binding.btnNext.isClickable = false

        // The chart is configured before the first fetch so that setChartData only supplies data
        // and the label formatter.
        initChart()
        getData()
    }

    private fun getData() {
        // With no stored user id nothing is requested and the views keep their current contents.
        val userId = MMKVHelper.getInt("current_viewing_user_id") ?: return
        dataJob?.cancel()
        dataJob = lifecycleScope.launch {
            flow {
                // The fixed times in the pattern are literal text, so the range always runs from
                // midnight of the first day to 23:59:59 of the last day.
                val start = TimeUtils.date2String(firstDateOfWeek, "yyyy-MM-dd 00:00:00")
                val end = TimeUtils.date2String(lastDateOfWeek, "yyyy-MM-dd 23:59:59")
                // requestType is sent unchanged with every weekly request.
                val params = ParamHelper.formatParams(
                    mutableMapOf(
                        "userId" to userId,
                        "start" to start,
                        "end" to end,
                        "requestType" to "2"
                    )
                )
                // The flow emits exactly once: the whole response of the detail call.
                emit(monitorViewModel.getSleepingDetail(params))
            }.catch {
                Logger.e("---->getSleepingDetail出错了@@@@@: $it")
                // Any thrown failure is treated like an empty week, which zeroes the cards and
                // clears the chart.
                handleSleepingDetail(null)
            }.collect {
                Logger.e("=====获取睡眠明细请求成功>>>")
                handleSleepingDetail(it)
            }
        }
    }

    /**
     * 处理睡眠明细信息
     */
    private fun handleSleepingDetail(response: ResponseResult<Sleeping>?) {
        if (response == null) {
            // 为空
            resetView()
            return
        }
        // A non-200 code only shows the server message; the figures from the previously shown week
        // stay on screen.
        if (response.code == 200) {
            // A missing data object, a missing list and an empty list all end in resetView.
            response.data?.list?.let { dataList ->
                if (dataList.isNotEmpty()) {
                    // 平均
                    val totalAverage = calAverage(dataList)
                    // 最小值
                    val min = calMin(dataList)
                    // 最大值
                    val max = calMax(dataList)
                    // 小于360,则失眠
                    val insomnia = dataList.filter {
                        val totle = it.totleSleep ?: 0
                        totle < 360
                    }
                    // 睡眠平均
                    val averageHour = totalAverage / 60
                    val averageMinute = totalAverage % 60
                    binding.tvAverage.text = "${averageHour}${getString(R.string.hour)}${averageMinute}${
                        getString(R.string.minute)
                    }"
                    // 最长的一次
                    val highest = dataList.maxBy { it.totleSleep ?: 0 }
                    val highestHour = (highest.totleSleep ?: 0) / 60
                    val highestMinute = (highest.totleSleep ?: 0) % 60
                    binding.tvHighest.text = "${highestHour}${getString(R.string.hour)}${highestMinute}${
                        getString(R.string.minute)
                    }"
                    // When etime is null the date label keeps its previous text.
                    highest.etime?.let { binding.tvHighestDate.text = it }
                    // 最短的一次
                    val lowest = dataList.minBy { it.totleSleep ?: 0 }
                    val lowestHour = (lowest.totleSleep ?: 0) / 60
                    val lowestMinute = (lowest.totleSleep ?: 0) % 60
                    binding.tvLowest.text = "${lowestHour}${getString(R.string.hour)}${lowestMinute}${
                        getString(R.string.minute)
                    }"
                    lowest.etime?.let { binding.tvLowestDate.text = it }
                    // 失眠
                    binding.tvInsomnia.text = "${insomnia.size}${getString(R.string.day_unit)}"

                    // Every state badge is hidden first; the following checks show only Low or
                    // Normal, and the High badges stay hidden.
                    binding.tvAverageStateLow.isVisible = false
                    binding.tvAverageStateHigh.isVisible = false
                    binding.tvAverageStateNormal.isVisible = false

                    binding.tvLowestStateLow.isVisible = false
                    binding.tvLowestStateHigh.isVisible = false
                    binding.tvLowestStateNormal.isVisible = false

                    binding.tvHighestStateLow.isVisible = false
                    binding.tvHighestStateHigh.isVisible = false
                    binding.tvHighestStateNormal.isVisible = false

                    // Each figure is judged against the same 360-minute line: below it shows Low,
                    // otherwise Normal.
                    if (totalAverage < 360) {
                        binding.tvAverageStateLow.isVisible = true
                    } else {
                        binding.tvAverageStateNormal.isVisible = true
                    }
                    if (min < 360) {
                        binding.tvLowestStateLow.isVisible = true
                    } else {
                        binding.tvLowestStateNormal.isVisible = true
                    }
                    if (max < 360) {
                        binding.tvHighestStateLow.isVisible = true
                    } else {
                        binding.tvHighestStateNormal.isVisible = true
                    }
                    setChartData(dataList)
                } else {
                    resetView()
                }
            } ?: run {
                // 为空
                resetView()
            }
        } else {
            ToastUtils.showShort(response.message)
        }
    }

    // 当发生错误或请求的无数据时的展示值
    private fun resetView() {
        // Used both for failures and for weeks without records, so the cards show zero values and
        // no state badge.
        binding.tvAverage.text = "0" + getString(R.string.minute)
        binding.tvLowest.text = "0" + getString(R.string.minute)
        binding.tvHighest.text = "0" + getString(R.string.minute)
        binding.tvInsomnia.text = "0" + getString(R.string.day_unit)
        binding.tvLowestDate.text = ""
        binding.tvHighestDate.text = ""

        binding.tvAverageStateLow.isVisible = false
        binding.tvAverageStateHigh.isVisible = false
        binding.tvAverageStateNormal.isVisible = false

        binding.tvLowestStateLow.isVisible = false
        binding.tvLowestStateHigh.isVisible = false
        binding.tvLowestStateNormal.isVisible = false

        binding.tvHighestStateLow.isVisible = false
        binding.tvHighestStateHigh.isVisible = false
        binding.tvHighestStateNormal.isVisible = false

        // Clearing the data makes the chart show its no-data text.
        binding.barChart.clear()
    }

    // 设置图表
    private fun setChartData(dataList: List<SleepingItem>) {
        // Records are grouped by the calendar day of etime; if etime is null or cannot be parsed
        // the key is null, and sortedBy puts that null group first, at index 0.
        val groupBy: List<Pair<Date?, List<SleepingItem>>> = dataList.groupBy {
            val date = it.etime?.let { date ->
                TimeUtils.string2Date(date, "yyyy-MM-dd")
            }
            date
        }.toList().sortedBy {
            it.first
        }

        val xAxis = binding.barChart.xAxis
        if (groupBy.isNotEmpty()) {
            // One label per day up to seven, e.g. four days of records give four labels.
            if (groupBy.size <= 7) {
                xAxis.labelCount = groupBy.size
            } else {
                xAxis.labelCount = 7
            }
            // 设置格式化显示数据的工具类
            xAxis.valueFormatter = object : ValueFormatter() {
                // The x value is the group index; it is labelled with that group's date as
                // "MM-dd", and with an empty string for the null-date group or an index outside
                // the list.
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    val index = value.toInt()
                    if (index in groupBy.indices) {
                        val item = groupBy[index]
                        item.first?.let {
                            return TimeUtils.date2String(it, "MM-dd")
                        } ?: return ""
                    } else {
                        return ""
                    }
                }
            }
        }
        // 添加数据集
        val totalList = ArrayList<BarEntry>()
        val valueList = ArrayList<BarEntry>()
        groupBy.forEachIndexed { index, pair ->
            totalList.add(BarEntry(index.toFloat(), 100f))
            // Daily average, e.g. records of 400 and 500 minutes on one day give a 450 bar.
            val average = calAverage(pair.second)
            val barEntry = BarEntry(
                index.toFloat(), average.toFloat()
            )
            // Attaches the period tag, the day and the average to the entry so that they travel
            // with the highlighted bar.
            barEntry.data =
                SleepingChartData(
                    "week",
                    pair.first,
                    average,
                )
            valueList.add(barEntry)
        }
        // 栏数据
        val totalDataSet = BarDataSet(totalList, "")
        totalDataSet.color = ContextCompat.getColor(requireActivity(), R.color.bg_light_gray2)

        // 栏数据
        val valueDataSet = BarDataSet(valueList, "").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            color = ContextCompat.getColor(requireActivity(), R.color.bar_chart_color_orange)
            highLightColor = Color.rgb(255, 0, 0)
        }

        // 最终填充至图表的数据
        val finalBarDataSet = BarData().apply {
            // The gray set is added first so that the orange value bars are drawn over it.
            addDataSet(totalDataSet)
            addDataSet(valueDataSet)
            setValueTextColor(Color.WHITE)
            setValueTextSize(9f)
            setDrawValues(false)
            // 柱宽
            barWidth = 0.6f
        }
        binding.barChart.data = finalBarDataSet
        binding.barChart.notifyDataSetChanged()
        binding.barChart.invalidate()
        binding.barChart.animateX(1500)
    }

    // 总值
    private fun calTotal(list: List<SleepingItem>): Int {
        var total = 0
        for (item in list) {
            total += item.totleSleep ?: 0
        }
        return total
    }

    // 平均值
    private fun calAverage(list: List<SleepingItem>): Int {
        return if (list.isNotEmpty()) {
            calTotal(list) / list.size
        } else {
            0
        }
    }

    // 最小值
    private fun calMin(list: List<SleepingItem>): Int {
        // minOf throws on an empty list; the only call is inside the non-empty branch of
        // handleSleepingDetail.
        return list.minOf { it.totleSleep ?: 0 }
    }

    // 最大值
    private fun calMax(list: List<SleepingItem>): Int {
        return list.maxOf { it.totleSleep ?: 0 }
    }

    /**
     * The card clicks only move the highlight; they neither refetch nor change the chart.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_calendar -> chooseDatePopup()
            R.id.btn_previous -> previousDate()
            R.id.btn_next -> nextDate()
            R.id.card_average -> {
                changeCard(R.id.card_average)
            }
            R.id.card_insomnia -> {
                changeCard(R.id.card_insomnia)
            }
            R.id.card_highest -> {
                changeCard(R.id.card_highest)
            }
            R.id.card_lowest -> {
                changeCard(R.id.card_lowest)
            }
        }
    }

    // 切换卡片
    private fun changeCard(cardId: Int) {
        // All four cards are deselected and then only the matching one is selected, so at most one
        // stays highlighted.
        binding.relAverage.isSelected = false
        binding.relInsomnia.isSelected = false
        binding.relHighest.isSelected = false
        binding.relLowest.isSelected = false

        if (cardId == R.id.card_average) {
            binding.relAverage.isSelected = true
        } else if (cardId == R.id.card_insomnia) {
            binding.relInsomnia.isSelected = true
        } else if (cardId == R.id.card_highest) {
            binding.relHighest.isSelected = true
        } else if (cardId == R.id.card_lowest) {
            binding.relLowest.isSelected = true
        }

    }


    // 下一周
    private fun nextDate() {
        val mCalendar = Calendar.getInstance()
        // The shifted date is passed through the week helpers, so the new bounds are whole-week
        // bounds however the helper defines the start of a week.
        mCalendar.time = firstDateOfWeek
        mCalendar.add(Calendar.WEEK_OF_YEAR, 1)
        firstDateOfWeek = DateTimeUtils.getFirstDateOfWeek(mCalendar.time)
        lastDateOfWeek = DateTimeUtils.getLastDateOfWeek(mCalendar.time)
        binding.tvDate.text = getString(
            R.string.title_week_of_year,
            DateTimeUtils.getWeekOfYear(firstDateOfWeek ?: Calendar.getInstance().time)
        ) + "(${
            TimeUtils.date2String(
                firstDateOfWeek,
                "MM.dd"
            )
        }~${TimeUtils.date2String(lastDateOfWeek, "MM.dd")})"
        binding.tvSubTitle.text = "(${TimeUtils.date2String(firstDateOfWeek, "MM.dd")}~${
            TimeUtils.date2String(
                lastDateOfWeek,
                "MM.dd"
            )
        })"
        // 已到本周则不能再往后翻
        if (DateTimeUtils.isThisWeekOrLater(firstDateOfWeek!!)) {
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        } else {
            binding.btnNext.isSelected = true
            binding.btnNext.isClickable = true
        }
        getData()
    }

    // 上一周
    private fun previousDate() {
        // Any earlier week has a later week after it, so going back always re-enables the next
        // button.
        binding.btnNext.isSelected = true
        binding.btnNext.isClickable = true
        val mCalendar = Calendar.getInstance()
        mCalendar.time = firstDateOfWeek
        mCalendar.add(Calendar.WEEK_OF_YEAR, -1)
        firstDateOfWeek = DateTimeUtils.getFirstDateOfWeek(mCalendar.time)
        lastDateOfWeek = DateTimeUtils.getLastDateOfWeek(mCalendar.time)
        binding.tvDate.text = getString(
            R.string.title_week_of_year,
            DateTimeUtils.getWeekOfYear(firstDateOfWeek ?: Calendar.getInstance().time)
        ) + "(${
            TimeUtils.date2String(
                firstDateOfWeek,
                "MM.dd"
            )
        }~${TimeUtils.date2String(lastDateOfWeek, "MM.dd")})"
        binding.tvSubTitle.text = "(${TimeUtils.date2String(firstDateOfWeek, "MM.dd")}~${
            TimeUtils.date2String(
                lastDateOfWeek,
                "MM.dd"
            )
        })"
        getData()
    }

    // 选择日期弹出框
    private fun chooseDatePopup() {
        // The listener is set again on each open; confirming stores the day and posts it under
        // "sleeping_switch_to_day" without reloading this week.
        chooseDatePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                mCurDate = curDate
                LiveEventBus.get<String>("sleeping_switch_to_day").post(mCurDate)
            }

        })
        chooseDatePopup.show()
    }


    /**
     * Called once from onViewCreated; it sets the axes, touch behaviour and marker that every
     * later setChartData relies on.
     */
    private fun initChart() {
        val barChart = binding.barChart
        // no description text
        barChart.setNoDataText(getString(R.string.no_data))
        barChart.description.isEnabled = false
        barChart.setBackgroundColor(Color.WHITE)

        barChart.isDragEnabled = true
        barChart.setTouchEnabled(true)
        barChart.isScaleEnabled = true//是否缩放
        barChart.isScaleYEnabled = false//y轴是否缩放
        barChart.setPinchZoom(true)//双指缩放效果
        barChart.setDrawGridBackground(false)

        barChart.isHighlightPerDragEnabled = true
        barChart.dragDecelerationFrictionCoef = 0.9f//拖动减速系数

        val l = barChart.legend
        l.isEnabled = false

        val xAxis = barChart.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // A granularity of 1 keeps the labels on whole indices, which the label formatter needs in
        // order to map them to days.
        xAxis.granularity = 1f

        val leftAxis = barChart.axisLeft
        // The left axis is fixed from 0 to 700 whatever the data, so bars above 700 are cut off
        // rather than rescaling the axis.
        leftAxis.axisMaximum = 7 * 100f
        leftAxis.axisMinimum = 0f
        leftAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        leftAxis.setDrawGridLines(false)
        leftAxis.isGranularityEnabled = true

        val rightAxis = barChart.axisRight
        rightAxis.isEnabled = false

        barChart.extraBottomOffset = 6f

        // The marker is tied to this chart so it can show the highlighted bar's entry.
        val mMarker = SleepingMarkerView(requireActivity())
        mMarker.setChartView(barChart)
        barChart.marker = mMarker


    }
}
