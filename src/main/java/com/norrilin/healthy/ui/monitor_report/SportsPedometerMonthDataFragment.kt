/*
 * Shows one month of step data for the user id stored in MMKV, as three summary cards and a bar
 * chart with one bar per day. onViewCreated sets the month bounds to the current month, sets up
 * the chart, and asks for the target step count. That request then triggers getData in two cases:
 * when it fails, or when it returns 200 with data. getData fetches the month's step detail and
 * hands it to handleStepsDetail, which fills the cards and the chart. The previous and next
 * buttons move firstDateOfMonth and lastDateOfMonth by one month and call getData again, so every
 * request reads those shared fields.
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
import com.norrilin.healthy.databinding.FragmentSportsPedometerDataMonthBinding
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SportsPedometerMonthDataFragment :
    BaseFragment<FragmentSportsPedometerDataMonthBinding>(), View.OnClickListener {

    /**
     * Built with its constructor on first use. It supplies both getTargetSteps and getStepDetail.
     */
    internal val monitorViewModel: MonitorViewModel by lazy {
        MonitorViewModel()
    }

    /**
     * The first and last day of the month on display. They stay null until onViewCreated runs, and
     * each request and month step reads them.
     */
    internal var firstDateOfMonth: Date? = null
    internal var lastDateOfMonth: Date? = null
    private var mCurDate: String? = null
    /**
     * Lazy, so the popup is built once, with whatever mCurDate holds at the first calendar tap.
     */
    private val chooseDatePopup: ChooseCalendarDatePopup by lazy {
        ChooseCalendarDatePopup.buildPopup(requireActivity(), mCurDate)
    }
    /**
     * Used as-is when the target request fails. A day counts as achieved only when its stepavg is
     * strictly greater than this value.
     */
    private var curTargetSteps = 8000
    /**
     * Holds the running step-detail request so it can be cancelled. This lets quick month switches
     * end with the last month asked for, not an older reply.
     */
    private var stepDetailJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnCalendar.setOnClickListener(this)

        binding.cardTotal.setOnClickListener(this)
        binding.cardAverage.setOnClickListener(this)
        binding.cardAchieve.setOnClickListener(this)
        binding.relTotal.isSelected = true

        mCurDate = TimeUtils.date2String(Calendar.getInstance().time, "yyyy-MM-dd")
        firstDateOfMonth = DateTimeUtils.getFirstDateOfMonth(Calendar.getInstance().time)
        lastDateOfMonth = DateTimeUtils.getLastDateOfMonth(Calendar.getInstance().time)

        binding.tvDate.text = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM")
        binding.tvSubTitle.text =
            StringBuilder("(").append(TimeUtils.date2String(firstDateOfMonth, "yyyy.MM"))
                .append(")")
        // The current month is the latest month allowed, so next starts disabled.
        binding.btnNext.isSelected = false
        binding.btnNext.isClickable = false

        initChart()

        val userId = MMKVHelper.getInt("current_viewing_user_id")
        val params = mutableMapOf<String, Any?>().apply {
            put("userId", userId)
        }
        // No request is made when userId is null.
        userId?.let {
            lifecycleScope.launch {
                flow {
                    emit(monitorViewModel.getTargetSteps(ParamHelper.formatParams(params)))
                }
                    .catch { cause ->
                        Logger.e("---->getTargetSteps出错了@@@@@: $cause")
                        // A failed target request still loads the month, using the default 8000
                        // target.
                        getData()
                    }.collect {
                        Logger.e("=====获取目标步数请求成功>>>")
                        handleGetTargetSteps(it)
                    }
            }
        }
    }

    private fun getData() {
        val userId = MMKVHelper.getInt("current_viewing_user_id")
        userId?.let {
            // Cancels any earlier request before starting a new one.
            stepDetailJob?.cancel()
            stepDetailJob = lifecycleScope.launch {
                flow {
                    // The time parts of the pattern are literal text, so the range runs from
                    // midnight of the first day to the last second of the last day.
                    val start = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM-dd 00:00:00")
                    val end = TimeUtils.date2String(lastDateOfMonth, "yyyy-MM-dd 23:59:59")
                    emit(
                        monitorViewModel.getStepDetail(
                            ParamHelper.formatParams(
                                mutableMapOf<String, Any?>().apply {
                                    put("userId", userId)
                                    put("start", start)
                                    put("end", end)
                                    put("requestType", 2)
                                })
                        )
                    )
                }
                    .catch { cause ->
                        Logger.e("---->getStepDetail出错了@@@@@: $cause")
                        // Any failure takes the same path as an empty result and zeroes the view.
                        handleStepsDetail(null)
                    }.collect {
                        Logger.e("=====获取运动步数请求成功>>>")
                        handleStepsDetail(it)
                    }
            }
        }
    }

    /**
     * Calls getData only for code 200 with non-null data. Any other code shows the message and
     * loads nothing.
     */
    internal fun handleGetTargetSteps(response: ResponseResult<GetTargetSteps>?) {
        response?.let {
            if (it.code == 200) {
                it.data?.let { data ->
                    curTargetSteps = data.targetStep
                    getData()
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    /**
     * Handles null, empty and non-200 replies separately. Only code 200 with a non-empty list
     * fills the cards and chart; a null reply or an empty list resets them to zero; any other code
     * shows a toast and leaves them as they were.
     */
    internal fun handleStepsDetail(response: ResponseResult<SportStep>?) {
        if (response == null) {
            resetView()
            return
        }
        if (response.code == 200) {
            val data = response.data?.list

            if (data.isNullOrEmpty()) {
                resetView()
                return
            }

            val total = calTotal(data)
            val average = calAverage(data)
            binding.tvTotal.text = total.toString()
            binding.tvAverage.text = average.toString()

            // Example: 30 items, 12 of them above 8000, gives 12 * 100.0 / 30 = 40.0, shown as "40
            // %". For 7 of 30 the value is 23.33…, and toInt cuts it to "23 %".
            val achieveCount = data.count { (it.stepavg ?: 0) > curTargetSteps }
            // data.size cannot be zero here because the empty case returned above.
            val achievePercentage = (achieveCount * 100.0 / data.size)
            binding.tvAchieve.text = "${achievePercentage.toInt()} %"

            setChartData(data)
        } else {
            ToastUtils.showShort(response.message)
        }
    }

    private fun resetView() {
        binding.tvTotal.text = "0"
        binding.tvAverage.text = "0"
        binding.tvAchieve.text = "0 %"
        // After clear, the chart shows the no-data text set in initChart.
        binding.barChart.clear() // 清除旧数据
    }

    private fun setChartData(dataList: List<SportStepItem>) {
        // stepday is in seconds, so it is multiplied by 1000 to get milliseconds. That is
        // formatted with the time part, then parsed back with only yyyy-MM-dd, which drops the
        // time so items from the same day share a key. Items with a null stepday, or a date that
        // fails to parse, share the null key, and sortedBy puts that key first.
        val groupByList =
            dataList.groupBy {
                it.stepday?.let { stepday ->
                    val date = TimeUtils.millis2String(stepday * 1000)
                    TimeUtils.string2Date(date, "yyyy-MM-dd")
                }
            }.toList().sortedBy { it.first }
        val xAxis = binding.barChart.xAxis
        if (groupByList.isNotEmpty()) {
            // X轴最多显示7个标签
            if (groupByList.size <= 7) {
                // With 5 day groups there are 5 labels; with 20 there are 7.
                xAxis.setLabelCount(groupByList.size)
            } else {
                xAxis.setLabelCount(7)
            }

            // 确保标签之间是连续的（间隔为1）
            xAxis.granularity = 1f

            // 设置自定义格式化器
            xAxis.valueFormatter = object : ValueFormatter() {
                // The x value is the index into the sorted groups, not the day of the month. Days
                // with no records therefore leave no gap, and indexes outside the list get an
                // empty label.
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    val index = value.toInt()
                    if (index in groupByList.indices) {
                        val date = groupByList[index].first
                        return date?.let { TimeUtils.date2String(it, "MM-dd") } ?: ""
                    }
                    return ""
                }
            }
        }

        // 生成图表显示数据
        val chartEntries = groupByList.mapIndexed { i, (stepDate, min) ->
            BarEntry(i.toFloat(), calAverage(min).toFloat()).apply {
                // Each bar's height is the integer average of stepavg over that day's items. The
                // entry also carries the date and that average in SportPedometerChartData.
                data = SportPedometerChartData("month", stepDate, calAverage(min))
            }
        }
        val dataSet = BarDataSet(chartEntries, "").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            color = ContextCompat.getColor(requireActivity(), R.color.bar_chart_color_orange)
            highLightColor = Color.rgb(255, 0, 0)
        }
        BarData(dataSet).apply {
            setValueTextColor(Color.WHITE)
            setValueTextSize(9f)
            setDrawValues(false)
            // Each bar fills 0.6 of the one-unit x step, which leaves a 0.4 gap between bars.
            barWidth = 0.6f
        }.let {
            binding.barChart.data = it
            // The chart is told its data changed and is then redrawn, animating along x for 1500
            // ms.
            binding.barChart.notifyDataSetChanged()
            binding.barChart.invalidate()
            binding.barChart.animateX(1500)
        }
    }

    /**
     * A null stepavg counts as 0.
     */
    private fun calTotal(it: List<SportStepItem>) = it.sumBy { stepItem -> stepItem.stepavg ?: 0 }

    /**
     * Integer division truncates. For example, 1000, 2000 and 2500 sum to 5500, and 5500 / 3 =
     * 1833. An empty list returns 0 instead of dividing by zero.
     */
    private fun calAverage(it: List<SportStepItem>) =
        if (it.isNotEmpty()) it.sumBy { stepItem -> stepItem.stepavg ?: 0 } / it.size
        else 0

    /*-----选择日期弹窗--------------------------------------------------------------------------*/
    override fun onClick(v: View?) {
        // Taps with a null view or an unlisted id do nothing.
        when (v?.id) {
            R.id.btn_calendar -> chooseDatePopup()
            R.id.btn_previous -> previousDate()
            R.id.btn_next -> nextDate()
            R.id.card_total -> changeCard(R.id.card_total)
            R.id.card_average -> changeCard(R.id.card_average)
            R.id.card_achieve -> changeCard(R.id.card_achieve)
        }
    }

    /**
     * Only moves the selected state between the three card backgrounds. The chart data stays the
     * same.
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
     * Steps forward one month from the first day, then re-derives both bounds before loading.
     */
    private fun nextDate() {
        Calendar.getInstance().also { ca ->
            ca.time = firstDateOfMonth
            ca.add(Calendar.MONTH, 1)
            firstDateOfMonth = DateTimeUtils.getFirstDateOfMonth(ca.time)
            lastDateOfMonth = DateTimeUtils.getLastDateOfMonth(ca.time)

            binding.tvDate.text = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM")
            binding.tvSubTitle.text =
                StringBuilder("(").append(TimeUtils.date2String(firstDateOfMonth, "yyyy.MM"))
                    .append(")")
            // Next is turned off only when the new month's getMonthOfYear value is at least the
            // current one's and isThisYear holds. In every other case it stays on.
            if (DateTimeUtils.getMonthOfYear(firstDateOfMonth!!) >= DateTimeUtils.getMonthOfYear(
                    Calendar.getInstance().time
                )
            ) {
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
    }

    private fun previousDate() {
        // Stepping back always leaves a later month to return to, so next is enabled with no
        // check.
        binding.btnNext.isSelected = true
        binding.btnNext.isClickable = true
        Calendar.getInstance().also { ca ->
            ca.time = firstDateOfMonth
            ca.add(Calendar.MONTH, -1)
            firstDateOfMonth = DateTimeUtils.getFirstDateOfMonth(ca.time)
            lastDateOfMonth = DateTimeUtils.getLastDateOfMonth(ca.time)

            binding.tvDate.text = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM")
            binding.tvSubTitle.text =
                StringBuilder("(").append(TimeUtils.date2String(firstDateOfMonth, "yyyy.MM"))
                    .append(")")

            getData()
        }
    }

    /**
     * The listener is set again each time the popup opens. Confirming only stores the date and
     * posts it on the "sports_pedometer_switch_to_day" channel; this fragment does not reload from
     * it.
     */
    private fun chooseDatePopup() {
        chooseDatePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                mCurDate = curDate
                LiveEventBus.get<String>("sports_pedometer_switch_to_day").post(mCurDate)
            }
        })
        chooseDatePopup.show()
    }

    /*-----初始化图表--------------------------------------------------------------------------*/
    private fun initChart() {
        binding.barChart.apply {
            setNoDataText(getString(R.string.no_data))
            description.isEnabled = false
            setBackgroundColor(Color.WHITE)
            // 交互设置
            isDragEnabled = true
            setTouchEnabled(true)
            setScaleEnabled(true)
            // Y scaling is turned off, so pinch and scale gestures zoom only along the x axis.
            setScaleYEnabled(false)
            setPinchZoom(true)
            setDrawGridBackground(false)
            setHighlightPerDragEnabled(true)
            dragDecelerationFrictionCoef = 0.9f // 滚动惯性

            // 图例隐藏
            legend.isEnabled = false

            xAxis.apply {
                textSize = 11f
                textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
                setDrawGridLines(false)
                setDrawAxisLine(false)
                position = XAxis.XAxisPosition.BOTTOM
            }

            axisLeft.apply {
                // Both Y axes are hidden; only the bottom x axis with its day labels is drawn.
                isEnabled = false
            }
            axisRight.apply {
                isEnabled = false
            }

            setExtraBottomOffset(6f)

            // The marker view is attached to this chart. Each entry carries the data object set in
            // setChartData.
            val mv = SportsPedometerMarkerView(requireActivity())
            mv.chartView = this
            marker = mv
        }
    }
}
