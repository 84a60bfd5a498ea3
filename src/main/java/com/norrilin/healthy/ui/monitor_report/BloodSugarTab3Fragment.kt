/*
 * Shows one day's blood sugar readings as a scatter chart, with the day split into 48 half-hour
 * slots along the x axis. The selected day is kept in mCurDate as a "yyyy-MM-dd" string. The
 * previous, next and calendar controls each change it, refresh the date label and the next
 * button's state, then call getData. getData runs a cancellable coroutine that asks
 * monitorViewModel for that day's readings and passes the result to handleBloodSugarRange, which
 * either redraws through setChartData or clears the chart. initChart runs before the first request
 * so the axes and limit lines exist when data arrives.
 */
package com.norrilin.healthy.ui.monitor_report

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentBloodSugarDataTab3Binding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.BloodSugarRangeItem
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.utils.DateTimeUtils
import com.norrilin.healthy.widget.popup.ChooseCalendarDatePopup
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.Calendar

/***
 * 血糖波动范围
 */
class BloodSugarTab3Fragment : BaseFragment<FragmentBloodSugarDataTab3Binding>(), View.OnClickListener {

    /**
     * Built by its plain constructor on first use, so it belongs to this fragment instance rather
     * than being obtained from a ViewModel provider.
     */
    internal val monitorViewModel: MonitorViewModel by lazy {
        MonitorViewModel()
    }

    /**
     * The selected day as "yyyy-MM-dd". It is empty until onViewCreated fills it, and every date
     * change and request reads it back.
     */
    private var mCurDate = ""

    /**
     * The latest data request. It is cancelled before a new one starts, so a slow reply for an old
     * date cannot redraw the chart after the date has changed.
     */
    private var dataJob: Job? = null

