/*
 * Shows one day of blood sugar readings for the user id stored under "current_viewing_user_id":
 * the average, lowest and highest values in three cards, and a bar chart of hourly averages.
 * mCurDate holds the shown day as "yyyy-MM-dd". The previous, next and calendar actions change it
 * and then call getData, which requests that day's range and passes the response, or null on
 * failure, to handleBloodSugarDetail. That method fills the cards and either hands the readings to
 * setChartData or clears the chart through resetView. onViewCreated styles the chart once in
 * initChart before the first getData, and the next-day button stays disabled while the shown day
 * is today or later.
 */
package com.norrilin.healthy.ui.monitor_report

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentBloodSugarDataTab1Binding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.BloodSugar
import com.norrilin.healthy.model.BloodSugarItem
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.widget.BloodSugarMarkerView
import com.norrilin.healthy.widget.popup.ChooseCalendarDatePopup

import java.util.Calendar

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 血糖数据
 */
class BloodSugarTab1Fragment : BaseFragment<FragmentBloodSugarDataTab1Binding>(),
    View.OnClickListener {

    /**
     * Built by calling the constructor directly on first use; getData only calls getBloodSugarList
     * on it.
     */
    internal val monitorViewModel by lazy { MonitorViewModel() }
    /**
     * Set in onViewCreated, so reading it earlier, for example through chooseDatePopup, throws.
     * Each date step parses it and formats it back with the same pattern.
     */
    lateinit var mCurDate: String
    /**
     * Holds the one running request; getData cancels it before starting another, so a slow answer
     * for an earlier day cannot overwrite the newly chosen day.
     */
    private var dataJob: Job? = null
    /**
     * The lazy block runs once, on the first calendar click, so the popup gets mCurDate as it was
     * at that moment; later date changes are not passed to this instance.
     */
    private val chooseDatePopup by lazy {
        ChooseCalendarDatePopup.buildPopup(
            requireActivity(),
            mCurDate
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnCalendar.setOnClickListener(this)
        binding.tvAlignment.setOnClickListener(this)
        binding.cardAverage.setOnClickListener(this)
        binding.cardHighest.setOnClickListener(this)
        binding.cardLowest.setOnClickListener(this)

        // Starts with the average card selected, matching changeCard's rule that one card is
        // selected.
        binding.relAverage.isSelected = true
        // The first day shown is today, so the next button is disabled from the start.
        mCurDate = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy-MM-dd")
        binding.btnNext.isSelected = false
        binding.btnNext.isClickable = false
        binding.tvDate.text = mCurDate

        initChart()
        getData()
    }

    private fun getData() {
        // If no id is stored, no request is made and the cards and chart keep their previous
        // contents.
        MMKVHelper.getInt("current_viewing_user_id")?.let { userId ->
            UserHelper.getUser()?.let {
                // The calibration link shows only when viewing one's own data; if there is no
                // logged-in user its visibility is left as it was.
                if (it.id == userId) {
                    binding.tvAlignment.visibility = View.VISIBLE
                } else {
                    binding.tvAlignment.visibility = View.GONE
                }
            }
            dataJob?.cancel()
            dataJob = lifecycleScope.launch {
                flow {
                    // The range covers the whole of mCurDate, from "D 00:00:00" to "D 23:59:59"
                    // for a day D.
                    val start = "$mCurDate 00:00:00"
                    val end = "$mCurDate 23:59:59"
                    val params = mutableMapOf<String, Any>().apply {
                        put("userId", userId)
                        put("start", start)
                        put("end", end)
                    }
                    emit(monitorViewModel.getBloodSugarList(ParamHelper.formatParams(params)))
                }.catch { e ->
                    Logger.e("---->getBloodSugarList出错了@@@@@: $e")
                    // Any exception from the request ends up here as null, which
                    // handleBloodSugarDetail turns into zeros and an empty chart.
                    handleBloodSugarDetail(null)
                }.collect {
                    Logger.e("=====获取血糖请求成功>>>")
                    handleBloodSugarDetail(it)
                }
            }
        }
    }

    /**
     * The cases are: a null response, a code other than 200 (which also shows the server message),
     * or a 200 with null data all reset the view. Valid data fills the cards, and the chart is
     * cleared when the reading list is null or empty, while the card values are kept.
     */
    private fun handleBloodSugarDetail(response: ResponseResult<BloodSugar>?) {
        if (response != null) {
            if (response.code == 200) {
                response.data?.also { data ->
                    val average = data.average
                    val min = data.min
                    val max = data.max
                    // Values are shown with one digit after the point; a null field sets the text
                    // to null, so the card shows nothing rather than "0".
                    binding.tvAverage.text = average?.let { NumberUtils.format(it, 1) }
                    binding.tvLowest.text = min?.let { NumberUtils.format(it, 1) }
                    binding.tvHighest.text = max?.let { NumberUtils.format(it, 1) }
                    data.blood?.let {
                        if (it.isNotEmpty()) {
                            setChartData(it)
                        } else {
                            binding.barChart.clear()
                        }
                    } ?: binding.barChart.clear()
                } ?: resetView()
            } else {
                ToastUtils.showShort(response.message)
                resetView()
            }
        } else {
            resetView()
        }
    }

    /**
     * Writes "0" in all three cards, unlike a null field inside a successful response.
     */
    private fun resetView() {
        binding.tvAverage.text = "0"
        binding.tvLowest.text = "0"
        binding.tvHighest.text = "0"
        binding.barChart.clear()
    }

    /**
     * 设置图表数据
     */
    private fun setChartData(dataList: List<BloodSugarItem>) {
        //按照小时分组
        val bloodSugarMap = dataList.groupBy {
            // Parsing with only "yyyy-MM-dd HH" ignores the minutes and seconds that follow, so "D
            // 14:35:10" and "D 14:02:00" both map to D 14:00 and fall in one group.
            TimeUtils.string2Date(it.createTime, "yyyy-MM-dd HH")
        }
        // Sorted by time, each group's position in this list becomes its bar's x value and the key
        // the axis formatter reads back.
        val groupByList = bloodSugarMap.toList().sortedBy {
            it.first
        }
        binding.barChart.xAxis.apply {
            if (groupByList.isNotEmpty()) {
                // Shows at most 7 labels; with 10 hourly groups, labelCount is 7.
                if (groupByList.size <= 7) {
                    labelCount = groupByList.size
                } else {
                    labelCount = 7
                }
                // Converts an x value back to its group's hour, for example index 2 gives the
                // third group's hour "HH"; an x value outside the list gives an empty label.
                valueFormatter = object : ValueFormatter() {
                    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                        val index = value.toInt()
                        return if (index >= 0 && index < groupByList.size) {
                            val date = groupByList[index].first
                            TimeUtils.date2String(date, "HH") // 格式化为小时
                        } else {
                            ""
                        }
                    }
                }
            }
        }

        // Each hour gets a gray backdrop bar of height 100, which is above the left axis maximum
        // of 20 set in initChart, and an orange bar at that hour's average.
        val valuesBg = ArrayList<BarEntry>()
        val values = ArrayList<BarEntry>()
        groupByList.forEachIndexed { index, pair ->
            valuesBg.add(BarEntry(index.toFloat(), 100f))
            //计算平均值
            val average = calAverage(pair.second)
            values.add(BarEntry(index.toFloat(), average.toFloat()).also {
                it.data = average.toFloat()
            })
        }
        val setBg = BarDataSet(valuesBg, "").apply {
            color = ContextCompat.getColor(requireActivity(), R.color.bg_light_gray2)
        }
        val set1 = BarDataSet(values, "").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            color = ContextCompat.getColor(requireActivity(), R.color.bar_chart_color_orange)
            highLightColor = Color.rgb(0xFF, 0x00, 0x00)
        }
        // setBg is added before set1, so the orange averages are drawn after, and over, the gray
        // bars.
        val barData = BarData().apply {
            addDataSet(setBg)
            addDataSet(set1)
            setValueTextColor(Color.WHITE)
            valueTextSize = 9f
            setDrawValues(false)
            // Both sets use the same x positions and this width, so each orange bar occupies the
            // same slot as its gray bar instead of standing beside it.
            barWidth = 0.6f
        }
        binding.barChart.data = barData
        // The chart recomputes its ranges from the new data before invalidate redraws it, and then
        // the bars are animated in along x.
        binding.barChart.notifyDataSetChanged()
        binding.barChart.invalidate()
        binding.barChart.animateX(1500)
    }

    //计算总数
    private fun calTotal(list: List<BloodSugarItem>): Double {
        var total = 0.0
        list.forEach {
            // A reading with a null value adds 0.0.
            total += it.bloodSugar?.toDouble() ?: 0.0
        }
        return total
    }

    /**
     * 计算平均值
     */
    private fun calAverage(list: List<BloodSugarItem>): Double {
        // An empty list returns 0.0 instead of dividing by zero.
        if (list.isNotEmpty()) {
            return calTotal(list) / list.size
        }
        return 0.0
    }


    /**
     * Dispatches on the view id; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_calendar -> {
                chooseDatePopup()
            }
            R.id.btn_previous -> {  //上一天
                previousDate()
            }
            R.id.btn_next -> {  //下一天
                nextDate()
            }
            R.id.tv_alignment -> {
                alignmentBloodSugar()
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
     * Clears all three cards and then selects only the matching one; this changes only the
     * selection state, not the chart.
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
     * 下一天
     */
    private fun nextDate() {
        // Calendar handles month and year rollover, so the last day of a month moves to the first
        // day of the next.
        val curDate = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd")
        val calendar =
            Calendar.getInstance().apply {
                time = curDate
                add(Calendar.DATE, 1)
            }
        this@BloodSugarTab1Fragment.mCurDate =
            TimeUtils.date2String(calendar.time, "yyyy-MM-dd")
        Logger.e("---->下一个日期是：${this@BloodSugarTab1Fragment.mCurDate}")
        binding.tvDate.text = this@BloodSugarTab1Fragment.mCurDate
        // The next button is disabled once the new day is today or later.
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
     * 上一天
     */
    private fun previousDate() {
        // Moving back always gives a day before the current one, so next is enabled without the
        // date check that nextDate uses.
        binding.btnNext.isSelected = true
        binding.btnNext.isClickable = true
        val curDate = TimeUtils.string2Date(this@BloodSugarTab1Fragment.mCurDate, "yyyy-MM-dd")
        val calendar =
            Calendar.getInstance().apply {
                time = curDate
                add(Calendar.DATE, -1)
            }
        this@BloodSugarTab1Fragment.mCurDate =
            TimeUtils.date2String(calendar.time, "yyyy-MM-dd")
        Logger.e("---->上一个日期是：${this@BloodSugarTab1Fragment.mCurDate}")
        binding.tvDate.text = this@BloodSugarTab1Fragment.mCurDate
        getData()
    }

    /**
     * 血糖仪校准
     */
    private fun alignmentBloodSugar() {
        // Opens the calibration screen with the extra "from" set to "BloodSugar".
        Intent(requireActivity(), BloodSugarCalibrationActivity::class.java).also {
            it.putExtra("from", "BloodSugar")
            startActivity(it)
        }
    }

    /**
     * 选择日期
     */
    private fun chooseDatePopup() {
        // The listener is replaced each time the popup opens. On confirm it adopts the chosen day,
        // sets the next button the same way nextDate does, and reloads.
        chooseDatePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                this@BloodSugarTab1Fragment.mCurDate = curDate
                binding.tvDate.text = this@BloodSugarTab1Fragment.mCurDate
                Logger.e("---->选择的日期是：${this@BloodSugarTab1Fragment.mCurDate}")
                val calendar =
                    Calendar.getInstance().apply {
                        time =
                            TimeUtils.string2Date(this@BloodSugarTab1Fragment.mCurDate, "yyyy-MM-dd")
                    }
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

    private fun initChart() {
        binding.barChart.apply {
            this.noDataText = getString(R.string.no_data)
            description.isEnabled = false
            setBackgroundColor(Color.WHITE)
            isDragEnabled = true
            isTouchEnabled = true
            setScaleEnabled(true)
            // Zoom and drag act only along x; the y range stays fixed.
            isScaleYEnabled = false
            setPinchZoom(true)
            setDrawGridBackground(false)
            isHighlightPerDragEnabled = true
            dragDecelerationFrictionCoef = 0.9f
        }
        //图例
        binding.barChart.legend.isEnabled = false
        //x轴样式
        binding.barChart.xAxis.apply {
            textSize = 11f
            setTextColor(ContextCompat.getColor(requireActivity(), R.color.txt_gray))
            setDrawGridLines(false)
            setDrawAxisLine(false)
            position = XAxis.XAxisPosition.BOTTOM
        }
        //y轴样式
        binding.barChart.axisLeft.apply {
            // The y range is fixed at 0 to 20 here, and setChartData does not recompute it for
            // each day.
            axisMaximum = 20f
            axisMinimum = 0f
            this.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
            setDrawGridLines(false)
            isGranularityEnabled = true
        }
        binding.barChart.axisRight.isEnabled = false

        //x轴底部多出的空隙
        binding.barChart.extraBottomOffset = 6f

        // The marker is linked to this chart so it can place itself against the chart's bounds
        // when a bar is highlighted.
        binding.barChart.marker =
            BloodSugarMarkerView(requireActivity()).also {
                it.chartView = binding.barChart
            }
    }
}
