/*
 * Shows one week of heart-rate readings for the user whose ID is stored under
 * "current_viewing_user_id". It fills three cards (average, lowest and highest reading, each
 * tagged low, normal or high) and a line chart with one averaged point per day. The shown week
 * lives in firstDateOfWeek and lastDateOfWeek: onViewCreated sets it to the current week, and the
 * previous and next buttons shift it by one week, rewrite both date titles and call getData again.
 * getData requests the whole week through the view model and passes the result, or null on an
 * exception, to handleHeartRateDetail, which either fills the cards and chart or clears them
 * through resetView. initChart must run before the first data arrives, since setChartData only
 * replaces the data and x-axis labels on the chart it configures.
 */
package com.norrilin.healthy.ui.monitor_report

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentHeartRateDataWeekBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.HeartChartData
import com.norrilin.healthy.model.HeartRateItem
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.utils.DateTimeUtils
import com.norrilin.healthy.widget.HeartRateMarkerView
import com.norrilin.healthy.widget.popup.ChooseCalendarDatePopup

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Every request and every title update reads the week range fields, so they must be set, as
 * onViewCreated does, before any click handler or getData runs.
 */
class HeartRateWeekDataFragment : BaseFragment<FragmentHeartRateDataWeekBinding>(),
    View.OnClickListener {

    /**
     * 当前日期
     */
    private var mCurDate: String? = null

    /**
     * 当前查看周的开始日期
     */
    var firstDateOfWeek: Date? = null

    /**
     * 当前查看周的结束日期
     */
    var lastDateOfWeek: Date? = null

    /**
     * Holds the coroutine of the latest request so that getData can cancel it before starting
     * another.
     */
    private var dataJob: Job? = null

    /**
     * Built on first access in getData and reused for every later week.
     */
    private val monitorViewModel: MonitorViewModel by lazy {
        MonitorViewModel()
    }

    /**
     * Built once, on the first calendar click, with the value mCurDate has at that moment; later
     * changes to mCurDate do not rebuild it.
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
        // The average card starts selected; changeCard moves the selection later.
        binding.relAverage.isSelected = true
        // Holds today's date as a yyyy-MM-dd string, which the date popup receives when it is
        // first built.
        mCurDate = TimeUtils.date2String(Calendar.getInstance().time, "yyyy-MM-dd")
        firstDateOfWeek = DateTimeUtils.getFirstDateOfWeek(Calendar.getInstance().time)
        lastDateOfWeek = DateTimeUtils.getLastDateOfWeek(Calendar.getInstance().time)
        // The title is the week-number string followed by the range; for a range of 03.04 to 03.10
        // the suffix is "(03.04~03.10)". nextDate and previousDate rebuild the same text.
        binding.tvDate.text =
            getString(
                R.string.title_week_of_year,
                DateTimeUtils.getWeekOfYear(firstDateOfWeek ?: Calendar.getInstance().time)
            ) +
                    "(" +
                    TimeUtils.date2String(firstDateOfWeek, "MM.dd") +
                    "~" +
                    TimeUtils.date2String(lastDateOfWeek, "MM.dd") +
                    ")"
        binding.tvSubTitle.text =
            "(" + TimeUtils.date2String(
                firstDateOfWeek,
                "MM.dd"
            ) + "~" + TimeUtils.date2String(lastDateOfWeek, "MM.dd") + ")"
        // The current week is the latest one offered, so Next starts disabled and only
        // previousDate or nextDate enable it.
        binding.btnNext.isSelected = false;
        binding.btnNext.isClickable = false;

        //初始化折线图样式
        initChart()

        //获取心率数据
        getData()
    }

    private fun getData() {
        //当前正在查看的用户的ID
        val userIdShareAccount = MMKVHelper.getInt("current_viewing_user_id")
        // Without a stored user ID no request is made, and the cards keep whatever they already
        // showed.
        if (userIdShareAccount != null) {
            // Cancelling the earlier job means a slow response for a week the user already left is
            // not collected and drawn over the newly chosen week.
            dataJob?.cancel()
            dataJob = lifecycleScope.launch {
                flow {
                    //生成时间值
                    val startTimeValue =
                        TimeUtils.date2String(firstDateOfWeek, "yyyy-MM-dd 00:00:00");
                    val endTimeValue =
                        TimeUtils.date2String(lastDateOfWeek, "yyyy-MM-dd 23:59:59");
                    val map = mutableMapOf<String, Any>()
                    map["userId"] = userIdShareAccount
                    map["start"] = startTimeValue
                    map["end"] = endTimeValue
                    map["requestType"] = 2
                    val requestParams = ParamHelper.formatParams(map)
                    // The response is emitted as a single value, so collect runs at most once per
                    // request.
                    emit(monitorViewModel.getHeartRateDetail(requestParams))
                }.catch {
                    Logger.e("---->getHeartRateDetail出错了@@@@@: " + it);
                    handleHeartRateDetail(null);
                }.collect {
                    Logger.e("=====获取心率明细请求成功>>>");
                    handleHeartRateDetail(it);
                }
            }
        }
    }

    /**
     * 处理获取到的心率明细数据
     */
    private fun handleHeartRateDetail(result: ResponseResult<List<HeartRateItem>>?) {
        // A null result comes only from the catch branch in getData, and it resets the screen.
        if (result != null) {
            if (result.code == 200) {
                //获取请求之后的数据
                val dataList: List<HeartRateItem>? = result.data;
                // The three card numbers are computed over all readings of the week, not over the
                // daily averages plotted in the chart.
                dataList?.let {
                    if (it.isNotEmpty()) {
                        val averageItem = calAverage(it)
                        val lowestItem = calMin(it)
                        val highestItem = calMax(it)
                        binding.tvAverage.text = averageItem.toString()
                        binding.tvLowest.text = lowestItem.toString()
                        binding.tvHighest.text = highestItem.toString()
                        //平均心率
                        binding.tvAverageStateLow.visibility = View.GONE
                        binding.tvAverageStateHigh.visibility = View.GONE
                        binding.tvAverageStateNormal.visibility = View.GONE
                        //最低心率
                        binding.tvLowestStateLow.visibility = View.GONE
                        binding.tvLowestStateHigh.visibility = View.GONE
                        binding.tvLowestStateNormal.visibility = View.GONE
                        //最高心率
                        binding.tvHighestStateLow.visibility = View.GONE
                        binding.tvHighestStateHigh.visibility = View.GONE
                        binding.tvHighestStateNormal.visibility = View.GONE
                        // Below 60 is low, above 100 is high, and 60 to 100 inclusive is normal.
                        // For example, 59 shows low, 60 and 100 show normal, and 101 shows high.
                        // The chart's dashed lines mark the same two bounds.
                        if (averageItem < 60) {
                            binding.tvAverageStateLow.visibility = View.VISIBLE
                        } else if (averageItem > 100) {
                            binding.tvAverageStateHigh.visibility = View.VISIBLE
                        } else {
                            binding.tvAverageStateNormal.visibility = View.VISIBLE
                        }
                        if (lowestItem < 60) {
                            binding.tvLowestStateLow.visibility = View.VISIBLE
                        } else if (lowestItem > 100) {
                            binding.tvLowestStateHigh.visibility = View.VISIBLE
                        } else {
                            binding.tvLowestStateNormal.visibility = View.VISIBLE
                        }
                        if (highestItem < 60) {
                            binding.tvHighestStateLow.visibility = View.VISIBLE
                        } else if (highestItem > 100) {
                            binding.tvHighestStateHigh.visibility = View.VISIBLE
                        } else {
                            binding.tvHighestStateNormal.visibility = View.VISIBLE
                        }

                        //设置心率集合数据
                        setChartData(it);

                    } else {
                        resetView()
                    }
                }

                // A null data list with code 200 clears the screen just like an empty list.
                if (dataList == null) {
                    resetView()
                }

            } else {
                // On a non-200 code a toast is shown and the previous week's numbers and chart
                // are cleared.
                ToastUtils.showShort(result.message)
                resetView()
            }
        } else {
            resetView()
        }
    }

    /**
     * 重置界面布局
     */
    private fun resetView() {
        // Zeros and hidden tags mark a week without data. Clearing the chart makes it show the
        // no-data text set in initChart.
        binding.tvAverage.text = 0.toString()
        binding.tvLowest.text = 0.toString()
        binding.tvHighest.text = 0.toString()
        //平均心率
        binding.tvAverageStateLow.visibility = View.GONE
        binding.tvAverageStateHigh.visibility = View.GONE
        binding.tvAverageStateNormal.visibility = View.GONE
        //最低心率
        binding.tvLowestStateLow.visibility = View.GONE
        binding.tvLowestStateHigh.visibility = View.GONE
        binding.tvLowestStateNormal.visibility = View.GONE
        //最高心率
        binding.tvHighestStateLow.visibility = View.GONE
        binding.tvHighestStateHigh.visibility = View.GONE
        binding.tvHighestStateNormal.visibility = View.GONE
        binding.lineChart.clear();
    }

    /**
     * 设置折线图的数据
     */
    private fun setChartData(dataList: List<HeartRateItem>) {

        //按天数进行分组
        val groupedByDay = LinkedHashMap<Date, MutableList<HeartRateItem>>()
        // collectTime is multiplied by 1000, so it is taken as seconds. Re-parsing the formatted
        // time with only the yyyy-MM-dd pattern keeps just the calendar day, so all readings from
        // one day share one Date key.
        dataList.forEach {
            val time = TimeUtils.millis2String(it.collectTime * 1000)
            val date = TimeUtils.string2Date(time, "yyyy-MM-dd")
            val listItems = groupedByDay.getOrPut(date) { mutableListOf<HeartRateItem>() }
            listItems.add(it)
        }
        // 按日期进行排序
        val sortedByDate = groupedByDay.toList().sortedBy { it.first }

        //点的集合
        val values = ArrayList<Entry>()
        //显示在x轴上的内容
        val xAxisLabels = ArrayList<String>()
        // Only days with readings get a point, so x counts days with data, not weekdays. For
        // example, readings on 03-04 and 03-06 give x 0 labelled 03-04 and x 1 labelled 03-06.
        // Each point's y is that day's integer average.
        sortedByDate.forEachIndexed { index, item ->
            val averageHr = calAverage(item.second);
            val chartDataEntity = HeartChartData("week", item.first, averageHr);
            val entry = Entry(index.toFloat(), averageHr.toFloat());
            entry.data = chartDataEntity
            values.add(entry)
            val itemDate = TimeUtils.date2String(item.first, "MM-dd");
            xAxisLabels.add(itemDate)
        }

        //1.设置x轴的数据
        val xAxis = binding.lineChart.getXAxis()
        // With no points, the x axis keeps its earlier formatter and label settings.
        if (xAxisLabels.isNotEmpty()) {
            // The label count is matched to the number of days only up to seven; above that, the
            // axis keeps its current label count.
            if (xAxisLabels.size <= 7) {
                xAxis.setLabelCount(xAxisLabels.size);
            }
            // Granularity 1 stops the axis from placing labels at fractional x values, which the
            // formatter would truncate into a repeated day label.
            xAxis.setGranularity(1f); // only intervals of 1 day
            xAxis.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val index = value.toInt()
                    // Positions with no point, such as those reached after dragging or zooming,
                    // get an empty label.
                    return if (index >= 0 && index < xAxisLabels.size) {
                        xAxisLabels[index]
                    } else {
                        ""
                    }
                }
            })
        }

        //2.设置折线数据的显示样式
        val set1 = LineDataSet(values, "")
        // The right axis is disabled in initChart, so the line is plotted against the left axis
        // and its fixed 0 to 180 range.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT)
        set1.setColor(ContextCompat.getColor(requireActivity(), R.color.color_line_bar_red));
        set1.setCircleColor(ContextCompat.getColor(requireActivity(), R.color.color_line_bar_red));
        set1.setLineWidth(2f);
        set1.setCircleRadius(1f);
        set1.setFillAlpha(85);//透明度
        set1.setFillColor(ContextCompat.getColor(requireActivity(), R.color.color_line_bar_red));
        set1.setHighLightColor(Color.rgb(255, 0, 0));
        set1.setDrawCircleHole(false); // 不设置空心
        set1.setDrawCircles(true); // 设置有圆点
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER); // 设置曲线为圆滑的线
        set1.setDrawHorizontalHighlightIndicator(false)

        //3.设置最高心率的图标和最低心率的
        var lowestSet: LineDataSet? = null
        var highestSet: LineDataSet? = null
        // Two extra one-point data sets draw large circles over the points with the greatest and
        // smallest daily average. maxBy and minBy return the first point on a tie, and with a
        // single day both circles sit on the same point.
        if (values.isNotEmpty()) {
            val highEntry = ArrayList<Entry>();
            val lowEntry = ArrayList<Entry>();
            val highestItem = values.maxBy { it.y }
            val lowestItem = values.minBy { it.y }
            highEntry.add(highestItem);
            lowEntry.add(lowestItem);
            // 创建最高心率的点
            lowestSet = LineDataSet(highEntry, "");
            lowestSet.setDrawCircles(true); //设置有圆点
            // A radius of 7 with a hole of 2 draws a ring much larger than the line's own dots of
            // radius 1.
            lowestSet.setCircleRadius(7f); //圆点半径
            lowestSet.setCircleColors(ContextCompat.getColor(requireActivity(), R.color.color_line_bar_red))
            lowestSet.setCircleHoleRadius(2f);

            // 创建最低心率的点
            highestSet = LineDataSet(lowEntry, "");
            highestSet.setDrawCircles(true); //设置有圆点
            highestSet.setCircleRadius(7f); //圆点半径
            highestSet.setCircleColors(ContextCompat.getColor(requireActivity(), R.color.color_line_bar_red))
            highestSet.setCircleHoleRadius(2f);
        }

        //4.将集合数据设置到折线图中
        var lineChartData = LineData(set1)
        if (lowestSet != null) {
            lineChartData.addDataSet(lowestSet)
        }
        if (highestSet != null) {
            lineChartData.addDataSet(highestSet)
        }
        lineChartData.setValueTextColor(Color.WHITE);
        lineChartData.setValueTextSize(9f);
        // With values hidden, the text colour and size set just above only take effect if value
        // drawing is turned back on.
        lineChartData.setDrawValues(false); //不显示线的文本
        // notifyDataSetChanged makes the chart recompute its ranges from the new data before
        // invalidate redraws it; animateX then draws the line in over 1500 ms.
        binding.lineChart.setData(lineChartData);
        binding.lineChart.notifyDataSetChanged();
        binding.lineChart.invalidate();
        binding.lineChart.animateX(1500); // 立即执行的动画,x轴
    }

    private fun calTotal(sportItems: List<HeartRateItem>): Int {
        // A null reading adds 0, and each reading is truncated to an integer before summing, so
        // 72.9 adds 72.
        var total: Int = 0;
        sportItems.forEach {
            total += it.heartRate?.toFloat()?.toInt() ?: 0
        }
        return total;
    }

    private fun calAverage(sportItems: List<HeartRateItem>): Int {
        var heartRate: Int = 0;
        if (sportItems.isNotEmpty()) {
            // Integer division drops the remainder: readings 70, 71 and 73 sum to 214 and average
            // to 71. An empty list returns 0 instead of dividing by zero.
            heartRate = calTotal(sportItems) / sportItems.size
        }
        return heartRate;
    }

    private fun calMin(sportItems: List<HeartRateItem>): Int {
        // minOf and maxOf throw on an empty list; the only caller checks isNotEmpty first. A null
        // reading counts as 0, so it would become the minimum.
        return sportItems.minOf { it.heartRate?.toFloat()?.toInt() ?: 0 }
    }

    private fun calMax(sportItems: List<HeartRateItem>): Int {
        return sportItems.maxOf { it.heartRate?.toFloat()?.toInt() ?: 0 }
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted ID falls through to the empty branch.
        when (v?.id) {
            R.id.btn_calendar -> {
                chooseDatePopup();
            }
            R.id.btn_previous -> previousDate()
            R.id.btn_next -> nextDate()
            R.id.card_average -> changeCard(R.id.card_average)
            R.id.card_highest -> changeCard(R.id.card_highest)
            R.id.card_lowest -> changeCard(R.id.card_lowest)
            else -> {}
        }
    }

    /**
     * Only the selection state of the three cards changes; the numbers and the chart stay as they
     * are.
     */
    private fun changeCard(cardId: Int) {
        binding.relAverage.setSelected(false);
        binding.relHighest.setSelected(false);
        binding.relLowest.setSelected(false);
        if (cardId == R.id.card_average) {
            binding.relAverage.setSelected(true);
        } else if (cardId == R.id.card_highest) {
            binding.relHighest.setSelected(true);
        } else if (cardId == R.id.card_lowest) {
            binding.relLowest.setSelected(true);
        }
    }

    /**
     * Adding one week to the first day lands inside the following week, from which DateTimeUtils
     * derives the new first and last day.
     */
    private fun nextDate() {
        var calendar: Calendar = Calendar.getInstance();
        calendar.time = firstDateOfWeek
        calendar.add(Calendar.WEEK_OF_YEAR, 1)
        firstDateOfWeek = DateTimeUtils.getFirstDateOfWeek(calendar.getTime())
        lastDateOfWeek = DateTimeUtils.getLastDateOfWeek(calendar.getTime())
        binding.tvDate.text =
            getString(
                R.string.title_week_of_year,
                DateTimeUtils.getWeekOfYear(firstDateOfWeek ?: Calendar.getInstance().time)
            ) +
                    "(" +
                    TimeUtils.date2String(firstDateOfWeek, "MM.dd") +
                    "~" +
                    TimeUtils.date2String(lastDateOfWeek, "MM.dd") +
                    ")"
        binding.tvSubTitle.text =
            "(" + TimeUtils.date2String(
                firstDateOfWeek,
                "MM.dd"
            ) + "~" + TimeUtils.date2String(lastDateOfWeek, "MM.dd") + ")"

        // Next stays disabled once the viewed week is the current one, whichever year it began in.
        if (DateTimeUtils.isThisWeekOrLater(firstDateOfWeek!!)) {
            binding.btnNext.setSelected(false);
            binding.btnNext.setClickable(false);
        } else {
            binding.btnNext.setSelected(true);
            binding.btnNext.setClickable(true);
        }

        //重新去请求数据
        getData();
    }

    /**
     * Moving back always leaves a week before the current one, so Next is enabled without a check
     * here, while nextDate checks again.
     */
    private fun previousDate() {
        binding.btnNext.setSelected(true);
        binding.btnNext.setClickable(true);
        var calendar: Calendar = Calendar.getInstance();
        calendar.time = firstDateOfWeek
        calendar.add(Calendar.WEEK_OF_YEAR, -1)
        firstDateOfWeek = DateTimeUtils.getFirstDateOfWeek(calendar.getTime())
        lastDateOfWeek = DateTimeUtils.getLastDateOfWeek(calendar.getTime())
        binding.tvDate.text =
            getString(
                R.string.title_week_of_year,
                DateTimeUtils.getWeekOfYear(firstDateOfWeek ?: Calendar.getInstance().time)
            ) +
                    "(" +
                    TimeUtils.date2String(firstDateOfWeek, "MM.dd") +
                    "~" +
                    TimeUtils.date2String(lastDateOfWeek, "MM.dd") +
                    ")"
        binding.tvSubTitle.text =
            "(" + TimeUtils.date2String(
                firstDateOfWeek,
                "MM.dd"
            ) + "~" + TimeUtils.date2String(lastDateOfWeek, "MM.dd") + ")"
        getData();
    }

    /**
     * The listener is set again on every click, replacing the previous one on the single shared
     * popup.
     */
    private fun chooseDatePopup() {
        chooseDatePopup.setClickListener(object :
            ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                mCurDate = curDate;
                // Picking a date does not move this fragment's week; it only posts the chosen date
                // on the "heart_rate_switch_to_day" event.
                LiveEventBus.get<String>("heart_rate_switch_to_day").post(mCurDate)
            }
        })
        chooseDatePopup.show();
    }

    /**
     * Styles the chart once: touch, drag and horizontal zoom, with no legend, no description and
     * no right axis.
     */
    private fun initChart() {
        val lineChart = binding.lineChart
        lineChart.setNoDataText(getString(R.string.no_data))
        lineChart.getDescription().setEnabled(false)
        lineChart.setBackgroundColor(Color.WHITE)
        lineChart.setDragEnabled(true)
        lineChart.setTouchEnabled(true)
        lineChart.setScaleEnabled(true)
        // Only horizontal scaling is allowed, so the fixed 0 to 180 y range always stays in view.
        lineChart.setScaleYEnabled(false)
        lineChart.setPinchZoom(true)
        lineChart.setDrawGridBackground(false)
        // Dragging across the chart moves the highlight from point to point, and the marker view
        // set at the end follows it.
        lineChart.setHighlightPerDragEnabled(true)
        lineChart.setDragDecelerationFrictionCoef(0.9f)

        val legend: Legend = lineChart.getLegend()
        legend.setEnabled(false)

        val x = lineChart.getXAxis()
        x.setTextSize(11f)
        x.setTextColor(ContextCompat.getColor(requireActivity(), R.color.txt_gray))
        x.setDrawGridLines(false)
        x.setDrawAxisLine(false)
        x.position = XAxis.XAxisPosition.BOTTOM

        val y: YAxis = lineChart.getAxisLeft()
        // The y range is fixed rather than following the data, so every week is drawn on the same
        // scale.
        y.axisMaximum = 180f
        y.axisMinimum = 0f
        y.setTextColor(ContextCompat.getColor(requireActivity(), R.color.txt_gray))
        y.setDrawGridLines(true)
        y.setGranularityEnabled(true)

        val rightAxis = lineChart.getAxisRight()
        rightAxis.setEnabled(false)

        // Dashed reference lines at 60 and 100 match the low and high bounds used for the card
        // tags in handleHeartRateDetail.
        val limitLineHigh = LimitLine(60f);
        limitLineHigh.lineColor = ContextCompat.getColor(requireActivity(), R.color.blue)
        limitLineHigh.lineWidth = 1f
        limitLineHigh.enableDashedLine(5f, 5f, 0f)

        val limitLineLow = LimitLine(100f);
        limitLineLow.lineColor = ContextCompat.getColor(requireActivity(), R.color.blue)
        limitLineLow.lineWidth = 1f
        limitLineLow.enableDashedLine(5f, 5f, 0f)

        y.addLimitLine(limitLineHigh)
        y.addLimitLine(limitLineLow)
        //图表增加下边线
        lineChart.setExtraBottomOffset(6f)

        val mv = HeartRateMarkerView(requireActivity())
        mv.setChartView(lineChart)
        binding.lineChart.setMarker(mv)
    }
}
