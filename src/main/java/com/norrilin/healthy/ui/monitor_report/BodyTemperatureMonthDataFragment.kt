/*
 * Shows one calendar month of body temperature readings for the user whose id is stored in MMKV:
 * the average, lowest and highest values, a low/normal/high label for each, and a bar chart of
 * daily averages. onViewCreated opens on the current month, sets up the chart with initChart and
 * then calls getData. The previous and next buttons move firstDateOfMonth and lastDateOfMonth by
 * one month and call getData again. getData sends the request through monitorViewModel and passes
 * the result to handleBodyTemperatureDetail, which either fills the cards and chart through
 * setChartData or empties them through resetView.
 */
package com.norrilin.healthy.ui.monitor_report

import android.annotation.SuppressLint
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
import com.norrilin.healthy.databinding.FragmentBodyTemperatureDataMonthBinding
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
import kotlinx.coroutines.launch

class BodyTemperatureMonthDataFragment : BaseFragment<FragmentBodyTemperatureDataMonthBinding>(),
    View.OnClickListener {

    /**
     * Created lazily, on the first getData call, and kept for the life of this fragment instance.
     */
    internal val monitorViewModel: MonitorViewModel by lazy {
        MonitorViewModel()
    }
    /**
     * firstDateOfMonth and lastDateOfMonth are always set together and form the window getData
     * requests; the month arrows read and replace them.
     */
    var firstDateOfMonth: Date? = null
    var lastDateOfMonth: Date? = null
    /**
     * A yyyy-MM-dd day string: today at start, then whatever the calendar popup last confirmed.
     */
    private var mCurDate: String? = null
    /**
     * Built only once, on first use, from the mCurDate value at that moment; later changes to
     * mCurDate do not rebuild it.
     */
    private val chooseDatePopup: ChooseCalendarDatePopup by lazy {
        ChooseCalendarDatePopup.buildPopup(requireActivity(), mCurDate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnCalendar.setOnClickListener(this)
        binding.cardAverage.setOnClickListener(this)
        binding.cardHighest.setOnClickListener(this)
        binding.cardLowest.setOnClickListener(this)
        // The average card starts as the selected one, matching what changeCard would leave after
        // a tap on card_average.
        binding.relAverage.isSelected = true
        mCurDate = TimeUtils.date2String(Calendar.getInstance().time, "yyyy-MM-dd")
        firstDateOfMonth = DateTimeUtils.getFirstDateOfMonth(Calendar.getInstance().time)
        lastDateOfMonth = DateTimeUtils.getLastDateOfMonth(Calendar.getInstance().time)
        binding.tvDate.text = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM")
        binding.tvSubTitle.text = "(${TimeUtils.date2String(firstDateOfMonth, "yyyy.MM")})"
        // The screen opens on the current month, so there is no later month to go to and next
        // starts disabled; only previousDate or nextDate turn it back on.
        binding.btnNext.isSelected = false
        binding.btnNext.isClickable = false
        // initChart must run before getData so axis limits, marker and no-data text are in place
        // when the first result arrives.
        initChart()
        getData()
    }

    private fun getData() {
        // When no id is stored the let block is skipped, so no request is made and the screen
        // keeps its current content.
        val userId = MMKVHelper.getInt("current_viewing_user_id")
        userId?.let { userId ->
            lifecycleScope.launch {
                flow {
                    // Digits and colons are not pattern letters, so they pass through as literal
                    // text: the range runs from the first day at 00:00:00 to the last day at
                    // 23:59:59.
                    val start = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM-dd 00:00:00")
                    val end = TimeUtils.date2String(lastDateOfMonth, "yyyy-MM-dd 23:59:59")
                    // A LinkedHashMap keeps the keys in insertion order when handed to
                    // ParamHelper.formatParams.
                    val params =
                        linkedMapOf<String, Any>(
                            "userId" to userId,
                            "start" to start,
                            "end" to end,
                            "requestType" to 2,
                        )
                    // Each call launches a new coroutine in lifecycleScope, so a quick series of
                    // month changes sends one request per tap.
                    emit(monitorViewModel.getBodyTemperatureDetail(ParamHelper.formatParams(params)))
                }
                    .catch {
                        // catch only sees failures thrown inside the flow block, such as the
                        // request itself; it turns them into a null response, which resetView
                        // handles as "no data".
                        Logger.e("---->getBodyTemperatureDetail出错了@@@@@: $it")
                        handleBodyTemperatureDetail(null)
                    }
                    .collect {
                        Logger.e("=====获取体温请求成功>>>")
                        handleBodyTemperatureDetail(it)
                    }
            }
        }
    }

    /**
     * Applies a response to the cards and chart. A null response, a 200 with null data and a 200
     * with an empty list all reset the view. A code other than 200 only shows its message in a
     * toast and leaves the previous month's numbers on screen. calMin and calMax are reached only
     * with a non-empty list, which their minOf/maxOf calls need.
     */
    @SuppressLint("SetTextI18n")
    internal fun handleBodyTemperatureDetail(response: ResponseResult<List<BodyTemperatureItem>>?) {
        response?.let {
            if (it.code == 200) {
                it.data?.let { list ->
                    if (list.isNotEmpty()) {
                        val average = calAverage(list)
                        val lowest = calMin(list)
                        val highest = calMax(list)
                        binding.tvAverage.text = "${NumberUtils.format(average, 1)}"
                        binding.tvLowest.text = "${NumberUtils.format(lowest, 1)}"
                        binding.tvHighest.text = "${NumberUtils.format(highest, 1)}"

                        // All nine state labels are hidden first so that only one per card is
                        // visible after the checks below, whatever the previous month showed.
                        binding.tvAverageStateLow.visibility = View.GONE
                        binding.tvAverageStateHigh.visibility = View.GONE
                        binding.tvAverageStateNormal.visibility = View.GONE
                        binding.tvLowestStateLow.visibility = View.GONE
                        binding.tvLowestStateHigh.visibility = View.GONE
                        binding.tvLowestStateNormal.visibility = View.GONE
                        binding.tvHighestStateLow.visibility = View.GONE
                        binding.tvHighestStateHigh.visibility = View.GONE
                        binding.tvHighestStateNormal.visibility = View.GONE


                        // The bounds are strict, so 36.0 and 37.0 both count as normal. For
                        // example, an average of 35.9 shows low, 36.5 shows normal and 37.2 shows
                        // high.
                        if (average < 36) {
                            binding.tvAverageStateLow.visibility = View.VISIBLE
                        } else if (average > 37) {
                            binding.tvAverageStateHigh.visibility = View.VISIBLE
                        } else {
                            binding.tvAverageStateNormal.visibility = View.VISIBLE
                        }
                        if (lowest < 36) {
                            binding.tvLowestStateLow.visibility = View.VISIBLE
                        } else if (lowest > 37) {
                            binding.tvLowestStateHigh.visibility = View.VISIBLE
                        } else {
                            binding.tvLowestStateNormal.visibility = View.VISIBLE
                        }
                        if (highest < 36) {
                            binding.tvHighestStateLow.visibility = View.VISIBLE
                        } else if (highest > 37) {
                            binding.tvHighestStateHigh.visibility = View.VISIBLE
                        } else {
                            binding.tvHighestStateNormal.visibility = View.VISIBLE
                        }

                        setChartData(list)
                    } else {
                        resetView()
                    }
                } ?: run {
                    resetView()
                }
            } else {
                // The cards and chart are not cleared on this path.
                ToastUtils.showShort(it.message)
            }
        } ?: run {
            resetView()
        }
    }

    /**
     * Returns the screen to the empty state: zero values, no state labels, and a cleared chart,
     * which then shows the no-data text set in initChart.
     */
    @SuppressLint("SetTextI18n")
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
     * Draws one bar per calendar day that has readings, and each bar's height is that day's
     * average temperature.
     */
    private fun setChartData(dataList: List<BodyTemperatureItem>) {
        // collectTime is in seconds. Multiplying by 1000 gives the millis that TimeUtils expects.
        // The formatted time is then parsed back with a day-only pattern, so every reading from
        // the same day gets the same midnight Date key.
        val groupedByDate = dataList.groupBy {
            TimeUtils.string2Date(
                TimeUtils.millis2String(it.collectTime * 1000),
                "yyyy-MM-dd"
            )
        }
        // xValues holds the MM-dd label for each bar, by index. bg holds the grey backing bars and
        // values holds the orange average bars.
        val xValues: ArrayList<String> = ArrayList()
        val bg = ArrayList<BarEntry>()
        val values = ArrayList<BarEntry>()
        var index = 0
        // Bars are placed at consecutive indexes in date order, not by day of month. Readings on
        // the 3rd and the 7th become x=0 labelled with the 3rd and x=1 labelled with the 7th, with
        // no empty slots between them.
        groupedByDate.toList().sortedBy { it.first }.forEach {
            // The backing bar's value of 100 is above the 40 maximum set on the left axis, so it
            // fills the full plot height behind each day.
            bg.add(BarEntry(index.toFloat(), 100f))
            val entry = BarEntry(index.toFloat(), calAverage(it.second).toFloat())
            // Attaches the day and its average to the entry, along with a "month" tag.
            entry.data = BodyTemperatureChartData("month", it.first, calAverage(it.second).toFloat())
            values.add(entry)
            xValues.add(TimeUtils.date2String(it.first, "MM-dd"))
            index++
        }
        val xAxis = binding.barChart.xAxis
        // At most seven labels are requested. Granularity 1 stops the axis from labelling
        // fractional positions between bars.
        if (xValues.isNotEmpty()) {
            if (xValues.size <= 7) {
                xAxis.labelCount = xValues.size
            } else {
                xAxis.labelCount = 7
            }
            xAxis.granularity = 1f
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // The axis can ask for positions outside the bar range, for example while the
                    // chart is dragged or zoomed; those get an empty label instead of an index
                    // error.
                    val intValue = value.toInt()
                    return if (intValue in xValues.indices) xValues[intValue] else ""
                }
            }
        }
        // Both data sets use the same x indexes and the same bar width, so each orange bar sits
        // exactly on its grey backing bar.
        val bgSet = BarDataSet(bg, "")
        bgSet.color = ContextCompat.getColor(requireActivity(), R.color.bg_light_gray2)

        val set1 = BarDataSet(values, "")
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.color = ContextCompat.getColor(requireActivity(), R.color.bar_chart_color_orange)
        set1.highLightColor = Color.rgb(255, 0, 0)
        val data = BarData()
        // Data sets are drawn in list order. bgSet comes before set1, so the orange bar is painted
        // over the grey one.
        data.addDataSet(bgSet)
        data.addDataSet(set1)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9f)
        data.setDrawValues(false)
        data.barWidth = 0.6f
        // 更新图表数据
        binding.barChart.data = data
        // 刷新图表
        binding.barChart.notifyDataSetChanged()
        binding.barChart.invalidate()
        // notifyDataSetChanged makes the chart recompute its ranges for the new data. invalidate
        // redraws it, and the animation replays on every month change.
        binding.barChart.animateX(1500)
    }

    /**
     * A reading with a null temperature adds 0.0 to the total.
     */
    private fun calTotal(list: List<BodyTemperatureItem>): Double {
        var total = 0.0
        list.forEach {
            total += (it.temperature?.toDouble() ?: 0.0)
        }
        return total
    }

    /**
     * Divides by the full list size, including readings whose temperature is null. Readings of
     * 36.0 and null give 36.0 / 2 = 18.0. An empty list returns 0.0 instead of dividing by zero.
     */
    private fun calAverage(list: List<BodyTemperatureItem>): Double {
        return if (list.isNotEmpty()) {
            calTotal(list) / list.size
        } else {
            0.0
        }
    }

    /**
     * A null temperature is treated as 0.0 here as well. minOf and maxOf throw on an empty list,
     * so both functions must only be given non-empty lists.
     */
    private fun calMin(list: List<BodyTemperatureItem>): Double {
        return list.minOf { if (it.temperature != null) it.temperature!!.toDouble() else 0.0 }
    }

    private fun calMax(list: List<BodyTemperatureItem>): Double {
        return list.maxOf { if (it.temperature != null) it.temperature!!.toDouble() else 0.0 }
    }

    /**
     * The next button is excluded while it is not clickable, so it only reaches nextDate when a
     * later month exists.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_calendar -> chooseDatePopup()
            R.id.btn_previous -> previousDate()
            R.id.btn_next -> nextDate()
            R.id.card_average -> changeCard(R.id.card_average)
            R.id.card_highest -> changeCard(R.id.card_highest)
            R.id.card_lowest -> changeCard(R.id.card_lowest)
            else -> {}
        }
    }

    /**
     * Only changes which of the three cards is marked as selected; the numbers and the chart stay
     * the same.
     */
    private fun changeCard(cardId: Int) {
        binding.relAverage.isSelected = false
        binding.relHighest.isSelected = false
        binding.relLowest.isSelected = false
        if (cardId == R.id.card_average) {
            binding.relAverage.isSelected = true
        } else if (cardId == R.id.card_highest) {
            binding.relHighest.isSelected = true
        } else if (cardId == R.id.card_lowest) {
            binding.relLowest.isSelected = true
        }
    }

    /**
     * Moves the window forward by one month. Adding to the first day of the month avoids day
     * overflow in short months.
     */
    private fun nextDate() {
        val calendar = Calendar.getInstance()
        calendar.time = firstDateOfMonth
        calendar.add(Calendar.MONTH, 1)
        firstDateOfMonth = DateTimeUtils.getFirstDateOfMonth(calendar.time)
        lastDateOfMonth = DateTimeUtils.getLastDateOfMonth(calendar.time)
        binding.tvDate.text = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM")
        binding.tvSubTitle.text = "(${TimeUtils.date2String(firstDateOfMonth, "yyyy.MM")})"
        // Next is disabled only when the new month is in the current year and not before the
        // current month. From May of this year, next goes to June and disables next when the
        // current month is June. December of last year, viewed in January, has month 12 ≥ 1 but is
        // not in this year, so next stays enabled.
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
     * Going back always leaves a later month to return to, so next is enabled without any check.
     */
    private fun previousDate() {
        binding.btnNext.isSelected = true
        binding.btnNext.isClickable = true
        val calendar = Calendar.getInstance()
        calendar.time = firstDateOfMonth
        calendar.add(Calendar.MONTH, -1)
        firstDateOfMonth = DateTimeUtils.getFirstDateOfMonth(calendar.time)
        lastDateOfMonth = DateTimeUtils.getLastDateOfMonth(calendar.time)
        binding.tvDate.text = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM")
        binding.tvSubTitle.text = "(${TimeUtils.date2String(firstDateOfMonth, "yyyy.MM")})"
        getData()
    }

    /**
     * A new listener is set each time the popup opens, replacing the previous one.
     */
    private fun chooseDatePopup() {
        chooseDatePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                mCurDate = curDate
                // The chosen day is only posted on the body_temperature_switch_to_day event; this
                // fragment does not reload its own data in response.
                LiveEventBus.get<String>("body_temperature_switch_to_day")
                    .post(mCurDate)
            }
        })
        chooseDatePopup.show()
    }

    /**
     * One-time chart setup. setChartData fills in data and x labels later.
     */
    private fun initChart() {
        val mChart = binding.barChart
        mChart.setNoDataText(getString(R.string.no_data))
        mChart.description.isEnabled = false
        mChart.setBackgroundColor(Color.WHITE) // 图表的背景色
        mChart.setDragEnabled(true) // 可以拖住
        mChart.setTouchEnabled(true) // 可以点击选择
        mChart.setScaleEnabled(true) // 可以缩放大小
        // With Y scaling turned off, pinch and scale gestures zoom only along the date axis.
        mChart.setScaleYEnabled(false)
        mChart.setPinchZoom(true)
        mChart.setDrawGridBackground(false)
        mChart.setHighlightPerDragEnabled(true) // 当在图标上拖动时突出显示
        // 设置拖动图表时除以此图表的值的系数
        mChart.dragDecelerationFrictionCoef = 0.9f
        // 设置图例的
        val l = mChart.legend
        l.isEnabled = false
        // 配置X轴。
        val bottomAxis = mChart.xAxis
        bottomAxis.textSize = 11f // 标签文字大小
        bottomAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray) // 设置标签文本的颜色
        bottomAxis.setDrawGridLines(false) // 是否绘制此轴的网格线
        bottomAxis.setDrawAxisLine(false)
        bottomAxis.position = XAxis.XAxisPosition.BOTTOM // 设置x轴的位置（默认是顶部）
        // 配置Y轴（左）
        val leftAxis = mChart.axisLeft
        // The 0–40 range stays fixed and does not adjust to the data. This is also why the backing
        // bars of value 100 reach the top.
        leftAxis.axisMaximum = 40f // 设置Y轴左边限值为40
        leftAxis.axisMinimum = 0f // 设置Y轴左边限值为0
        leftAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        leftAxis.setDrawGridLines(false)
        leftAxis.isGranularityEnabled = true
        // 配置y轴（右边）
        val rightAxis = mChart.axisRight
        rightAxis.isEnabled = false
        // 设置x轴与底部的偏移量
        mChart.setExtraBottomOffset(6f)
        // The marker view is linked to this chart and shown for highlighted entries.
        val mv = BodyTemperatureMarkerView(requireActivity())
        mv.chartView = mChart // 对应表格
        mChart.marker = mv
    }
}
