/*
 * Shows one month of blood pressure readings for the user whose id is stored under
 * current_viewing_user_id: three summary cards (average, lowest, highest), each with a state
 * label, and a line chart of daily systolic and diastolic averages. onViewCreated wires the
 * clicks, sets the window to the current month, configures the chart and calls getData. Previous
 * and next move the window one month and call getData again. getData requests the month's readings
 * in a coroutine and passes the result to handleBloodPressureDetail, which either fills the cards
 * and calls setChartData or calls resetView.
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
import com.norrilin.healthy.databinding.FragmentBloodPressureDataMonthBinding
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
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 血压月模式界面
 */
class BloodPressureMonthDateFragment : BaseFragment<FragmentBloodPressureDataMonthBinding>(), View.OnClickListener {
    /**
     * Created on first use and kept for the fragment's lifetime; getBloodPressureDetail is called
     * on it from inside getData's flow.
     */
    private val monitorViewModel by lazy { MonitorViewModel() }

    /**
     * Start and end days of the month being shown. getData formats them into the request bounds,
     * the header labels read them, and nextDate and previousDate always replace both together.
     */
    private var firstDateOfMonth: Date? = null
    private var lastDateOfMonth: Date? = null

    /**
     * Today's date as yyyy-MM-dd at view creation, later replaced by the date confirmed in the
     * calendar popup.
     */
    private var mCurDate: String? = null

    /**
     * Handle of the request in flight, so that the next getData can cancel it before launching
     * another.
     */
    private var dataJob: Job? = null

