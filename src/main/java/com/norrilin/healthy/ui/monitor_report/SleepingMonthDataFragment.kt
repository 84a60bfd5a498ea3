/*
 * Shows one calendar month of sleep records for the user id stored under
 * "current_viewing_user_id". On view creation it selects the current month, configures the bar
 * chart and requests that month's records. The single response goes to handleSleepingDetail, which
 * fills the average, longest, shortest and insomnia cards and calls setChartData; a null result or
 * an empty list goes to resetView. firstDateOfMonth and lastDateOfMonth are the shared month
 * bounds that getData reads, so they must be set before every request. The previous and next
 * buttons move both bounds by one month and request again, and the calendar popup only posts the
 * chosen date on the event bus.
 */
package com.norrilin.healthy.ui.monitor_report

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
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
import com.norrilin.healthy.databinding.FragmentSleepingDataMonthBinding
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
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 月视图界面
 */
class SleepingMonthDataFragment : BaseFragment<FragmentSleepingDataMonthBinding>(),
    View.OnClickListener {
    /**
     * Set to today's date in initData and replaced on popup confirm. The popup is built lazily, so
     * it receives only the value mCurDate has when the popup is first opened.
     */
    private var mCurDate: String? = null
    private val monitorViewModel: MonitorViewModel by lazy { MonitorViewModel() }

    private val chooseDatePopup: ChooseCalendarDatePopup by lazy {
        ChooseCalendarDatePopup.buildPopup(requireActivity(), mCurDate)
    }

    /**
     * Bounds of the month on screen. getData sends them as the first day at 00:00:00 and the last
     * day at 23:59:59, so they must be non-null before any request.
     */
    private var firstDateOfMonth: Date? = null
    private var lastDateOfMonth: Date? = null

    /**
     * Listeners are attached first; initData then sets the month and starts the first request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initData()

    }

    private fun initListeners() {
        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnCalendar.setOnClickListener(this)
        binding.cardAverage.setOnClickListener(this)
        binding.cardInsomnia.setOnClickListener(this)
        binding.cardHighest.setOnClickListener(this)
        binding.cardLowest.setOnClickListener(this)
    }

    private fun initData() {
        //初始化
        binding.relAverage.isSelected = true
        mCurDate = TimeUtils.date2String(Calendar.getInstance().time, "yyyy-MM-dd")

        //判断当前日期所在月份是否为当前月份
        firstDateOfMonth = DateTimeUtils.getFirstDateOfMonth(Calendar.getInstance().time)
        // Both bounds come from the current month, which is why next is disabled just below: the
        // starting month is the current one.
        lastDateOfMonth = DateTimeUtils.getLastDateOfMonth(Calendar.getInstance().time)
        binding.tvDate.text = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM")
        binding.tvSubTitle.text="(${TimeUtils.date2String(firstDateOfMonth, "yyyy.MM")})"
        binding.btnNext.isSelected = false
        binding.btnNext.isClickable = false

        // The chart is configured before any data can arrive, so the first setChartData draws onto
        // an already styled chart.
        initChart()

        getData()
    }

    private fun getData() {
        // When this yields null, no request is made and the cards keep whatever they currently
        // show.
        val userId = MMKVHelper.getInt("current_viewing_user_id")

        userId?.let {
            lifecycleScope.launch {
                // The flow emits a single value. A failure while building params or during the
                // request reaches catch, which logs it and passes null so the view is reset.
                // Exceptions thrown inside collect are not caught by this catch.
                flow {
                    val start = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM-dd 00:00:00")
                    val end = TimeUtils.date2String(lastDateOfMonth, "yyyy-MM-dd 23:59:59")

                    val bodyMap: MutableMap<String, Any> = mutableMapOf()
                    bodyMap["userId"] = it
                    bodyMap["start"] = start
                    bodyMap["end"] = end
                    bodyMap["requestType"] = "2"
                    val params = ParamHelper.formatParams(bodyMap)
                    emit(monitorViewModel.getSleepingDetail(params))
                }.catch {
                    Logger.e("---->getSleepingDetail出错了@@@@@: $it")
                    handleSleepingDetail(null)
                }
                .collect {//收集数据的过程与收集流的操作是在同一个协程内执行的
                    Logger.e("=====获取睡眠明细请求成功>>>")
                    handleSleepingDetail(it)
                }
            }
        }
    }

    /**
     * Handles three outcomes. A null result resets the view. A code other than 200 only shows the
     * message as a toast, so the previous month's cards and chart stay on screen. Otherwise, an
     * empty list resets the view and a non-empty list fills the cards and chart.
     */
    private fun handleSleepingDetail(result: ResponseResult<Sleeping>?) {
        result?.let {
            if (it.code == 200) {
                val list = it.data?.list
                if (list.isNullOrEmpty()) {
                    resetView()
                } else {

                    // Values are treated as minutes: they are shown as /60 hours and %60 minutes.
                    // With items of 400, 430 and 445, the total is 1275, integer division by 3
                    // gives 425, and the card shows 7 hours 5 minutes.
                    val avgTotalTime = calAverage(list)

                    val minTotalTime = calMin(list)
                    val maxTotalTime = calMax(list)

                    // Counts items, not distinct dates, under 360 minutes. A null totleSleep
                    // counts as 0, so it counts as insomnia, and two records with the same end
                    // date add two.
                    val insomniaCount = list.filter {item -> (item.totleSleep?:0) < 360 }.size

                    binding.tvAverage.text =
                        "${avgTotalTime / 60}${getString(R.string.hour)}${avgTotalTime % 60}${getString(R.string.minute)}"

                    // The list is non-empty here, so maxBy cannot throw. On a tie the first
                    // maximal item wins, and its etime becomes the date label.
                    val entity = list.maxBy { item -> item.totleSleep?:0 }
                    (entity.totleSleep ?: 0).let { sleep->
                        binding.tvHighest.text =
                            "${sleep / 60}${getString(R.string.hour)}${sleep % 60}${getString(R.string.minute)}"
                    }

                    // When etime is null the date text is left unchanged, so it can still show a
                    // value from an earlier response.
                    entity.etime?.let { etime->
                        binding.tvHighestDate.text = etime
                    }

                    val minEntity = list.minBy { item -> item.totleSleep?:0 }
                    (minEntity.totleSleep ?: 0).let { sleep->
                        binding.tvLowest.text =
                            "${sleep / 60}${getString(R.string.hour)}${sleep % 60}${getString(R.string.minute)}"
                    }
                    minEntity.etime?.let { etime->
                        binding.tvLowestDate.text = etime
                    }

                    binding.tvInsomnia.text = "${insomniaCount}${getString(R.string.day_unit)}"

                    //初始化
                    binding.tvAverageStateLow.visibility = View.GONE
                    // All nine state tags are hidden first, so each card ends with exactly one
                    // visible tag. The High variants are never made visible in this method.
                    binding.tvAverageStateHigh.visibility = View.GONE
                    binding.tvAverageStateNormal.visibility = View.GONE
                    binding.tvLowestStateLow.visibility = View.GONE
                    binding.tvLowestStateHigh.visibility = View.GONE
                    binding.tvLowestStateNormal.visibility = View.GONE
                    binding.tvHighestStateLow.visibility = View.GONE
                    binding.tvHighestStateHigh.visibility = View.GONE
                    binding.tvHighestStateNormal.visibility = View.GONE

                    // The 360-minute threshold matches the insomnia count. An average of 355 shows
                    // Low and 360 shows Normal; the shortest and longest cards use the same rule.
                    if (avgTotalTime < 360) {//平均状态
                        binding.tvAverageStateLow.visibility = View.VISIBLE
                    } else {
                        binding.tvAverageStateNormal.visibility = View.VISIBLE
                    }

                    //最短状态
                    if (minTotalTime < 360) {
                        binding.tvLowestStateLow.visibility = View.VISIBLE
                    } else {
                        binding.tvLowestStateNormal.visibility = View.VISIBLE
                    }

                    //最长状态
                    if (maxTotalTime < 360) {
                        binding.tvHighestStateLow.visibility = View.VISIBLE
                    } else {
                        binding.tvHighestStateNormal.visibility = View.VISIBLE
                    }

                    setChartData(list)
                }

            } else {
                ToastUtils.showShort(it.message)
            }
        } ?: resetView()
    }

    /**
     * Zeroes every card, clears the date labels and hides all state tags. Clearing the chart
     * removes its data, so it shows the no-data text set in initChart.
     */
    private fun resetView() {
        binding.tvAverage.text =
            "0" + getString(R.string.minute)
        binding.tvLowest.text =
            "0" + getString(R.string.minute)
        binding.tvHighest.text =
            "0" + getString(R.string.minute)
        binding.tvInsomnia.text =
            "0" + getString(R.string.day_unit)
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

    private fun setChartData(dataList: List<SleepingItem>) {

        // Items are keyed by the date parsed from etime, and a null etime gives a null key. The
        // sort uses compareBy, which orders a null key before every date, so that group would take
        // x index 0.
        val groupDataByDate = dataList.groupBy {
            it.etime?.let { dateStr ->
                TimeUtils.string2Date(dateStr, "yyyy-MM-dd")
            }
        }.toList().sortedWith(compareBy { it.first })

        if (groupDataByDate.isNotEmpty()) {
            binding.barChart.xAxis.run {
                // At most 7 labels are requested. The formatter maps an x value to its group's
                // date as MM-dd and returns an empty string for an index outside the groups or a
                // null date.
                setLabelCount(if (groupDataByDate.size <= 7) groupDataByDate.size else 7)
                valueFormatter = object : ValueFormatter() {
                    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                        val index = value.toInt()
                        if (index < 0 || index >= groupDataByDate.size) return ""
                        return groupDataByDate[index].first?.let {
                            TimeUtils.date2String(it, "MM-dd")
                        } ?: ""
                    }
                }
            }
        }

        val yVals1 = ArrayList<BarEntry>()
        val yVals2 = ArrayList<BarEntry>()

        // Each date group gets one x index. yVals1 adds a constant 100 background bar and yVals2
        // adds the group's average; for example, items of 420 and 380 at index 0 give a bar of
        // 400. Only yVals2 entries carry SleepingChartData.
        groupDataByDate.forEachIndexed { index, pair ->
            yVals1.add(BarEntry(index.toFloat(), 100f))

            val avg = calAverage(pair.second)
            yVals2.add(BarEntry(index.toFloat(), avg.toFloat()).apply {
                data = SleepingChartData("month", pair.first, avg)
            })
        }

        val set1 = BarDataSet(yVals1, "")
        set1.setColor(ContextCompat.getColor(requireActivity(), R.color.bg_light_gray2))

        // Both sets use the same x positions and barWidth 0.6 and are not grouped, so the bars
        // overlap. set1 is added first, so the orange average bar is drawn over the gray one.
        val set2 = BarDataSet(yVals2, "")
        set2.setAxisDependency(YAxis.AxisDependency.LEFT)

        set2.color = ContextCompat.getColor(requireActivity(), R.color.bar_chart_color_orange)

        set2.highLightColor = Color.rgb(255, 0, 0)

        val data = BarData()

        data.addDataSet(set1)
        data.addDataSet(set2)

        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9f)
        // Values are not drawn on the bars, so the text color and size above have no visible
        // effect while this stays false.
        data.setDrawValues(false)

        data.barWidth = 0.6f

        // notifyDataSetChanged recomputes axis ranges from the new data before invalidate redraws,
        // and the animation replays on every month change.
        binding.barChart.let {
            it.data = data

            it.notifyDataSetChanged()
            it.invalidate()
            it.animateX(1500)
        }
    }

    /**
     * A null totleSleep adds 0, so the average counts that item in its divisor with no minutes.
     */
    private fun calTotal(list: List<SleepingItem>): Int {
        var total = 0
        list.forEach { item ->
            total += (item.totleSleep?:0)
        }
        return total
    }

    /**
     * An empty list returns 0 instead of dividing by zero.
     */
    private fun calAverage(list: List<SleepingItem>): Int {
        return if (list.isNotEmpty()) {
            calTotal(list) / list.size
        } else 0
    }

    /**
     * minOf throws on an empty list, so callers must check emptiness first, as
     * handleSleepingDetail does.
     */
    private fun calMin(list: List<SleepingItem>): Int{
        val minus = list.minOf { item -> item.totleSleep?:0 }

        return minus
    }

    /**
     * Same precondition as calMin: the list must be non-empty.
     */
    private fun calMax(list: List<SleepingItem>): Int{
        val max = list.maxOf { item -> item.totleSleep?:0 }

        return max
    }

    /**
     * Routes clicks from the seven views registered in initListeners.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_calendar -> chooseDatePopup()
            R.id.btn_previous -> previousDate()
            R.id.btn_next -> nextDate()

            R.id.card_average -> changeCard(R.id.card_average)
            R.id.card_insomnia -> changeCard(R.id.card_insomnia)
            R.id.card_highest -> changeCard(R.id.card_highest)
            R.id.card_lowest -> changeCard(R.id.card_lowest)
        }
    }

    /**
     * Clears all four highlights and then selects one, so only one card is ever selected.
     * Selection changes only the highlight, not the chart or the data.
     */
    private fun changeCard(cardId: Int) {
        binding.relAverage.isSelected = false
        binding.relInsomnia.isSelected = false
        binding.relHighest.isSelected = false
        binding.relLowest.isSelected = false

        when (cardId) {
            R.id.card_average -> binding.relAverage.isSelected = true
            R.id.card_insomnia -> binding.relInsomnia.isSelected = true
            R.id.card_highest -> binding.relHighest.isSelected = true
            R.id.card_lowest -> binding.relLowest.isSelected = true
        }
    }

    /**
     * Moves the bounds one month forward from firstDateOfMonth and requests that month. Next stays
     * disabled only when the new month is this year and its month-of-year is at least the current
     * one. The same month number in an earlier year fails the isThisYear check, so next stays
     * enabled.
     */
    private fun nextDate() {
        val cal = Calendar.getInstance()
        cal.time = firstDateOfMonth
        cal.add(Calendar.MONTH, 1)
        firstDateOfMonth = DateTimeUtils.getFirstDateOfMonth(cal.time)
        lastDateOfMonth = DateTimeUtils.getLastDateOfMonth(cal.time)
        binding.tvDate.text = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM")
        binding.tvSubTitle.text="(${TimeUtils.date2String(firstDateOfMonth, "yyyy.MM")})"

        // The !! is applied to the value assigned just above.
        if (DateTimeUtils.getMonthOfYear(firstDateOfMonth!!) >= DateTimeUtils.getMonthOfYear(Calendar.getInstance().time)) {
            if (DateTimeUtils.isThisYear(firstDateOfMonth!!)) {
                binding.btnNext.isSelected = false
                binding.btnNext.isClickable = false
            } else {
                binding.btnNext.isSelected = true
                binding.btnNext.isClickable = true
            }
        } else {
            binding.btnNext.isSelected = true
            binding.btnNext.isClickable = true
        }

        getData()
    }

    /**
     * Moving back always lands before the current month, so next is re-enabled unconditionally
     * before the bounds move back one month.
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
        binding.tvSubTitle.text="(${TimeUtils.date2String(firstDateOfMonth, "yyyy.MM")})"

        getData()
    }

    /**
     * The listener is replaced on each open. Confirming stores the date and posts it under
     * "sleeping_switch_to_day"; this fragment neither reloads nor changes its month on confirm.
     */
    private fun chooseDatePopup() {
        chooseDatePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                this@SleepingMonthDataFragment.mCurDate = curDate

                //事件总线切换当前fragment
                LiveEventBus.get<String>("sleeping_switch_to_day").post(mCurDate)
            }
        })
        chooseDatePopup.show()
    }

    /**
     * Allows horizontal drag and X-only zoom, hides the legend and description, disables the right
     * axis and attaches the marker shown on highlight.
     */
    private fun initChart() {
        val mChart = binding.barChart
        mChart.setNoDataText(getString(R.string.no_data))

        mChart.description.isEnabled = false

        mChart.setBackgroundColor(Color.WHITE)

        mChart.setDragEnabled(true)

        mChart.setTouchEnabled(true)
        mChart.setScaleEnabled(true)

        mChart.isScaleYEnabled = false
        mChart.setPinchZoom(true)

        mChart.setDrawGridBackground(false)

        mChart.isHighlightPerDragEnabled = true
        mChart.dragDecelerationFrictionCoef = 0.9f

        val l = mChart.legend
        l.isEnabled = false

        val xAxis: XAxis = mChart.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        //这里设置 false 表示不绘制x轴的网格线
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)

        //将x轴放在下方 默认是放在上方
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        val leftAxis: YAxis = mChart.axisLeft
        // A fixed 0 to 700 range keeps the constant 100 background bars and the averages on the
        // same scale across months.
        leftAxis.axisMaximum = 700f
        leftAxis.axisMinimum = 0f

        leftAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)

        leftAxis.setDrawGridLines(false)
        leftAxis.isGranularityEnabled = true

        val rightAxis: YAxis = mChart.axisRight
        rightAxis.isEnabled = false

        mChart.extraBottomOffset = 6f

        val mv = SleepingMarkerView(requireActivity())
        mv.setChartView(mChart) // For bounds control

        mChart.setMarker(mv) // Set the marker to the chart
    }
}
