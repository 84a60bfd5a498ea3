/*
 * Shows one calendar year of glycated hemoglobin readings as a line chart of monthly averages.
 * onViewCreated selects the current year, disables the next button, sets up the chart and makes
 * the first request. The previous and next buttons move firstDateOfYear and lastDateOfYear by one
 * year and request again. getData sends that year's range to the view model and passes the result,
 * or null on an exception, to the handler. The handler either clears the chart or hands a
 * non-empty list to setChartData.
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
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentBloodSugarDataTab2Binding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.BloodSugarChartData
import com.norrilin.healthy.model.BloodSugarGlycatedHemoglobinItem
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.utils.DateTimeUtils
import com.norrilin.healthy.widget.BloodSugarHbA1cMarkerView
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class BloodSugarTab2Fragment : BaseFragment<FragmentBloodSugarDataTab2Binding>(), View.OnClickListener {

    private val monitorViewModel: MonitorViewModel by lazy {MonitorViewModel()}
    private var mCurDate: String? = null
    /**
     * Bounds of the year on screen, null until onViewCreated sets them; getData reads them and the
     * two navigation methods replace them.
     */
    private var firstDateOfYear: Date? = null
    private var lastDateOfYear: Date? = null
    /**
     * Holds the latest request; it is cancelled before each new one so that a slow reply for the
     * previous year cannot draw over the year now selected.
     */
    private var dataJob: Job? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)

        mCurDate = TimeUtils.date2String(Calendar.getInstance().time, "yyyy-MM-dd")
        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(Calendar.getInstance().time)
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(Calendar.getInstance().time)
        binding.tvDate.text = TimeUtils.date2String(firstDateOfYear, "yyyy") + getString(R.string.year)

        // The current year is shown first, so moving forward is turned off until previousDate
        // turns it back on.
        binding.btnNext.isSelected = false
        binding.btnNext.isClickable = false

        initChart()
        getData()
    }

    private fun getData() {
        // If no user id is stored, nothing is requested and the chart keeps its no-data state.
        val userId = MMKVHelper.getInt("current_viewing_user_id") ?: return
        dataJob?.cancel()
        dataJob = lifecycleScope.launch {
            flow {
                // 格式化日期时间
                val startDate = TimeUtils.date2String(firstDateOfYear, "yyyy-MM-dd 00:00:00")
                // The time part is literal text in the pattern, so the range always covers whole
                // days whatever time the Date holds, e.g. "…-01 00:00:00" through "… 23:59:59".
                val endDate = TimeUtils.date2String(lastDateOfYear, "yyyy-MM-dd 23:59:59")
                val params = mutableMapOf<String, Any>(
                    "userId" to userId,
                    "start" to startDate,
                    "end" to endDate
                )
                // The flow emits exactly one value, so collect below runs at most once per
                // request.
                emit(monitorViewModel.getBloodSugarGlycatedHemoglobinList(ParamHelper.formatParams(params)))
            }.catch {
                Logger.e("---->getBloodSugarGlycatedHemoglobinList出错了@@@@@: $it")
                handleBloodSugarGlycatedHemoglobinList(null)
            }.collect{
                Logger.e("=====获取糖化血红蛋白请求成功>>>")
                handleBloodSugarGlycatedHemoglobinList(it)
            }
        }
    }

    /**
     * The chart is cleared for a null result, a non-200 code, null data or an empty list; only the
     * non-200 case also shows the server message.
     */
    private fun handleBloodSugarGlycatedHemoglobinList(result: ResponseResult<List<BloodSugarGlycatedHemoglobinItem>>?) {
        if (result == null) {
            binding.lineChart.clear()
            return
        }

        if (result.code == 200) {
            result.data?.let {
                if (it.isNotEmpty()) {
                    setChartData(it)
                } else {
                    binding.lineChart.clear()
                }
            } ?: binding.lineChart.clear()
        } else {
            binding.lineChart.clear()
            ToastUtils.showShort(result.message)
        }
    }

    private fun setChartData(dataList: List<BloodSugarGlycatedHemoglobinItem>) {
        // 按月份分组，并计算数据
        val bloodSugarList = dataList.groupBy { TimeUtils.string2Date("${it.years}-${it.months}", "yyyy-MM") }
            .toList()
            .sortedBy { it.first }

        val xVals = mutableListOf<String>()
        val yVals = mutableListOf<Entry>()

        // X positions are group indexes, not month numbers, so months with no data leave no gap:
        // January and March data become x = 0 and x = 1.
        bloodSugarList.forEachIndexed { index, (date, glycatedHemoglobinItems) ->
            val average = calAverage(glycatedHemoglobinItems)
            // Each point keeps its month and average in its data field, so they travel with the
            // entry.
            yVals.add(Entry(index.toFloat(), average.toFloat()).apply {
                data = BloodSugarChartData(date, average)
            })
            xVals.add(TimeUtils.date2String(date, "MM月")) // 添加月份标签
        }

        // 设置X轴格式化器
        binding.lineChart.xAxis.apply {
            if (xVals.isNotEmpty()) {
                // 控制X轴标签数量，避免过于拥挤
                if (xVals.size <= 7) {
                    // With more than seven months the label count is left as it was, and the
                    // granularity below keeps labels on whole indexes.
                    labelCount = xVals.size
                }

                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        val index = value.toInt()
                        // Positions outside the list, which the axis can ask for when zoomed or
                        // padded, get an empty label.
                        return if (index >= 0 && index < xVals.size) {
                            xVals[index]
                        } else {
                            ""
                        }
                    }
                }
                granularity = 1f // 确保只在有效数据点显示标签
            }
        }

        val set1 = LineDataSet(yVals, "")
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.color = ContextCompat.getColor(requireActivity(), R.color.color_blue_line)
        set1.setCircleColor(ContextCompat.getColor(requireActivity(), R.color.color_blue_line))
        set1.lineWidth = 2f
        set1.circleRadius = 5f
        set1.fillAlpha = 85
        set1.fillColor = ContextCompat.getColor(requireActivity(), R.color.color_blue_line)
        set1.highLightColor = Color.rgb(255, 0, 0)
        set1.setDrawCircleHole(true)
        set1.setDrawCircles(true)
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        set1.setDrawHorizontalHighlightIndicator(false)

        val data = LineData(set1)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9f)
        // Point values are not drawn, so the text colour and size above only apply if drawing is
        // turned on.
        data.setDrawValues(false)

        binding.lineChart.data = data
        // The chart must be told its data changed before invalidate, or it keeps its cached ranges
        // from the previous year.
        binding.lineChart.notifyDataSetChanged() // 刷新数据
        binding.lineChart.invalidate()
        binding.lineChart.animateX(1500)
    }

    /**
     * 计算总和
     */
    private fun calTotal(pressureList: List<BloodSugarGlycatedHemoglobinItem>): Double {
        var t = 0.0
        for (item in pressureList) {
            // Adds up the sugar field of every item; an empty list gives 0.0.
            t += item.sugar
        }
        return t
    }

    /**
     * 计算平均值
     */
    private fun calAverage(pressureList: List<BloodSugarGlycatedHemoglobinItem>): Double {
        // The empty check prevents dividing by zero. Groups from groupBy are never empty, so
        // setChartData always takes the first branch. Example: 6.0 and 7.0 give 13.0 / 2 = 6.5.
        return if (pressureList.isNotEmpty()) {
            calTotal(pressureList) / pressureList.size.toDouble()
        } else {
            0.0
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_previous -> previousDate()
            R.id.btn_next -> nextDate()
        }
    }

    /**
     * Moves forward one year and turns the next button off again once the current year is reached,
     * so the user cannot step into the future.
     */
    private fun nextDate() {
        val cal = Calendar.getInstance()
        cal.time = firstDateOfYear
        cal.add(Calendar.YEAR, 1) // 增加一年
        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(cal.time)
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(cal.time)
        binding.tvDate.text = TimeUtils.date2String(firstDateOfYear, "yyyy") + getString(R.string.year)
        // firstDateOfYear has been set in onViewCreated before any click can arrive, so the
        // assertion holds.
        if (DateTimeUtils.isThisYear(firstDateOfYear!!)) {
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        } else {
            binding.btnNext.isSelected = true
            binding.btnNext.isClickable = true
        }
        getData()
    }

    private fun previousDate() {
        // Any earlier year can move forward, so the next button is always turned on here.
        binding.btnNext.isSelected = true
        binding.btnNext.isClickable = true
        val cal = Calendar.getInstance()
        cal.time = firstDateOfYear
        cal.add(Calendar.YEAR, -1) // 减少一年
        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(cal.time)
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(cal.time)
        binding.tvDate.text = TimeUtils.date2String(firstDateOfYear, "yyyy") + getString(R.string.year)
        getData()
    }

    private fun initChart() {
        binding.lineChart.apply {
            setNoDataText(getString(R.string.no_data))
            description.isEnabled = false
            setBackgroundColor(Color.WHITE)
            isDragEnabled = true
            setTouchEnabled(true)
            setScaleEnabled(true)
            // Only horizontal zoom is allowed, so the fixed Y range set below stays in place.
            setScaleYEnabled(false)
            setPinchZoom(true)
            setDrawGridBackground(false)

            setHighlightPerDragEnabled(true)
            setDragDecelerationFrictionCoef(0.9f)

            // 关闭图例
            legend.isEnabled = false

            // 初始化X轴
            xAxis.apply {
                textSize = 11f
                textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
                setDrawGridLines(false)
                setDrawAxisLine(false)
                position = XAxis.XAxisPosition.BOTTOM
            }

            // 初始化左侧Y轴
            axisLeft.apply {
                // The Y axis is fixed at 0 to 20 and does not rescale to the data.
                axisMaximum = 20f
                axisMinimum = 0f
                textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
                setDrawGridLines(true)
                isGranularityEnabled = true
            }

            // 关闭右侧Y轴
            axisRight.isEnabled = false

            // 设置自定义的标记视图
            extraBottomOffset = 6f
            // The marker gets a reference to this chart when it is created.
            marker = BloodSugarHbA1cMarkerView(requireActivity()).also { it.chartView = this }
        }
    }

}
