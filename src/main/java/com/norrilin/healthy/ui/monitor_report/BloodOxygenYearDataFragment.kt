/*
 * Shows one calendar year of blood-oxygen readings for the user id stored in MMKV. It has three
 * summary cards (average, lowest and highest, each with a low, normal or high badge) and a bar
 * chart of monthly averages. onViewCreated sets the year bounds from today, wires the clicks,
 * prepares the chart and calls getData, which fetches the year's readings and passes the result,
 * or null on error, to handleBloodOxygenDetail. That handler either fills the cards and calls
 * setChartData or clears everything through resetView. The previous and next buttons move both
 * year bounds by one year and fetch again, while the calendar popup only posts the chosen day on
 * an event bus.
 */
package com.norrilin.healthy.ui.monitor_report

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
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
import com.norrilin.healthy.databinding.FragmentBloodOxygenDataYearBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.BloodOxygenChartData
import com.norrilin.healthy.model.BloodOxygenItem
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.utils.DateTimeUtils
import com.norrilin.healthy.widget.BloodOxygenMarkerView
import com.norrilin.healthy.widget.popup.ChooseCalendarDatePopup
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/*************
 * 描述: 血氧年数据
 *************/
class BloodOxygenYearDataFragment : BaseFragment<FragmentBloodOxygenDataYearBinding>(),
    View.OnClickListener {
    /**
     * Created by calling the constructor directly on first use; getData is its only caller here.
     */
    private val monitorViewModel by lazy { MonitorViewModel() }
    /**
     * A yyyy-MM-dd day string: today after onViewCreated, then whatever day the popup confirms.
     */
    private var curDate: String? = null
    /**
     * Bounds of the year on screen. They are lateinit, so they must be set in onViewCreated before
     * getData reads them. Every assignment derives both from the same date, so they always
     * describe one year.
     */
    lateinit var firstDateOfYear: Date // 年的第一天
    lateinit var lastDateOfYear: Date  // 年的最后一天
    /**
     * Built once, on the first calendar click, with the curDate of that moment; later changes to
     * curDate are not passed into the existing popup.
     */
    private val chooseDatePopup: ChooseCalendarDatePopup by lazy {
        ChooseCalendarDatePopup.buildPopup(
            requireActivity(),
            curDate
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

        // The average card starts selected, which matches changeCard's rule of exactly one
        // selected card.
        binding.relAverage.isSelected = true

        // The day string is only the popup's default; the year bounds come from the current time.
        curDate = TimeUtils.date2String(Calendar.getInstance().time, "yyyy-MM-dd")
        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(Calendar.getInstance().time)
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(Calendar.getInstance().time)

        // tvDate shows the year of the first day plus the localized year suffix, and tvSubTitle
        // shows the year of the last day in parentheses.
        binding.tvDate.text = TimeUtils.date2String(firstDateOfYear,"yyyy") + getString(R.string.year)
        binding.tvSubTitle.text = "(" + TimeUtils.date2String(lastDateOfYear, "yyyy") + ")"

        // 隐藏右箭头
        binding.btnNext.isSelected = false
        // The next button starts disabled because the opening year is the current one; nextDate
        // later enables or disables it through isThisYear.
        binding.btnNext.isClickable = false

        // 初始化图表
        initChart()
        // 获取监测数据
        getData()
    }


    // 获取监测数据
    private fun getData() {
        // If the stored id comes back null, the call returns before any request, and the cards and
        // chart keep their present content.
        val userId = MMKVHelper.getInt("current_viewing_user_id")
        userId ?: return // 如果对象为空，函数结束
        lifecycleScope.launch {
            flow {
                // The range runs from the start of firstDateOfYear's day to the end of
                // lastDateOfYear's day; the times are literal text inside the format pattern.
                val start = TimeUtils.date2String(firstDateOfYear, "yyyy-MM-dd 00:00:00")
                val end = TimeUtils.date2String(lastDateOfYear, "yyyy-MM-dd 23:59:59")

                val map = mapOf(
                    "userId" to userId,
                    "start" to start,
                    "end" to end,
                    "requestType" to 3.toInt()
                )
                // The flow emits exactly one value. Any exception thrown by the request goes to
                // catch, which passes null instead, so the handler runs once per getData call
                // either way.
                emit(monitorViewModel.getBloodOxygenDetail(ParamHelper.formatParams(map)))
            }.catch { throwable ->
                Logger.e("---->getBloodOxygenDetail出错了@@@@@: $throwable")
                handleBloodOxygenDetail(null)   // 调用处理函数
            }.collect { result ->
                Logger.e("=====获取血氧饱和度请求成功>>>")
                handleBloodOxygenDetail(result) // 调用处理函数
            }
        }
    }

    // 血氧饱和度请求结果处理函数
    private fun handleBloodOxygenDetail(result: ResponseResult<List<BloodOxygenItem>>?) {
        // A null result means the request failed, and the screen is cleared.
        if (result != null) {
            // A non-200 response shows a toast, and the numbers and chart are reset so no other
            // year's figures stay on screen.
            if (result.code == 200) {
                // A null data list and an empty one both reset the view. calMin and calMax run
                // only on this non-empty path, because minOf and maxOf throw on an empty list.
                result.data?.let { dataList ->
                    if (dataList.isNotEmpty()) {
                        val average = calAverage(dataList)
                        val lowest = calMin(dataList)
                        val highest = calMax(dataList)
                        binding.tvAverage.text = average.toString()
                        binding.tvLowest.text = lowest.toString()
                        binding.tvHighest.text = highest.toString()

                        // All nine badges are hidden first, so that after the threshold checks
                        // exactly one badge per card is visible.
                        binding.tvAverageStateLow.visibility = View.GONE
                        binding.tvAverageStateHigh.visibility = View.GONE
                        binding.tvAverageStateNormal.visibility = View.GONE
                        binding.tvLowestStateLow.visibility = View.GONE
                        binding.tvLowestStateHigh.visibility = View.GONE
                        binding.tvLowestStateNormal.visibility = View.GONE
                        binding.tvHighestStateLow.visibility = View.GONE
                        binding.tvHighestStateHigh.visibility = View.GONE
                        binding.tvHighestStateNormal.visibility = View.GONE

                        // Below 95 is low, above 100 is high, and 95 through 100 inclusive is
                        // normal. For example, an average of 94 shows the low badge and 95 shows
                        // the normal one.
                        if (average < 95) {
                            // 血氧偏低 95%
                            binding.tvAverageStateLow.visibility = View.VISIBLE
                        } else if (average > 100) {
                            // 血氧偏高 100%
                            binding.tvAverageStateHigh.visibility = View.VISIBLE
                        } else {
                            binding.tvAverageStateNormal.visibility = View.VISIBLE
                        }

                        if (lowest < 95) {
                            // 血氧偏低 95%
                            binding.tvLowestStateLow.visibility = View.VISIBLE
                        } else if (lowest > 100) {
                            // 血氧偏高 100%
                            binding.tvLowestStateHigh.visibility = View.VISIBLE
                        } else {
                            binding.tvLowestStateNormal.visibility = View.VISIBLE
                        }

                        if (highest < 95) {
                            // 血氧偏低 95%
                            binding.tvHighestStateLow.visibility = View.VISIBLE
                        } else if (highest > 100) {
                            // 血氧偏高 100%
                            binding.tvHighestStateHigh.visibility = View.VISIBLE
                        } else {
                            binding.tvHighestStateNormal.visibility = View.VISIBLE
                        }

                        // The chart is rebuilt from the same list that fed the cards.
                        setChartData(dataList) // 设置图表数据

                    } else {
                        resetView()
                    }
                } ?: resetView()
            } else {
                ToastUtils.showShort(result.message)
                resetView()
            }
        } else {
            resetView()
        }
    }


    // 重置View
    private fun resetView() {
        // Resets the numbers to 0 and hides every badge. Clearing the chart removes its data, so
        // it shows the no-data text set in initChart.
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


    // 设置图表数据
    private fun setChartData(dataList: List<BloodOxygenItem>) {
        // collectTime is in seconds, so it is scaled to milliseconds. The full timestamp text is
        // then parsed with pattern yyyy-MM, which reads only the year and month, so each reading
        // maps to the start of its month and readings from the same month share one key.
        val map = dataList.groupBy {
            TimeUtils.string2Date(TimeUtils.millis2String(it.collectTime * 1000), "yyyy-MM")
        }
        // Sorting the Date keys puts the months in time order. The list index becomes the x
        // position, so months with no readings leave no gap: readings in January and March give
        // January at x=0 and March at x=1.
        val mutableList = map.toList().sortedBy { it.first }   // 转为列表并按月份排序，方便在遍历时获取索引

        val barXValues =    ArrayList<String>()
        val barYValues =    ArrayList<BarEntry>()
        val barYDummies =   ArrayList<BarEntry>()

        // Each month gets two entries at the same x: a grey bar of 100 and an orange bar of the
        // month's average.
        mutableList.forEachIndexed { index, pair ->
            // 模拟数据
            barYDummies.add(BarEntry(index.toFloat(), 100f))   // 将yVal设置为100，则设置中按照百分比显示y轴对应的颜色就是灰色。
            //---------------------------------------
            val average = calAverage(pair.second)
            val barEntry = BarEntry(index.toFloat(), average.toFloat())
            // Besides its value, the entry carries the "year" tag, the month's start date and the
            // average.
            barEntry.data = BloodOxygenChartData("year", pair.first, average)  // 添加自定义数据

            barYValues.add(barEntry)
            // The label is the two-digit month with the 月 suffix, for example 03月.
            val label = TimeUtils.date2String(pair.first, "MM月")
            barXValues.add(label)
        }

        // 获取你的X轴并设置轴数
        val xAxis = binding.barChart.xAxis
        // The label count is forced only for 7 or fewer months; with more, the chart picks its own
        // count. Granularity 1 keeps labels on whole indexes. The formatter returns an empty
        // string for any position outside the label list, such as -1.
        if (barXValues.isNotEmpty()) {
            if (barXValues.count() <= 7) {
                xAxis.setLabelCount(barXValues.count())
            }
            xAxis.granularity = 1f  // 确保 x 轴标记之间的最小间隔为 1。
            xAxis.valueFormatter = object : ValueFormatter() {  // 在图表的X轴上显示的值(标签)
                override fun getFormattedValue(value: Float): String {
                    val index = value.toInt() // 获取索引值
                    return if (index in barXValues.indices) barXValues[index] else ""
                }
            }
        }

        // This set is added to the chart data first, so the orange bars are drawn over these grey
        // ones.
        val barDataSetDummies = BarDataSet(barYDummies, "").apply {
            color = ContextCompat.getColor(requireActivity(), R.color.bg_light_gray2)
        }

        // The y range is fixed at 0 to 100 in initChart, so a bar's height is the average as a
        // share of 100.
        val barDataSet = BarDataSet(barYValues, "").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            color = ContextCompat.getColor(requireActivity(), R.color.bar_chart_color_orange) // 颜色
            highLightColor = Color.rgb(255, 0, 0) // 设置点击以后高亮显示某个xVal
        }

        // A bar width of 0.6 of one x unit leaves a gap between neighbouring months.
        val barData = BarData().apply {
            addDataSet(barDataSetDummies)
            addDataSet(barDataSet)

            setValueTextColor(Color.WHITE)  // 值的颜色
            setValueTextSize(9f)     // 值的大小
            setDrawValues(false) // 是否启用绘制值（显示在柱状图的上方）
            barWidth = 0.6f // 条形图柱的宽度
        }

        // The data is replaced, then notifyDataSetChanged recomputes the chart's ranges and
        // invalidate redraws it; the animation replays on every load.
        binding.barChart.data = barData
        binding.barChart.notifyDataSetChanged()
        binding.barChart.invalidate()

        // 动画
        binding.barChart.animateX(1500)
    }

    //计算总数
    private fun calTotal(mutableList: List<BloodOxygenItem>): Int {
        // Returns the sum of the truncated non-null readings, with null adding nothing; calAverage
        // supplies the divisor.
        var total = 0;
        mutableList.forEach {
            // Each reading is truncated to an Int, so 94.9 becomes 94. A null reading adds 0 and
            // is left out of the average's divisor, so readings 98 and null average to 98.
            total += it.bloodOxy?.toFloat()?.toInt() ?: 0
        }
        return total
    }

    //计算平均值
    private fun calAverage(mutableList: List<BloodOxygenItem>): Int {
        // Integer division truncates the mean: readings 97 and 98 give 195 / 2 = 97. A list where
        // every reading is null gives 0 rather than dividing by zero.
        val count = mutableList.count { it.bloodOxy != null }
        return if (count > 0) {
            calTotal(mutableList) / count
        } else {
            0
        }
    }

    //计算最小值
    private fun calMin(mutableList: List<BloodOxygenItem>): Int {
        // A null reading counts as 0 here, so readings 97 and null give a lowest of 0, which shows
        // the low badge.
        return mutableList.minOf { it.bloodOxy?.toFloat()?.toInt() ?: 0 }
    }

    //计算最大值
    private fun calMax(mutableList: List<BloodOxygenItem>): Int {
        // A null reading also counts as 0 here, so it affects the maximum only when every reading
        // is null, which gives 0.
        return mutableList.maxOf { it.bloodOxy?.toFloat()?.toInt() ?: 0 }
    }

    // 处理点击事件
    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.btn_calendar -> {
                // 日历
                chooseDatePopup()
            }
            R.id.btn_previous -> {
                // 前一年
                previousDate()
            }
            R.id.btn_next -> {
                // 后一年
                nextDate()
            }
            // The three cards only change which card is selected; none of them refetches data or
            // redraws the chart.
            R.id.card_average -> {
                changeCard(v.id)
            }
            R.id.card_highest -> {
                changeCard(v.id)
            }
            R.id.card_lowest -> {
                changeCard(v.id)
            }
        }
    }


    // 更改选中的卡片
    private fun changeCard(cardId: Int) {
        // All three are cleared first, so only the clicked card ends up selected.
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

    // 下一年
    private fun nextDate() {
        // The year after the current first day is found, and both bounds are rebuilt from it.
        val calendar = Calendar.getInstance()
        calendar.time = firstDateOfYear
        calendar.add(Calendar.YEAR, 1)
        val tempDate = calendar.time
        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(tempDate)
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(tempDate)
        binding.tvDate.text = TimeUtils.date2String(firstDateOfYear,"yyyy") + getString(R.string.year)
        binding.tvSubTitle.text = "(" + TimeUtils.date2String(lastDateOfYear, "yyyy") + ")"

        // Once the shown year is the current one, the next button is disabled again.
        if (DateTimeUtils.isThisYear(firstDateOfYear)) {
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        } else {
            binding.btnNext.isSelected = true
            binding.btnNext.isClickable = true
        }
        getData()
    }


    // 上一年
    private fun previousDate() {
        // After moving back there is a later year to return to, so the next button is enabled
        // before the year changes.
        binding.btnNext.isSelected = true
        binding.btnNext.isClickable = true
        val calendar = Calendar.getInstance()
        calendar.time = firstDateOfYear
        calendar.add(Calendar.YEAR, -1)
        val tempDate = calendar.time
        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(tempDate)
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(tempDate)
        binding.tvDate.text = TimeUtils.date2String(firstDateOfYear,"yyyy") + getString(R.string.year)
        binding.tvSubTitle.text = "(" + TimeUtils.date2String(lastDateOfYear, "yyyy") + ")"
        getData()
    }


    // 选择日期Popup
    private fun chooseDatePopup() {
        // The listener is set again on each open. A confirmed day is stored in curDate and posted
        // on "blood_oxygen_switch_to_day", while this fragment's year and data stay unchanged.
        chooseDatePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                this@BloodOxygenYearDataFragment.curDate = curDate
                // 发送事件
                LiveEventBus.get<String>("blood_oxygen_switch_to_day").post(this@BloodOxygenYearDataFragment.curDate)
            }
        })
        chooseDatePopup.show()
    }

    // 初始化图表
    private fun initChart() {
        // The chart is set up once, before any data arrives; until setChartData runs, or after
        // resetView clears it, the no-data text is shown.
        binding.barChart.apply {
            setNoDataText(getString(R.string.no_data)) // 没有数据时显示的文本
            description.isEnabled = false // 是否显示 Description Label
            setBackgroundColor(Color.WHITE) // 背景颜色
            setDrawGridBackground(false) // 是否显示渐变色背景

            // Dragging, touch and x-axis scaling are enabled so a year of monthly bars can be
            // zoomed and panned.
            isDragEnabled = true // 是否可以拖拽
            setTouchEnabled(true) // 是否可以点击
            setScaleEnabled(true) // 是否可以缩放 (x轴和y轴同时放大)
            // Only the x axis scales, which keeps the fixed 0 to 100 y range.
            isScaleYEnabled = false // 是否可以缩放 (仅y轴)
            isHighlightPerDragEnabled = true
            dragDecelerationFrictionCoef = 0.9f
            setPinchZoom(true) // 如果禁用,扩展可以在x轴和y轴分别完成,如果启用,x轴和y轴同时放大

            // The legend is hidden because both data sets use empty labels.
            legend.isEnabled = false // 是否显示图例

            // X轴(Horizontal)
            xAxis.apply {
                // 设置标签文字样式
                textSize = 11f
                setTextColor(ContextCompat.getColor(requireActivity(), R.color.txt_gray))
                setDrawGridLines(false) // 是否显示X轴上的刻度竖线
                setDrawAxisLine(false)
                position = XAxis.XAxisPosition.BOTTOM // 标签在折线图下方
            }

            // Y轴(Vertical)
            axisLeft.apply {
                // With the axis fixed at 0 to 100, the grey bars of 100 always fill the full
                // height.
                axisMaximum = 100f // 自定义最大值
                axisMinimum = 0f // 自定义最小值

                // 设置标签文字样式
                textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
                setDrawGridLines(false) // 是否显示Y轴上的刻度竖线
                isGranularityEnabled = true // 自定义标签时,设置为true
            }
            axisRight.isEnabled = false // 隐藏右侧Y轴

            // 底部留出额外间距，避免X轴的Label被裁减
            extraBottomOffset = 6f

            // 添加透视信息框
            marker = BloodOxygenMarkerView(requireActivity()).apply {
                // The marker is given the chart it is drawn on, so it can place itself within the
                // chart's bounds.
                chartView = binding.barChart
            }
        }
    }

}
