/*
 * Shows one calendar year of the current viewed user's body temperature readings: an average,
 * lowest and highest card, each with a low/normal/high badge, plus a bar chart with one bar per
 * month that has data. The year is held in firstDateOfYear and lastDateOfYear, and every change to
 * it goes through getData(). getData() cancels any earlier request, fetches the year's readings
 * through MonitorViewModel, and hands the result, or null on failure, to
 * handleBodyTemperatureDetail. That method either fills the cards and chart or resets them. The
 * previous/next buttons step the year, and the calendar popup posts the chosen day on an event bus
 * key.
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
import com.norrilin.healthy.databinding.FragmentBodyTemperatureDataYearBinding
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class BodyTemperatureYearDataFragment : BaseFragment<FragmentBodyTemperatureDataYearBinding>(),
    View.OnClickListener {

    /**
     * Selected day as "yyyy-MM-dd", set to today in onViewCreated and replaced when the calendar
     * popup is confirmed.
     */
    private var mCurDate: String? = null
    private val monitorViewModel by lazy { MonitorViewModel() }
    /**
     * The running request; it is cancelled before a new one starts, so a slow reply for an earlier
     * year cannot overwrite a later one.
     */
    private var dataJob: Job? = null

    /**
     * Built once, on the first calendar click, from mCurDate at that moment. Later opens reuse the
     * same popup.
     */
    private val chooseDatePopup: ChooseCalendarDatePopup by lazy {
        ChooseCalendarDatePopup.buildPopup(requireActivity(), mCurDate)
    }

    /**
     * Bounds of the displayed year. onViewCreated must assign them before getData() or any button
     * handler reads them; reading a lateinit property before that throws.
     */
    lateinit var firstDateOfYear: Date
    lateinit var lastDateOfYear: Date

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnCalendar.setOnClickListener(this)
        binding.cardAverage.setOnClickListener(this)
        binding.cardHighest.setOnClickListener(this)
        binding.cardLowest.setOnClickListener(this)
        binding.relAverage.isSelected = true

        // The card and chart start on the current year.
        mCurDate = TimeUtils.date2String(Calendar.getInstance().time, "yyyy-MM-dd")
        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(Calendar.getInstance().time)
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(Calendar.getInstance().time)
        binding.tvDate.text = TimeUtils.date2String(firstDateOfYear, "yyyy") + getString(R.string.year)
        binding.tvSubTitle.text = "(" + TimeUtils.date2String(lastDateOfYear, "yyyy") + ")"
        // The current year is the latest one offered, so "next" starts disabled and deselected.
        binding.btnNext.isSelected = false
        binding.btnNext.isClickable = false
        initChart()
        getData()
    }

    private fun getData() {
        // When the stored id is null, no request is made and the view keeps whatever it already
        // shows.
        val currentViewingUserId = MMKVHelper.getInt("current_viewing_user_id")
        currentViewingUserId?.let {
            dataJob?.cancel()
            dataJob = lifecycleScope.launch {
                // The request is built inside the flow, so errors from formatting the parameters
                // or from the call both reach catch below.
                flow {
                    // Digits and colons are not SimpleDateFormat letters, so they are copied
                    // literally. A first date of 2024-01-01 gives "2024-01-01 00:00:00", and the
                    // end is padded to 23:59:59 so the whole last day is included.
                    val start = TimeUtils.date2String(firstDateOfYear, "yyyy-MM-dd 00:00:00")
                    val end = TimeUtils.date2String(lastDateOfYear, "yyyy-MM-dd 23:59:59")
                    val map = mutableMapOf<String, Any>()
                    map["userId"] = it
                    map["start"] = start
                    map["end"] = end
                    map["requestType"] = 3
                    val formatParams = ParamHelper.formatParams(map)
                    emit(monitorViewModel.getBodyTemperatureDetail(formatParams))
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
     * 处理体温详情请求回调
     */
    private fun handleBodyTemperatureDetail(response: ResponseResult<List<BodyTemperatureItem>>?) {
        //为空说明请求出错，重置数据
        if (response == null) {
            // Null means the request failed, so stale values from a previously shown year are
            // cleared.
            resetView()
        } else {
            // For a non-200 response, a toast is shown and the cards and chart are reset.
            if (response.code == 200) {
                val detailList = response.data
                detailList?.let {
                    if (detailList.isNotEmpty()) {
                        // All three values come from the whole year, not per month. A reading
                        // whose temperature is null counts as 0.0, which lowers the average and
                        // the minimum.
                        val averageValue = calAverage(detailList)
                        val lowestValue = calMin(detailList)
                        val highestValue = calMax(detailList)
                        //平均值
                        binding.tvAverage.text = NumberUtils.format(averageValue, 1)
                        //最低值
                        binding.tvLowest.text = NumberUtils.format(lowestValue, 1)
                        //最高值
                        binding.tvHighest.text = NumberUtils.format(highestValue, 1)
                        //平均状态
                        binding.tvAverageStateLow.visibility = View.GONE
                        // All nine badges are hidden first, so that exactly one badge per card is
                        // shown by the checks below.
                        binding.tvAverageStateHigh.visibility = View.GONE
                        binding.tvAverageStateNormal.visibility = View.GONE
                        //最低状态
                        binding.tvLowestStateLow.visibility = View.GONE
                        binding.tvLowestStateHigh.visibility = View.GONE
                        binding.tvLowestStateNormal.visibility = View.GONE
                        //最高状态
                        binding.tvHighestStateLow.visibility = View.GONE
                        binding.tvHighestStateHigh.visibility = View.GONE
                        binding.tvHighestStateNormal.visibility = View.GONE
                        //设置平均状态显示
                        if (averageValue < 36.0) {
                            binding.tvAverageStateLow.visibility = View.VISIBLE
                        } else if (averageValue > 37.0) {
                            binding.tvAverageStateHigh.visibility = View.VISIBLE
                        } else {
                            binding.tvAverageStateNormal.visibility = View.VISIBLE
                        }
                        //设置最低状态显示
                        if (lowestValue < 36.0) {
                            binding.tvLowestStateLow.visibility = View.VISIBLE
                        } else if (lowestValue > 37.0) {
                            binding.tvLowestStateHigh.visibility = View.VISIBLE
                        } else {
                            binding.tvLowestStateNormal.visibility = View.VISIBLE
                        }
                        //设置最高状态显示
                        if (highestValue < 36.0) {
                            binding.tvHighestStateLow.visibility = View.VISIBLE
                        } else if (highestValue > 37.0) {
                            binding.tvHighestStateHigh.visibility = View.VISIBLE
                        } else {
                            binding.tvHighestStateNormal.visibility = View.VISIBLE
                        }
                        //设置图表数据
                        setChartData(detailList)
                    } else {
                        resetView()
                    }
                } ?: run {
                    resetView()
                }
            } else {
                ToastUtils.showShort(response.message)
                resetView()
            }
        }
    }

    /**
     * 重置默认数据
     */
    private fun resetView() {
        binding.tvAverage.text = "0"
        binding.tvLowest.text = "0"
        binding.tvHighest.text = "0"
        //平均状态
        binding.tvAverageStateLow.visibility = View.GONE
        binding.tvAverageStateHigh.visibility = View.GONE
        binding.tvAverageStateNormal.visibility = View.GONE
        //最低状态
        binding.tvLowestStateLow.visibility = View.GONE
        binding.tvLowestStateHigh.visibility = View.GONE
        binding.tvLowestStateNormal.visibility = View.GONE
        //最高状态
        binding.tvHighestStateLow.visibility = View.GONE
        binding.tvHighestStateHigh.visibility = View.GONE
        binding.tvHighestStateNormal.visibility = View.GONE
        // After clear() the chart shows the no-data text set in initChart.
        binding.barChart.clear()
    }

    /**
     * 设置图表数据
     */
    private fun setChartData(dataList: List<BodyTemperatureItem>) {
        //按照collectTime的月份对数据分组
        val groupedMap = mutableMapOf<Date, MutableList<BodyTemperatureItem>>()
        // Each reading is keyed by its month. collectTime is in seconds, so it is multiplied by
        // 1000 for milliseconds. The formatted string is then parsed with only "yyyy-MM", so every
        // reading in the same month maps to the same first-of-month Date key.
        for (item in dataList) {
            //将collectTime转换年月格式
            val month = TimeUtils.string2Date(
                TimeUtils.millis2String(item.collectTime * 1000),
                "yyyy-MM"
            )
            // getOrPut creates the list the first time a month is seen, so duplicate months gather
            // into one group.
            groupedMap.getOrPut(month) { mutableListOf() }.add(item)
        }
        //使用 toList() 并 sortedBy 按 key 排序
        val groupedList = groupedMap.toList().sortedBy { (key, _) -> key }

        val xAxisShowValues = mutableListOf<String>()
        val values1 = ArrayList<BarEntry>()
        val values2 = ArrayList<BarEntry>()
        // x positions are indices into months that have data, not month numbers. With readings
        // only in January and March, x 0 is labelled "01月" and x 1 is labelled "03月", and February
        // gets no bar.
        groupedList.forEachIndexed { index, pair ->
            val xValue = index

            //数据集
            values1.add(
                BarEntry(
                    xValue.toFloat(),
                    100f
                )
            )

            //数据集
            val yValue = calAverage(pair.second).toFloat()
            val binBarEntry =
                BarEntry(xValue.toFloat(), yValue)
            // The month and average are attached to the entry, so anything reading a highlighted
            // entry gets them without recomputing.
            binBarEntry.data = BodyTemperatureChartData(
                "year",
                pair.first,
                yValue
            )
            values2.add(binBarEntry)
            xAxisShowValues.add(TimeUtils.date2String(pair.first, "MM月"))
        }

        // X value formatter for better axis labels
        val xAxis: XAxis = binding.barChart.getXAxis()
        // With no groups, the formatter and label count from the previous data stay on the axis.
        if (xAxisShowValues.isNotEmpty()) { // Make sure there's data to format
            // Match the label count to the data points when there are few of them
            if (xAxisShowValues.size <= 7) {
                xAxis.setLabelCount(xAxisShowValues.size)
            }
            // A granularity of 1 stops fractional positions from producing repeated labels between
            // bars.
            xAxis.setGranularity(1f) // Minimum granularity
            xAxis.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String? {
                    val index = value.toInt()
                    // Positions outside the month list, such as negative values or values past the
                    // last bar, get an empty label instead of an index error.
                    if (index >= 0 && index < xAxisShowValues.size) {
                        return xAxisShowValues[index]
                    }
                    return ""
                }
            })
        }

        val set1 = BarDataSet(values1, "")
        set1.color = ContextCompat.getColor(requireActivity(), R.color.bg_light_gray2)

        // set2 is added after set1 and shares its x positions, so the orange average bar is drawn
        // over the gray background bar.
        val set2 = BarDataSet(values2, "")
        set2.axisDependency = YAxis.AxisDependency.LEFT
        set2.color = ContextCompat.getColor(requireActivity(), R.color.bar_chart_color_orange)
        set2.highLightColor = Color.rgb(255, 0, 0)

        val data = BarData()
        data.addDataSet(set1)
        data.addDataSet(set2)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9f) //显示数据字体大小
        // Bar values are not drawn, so the text color and size above only apply if drawing is
        // turned on.
        data.setDrawValues(false) //是否画数值

        // The width is in x units, so each bar covers 0.6 of its index slot and leaves a 0.4 gap
        // to the next bar.
        data.setBarWidth(0.6f)
        binding.barChart.setData(data)

        // notifyDataSetChanged recalculates axis ranges for the new data, invalidate redraws, and
        // animateX replays the entry animation over 1500 ms.
        binding.barChart.notifyDataSetChanged()
        binding.barChart.invalidate()
        binding.barChart.animateX(1500)
    }

    private fun calTotal(list: List<BodyTemperatureItem>): Double {
        // A null temperature adds 0.0.
        return list.sumOf { it.temperature?.toDouble() ?: 0.0 }
    }

    private fun calAverage(list: List<BodyTemperatureItem>): Double {
        // The empty check avoids dividing by zero and returns 0.0 instead.
        return if (list.isNotEmpty()) calTotal(list) / list.size else 0.0
    }

    private fun calMin(list: List<BodyTemperatureItem>): Double {
        // minOf and maxOf throw on an empty list. Callers reach them only after the isNotEmpty
        // check.
        return list.minOf { it.temperature?.toDouble() ?: 0.0 }
    }

    private fun calMax(list: List<BodyTemperatureItem>): Double {
        return list.maxOf { it.temperature?.toDouble() ?: 0.0 }
    }

    /**
     * Routes each registered view to its handler by id. Any other id is ignored.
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
     * Only the selection highlight moves between the three cards. The chart and the values are
     * left unchanged.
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
     * Steps from firstDateOfYear, not from today, so each press moves exactly one year forward
     * from the shown year.
     */
    private fun nextDate() {
        val instance = Calendar.getInstance()
        instance.time = firstDateOfYear
        instance.add(Calendar.YEAR, 1)

        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(instance.time)
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(instance.time)

        binding.tvDate.text = TimeUtils.date2String(firstDateOfYear, "yyyy") + getString(R.string.year)
        binding.tvSubTitle.text = "(" + TimeUtils.date2String(lastDateOfYear, "yyyy") + ")"

        // Arriving at the current year disables "next" again, so years after the current one
        // cannot be reached.
        if (DateTimeUtils.isThisYear(firstDateOfYear)) {
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        } else {
            binding.btnNext.isSelected = true
            binding.btnNext.isClickable = true
        }

        getData()
    }

    private fun previousDate() {
        // Going back always leaves a later year to return to, so "next" is re-enabled without a
        // check.
        binding.btnNext.isSelected = true
        binding.btnNext.isClickable = true

        val instance = Calendar.getInstance()
        instance.time = firstDateOfYear
        instance.add(Calendar.YEAR, -1)
        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(instance.time)
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(instance.time)

        binding.tvDate.text = TimeUtils.date2String(firstDateOfYear, "yyyy") + getString(R.string.year)
        binding.tvSubTitle.text = "(" + TimeUtils.date2String(lastDateOfYear, "yyyy") + ")"

        getData()
    }

    private fun chooseDatePopup() {
        // The listener is replaced on every open, so only the latest one receives confirm clicks.
        chooseDatePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                this@BodyTemperatureYearDataFragment.mCurDate = curDate
                // This fragment does not reload for the chosen day. It only posts the date under
                // this key for whoever subscribes to it.
                LiveEventBus.get<String>("body_temperature_switch_to_day").post(mCurDate)
            }
        })
        chooseDatePopup.show()
    }

    private fun initChart() {
        val chart = binding.barChart
        //设置没有数据时显示的文字
        chart.setNoDataText(getString(R.string.no_data))
        //不显示图表的描述
        chart.description.isEnabled = false
        //背景颜色
        chart.setBackgroundColor(Color.WHITE)
        //图表是否可以被拖动
        chart.isDragEnabled = true
        //设置Chart是否可以触摸
        chart.setTouchEnabled(true)
        //是否可以缩放x和y轴
        chart.setScaleEnabled(true)
        //是否可以缩放y轴
        chart.setScaleYEnabled(false)
        //是否可以双指缩放
        chart.setPinchZoom(true)
        chart.setDrawGridBackground(false)
        //拖拽高亮
        chart.isHighlightPerDragEnabled = true
        //设置拖拽减速的摩擦系数
        chart.dragDecelerationFrictionCoef = .9f

        //不显示图例
        val legend = chart.getLegend()
        // Both data sets have empty labels, so there is nothing useful to show in a legend.
        legend.isEnabled = false

        //获取X轴
        val xAxis: XAxis = chart.getXAxis()
        xAxis.textSize = 11f
        xAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)

        //不显示网格线
        xAxis.setDrawGridLines(false)
        //不显示坐标轴
        xAxis.setDrawAxisLine(false)

        //设置X轴的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)

        //获取左边的Y轴
        val leftAxis: YAxis = chart.getAxisLeft()
        // The y range is fixed at 0–40. The 100-high background bars are therefore cut off at the
        // top, and the averages sit in proportion under them.
        leftAxis.axisMaximum = 40f
        leftAxis.axisMinimum = 0f
        leftAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        //不显示网格线
        leftAxis.setDrawGridLines(false)
        //启用刻度间隔限制
        leftAxis.setGranularityEnabled(true)

        val rightAxis: YAxis = chart.getAxisRight()
        // Only the left axis is used. set2 is bound to it explicitly in setChartData.
        rightAxis.isEnabled = false

        chart.extraBottomOffset = 6f

        // The marker view is attached to this chart and drawn when a bar is highlighted, for
        // example by dragging, which is enabled above.
        val mv = BodyTemperatureMarkerView(requireActivity())
        mv.setChartView(chart)
        chart.marker = mv
    }
}
