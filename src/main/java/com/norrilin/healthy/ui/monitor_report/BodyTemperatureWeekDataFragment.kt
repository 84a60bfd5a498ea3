/*
 * Shows one week of body temperature readings for the user id stored under
 * "current_viewing_user_id", as average, lowest and highest figures with low, normal or high
 * labels, plus a bar chart of daily averages. The shown week lives in firstDateOfWeek and
 * lastDateOfWeek. onViewCreated and the previous and next buttons set those two dates, refresh the
 * titles and then call getData. getData fetches that range and passes the result, or null on
 * failure, to handleBodyTemperatureDetail, which either fills the figures and chart or clears them
 * through resetView. The calendar popup does not move this week; it posts the picked day on an
 * event bus.
 */
package com.norrilin.healthy.ui.monitor_report

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NumberUtils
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
import com.norrilin.healthy.databinding.FragmentBodyTemperatureDataWeekBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.BodyTemperatureChartData
import com.norrilin.healthy.model.BodyTemperatureItem
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.utils.DateTimeUtils
import com.norrilin.healthy.widget.BodyTemperatureMarkerView
import com.norrilin.healthy.widget.popup.ChooseCalendarDatePopup
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BodyTemperatureWeekDataFragment : BaseFragment<FragmentBodyTemperatureDataWeekBinding>(),
    View.OnClickListener {

    /**
     * Start and end of the shown week, always recomputed together from one date; getData reads
     * both when building the request range.
     */
    internal var firstDateOfWeek: Date? = null
    internal var lastDateOfWeek: Date? = null
    /**
     * Created once, on first use, and reused for every week's request.
     */
    internal val monitorViewModel: MonitorViewModel by lazy {
        MonitorViewModel()
    }

    /**
     * Today as "yyyy-MM-dd" until a date is confirmed in the popup.
     */
    private var mCurDate: String? = null

    /**
     * Holds the running request so a new week can cancel it; otherwise an older, slower reply
     * could overwrite the newer week's figures.
     */
    private var dataJob: Job? = null

    /**
     * Built on first open with the mCurDate of that moment; later changes to mCurDate are not
     * passed into the already built popup.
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

        binding.relAverage.isSelected = true

        // All three values come from the current time, so the first week shown is the one
        // containing today.
        mCurDate = TimeUtils.date2String(Calendar.getInstance().time, "yyyy-MM-dd")
        firstDateOfWeek = DateTimeUtils.getFirstDateOfWeek(Calendar.getInstance().time)
        lastDateOfWeek = DateTimeUtils.getLastDateOfWeek(Calendar.getInstance().time)
        binding.tvDate.text =
            "${getString(R.string.title_week_of_year, DateTimeUtils.getWeekOfYear(firstDateOfWeek ?: Calendar.getInstance().time))}(${
                TimeUtils.date2String(
                    firstDateOfWeek,
                    "MM.dd"
                )
            }~${TimeUtils.date2String(lastDateOfWeek, "MM.dd")})"
        binding.tvSubTitle.text =
            "(${TimeUtils.date2String(firstDateOfWeek, "MM.dd")}~${
                TimeUtils.date2String(
                    lastDateOfWeek,
                    "MM.dd"
                )
            })"

        // Next starts disabled because the first week shown contains today.
        binding.btnNext.isSelected = false
        binding.btnNext.isClickable = false

        // initChart comes before getData so the axes, no-data text and marker are set before any
        // data arrives.
        initChart()
        getData()
    }

    private fun getData() {
        // With no stored user id, no request is made and the view keeps its current contents.
        MMKVHelper.getInt("current_viewing_user_id")?.let { userId ->
            dataJob?.cancel()
            dataJob = lifecycleScope.launch {
                flow {
                    // The range runs from midnight of the first day to 23:59:59 of the last, both
                    // read when the flow runs, so callers must update the dates before calling
                    // getData.
                    val start = TimeUtils.date2String(firstDateOfWeek, "yyyy-MM-dd 00:00:00")
                    val end = TimeUtils.date2String(lastDateOfWeek, "yyyy-MM-dd 23:59:59")

                    val params = mutableMapOf<String, Any>()
                    params["userId"] = userId
                    params["start"] = start
                    params["end"] = end
                    params["requestType"] = 2
                    emit(monitorViewModel.getBodyTemperatureDetail(ParamHelper.formatParams(params)))
                }.catch {
                    Logger.e("---->getBodyTemperatureDetail出错了@@@@@: $it")
                    handleBodyTemperatureDetail(null)
                }.collect {
                    Logger.e("=====获取体温请求成功>>>")
                    handleBodyTemperatureDetail(it)
                }
            }
        }
    }

    /**
     * A null result comes from a failed request and clears the view, as does an empty or missing
     * list. A non-200 code shows the message and clears the view as well.
     */
    internal fun handleBodyTemperatureDetail(result: ResponseResult<List<BodyTemperatureItem>>?) {
        result?.let {
            if (result.code == 200) {
                result.data?.let { dataList ->
                    if (dataList.isNotEmpty()) {
                        // calMin and calMax only read non-null temperatures, and they stay
                        // inside this isNotEmpty branch.
                        val average = calAverage(dataList)
                        val min = calMin(dataList)
                        val max = calMax(dataList)

                        // The figures are rounded to one decimal only for display; the labels
                        // below compare the unrounded values, so an average of 37.04 shows "37.0"
                        // yet gets the high label.
                        binding.tvAverage.text = NumberUtils.format(average, 1)
                        binding.tvLowest.text = NumberUtils.format(min, 1)
                        binding.tvHighest.text = NumberUtils.format(max, 1)

                        // All nine labels are hidden first so a label from a previous week never
                        // stays visible next to the new one.
                        binding.tvAverageStateLow.visibility = View.GONE
                        binding.tvAverageStateHigh.visibility = View.GONE
                        binding.tvAverageStateNormal.visibility = View.GONE

                        binding.tvLowestStateLow.visibility = View.GONE
                        binding.tvLowestStateHigh.visibility = View.GONE
                        binding.tvLowestStateNormal.visibility = View.GONE

                        binding.tvHighestStateLow.visibility = View.GONE
                        binding.tvHighestStateHigh.visibility = View.GONE
                        binding.tvHighestStateNormal.visibility = View.GONE

                        // Below 36 is low, above 37 is high, and 36 to 37 inclusive is normal; for
                        // example, 36.0 and 37.0 are both normal.
                        if (average < 36) {
                            binding.tvAverageStateLow.visibility = View.VISIBLE
                        } else if (average > 37) {
                            binding.tvAverageStateHigh.visibility = View.VISIBLE
                        } else {
                            binding.tvAverageStateNormal.visibility = View.VISIBLE
                        }

                        if (min < 36) {
                            binding.tvLowestStateLow.visibility = View.VISIBLE
                        } else if (min > 37) {
                            binding.tvLowestStateHigh.visibility = View.VISIBLE
                        } else {
                            binding.tvLowestStateNormal.visibility = View.VISIBLE
                        }

                        if (max < 36) {
                            binding.tvHighestStateLow.visibility = View.VISIBLE
                        } else if (max > 37) {
                            binding.tvHighestStateHigh.visibility = View.VISIBLE
                        } else {
                            binding.tvHighestStateNormal.visibility = View.VISIBLE
                        }

                        setChartData(dataList)
                    } else {
                        // 没有体温数据
                        resetView()
                    }
                } ?: run {
                    // 没有体温数据
                    resetView()
                }
            } else {
                // 请求失败，显示错误信息
                ToastUtils.showShort(result.message)
                resetView()
            }
        } ?: run {
            // 请求出错，重置视图
            resetView()
        }
    }

    /**
     * Shared by every empty, failed and error case: figures read "0", no state label shows, and
     * the cleared chart shows the no-data text set in initChart.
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
     * Builds one bar per calendar day that has readings, in date order, with a full-height gray
     * bar behind each.
     */
    private fun setChartData(dataList: List<BodyTemperatureItem>) {
        val groupedMap =
            mutableMapOf<Date, MutableList<BodyTemperatureItem>>() //  Map<Date, List<BodyTemperatureItem>>
        dataList.forEach {
            // collectTime is multiplied by 1000 to make milliseconds; formatting and parsing back
            // with "yyyy-MM-dd" keeps only the day, so readings taken at 08:00 and 20:00 on one
            // day share one key and one bar.
            val date = TimeUtils.string2Date(
                TimeUtils.millis2String(it.collectTime * 1000),
                "yyyy-MM-dd"
            )
            val list = groupedMap.getOrPut(date) {
                mutableListOf()
            }
            list.add(it)
        }

        // Date keys are sorted so the bars run from the earliest day to the latest.
        val sortedGroupedMap = groupedMap.toList().sortedBy { it.first }

        val labels = mutableListOf<String>()

        val bgBarValues = mutableListOf<BarEntry>()
        val barValues = mutableListOf<BarEntry>()


        // The x position is the index in the sorted list, not the weekday, so days without
        // readings leave no gap; readings only on Monday and Thursday give bars at 0 and 1,
        // labelled with their dates.
        sortedGroupedMap.forEachIndexed { index, pair ->
            val average = calAverage(pair.second)

            // Its value of 100 is above the left axis maximum of 40 set in initChart, so this bar
            // rises past the top of the plotted range behind the day's bar.
            bgBarValues.add(BarEntry(index.toFloat(), 100f))

            val barEntry = BarEntry(index.toFloat(), average.toFloat())
            // Each entry carries its day and average, in the week mode, as attached data.
            barEntry.data = BodyTemperatureChartData("week", pair.first, average.toFloat())
            barValues.add(barEntry)

            labels.add(TimeUtils.date2String(pair.first, "MM-dd"))
        }

        val xAxis = binding.barChart.xAxis
        if (labels.isNotEmpty()) {
            // With seven or fewer days the label count matches the bars, one label per day.
            if (labels.size <= 7) {
                xAxis.setLabelCount(labels.size)
            }
            xAxis.granularity = 1f
            // Maps each x index back to its "MM-dd" label; positions outside the list, which can
            // appear while zooming or dragging, get an empty label.
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val index = value.toInt()
                    return if (index in labels.indices) {
                        labels[index]
                    } else {
                        ""
                    }
                }
            }
        }

        val bgBarDataSet = BarDataSet(bgBarValues, "").apply {
            color = ContextCompat.getColor(requireActivity(), R.color.bg_light_gray2)
        }

        val barDataSet = BarDataSet(barValues, "").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            color = ContextCompat.getColor(requireActivity(), R.color.bar_chart_color_orange)
            highLightColor = Color.rgb(255, 0, 0)
        }


        // The background set is added first so it is drawn under the orange bars; both share the
        // same x positions and are not grouped, so they overlap.
        val barData = BarData().apply {
            addDataSet(bgBarDataSet)  // 添加背景数据集
            addDataSet(barDataSet)  // 添加图表数据集
            setValueTextColor(Color.WHITE)
            setValueTextSize(9f)
            setDrawValues(false)
            barWidth = 0.6f  // 设置较粗的柱状图宽度
        }

        // notifyDataSetChanged and invalidate make the chart recompute its ranges and redraw
        // before the animation starts.
        binding.barChart.data = barData
        binding.barChart.notifyDataSetChanged()
        binding.barChart.invalidate()
        binding.barChart.animateX(1500)
    }

    private fun calTotal(dataList: List<BodyTemperatureItem>): Double {
        return dataList.sumOf {
            // A reading with a null temperature is skipped. For example, 36.5, 37.0 and null
            // give 73.5 / 2 = 36.75 as the average, and 36.5 as the lowest.
            it.temperature?.toDouble() ?: 0.0
        }
    }

    /**
     * Divides by the number of readings that have a temperature, not the list size; if none have
     * one, it returns 0.0 rather than dividing by zero.
     */
    private fun calAverage(dataList: List<BodyTemperatureItem>): Double {
        val count = dataList.count { it.temperature != null }
        return if (count > 0) {
            calTotal(dataList) / count
        } else 0.0
    }

    /**
     * Returns 0.0 when no reading has a temperature; calMax below does the same.
     */
    private fun calMin(dataList: List<BodyTemperatureItem>): Double {
        return dataList.mapNotNull { it.temperature?.toDouble() }.minOrNull() ?: 0.0
    }

    private fun calMax(dataList: List<BodyTemperatureItem>): Double {
        return dataList.mapNotNull { it.temperature?.toDouble() }.maxOrNull() ?: 0.0
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_calendar -> chooseDatePopup()
            R.id.btn_previous -> previousDate()
            R.id.btn_next -> nextDate()
            R.id.card_average -> changeCard(R.id.card_average)
            R.id.card_highest -> changeCard(R.id.card_highest)
            R.id.card_lowest -> changeCard(R.id.card_lowest)
        }
    }

    /**
     * All three are cleared first so exactly one card ends up selected; only the selection state
     * changes here, not the figures or the chart.
     */
    private fun changeCard(id: Int) {
        binding.relAverage.isSelected = false
        binding.relHighest.isSelected = false
        binding.relLowest.isSelected = false
        if (id == R.id.card_average) {
            binding.relAverage.isSelected = true
        } else if (id == R.id.card_highest) {
            binding.relHighest.isSelected = true
        } else if (id == R.id.card_lowest) {
            binding.relLowest.isSelected = true
        }
    }

    /**
     * Moves ahead by one week from the shown week's first day, then derives both ends from the
     * moved date so they always belong to the same week.
     */
    private fun nextDate() {
        val calendar = Calendar.getInstance()
        calendar.time = firstDateOfWeek
        calendar.add(Calendar.WEEK_OF_YEAR, 1)
        firstDateOfWeek = DateTimeUtils.getFirstDateOfWeek(calendar.time)
        lastDateOfWeek = DateTimeUtils.getLastDateOfWeek(calendar.time)
        binding.tvDate.text =
            "${getString(R.string.title_week_of_year, DateTimeUtils.getWeekOfYear(firstDateOfWeek ?: Calendar.getInstance().time))}(${
                TimeUtils.date2String(
                    firstDateOfWeek,
                    "MM.dd"
                )
            }~${TimeUtils.date2String(lastDateOfWeek, "MM.dd")})"
        binding.tvSubTitle.text =
            "(${TimeUtils.date2String(firstDateOfWeek, "MM.dd")}~${
                TimeUtils.date2String(
                    lastDateOfWeek,
                    "MM.dd"
                )
            })"

        // Next is disabled once the shown week is the current one, whichever year it began in.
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
     * Next is turned back on at once, since stepping back always leaves a later week to return to.
     */
    private fun previousDate() {
        binding.btnNext.isSelected = true
        binding.btnNext.isClickable = true

        val calendar = Calendar.getInstance()
        calendar.time = firstDateOfWeek
        calendar.add(Calendar.WEEK_OF_YEAR, -1)
        firstDateOfWeek = DateTimeUtils.getFirstDateOfWeek(calendar.time)
        lastDateOfWeek = DateTimeUtils.getLastDateOfWeek(calendar.time)
        binding.tvDate.text =
            "${getString(R.string.title_week_of_year, DateTimeUtils.getWeekOfYear(firstDateOfWeek ?: Calendar.getInstance().time))}(${
                TimeUtils.date2String(
                    firstDateOfWeek,
                    "MM.dd"
                )
            }~${TimeUtils.date2String(lastDateOfWeek, "MM.dd")})"
        binding.tvSubTitle.text =
            "(${TimeUtils.date2String(firstDateOfWeek, "MM.dd")}~${
                TimeUtils.date2String(
                    lastDateOfWeek,
                    "MM.dd"
                )
            })"

        getData()
    }

    /**
     * The listener is set again on every open. A confirmed date updates mCurDate and is posted as
     * a "yyyy-MM-dd" string under "body_temperature_switch_to_day"; this fragment does not reload
     * on it.
     */
    private fun chooseDatePopup() {
        chooseDatePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                mCurDate = curDate
                LiveEventBus.get<String>("body_temperature_switch_to_day").post(mCurDate)
            }
        })
        chooseDatePopup.show()
    }

    /**
     * Sets up the chart: no description or legend, a white background, horizontal zoom and drag
     * only, x labels at the bottom and a left axis fixed at 0 to 40.
     */
    private fun initChart() {
        binding.barChart.apply {
            setNoDataText(getString(R.string.no_data))
            description.isEnabled = false
            setBackgroundColor(Color.WHITE)

            // 启用触摸手势
            isDragEnabled = true
            setTouchEnabled(true)
            setScaleEnabled(true)
            // Only horizontal scaling is kept, so the fixed 0 to 40 axis set below stays as it is
            // while the user zooms through days.
            setScaleYEnabled(false)

            // 如果禁用，缩放和拖动将分别在X轴和Y轴上工作。
            setPinchZoom(true)
            setDrawGridBackground(false)
            setHighlightPerDragEnabled(true)

            setDragDecelerationFrictionCoef(0.9f)

            // 隐藏图例
            legend.isEnabled = false

            // 设置X轴
            xAxis.apply {
                textSize = 11f
                textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
                setDrawGridLines(false)
                setDrawAxisLine(false)
                position =
                    XAxis.XAxisPosition.BOTTOM  // 设置 X 轴的位置，有TOP、BOTTOM、BOTH_SIDED、TOP_INSIDE以及BOTTOM_INSIDE

            }

            // 设置左Y轴
            axisLeft.apply {
                // Fixed bounds keep weeks comparable at the same height and place the top of the
                // range below the 100 used by the background bars.
                axisMaximum = 40f
                axisMinimum = 0f
                textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
                setDrawGridLines(false)
                isGranularityEnabled = true
            }

            // 禁用右Y轴
            axisRight.isEnabled = false

            extraBottomOffset = 6f
        }

        // The marker is tied to this chart and is shown when a bar is highlighted, including while
        // dragging since highlight-per-drag is on.
        val marker = BodyTemperatureMarkerView(requireActivity())
        marker.setChartView(binding.barChart)
        binding.barChart.marker = marker
    }
}
