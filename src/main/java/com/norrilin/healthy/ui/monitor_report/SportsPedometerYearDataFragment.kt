/*
 * Shows one calendar year of a user's step records as a monthly bar chart, plus total, average and
 * achievement figures. On view creation it sets the year window to the current year and configures
 * the chart. It then requests the target step count, and only a successful reply with data
 * triggers getData, which loads the step items for the window. handleStepsDetail fills the figures
 * and hands the list to setChartData, which groups items by month and plots monthly averages. The
 * previous and next buttons shift the window by one year and reload, and next stays disabled while
 * the window is the current year.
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
import com.norrilin.healthy.databinding.FragmentSportsPedometerDataYearBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.GetTargetSteps
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.SportPedometerChartData
import com.norrilin.healthy.model.SportStep
import com.norrilin.healthy.model.SportStepItem
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.utils.DateTimeUtils
import com.norrilin.healthy.widget.SportsPedometerMarkerView
import com.norrilin.healthy.widget.popup.ChooseCalendarDatePopup
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SportsPedometerYearDataFragment :
    BaseFragment<FragmentSportsPedometerDataYearBinding>(), View.OnClickListener {

    /**
     * Built on first access, which happens inside the flows that request target steps and step
     * detail.
     */
    private val monitorViewModel by lazy {
        MonitorViewModel()
    }

    /**
     * The year window: set in onViewCreated, moved by nextDate and previousDate, and read by
     * getData for the request range and by the header labels, so both must be set before getData
     * runs.
     */
    internal lateinit var firstDateOfYear: Date
    internal lateinit var lastDateOfYear: Date

    /**
     * Built once, when the calendar is first opened, with mCurDate as it is at that moment; later
     * values of mCurDate are not passed to the builder again.
     */
    private val datePopup by lazy {
        ChooseCalendarDatePopup.buildPopup(requireActivity(), mCurDate)
    }

    private lateinit var mCurDate: String

    /**
     * Divisor for the achievement percentage; the default stays in use unless the target request
     * succeeds with data.
     */
    private var curTargetSteps: Int = 8000 // 当前目标步数

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnCalendar.setOnClickListener(this)
        binding.cardTotal.setOnClickListener(this)
        binding.cardAverage.setOnClickListener(this)
        binding.cardAchieve.setOnClickListener(this)
        // Starts with the total card highlighted, matching the state changeCard(R.id.card_total)
        // would produce.
        binding.relTotal.isSelected = true

        // 当前日期（格式：yyyy-MM-dd）
        mCurDate = TimeUtils.date2String(Calendar.getInstance().time, "yyyy-MM-dd")
        // 获取一年中第一天
        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(Calendar.getInstance().time)
        // 获取一年中最后一天
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(Calendar.getInstance().time)

        // The title shows the first day's year followed by the year string resource, and the
        // subtitle repeats the year of the last day.
        binding.tvDate.text = TimeUtils.date2String(firstDateOfYear, "yyyy") + getString(R.string.year)
        binding.tvSubTitle.text = "(${TimeUtils.date2String(lastDateOfYear, "yyyy")})"

        // The window starts at the current year, so moving forward is blocked until previousDate
        // re-enables it.
        binding.btnNext.isSelected = false
        binding.btnNext.isClickable = false

        initChart()

        // With no stored user id nothing is requested, and the chart keeps the no-data text from
        // initChart.
        MMKVHelper.getInt("current_viewing_user_id")?.let {
            lifecycleScope.launch {
                // The flow emits one response; catch only logs, so a failed target request leaves
                // the figures untouched and, on first open, no step data is loaded.
                flow {
                    val params = LinkedHashMap<String, Any>()
                    params["userId"] = it
                    val body = ParamHelper.formatParams(params)
                    emit(monitorViewModel.getTargetSteps(body))
                }
                    .catch {
                        Logger.e("---->getTargetSteps出错了@@@@@: $it")
                    }
                    .collect {
                        Logger.e("=====获取目标步数请求成功>>>")
                        handleGetTargetSteps(it)
                    }
            }
        }
    }

    private fun getData() {
        MMKVHelper.getInt("current_viewing_user_id")?.let { userId ->
            lifecycleScope.launch {
                flow {
                    // The time parts are literal text in the pattern, so the range spans the whole
                    // first and last day whatever time the Date values hold.
                    val start = TimeUtils.date2String(firstDateOfYear, "yyyy-MM-dd 00:00:00")
                    val end = TimeUtils.date2String(lastDateOfYear, "yyyy-MM-dd 23:59:59")

                    val params = LinkedHashMap<String, Any>()
                    params["userId"] = userId
                    params["start"] = start
                    params["end"] = end
                    params["requestType"] = 3
                    val body = ParamHelper.formatParams(params)
                    emit(monitorViewModel.getStepDetail(body))
                }
                    .catch {
                        Logger.e("---->getStepDetail出错了@@@@@: $it")
                        // A failed request is treated like an empty reply: resetView clears the
                        // figures and the chart.
                        handleStepsDetail(null)
                    }
                    .collect {
                        Logger.e("=====获取运动步数请求成功>>>")
                        handleStepsDetail(it)
                    }
            }
        }
    }

    /**
     * A null result does nothing, and a non-200 code only shows the message. A 200 reply without
     * data neither stores a target nor calls getData.
     */
    internal fun handleGetTargetSteps(result: ResponseResult<GetTargetSteps>?) {
        result?.let {
            if (result.code == 200) {
                result.data?.let { data ->
                    curTargetSteps = data.targetStep
                    getData()
                }
            } else {
                ToastUtils.showShort(result.message)
            }
        }
    }

    /**
     * Each null or empty case falls through to resetView, except a non-200 code, which only shows
     * a toast and leaves the previous year's figures and chart visible.
     */
    internal fun handleStepsDetail(result: ResponseResult<SportStep>?) {
        result?.let {
            if (result.code == 200) {
                result.data?.let { data ->
                    data.list?.let { dataList ->
                        if (dataList.isNotEmpty()) {
                            // The total sums each item's stepavg field, with null counted as 0.
                            val total = calTotal(dataList)
                            val avgSteps = calAverage(dataList) / 30

                            // Uses float division, and toInt below truncates: an average of 6000
                            // against a target of 8000 gives 75.0 and shows "75 %".
                            val achieve = avgSteps.toFloat() / curTargetSteps * 100

                            binding.tvTotal.text = "$total"
                            binding.tvAverage.text = "$avgSteps"
                            binding.tvAchieve.text = "${achieve.toInt()} %"

                            // 设置数据
                            setChartData(dataList)
                        } else {
                            resetView()
                        }
                    } ?: resetView()
                } ?: resetView()
            } else {
                ToastUtils.showShort(result.message)
            }
        } ?: resetView()
    }

    private fun resetView() {
        binding.tvTotal.text = "0"
        binding.tvAverage.text = "0"
        binding.tvAchieve.text = "0 %"

        binding.barChart.clear()
    }

    /**
     * 设置年数据
     */
    private fun setChartData(dataList: List<SportStepItem>) {
        // Seconds become milliseconds, and the formatted time is parsed back with only its
        // year-month part, giving a Date at the start of that month. All items of one month
        // therefore share a key. Items with a null stepday share a null key, which sorts first and
        // gets an empty label.
        val groupByList = dataList.groupBy {
            it.stepday?.let { stamp ->
                TimeUtils.string2Date(
                    TimeUtils.millis2String(stamp * 1000),
                    "yyyy-MM"
                )
            }
        }.toList().sortedBy {
            it.first
        }

        val xAxis = binding.barChart.xAxis
        if (groupByList.isNotEmpty()) {
            // At most seven labels are drawn: four months give 4, and twelve give 7.
            if (groupByList.size <= 7) {
                xAxis.labelCount = groupByList.size
            } else {
                xAxis.labelCount = 7
            }

            // A granularity of 1 keeps labels on whole x values, which are the bar indices set
            // below.
            xAxis.granularity = 1f
            xAxis.valueFormatter = object : ValueFormatter() {

                // The axis value is a bar index, mapped to its month as "MM月"; indices outside the
                // list and the null-month group get an empty label.
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    val index = value.toInt()
                    return if (index in 0 until groupByList.size) {
                        groupByList[index].first?.run {
                            TimeUtils.date2String(
                                this,
                                "MM月"
                            )
                        } ?: ""
                    } else {
                        ""
                    }
                }
            }
        }

        val values = ArrayList<BarEntry>()
        // Each bar's height is the average stepavg of that month's items: 6000 and 8000 give 7000.
        // The entry's data carries a SportPedometerChartData tagged "year" for the marker view.
        groupByList.forEachIndexed { index, date ->
            val avgSteps = calAverage(date.second)

            val entry = BarEntry(index.toFloat(), avgSteps.toFloat())
            val chartData = SportPedometerChartData(
                "year",
                date.first,
                avgSteps
            )
            entry.data = chartData

            values.add(entry)
        }

        val set1: BarDataSet
        set1 = BarDataSet(values, "")
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.color = ContextCompat.getColor(requireActivity(), R.color.bar_chart_color_orange)
        set1.highLightColor = Color.rgb(255, 0, 0)

        val data = BarData(set1)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9f)
        // Bar values are hidden, so the text colour and size above only take effect if drawing is
        // turned back on.
        data.setDrawValues(false)
        // Each bar takes 0.6 of the one-unit slot per month, leaving a gap between bars.
        data.barWidth = 0.6f

        binding.barChart.data = data
        // notifyDataSetChanged recomputes the chart from the new data, and invalidate redraws it.
        binding.barChart.notifyDataSetChanged()
        binding.barChart.invalidate()
        // 动画
        binding.barChart.animateX(1500)
    }

    /**
     * 计算总和
     */
    private fun calTotal(list: List<SportStepItem>): Int {
        // Sums in Int, with a null stepavg treated as 0.
        var total = 0
        list.forEach {
            total += it.stepavg ?: 0
        }

        return total
    }

    /**
     * 计算平均值
     */
    private fun calAverage(list: List<SportStepItem>): Int {
        // Integer division truncates, and items with a null stepavg still count in the size: [100,
        // null, 200] gives 300 / 3 = 100. An empty list returns 0 instead of dividing by zero.
        return if (list.isNotEmpty()) {
            calTotal(list) / list.size
        } else {
            0
        }
    }

    /**
     * The card clicks only move the highlight; they do not change what the chart plots.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_calendar -> {
                chooseDatePopup()
            }

            R.id.btn_previous -> {
                previousDate()
            }

            R.id.btn_next -> {
                nextDate()
            }

            R.id.card_total -> {
                changeCard(R.id.card_total)
            }

            R.id.card_average -> {
                changeCard(R.id.card_average)
            }

            R.id.card_achieve -> {
                changeCard(R.id.card_achieve)
            }
        }
    }

    /**
     * Clears all three highlights first, so exactly one card ends up selected for the known ids.
     */
    private fun changeCard(cardId: Int) {
        binding.relTotal.isSelected = false
        binding.relAverage.isSelected = false
        binding.relAchieve.isSelected = false

        when (cardId) {
            R.id.card_total -> {
                binding.relTotal.isSelected = true
            }

            R.id.card_average -> {
                binding.relAverage.isSelected = true
            }

            R.id.card_achieve -> {
                binding.relAchieve.isSelected = true
            }
        }
    }

    /**
     * Both ends are recomputed from the shifted date, and next is disabled again once the window
     * reaches the current year, so the window never moves past it.
     */
    private fun nextDate() {
        val sd = Calendar.getInstance()
        sd.time = firstDateOfYear
        sd.add(Calendar.YEAR, 1)

        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(sd.time)
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(sd.time)

        binding.tvDate.text = TimeUtils.date2String(firstDateOfYear, "yyyy") + getString(R.string.year)
        binding.tvSubTitle.text = "(${TimeUtils.date2String(lastDateOfYear, "yyyy")})"

        // 是否是今年
        if (DateTimeUtils.isThisYear(firstDateOfYear)) {
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        } else {
            binding.btnNext.isSelected = true
            binding.btnNext.isClickable = true
        }

        getData()
    }

    /**
     * Any earlier year has a later one to return to, so next is re-enabled unconditionally.
     */
    private fun previousDate() {
        binding.btnNext.isSelected = true
        binding.btnNext.isClickable = true

        val sd = Calendar.getInstance()
        sd.time = firstDateOfYear
        sd.add(Calendar.YEAR, -1)

        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(sd.time)
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(sd.time)

        binding.tvDate.text = TimeUtils.date2String(firstDateOfYear, "yyyy") + getString(R.string.year)
        binding.tvSubTitle.text = "(${TimeUtils.date2String(lastDateOfYear, "yyyy")})"

        getData()
    }

    /**
     * 选择日期Popup
     */
    private fun chooseDatePopup() {
        // The listener is set again before each show. Confirming stores the date and posts it on
        // the "sports_pedometer_switch_to_day" channel; this fragment does not reload anything
        // itself.
        datePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {

            override fun onConfirmClick(curDate: String) {
                mCurDate = curDate

                LiveEventBus.get<String>(
                    "sports_pedometer_switch_to_day"
                ).post(mCurDate)
            }

        })

        datePopup.show()
    }

    /**
     * Both y axes are disabled, so only the month labels show. Scaling is limited to the x
     * direction, and the marker view draws details for a highlighted bar.
     */
    private fun initChart() {
        val chart = binding.barChart

        chart.setNoDataText(getString(R.string.no_data))
        chart.description.isEnabled = false
        chart.setBackgroundColor(Color.WHITE)
        chart.isDragEnabled = true
        chart.setTouchEnabled(true)
        chart.setScaleEnabled(true)
        chart.setScaleYEnabled(false)
        // With pinch zoom on but y scaling off, pinching stretches only the month axis.
        chart.setPinchZoom(true)
        chart.setDrawGridBackground(false)
        chart.setHighlightPerDragEnabled(true)
        // A friction coefficient near 1 keeps a flung chart gliding longer before it stops.
        chart.setDragDecelerationFrictionCoef(0.9f)

        val l = chart.legend
        l.isEnabled = false

        val xAxis = chart.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        val leftAxis = chart.axisLeft
        leftAxis.isEnabled = false

        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false

        // The extra bottom offset gives the month labels room below the bars.
        chart.setExtraBottomOffset(6f)
        val mv = SportsPedometerMarkerView(requireActivity())
        mv.setChartView(chart)
        chart.marker = mv
    }

}
