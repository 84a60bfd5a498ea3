/*
 * Shows one calendar month of heart-rate readings for the user whose id is stored under
 * "current_viewing_user_id". onViewCreated sets the month bounds to the current month, configures
 * the chart and requests the data. getData fetches the month through the view model, and
 * handleHeartRateDetail turns the reply into whole-number average, lowest and highest figures with
 * a low, normal or high tag before setChartData plots one point per day. previousDate and nextDate
 * move the shared firstDateOfMonth/lastDateOfMonth pair by a month and fetch again, while the
 * calendar popup only posts its chosen day on an event bus.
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
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentHeartRateDateMonthBinding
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
 *
 * 功能描述: 心率月视图
 *
 */
class HeartRateMonthDataFragment : BaseFragment<FragmentHeartRateDateMonthBinding>(),
    View.OnClickListener {

    /**
     * Built on first access, which is the first getData call; each fragment instance constructs
     * its own view model directly.
     */
    private val monitorViewModel: MonitorViewModel by lazy { MonitorViewModel() }

    /**
     * Holds a "yyyy-MM-dd" string: today after onViewCreated, then the day confirmed in the popup.
     * It never changes which month is fetched.
     */
    private var mCurDate: String? = null//当前选中的日期

    /**
     * Because the popup is lazy, mCurDate is read only once, when the popup is first opened; later
     * values are not passed to this instance.
     */
    private val chooseDatePopup: ChooseCalendarDatePopup by lazy {
        ChooseCalendarDatePopup.buildPopup(
            requireActivity(), mCurDate
        )
    }

    /**
     * Bounds of the month on screen. getData turns them into the request's start and end times, so
     * both must be set before any fetch; onViewCreated sets them before calling getData.
     */
    var firstDateOfMonth: Date? = null
    var lastDateOfMonth: Date? = null

    /**
     * Handle of the request in flight. It is cancelled before a new one starts, so a slow reply
     * for an earlier month cannot overwrite the figures of the month now shown.
     */
    private var dataJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnCalendar.setOnClickListener(this)
        binding.cardAverage.setOnClickListener(this)
        binding.cardHighest.setOnClickListener(this)
        binding.cardLowest.setOnClickListener(this)

//        默认选中平均值
        binding.relAverage.isSelected = true
//        获取当前的日期
        mCurDate = TimeUtils.date2String(Calendar.getInstance().time, "yyyy-MM-dd")
//        获取当月的第一天和最后一天
        firstDateOfMonth = DateTimeUtils.getFirstDateOfMonth(Calendar.getInstance().time)
        // The month bounds are computed before initChart and getData run, because getData reads
        // them straight away.
        lastDateOfMonth = DateTimeUtils.getLastDateOfMonth(Calendar.getInstance().time)

        // The title uses "yyyy-MM" and the subtitle "(yyyy.MM)". previousDate and nextDate rewrite
        // both with the same patterns.
        binding.tvDate.text = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM")
        binding.tvSubTitle.text = "(" + TimeUtils.date2String(firstDateOfMonth, "yyyy.MM") + ")"
//        下一页默认禁用
        binding.btnNext.isSelected = false
        // The first month shown is the current one, so there is no later month to step to yet.
        binding.btnNext.isClickable = false
//        初始化图表
        initChart()
//        获取心率数据
        getData()
    }

//    获取心率数据
    private fun getData() {
        // With no stored user id the method returns before cancelling or starting anything, so the
        // view keeps whatever it showed.
        val userId = MMKVHelper.getInt("current_viewing_user_id") ?: return
        dataJob?.cancel()
        dataJob = lifecycleScope.launch {
            flow {
                // The range covers the whole month, from 00:00:00 on its first day to 23:59:59 on
                // its last; the digits in the pattern are copied into the string as they stand.
                val startTime = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM-dd 00:00:00")
                val endTime=TimeUtils.date2String(lastDateOfMonth, "yyyy-MM-dd 23:59:59")
                // The flow emits exactly one value: the reply of this single request.
                emit(
                    monitorViewModel.getHeartRateDetail(ParamHelper.formatParams(mutableMapOf<String, Any>().apply {
                        this["userId"] = userId
                        this["start"] = startTime
                        this["end"] = endTime
//                        请求 按月
                        this["requestType"] = 2
                    }))
                )
            }.catch { e ->
                Logger.e("---->getHeartRateDetail出错了@@@@@: $e")
                // Any exception raised by the request inside flow ends here and zeroes the view.
                // An exception thrown later, inside the collect block, is not covered by this
                // catch.
                handleHeartRateDetail(null)
            }.collect { response ->
                Logger.e("=====获取心率明细请求成功>>>")
                // lifecycleScope runs this block on the main thread, so handleHeartRateDetail can
                // write to the binding directly.
                handleHeartRateDetail(response)
            }
        }
    }

