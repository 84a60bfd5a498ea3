/*
 * Shows one calendar year of a viewed user's blood pressure readings as three summary cards
 * (average, lowest and highest, each with a state label) and a line chart of monthly averages.
 * onViewCreated sets the year to the current one, configures the chart and calls getData. getData
 * fetches the year's readings through MonitorViewModel and passes the response, or null after an
 * error, to handleBloodPressureDetail. That handler either fills the cards and calls setChartData,
 * or calls resetView to zero everything. The previous and next buttons move firstDateOfYear and
 * lastDateOfYear by one year and fetch again, and the shared dataJob keeps only the latest fetch
 * alive.
 */
package com.norrilin.healthy.ui.monitor_report

import android.content.Intent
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
import com.norrilin.healthy.databinding.FragmentBloodPressureDataYearBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.BloodPressureChartData
import com.norrilin.healthy.model.BloodPressureItem
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.utils.DateTimeUtils
import com.norrilin.healthy.widget.BloodPressureMarkerView
import com.norrilin.healthy.widget.popup.ChooseCalendarDatePopup
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Implements the click listener itself, so every tappable view registered in onViewCreated goes
 * through the single onClick dispatch by view id.
 */
class BloodPressureYearDataFragment : BaseFragment<FragmentBloodPressureDataYearBinding>(),
    View.OnClickListener {

    private val monitorViewModel: MonitorViewModel by lazy {
        MonitorViewModel()
    }

    /**
     * Date string in yyyy-MM-dd form; it starts as today and is replaced by whatever the calendar
     * popup confirms, but it seeds the popup only once because the popup is built lazily.
     */
    private var mCurDate: String? = null
    /**
     * Built on first access with the mCurDate value at that moment; later changes to mCurDate do
     * not rebuild it.
     */
    private val chooseDatePopup: ChooseCalendarDatePopup by lazy {
        ChooseCalendarDatePopup.buildPopup(requireActivity(), mCurDate)
    }

    /**
     * Holds the running fetch so getData can cancel it before starting another; emit in a flow
     * builder checks for cancellation, so a cancelled fetch never reaches
     * handleBloodPressureDetail and cannot overwrite the newer year.
     */
    private var dataJob: Job? = null

    /**
     * Bounds of the displayed year; both come from DateTimeUtils and are always replaced together,
     * and getData, nextDate and previousDate read them, so they must be set before any of those
     * run.
     */
    var firstDateOfYear: Date? = null
    var lastDateOfYear: Date? = null

    /**
     * Listeners are attached first, then the year is set to the current one; the next button
     * starts disabled because the current year is the newest one that can be shown. initChart runs
     * before getData so axes, limit lines and marker are configured before the first data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnCalendar.setOnClickListener(this)
        binding.tvAlignment.setOnClickListener(this)
        binding.cardAverage.setOnClickListener(this)
        binding.cardHighest.setOnClickListener(this)
        binding.cardLowest.setOnClickListener(this)

        binding.relAverage.isSelected = true
        mCurDate = TimeUtils.date2String(Calendar.getInstance().time, "yyyy-MM-dd")
        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(Calendar.getInstance().time)
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(Calendar.getInstance().time)
        // The title is the year of the first date plus the year suffix string, and the subtitle
        // repeats the year of the last date in parentheses.
        binding.tvDate.text =
            TimeUtils.date2String(firstDateOfYear, "yyyy") + getString(R.string.year)
        binding.tvSubTitle.text = "(${TimeUtils.date2String(lastDateOfYear, "yyyy")})"
        binding.btnNext.isSelected = false
        binding.btnNext.isClickable = false

        initChart()

        getData()
    }

    private fun getData() {
        // With no stored id for the viewed user the method returns at once, so nothing is
        // requested and the view keeps its current contents.
        val userId = MMKVHelper.getInt("current_viewing_user_id") ?: return

        //根据被看护人的 id 来显示校准按钮
        UserHelper.getUser()?.let {
            // The calibration button is shown only when the logged-in user is the one being
            // viewed; if no user is logged in, its visibility is left as it was.
            if (it.id == userId) {
                binding.tvAlignment.visibility = View.VISIBLE
            } else {
                binding.tvAlignment.visibility = View.GONE
            }
        }

        dataJob?.cancel()
        dataJob = lifecycleScope.launch {
            flow {
                // The time parts are literal text in the pattern, not pattern letters, so the
                // range always runs from the very start of the first date to the last second of
                // the last date.
                val beginTime = TimeUtils.date2String(firstDateOfYear, "yyyy-MM-dd 00:00:00")
                val endTime = TimeUtils.date2String(lastDateOfYear, "yyyy-MM-dd 23:59:59")
                val params = ParamHelper.formatParams(
                    LinkedHashMap<String, Any>().apply {
                        //userId
                        put("userId", userId)
                        //开始时间
                        put("start", beginTime)
                        //结止时间
                        put("end", endTime)
                        //查询类型
                        put("requestType", 3)
                    })
                // The whole response is emitted, including non-200 results; those are judged in
                // handleBloodPressureDetail rather than treated as errors here.
                emit(monitorViewModel.getBloodPressureDetail(params))
            }.catch { e ->
                Logger.e("---->getBloodPressureDetail出错了@@@@@: $e")
                // catch only sees exceptions from the flow body, that is building the params or
                // making the request; a failure is logged and handled like an empty result so the
                // cards and chart are cleared. Exceptions thrown inside collect are not caught by
                // this operator.
                handleBloodPressureDetail(null)
            }.collect {
                Logger.e("=====获取血压请求成功>>>")
                handleBloodPressureDetail(it)
            }
        }
    }

    /**
     * Four outcomes end in resetView: a null result after an error, a non-200 code, null data and
     * an empty list. Only a 200 result with at least one reading fills the cards, which also
     * guarantees that the min and max helpers and setChartData get a non-empty list.
     */
    private fun handleBloodPressureDetail(result: ResponseResult<List<BloodPressureItem>>?) {
        if (result != null) {
            // On a non-200 code a toast is shown and the figures and chart are reset.
            if (result.code == 200) {
                result.data?.let {
                    if (it.isNotEmpty()) {
                        // All six figures are taken over every reading of the year, not over the
                        // monthly averages drawn in the chart. Minimum and maximum are found for
                        // systolic and diastolic separately, so a pair may mix readings: with
                        // 120/85 and 130/75 the lowest card shows 120/75 and the highest 130/85.
                        val systolicAverage = calSystolicAverage(it)
                        val diastolicAverage = calDiastolicAverage(it)
                        val systolicLowest = calSystolicMin(it)
                        val diastolicLowest = calDiastolicMin(it)
                        val systolicHighest = calSystolicMax(it)
                        val diastolicHighest = calDiastolicMax(it)

                        binding.tvAverage.text = "$systolicAverage/$diastolicAverage"
                        binding.tvLowest.text = "$systolicLowest/$diastolicLowest"
                        binding.tvHighest.text = "$systolicHighest/$diastolicHighest"

                        // All nine state labels are hidden first so that a label left visible for
                        // the previous year cannot stay shown next to the new one.
                        binding.tvAverageStateIdeal.visibility = View.GONE
                        binding.tvAverageStateHigh.visibility = View.GONE
                        binding.tvAverageStateNormal.visibility = View.GONE
                        binding.tvLowestStateIdeal.visibility = View.GONE
                        binding.tvLowestStateHigh.visibility = View.GONE
                        binding.tvLowestStateNormal.visibility = View.GONE
                        binding.tvHighestStateIdeal.visibility = View.GONE
                        binding.tvHighestStateHigh.visibility = View.GONE
                        binding.tvHighestStateNormal.visibility = View.GONE

                        // Each card shows exactly one state. Ideal needs both systolic <= 139 and
                        // diastolic <= 90. Normal needs both values at most in their middle band
                        // (159 and 99). Everything else is High. For example, 150/95 counts as
                        // Normal, while 170/95 and 130/100 fall through to High.
                        if ((systolicAverage <= 139) && (diastolicAverage <= 90)) {
                            binding.tvAverageStateIdeal.visibility = View.VISIBLE
                        } else if (systolicAverage <= 159 && diastolicAverage <= 99) {
                            binding.tvAverageStateNormal.visibility = View.VISIBLE
                        } else {
                            binding.tvAverageStateHigh.visibility = View.VISIBLE
                        }

                        if ((systolicLowest <= 139) && (diastolicLowest <= 90)) {
                            binding.tvLowestStateIdeal.visibility = View.VISIBLE
                        } else if (systolicLowest <= 159 && diastolicLowest <= 99) {
                            binding.tvLowestStateNormal.visibility = View.VISIBLE
                        } else {
                            binding.tvLowestStateHigh.visibility = View.VISIBLE
                        }

                        if ((systolicHighest <= 139) && (diastolicHighest <= 90)) {
                            binding.tvHighestStateIdeal.visibility = View.VISIBLE
                        } else if (systolicHighest <= 159 && diastolicHighest <= 99) {
                            binding.tvHighestStateNormal.visibility = View.VISIBLE
                        } else {
                            binding.tvHighestStateHigh.visibility = View.VISIBLE
                        }

                        setChartData(it)
                    } else {
                        resetView()
                    }
                } ?: run {
                    resetView()
                }
            } else {
                ToastUtils.showShort(result.message)
                resetView()
            }
        } else {
            resetView()
        }
    }

    /**
     * Used for every failure or empty outcome; it puts the three cards back to 0/0 with no state
     * label, and clearing the chart removes its data so the chart shows its no-data text.
     */
    private fun resetView() {
        binding.tvAverage.text = "0/0"
        binding.tvLowest.text = "0/0"
        binding.tvHighest.text = "0/0"

        binding.tvAverageStateIdeal.visibility = View.GONE
        binding.tvAverageStateHigh.visibility = View.GONE
        binding.tvAverageStateNormal.visibility = View.GONE
        binding.tvLowestStateIdeal.visibility = View.GONE
        binding.tvLowestStateHigh.visibility = View.GONE
        binding.tvLowestStateNormal.visibility = View.GONE
        binding.tvHighestStateIdeal.visibility = View.GONE
        binding.tvHighestStateHigh.visibility = View.GONE
        binding.tvHighestStateNormal.visibility = View.GONE

        binding.lineChart.clear()
    }

    /**
     * Builds one point per month that has readings. Each collectTime is taken as seconds and
     * multiplied to milliseconds, formatted with TimeUtils' default pattern, then parsed again
     * with only yyyy-MM, which reads the leading year and month, so all readings of a month share
     * the first of that month as key. Sorting by that Date orders the months. Months without
     * readings get no point and x counts only present months: readings in January, March and July
     * give x 0, 1 and 2 labelled 01月, 03月 and 07月.
     */
    private fun setChartData(dataList: List<BloodPressureItem>) {
        val list = dataList.groupBy {
            val date = TimeUtils.millis2String(it.collectTime * 1000)
            TimeUtils.string2Date(date, "yyyy-MM")
        }.toList().sortedBy { it.first }

        val xValues = ArrayList<String>()
        val systolicEntries = ArrayList<Entry>()
        val diastolicEntries = ArrayList<Entry>()

        var x = 0f
        list.forEach {
            // Monthly values use the same truncating integer average as the cards, so systolic
            // readings 121, 130 and 128 give 379 / 3 = 126.
            val systolic = calSystolicAverage(it.second)
            val systolicEntry = Entry(
                x, systolic.toFloat()
            )
            val diastolic = calDiastolicAverage(it.second)
            val diastolicEntry = Entry(
                x, diastolic.toFloat()
            )

            // The same chart data object is attached to both entries of a month, so the marker
            // gets the month and both averages whichever line is touched.
            val data = BloodPressureChartData("year", it.first, systolic, diastolic)
            systolicEntry.data = data
            diastolicEntry.data = data

            systolicEntries.add(systolicEntry)
            diastolicEntries.add(diastolicEntry)

            val date = TimeUtils.date2String(it.first, "MM月")
            xValues.add(date)
            x++
        }

        val xAxis = binding.lineChart.xAxis
        if (xValues.isNotEmpty()) {
            //设置数据数值的个数
            if (xValues.size <= 7) {
                // With more than seven months the label count of 8 from initChart is used.
                xAxis.setLabelCount(xValues.size)
            } else {
                xAxis.setLabelCount(8)
            }
            //设置X轴坐标之间的最小间隔
            xAxis.granularity = 1f
            // Chart x values are the float indices set above, so each label is looked up by index;
            // any position outside 0 until the list size, such as left of the first point, gets an
            // empty label. The formatter captures this call's list, and each call installs a new
            // one.
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val index = value.toInt()
                    return if (index >= 0 && index < xValues.size) {
                        xValues[index]
                    } else {
                        ""
                    }
                }
            }
        }

        //收缩压
        val systolicDataSet = LineDataSet(systolicEntries, "")
        systolicDataSet.axisDependency = YAxis.AxisDependency.LEFT
        systolicDataSet.color = ContextCompat.getColor(requireActivity(), R.color.azure)
        systolicDataSet.setCircleColor(ContextCompat.getColor(requireActivity(), R.color.azure))
        systolicDataSet.lineWidth = 2f
        systolicDataSet.circleRadius = 1f
        systolicDataSet.fillAlpha = 85
        systolicDataSet.fillColor = ContextCompat.getColor(requireActivity(), R.color.azure)
        systolicDataSet.highLightColor = Color.rgb(255, 0, 0)
        systolicDataSet.setDrawCircleHole(false)
        systolicDataSet.setDrawCircles(true)
        //设置折线图圆滑
        systolicDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        systolicDataSet.setDrawHorizontalHighlightIndicator(false)

        val systolicMaxDataSet: LineDataSet?
        val systolicMinDataSet: LineDataSet?
        if (systolicEntries.isNotEmpty()) {
            //收缩压最大值点
            val systolicMax = systolicEntries.maxByOrNull { e -> e.y }
            // The list is non-empty in this branch, so the non-null assertion holds. The highlight
            // set reuses the same Entry object as the main line and draws one large circle over
            // the month with the highest average; on a tie maxByOrNull keeps the first month.
            val systolicMaxEntries: MutableList<Entry> = mutableListOf(systolicMax!!)
            systolicMaxDataSet = LineDataSet(systolicMaxEntries, "")
            systolicMaxDataSet.setDrawCircles(true)
            systolicMaxDataSet.circleRadius = 7f
            systolicMaxDataSet.setCircleColors(
                intArrayOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.azure
                    )
                )
            )
            systolicMaxDataSet.circleHoleRadius = 2f

            //收缩压最小值点
            val systolicMin = systolicEntries.minByOrNull { e -> e.y }
            // Built like the maximum set, over the lowest monthly average; with a single month
            // both circles mark the same point.
            val systolicMinEntries: MutableList<Entry> = mutableListOf(systolicMin!!)
            systolicMinDataSet = LineDataSet(systolicMinEntries, "")
            systolicMinDataSet.setDrawCircles(true)
            systolicMinDataSet.circleRadius = 7f
            systolicMinDataSet.setCircleColors(
                intArrayOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.azure
                    )
                )
            )
            systolicMinDataSet.circleHoleRadius = 2f
        } else {
            // Both stay null when there are no entries, and the null checks before adding data
            // sets skip them.
            systolicMaxDataSet = null
            systolicMinDataSet = null
        }

        //舒张压
        val diastolicDataSet = LineDataSet(diastolicEntries, "")
        diastolicDataSet.axisDependency = YAxis.AxisDependency.LEFT
        diastolicDataSet.color = ContextCompat.getColor(requireActivity(), R.color.blue)
        diastolicDataSet.setCircleColor(ContextCompat.getColor(requireActivity(), R.color.blue))
        diastolicDataSet.lineWidth = 2f
        diastolicDataSet.circleRadius = 1f
        diastolicDataSet.fillAlpha = 85
        diastolicDataSet.fillColor = ContextCompat.getColor(requireActivity(), R.color.blue)
        diastolicDataSet.highLightColor = Color.rgb(255, 0, 0)
        diastolicDataSet.setDrawCircleHole(false)
        diastolicDataSet.setDrawCircles(true)
        //设置折线图圆滑
        diastolicDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        diastolicDataSet.setDrawHorizontalHighlightIndicator(false)

        val diastolicMaxDataSet: LineDataSet?
        val diastolicMinDataSet: LineDataSet?
        if (diastolicEntries.isNotEmpty()) {
            //舒张压最大值点
            val diastolicMax = diastolicEntries.maxByOrNull { e -> e.y }
            // Same single-point highlight pair as for systolic, built the same way in the
            // diastolic colour.
            val diastolicMaxEntries: MutableList<Entry> = mutableListOf(diastolicMax!!)
            diastolicMaxDataSet = LineDataSet(diastolicMaxEntries, "")
            diastolicMaxDataSet.setDrawCircles(true)
            diastolicMaxDataSet.circleRadius = 7f
            diastolicMaxDataSet.setCircleColors(
                intArrayOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.blue
                    )
                )
            )
            diastolicMaxDataSet.circleHoleRadius = 2f

            //舒张压最小值点
            val diastolicMin = diastolicEntries.minByOrNull { e -> e.y }
            val diastolicMinEntries: MutableList<Entry> = mutableListOf(diastolicMin!!)
            diastolicMinDataSet = LineDataSet(diastolicMinEntries, "")
            diastolicMinDataSet.setDrawCircles(true)
            diastolicMinDataSet.circleRadius = 7f
            diastolicMinDataSet.setCircleColors(
                intArrayOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.blue
                    )
                )
            )
            diastolicMinDataSet.circleHoleRadius = 2f
        } else {
            diastolicMaxDataSet = null
            diastolicMinDataSet = null
        }

        // The two full lines are added first, so they are the data sets at index 0 and 1, and the
        // up to four single-point highlight sets follow them.
        val lineData = LineData(systolicDataSet, diastolicDataSet)
        systolicMaxDataSet?.let { lineData.addDataSet(it) }
        systolicMinDataSet?.let { lineData.addDataSet(it) }
        diastolicMaxDataSet?.let { lineData.addDataSet(it) }
        diastolicMinDataSet?.let { lineData.addDataSet(it) }

        //设置值文本的颜色
        lineData.setValueTextColor(Color.WHITE)
        //设置值文本的字体大小
        lineData.setValueTextSize(9f)
        //不绘制值
        lineData.setDrawValues(false)

        // notifyDataSetChanged lets the chart recompute its ranges for the new data before
        // invalidate redraws it; the animation then reveals the lines along x over 1500 ms.
        binding.lineChart.data = lineData
        binding.lineChart.notifyDataSetChanged()
        //刷新图表
        binding.lineChart.invalidate()
        //让折线图呈现动画效果
        binding.lineChart.animateX(1500)
    }

    //计算收缩压总和
    private fun calSystolicTotal(list: List<BloodPressureItem>): Int {
        // Each value is turned into a Float and then truncated to Int, so 128.7 adds 128; a null
        // value adds 0.
        var total = 0
        list.forEach {
            total += it.systolicPre?.toFloat()?.toInt() ?: 0
        }
        return total
    }

    //计算舒张压总和
    private fun calDiastolicTotal(list: List<BloodPressureItem>): Int {
        var total = 0
        list.forEach {
            total += it.diastolicPre?.toFloat()?.toInt() ?: 0
        }
        return total
    }

    //计算收缩压平均值
    private fun calSystolicAverage(list: List<BloodPressureItem>): Int {
        return if (list.isNotEmpty()) {
            // Integer division drops the remainder; the empty check returns 0 instead of dividing
            // by zero.
            calSystolicTotal(list) / list.size
        } else {
            0
        }
    }

    //计算舒张压平均值
    private fun calDiastolicAverage(list: List<BloodPressureItem>): Int {
        return if (list.isNotEmpty()) {
            calDiastolicTotal(list) / list.size
        } else {
            0
        }
    }

    //计算收缩压最小值
    private fun calSystolicMin(list: List<BloodPressureItem>): Int {
        // The min and max helpers convert values the same way as the totals and are reached only
        // from handleBloodPressureDetail after its non-empty check, so the sequence always has at
        // least one element.
        return list.iterator().asSequence().map { it.systolicPre?.toFloat()?.toInt() ?: 0 }.min()
    }

    //计算舒张压最小值
    private fun calDiastolicMin(list: List<BloodPressureItem>): Int {
        return list.iterator().asSequence().map { it.diastolicPre?.toFloat()?.toInt() ?: 0 }.min()
    }

    //计算收缩压最大值
    private fun calSystolicMax(list: List<BloodPressureItem>): Int {
        return list.iterator().asSequence().map { it.systolicPre?.toFloat()?.toInt() ?: 0 }.max()
    }

    //计算舒张压最大值
    private fun calDiastolicMax(list: List<BloodPressureItem>): Int {
        return list.iterator().asSequence().map { it.diastolicPre?.toFloat()?.toInt() ?: 0 }.max()
    }

    /**
     * A null view or an id without a branch falls through the when and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_calendar -> {//选择日期
                chooseDatePopup()
            }

            R.id.btn_previous -> {//前一年
                previousDate()
            }

            R.id.btn_next -> {//后一年
                nextDate()
            }

            R.id.tv_alignment -> {//校准
                alignmentBloodPressure()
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
     * Opens the calibration screen with a from extra set to BloodPressure.
     */
    private fun alignmentBloodPressure() {
        val intent = Intent(requireActivity(), BloodPressureCalibrationActivity::class.java)
        intent.putExtra("from", "BloodPressure")
        startActivity(intent)
    }

    /**
     * All three selections are cleared first so exactly one card is selected afterwards, and an
     * unknown id leaves none selected. Only the selection state changes; the figures and chart
     * stay the same.
     */
    private fun changeCard(cardId: Int) {
        binding.relAverage.isSelected = false
        binding.relHighest.isSelected = false
        binding.relLowest.isSelected = false
        if (cardId == R.id.card_average) {
            binding.relAverage.isSelected = true
        } else if (cardId == R.id.card_highest) {
            binding.relHighest.isSelected = true
        } else if (cardId == R.id.card_lowest) {
            binding.relLowest.isSelected = true
        }
    }

    /**
     * Moves one year forward from the first date of the shown year, then recomputes both bounds
     * from the new date. The next button is disabled again when the new year is the current year,
     * which stops navigation at the present year. The non-null assertion relies on onViewCreated
     * having set firstDateOfYear.
     */
    private fun nextDate() {
        val calendar = Calendar.getInstance()
        calendar.time = firstDateOfYear
        calendar.add(Calendar.YEAR, 1)

        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(calendar.time)
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(calendar.time)

        binding.tvDate.text =
            TimeUtils.date2String(firstDateOfYear, "yyyy") + getString(R.string.year)
        binding.tvSubTitle.text = "(${TimeUtils.date2String(lastDateOfYear, "yyyy")})"

        //判断是否是今年
        if (DateTimeUtils.isThisYear(firstDateOfYear!!)) {
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        } else {
            binding.btnNext.isSelected = true
            binding.btnNext.isClickable = true
        }

        getData()
    }

    /**
     * Going back always leaves a newer year to return to, so the next button is enabled before the
     * year changes.
     */
    private fun previousDate() {
        binding.btnNext.isSelected = true
        binding.btnNext.isClickable = true

        val calendar = Calendar.getInstance()
        calendar.time = firstDateOfYear
        calendar.add(Calendar.YEAR, -1)

        firstDateOfYear = DateTimeUtils.getFirstDateOfYear(calendar.time)
        lastDateOfYear = DateTimeUtils.getLastDateOfYear(calendar.time)

        binding.tvDate.text =
            TimeUtils.date2String(firstDateOfYear, "yyyy") + getString(R.string.year)
        binding.tvSubTitle.text = "(${TimeUtils.date2String(lastDateOfYear, "yyyy")})"

        getData()
    }

    /**
     * The listener is set again on each show and replaces the earlier one. Confirming stores the
     * date and posts it under the blood_pressure_switch_to_day event bus key; this fragment does
     * not reload its own year from it.
     */
    private fun chooseDatePopup() {
        chooseDatePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                mCurDate = curDate
                LiveEventBus.get<String>("blood_pressure_switch_to_day").post(mCurDate)
            }
        })
        chooseDatePopup.show()
    }

    /**
     * One-time chart setup; setChartData later overrides only the x label count and formatter, so
     * the y range, limit lines and marker set here hold for every year.
     */
    private fun initChart() {
        binding.lineChart.apply {
            //如果没有数据的时候，会显示这个，类似ListView的emtpyView
            setNoDataText(getString(R.string.no_data))

            //去掉描述
            description.isEnabled = false
            //设置背景为白色
            setBackgroundColor(Color.WHITE)

            //设置是否可以拖拽
            setDragEnabled(true)
            //设置是否可以触摸
            setTouchEnabled(true)
            //设置是否可以缩放
            setScaleEnabled(true)
            // Scaling stays enabled for x only, so zooming spreads the months while the fixed 0 to
            // 200 y range stays put.
            setScaleYEnabled(false)

            //如果false，表示比例缩放可以x轴和y轴分别缩放
            setPinchZoom(true)

            //设置是否有网格背景
            setDrawGridBackground(false)

            setHighlightPerDragEnabled(true)
            //设置摩擦系数来控制衰减的速度
            setDragDecelerationFrictionCoef(0.9f)

            //不显示图例
            legend.isEnabled = false

            //X轴
            val xAxis = xAxis
            //设置X轴字体大小
            xAxis.textSize = 11f
            //设置X轴的刻度字体的颜色
            xAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
            //不绘制网格线
            xAxis.setDrawGridLines(false)  //x轴上是否生成刻度线
            xAxis.setDrawAxisLine(false)  //x轴上是否生成一条基线
            //设置X轴所有刻度在的位置
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            //设置X轴数据个数
            xAxis.setLabelCount(8)

            //Y轴
            val yAxis = axisLeft
            // Four dashed horizontal lines: two in the systolic colour at 120 and 139 and two in
            // the diastolic colour at 80 and 89, matching the colours of the data lines.
            val yLimitLine1 = LimitLine(120f)
            yLimitLine1.lineColor = ContextCompat.getColor(requireActivity(), R.color.azure)
            yLimitLine1.lineWidth = 1f //基准线宽度
            yLimitLine1.enableDashedLine(5f, 5f, 0f)
            val yLimitLine2 = LimitLine(139f)
            yLimitLine2.lineColor = ContextCompat.getColor(requireActivity(), R.color.azure)
            yLimitLine2.lineWidth = 1f //基准线宽度
            yLimitLine2.enableDashedLine(5f, 5f, 0f)
            val yLimitLine3 = LimitLine(80f)
            yLimitLine3.lineColor = ContextCompat.getColor(requireActivity(), R.color.blue)
            yLimitLine3.lineWidth = 1f //基准线宽度
            yLimitLine3.enableDashedLine(5f, 5f, 0f)
            val yLimitLine4 = LimitLine(89f)
            yLimitLine4.lineColor = ContextCompat.getColor(requireActivity(), R.color.blue)
            yLimitLine4.lineWidth = 1f //基准线宽度
            yLimitLine4.enableDashedLine(5f, 5f, 0f)
            yAxis.addLimitLine(yLimitLine1)
            yAxis.addLimitLine(yLimitLine2)
            yAxis.addLimitLine(yLimitLine3)
            yAxis.addLimitLine(yLimitLine4)
            //设置Y轴最大值数据
            yAxis.axisMaximum = 200f
            //设置Y轴最小值数据
            yAxis.axisMinimum = 0f
            //设置Y轴数据标签文字颜色
            yAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
            //绘制网格线
            yAxis.setDrawGridLines(true)
            //设置y轴单位粒度
            yAxis.setGranularityEnabled(true)
            //隐藏右侧Y轴坐标
            val axisRight = axisRight
            // Both data sets depend on the left axis, so hiding the right one leaves every set
            // with a visible axis.
            axisRight.isEnabled = false

            setExtraBottomOffset(6f)

            //设置数据标记视图
            val markerView = BloodPressureMarkerView(requireActivity())
            // The marker keeps a reference to the chart, which MPAndroidChart uses to keep the
            // marker drawn inside the chart bounds.
            markerView.chartView = binding.lineChart
            marker = markerView
        }
    }
}
