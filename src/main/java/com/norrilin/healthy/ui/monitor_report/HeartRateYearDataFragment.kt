/*
 * Shows one calendar year of heart-rate readings for the user id stored under
 * "current_viewing_user_id": three summary cards (average, lowest, highest), each tagged low,
 * normal or high, and a line chart with one point per month. onViewCreated sets the year bounds to
 * the current year, configures the chart once and then loads data. The previous and next buttons
 * move those bounds by one year and load again; each load cancels the one still running. A
 * response goes through handleHeartRateDetail, which either fills the cards and chart or clears
 * them on empty data, a non-200 code or an error. The shared year bounds must be set before any
 * load or year step runs.
 */
package com.norrilin.healthy.ui.monitor_report

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentHeartRateDataYearBinding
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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The next button is disabled whenever the current year is shown, so navigation only reaches past
 * years and back.
 */
class HeartRateYearDataFragment : BaseFragment<FragmentHeartRateDataYearBinding>(),
    View.OnClickListener {

    private val monitorViewModel by lazy { MonitorViewModel() }

    /**
     * Holds the date as "yyyy-MM-dd", initialised to today. The year shown on screen comes from
     * the year bounds, not from this field.
     */
    private var mCurDate: String? = null

    /**
     * These bounds are the first and last day of the displayed year. nextDate and previousDate
     * step from firstDateOfYear, and getData turns both bounds into the request range.
     */
    private var firstDateOfYear: Date? = null
    private var lastDateOfYear: Date? = null

    /**
     * Keeps the running load so a newer load can cancel it. This stops an earlier year's slower
     * response from overwriting the year now shown.
     */
    private var dataJob: Job? = null

    /**
     * The popup is built on first use with the value of mCurDate at that moment. Later changes to
     * mCurDate do not rebuild it.
     */
    private val calendarPopup by lazy {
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

        binding.relAverage.isSelected = true

        // The year bounds must be set before initChart and getData run, because getData formats
        // them without a null check.
        mCurDate = TimeUtils.date2String(Calendar.getInstance().time, "yyyy-MM-dd")
        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(Calendar.getInstance().time)
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(Calendar.getInstance().time)

        binding.tvDate.text = TimeUtils.date2String(firstDateOfYear, "yyyy") + getString(R.string.year)
        binding.tvSubTitle.text = "(" + TimeUtils.date2String(lastDateOfYear, "yyyy") + ")"
        // Starting at the current year leaves no later year to open, so the next button begins
        // disabled.
        binding.btnNext.isSelected = false
        binding.btnNext.isClickable = false

        initChart()
        getData()
    }

    //获取心率明细数据
    private fun getData() {
        // When no user id is stored, nothing is requested and the cards and chart keep their
        // previous content.
        val userId = MMKVHelper.getInt("current_viewing_user_id")
        if (userId != null) {
            dataJob?.cancel()
            // The load runs in the fragment's lifecycleScope, so it is cancelled along with that
            // scope.
            dataJob = lifecycleScope.launch {
                flow {
                    // SimpleDateFormat copies digits and colons literally. For 2024 the range is
                    // therefore "2024-01-01 00:00:00" to "2024-12-31 23:59:59", which covers the
                    // whole year.
                    val startDateTime =
                        TimeUtils.date2String(firstDateOfYear, "yyyy-MM-dd 00:00:00")
                    val endDateTime =
                        TimeUtils.date2String(lastDateOfYear, "yyyy-MM-dd 23:59:59")
                    val params = mutableMapOf<String, Any>(
                        "userId" to userId,
                        "start" to startDateTime,
                        "end" to endDateTime,
                        "requestType" to 3,
                    )
                    // The map goes through ParamHelper.formatParams before the request; the view
                    // model receives only the formatted result.
                    val encryptedParams = ParamHelper.formatParams(params)
                    // The flow emits once. An exception thrown while building the parameters or
                    // making the request reaches the catch below. An exception thrown inside
                    // collect does not, because catch only covers upstream code.
                    emit(monitorViewModel.getHeartRateDetail(encryptedParams))
                }.catch { e ->
                    Logger.e("---->getHeartRateDetail出错了@@@@@: $e")
                    // Passing null sends a failure to the same reset path used for an empty
                    // result.
                    handleHeartRateDetail(null)
                }.collect { result ->
                    Logger.e("=====获取心率明细请求成功>>>")
                    handleHeartRateDetail(result)
                }
            }
        }
    }

    //处理心率明细
    private fun handleHeartRateDetail(result: ResponseResult<List<HeartRateItem>>?) {
        // There are three outcomes. Non-empty data fills the cards and chart. Empty or null data
        // resets the view. A non-200 code resets the view and shows the message.
        if (result != null) {
            if (result.code == 200) {
                val data = result.data
                if (data?.isNotEmpty() == true) {
                    // calMax is only reached with a non-empty list, which maxOf needs. The three
                    // values handle null rates differently. The average skips null rates. The
                    // lowest and highest treat them as described in their helpers.
                    val average = data.calAverage()
                    val lowest = data.calMin()
                    val highest = data.calMax()
                    binding.tvAverage.text = "$average"
                    binding.tvLowest.text = "$lowest"
                    binding.tvHighest.text = "$highest"

                    // All nine state tags are hidden first. The checks below then leave exactly
                    // one tag visible per card, whatever the previous year showed.
                    binding.tvAverageStateLow.visibility = View.GONE
                    binding.tvAverageStateHigh.visibility = View.GONE
                    binding.tvAverageStateNormal.visibility = View.GONE
                    binding.tvLowestStateLow.visibility = View.GONE
                    binding.tvLowestStateHigh.visibility = View.GONE
                    binding.tvLowestStateNormal.visibility = View.GONE
                    binding.tvHighestStateLow.visibility = View.GONE
                    binding.tvHighestStateHigh.visibility = View.GONE
                    binding.tvHighestStateNormal.visibility = View.GONE

                    //归类

                    if (average < 60) {
                        binding.tvAverageStateLow.visibility = View.VISIBLE
                    } else if (average > 100) {
                        binding.tvAverageStateHigh.visibility = View.VISIBLE
                    } else {
                        binding.tvAverageStateNormal.visibility = View.VISIBLE
                    }
                    if (lowest < 60) {
                        binding.tvLowestStateLow.visibility = View.VISIBLE
                    } else if (lowest > 100) {
                        binding.tvLowestStateHigh.visibility = View.VISIBLE
                    } else {
                        binding.tvLowestStateNormal.visibility = View.VISIBLE
                    }
                    if (highest < 60) {
                        binding.tvHighestStateLow.visibility = View.VISIBLE
                    } else if (highest > 100) {
                        binding.tvHighestStateHigh.visibility = View.VISIBLE
                    } else {
                        binding.tvHighestStateNormal.visibility = View.VISIBLE
                    }

                    //填充图表数据
                    setChartData(data)
                } else {
                    // The request succeeded but returned no readings for the year, so the cards go
                    // back to zero.
                    resetView()
                }
            } else {
                // On a non-200 code the message is shown and the view is cleared.
                resetView()
                ToastUtils.showShort(result.message)
            }
        } else {
            resetView()
        }
    }

    //图表没数据时还原控件
    private fun resetView() {
        // The cards show "0" with no state tag. lineChart.clear() removes the chart data, so the
        // chart shows the no-data text set in initChart.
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
        binding.lineChart.clear()
    }

    /**
     * 设置图表数据, 更新折线图
     */
    private fun setChartData(dataList: List<HeartRateItem>) {
        //按月分组
        val groupedData = dataList.groupBy {
            // collectTime is multiplied by 1000, so it is treated as seconds. The formatted time
            // is read back with only the "yyyy-MM" pattern, which keeps just year and month, so
            // every reading from one month gets the same Date key. Sorting by that Date puts the
            // months in calendar order.
            TimeUtils.string2Date(
                TimeUtils.millis2String(it.collectTime * 1000L),
                "yyyy-MM"
            )
        }.toList().sortedBy { it.first }

        val labels = mutableListOf<String>()

        val average = mutableListOf<Entry>()

        // The x value is the position in the sorted month list, not the month number. For example,
        // if only March and July have data, they sit at x=0 and x=1 with labels "03月" and "07月".
        // Each point's y value is that month's truncated average.
        groupedData.forEachIndexed { index, pair ->
            val avg = pair.second.calAverage()
            average.add(
                Entry(index.toFloat(), avg.toFloat())
                    .apply { data = HeartChartData("year", pair.first, avg) }
            )
            // The label at index i names month group i. The formatter below depends on this
            // one-to-one match.
            labels.add(TimeUtils.date2String(pair.first, "MM月"))
        }

        val xAxis = binding.lineChart.xAxis
        if (labels.isNotEmpty()) {
            // With more than seven months, the label count is left as it was, either the chart
            // default or the value from an earlier call.
            if (labels.size <= 7) {
                xAxis.labelCount = labels.size
            }
            xAxis.granularity = 1f // 确保至少每个值有一个标签
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val index = value.toInt()
                    // Axis values outside the label list, such as padding positions, get an empty
                    // label instead of an index error.
                    return if (index in labels.indices) labels[index] else ""
                }
            }
        }

        val lineDataSet1: LineDataSet
        val max: LineDataSet?
        val min: LineDataSet?
        lineDataSet1 = LineDataSet(average,"").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            color = ContextCompat.getColor(requireActivity(), R.color.color_line_bar_red)
            setCircleColor(ContextCompat.getColor(requireActivity(), R.color.color_line_bar_red))
            lineWidth = 2f
            circleRadius = 1f
            fillAlpha = 85
            fillColor = ContextCompat.getColor(requireActivity(), R.color.color_line_bar_red)
            highLightColor = Color.rgb(255, 0, 0)
            setDrawCircleHole(false)
            setDrawCircles(true)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawHorizontalHighlightIndicator(false)
        }

        if (average.isNotEmpty()) {
            val maxList = mutableListOf<Entry>().apply {
                // Both extra sets reuse an existing Entry from the average line, so they draw a
                // large circle on top of the highest and lowest month. With a single month, both
                // circles sit on the same point. The `!!` cannot fail here because average is not
                // empty.
                add(average.maxByOrNull { it.y }!!)
            }
            val minList = mutableListOf<Entry>().apply {
                add(average.minByOrNull { it.y }!!)
            }
            max = LineDataSet(maxList,"").apply {
                setDrawCircles(true)
                circleRadius = 7f
                setCircleColors(ContextCompat.getColor(requireActivity(), R.color.color_line_bar_red))
                circleHoleRadius = 2f
            }
            min = LineDataSet(minList,"").apply {
                setDrawCircles(true)
                circleRadius = 7f
                setCircleColors(ContextCompat.getColor(requireActivity(), R.color.color_line_bar_red))
                circleHoleRadius = 2f
            }
        } else {
            max = null
            min = null
        }

        val dataSets: MutableList<ILineDataSet> = ArrayList()
        dataSets.add(lineDataSet1)
        // Order of sets is average line, then highest marker, then lowest marker. The markers are
        // only added when the average line has points.
        if (max != null)  dataSets.add(max)
        if (min != null)  dataSets.add(min)

        val data =  LineData(dataSets)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9f)
        data.setDrawValues(false)

        // notifyDataSetChanged recomputes the axis ranges from the new data before invalidate
        // redraws. The X animation replays on every year change.
        binding.lineChart.setData(data)
        binding.lineChart.notifyDataSetChanged()
        binding.lineChart.invalidate()
        binding.lineChart.animateX(1500)
    }

    //计算总和
    private fun List<HeartRateItem>.calTotal(): Int {
        // A null rate adds 0. calAverage passes only non-null readings, so the zero never reaches
        // the average.
        var total = 0
        this.forEach { data ->
            total += data.heartRate?.toFloat()?.toInt() ?: 0
        }
        return total
    }


    //计算平均值
    private fun List<HeartRateItem>.calAverage(): Int {
        val valid = this.filter { it.heartRate != null }
        if (valid.isNotEmpty()) {
            // Integer division truncates, e.g. rates 70 and 71 give 141 / 2 = 70. Readings with a
            // null rate are left out of both the total and the count.
            return valid.calTotal() / valid.size
        } else {
            return 0
        }
    }

    //计算最小值
    private fun List<HeartRateItem>.calMin(): Int {
        // minOf and maxOf throw on an empty list, so callers must check for data first. Null
        // rates are skipped; the lowest value is 0 only when every rate is null.
        return this.mapNotNull { it.heartRate?.toFloat()?.toInt() }.minOrNull() ?: 0
    }

    //计算最大值
    private fun List<HeartRateItem>.calMax(): Int {
        // Null rates count as 0 here. So if every rate is null, the highest value is 0, which the
        // card tags as low. maxOf needs a non-empty list, which handleHeartRateDetail checks
        // first.
        return this.maxOf { it.heartRate?.toFloat()?.toInt() ?: 0 }
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch and is ignored.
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
     * 切换卡片
     */
    private fun changeCard(cardId: Int) {

        // All three are cleared before one is selected, so exactly one card is highlighted. Only
        // the selected state changes; the chart is not touched.
        binding.relAverage.isSelected = false
        binding.relHighest.isSelected = false
        binding.relLowest.isSelected = false

        when (cardId) {
            R.id.card_average -> {
                binding.relAverage.isSelected = true
            }

            R.id.card_highest -> {
                binding.relHighest.isSelected = true
            }

            R.id.card_lowest -> {
                binding.relLowest.isSelected = true
            }
        }
    }

    //下一年
    private fun nextDate() {

        // The step starts from the first day of the displayed year, so adding a year always lands
        // in the next year, whatever today's date is.
        val calendar = Calendar.getInstance()
        calendar.time = firstDateOfYear
        calendar.add(Calendar.YEAR, 1)
        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(calendar.time)
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(calendar.time)

        binding.tvDate.text = TimeUtils.date2String(firstDateOfYear, "yyyy") + getString(R.string.year)
        binding.tvSubTitle.text = "(" + TimeUtils.date2String(lastDateOfYear, "yyyy") + ")"

        //小于本年, 设置真, 等于就是假
        if (DateTimeUtils.isThisYear(firstDateOfYear!!)) {
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        } else {
            binding.btnNext.isSelected = true
            binding.btnNext.isClickable = true
        }

        getData()
    }

    //上一年
    private fun previousDate() {

        // Any earlier year has a later year after it, so going back always enables the next
        // button.
        binding.btnNext.isSelected = true
        binding.btnNext.isClickable = true

        val calendar = Calendar.getInstance()
        calendar.time = firstDateOfYear
        calendar.add(Calendar.YEAR, -1)
        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(calendar.time)
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(calendar.time)

        binding.tvDate.text =
            TimeUtils.date2String(firstDateOfYear, "yyyy") + getString(R.string.year)
        binding.tvSubTitle.text = "(" + TimeUtils.date2String(lastDateOfYear, "yyyy") + ")"

        getData()
    }

    //选择日期
    private fun chooseDatePopup() {
        // The listener is set again before each show, which replaces the one set last time.
        calendarPopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                mCurDate = curDate
                // The chosen date is posted under the "heart_rate_switch_to_day" key. This
                // fragment does not reload or change its year for it.
                LiveEventBus.get<String>("heart_rate_switch_to_day").post(mCurDate)
            }
        })
        calendarPopup.show()
    }

    private fun initChart() {
        val chart = binding.lineChart
        chart.setNoDataText(getString(R.string.no_data))
        //是否显示描述
        chart.description.isEnabled = false
        //设置背景色
        chart.setBackgroundColor(Color.WHITE)
        //是否允许拖拽滚动
        chart.isDragEnabled = true
        //是否支持触摸(点击)，手势操作
        chart.setTouchEnabled(true)

        // Scaling is enabled in general, but Y scaling is switched off just below, so pinch and
        // zoom only stretch the time axis.
        chart.setScaleEnabled(true)
        //设置Y轴可缩放
        chart.setScaleYEnabled(false)
        //设置是否可以通过捏合手势缩放图表
        chart.setPinchZoom(true)

        //是否绘制背景
        chart.setDrawGridBackground(false)

        //拖动时高亮
        chart.setHighlightPerDragEnabled(true)
        //摩擦系数，左右滑动阻尼衰减速率
        chart.dragDecelerationFrictionCoef = 0.9f

        val legend = chart.legend
        //图例说明
        legend.isEnabled = false

        chart.xAxis.apply {
            //设置标签样式
            textSize = 11f
            textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
            setDrawGridLines(false)
            setDrawAxisLine(false)
            position = XAxis.XAxisPosition.BOTTOM
        }

        val leftAxis: YAxis = chart.getAxisLeft()
        //y轴的最大值
        leftAxis.setAxisMaximum(180f)
        //y轴的最小值
        leftAxis.setAxisMinimum(0f)
        leftAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        leftAxis.setDrawGridLines(true)

        leftAxis.setGranularityEnabled(true)

        val rightAxis: YAxis = chart.getAxisRight()
        //不显示右轴的数据
        rightAxis.setEnabled(false)

        // The dashed lines at 60 and 100 mark the same limits that handleHeartRateDetail uses for
        // the low, normal and high tags.
        val limit60 = LimitLine(60f).apply {
            lineColor = ContextCompat.getColor(requireActivity(), R.color.blue)
            lineWidth = 1f
            //设置虚线绘制
            enableDashedLine(5f, 5f, 0f)
        }

        val limit100 = LimitLine(100f).apply {
            lineColor = ContextCompat.getColor(requireActivity(), R.color.blue)
            lineWidth = 1f
            //设置虚线绘制
            enableDashedLine(5f, 5f, 0f)
        }

        //添加限制线
        leftAxis.addLimitLine(limit60)
        leftAxis.addLimitLine(limit100)

        //Marker
        chart.extraBottomOffset = 6f
        val markerView = HeartRateMarkerView(requireActivity())
        // The marker gets a reference to the chart it is drawn on.
        markerView.chartView = chart
        chart.marker = markerView
    }
}
