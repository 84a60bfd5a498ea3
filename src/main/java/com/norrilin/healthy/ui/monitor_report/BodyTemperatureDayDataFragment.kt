/*
 * Shows one day of body temperature readings for the user id stored under
 * "current_viewing_user_id", as figure cards and a per-minute bar chart with day navigation. The
 * selected day is kept in mCurDate as a "yyyy-MM-dd" string. Each path that changes it (previous,
 * next, calendar popup) also updates tvDate and the next button, then calls getData. getData
 * fetches that day through MonitorViewModel and passes the response to
 * handleBodyTemperatureDetail, which fills the cards and chart or clears them through resetView.
 * initChart runs before the first getData, so axes and marker are set before data arrives.
 */
package com.norrilin.healthy.ui.monitor_report

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentBodyTemperatureDataDayBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.BodyTemperatureChartData
import com.norrilin.healthy.model.BodyTemperatureItem
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.widget.BodyTemperatureMarkerView
import com.norrilin.healthy.widget.popup.ChooseCalendarDatePopup
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 日数据
 */
class BodyTemperatureDayDataFragment :
    BaseFragment<FragmentBodyTemperatureDataDayBinding>(),
    View.OnClickListener {

    /**
     * Built directly on first access rather than through a ViewModel provider, so each fragment
     * instance gets its own.
     */
    private val monitorViewModel: MonitorViewModel by lazy {
        MonitorViewModel()
    }

    /**
     * The day being viewed, always in "yyyy-MM-dd" form, because getData, nextDate and
     * previousDate all parse or concatenate it with that pattern.
     */
    private var mCurDate: String? = null

    /**
     * Holds the in-flight request so the next getData call can cancel it before starting another.
     */
    private var dataJob: Job? = null

    /**
     * Built once, on the first calendar tap, with the date that is current at that moment. Later
     * date changes are not passed back into the popup.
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
        binding.cardCumulativeTimes.setOnClickListener(this)
        binding.cardCumulativeDuration.setOnClickListener(this)

        binding.relAverage.isSelected = true

        // Starts from today. A "curDate" argument overrides it, and the next button is disabled
        // when that argument equals today or is absent. requireArguments throws if the fragment
        // was created without a bundle.
        mCurDate = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy-MM-dd")
        val date = requireArguments().getString("curDate")
        if (date != null) {
            val result = mCurDate.equals(date)
            if (result) {
                binding.btnNext.isSelected = false
                binding.btnNext.isClickable = false
            } else {
                binding.btnNext.isSelected = true
                binding.btnNext.isClickable = true
            }
            mCurDate = date
        } else {
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        }

        binding.tvDate.text = mCurDate
        initChart()
        getData()
    }


    /**
     * Nothing is requested when no user id comes back. Cancelling dataJob first means a quick run
     * of date changes cannot let an older response overwrite the newest day.
     */
    private fun getData() {
        val userId = MMKVHelper.getInt("current_viewing_user_id")
        userId?.let { id ->
            dataJob?.cancel()
            dataJob = lifecycleScope.launch {
                flow {
                    // The range covers the whole selected day to the second, for example
                    // "2024-05-01 00:00:00" to "2024-05-01 23:59:59" style strings built from
                    // mCurDate.
                    val startTime = "$mCurDate 00:00:00"
                    val endTime = "$mCurDate 23:59:59"
                    val formatParam = ParamHelper.formatParams(mutableMapOf(
                        "userId" to id,
                        "start" to startTime,
                        "end" to endTime,
                        "requestType" to 1
                    ))
                    emit(monitorViewModel.getBodyTemperatureDetail(formatParam))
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
     * Four cases end in resetView: a null response, a code other than 200, null data, and an empty
     * list. Only a 200 with at least one item fills the cards and chart.
     */
    private fun handleBodyTemperatureDetail(it: ResponseResult<List<BodyTemperatureItem>>?) {
        it?.let {
            // A non-200 code shows the message and clears the figures and chart.
            if (it.code == 200) {
                it.data?.let { list ->
                    if (list.isNotEmpty()) {
                        // The figures use one decimal place. The cumulative times card is the raw
                        // item count, not the number of chart bars, because several readings in
                        // one minute share one bar.
                        binding.tvAverage.text = NumberUtils.format(calAverage(list), 1)
                        binding.tvCumulativeTimes.text = list.size.toString()
                        binding.tvLowest.text = NumberUtils.format(calMin(list), 1)
                        binding.tvHighest.text = NumberUtils.format(calMax(list), 1)
                        binding.tvCumulativeDuration.text = calTotalDuration(list)

                        setChartData(list)
                    } else {
                        resetView()
                    }
                } ?: run {
                    resetView()
                }
            } else {
                ToastUtils.showShort(it.message)
                resetView()
            }
        } ?: run {
            resetView()
        }
    }

    /**
     * Clears the chart so it falls back to the no-data text set in initChart.
     */
    private fun resetView() {
        binding.tvAverage.text = "0"
        binding.tvCumulativeTimes.text = "0"
        binding.tvLowest.text = "0"
        binding.tvHighest.text = "0"
        binding.tvCumulativeDuration.text = "0"
        binding.barChart.clear()
    }

    private fun setChartData(dataList: List<BodyTemperatureItem>) {

        // Groups readings by minute. collectTime is in seconds, hence the multiplication by 1000.
        // The formatted string is parsed back with a minute-only pattern, dropping the seconds, so
        // readings at 08:15:10 and 08:15:50 share the 08:15 key.
        val dataByDateTime = mutableMapOf<Date, MutableList<BodyTemperatureItem>>()
        for (data in dataList) {
            val time = TimeUtils.millis2String(data.collectTime * 1000L)
            val date = TimeUtils.string2Date(time, "yyyy-MM-dd HH:mm")
            val items = dataByDateTime.getOrPut(date) { mutableListOf() }
            items.add(data)
        }

        // Sorting by the Date key puts bars in time order, whatever order the server used.
        val result = dataByDateTime.toList().sortedBy { it.first }

        val xAxisValues = mutableListOf<String>()
        val yVals1 = mutableListOf<BarEntry>()
        val yVals2 = mutableListOf<BarEntry>()


        // Bars are placed at consecutive indices 0, 1, 2 and not at real times, so gaps between
        // readings are not shown as spacing. The formatter below maps each index back to its
        // "HH:mm" label.
        var dataIndex = 0
        for (data in result) {
            //背景
            yVals1.add(BarEntry(dataIndex.toFloat(), 100f))

            //用于展示实时数据
            val temperatureValue = calAverage(data.second).toFloat()
            val barEntry = BarEntry(dataIndex.toFloat(), temperatureValue)
            // Ties the minute and its averaged value to the entry, so whatever reads entry data on
            // highlight can recover them.
            barEntry.data = BodyTemperatureChartData("day", data.first, temperatureValue)
            yVals2.add(barEntry)

            val formatDate = TimeUtils.date2String(data.first, "HH:mm")
            xAxisValues.add(formatDate)
            dataIndex++
        }

        val xAxis = binding.barChart.xAxis
        if (xAxisValues.isNotEmpty()) {
            // At seven bars or fewer every bar gets a label. Above that the chart's own label
            // count stays. Granularity 1 keeps labels on whole indices, and any index outside the
            // list prints as an empty label.
            if (xAxisValues.size <= 7) {
                xAxis.setLabelCount(xAxisValues.size)
            }
            xAxis.granularity = 1f
            val formatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val index = value.toInt()
                    return if (index in xAxisValues.indices) {
                        xAxisValues[index]
                    } else {
                        ""
                    }
                }
            }
            xAxis.valueFormatter = formatter
        }

        // Every x index gets a background bar of the same fixed height. Both sets share x
        // positions and no grouping is applied, so the two bars overlap. Adding set1 first puts
        // the grey bar behind the orange reading bar.
        val set1 = BarDataSet(yVals1, "")
        val bgColor = ContextCompat.getColor(
            requireActivity(),
            R.color.bg_light_gray2
        )
        set1.color = bgColor

        val set2 = BarDataSet(yVals2, "")
        set2.axisDependency = YAxis.AxisDependency.LEFT
        val mainColor = ContextCompat.getColor(
            requireActivity(),
            R.color.bar_chart_color_orange
        )
        set2.color = mainColor
        set2.setHighLightColor(Color.rgb(255, 0, 0))

        val barData = BarData()


        barData.addDataSet(set1)

        barData.addDataSet(set2)
        barData.setValueTextColor(Color.WHITE)
        barData.setValueTextSize(9f)
        // Values above bars are switched off, so the text colour and size set just before have no
        // visible effect while this stays false.
        barData.setDrawValues(false)
        barData.barWidth = 0.6f
        binding.barChart.data = barData

        // notifyDataSetChanged recalculates ranges for the new data before invalidate redraws. The
        // X animation then replays on every load.
        binding.barChart.notifyDataSetChanged()
        binding.barChart.invalidate()
        binding.barChart.animateX(1500)

    }

    /**
     * Reports the span between the first and last items in list order, not the minimum and maximum
     * times. A single reading gives 0 hours 0 minutes.
     */
    private fun calTotalDuration(list: List<BodyTemperatureItem>): String {
        if (list.isNotEmpty()) {
            if (list.size == 1) {
                return getString(R.string.cumulative_duration_value, 0, 0)
            }
            val last = list.last()
            val first = list.first()
            val endTime = TimeUtils.millis2String(last.collectTime * 1000L)
            val startTime = TimeUtils.millis2String(first.collectTime * 1000L)
            // getTimeSpan with TimeConstants.MIN returns whole minutes, for example 135, which the
            // next lines split into 2 hours and 15 minutes.
            val valueMillis = TimeUtils.getTimeSpan(
                TimeUtils.string2Date(
                    endTime,
                    "yyyy-MM-dd HH:mm:ss"
                ),
                TimeUtils.string2Date(
                    startTime,
                    "yyyy-MM-dd HH:mm:ss"
                ),
                TimeConstants.MIN
            )
            Logger.e("---->时间间隔：$valueMillis")
            val hourValue = valueMillis / 60
            val minValue = valueMillis % 60
            return getString(R.string.cumulative_duration_value, hourValue, minValue)
        }
        return "0"
    }

    /**
     * A null temperature adds 0.0 to the total.
     */
    private fun calTotal(list: List<BodyTemperatureItem>) =
        list.sumOf { it.temperature?.toDouble() ?: 0.0 }

    //计算平均值
    private fun calAverage(list: List<BodyTemperatureItem>) =
        if (list.isNotEmpty()) {
            // Null readings still count in list.size, so 36.5 and null average to 18.25. An empty
            // list returns 0.0 instead of dividing by zero.
            calTotal(list) / list.size
        } else {
            0.0
        }

    //计算最小值
    private fun calMin(list: List<BodyTemperatureItem>) =
        list.minOf {
            // A null temperature counts as 0.0, so one missing reading makes the lowest figure 0.
            // minOf and maxOf throw on an empty list, and both are only called after the caller
            // has checked for items.
            it.temperature?.toDouble() ?: 0.0
        }

    //计算最大值
    private fun calMax(list: List<BodyTemperatureItem>) =
        list.maxOf {
            it.temperature?.toDouble() ?: 0.0
        }

    /**
     * A null view or an unlisted id matches no branch and is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // 日历
            R.id.btn_calendar -> {
                chooseDatePopup()
            }
            // 上一个日期
            R.id.btn_previous -> {
                previousDate()
            }
            // 下一个日期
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
            R.id.card_cumulative_times -> {
                changeCard(R.id.card_cumulative_times)
            }
            R.id.card_cumulative_duration -> {
                changeCard(R.id.card_cumulative_duration)
            }
        }
    }

    /**
     * Clears all five highlights before selecting one, so exactly one card is selected after any
     * recognised id. An unknown id leaves none selected.
     */
    private fun changeCard(type: Int) {
        binding.relAverage.isSelected = false
        binding.relHighest.isSelected = false
        binding.relLowest.isSelected = false
        binding.relCumulativeTimes.isSelected = false
        binding.relCumulativeDuration.isSelected = false
        when (type) {
            R.id.card_average -> {
                binding.relAverage.isSelected = true
            }
            R.id.card_highest -> {
                binding.relHighest.isSelected = true
            }
            R.id.card_lowest -> {
                binding.relLowest.isSelected = true
            }
            R.id.card_cumulative_times -> {
                binding.relCumulativeTimes.isSelected = true
            }
            R.id.card_cumulative_duration -> {
                binding.relCumulativeDuration.isSelected = true
            }
        }
    }

    /**
     * After stepping forward, next is disabled once the new day is today or later, which stops
     * navigation past today.
     */
    private fun nextDate() {
        val d1 = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = d1
        calendar.add(Calendar.DATE, 1)
        mCurDate = TimeUtils.date2String(
            calendar.time, "yyyy-MM-dd"
        )
        Logger.e("---->下一个日期是：$mCurDate")
        binding.tvDate.text = mCurDate
        if (TimeUtils.isToday(calendar.time) || calendar.time.after(TimeUtils.getNowDate())) {
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        } else {
            binding.btnNext.isSelected = true
            binding.btnNext.isClickable = true
        }

        getData()
    }

    /**
     * Stepping back always leaves a later day to return to, so next is re-enabled without checking
     * the date.
     */
    private fun previousDate() {
        binding.btnNext.isSelected = true
        binding.btnNext.isClickable = true

        val d1 = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = d1
        calendar.add(Calendar.DATE, -1)
        mCurDate = TimeUtils.date2String(
            calendar.time, "yyyy-MM-dd"
        )
        Logger.e("---->上一个日期是：$mCurDate")
        binding.tvDate.text = mCurDate
        getData()
    }

    private fun chooseDatePopup() {
        // The listener is replaced on every open, so a confirmed date always updates this
        // fragment's current state. A picked day of today or later disables next, the same rule
        // nextDate uses.
        chooseDatePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                mCurDate = curDate
                binding.tvDate.text = mCurDate
                Logger.e("---->选择的日期是：$mCurDate")
                val calendar = Calendar.getInstance()
                calendar.time = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd")

                if (TimeUtils.isToday(calendar.time) || calendar.time.after(TimeUtils.getNowDate())) {
                    binding.btnNext.isSelected = false
                    binding.btnNext.isClickable = false
                } else {
                    binding.btnNext.isSelected = true
                    binding.btnNext.isClickable = true
                }
                getData()
            }
        })
        chooseDatePopup.show()
    }


    /**
     * Configures the chart once. Only horizontal zoom and drag are allowed because Y scaling is
     * disabled. The left axis is fixed to 0 to 40, and the right axis is hidden.
     */
    private fun initChart() {
        val chart = binding.barChart
        chart.setNoDataText(getString(R.string.no_data))
        chart.description.isEnabled = false // 设置描述
        chart.setBackgroundColor(Color.WHITE) // 设置chart的背景色
        chart.isDragEnabled = true // 设置是否可以拖拽
        chart.isTouchEnabled = true //设置是否可以触摸
        chart.setScaleEnabled(true) //缩放
        chart.setScaleYEnabled(false)
        chart.setPinchZoom(true)
        chart.setDrawGridBackground(false) // 不绘制网格背景
        chart.setHighlightPerDragEnabled(true)
        chart.dragDecelerationFrictionCoef = 0.9f //设置阻尼系数

        val legend = chart.legend //图例设置
        legend.isEnabled = false // 设置是否显示图例

        val xAxis = chart.xAxis

        xAxis.textSize = 11f // 轴线上文字的大小
        xAxis.textColor = ContextCompat.getColor(
            requireActivity(),
            R.color.txt_gray
        ) //轴线上文字的颜色

        xAxis.setDrawGridLines(false) // 设置为false就可以隐藏网格线

        xAxis.setDrawAxisLine(false) //不显示坐标轴线
        xAxis.position = XAxis.XAxisPosition.BOTTOM //设置x轴上所有文字显示在轴线的下方

        val leftAxis = chart.axisLeft //获取左侧坐标轴
        leftAxis.axisMaximum = 40f
        leftAxis.axisMinimum = 0f
        leftAxis.textColor = ContextCompat.getColor(
            requireActivity(),
            R.color.txt_gray
        ) //轴线上文字的颜色
        leftAxis.setDrawGridLines(false)
        leftAxis.isGranularityEnabled = true

        val rightAxis = chart.axisRight //获取右侧坐标轴
        rightAxis.isEnabled = false

        chart.setExtraBottomOffset(6f)

        // The marker is given the chart so it can keep its popup inside the chart bounds when a
        // bar is highlighted.
        val mv = BodyTemperatureMarkerView(requireActivity())
        mv.chartView = chart // For bounds control
        chart.marker = mv // Set the marker to the chart

    }
}
