/*
 * Shows one week of step data for the user id stored under "current_viewing_user_id": total, daily
 * average, share of records above target, and a bar chart of per-day averages. On view creation it
 * sets the current week's bounds, fills the headers, disables Next, configures the chart and
 * requests the target step count. Only a 200 response with data goes on to request the week's step
 * detail. Previous and Next move firstDateOfWeek and lastDateOfWeek by one week and request again,
 * cancelling any step request still running through dataJob.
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentSportsPedometerDataWeekBinding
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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SportsPedometerWeekDataFragment : BaseFragment<FragmentSportsPedometerDataWeekBinding>(),
    View.OnClickListener {
    /**
     * Today as "yyyy-MM-dd", later replaced by dates confirmed in the popup.
     */
    private var mCurDate: String? = null
    private val monitorViewModel: MonitorViewModel by lazy {
        MonitorViewModel()
    }
    /**
     * Built on first access with the mCurDate of that moment; later changes to mCurDate do not
     * rebuild it.
     */
    private val chooseDatePopup: ChooseCalendarDatePopup by lazy {
        ChooseCalendarDatePopup.buildPopup(requireActivity(), mCurDate)
    }
    /**
     * Bounds of the shown week as DateTimeUtils defines it; the headers, getData and week
     * navigation all read them.
     */
    private var firstDateOfWeek: Date? = null
    private var lastDateOfWeek: Date? = null
    private var dataJob: Job? = null

    /**
     * Fallback target until a target response replaces it; only the achievement percentage uses
     * it.
     */
    private var curTargetSteps: Int = 8000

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

        firstDateOfWeek = DateTimeUtils.getFirstDateOfWeek(Calendar.getInstance().time)
        lastDateOfWeek = DateTimeUtils.getLastDateOfWeek(Calendar.getInstance().time)

        // Header text: the week-of-year title followed by "(MM.dd~MM.dd)" for the week's first and
        // last day; nextDate and previousDate rebuild it the same way.
        binding.tvDate.text = "${
            getString(
                R.string.title_week_of_year,
                DateTimeUtils.getWeekOfYear(firstDateOfWeek ?: Calendar.getInstance().time)
            )
        }(${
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

        // The starting week is the current one, so there is no later week to move to yet.
        binding.btnNext.isSelected = false;
        binding.btnNext.isClickable = false;

        initChart()

        // With no stored user id nothing is requested, and the chart keeps its no-data text.
        MMKVHelper.getInt("current_viewing_user_id")?.let { userId ->
            lifecycleScope.launch {
                // Single-value flow: an exception from the request is only logged in catch, so the
                // target stays 8000 and the step data is never loaded.
                flow {
                    val params = mutableMapOf<String, Any>()
                    params["userId"] = userId
                    emit(monitorViewModel.getTargetSteps(ParamHelper.formatParams(params)))
                }.catch {
                    Logger.e("---->getTargetSteps出错了@@@@@: $it")
                }.collect {
                    Logger.e("=====获取目标步数请求成功>>>")
                    handleGetTargetSteps(it)
                }
            }
        }
    }


    /**
     * Requests step detail from 00:00:00 on the first day to 23:59:59 on the last day of the shown
     * week; requestType is passed as 2. Cancelling dataJob first stops an earlier week's request
     * from writing results after a fast Previous or Next.
     */
    private fun getData() {
        MMKVHelper.getInt("current_viewing_user_id")?.let { userId ->
            dataJob?.cancel()
            dataJob = lifecycleScope.launch {
                flow {
                    // Digits are not pattern letters in the date format, so "00:00:00" is copied
                    // literally after the formatted day.
                    val start =
                        TimeUtils.date2String(firstDateOfWeek, "yyyy-MM-dd 00:00:00")
                    val end =
                        TimeUtils.date2String(lastDateOfWeek, "yyyy-MM-dd 23:59:59")

                    val params = mutableMapOf<String, Any>()
                    params["userId"] = userId
                    params["start"] = start
                    params["end"] = end
                    params["requestType"] = 2
                    emit(monitorViewModel.getStepDetail(ParamHelper.formatParams(params)))
                }.catch {
                    Logger.e("---->getStepDetail出错了@@@@@: $it")
                    handleStepsDetail(null)
                }.collect {
                    Logger.e("=====获取运动步数请求成功>>>")
                    handleStepsDetail(it)
                }
            }
        }
    }

    /**
     * A null result is ignored, a non-200 code shows its message, and a 200 response with null
     * data does nothing; only a 200 response with data sets the target and starts the first
     * getData.
     */
    private fun handleGetTargetSteps(result: ResponseResult<GetTargetSteps>?) {
        if (result != null) {
            if (result.code == 200) {
                result.data?.let {
                    curTargetSteps = it.targetStep
                    getData()
                }
            } else {
                ToastUtils.showShort(result.message)
            }
        }
    }

    /**
     * Null results and 200 responses with a null or empty list reset the views. A non-200 code
     * only shows a toast and leaves the previous week's numbers and chart on screen.
     */
    private fun handleStepsDetail(result: ResponseResult<SportStep>?) {
        if (result != null) {

            if (result.code == 200) {

                val list = result.data?.list

                if (list != null) {

                    if (list.isNotEmpty()) {
                        // These are taken over all records, not per day. For example, stepavg
                        // values 6000, 9000 and 8000 give a total of 23000 and an average of 23000
                        // / 3 = 7666 (truncated).
                        val curTotal = calTotal(list)
                        val curAverage = calAverage(list)
                        binding.tvTotal.text = "$curTotal"
                        binding.tvAverage.text = "$curAverage"

                        // The comparison is strict, so a record equal to the target does not
                        // count, and a null stepavg counts as 0.
                        val achieveList = list.filter {
                            (it.stepavg ?: 0) > curTargetSteps
                        }
                        // Multiplying by 100.0 makes the division floating-point. With the three
                        // records above and a target of 8000, only 9000 passes, giving 1 * 100.0 /
                        // 3 = 33.33, shown as "33 %".
                        val achieve = achieveList.size.times(100.0).div(list.size)
                        binding.tvAchieve.text = "${achieve.toInt()} %"

                        setChartData(list)
                    } else {
                        resetView()
                    }

                } else {
                    resetView()
                }
            } else {
                ToastUtils.showShort(result.message)
            }
        } else {
            resetView()
        }
    }

    private fun resetView() {
        binding.tvTotal.text = "0"
        binding.tvAverage.text = "0"
        binding.tvAchieve.text = "0 %"

        binding.barChart.clear()
    }

    /**
     * Draws one bar per calendar day. Days are ordered by date, and records with a null stepday
     * form a single null-keyed group that sorts first and gets an empty label.
     */
    private fun setChartData(dataList: List<SportStepItem>) {
        // stepday is in seconds; group the items by calendar day
        val groupByList = dataList.groupBy {
            it.stepday?.let {
                // Formatting the millis and parsing back only the "yyyy-MM-dd" part gives midnight
                // of that day, so records from the same day share an equal Date key.
                val date = TimeUtils.string2Date(TimeUtils.millis2String(it * 1000), "yyyy-MM-dd")
                date
            }
        }.toList().sortedBy {
            it.first
        }

        val xAxis = binding.barChart.xAxis
        if (groupByList.isNotEmpty()) {
            // Labels are capped at seven. Granularity 1 keeps labels on whole indices, which the
            // formatter maps back to the group's date.
            xAxis.labelCount = if (groupByList.size > 7) 7 else groupByList.size
            xAxis.granularity = 1f

            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    val index = value.toInt()
                    return if (index >= 0 && index < groupByList.size) {
                        groupByList[index].first?.let { date ->
                            TimeUtils.date2String(date, "MM-dd")
                        } ?: ""
                    } else ""
                }
            }
        }

        val values = ArrayList<BarEntry>()

        // X is the group's position in date order, not the weekday. Y is the integer average of
        // stepavg within that day's records.
        var idx = 0
        groupByList.forEach { group ->
            val average = calAverage(group.second)
            val cursor = BarEntry(idx.toFloat(), average.toFloat())
            // The "week" tag, the day and its average travel with the entry as its data.
            cursor.data = SportPedometerChartData("week", group.first, average)
            values.add(cursor)

            idx++
        }

        val set1: BarDataSet
        // A single data set with values hidden. A bar width of 0.6 on a spacing of 1 leaves gaps
        // between the bars.
        set1 = BarDataSet(values, "")
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.color = ContextCompat.getColor(requireActivity(), R.color.bar_chart_color_orange)

        set1.highLightColor = Color.rgb(255, 0, 0);

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)
        val data = BarData(dataSets)
        data.valueTextColor = Color.WHITE
        data.valueTextSize = 9f
        data.setDrawValues(false)
        data.barWidth = 0.6f
        binding.barChart.data = data

        // The data was just replaced, so the chart must recompute its ranges before redrawing.
        binding.barChart.notifyDataSetChanged()
        binding.barChart.invalidate()
        binding.barChart.animateX(1500)
    }

    /**
     * Null stepavg adds 0.
     */
    private fun calTotal(list: List<SportStepItem>): Int {
        var total = 0
        list.forEach {
            total += it.stepavg ?: 0
        }
        return total
    }

    /**
     * Integer division truncates; an empty list returns 0 instead of dividing by zero.
     */
    private fun calAverage(list: List<SportStepItem>): Int {
        if (list.isNotEmpty()) {
            return calTotal(list).div(list.size)
        }
        return 0
    }

    /**
     * Clicks from views other than these six are ignored.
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
     * Only moves the selected state among the three rel views; the figures and chart stay as they
     * are.
     */
    private fun changeCard(id: Int) {
        binding.relTotal.isSelected = false
        binding.relAverage.isSelected = false
        binding.relAchieve.isSelected = false
        if (id == R.id.card_total) {
            binding.relTotal.isSelected = true
        } else if (id == R.id.card_average) {
            binding.relAverage.isSelected = true
        } else if (id == R.id.card_achieve) {
            binding.relAchieve.isSelected = true
        }
    }

    /**
     * Shifts the date by one week, recomputes both bounds from it with DateTimeUtils, and then
     * reloads.
     */
    private fun nextDate() {
        val calendar = Calendar.getInstance().apply {
            time = firstDateOfWeek
        }
        // Relies on firstDateOfWeek being set in onViewCreated; the later !! check depends on it
        // too.
        calendar.add(Calendar.WEEK_OF_YEAR, 1)
        firstDateOfWeek = DateTimeUtils.getFirstDateOfWeek(calendar.time)
        lastDateOfWeek = DateTimeUtils.getLastDateOfWeek(calendar.time)
        binding.tvDate.text = "${
            getString(
                R.string.title_week_of_year,
                DateTimeUtils.getWeekOfYear(firstDateOfWeek ?: Calendar.getInstance().time)
            )
        }(${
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

        // Next stays disabled once the shown week reaches the current week.
        if (DateTimeUtils.isThisWeekOrLater(firstDateOfWeek!!)) {
            binding.btnNext.isSelected = false;
            binding.btnNext.isClickable = false;
        } else {
            binding.btnNext.isSelected = true;
            binding.btnNext.isClickable = true;
        }

        getData()
    }

    /**
     * Moving back always leaves a later week to return to, so Next is enabled before the shift.
     */
    private fun previousDate() {
        binding.btnNext.isSelected = true;
        binding.btnNext.isClickable = true;

        val calendar = Calendar.getInstance().apply {
            time = firstDateOfWeek
        }
        calendar.add(Calendar.WEEK_OF_YEAR, -1)
        firstDateOfWeek = DateTimeUtils.getFirstDateOfWeek(calendar.time)
        lastDateOfWeek = DateTimeUtils.getLastDateOfWeek(calendar.time)
        binding.tvDate.text = "${
            getString(
                R.string.title_week_of_year,
                DateTimeUtils.getWeekOfYear(firstDateOfWeek ?: Calendar.getInstance().time)
            )
        }(${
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

    /**
     * The listener is set again on each open. Confirming stores the date and posts it under
     * "sports_pedometer_switch_to_day"; the week shown here does not change.
     */
    private fun chooseDatePopup() {
        chooseDatePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                mCurDate = curDate

                LiveEventBus
                    .get<String>("sports_pedometer_switch_to_day")
                    .post(mCurDate)
            }
        })
        chooseDatePopup.show()
    }

    private fun initChart() {
        // This text appears whenever the chart has no data, including after resetView clears it.
        binding.barChart.noDataText = getString(R.string.no_data)
        binding.barChart.description.isEnabled = false
        binding.barChart.setBackgroundColor(Color.WHITE)

        //设置是否可以拖动
        binding.barChart.isDragEnabled = true
        //设置手势触摸产生反应
        binding.barChart.isTouchEnabled = true
        // 支持同步缩放
        binding.barChart.isScaleEnabled = true
        //y轴不缩放
        binding.barChart.isScaleYEnabled = false
        // 如果false，x轴和y轴可单独放缩
        binding.barChart.isPinchZoom = true
        //是否显示背景图
        binding.barChart.isDrawGridBackground = false
        //是否可以拖拽高亮线
        binding.barChart.isHighlightPerDragEnabled = true
        //滑动曲线阻力指数
        binding.barChart.dragDecelerationFrictionCoef = 0.9f


        //设置是否绘制图例
        val mLegend = binding.barChart.legend
        mLegend.isEnabled = false


        // Only the X axis shows labels, at the bottom without lines; both Y axes are disabled
        // below.
        val xAxis = binding.barChart.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        //左侧Y轴
        val leftAxis = binding.barChart.axisLeft
        //禁止绘制
        leftAxis.isEnabled = false

        //右侧Y轴
        val rightAxis = binding.barChart.axisRight
        //禁止绘制
        rightAxis.isEnabled = false

        // Extra room below the chart so the bottom labels are not clipped.
        binding.barChart.extraBottomOffset = 6f

        val mv = SportsPedometerMarkerView(requireActivity());
        mv.setChartView(binding.barChart); // For bounds control
        binding.barChart.marker = mv; // Set the marker to the chart
    }
}