    /**
     * Lazy, so the popup is created with whatever mCurDate holds the first time the calendar
     * button is pressed, and the same popup is reused afterwards.
     */
    private val chooseDatePopup: ChooseCalendarDatePopup by lazy {
        ChooseCalendarDatePopup.buildPopup(requireActivity(), mCurDate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnCalendar.setOnClickListener(this)

        // Starts on today, which is why the next button is disabled just below: a later day would
        // be in the future.
        mCurDate = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy-MM-dd")
        binding.btnNext.isSelected = false
        binding.btnNext.isClickable = false
        binding.tvDate.text = mCurDate

        initChart()
        getData()
    }


    /**
     * Requests readings for the whole of mCurDate, from 00:00:00 to 23:59:59. For example,
     * "2024-05-01" becomes start "2024-05-01 00:00:00" and end "2024-05-01 23:59:59".
     */
    private fun getData() {
       // With no stored user id nothing is requested, and the chart keeps what it last showed.
       MMKVHelper.getInt("current_viewing_user_id")?.let { userId  ->
            dataJob?.cancel()
            // Launched in lifecycleScope, so the request is also cancelled when the fragment's
            // lifecycle ends.
            dataJob = lifecycleScope.launch {
                flow<ResponseResult<List<BloodSugarRangeItem>>> {
                    val startDate = "$mCurDate 00:00:00"
                    val endDate = "$mCurDate 23:59:59"
                    val params =
                        mapOf("userId" to userId, "start" to startDate, "end" to endDate)
                    val par = ParamHelper.formatParams(params)
                    emit(monitorViewModel.getBloodSugarRange(par))
                }.catch { t ->
                    Logger.e("---->getBloodSugarRange出错了@@@@@: $t")
                    // A failed request is treated like an empty reply: handleBloodSugarRange(null)
                    // clears the chart.
                    this@BloodSugarTab3Fragment.handleBloodSugarRange(null)
                }.collect {
                    Logger.e("=====获取血糖波动范围请求成功>>>")
                    this@BloodSugarTab3Fragment.handleBloodSugarRange(it)
                }
            }
        }

    }

    /**
     * A null response, a null data list and an empty data list all clear the chart. Only code 200
     * with at least one item is drawn.
     */
    internal fun handleBloodSugarRange(response: ResponseResult<List<BloodSugarRangeItem>>?) {

        if (response != null) {
            if (response.code == 200) {
                response.data?.let {

                    if (it.isNotEmpty()) setChartData(it) else binding.scatterChart.clear()

                } ?: kotlin.run {
                    binding.scatterChart.clear()
                }

            } else {
                // For any code other than 200, only the server message is shown, and the chart
                // keeps its previous contents.
                ToastUtils.showShort(response.message)
            }
        } else {
            binding.scatterChart.clear()
        }
    }

    /**
     * Builds one scatter data set per half-hour slot, 48 in all, even when a slot is empty. Each
     * reading's x value is its slot index and its y value is the reading.
     */
    private fun setChartData(dataList: List<BloodSugarRangeItem>) {

        // Sorts by the time string, so points inside a slot are added in time order. Items with a
        // null time sort first and are then skipped.
        val timeSortedData = dataList.sortedBy { it.time }

        val xAxisLabels = mutableListOf<String>()
        val dataSets = mutableListOf<IScatterDataSet>()

        // 一天按半小时分成48段
        for (i in 0 until 48) {
            val entries = mutableListOf<Entry>()
            val calendar = Calendar.getInstance() // 创建一个Calendar对象
            // Two slots per hour, so slots 6 and 7 both fall in hour 3.
            val currentHour = i / 2
            calendar.set(Calendar.HOUR_OF_DAY, currentHour) // 设置小时
            calendar.set(Calendar.MINUTE, if (i % 2 == 0) 30 else 59) // 设置分钟
            calendar.set(Calendar.SECOND, 0) // 设置秒数

            // Moves the minute back to the slot start. For even i=6 the time 03:30 minus 30 gives
            // 03:00; for odd i=7 the time 03:59 minus 29 gives 03:30. So slot i always begins i×30
            // minutes after midnight.
            calendar.add(Calendar.MINUTE, if (i % 2 == 0) -30 else -29)
            val beginTime = calendar.time
            // 有条件循环
            for (item in timeSortedData) {
                val time = item.time
                val value = item.value

                if (!time.isNullOrEmpty() && value != null) {
                    val fullTime = TimeUtils.string2Date(time, "yyyy-MM-dd HH:mm:ss")

                    // The +1 is added on both sides, so it cancels out in the comparison below.
                    // The inclusive range beginMinute..beginMinute+29 covers exactly 30 values.
                    val sourceMinute = DateTimeUtils.getMinutesByDate(fullTime) + 1
                    val beginMinute = DateTimeUtils.getMinutesByDate(beginTime) + 1

                    // A reading goes into slot i when its minute falls in the slot's 30 minutes.
                    if (sourceMinute in beginMinute..beginMinute + 29) {
                        // The entry keeps the original reading in data, alongside the float y
                        // value.
                        val entry = Entry(i.toFloat(), value.toFloat())
                        entry.data = value
                        entries.add(entry)
                    }
                }
            }

            // Each slot gets its own data set, so the 48 sets share the same styling but are kept
            // separate.
            val dataSet = ScatterDataSet(entries, "")
            // Plots against the right axis, the only enabled y axis, which initChart fixes to
            // 0–20.
            dataSet.axisDependency = YAxis.AxisDependency.RIGHT

            dataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            dataSet.scatterShapeHoleColor = ContextCompat.getColor(requireActivity(), R.color.color_line_bar_red)
            dataSet.scatterShapeHoleRadius = 2f
            dataSet.color = ContextCompat.getColor(requireActivity(), R.color.color_line_bar_red)
            dataSet.scatterShapeSize = 8f

            dataSets.add(dataSet)

            // 为XAxis添加标签
            val label = TimeUtils.date2String(beginTime, "HH:mm")
            // Labels follow slot order, so label index i is "HH:mm" of slot i's start: 0 gives
            // "00:00", 1 gives "00:30", and 47 gives "23:30".
            xAxisLabels.add(label)
        }

        val scatterData = ScatterData(dataSets)
        scatterData.setValueTextColor(Color.WHITE)
        scatterData.setValueTextSize(9f)
        // Point values are hidden, so the text colour and size set above do not show.
        scatterData.setDrawValues(false)

        val xAxis = binding.scatterChart.xAxis
        if (xAxisLabels.isNotEmpty()) {
            // There are always 48 labels, so the axis is always limited to 5 labels.
            if (xAxisLabels.size > 5) {
                xAxis.setLabelCount(5)
            }
            xAxis.granularity =  1f
            // Turns an x value back into a slot label. Any value outside 0..47 gets an empty
            // string, so axis padding beyond the slots shows no text.
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val index = value.toInt()
                    if (index in xAxisLabels.indices) {
                        return xAxisLabels[index]
                    }
                    return ""
                }
            }
        }
        // The chart must be told its data changed and then be redrawn. The 1500 ms animation
        // replays on every load.
        binding.scatterChart.data = scatterData
        binding.scatterChart.notifyDataSetChanged()
        binding.scatterChart.invalidate()
        binding.scatterChart.animateX(1500)

    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_previous -> {
                previousDate()
            }