    /**
     * Built on the first tap of the calendar button, so it receives whatever mCurDate holds at
     * that moment; later changes to mCurDate are not passed to it again.
     */
    private val chooseCalendarDatePopup by lazy { ChooseCalendarDatePopup.buildPopup(requireActivity(), mCurDate) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // setOnClickListener makes a view clickable, so these calls must come before
            // btnNext.isClickable is set to false below; in the reverse order the next button
            // would stay active.
            btnPrevious.setOnClickListener(this@BloodPressureMonthDateFragment)
            btnNext.setOnClickListener(this@BloodPressureMonthDateFragment)
            btnCalendar.setOnClickListener(this@BloodPressureMonthDateFragment)
            tvAlignment.setOnClickListener(this@BloodPressureMonthDateFragment)
            cardAverage.setOnClickListener(this@BloodPressureMonthDateFragment)
            cardHighest.setOnClickListener(this@BloodPressureMonthDateFragment)
            cardLowest.setOnClickListener(this@BloodPressureMonthDateFragment)
            // The average card starts highlighted, which matches the single-selection rule that
            // changeCard keeps.
            relAverage.isSelected = true
        }
        mCurDate = TimeUtils.date2String(Calendar.getInstance().time, "yyyy-MM-dd")
        firstDateOfMonth = DateTimeUtils.getFirstDateOfMonth(Calendar.getInstance().time)
        lastDateOfMonth = DateTimeUtils.getLastDateOfMonth(Calendar.getInstance().time)
        binding.apply {
            tvDate.text = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM")
            tvSubTitle.text = "(${TimeUtils.date2String(firstDateOfMonth, "yyyy.MM")})"
            // The current month is the latest one reachable, so the next button starts disabled;
            // nextDate and previousDate toggle it afterwards.
            btnNext.isSelected = false
            btnNext.isClickable = false
        }
        // initChart sets up the axes, limit lines and marker before getData can deliver any data
        // into the chart.
        initChart()
        getData()
    }

    private fun getData() {
        // When no viewed user id is stored, the method returns before any request, leaving the
        // cards and chart as they are.
        val userId = MMKVHelper.getInt("current_viewing_user_id") ?: return

        // The calibration entry shows only when the viewed user is the logged-in user; with no
        // logged-in user, its visibility is left unchanged.
        UserHelper.getUser()?.let {
            if (it.id == userId) {
                binding.tvAlignment.visibility = View.VISIBLE
            } else {
                binding.tvAlignment.visibility = View.GONE
            }
        }

        // Cancelling the previous job keeps a slow response for a month the user has already left
        // from arriving later and overwriting the newer month's figures.
        dataJob?.cancel()
        // lifecycleScope ties the request to the fragment's lifecycle, so it is cancelled when the
        // fragment is destroyed.
        dataJob = lifecycleScope.launch {
            flow {
                // The time part of each pattern is literal text, so start is midnight of the first
                // day and end is the last second of the last day, covering both end days whole.
                // The bounds are read when the flow runs, after the window has been set.
                val start = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM-dd 00:00:00")
                val end = TimeUtils.date2String(lastDateOfMonth, "yyyy-MM-dd 23:59:59")
                // The map goes through ParamHelper.formatParams before the request; requestType is
                // always 2 here.
                val params = ParamHelper.formatParams(
                    mutableMapOf<String, Any>(
                        "userId" to userId,
                        "start" to start,
                        "end" to end,
                        "requestType" to 2
                    )
                )
                val response = monitorViewModel.getBloodPressureDetail(params)
                emit(response)
            }.catch {
                Logger.e("---->getBloodPressureDetail出错了@@@@@: $it")
                handleBloodPressureDetail(null)
            }.collect {
                Logger.e("=====获取血压请求成功>>>")
                handleBloodPressureDetail(it)
            }
        }
    }

    /**
     * There are three outcomes. A null result, a null list or an empty list resets the screen.
     * Code 200 with readings fills the cards and the chart. Any other code only shows
     * result.message as a toast.
     */
    private fun handleBloodPressureDetail(result: ResponseResult<List<BloodPressureItem>>?) {
        if (result == null) {
            resetView()
            return
        }
        if (result.code == 200) {
            // toMutableList makes a new list, because the cal helpers and setChartData take a
            // MutableList.
            result.data?.toMutableList()?.let { dataList ->
                if (dataList.isEmpty()) {
                    resetView()
                    // return@let makes let yield Unit, which is non-null, so the ?: run branch
                    // below does not reset the view a second time.
                    return@let
                }

                // The cards summarize single readings, not daily averages. For example, 120/80,
                // 130/85 and 141/92 give an average of 130/85 (391/3 and 257/3, truncated). Lowest
                // and highest are taken per value, so 120/90 and 130/80 show a lowest of 120/80, a
                // pair that no single reading had.
                val systolicAvg = calSystolicAverage(dataList)
                val diastolicAvg = calDiastolicAverage(dataList)
                val systolicMin = calSystolicMin(dataList)
                val diastolicMin = calDiastolicMin(dataList)
                val systolicMax = calSystolicMax(dataList)
                val diastolicMax = calDiastolicMax(dataList)

                binding.apply {
                    tvAverage.text = "$systolicAvg/$diastolicAvg"
                    tvLowest.text = "$systolicMin/$diastolicMin"
                    tvHighest.text = "$systolicMax/$diastolicMax"

                    // All nine labels are hidden first, so exactly one label per card is visible
                    // after the checks below, even when the previous month showed a different
                    // state.
                    tvAverageStateIdeal.visibility = View.GONE
                    tvAverageStateHigh.visibility = View.GONE
                    tvAverageStateNormal.visibility = View.GONE
                    tvLowestStateIdeal.visibility = View.GONE
                    tvLowestStateHigh.visibility = View.GONE
                    tvLowestStateNormal.visibility = View.GONE
                    tvHighestStateIdeal.visibility = View.GONE
                    tvHighestStateHigh.visibility = View.GONE
                    tvHighestStateNormal.visibility = View.GONE

                    // Only one of the three state labels shows per figure, and the order of checks
                    // matters. The first branch needs both values in range. The second needs both
                    // values at most in the middle band (systolic up to 159, diastolic up to 99).
                    // For example, 145/85 lands in the middle branch (tvAverageStateNormal), while
                    // 165/95 and 150/105 reach the High label.
                    if (systolicAvg <= 139 && diastolicAvg <= 90) {
                        tvAverageStateIdeal.visibility = View.VISIBLE
                    } else if (systolicAvg <= 159 && diastolicAvg <= 99) {
                        tvAverageStateNormal.visibility = View.VISIBLE
                    } else {
                        tvAverageStateHigh.visibility = View.VISIBLE
                    }
                    if (systolicMin <= 139 && diastolicMin <= 90) {
                        tvLowestStateIdeal.visibility = View.VISIBLE
                    } else if (systolicMin <= 159 && diastolicMin <= 99) {
                        tvLowestStateNormal.visibility = View.VISIBLE
                    } else {
                        tvLowestStateHigh.visibility = View.VISIBLE
                    }
                    if (systolicMax <= 139 && diastolicMax <= 90) {
                        tvHighestStateIdeal.visibility = View.VISIBLE
                    } else if (systolicMax <= 159 && diastolicMax <= 99) {
                        tvHighestStateNormal.visibility = View.VISIBLE
                    } else {
                        tvHighestStateHigh.visibility = View.VISIBLE
                    }
                }
                // The chart uses the same readings but averages them per day.
                setChartData(dataList)
            } ?: run {
                // Reached when a 200 response carries a null data list.
                resetView()
            }
        } else {
            // This path does not call resetView, so the earlier month's cards and chart stay on
            // screen.
            ToastUtils.showShort(result.message)
            return
        }
    }

    /**
     * Empty state for a failed request and for a missing or empty list. All three cards read 0/0,
     * every state label is hidden, and clearing the chart makes it show the no-data text set in
     * initChart.
     */
    private fun resetView() {
        binding.apply {
            tvAverage.text = "0/0"
            tvLowest.text = "0/0"
            tvHighest.text = "0/0"

            tvAverageStateIdeal.visibility = View.GONE
            tvAverageStateHigh.visibility = View.GONE
            tvAverageStateNormal.visibility = View.GONE
            tvLowestStateIdeal.visibility = View.GONE
            tvLowestStateHigh.visibility = View.GONE
            tvLowestStateNormal.visibility = View.GONE
            tvHighestStateIdeal.visibility = View.GONE
            tvHighestStateHigh.visibility = View.GONE
            tvHighestStateNormal.visibility = View.GONE

            lineChart.clear()
        }
    }

    /**
     * Plots one point for each calendar day that has readings, at x = 0, 1, 2 and so on in date
     * order, so days without readings leave no gap. Each y is the integer mean of that day's
     * readings; 128 and 135 on one day plot at 131 (263/2). Single-point sets then ring the
     * highest and lowest daily average of each line.
     */
    private fun setChartData(dataList: MutableList<BloodPressureItem>) {
        val groupedByDay = dataList.groupBy { item ->
            val dateStr = TimeUtils.millis2String(item.collectTime * 1000)
            TimeUtils.string2Date(dateStr, "yyyy-MM-dd")
        }

        // groupBy keeps the order in which keys first appear, so sorting by the Date key is what
        // puts the x indices in chronological order.
        val sortedDays = groupedByDay.toList().sortedBy { (day, _) -> day }

        val xValues = mutableListOf<String>()

        val systolicList = mutableListOf<Entry>()
        val diastolicList = mutableListOf<Entry>()
        sortedDays.forEachIndexed { index, pair ->
            val systolicAvg = calSystolicAverage(pair.second.toMutableList())
            val systolicProcess = Entry(index.toFloat(), systolicAvg.toFloat())

            val diastolicAvg = calDiastolicAverage(pair.second.toMutableList())
            val diastolicProcess = Entry(index.toFloat(), diastolicAvg.toFloat())

            val data = BloodPressureChartData(
                type = "month",
                date = pair.first,
                systolic = systolicAvg,
                diastolic = diastolicAvg
            )
            // Both points of a day carry the same BloodPressureChartData, so a highlight on either
            // line exposes that day and both averages through Entry.data.
            systolicProcess.data = data
            diastolicProcess.data = data


            systolicList.add(systolicProcess)
            diastolicList.add(diastolicProcess)

            // xValues[i] is the MM-dd label of the day at index i, which is the lookup the axis
            // formatter below relies on.
            val xLabel = TimeUtils.date2String(pair.first, "MM-dd")
            xValues.add(xLabel)
        }

        binding.lineChart.xAxis.apply {
            if (xValues.isNotEmpty()) {
                // At most seven labels are requested: five days give five labels and twenty days
                // give seven. Granularity 1 keeps labels off positions between points, and any
                // index outside xValues gets an empty label.
                if (xValues.size <= 7) {
                    setLabelCount(xValues.size)
                } else {
                    setLabelCount(7)
                }
                granularity = 1f
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        val index = value.toInt()
                        return if (index >= 0 && index < xValues.size) xValues[index] else ""
                    }
                }
            }
        }

        // Systolic daily averages are drawn as a smooth azure line, with small circles without
        // holes marking each day.
        val dataSet1 = LineDataSet(systolicList, "").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            color = ContextCompat.getColor(requireActivity(), R.color.azure)
            setCircleColor(ContextCompat.getColor(requireActivity(), R.color.azure))
            lineWidth = 2f
            circleRadius = 1f
            fillAlpha = 85
            fillColor = ContextCompat.getColor(requireActivity(), R.color.azure)
            highLightColor = Color.rgb(255, 0, 0)
            setDrawCircleHole(false)
            setDrawCircles(true)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawHorizontalHighlightIndicator(false)
        }
        var dataSet2: LineDataSet? = null
        var dataSet4: LineDataSet? = null
        // This is always true when called from handleBloodPressureDetail, because the list there
        // is non-empty; the !! below depends on this check. maxByOrNull returns the first entry
        // with the highest y, so among tied days the earliest one gets the ring.
        if (systolicList.isNotEmpty()) {
            val maxEntries = mutableListOf<Entry>()
            val minEntries = mutableListOf<Entry>()
            val max = systolicList.maxByOrNull { it.y }!!
            val min = systolicList.minByOrNull { it.y }!!
            maxEntries.add(max)
            minEntries.add(min)

            // Each of these sets holds one entry, the same Entry object as in the line set, drawn
            // as a larger ring so that the month's highest and lowest day stand out on the azure
            // line.
            dataSet2 = LineDataSet(maxEntries, "").apply {
                setDrawCircles(true)
                circleRadius = 7f
                setCircleColors(ContextCompat.getColor(requireActivity(), R.color.azure))
                circleHoleRadius = 2f
            }
            dataSet4 = LineDataSet(minEntries, "").apply {
                setDrawCircles(true)
                circleRadius = 7f
                setCircleColors(ContextCompat.getColor(requireActivity(), R.color.azure))
                circleHoleRadius = 2f
            }
        }

        // Diastolic daily averages, styled like the systolic line but in blue.
        val dataSet3 = LineDataSet(diastolicList, "").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            color = ContextCompat.getColor(requireActivity(), R.color.blue)
            setCircleColor(ContextCompat.getColor(requireActivity(), R.color.blue))
            lineWidth = 2f
            circleRadius = 1f
            fillAlpha = 85
            fillColor = ContextCompat.getColor(requireActivity(), R.color.blue)
            highLightColor = Color.rgb(255, 0, 0)
            setDrawCircleHole(false)
            setDrawCircles(true)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawHorizontalHighlightIndicator(false)
        }
        var dataSet5: LineDataSet? = null
        var dataSet6: LineDataSet? = null
        // Same max and min rings, computed from the diastolic daily averages, so they can fall on
        // other days than the systolic rings.
        if (diastolicList.isNotEmpty()) {
            val maxEntries = mutableListOf<Entry>()
            val minEntries = mutableListOf<Entry>()
            val max = diastolicList.maxByOrNull { it.y }!!
            val min = diastolicList.minByOrNull { it.y }!!
            maxEntries.add(max)
            minEntries.add(min)

            dataSet5 = LineDataSet(maxEntries, "").apply {
                setDrawCircles(true)
                circleRadius = 7f
                setCircleColors(ContextCompat.getColor(requireActivity(), R.color.blue))
                circleHoleRadius = 2f
            }
            dataSet6 = LineDataSet(minEntries, "").apply {
                setDrawCircles(true)
                circleRadius = 7f
                setCircleColors(ContextCompat.getColor(requireActivity(), R.color.blue))
                circleHoleRadius = 2f
            }
        }

        // The two lines are data sets 0 and 1. The ring sets, when present, follow in the order
        // systolic max, systolic min, diastolic max, diastolic min.
        val lineData = LineData(dataSet1, dataSet3)
        dataSet2?.let { lineData.addDataSet(it) }
        dataSet4?.let { lineData.addDataSet(it) }
        dataSet5?.let { lineData.addDataSet(it) }
        dataSet6?.let { lineData.addDataSet(it) }
        lineData.setValueTextColor(Color.WHITE)
        lineData.setValueTextSize(9f)
        lineData.setDrawValues(false)
        // Setting data, then calling notifyDataSetChanged and invalidate, makes the chart
        // recompute its ranges and redraw. animateX then draws the lines from left to right over
        // 1500 ms.
        binding.lineChart.data = lineData
        binding.lineChart.notifyDataSetChanged()
        binding.lineChart.invalidate()

        binding.lineChart.animateX(1500)
    }

    /**
     * Each reading is converted to a float and truncated toward zero, so 128.6 counts as 128; a
     * null reading adds 0.
     */
    private fun calSystolicTotal(list: MutableList<BloodPressureItem>): Int {
        val total = list.sumOf { it.systolicPre?.toFloat()?.toInt() ?: 0 }
        return total
    }

    private fun calDiastolicTotal(list: MutableList<BloodPressureItem>): Int {
        val total = list.sumOf { it.diastolicPre?.toFloat()?.toInt() ?: 0 }
        return total
    }

    /**
     * Integer division truncates: a total of 385 over 3 readings gives 128. A null reading still
     * counts in list.size, so it lowers the average. An empty list returns 0 instead of dividing
     * by zero.
     */
    private fun calSystolicAverage(list: MutableList<BloodPressureItem>): Int {
        return if (list.isNotEmpty()) {
            calSystolicTotal(list) / list.size
        } else {
            0
        }
    }

    private fun calDiastolicAverage(list: MutableList<BloodPressureItem>): Int {
        return if (list.isNotEmpty()) {
            calDiastolicTotal(list) / list.size
        } else {
            0
        }
    }

    /**
     * minOf throws on an empty list, so callers must pass a non-empty list, as
     * handleBloodPressureDetail does. A null reading counts as 0 and then becomes the minimum.
     */
    private fun calSystolicMin(list: MutableList<BloodPressureItem>): Int {
        return list.minOf { it.systolicPre?.toFloat()?.toInt() ?: 0 }
    }

    private fun calDiastolicMin(list: MutableList<BloodPressureItem>): Int {
        return list.minOf { it.diastolicPre?.toFloat()?.toInt() ?: 0 }
    }

    /**
     * Same conversion as the min helpers; maxOf also needs a non-empty list.
     */
    private fun calSystolicMax(list: MutableList<BloodPressureItem>): Int {
        return list.maxOf { it.systolicPre?.toFloat()?.toInt() ?: 0 }
    }

    private fun calDiastolicMax(list: MutableList<BloodPressureItem>): Int {
        return list.maxOf { it.diastolicPre?.toFloat()?.toInt() ?: 0 }
    }

    /**
     * Routes each tap by view id to its action; any other id, including a null view, does nothing.
     */
    override fun onClick(v: View?) {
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
            R.id.tv_alignment -> {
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
            else -> {}
        }
    }

    /**
     * Opens BloodPressureCalibrationActivity with the extra from=BloodPressure. It can only be
     * reached while tvAlignment is visible, which getData allows only for the logged-in user's own
     * data.
     */
    private fun alignmentBloodPressure() {
        val intent = Intent(requireActivity(), BloodPressureCalibrationActivity::class.java)
        intent.putExtra("from", "BloodPressure")
        startActivity(intent)
    }

    /**
     * All three highlights are cleared before one is set, so exactly one card is selected at a
     * time. Only the highlight changes, not the figures or the chart.
     */
    private fun changeCard(cardId: Int) {
        binding.apply {
            relAverage.isSelected = false
            relHighest.isSelected = false
            relLowest.isSelected = false

            when (cardId) {
                R.id.card_average -> {
                    relAverage.isSelected = true
                }
                R.id.card_highest -> {
                    relHighest.isSelected = true
                }
                R.id.card_lowest -> {
                    relLowest.isSelected = true
                }
            }
        }
    }

    /**
     * Moves the window forward one month and reloads. The next button is disabled once the shown
     * month is the current month of this year or later, and stays enabled for earlier months.
     */
    private fun nextDate() {
        val calendar = Calendar.getInstance()
        calendar.time = firstDateOfMonth
        calendar.add(Calendar.MONTH, 1)
        firstDateOfMonth = DateTimeUtils.getFirstDateOfMonth(calendar.time)
        lastDateOfMonth = DateTimeUtils.getLastDateOfMonth(calendar.time)
        binding.apply {
            tvDate.text = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM")
            tvSubTitle.text = "(${TimeUtils.date2String(firstDateOfMonth, "yyyy.MM")})"
            // Both conditions are needed because a month number alone cannot tell years apart.
            // December of last year has month number 12, but isThisYear fails, so next stays
            // enabled.
            if ((DateTimeUtils.getMonthOfYear(firstDateOfMonth!!) >= DateTimeUtils.getMonthOfYear(Calendar.getInstance().time))
                && DateTimeUtils.isThisYear(firstDateOfMonth!!)) {
                btnNext.isSelected = false
                btnNext.isClickable = false
            } else {
                btnNext.isSelected = true
                btnNext.isClickable = true
            }
        }

        // getData cancels any request still running and loads the new month.
        getData()
    }

    /**
     * After going back there is always a later month to return to, so the next button is enabled
     * before the window moves back one month.
     */
    private fun previousDate() {
        binding.apply {
            btnNext.isSelected = true
            btnNext.isClickable = true
        }

        val calendar = Calendar.getInstance()
        calendar.time = firstDateOfMonth
        calendar.add(Calendar.MONTH, -1)
        firstDateOfMonth = DateTimeUtils.getFirstDateOfMonth(calendar.time)
        lastDateOfMonth = DateTimeUtils.getLastDateOfMonth(calendar.time)
        binding.apply {
            tvDate.text = TimeUtils.date2String(firstDateOfMonth, "yyyy-MM")
            tvSubTitle.text = "(${TimeUtils.date2String(firstDateOfMonth, "yyyy.MM")})"
        }

        getData()
    }

    /**
     * The listener is set again on each tap, replacing the earlier one. On confirm, the chosen
     * date is stored in mCurDate and posted on LiveEventBus under blood_pressure_switch_to_day;
     * this fragment does not reload its own month from it.
     */
    private fun chooseDatePopup() {
        chooseCalendarDatePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(data: String) {
                mCurDate = data
                LiveEventBus.get<String>("blood_pressure_switch_to_day").post(mCurDate)
            }
        })
        chooseCalendarDatePopup.show()
    }

    /**
     * One-time chart setup, run from onViewCreated before the first getData.
     */
    private fun initChart() {
        binding.lineChart.apply {
            setNoDataText(getString(R.string.no_data))

            description.isEnabled = false

            setBackgroundColor(Color.WHITE)

            isDragEnabled = true
            setTouchEnabled(true)
            setScaleEnabled(true)
            // Only the X axis scales, so zooming spreads the days apart while the Y range stays
            // fixed.
            setScaleYEnabled(false)
            setPinchZoom(true)
            setDrawGridBackground(false)
            isHighlightPerDragEnabled = true
            dragDecelerationFrictionCoef = 0.9f

            xAxis.apply {
                textSize = 11f
                textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
                setDrawGridLines(false)
                setDrawAxisLine(false)
                position = XAxis.XAxisPosition.BOTTOM
                setLabelCount(8)
            }

            val leftAxis = axisLeft.apply {
                // The Y range is fixed rather than fitted to the data, so the limit lines below
                // keep the same height from month to month.
                axisMaximum = 200f
                axisMinimum = 0f
                textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
                setDrawGridLines(true)
                isGranularityEnabled = true
            }
            axisRight.isEnabled = false

            // Four dashed reference lines go on the left axis: at 120 and 139 in the systolic
            // color, and at 80 and 89 in the diastolic color. They belong to the axis, so new data
            // and lineChart.clear leave them in place.
            val systolicLimit1 = LimitLine(
                120f)
            systolicLimit1.lineColor = ContextCompat.getColor(requireActivity(), R.color.azure)
            systolicLimit1.lineWidth = 1f
            systolicLimit1.enableDashedLine(5f, 5f, 0f)
            leftAxis.addLimitLine(systolicLimit1)
            val systolicLimit2 = LimitLine(
                139f)
            systolicLimit2.lineColor = ContextCompat.getColor(requireActivity(), R.color.azure)
            systolicLimit2.lineWidth = 1f
            systolicLimit2.enableDashedLine(5f, 5f, 0f)
            leftAxis.addLimitLine(systolicLimit2)

            val diastolicLimit1 = LimitLine(
                80f)
            diastolicLimit1.lineColor = ContextCompat.getColor(requireActivity(), R.color.blue)
            diastolicLimit1.lineWidth = 1f
            diastolicLimit1.enableDashedLine(5f, 5f, 0f)
            leftAxis.addLimitLine(diastolicLimit1)
            val diastolicLimit2 = LimitLine(
                89f)
            diastolicLimit2.lineColor = ContextCompat.getColor(requireActivity(), R.color.blue)
            diastolicLimit2.lineWidth = 1f
            diastolicLimit2.enableDashedLine(5f, 5f, 0f)
            leftAxis.addLimitLine(diastolicLimit2)

            val marker = BloodPressureMarkerView(requireActivity())
            // chartView gives the marker its chart, which MarkerView uses to keep itself inside
            // the chart's bounds.
            marker.chartView = this@apply
            this@apply.marker = marker

            val legend = this@apply.legend
            // Every data set above is created with an empty label, and the legend is hidden.
            legend.isEnabled = false

            extraBottomOffset = 6f
        }
    }
}
