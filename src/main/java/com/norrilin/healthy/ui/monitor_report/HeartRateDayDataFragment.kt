/*
 * Shows one day of heart-rate readings for the user id stored under "current_viewing_user_id".
 * onViewCreated picks the start date from the "curDate" argument, or today if it is absent, then
 * configures the chart and calls getData. getData runs a one-shot flow that fetches that day's
 * readings and hands the result, or null on failure, to handleHeartRateDetail, which fills the
 * summary cards and chart or zeroes them. The previous, next and calendar controls all rewrite
 * mCurDate, refresh the date label and the next button's state, then call getData again. The five
 * summary cards only toggle which one is selected and do not change the data shown.
 */
package com.norrilin.healthy.ui.monitor_report

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentHeartRateDataDayBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.HeartChartData
import com.norrilin.healthy.model.HeartRateItem
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.widget.HeartRateMarkerView
import com.norrilin.healthy.widget.popup.ChooseCalendarDatePopup
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class HeartRateDayDataFragment : BaseFragment<FragmentHeartRateDataDayBinding>(), View.OnClickListener{

    /**
     * The day being shown, always held as "yyyy-MM-dd"; every fetch and every date step reads and
     * rewrites this one value.
     */
    lateinit var mCurDate : String

    /**
     * The fetch currently running, or null before the first one; getData cancels it before
     * starting a new one.
     */
    private var dataJob: Job? = null

    /**
     * Built on the first calendar tap, using mCurDate as it stands at that moment; later date
     * changes are not passed back into the popup's constructor argument.
     */
    private val chooseDatePopup: ChooseCalendarDatePopup by lazy {
        ChooseCalendarDatePopup.buildPopup(requireActivity(), mCurDate)
    }

    /**
     * Constructed directly rather than through a ViewModelProvider, so each fragment instance gets
     * its own.
     */
    private val monitorViewModel: MonitorViewModel by lazy {
        MonitorViewModel()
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
        binding.relAverage.isSelected =true//默认选中平均心率
        // Today's date is the fallback, and it is also the value the argument is compared against
        // below.
        mCurDate = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy-MM-dd")
        val date = requireArguments().getString("curDate")
        if(date != null){
            // Next is only disabled when the argument equals today or is missing; any other
            // argument value enables it.
            if(mCurDate == date){//等于当前日期则不能切换下一天
                binding.btnNext.isSelected = false
                binding.btnNext.isClickable = false
            }else{
                binding.btnNext.isSelected = true
                binding.btnNext.isClickable = true
            }
            // The argument replaces today's date only after that comparison, because the
            // comparison needs both values.
            mCurDate  = date
        }else{//如果日期为空则不能切换下一天
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        }
        binding.tvDate.text = mCurDate
        // The chart is configured before the first fetch so the axis, limit lines and marker exist
        // when data arrives.
        initChart()
        getData()
    }

    /**
     * 获取数据
     */
    private fun getData() {
        val userId = MMKVHelper.getInt("current_viewing_user_id")
        // With no stored id nothing is requested, so the cards and chart keep whatever they last
        // showed.
        userId?.let {
            // Each date change starts a new request and cancels the earlier one, so only the
            // latest date's response fills the screen.
            dataJob?.cancel()
            dataJob = lifecycleScope.launch {
                flow {
                    // The range covers the whole calendar day of mCurDate, from 00:00:00 to
                    // 23:59:59, read when the flow runs inside the launched job.
                    val start = "$mCurDate 00:00:00"
                    val end = "$mCurDate 23:59:59"
                    val params = mutableMapOf<String, Any>()
                    params["userId"] = userId
                    params["start"] = start
                    params["end"] = end
                    params["requestType"] = 1
                    emit(monitorViewModel.getHeartRateDetail(ParamHelper.formatParams(params)))
                }.catch { e ->
                    Logger.e("---->getHeartRateDetail出错了@@@@@: $e")//接口调用失败
                    handleHeartRateDetail(null)
                }.collect {
                    Logger.e("=====获取心率明细请求成功>>>")//接口调用成功
                    handleHeartRateDetail(it)
                }
            }
        }
    }

    /**
     * 处理当日心率明细
     */
    private fun handleHeartRateDetail(result: ResponseResult<List<HeartRateItem>>?) {
        // Three outcomes: null or a 200 code with an empty list resets the view; a 200 code with
        // data fills it; any other code only shows a toast and leaves the previous day's values on
        // screen.
        if (result != null) {
            if (result.code == 200) {
                val list = result.data
                if (list != null && list.isNotEmpty()) {
                    // Every figure below comes from the same list; the chart, by contrast, uses
                    // per-minute averages, not single readings.
                    binding.tvAverage.text = "${calAverage(list)}"
                    binding.tvCumulativeTimes.text = "${list.size}"
                    binding.tvLowest.text = "${calMin(list)}"//找出最小值
                    binding.tvHighest.text = "${calMax(list)}"//找出最大值
                    // The duration uses the list's own first and last items, in the order the
                    // server returned them.
                    binding.tvCumulativeDuration.text = calTotalDuration(list)//计算累计时长
                    setChartData(list)
                } else {
                    //无数据默认值
                    resetView()
                }
            } else {
                ToastUtils.showShort(result.message)
            }
        } else {
            //无数据默认值
            resetView()
        }
    }

    /**
     * 数据还原默认
     */
    private fun resetView(){
        // The duration card shows a plain "0" here, not the formatted hour and minute string used
        // when there is data.
        binding.tvAverage.text = "0"
        binding.tvCumulativeTimes.text = "0"
        binding.tvLowest.text ="0"
        binding.tvHighest.text ="0"
        binding.tvCumulativeDuration.text = "0"
        // Clearing the chart makes it show the no-data text set in initChart.
        binding.lineChart.clear()//清空画布
    }

    /**
     * 设置图表数据
     */
    private fun setChartData(dataList: List<HeartRateItem>) {
        // 按分钟分组数据
        val timeGroupMap = linkedMapOf<Date, MutableList<HeartRateItem>>()
        // Readings are bucketed by minute: collectTime is multiplied by 1000 to get milliseconds,
        // and parsing the formatted time with a pattern that has no seconds drops them, so
        // readings at 08:15:10 and 08:15:50 share the 08:15 key.
        dataList.forEach { item ->
            val hourMinuteString = TimeUtils.millis2String(item.collectTime * 1000)
            val date = TimeUtils.string2Date(hourMinuteString, "yyyy-MM-dd HH:mm")
            // Date compares by its millisecond value, so every reading from the same minute lands
            // in one bucket.
            timeGroupMap.getOrPut(date) { mutableListOf() }.add(item)
        }

        // 对时间分组进行排序
        val sortedDataList = timeGroupMap.toList().sortedBy { it.first }
        // 提取各时间分组数据的平均心率，并添加到data和hours中
        val hours = mutableListOf<String>()
        val data = mutableListOf<Entry>()
        // X values are positions 0, 1, 2 and so on, not times, so a one-hour gap between two
        // points is drawn the same width as a one-minute gap.
        var index = 0
        sortedDataList.forEach { (hour, items) ->
            val averageBpm = calAverage(items)
            data.add(Entry(index.toFloat(), averageBpm.toFloat()).apply {
                // Each point also carries the minute and its average, not just the plotted y
                // value.
                this.data = HeartChartData("day", hour, averageBpm)
            })
            val time = TimeUtils.date2String(hour, "HH:mm")
            // hours[i] is the label for the point at x = i, which the formatter below relies on.
            hours.add(time)
            index++
        }

        val xAxis = binding.lineChart.xAxis
        if(hours.isNotEmpty()){
            // 设置X轴标签数量
            if (hours.size <= 7) {
                // With more than seven points the axis keeps the label count it already has.
                xAxis.setLabelCount(hours.size)
            }
            // 设置X轴标签格式化器
            xAxis.granularity = 1f // 确保X轴每个点都被标记
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val idx = value.toInt()
                    // Positions outside the list, such as those reached while zooming or panning,
                    // get an empty label.
                    return if (idx >= 0 && idx < hours.size) hours[idx] else ""
                }
            }
        }

        // The main curve, drawn against the left axis whose range initChart fixes at 0 to 180.
        val lineDataSet  = LineDataSet(data, "").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            color = androidx.core.content.ContextCompat.getColor(
                requireActivity(),
                R.color.color_line_bar_red
            )//设置颜色
            setCircleColor(
                androidx.core.content.ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_line_bar_red
                )
            )//设置圆点的颜色
            lineWidth = 2f//设置线宽
            circleRadius = 1f//圆点大小
            fillAlpha = 85
            fillColor =
                androidx.core.content.ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_line_bar_red
                )
            highLightColor = Color.rgb(255, 0, 0)//设置高亮指示线的颜色
            setDrawCircleHole(false)
            setDrawCircles(true)//是否画点
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawHorizontalHighlightIndicator(false)
        }

        var scatterMaxDataSet:LineDataSet? = null
        var scatterMinDataSet:LineDataSet? = null
        // maxBy and minBy throw on an empty list, which is why both extra sets are only built when
        // there is data.
        if(data.isNotEmpty()){
            val maxData = mutableListOf<Entry>()
            val minData = mutableListOf<Entry>()
            // Each set holds a single entry, the highest or lowest minute average, and the first
            // one wins on ties; its large circle is drawn over the curve at the same point.
            maxData.add(data.maxBy { it.y })
            minData.add(data.minBy { it.y })
            scatterMaxDataSet = LineDataSet(maxData, "").apply {
                setDrawCircles(true)
                circleRadius = 7f  // 强制设置更大的半径
                setCircleColors(
                    androidx.core.content.ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_line_bar_red
                    )
                )
                circleHoleRadius = 2f
            }
            scatterMinDataSet = LineDataSet(minData, "").apply {
                setDrawCircles(true)
                circleRadius = 7f  // 强制设置更大的半径
                setCircleColors(
                    androidx.core.content.ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_line_bar_red
                    )
                )
                circleHoleRadius = 2f
            }
        }

        // The sets are added in order: the curve first, then the maximum, then the minimum.
        val lineData = LineData(lineDataSet)
        scatterMaxDataSet?.let {
            lineData.addDataSet(it)
        }
        scatterMinDataSet?.let {
            lineData.addDataSet(it)
        }
        lineData.setValueTextColor(Color.WHITE)
        lineData.setValueTextSize(9f)//数据的字号
        // Value labels are turned off, so the text colour and size above only take effect if
        // labels are turned back on.
        lineData.setDrawValues(false)//隐藏数值
        // 设置数据到图表中
        binding.lineChart.data = lineData
        //刷新
        binding.lineChart.notifyDataSetChanged()
        // 重新绘制图表
        binding.lineChart.invalidate()
        // The data must be set and the chart notified before it is redrawn and animated.
        binding.lineChart.animateX(1500)//动画显示
    }

    /**
     * 计算总时长
     */
    private fun calTotalDuration(list: List<HeartRateItem>):String{
        // The span runs from the first to the last item in whole minutes, split into hours and
        // minutes; for example, 08:00:00 to 10:35:00 gives 155 minutes, that is 2 and 35. A single
        // item always gives 0 and 0.
        if(list.isNotEmpty()){
            if(list.size == 1){
                return getString(R.string.cumulative_duration_value,0,0)
            }
            //比较开始时间与结束时间计算间隔
            val endBean = list.last()//最后一个条数据的时间
            val startBean = list.first()//第一条数据的时间
            val endTime = TimeUtils.millis2String(endBean.collectTime * 1000L)
            val startTime = TimeUtils.millis2String(startBean.collectTime * 1000L)
            val diffTime = TimeUtils.getTimeSpan(TimeUtils.string2Date(endTime, "yyyy-MM-dd HH:mm:ss"), TimeUtils.string2Date(startTime, "yyyy-MM-dd HH:mm:ss"), TimeConstants.MIN)
            Logger.e("---->时间间隔：$diffTime")
            val hour = diffTime / 60
            val minute = diffTime % 60
            return getString(R.string.cumulative_duration_value,hour,minute)
        }else{
            return "0"
        }
    }

    /**
     * 计算总心率
     */
    private fun calTotal(list: List<HeartRateItem>):Int{
        var total = 0
        list.forEach {
            // A null reading adds 0, and a fractional one is cut down, so 72.9 counts as 72.
            total += it.heartRate?.toFloat()?.toInt() ?: 0
        }
        return total
    }

    /**
     * 计算平均心率
     */
    private fun calAverage(list: List<HeartRateItem>):Int{
        return if(list.isNotEmpty()){
            // Integer division: 70, 71 and 73 give 214 / 3 = 71. A null reading adds 0 to the
            // total but still counts in the size.
            calTotal(list) / list.size
        }else{
            0
        }
    }

    /**
     * 计算最小值
     */
    private fun calMin(list: List<HeartRateItem>):Int{
        // list.first() throws on an empty list, so callers must pass at least one item;
        // handleHeartRateDetail only calls this with a non-empty list. A null reading becomes 0,
        // so it becomes the minimum.
        var minValue = list.first().heartRate?.toFloat()?.toInt() ?: 0 // 初始化为第一个元素的值
        for (bean in list) {
            val bpm = bean.heartRate?.toFloat()?.toInt() ?: 0
            if (minValue > bpm) {
                minValue = bpm
            }
        }
        return minValue
    }

    /**
     * 计算最大值
     */
    private fun calMax(list: List<HeartRateItem>):Int{
        // Has the same non-empty precondition as calMin; a null reading counts as 0, so it can
        // only win when every reading is null or 0.
        var maxValue = list.first().heartRate?.toFloat()?.toInt() ?: 0 // 初始化为第一个元素的值
        for (bean in list) {
            val bpm = bean.heartRate?.toFloat()?.toInt() ?: 0
            if (maxValue < bpm) {
                maxValue = bpm
            }
        }
        return maxValue
    }


    override fun onClick(v: View?) {
        // Calls are routed by view id, and the card ids only change which card is highlighted.
        when(v?.id){
            R.id.btn_calendar -> {
                //弹出日历窗口
                chooseDatePopup()
            }
            R.id.btn_previous -> {
                //前一天
                previousDate()
            }
            R.id.btn_next -> {
                //后一天
                nextDate()
            }
            //点击平均心率
            R.id.card_average -> {
                changeCard(R.id.card_average)
            }
            //点击最高值
            R.id.card_highest -> {
                changeCard(R.id.card_highest)
            }
            //点击最低值
            R.id.card_lowest -> {
                changeCard(R.id.card_lowest)
            }
            //点击累计次数
            R.id.card_cumulative_times -> {
                changeCard(R.id.card_cumulative_times)
            }
            //点击累计时长
            R.id.card_cumulative_duration -> {
                changeCard(R.id.card_cumulative_duration)
            }
        }
    }

    /**
     * 切换卡片选中事件
     */
    private fun changeCard(resId:Int){
        // All five highlights are cleared first so that at most one is selected; an id that
        // matches none leaves all five cleared.
        binding.relAverage.isSelected = false
        binding.relHighest.isSelected = false
        binding.relLowest.isSelected = false
        binding.relCumulativeTimes.isSelected  = false
        binding.relCumulativeDuration.isSelected = false
        if(resId == R.id.card_average){
            binding.relAverage.isSelected = true
        }else if(resId == R.id.card_highest){
            binding.relHighest.isSelected = true
        }else if(resId == R.id.card_lowest){
            binding.relLowest.isSelected = true
        }else if(resId == R.id.card_cumulative_times){
            binding.relCumulativeTimes.isSelected = true
        }else if(resId == R.id.card_cumulative_duration){
            binding.relCumulativeDuration.isSelected = true
        }
    }

    /**
     * 下一天
     */
    private fun nextDate() {
        val date = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd")
        val calendar = Calendar.getInstance().apply {
            time = date
            // Calendar rolls the month and year over, so the last day of a month steps to the
            // first day of the next.
            add(Calendar.DATE, 1)
        }
        mCurDate = TimeUtils.date2String(calendar.time, "yyyy-MM-dd")
        Logger.e("---->下一个日期是：$mCurDate")
        binding.tvDate.text = mCurDate
        // Next is disabled once the new date is today or later; a date after today counts because
        // its midnight is after the current time.
        if(TimeUtils.isToday(calendar.time) || calendar.time.after(TimeUtils.getNowDate())){
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        }else{
            binding.btnNext.isSelected = true
            binding.btnNext.isClickable = true
        }
        getData()
    }

    /**
     * 前一天
     */
    private fun previousDate() {
        // Stepping back always lands before the shown date, so next is re-enabled unconditionally.
        binding.btnNext.isSelected = true
        binding.btnNext.isClickable = true
        val date = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd")
        val calendar = Calendar.getInstance().apply {
            time = date
            add(Calendar.DATE, -1)
        }
        mCurDate = TimeUtils.date2String(calendar.time, "yyyy-MM-dd")
        Logger.e("---->上一个日期是：$mCurDate")
        binding.tvDate.text = mCurDate
        getData()
    }

    /**
     * 打开日期弹窗
     */
    private fun chooseDatePopup(){
        // The confirmed date goes through the same next-button check as nextDate before the day is
        // fetched.
        chooseDatePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                mCurDate =curDate
                binding.tvDate.text = mCurDate
                Logger.e("---->选择的日期是：$mCurDate")
                val calendar = Calendar.getInstance().apply {
                    time = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd")
                }
                if(TimeUtils.isToday(calendar.time) || calendar.time.after(TimeUtils.getNowDate())){
                    binding.btnNext.isSelected = false
                    binding.btnNext.isClickable = false
                }else{
                    binding.btnNext.isSelected = true
                    binding.btnNext.isClickable = true
                }
                getData()
            }
        })
        chooseDatePopup.show()
    }

    /**
     * 初始化图表
     */
    private fun initChart() {
        val lineChart = binding.lineChart
        // This text shows whenever the chart has no data, including after resetView clears it.
        lineChart.setNoDataText(getString(R.string.no_data))// 配置图表的无数据显示内容
        lineChart.description.isEnabled = false // 配置图表的描述
        lineChart.setBackgroundColor(Color.WHITE)// 设置背景颜色
        lineChart.setDragEnabled(true) // 允许在图表上拖动
        lineChart.setTouchEnabled(true)// 允许在图表上触摸
        lineChart.setScaleEnabled(true)// 允许在图表上缩放
        // 禁止y轴的缩放
        lineChart.setScaleYEnabled(false)
        // 启用双指缩放
        lineChart.setPinchZoom(true)
        // 禁用网格背景绘制
        lineChart.setDrawGridBackground(false)
        // 拖动时启用或禁用高亮显示的值
        lineChart.setHighlightPerDragEnabled(true)
        // 设置拖动减速摩擦系数
        lineChart.setDragDecelerationFrictionCoef(0.9f)
        // 去除数据标题
        val legend = lineChart.legend
        legend.isEnabled = false
        val xAxis = lineChart.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = androidx.core.content.ContextCompat.getColor(
            requireActivity(),
            R.color.txt_gray
        )
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM//x轴显示在底部

        val leftAxis = lineChart.getAxisLeft()
        // Values above 180 fall outside the visible range, because the y bounds are fixed rather
        // than computed from the data.
        leftAxis.axisMaximum = (180f)//最大值
        leftAxis.axisMinimum = (0f)//最小值
        leftAxis.setTextColor(
            androidx.core.content.ContextCompat.getColor(
                requireActivity(),
                R.color.txt_gray
            )
        )
        leftAxis.setDrawGridLines(true)//是否添加网格线
        leftAxis.setGranularityEnabled(true)
        val rightAxis = lineChart.axisRight
        rightAxis.isEnabled = false//不显示右侧y轴

        // Dashed reference lines at 60 and 100 on the left axis stay in place for every day shown.
        val ll1 = LimitLine(60f)
        ll1.lineColor = androidx.core.content.ContextCompat.getColor(
            requireActivity(),
            R.color.blue
        )
        ll1.lineWidth = 1f
        ll1.enableDashedLine(5f, 5f, 0f)//设置虚线
        val ll2 = LimitLine(100f)
        ll2.lineColor = androidx.core.content.ContextCompat.getColor(
            requireActivity(),
            R.color.blue
        )
        ll2.lineWidth = 1f
        ll2.enableDashedLine(5f, 5f, 0f)//设置虚线
        leftAxis.addLimitLine(ll1)
        leftAxis.addLimitLine(ll2)

        lineChart.extraBottomOffset = 6f
        val heartRateMarkerView = HeartRateMarkerView(requireActivity())
        // The marker is given the chart so it can position itself against the chart's bounds.
        heartRateMarkerView.setChartView(lineChart)
        lineChart.marker = heartRateMarkerView
    }
}