            R.id.btn_next -> {
                nextDate()
            }

            R.id.btn_calendar -> {
                chooseDatePopup()
            }
        }
    }

    // 下一个日期
    private fun nextDate() {
        // Moves one day forward. After the move, the next button is disabled again if the new day
        // is today or later.
        val date = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DATE, 1)
        val nextDate = calendar.time
        mCurDate = TimeUtils.date2String(nextDate, "yyyy-MM-dd")
        Logger.e("---->下一个日期是：$mCurDate")
        binding.tvDate.text = mCurDate

        // The parsed date is at midnight, so today's date is not after now. isToday is needed to
        // catch that case.
        if (TimeUtils.isToday(nextDate) || nextDate.after(TimeUtils.getNowDate())) {
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        } else {
            binding.btnNext.isSelected = true
            binding.btnNext.isClickable = true
        }
        getData()
    }

    // 前一个日期
    private fun previousDate() {
        // Stepping back always re-enables next, without the today check that the other two paths
        // use.
        binding.btnNext.isSelected = true
        binding.btnNext.isClickable = true
        val date = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DATE, -1)
        val previousDate = calendar.time
        mCurDate = TimeUtils.date2String(previousDate, "yyyy-MM-dd")
        Logger.e("---->上一个日期是：$mCurDate")
        binding.tvDate.text = mCurDate
        getData()
    }

    private fun chooseDatePopup() {
        // The listener is set again before each show, replacing the earlier one. It uses the same
        // today-or-later rule for the next button as nextDate.
        chooseDatePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                mCurDate = curDate
                binding.tvDate.text = mCurDate
                Logger.e("---->选择的日期是：$mCurDate")

                val cal = Calendar.getInstance()
                cal.time = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd")
                if (TimeUtils.isToday(cal.time) || cal.time.after(TimeUtils.getNowDate())) {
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
     * Fixes the chart's look once: it cannot be touched, dragged or scaled, and it has no
     * description or legend. The x axis sits at the bottom, the left axis is hidden, and the right
     * axis runs from 0 to 20.
     */
    private fun initChart() {

        // 背景颜色
        binding.scatterChart.apply {
            setNoDataText(getString(R.string.no_data))
            description.isEnabled = false
            setBackgroundColor(Color.WHITE)
            setGridBackgroundColor(Color.WHITE)
            // 禁止移动、放大缩小
            isDragEnabled = false
            setTouchEnabled(false)
            setScaleEnabled(false)
            setDrawGridBackground(false)
        }
        //不显示图例
        binding.scatterChart.legend.apply {
            isEnabled = false
        }

        binding.scatterChart.xAxis.apply {
            textSize = 11f
            textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
            setDrawGridLines(false)
            setDrawAxisLine(false)
            position = XAxis.XAxisPosition.BOTTOM

        }
        //左侧Y轴
        binding.scatterChart.axisLeft.apply {
            isEnabled = false
        }
        //右侧Y轴
        binding.scatterChart.axisRight.apply {

            axisMaximum = 20f
            axisMinimum = 0f

            textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
            setDrawGridLines(false)
            setGranularityEnabled(true)

            // Two dashed red limit lines are drawn at 3.9 and 10 on the right axis. Their 5-pixel
            // dashes and gaps match the point colour.
            val min1Limit = 3.9f
            val max1Limit = 10f
            //最大最小值限制线
            val maxLine = LimitLine(min1Limit).apply {
                lineColor = ContextCompat.getColor(requireActivity(), R.color.color_line_bar_red)
                lineWidth = 1f
                //设置虚线的长度，间隔长度
                enableDashedLine(5f, 5f, 0.0f)
            }
            val minLine = LimitLine(max1Limit).apply {
                lineColor = ContextCompat.getColor(requireActivity(), R.color.color_line_bar_red)
                lineWidth = 1f
                //设置虚线的长度，间隔长度
                enableDashedLine(5f, 5f, 0.0f)
            }
            addLimitLine(maxLine)
            addLimitLine(minLine)
        }

        binding.scatterChart.setExtraBottomOffset(6f)

    }

}