//    处理心率明细
    private fun handleHeartRateDetail(heartRateDetail: ResponseResult<List<HeartRateItem>>?) {
        // Null stands for a failed request, coming from the catch block in getData.
        if (heartRateDetail == null) {
            resetView()
            return
        }
        // A reply whose code is not 200 only shows its message. The figures and chart from the
        // previous month stay on screen.
        if (heartRateDetail.code == 200) {
            // A null data field and an empty list both end in resetView, so the screen never shows
            // figures left over from another month.
            heartRateDetail.data?.let { rateList ->
                if (rateList.isNotEmpty()) {
//                    计算平均值
                    val average = calAverage(rateList)
//                    计算最小值
                    val min = calMin(rateList)
//                    计算最大值
                    val max = calMax(rateList)
                    // All three are integers, so the average shown is truncated by calAverage.
                    binding.tvAverage.text = "$average"
                    binding.tvLowest.text = "$min"
                    binding.tvHighest.text = "$max"

                    // All nine tags are hidden first so that exactly one tag per figure is visible
                    // after the checks below.
                    binding.tvAverageStateLow.visibility = View.GONE
                    binding.tvAverageStateHigh.visibility = View.GONE
                    binding.tvAverageStateNormal.visibility = View.GONE

                    binding.tvLowestStateLow.visibility = View.GONE
                    binding.tvLowestStateHigh.visibility = View.GONE
                    binding.tvLowestStateNormal.visibility = View.GONE

                    binding.tvHighestStateLow.visibility = View.GONE
                    binding.tvHighestStateHigh.visibility = View.GONE
                    binding.tvHighestStateNormal.visibility = View.GONE

//                    数据状态
                    if (average < 60) {
                        binding.tvAverageStateLow.visibility = View.VISIBLE
                    } else if (average > 100) {
                        binding.tvAverageStateHigh.visibility = View.VISIBLE
                    } else {
                        binding.tvAverageStateNormal.visibility = View.VISIBLE
                    }

                    if (min < 60) {
                        binding.tvLowestStateLow.visibility = View.VISIBLE
                    } else if (min > 100) {
                        binding.tvLowestStateHigh.visibility = View.VISIBLE
                    } else {
                        binding.tvLowestStateNormal.visibility = View.VISIBLE
                    }

                    if (max < 60) {
                        binding.tvHighestStateLow.visibility = View.VISIBLE
                    } else if (max > 100) {
                        binding.tvHighestStateHigh.visibility = View.VISIBLE
                    } else {
                        binding.tvHighestStateNormal.visibility = View.VISIBLE
                    }
//                    透传心率明细，用于绘制图表
                    setChartData(rateList)
                } else {
                    resetView()
                }
            } ?: kotlin.run {
                resetView()
            }
        } else {
            ToastUtils.showShort(heartRateDetail.message)
        }
    }

    /**
     * Puts the view back into its empty state: every figure reads 0, no tag is shown, and clearing
     * the chart removes its data so the no-data text appears.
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

        binding.lineChart.clear()
    }

//    设置图表数据 - 按天分组，取当天平均值绘制
    private fun setChartData(dataList: List<HeartRateItem>) {

        // Groups the readings by day. collectTime is multiplied by 1000, so it is taken as
        // seconds. The formatted timestamp is then parsed again with a day-only pattern, which
        // reads just the leading date, so every reading from one local day gets the same midnight
        // key.
        val map = mutableMapOf<Date, MutableList<HeartRateItem>>()
        //同一天在一起
        dataList.forEach { rateItem ->
            val date = TimeUtils.string2Date(
                TimeUtils.millis2String(rateItem.collectTime * 1000),
                "yyyy-MM-dd"
            )
            // getOrPut creates the list for a day the first time that day is seen and returns the
            // existing list after that.
            val sameDayList = map.getOrPut(date, { mutableListOf() })
            sameDayList.add(rateItem)
        }
        //按时间排序
        val sortedList = map.toList().sortedBy { (key, _) ->
            key
        }
        //X轴刻度数据
        val xules = mutableListOf<String>()
        val values = mutableListOf<Entry>()
        sortedList.forEachIndexed { index, pair ->
            //取当天的平均值绘制图表
            val average = calAverage(pair.second)
            // y is the day's truncated integer average, computed with the same calAverage as the
            // summary card.
            val entry = Entry(index.toFloat(), average.toFloat())
            // The entry carries the day and its average as its data, next to the plotted point.
            entry.data = HeartChartData("month", pair.first, average)
            values.add(entry)
//            获取Mouth-Day，用于X轴
            val date = TimeUtils.date2String(pair.first, "MM-dd")
            xules.add(date)
        }
        //设置X轴
        binding.lineChart.xAxis.apply {
            if (xules.isNotEmpty()) {
                // At most 7 labels are requested: a month with 20 days of data still gets 7
                // labels, and 4 days get 4.
                if (xules.size > 7) {
                    labelCount = 7
                } else {
                    labelCount = xules.size
                }
                // A granularity of 1 keeps labels on whole x values, so each label maps to one
                // index in xules.
                granularity = 1.0f

                // The formatter captures this call's xules. Any value outside 0..size-1 gets a
                // blank label instead of throwing an index error.
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        val index = value.toInt()
                        return if (index < 0 || index >= xules.size) "" else xules[index]
                    }
                }
            }
        }

//        创建数据集
        val set1 = LineDataSet(values, "")
//        DataSet 设置
        set1.apply {
            //        设置当前线所属的坐标轴位于左侧坐标轴 - 左侧坐标轴是表左侧的坐标轴
            axisDependency = YAxis.AxisDependency.LEFT
//            设置当前线的颜色
            color = ContextCompat.getColor(requireActivity(), R.color.color_line_bar_red)
//           设置当前线上的圆点的颜色--
            setCircleColor(ContextCompat.getColor(requireActivity(), R.color.color_line_bar_red))
            //        设置当前线的宽度
            lineWidth = 2f
//    设置当前线的圆点的半径
            circleRadius = 1f
            fillAlpha = 85
//       设置当前线下方区域的填充颜色
            fillColor = ContextCompat.getColor(requireActivity(), R.color.color_line_bar_red)
//            设置高亮时选中线，选中点的的颜色
            highLightColor = Color.rgb(255, 0, 0)
//            设置当前圆点是否设置为空心
            setDrawCircleHole(false)
//            设置当前点是否显示圆点
            setDrawCircles(true)
            // Cubic Bézier mode draws a smoothed curve through the daily points instead of
            // straight segments.
            mode = LineDataSet.Mode.CUBIC_BEZIER

            //去掉横向高亮引导线
            setDrawHorizontalHighlightIndicator(false)

        }

        var maxSet: LineDataSet? = null
        var minSet: LineDataSet? = null
        // setChartData is only reached with a non-empty list, so this check always passes and the
        // !! below cannot fail inside it.
        if (values.isNotEmpty()) {
//            绘制最大值和最小值
            val maxDataSet = mutableListOf<Entry>()
            val minDataSet = mutableListOf<Entry>()

            // maxByOrNull and minByOrNull return the first entry on a tie. The chosen Entry object
            // is also part of set1. If every day has the same average, the highest and lowest
            // markers fall on the same point.
            val maxModel = values.maxByOrNull { it.y }!!
            maxDataSet.add(maxModel)

            val minModel = values.minByOrNull { it.y }!!
            minDataSet.add(minModel)

            maxSet = LineDataSet(maxDataSet, "")
            maxSet.apply {
                setDrawCircles(true)
                // A radius of 7 with a hole of 2, against 1 on the main line, draws the highest
                // and lowest days as large rings.
                circleRadius = 7f
                setCircleColors(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_line_bar_red
                    )
                )

                setCircleHoleRadius(2f)
            }
            minSet = LineDataSet(minDataSet, "")
            minSet.apply {
                setDrawCircles(true)
                circleRadius = 7f
                setCircleColors(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_line_bar_red
                    )
                )
                setCircleHoleRadius(2f)
            }
        }

        //创建数据集的数据对象
        val datas = LineData(set1)
        maxSet?.let {
            datas.addDataSet(it)
        }
        minSet?.let {
            datas.addDataSet(it)
        }
        datas.apply {
//            设置值的字体颜色
            setValueTextColor(Color.WHITE)
//            设置字体大小
            setValueTextSize(9f)
//            设置线上的值不显示
            setDrawValues(false)
        }
//        给图表设置数据
        binding.lineChart.apply {
            data = datas
            // notifyDataSetChanged makes the chart recompute its bounds from the new data before
            // invalidate redraws it.
            notifyDataSetChanged()
            invalidate()
//            让X轴动画展示
            animateX(1500)
        }


    }

//    计算总和
    private fun calTotal(list: List<HeartRateItem>): Int {
        // A null heart rate counts as 0, and a decimal is truncated toward zero, so a reading of
        // 72.8 adds 72.
        return list.sumOf { it.heartRate?.toFloat()?.toInt() ?: 0 }
    }

//    计算平均值
    private fun calAverage(list: List<HeartRateItem>): Int {
        if (list.isNotEmpty()) {
            // This is integer division, so the result rounds down: a total of 215 over 3 readings
            // gives 71. Null readings add 0 but still count in size, so the readings [70, null]
            // average 35.
            return calTotal(list) / list.size
        }
        return 0
    }

//    计算最小值
    private fun calMin(list: List<HeartRateItem>): Int {
        // minOf throws on an empty list; the only caller passes a non-empty one. A null reading
        // counts as 0, so it makes the lowest value 0.
        return list.minOf { it.heartRate?.toFloat()?.toInt() ?: 0 }
    }

//    计算最大值
    private fun calMax(list: List<HeartRateItem>): Int {
        // Same rules as calMin: a non-empty list is needed, and a null reading counts as 0.
        return list.maxOf { it.heartRate?.toFloat()?.toInt() ?: 0 }
    }

    /**
     * Each button maps to one action. The three cards only change which card is highlighted.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
//            日期
            R.id.btn_calendar -> {
                chooseDatePopup()
            }
//            上一页
            R.id.btn_previous -> {
                previousDate()
            }
//            下一页
            R.id.btn_next -> {
                nextDate()
            }
//            切换选中的card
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

//    改变选中的card
    private fun changeCard(cardId: Int) {
//        先全部不选中
        binding.relAverage.isSelected = false
        binding.relHighest.isSelected = false
        binding.relLowest.isSelected = false
//        选中点击的card
        if (cardId == R.id.card_average) {
            binding.relAverage.isSelected = true
        } else if (cardId == R.id.card_highest) {
            binding.relHighest.isSelected = true
        } else if (cardId == R.id.card_lowest) {
            binding.relLowest.isSelected = true
        }
    }

//    下一页
    private fun nextDate() {
//        获取下个月
        val calendar = Calendar.getInstance()
        // Stepping from the first day of the month means adding a month can never skip a short
        // month. Starting from the 31st, the calendar would clamp the date instead.
        calendar.time = firstDateOfMonth
        calendar.add(Calendar.MONTH, 1)
//        如果选中的月份和当前的月份一致，禁用下一页
        firstDateOfMonth = DateTimeUtils.getFirstDateOfMonth(calendar.time)
        lastDateOfMonth = DateTimeUtils.getLastDateOfMonth(calendar.time)
        binding.tvDate.text = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM")
        binding.tvSubTitle.text = "(" + TimeUtils.date2String(firstDateOfMonth, "yyyy.MM") + ")"
//        比较选中的月份与当前的月份
        val month1 = DateTimeUtils.getMonthOfYear(firstDateOfMonth!!)
        val month2 = DateTimeUtils.getMonthOfYear(Calendar.getInstance().time)
        // This compares only the month number, then checks the year. The current month, or a
        // later-numbered month judged to be this year, disables the next button. A later-numbered
        // month in another year, or any lower-numbered month, leaves it enabled.
        if (month1 >= month2) {
//            判断是不是同一年
            if (DateTimeUtils.isThisYear(firstDateOfMonth!!)) {
                binding.btnNext.isSelected = false
                binding.btnNext.isClickable = false
            }else{
                binding.btnNext.isSelected = true
                binding.btnNext.isClickable = true
            }
        }else{
            binding.btnNext.isSelected = true
            binding.btnNext.isClickable = true
        }
        // The request is sent again with the new month bounds, and any request still in flight is
        // cancelled.
        getData()
    }

//    上一页
    private fun previousDate() {
//        选中了上一页，需求展示下一页
        binding.btnNext.isSelected = true
        // Going back always leaves at least one later month, so the next button is enabled. There
        // is no lower limit on how far back the user can go.
        binding.btnNext.isClickable = true
//        获取上个月的第一天
        val calendar = Calendar.getInstance()
        calendar.time = firstDateOfMonth
        calendar.add(Calendar.MONTH, -1)
        firstDateOfMonth = DateTimeUtils.getFirstDateOfMonth(calendar.time)
        lastDateOfMonth = DateTimeUtils.getLastDateOfMonth(calendar.time)
        binding.tvDate.text = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM")
        binding.tvSubTitle.text = "(" + TimeUtils.date2String(firstDateOfMonth, "yyyy.MM") + ")"
        getData()
    }

//    选择日期
    private fun chooseDatePopup() {
        // The listener is set again on each open because the same lazy popup instance is reused.
        chooseDatePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener{
            override fun onConfirmClick(curDate: String) {
                // The confirmed day is only stored and posted under "heart_rate_switch_to_day".
                // This fragment does not reload its own month.
                mCurDate = curDate
//                发送事件，用于切换到天视图显示
                LiveEventBus.get<String>("heart_rate_switch_to_day")
                    .post(mCurDate)
            }
        })
        chooseDatePopup.show()
    }

//    初始化图表
    private fun initChart() {
        // Sets the chart's fixed look and axes once; setChartData later only replaces the data and
        // the x-axis labels.
        val chart = binding.lineChart
//      chart is empty
        chart.setNoDataText(getString(R.string.no_data))
//        不显示描述
        chart.description.isEnabled = false
//        设置图表的背景颜色
        chart.setBackgroundColor(Color.WHITE)
        //        设置是否支持拖拽
        chart.setDragEnabled(true)
//        设置是否支持触摸
        chart.setTouchEnabled(true)
//        是否支持缩放
        chart.setScaleEnabled(true)
//        设置是否支持缩放的时候，同时支持Y轴的缩放，默认支持，
//        设置为false之后，X轴和Y不可以同时进行缩放
        chart.setScaleYEnabled(false)
//        设置是否支持二指缩放，默认支持。设置为flase的情况下，
//X轴和Y轴单独支持缩放
        chart.setPinchZoom(true)
//        是否绘制表格背景
        chart.setDrawGridBackground(false)
        //设置图表在每次拖拽之间自动高亮显示。
        chart.setHighlightPerDragEnabled(true)
        //当手指离开屏幕后，图表移动能够持续的减速。0-1，0和1都表示立即停止。
        chart.dragDecelerationFrictionCoef = 0.9f

//        获取模型图的标注
        val legend = chart.legend
        // The legend is hidden because all three data sets have empty labels.
        legend.isEnabled = false

//        设置X轴
        val xAxis = chart.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM

//        设置左侧Y轴
        val leftAxis = chart.axisLeft
        // The left axis is fixed to 0..180 instead of scaling to the data, so a daily average
        // above 180 would be drawn past the top edge.
        leftAxis.axisMaximum = 180f
        leftAxis.axisMinimum = 0f
        leftAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        leftAxis.setDrawGridLines(true)
        leftAxis.isGranularityEnabled = true

//        设置右侧Y轴
        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false

//        60 和 100的两个限制线
        val triceps = LimitLine(60f)
        triceps.lineColor = ContextCompat.getColor(requireActivity(), R.color.blue)
        triceps.lineWidth = 1f
        triceps.enableDashedLine(5f, 5f, 0f)

        val biceps = LimitLine(100f)
        biceps.lineColor = ContextCompat.getColor(requireActivity(), R.color.blue)
        biceps.lineWidth = 1f
        biceps.enableDashedLine(5f, 5f, 0f)

//        将限制线添加到左侧Y轴
        leftAxis.addLimitLine(triceps)
        leftAxis.addLimitLine(biceps)

        // Adds room under the x-axis labels at the bottom of the chart.
        chart.extraBottomOffset = 6f

//        自定义MarkView
        val markView = HeartRateMarkerView(requireActivity())
        // Gives the marker a reference to the chart it is drawn on, and the chart is then set to
        // use this marker.
        markView.chartView = chart
//        给图表设置MarkView
        chart.marker = markView
    }


}
