/*
 * Shows one calendar year of sleep records for the user id stored under "current_viewing_user_id".
 * It fills four summary cards (average, insomnia days, highest, lowest) and draws a bar chart of
 * the average sleep for each month. firstDateOfYear and lastDateOfYear hold the year on screen:
 * onViewCreated sets them to the current year, and the previous and next buttons move them by one
 * year before calling getData again. getData sends the result to handleSleepingDetail, which
 * either resets the view or computes the figures and hands the list to setChartData. initChart
 * runs once, before the first getData, so the axes, styling and marker are ready when data is
 * assigned.
 */
package com.norrilin.healthy.ui.monitor_report

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentSleepingDataYearBinding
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class SleepingYearDataFragment : BaseFragment<FragmentSleepingDataYearBinding>(), View.OnClickListener {
    /**
     * Built directly on first use and used only to call getSleepingDetail.
     */
    internal val monitorViewModel : MonitorViewModel by lazy {
        MonitorViewModel()
    }
    /**
     * A yyyy-MM-dd string set to today. Because the popup is lazy, it receives whatever this holds
     * at the first calendar click and is not rebuilt when the value changes later.
     */
    private var mCurDate: String? = null
    private val chooseDatePopup by lazy {
        ChooseCalendarDatePopup.buildPopup(requireActivity(), mCurDate)
    }
    /**
     * Start and end of the year on screen, both null until onViewCreated runs. They are read by
     * getData for the request range and by nextDate and previousDate as the base for moving one
     * year.
     */
    var firstDateOfYear: Date? = null
    var lastDateOfYear: Date? = null
    /**
     * The request in flight. Cancelling it before each new launch keeps a slow reply for an
     * earlier year from overwriting the year now shown.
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

        // The average card starts selected, matching the first branch of changeCard.
        binding.relAverage.isSelected = true
        mCurDate = TimeUtils.date2String(Calendar.getInstance().time, "yyyy-MM-dd")
        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(Calendar.getInstance().time)
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(Calendar.getInstance().time)
        // The title takes the year from the first date and the subtitle from the last date. Both
        // fall in the same year, so the two show the same number.
        binding.tvDate.text = TimeUtils.date2String(firstDateOfYear, "yyyy") + getString(R.string.year)
        binding.tvSubTitle.text = "(" + TimeUtils.date2String(lastDateOfYear, "yyyy") + ")"

        // Next starts disabled because the current year is shown, and nextDate only turns it on
        // again for earlier years.
        binding.btnNext.isSelected = false
        binding.btnNext.isClickable = false

        initChart()
        getData()
    }

    private fun getData() {
        val userId = MMKVHelper.getInt("current_viewing_user_id")
        // With no user id, nothing is requested and the cards keep their previous content.
        if(userId!=null){
            dataJob?.cancel()
            dataJob = lifecycleScope.launch {
                val map = flow {
                    // Digits in the pattern are copied literally, so for year Y the range is
                    // Y-01-01 00:00:00 through Y-12-31 23:59:59, covering the whole first and last
                    // day.
                    val startDate = TimeUtils.date2String(firstDateOfYear, "yyyy-MM-dd 00:00:00")
                    val endDate = TimeUtils.date2String(lastDateOfYear, "yyyy-MM-dd 23:59:59")
                    val paramsMap = mapOf<String, Any>(
                        "userId" to userId,
                        "start" to startDate,
                        "end" to endDate,
                        "requestType" to "3"
                    )
                    val params = ParamHelper.formatParams(paramsMap)
                    emit(monitorViewModel.getSleepingDetail(params))
                }.catch {
                    Logger.e("---->getSleepingDetail出错了@@@@@: $it")
                    handleSleepingDetail(null)
                }.collect{
                    Logger.e("=====获取睡眠明细请求成功>>>")
                    handleSleepingDetail(it)
                }
            }
        }
    }

    /**
     * A null result or an empty list resets every card and the chart. A code other than 200 only
     * shows the server message, leaving the earlier values and chart in place.
     */
    private fun handleSleepingDetail(result: ResponseResult<Sleeping>?) {
        if (result == null) {
            resetView()
            return
        }
        if (result.code == 200) {
            val sleepingList = result.data?.list
            if (sleepingList.isNullOrEmpty()) {
                resetView()
                return
            }
            // All figures are in minutes, and a null totleSleep counts as 0. Because calMin and
            // calMax get this list only after the empty check, minOf and maxOf never see an empty
            // list.
            val averageData = calAverage(sleepingList)
            val minData = calMin(sleepingList)
            val maxData = calMax(sleepingList)

            //失眠天数 (有效睡眠时长低于6小时为失眠)
            val insomniaList = sleepingList.filter {
                (it.totleSleep ?: 0) < 6 * 60
            }

            // Integer split into hours and minutes: 425 gives 7 and 5.
            val aHour = averageData / 60
            val aMin = averageData % 60
            binding.tvAverage.text = "${aHour}${getString(R.string.hour)}${aMin}${getString(R.string.minute)}"

            //并列取第一个数据
            val highestSleepingItem = sleepingList.maxByOrNull { it.totleSleep ?: 0 }!!
            val highestSleeping = highestSleepingItem.totleSleep ?: 0
            val h_hour = highestSleeping / 60
            val h_min = highestSleeping % 60
            binding.tvHighest.text = "${h_hour}${getString(R.string.hour)}${h_min}${getString(R.string.minute)}"
            // A null etime leaves whatever date text was shown before.
            highestSleepingItem.etime?.let { binding.tvHighestDate.text = it }

            //并列取第一个数据
            val lowestSleepingItem = sleepingList.minByOrNull { it.totleSleep ?: 0 }!!
            val lowestSleeping = lowestSleepingItem.totleSleep ?: 0
            val l_hour = lowestSleeping / 60
            val l_min = lowestSleeping % 60
            binding.tvLowest.text = "${l_hour}${getString(R.string.hour)}${l_min}${getString(R.string.minute)}"
            lowestSleepingItem.etime?.let { binding.tvLowestDate.text = it }

            binding.tvInsomnia.text = "${insomniaList.size}" + getString(R.string.day_unit)

            // Clears all nine state labels and then shows exactly one per card below. None of the
            // High labels is made visible in this method.
            binding.tvAverageStateLow.visibility = View.GONE
            binding.tvAverageStateHigh.visibility = View.GONE
            binding.tvAverageStateNormal.visibility = View.GONE
            binding.tvLowestStateLow.visibility = View.GONE
            binding.tvLowestStateHigh.visibility = View.GONE
            binding.tvLowestStateNormal.visibility = View.GONE
            binding.tvHighestStateLow.visibility = View.GONE
            binding.tvHighestStateHigh.visibility = View.GONE
            binding.tvHighestStateNormal.visibility = View.GONE
            //小于6小时是睡眠短
            if (averageData < 6 * 60) {
                binding.tvAverageStateLow.visibility = View.VISIBLE
            } else {
                binding.tvAverageStateNormal.visibility = View.VISIBLE
            }
            if (minData < 6 * 60) {
                binding.tvLowestStateLow.visibility = View.VISIBLE
            } else {
                binding.tvLowestStateNormal.visibility = View.VISIBLE
            }
            if (maxData < 6 * 60) {
                binding.tvHighestStateLow.visibility = View.VISIBLE
            } else {
                binding.tvHighestStateNormal.visibility = View.VISIBLE
            }

            // Cards are filled before the chart, so a failure inside setChartData leaves the new
            // card values on screen.
            setChartData(sleepingList)
        } else {
            ToastUtils.showShort(result.message)
        }
    }

    /**
     * Reset state for empty or failed loads. Clearing the chart makes it show the no-data text set
     * in initChart.
     */
    private fun resetView() {
        binding.tvAverage.text = "0" + getString(R.string.minute)
        binding.tvLowest.text = "0" + getString(R.string.minute)
        binding.tvHighest.text = "0" + getString(R.string.minute)
        binding.tvInsomnia.text = "0" + getString(R.string.day_unit)
        binding.tvLowestDate.text = ""
        binding.tvHighestDate.text = ""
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
     * 按月份分组
     */
    private fun setChartData(dataList: List<SleepingItem>) {
        // Groups records by month. string2Date with "yyyy-MM" parses only the leading year and
        // month of etime, so "…-03-15 07:00:00" maps to the first of March. Records with a null or
        // unparsable etime share a null key. compareBy puts that null group first, and its bar
        // gets an empty label.
        val chartDataList = dataList.groupBy {
            it.etime?.let { it1 -> TimeUtils.string2Date(it1, "yyyy-MM") }
        }.toList().sortedWith(compareBy { it.first })

        val xAxis: XAxis = binding.barChart.xAxis
        if (chartDataList.isNotEmpty()) {
            // Caps the labels at seven: twelve months of data give 7 labels, three months give 3.
            if (chartDataList.size <= 7) {
                xAxis.setLabelCount(chartDataList.size)
            } else {
                xAxis.setLabelCount(7)
            }
            xAxis.valueFormatter = object : ValueFormatter() {
                // Maps a bar's x index back to its month group and prints it as "MM月". Indices
                // outside the list, and the null group, get an empty label.
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    val index = value.toInt()
                    return if (index in chartDataList.indices) {
                        val date = chartDataList[index].first
                        date?.let {
                            return TimeUtils.date2String(it, "MM月")
                        }?:""
                    } else {
                        ""
                    }
                }
            }
        }

        //Bar数据
        val barValues = mutableListOf<BarEntry>()
        //Bar空白背景
        val blankValues = mutableListOf<BarEntry>()
        // The x position is the group's place in the sorted list, not its month number. Data in
        // January and March only puts January at x=0 and March at x=1, with no gap for February.
        var index = 0
        chartDataList.forEach {
            // Each month gets a gray backdrop bar of fixed height 100 at the same x. Its set is
            // added first, so the orange bar is drawn over it.
            val h = 100f
            val blankEntry = BarEntry(index.toFloat(), h)
            blankValues.add(blankEntry)

            //平均睡眠时长
            val totalValue = calAverage(it.second)
            val data = BarEntry(index.toFloat(), totalValue.toFloat())
            val obj = SleepingChartData("year", it.first, totalValue)
            data.data = obj
            barValues.add(data)
            index += 1
        }

        //Bar空的数据
        val blankSet = BarDataSet(blankValues, "")
        blankSet.color = ContextCompat.getColor(requireActivity(), R.color.bg_light_gray2)

        val set1 = BarDataSet(barValues, "")
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.color = ContextCompat.getColor(requireActivity(), R.color.bar_chart_color_orange)
        set1.setHighLightColor(Color.rgb(255, 0, 0))

        val data = BarData()
        data.addDataSet(blankSet)
        data.addDataSet(set1)

        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9f)
        data.setDrawValues(false)
        // Width is in x units, so bars at consecutive integers leave a 0.4 gap between them.
        data.barWidth = 0.6f

        binding.barChart.data = data
        // notifyDataSetChanged recalculates the chart's ranges from the new data. invalidate then
        // redraws it, and the bars animate in along x over 1500 ms.
        binding.barChart.notifyDataSetChanged()
        /*
        invalidate():重新绘制
        notifyDataSetChanged():更新数据
        notifyDataChanged():根据已存在的新数据更新图表
        */
        binding.barChart.invalidate()
        binding.barChart.animateX(1500)
    }

    //计算总睡眠时长
    private fun calTotal(list: List<SleepingItem>): Int {
        // Adds each record's minutes, with null counted as 0. An empty list gives 0.
        var sum = 0
        list.forEach {
            sum += (it.totleSleep ?: 0)
        }
        return sum
    }

    //计算平均睡眠时长
    private fun calAverage(list: List<SleepingItem>): Int {
        // Truncating integer average: 420 and 395 total 815, and 815 / 2 gives 407. An empty list
        // returns 0 instead of dividing by zero.
        val num = list.size
        val total = calTotal(list)
        return if (num > 0) {
            val average = total / num
            average
        } else 0
    }

    //计算最小睡眠时长
    private fun calMin(list: List<SleepingItem>): Int {
        // minOf and maxOf throw on an empty list, so callers must pass at least one record.
        return list.minOf { it.totleSleep ?: 0 }
    }

    //计算最大睡眠时长
    private fun calMax(list: List<SleepingItem>): Int {
        return list.maxOf { it.totleSleep ?: 0 }
    }

    /**
     * Routes clicks on the three navigation buttons and the four summary cards. Any other id is
     * ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_calendar -> chooseDatePopup()
            R.id.btn_next -> nextDate()
            R.id.btn_previous -> previousDate()
            R.id.card_average -> changeCard(R.id.card_average)
            R.id.card_insomnia -> changeCard(R.id.card_insomnia)
            R.id.card_highest -> changeCard(R.id.card_highest)
            R.id.card_lowest -> changeCard(R.id.card_lowest)
        }
    }

    /**
     * Clears all four selected flags and then sets the one matching the clicked card. This only
     * changes selection styling; the chart and data stay the same.
     */
    private fun changeCard(cardId: Int) {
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

    /**
     * Moves the range one year forward and reloads. Next is disabled again once
     * DateTimeUtils.isThisYear reports the new year as current.
     */
    private fun nextDate() {
        val cal = Calendar.getInstance()
        cal.time = firstDateOfYear
        cal.add(Calendar.YEAR, 1)
        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(cal.time)
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(cal.time)
        binding.tvDate.text = TimeUtils.date2String(firstDateOfYear, "yyyy") + getString(R.string.year)
        binding.tvSubTitle.text = "(" + TimeUtils.date2String(lastDateOfYear, "yyyy") + ")"
        if (DateTimeUtils.isThisYear(firstDateOfYear!!)) {
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        } else {
            binding.btnNext.isSelected = true
            binding.btnNext.isClickable = true
        }

        getData()
    }

    /**
     * Going back always leaves a later year to return to, so next is enabled unconditionally.
     */
    private fun previousDate() {
        binding.btnNext.isSelected = true
        binding.btnNext.isClickable = true
        val cal = Calendar.getInstance()
        cal.time = firstDateOfYear
        cal.add(Calendar.YEAR, -1)
        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(cal.time)
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(cal.time)
        binding.tvDate.text = TimeUtils.date2String(firstDateOfYear, "yyyy") + getString(R.string.year)
        binding.tvSubTitle.text = "(" + TimeUtils.date2String(lastDateOfYear, "yyyy") + ")"


        getData()
    }

    /**
     * The listener is set again each time the popup opens. Confirming stores the picked date and
     * posts it on "sleeping_switch_to_day"; this fragment does not reload for it.
     */
    private fun chooseDatePopup() {
        chooseDatePopup.setClickListener(object :
            ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                mCurDate = curDate
                //切换到日模式
                LiveEventBus.get<String>("sleeping_switch_to_day").post(mCurDate)
            }
        })

        chooseDatePopup.show()
    }

    /**
     * Shared chart setup, run before any data arrives. It covers styling, touch handling, axes and
     * the marker.
     */
    private fun initChart() {
        val chart: BarChart = binding.barChart

        // 没有数据的风格
        chart.setNoDataText(getString(R.string.no_data))
        // no description text
        chart.getDescription().setEnabled(false)
        chart.setBackgroundColor(Color.WHITE)
        // enable touch gestures
        chart.setDragEnabled(true)
        chart.setTouchEnabled(true)
        // enable scaling and dragging
        chart.setScaleEnabled(true)
        // Y scaling is off, so pinch and drag zoom only spread the months apart and leave the
        // minute scale fixed.
        chart.setScaleYEnabled(false)
        chart.setPinchZoom(true) //X轴和Y轴同时进行缩放
        chart.setDrawGridBackground(false)
        chart.setHighlightPerDragEnabled(true)

        // 设置拉动柱状图的弹性减速
        chart.setDragDecelerationFrictionCoef(0.9f)
        val legend: Legend = chart.getLegend()
        legend.setEnabled(false)
        val xAxis: XAxis = chart.getXAxis()

        // x坐标系上字体大小
        xAxis.setTextSize(11f)
        xAxis.setTextColor(ContextCompat.getColor(requireActivity(), R.color.txt_gray))
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        val leftAxis: YAxis = chart.getAxisLeft()

        // The left axis is fixed at 0 to 500 minutes, so it keeps the same scale from one year to
        // the next.
        leftAxis.axisMaximum = 500f
        leftAxis.axisMinimum = 0f
        //左侧文字
        leftAxis.setTextColor(ContextCompat.getColor(requireActivity(), R.color.txt_gray))
        leftAxis.setDrawGridLines(false)

        leftAxis.setGranularityEnabled(true)

        val rightAxis: YAxis = chart.getAxisRight()
        rightAxis.setEnabled(false)
        chart.setExtraBottomOffset(6f)

        // The marker is bound to this chart so it can show the highlighted entry.
        val mv = SleepingMarkerView(requireActivity())
        mv.chartView = chart
        chart.marker = mv
    }
}
