/*
 * Shows one week of blood pressure readings for the user id stored in MMKV. A request for the
 * week's range feeds three summary cards (average, lowest, highest, each with a status label) and
 * a two-line chart of per-day averages. onViewCreated sets up the current week, configures the
 * chart and loads. The previous and next buttons move firstDateOfWeek and lastDateOfWeek by one
 * week, redraw the titles and reload, while the calendar popup passes the chosen day on through
 * LiveEventBus instead of reloading here. Each load cancels the prior job, so only the latest
 * week's response reaches handleBloodPressureDetail, which either fills the cards and chart or
 * resets them.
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
import com.norrilin.healthy.databinding.FragmentBloodPressureDataWeekBinding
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

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Registers itself as the click listener for its buttons and cards, and routes every click through
 * the id switch in onClick.
 */
class BloodPressureWeekDataFragment : BaseFragment<FragmentBloodPressureDataWeekBinding>(),
    View.OnClickListener {


    /**
     * A plain instance created on first use and owned by this fragment; getData calls its suspend
     * request on each load.
     */
    internal val monitorViewModel: MonitorViewModel by lazy { MonitorViewModel() }

    /**
     * A day string in "yyyy-MM-dd" form, set to today in onViewCreated and replaced with the date
     * the user confirms in the calendar popup.
     */
    private var mCurDate: String? = null

    /**
     * Built once, on the first calendar click, from whatever mCurDate holds at that moment;
     * because lazy runs only once, later values of mCurDate are not passed to this builder again.
     */
    private val chooseDatePopup: ChooseCalendarDatePopup by lazy {
        ChooseCalendarDatePopup.buildPopup(requireActivity(), mCurDate)
    }

    /**
     * The week's bounds, always set together from DateTimeUtils; they drive both the request range
     * in getData and the date titles, so both must be set before either is used.
     */
    internal var firstDateOfWeek: Date? = null
    internal var lastDateOfWeek: Date? = null

    /**
     * Holds the latest load so the next getData can cancel it before starting another.
     */
    private var dataJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnCalendar.setOnClickListener(this)

        binding.tvAlignment.setOnClickListener(this)

        binding.cardAverage.setOnClickListener(this)
        binding.cardHighest.setOnClickListener(this)
        binding.cardLowest.setOnClickListener(this)

        // The average card starts out selected, matching the state changeCard(R.id.card_average)
        // would produce.
        binding.relAverage.setSelected(true)

        //获取当前日期
        mCurDate = TimeUtils.date2String(Calendar.getInstance().time, "yyyy-MM-dd")

        // The week's first and last days come from DateTimeUtils, so its notion of where a week
        // starts decides the range that is queried and shown.
        firstDateOfWeek = DateTimeUtils.getFirstDateOfWeek(Calendar.getInstance().time)
        lastDateOfWeek = DateTimeUtils.getLastDateOfWeek(Calendar.getInstance().time)
        // The title is the localized week-of-year string followed by the range as "(MM.dd~MM.dd)";
        // the subtitle below shows the range alone. previousDate and nextDate rebuild both texts
        // in the same format.
        binding.tvDate.setText(
            StringBuilder().append(
                getString(
                    R.string.title_week_of_year,
                    DateTimeUtils.getWeekOfYear(firstDateOfWeek ?: Calendar.getInstance().time)
                )
            ).append("(")
                .append(TimeUtils.date2String(firstDateOfWeek, "MM.dd"))
                .append("~")
                .append(TimeUtils.date2String(lastDateOfWeek, "MM.dd"))
                .append(")")
                .toString()
        )
        binding.tvSubTitle.setText(
            StringBuilder().append(
                "(${
                    TimeUtils.date2String(
                        firstDateOfWeek,
                        "MM.dd"
                    )
                }~${TimeUtils.date2String(lastDateOfWeek, "MM.dd")})"
            ).toString()
        )


        // The first week shown is the current one, so Next starts unselected and unclickable;
        // previousDate turns it back on.
        binding.btnNext.setSelected(false)
        binding.btnNext.setClickable(false)

        // The chart is configured before the first load, so the axes, limit lines and no-data text
        // are already in place when data arrives or resetView clears it.
        initChart()

        getData()

    }

    private fun getData() {

        // If no viewing user id is stored, the method does nothing at all, so the cards and chart
        // keep whatever they showed before.
        val currentViewingUserId = MMKVHelper.getInt("current_viewing_user_id")
        //为空则不加载数据
        if (currentViewingUserId != null) {
            val user = UserHelper.getUser()
            if (user != null) {
                // The calibration link shows only when the viewed user is the signed-in user; if
                // UserHelper returns no user, its visibility is left as it was.
                if (user.id == currentViewingUserId)
                    binding.tvAlignment.setVisibility(View.VISIBLE)
                else
                    binding.tvAlignment.setVisibility(View.GONE)
            }

            // Cancelling the previous job keeps a slow response for an earlier week from arriving
            // after, and overwriting, the week now selected.
            dataJob?.cancel()
            dataJob = lifecycleScope.launch {
                // A cold flow that emits one value, the response, so catch and collect each run at
                // most once per load.
                flow {
                    // The range spans whole days, from the first day at 00:00:00 to the last day
                    // at 23:59:59, so readings on both end days are included.
                    val startTime =
                        TimeUtils.date2String(firstDateOfWeek, "yyyy-MM-dd 00:00:00")
                    val endTime =
                        TimeUtils.date2String(lastDateOfWeek, "yyyy-MM-dd 23:59:59")

                    // The request body as a map, with the user id taken as the Int read from MMKV;
                    // ParamHelper turns it into the parameters the view model expects.
                    val json = mutableMapOf<String, Any>(
                        "userId" to currentViewingUserId,
                        "start" to startTime,
                        "end" to endTime,
                        "requestType" to 2
                    )
                    val mParams = ParamHelper.formatParams(json)


                    // The suspend call runs inside the flow builder, so any exception it throws
                    // goes to the catch operator below.
                    emit(monitorViewModel.getBloodPressureDetail(mParams))
                }.catch {
                    // Flow's catch handles only upstream failures, meaning the request here; the
                    // failure is logged and shown as an empty week. An exception thrown inside the
                    // collect block is not caught by it.
                    Logger.e("---->getBloodPressureDetail出错了@@@@@: $it")
                    handleBloodPressureDetail(null)
                }.collect {
                    // lifecycleScope runs on the main dispatcher, so handleBloodPressureDetail can
                    // update views directly.
                    Logger.e("=====获取血压请求成功>>>")
                    handleBloodPressureDetail(it)
                }
            }
        }
    }

    /**
     * A null response, or a 200 response with no rows, resets the cards to 0/0 and clears the
     * chart. Any other code shows the message and also resets the cards and chart.
     */
    internal fun handleBloodPressureDetail(response: ResponseResult<List<BloodPressureItem>>?) {
        if (response != null) {
            if (response.code == 200) {

                // Rows must be non-empty before this branch runs, because the min and max helpers
                // call minBy and maxBy, which throw on an empty list.
                if (response.data != null && response.data.isNotEmpty()) {

                    // The averages use integer division, so they are truncated; calSystolicAverage
                    // shows a worked example.
                    val averageSystolic = calSystolicAverage(response.data)
                    val averageDiastolic = calDiastolicAverage(response.data)

                    // Systolic and diastolic extremes are found separately, so a card can pair
                    // values from different readings; for example, readings 130/70 and 120/85 give
                    // a lowest of "120/70" and a highest of "130/85".
                    val minSystolic = calSystolicMin(response.data)
                    val minDiastolic = calDiastolicMin(response.data)

                    val maxSystolic = calSystolicMax(response.data)
                    val maxDiastolic = calDiastolicMax(response.data)

                    binding.tvAverage.setText("${averageSystolic}/${averageDiastolic}")
                    binding.tvLowest.setText("${minSystolic}/${minDiastolic}")
                    binding.tvHighest.setText("${maxSystolic}/${maxDiastolic}")

                    // All nine status labels are hidden first, so exactly one label per card is
                    // visible after the three checks below.
                    binding.tvAverageStateIdeal.setVisibility(View.GONE)
                    binding.tvAverageStateHigh.setVisibility(View.GONE)
                    binding.tvAverageStateNormal.setVisibility(View.GONE)
                    binding.tvLowestStateIdeal.setVisibility(View.GONE)
                    binding.tvLowestStateHigh.setVisibility(View.GONE)
                    binding.tvLowestStateNormal.setVisibility(View.GONE)
                    binding.tvHighestStateIdeal.setVisibility(View.GONE)
                    binding.tvHighestStateHigh.setVisibility(View.GONE)
                    binding.tvHighestStateNormal.setVisibility(View.GONE)

                    // The cut-offs are Ideal when systolic ≤ 139 and diastolic ≤ 90. Otherwise the
                    // Normal label shows when systolic is below 160 and diastolic below 100.
                    // Anything else is High. Examples: 150/85 → Normal, 165/95 → High.
                    if (averageSystolic <= 139 && averageDiastolic <= 90) {
                        binding.tvAverageStateIdeal.setVisibility(View.VISIBLE)
                    } else if (averageSystolic < 160 && averageDiastolic < 100) {
                        binding.tvAverageStateNormal.setVisibility(View.VISIBLE)
                    } else
                        binding.tvAverageStateHigh.setVisibility(View.VISIBLE)

                    // The lowest and highest cards use the same cut-offs as the average card.
                    if (minSystolic <= 139 && minDiastolic <= 90) {
                        binding.tvLowestStateIdeal.setVisibility(View.VISIBLE)
                    } else if (minSystolic < 160 && minDiastolic < 100) {
                        binding.tvLowestStateNormal.setVisibility(View.VISIBLE)
                    } else
                        binding.tvLowestStateHigh.setVisibility(View.VISIBLE)

                    if (maxSystolic <= 139 && maxDiastolic <= 90) {
                        binding.tvHighestStateIdeal.setVisibility(View.VISIBLE)
                    } else if (maxSystolic < 160 && maxDiastolic < 100) {
                        binding.tvHighestStateNormal.setVisibility(View.VISIBLE)
                    } else
                        binding.tvHighestStateHigh.setVisibility(View.VISIBLE)

                    // The chart is built from the raw rows, not from the card values, because it
                    // needs per-day averages.
                    setChartData(response.data)
                } else
                    resetView()
            } else {
                // Any code other than 200 shows the server's message and then empties the view the
                // same way a failure does.
                ToastUtils.showShort(response.message)
                resetView()
            }
        } else
            resetView()
    }

    /**
     * Puts the cards back to "0/0" with no status label and empties the chart;
     * handleBloodPressureDetail uses it for null, empty and error responses.
     */
    private fun resetView() {
        binding.tvAverage.setText("0/0")
        binding.tvLowest.setText("0/0")
        binding.tvHighest.setText("0/0")

        binding.tvAverageStateIdeal.setVisibility(View.GONE)
        binding.tvAverageStateHigh.setVisibility(View.GONE)
        binding.tvAverageStateNormal.setVisibility(View.GONE)
        binding.tvLowestStateIdeal.setVisibility(View.GONE)
        binding.tvLowestStateHigh.setVisibility(View.GONE)
        binding.tvLowestStateNormal.setVisibility(View.GONE)
        binding.tvHighestStateIdeal.setVisibility(View.GONE)
        binding.tvHighestStateHigh.setVisibility(View.GONE)
        binding.tvHighestStateNormal.setVisibility(View.GONE)

        // After clear the chart has no data, so it shows the no-data text set in initChart.
        binding.lineChart.clear()
    }

    /**
     * 设置数据
     */
    private fun setChartData(dataList: List<BloodPressureItem>) {

        // Groups rows by day. collectTime is in seconds and is multiplied by 1000 for
        // milliseconds; it is then formatted and read back with a date-only pattern, so every
        // reading from the same day gets the same Date key.
        val allEntities =
            dataList.groupBy {
                TimeUtils.string2Date(
                    TimeUtils.millis2String(it.collectTime * 1000),
                    "yyyy-MM-dd"
                )
            }
        // Sorting by the Date keys puts the days in calendar order, because the groupBy map keeps
        // them in the order rows arrived.
        val sortedEntities = allEntities.toList().sortedBy { (key, _) -> key }
        // X positions count only days that have readings; for example, readings on just the first
        // and fourth days of the week are drawn at x = 0 and x = 1, not at 0 and 3.
        var index = 0
        val labels = ArrayList<String>()
        val entries = ArrayList<Entry>()
        val entriesDiastolic = ArrayList<Entry>()
        for (item in sortedEntities) {
            // labels[i] is the "MM-dd" text for the day at x = i, and the axis formatter below
            // reads it back by that index.
            labels.add(TimeUtils.date2String(item.first, "MM-dd"))

            // Each day's point is the truncated average of that day's readings, worked out the
            // same way as on the cards.
            val systolic = calSystolicAverage(item.second)
            val systolicEntry = Entry(index.toFloat(), systolic.toFloat())
            val diastolic = calDiastolicAverage(item.second)
            val diastolicEntry = Entry(index.toFloat(), diastolic.toFloat())

            // One data object is attached to both the systolic and the diastolic entry for a day,
            // so a highlighted point on either line carries the same day and value pair to the
            // marker.
            val mData = BloodPressureChartData("week", item.first, systolic, diastolic)
            systolicEntry.data = mData
            diastolicEntry.data = mData
            entries.add(systolicEntry)
            entriesDiastolic.add(diastolicEntry)
            ++index
        }


        val xAxis = binding.lineChart.xAxis
        xAxis.run {
            if (labels.isNotEmpty()) {
                // With seven or fewer days, the label count equals the number of days (for
                // example, 3 days gives 3 labels); otherwise the count of 8 set in initChart
                // stays.
                if (labels.size <= 7) {
                    setLabelCount(labels.size)
                }
                setGranularity(1f) //设置间隔粒度

                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // The axis can ask for positions outside 0..labels.size-1, for example
                        // when panned or zoomed, and those get an empty label instead of an index
                        // error.
                        val i = value.toInt()
                        return if (i >= 0 && i < labels.size)
                            labels[i]
                        else {
                            ""
                        }
                    }
                }
            }
        }


        val set1: LineDataSet

        val set1Entries: ArrayList<Entry> = entries
        // The systolic line, on the left axis, in azure; its label is empty because the legend is
        // turned off in initChart.
        set1 = LineDataSet(set1Entries, "")
        set1.setAxisDependency(YAxis.AxisDependency.LEFT)
        set1.setColor(ContextCompat.getColor(requireActivity(), R.color.azure))
        set1.setCircleColor(ContextCompat.getColor(requireActivity(), R.color.azure))
        set1.setLineWidth(2f)
        set1.setCircleRadius(1f)
        set1.setFillAlpha(85)
        set1.setFillColor(ContextCompat.getColor(requireActivity(), R.color.azure))
        set1.setHighLightColor(Color.rgb(255, 0, 0))
        set1.setDrawCircleHole(false)
        set1.setDrawCircles(true)
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER)    // 曲线
        set1.setDrawHorizontalHighlightIndicator(false)    //是否横向不显示辅助线


        // A one-point data set for each extreme of the systolic line, drawn with a larger ringed
        // circle so the week's highest and lowest day averages stand out.
        val set1_max: LineDataSet?
        val set1_min: LineDataSet?
        if (entries.isNotEmpty()) {
            val max_entries = ArrayList<Entry>()
            // maxBy and minBy return the first entry among equal values, so if values tie, the
            // earliest day is marked.
            max_entries.add(entries.maxBy { it.y })

            val min_entries = ArrayList<Entry>()
            min_entries.add(entries.minBy { it.y })

            set1_max = LineDataSet(max_entries, "")
            set1_max.setDrawCircles(true)//是否绘制实心圆
            set1_max.setCircleRadius(7f)
            set1_max.setCircleColors(ContextCompat.getColor(requireActivity(), R.color.azure))//设置实心圆颜色
            set1_max.setCircleHoleRadius(2f)//设置空心圆的半径
            set1_min = LineDataSet(min_entries, "")
            set1_min.setDrawCircles(true)//是否绘制实心圆
            set1_min.setCircleRadius(7f)
            set1_min.setCircleColors(ContextCompat.getColor(requireActivity(), R.color.azure))//设置实心圆颜色
            set1_min.setCircleHoleRadius(2f)//设置空心圆的半径
        } else {
            set1_max = null
            set1_min = null
        }


        // The diastolic line, set up like the systolic one but in blue.
        val set2: LineDataSet

        val set2Entries: ArrayList<Entry> = entriesDiastolic
        set2 = LineDataSet(set2Entries, "")
        set2.setAxisDependency(YAxis.AxisDependency.LEFT)
        set2.setColor(ContextCompat.getColor(requireActivity(), R.color.blue))
        set2.setCircleColor(ContextCompat.getColor(requireActivity(), R.color.blue))
        set2.setLineWidth(2f)
        set2.setCircleRadius(1f)
        set2.setFillAlpha(85)
        set2.setFillColor(ContextCompat.getColor(requireActivity(), R.color.blue))
        set2.setHighLightColor(Color.rgb(255, 0, 0))
        set2.setDrawCircleHole(false)
        set2.setDrawCircles(true)
        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER)
        set2.setDrawHorizontalHighlightIndicator(false)

        // The same highest and lowest markers for the diastolic line, skipped when there are no
        // entries.
        val set2_max: LineDataSet?
        val set2_min: LineDataSet?
        if (entriesDiastolic.isNotEmpty()) {
            val max_entries = ArrayList<Entry>()
            max_entries.add(entriesDiastolic.maxBy { it.y })

            val min_entries = ArrayList<Entry>()
            min_entries.add(entriesDiastolic.minBy { it.y })

            set2_max = LineDataSet(max_entries, "")
            set2_max.setDrawCircles(true)//是否绘制实心圆
            set2_max.setCircleRadius(7f)
            set2_max.setCircleColors(ContextCompat.getColor(requireActivity(), R.color.blue))//设置实心圆颜色
            set2_max.setCircleHoleRadius(2f)//设置空心圆的半径
            set2_min = LineDataSet(min_entries, "")
            set2_min.setDrawCircles(true)//是否绘制实心圆
            set2_min.setCircleRadius(7f)
            set2_min.setCircleColors(ContextCompat.getColor(requireActivity(), R.color.blue))//设置实心圆颜色
            set2_min.setCircleHoleRadius(2f)//设置空心圆的半径
        } else {
            set2_max = null
            set2_min = null
        }

        // The two lines go in first, at indices 0 and 1, and the optional extreme-point sets are
        // added after them.
        val lineData = LineData(set1, set2)
        if (set1_max != null) lineData.addDataSet(set1_max)
        if (set1_min != null) lineData.addDataSet(set1_min)
        if (set2_max != null) lineData.addDataSet(set2_max)
        if (set2_min != null) lineData.addDataSet(set2_min)

        lineData.setValueTextColor(Color.WHITE)
        lineData.setValueTextSize(9f)
        // Values are not drawn on the points; they are read through the marker view set in
        // initChart.
        lineData.setDrawValues(false)

        // setData, then notifyDataSetChanged, then invalidate, so the chart recomputes its ranges
        // before it redraws with the new sets.
        binding.lineChart!!.setData(lineData)
        binding.lineChart.notifyDataSetChanged()
        binding.lineChart.invalidate()

        // 立刻执行的动画,x轴
        binding.lineChart.animateX(1500)
    }

    /**
     * 计算 总和
     */
    private fun calSystolicTotal(list: List<BloodPressureItem>): Int {
        // Each value is converted to Float and then truncated to Int, so 120.6 adds 120; a null
        // value adds 0.
        var total = 0
        for (item in list) {
            total += item.systolicPre?.toFloat()?.toInt() ?: 0
        }
        return total
    }

    private fun calDiastolicTotal(list: List<BloodPressureItem>): Int {
        var total = 0
        for (item in list) {
            total += item.diastolicPre?.toFloat()?.toInt() ?: 0
        }
        return total
    }

    /**
     * 计算 平均值
     */
    private fun calSystolicAverage(list: List<BloodPressureItem>): Int {
        // An empty list gives 0 instead of dividing by zero; for example, 121, 130 and 135 total
        // 386, and 386 / 3 gives 128.
        return if (list.isNotEmpty())
            calSystolicTotal(list) / list.size
        else
            0
    }

    private fun calDiastolicAverage(list: List<BloodPressureItem>): Int {
        return if (list.isNotEmpty())
            calDiastolicTotal(list) / list.size
        else
            0
    }

    /**
     * 计算 最小值
     */
    private fun calSystolicMin(list: List<BloodPressureItem>): Int {
        // Requires a non-empty list. The key and the returned value use the same conversion, so
        // the result is the smallest truncated systolic value.
        return list.minBy { it.systolicPre?.toFloat()?.toInt() ?: 0 }.systolicPre?.toFloat()?.toInt() ?: 0
    }

    private fun calDiastolicMin(list: List<BloodPressureItem>): Int {
        // Same as calSystolicMin, applied to the diastolic value.
        return list.minBy { it.diastolicPre?.toFloat()?.toInt() ?: 0 }.diastolicPre?.toFloat()?.toInt() ?: 0
    }

    /**
     * 计算 最大值
     */
    private fun calSystolicMax(list: List<BloodPressureItem>): Int {
        // Requires a non-empty list; returns the largest truncated systolic value.
        return list.maxBy { it.systolicPre?.toFloat()?.toInt() ?: 0 }.systolicPre?.toFloat()?.toInt() ?: 0
    }

    private fun calDiastolicMax(list: List<BloodPressureItem>): Int {
        // Same as calSystolicMax, applied to the diastolic value.
        return list.maxBy { it.diastolicPre?.toFloat()?.toInt() ?: 0 }.diastolicPre?.toFloat()?.toInt() ?: 0
    }

    /**
     * Dispatches by view id; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_calendar -> {
                chooseDatePopup() //日历
            }
            R.id.btn_previous -> {  //上一周
                previousDate()
            }
            R.id.btn_next -> {  //下一周
                nextDate()
            }
            R.id.tv_alignment -> {  //血压校准
                alignmentBloodPressure()
            }
            R.id.card_average -> {  //平均值
                changeCard(R.id.card_average)
            }
            R.id.card_highest -> {  //最高值
                changeCard(R.id.card_highest)
            }
            R.id.card_lowest -> {  //最低值
                changeCard(R.id.card_lowest)
            }
        }
    }

    /**
     * 血压校准
     */
    private fun alignmentBloodPressure() {
        // Opens the calibration screen, passing the extra "from" with the value "BloodPressure".
        val intent = Intent(requireActivity(), BloodPressureCalibrationActivity::class.java)
        intent.putExtra("from", "BloodPressure")
        startActivity(intent)
    }

    /**
     * Clears all three selections and then selects the one that matches cardId; this changes only
     * the selected state of the three containers, not the cards' values or the chart.
     */
    private fun changeCard(cardId: Int) {
        binding.relAverage.setSelected(false)
        binding.relHighest.setSelected(false)
        binding.relLowest.setSelected(false)
        when (cardId) {
            R.id.card_average -> {
                binding.relAverage.setSelected(true)
            }
            R.id.card_highest -> {
                binding.relHighest.setSelected(true)
            }
            R.id.card_lowest -> {
                binding.relLowest.setSelected(true)
            }
        }
    }

    /**
     * 上一周
     */
    private fun previousDate() {
        // Stepping back always leaves a later week to return to, so Next is turned back on.
        binding.btnNext.setSelected(true)
        binding.btnNext.setClickable(true)

        val mCalendar = Calendar.getInstance()
        // Relies on firstDateOfWeek having been set in onViewCreated; the shift starts from the
        // current week's first day.
        mCalendar.setTime(firstDateOfWeek)

        // After moving one week back, both bounds are worked out again by DateTimeUtils, so they
        // stay on week boundaries.
        mCalendar.add(Calendar.WEEK_OF_YEAR, -1)//往前推一周  -代表往前推   +代表往后推
        firstDateOfWeek = DateTimeUtils.getFirstDateOfWeek(mCalendar.time)
        lastDateOfWeek = DateTimeUtils.getLastDateOfWeek(mCalendar.time)

        binding.tvDate.setText(
            StringBuilder().append(
                getString(
                    R.string.title_week_of_year,
                    DateTimeUtils.getWeekOfYear(firstDateOfWeek ?: Calendar.getInstance().time)
                )
            ).append("(")
                .append(TimeUtils.date2String(firstDateOfWeek, "MM.dd"))
                .append("~")
                .append(TimeUtils.date2String(lastDateOfWeek, "MM.dd"))
                .append(")")
                .toString()
        )
        binding.tvSubTitle.setText(
            StringBuilder().append(
                "(${TimeUtils.date2String(firstDateOfWeek, "MM.dd")}~${
                    TimeUtils.date2String(
                        lastDateOfWeek,
                        "MM.dd"
                    )
                })"
            ).toString()
        )

        // Reloads for the new range; getData cancels any request still running for the week that
        // was shown before.
        getData()
    }

    /**
     * 下一周
     */
    private fun nextDate() {
        // Moves one week forward from the current first day, mirroring previousDate, and then
        // decides whether Next stays available.
        val mCalendar = Calendar.getInstance()
        mCalendar.setTime(firstDateOfWeek)

        mCalendar.add(Calendar.WEEK_OF_YEAR, 1)//往后推一周  -代表往前推   +代表往后推
        firstDateOfWeek = DateTimeUtils.getFirstDateOfWeek(mCalendar.time)
        lastDateOfWeek = DateTimeUtils.getLastDateOfWeek(mCalendar.time)

        binding.tvDate.setText(
            StringBuilder().append(
                getString(
                    R.string.title_week_of_year,
                    DateTimeUtils.getWeekOfYear(firstDateOfWeek ?: Calendar.getInstance().time)
                )
            ).append("(")
                .append(TimeUtils.date2String(firstDateOfWeek, "MM.dd"))
                .append("~")
                .append(TimeUtils.date2String(lastDateOfWeek, "MM.dd"))
                .append(")")
                .toString()
        )
        binding.tvSubTitle.setText(
            StringBuilder().append(
                "(${
                    TimeUtils.date2String(
                        firstDateOfWeek,
                        "MM.dd"
                    )
                }~${TimeUtils.date2String(lastDateOfWeek, "MM.dd")})"
            ).toString()
        )

        // Next stays disabled while the shown week is the current one, whichever year it began in.
        if (DateTimeUtils.isThisWeekOrLater(firstDateOfWeek!!)) {
            binding.btnNext.setSelected(false)
            binding.btnNext.setClickable(false)
        } else {
            binding.btnNext.setSelected(true)
            binding.btnNext.setClickable(true)
        }

        // Reloads for the new range after the titles and the Next state are updated.
        getData()
    }

    /**
     * 弹出选择日期弹窗
     */
    private fun chooseDatePopup() {
        // The listener is set again on every open, replacing the previous one. Confirming does not
        // change this fragment's week; it stores the date and posts it on the
        // "blood_pressure_switch_to_day" channel.
        chooseDatePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                //选择日期
                mCurDate = curDate

                //切换到日 Fragment
                LiveEventBus.get<String>("blood_pressure_switch_to_day")
                    .post(mCurDate)
            }
        })

        // Shows the popup instance built on the first open.
        chooseDatePopup.show()
    }

    /**
     * 初始化图表
     */
    private fun initChart() {
        //无数据时的提示
        binding.lineChart!!.setNoDataText(getString(R.string.no_data))
        // The description label is turned off so no text is drawn in the chart corner.
        binding.lineChart!!.getDescription()!!.setEnabled(false)
        //背景颜色
        binding.lineChart!!.setBackgroundColor(Color.WHITE)
        //启用/禁用拖动
        binding.lineChart!!.setDragEnabled(true)
        //启用触摸
        binding.lineChart!!.setTouchEnabled(true)
        //设置启用或禁用缩放此图表上的两个轴
        binding.lineChart!!.setScaleEnabled(true)
        //禁用Y轴缩放
        binding.lineChart!!.setScaleYEnabled(false)
        //设置是否可以通过双指来缩放图片
        //如果禁用，可以分别在x轴和y轴上进行缩放
        //默认值：禁用
        binding.lineChart!!.setPinchZoom(true)
        //设为true, 绘制背景
        binding.lineChart!!.setDrawGridBackground(false)
        //拖动时高亮
        binding.lineChart!!.setHighlightPerDragEnabled(true)
        //设置X轴和Y轴的拖动减速摩擦系数。值必须在0-1之间。越低意味着轴的滑块越快停止。值为0意味着没有减速。如果设置为1，则滑块将永远持续。 默认：0.9
        binding.lineChart!!.setDragDecelerationFrictionCoef(0.9f)

        //图例 (底下坐标区域内容解说)
        val legend = binding.lineChart!!.getLegend()
        // The legend is off, which is why the data sets in setChartData are given empty labels.
        legend!!.isEnabled = false


        //X坐标轴
        val xAxis = binding.lineChart!!.getXAxis()
        //轴标签的文本大小
        xAxis!!.setTextSize(11f)
        //设置坐标标签颜色
        xAxis!!.setTextColor(ContextCompat.getColor(requireActivity(), R.color.txt_gray))
        //设置X轴坐标点的位置(默认顶部)
        xAxis!!.setPosition(XAxis.XAxisPosition.BOTTOM)
        //启用/禁用绘制轴划线
        xAxis!!.setDrawGridLines(false)
        //启用/禁用绘制轴线。
        xAxis!!.setDrawAxisLine(false)
        // Starting label count; setChartData replaces it with the number of days when that is
        // seven or fewer.
        xAxis!!.setLabelCount(8)


        //左侧Y轴
        val developCooperateLeft: YAxis? = binding.lineChart!!.getAxisLeft()
        // The left axis is fixed at 0 to 200 instead of fitting the data, so values above 200 lie
        // beyond the top of the chart.
        developCooperateLeft!!.setAxisMaximum(200f) //设置Y轴坐标最大值
        developCooperateLeft!!.setAxisMinimum(0f) //设置Y轴坐标最小值
        //        左侧Y轴文字设置
        developCooperateLeft.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.txt_gray
            )
        )
        developCooperateLeft.setDrawGridLines(true)

        // Granularity is enabled so that zooming cannot produce left-axis steps finer than the
        // axis granularity.
        developCooperateLeft.setGranularityEnabled(true)

        //隐藏右边 的坐标轴
        val developBrandRight: YAxis? = binding.lineChart!!.getAxisRight()
        // Only the left axis is shown; both lines depend on it.
        developBrandRight!!.setEnabled(false)

        // 给左y轴添加基线限制
        val baseDevelopCooperate = LimitLine(120f)
        // The dashed lines at 120 and 139 use azure, the systolic line's colour; 139 is also the
        // systolic limit for the Ideal label in handleBloodPressureDetail.
        baseDevelopCooperate.lineColor = ContextCompat.getColor(requireActivity(), R.color.azure)
        baseDevelopCooperate.lineWidth = 1f
        baseDevelopCooperate.enableDashedLine(5f, 5f, 0f)
        developCooperateLeft.addLimitLine(baseDevelopCooperate)

        val baseDevelopCooperate1 = LimitLine(139f)
        baseDevelopCooperate1.lineColor = ContextCompat.getColor(requireActivity(), R.color.azure)
        baseDevelopCooperate1.lineWidth = 1f
        baseDevelopCooperate1.enableDashedLine(5f, 5f, 0f)
        developCooperateLeft.addLimitLine(baseDevelopCooperate1)

        val baseDevelopCooperate2 = LimitLine(80f)
        // The dashed lines at 80 and 89 use blue, the diastolic line's colour.
        baseDevelopCooperate2.lineColor = ContextCompat.getColor(requireActivity(), R.color.blue)
        baseDevelopCooperate2.lineWidth = 1f
        baseDevelopCooperate2.enableDashedLine(5f, 5f, 0f)
        developCooperateLeft.addLimitLine(baseDevelopCooperate2)

        val baseDevelopCooperate3 = LimitLine(89f)
        baseDevelopCooperate3.lineColor = ContextCompat.getColor(requireActivity(), R.color.blue)
        baseDevelopCooperate3.lineWidth = 1f
        baseDevelopCooperate3.enableDashedLine(5f, 5f, 0f)
        developCooperateLeft.addLimitLine(baseDevelopCooperate3)

        //图表视图偏移
        binding.lineChart!!.setExtraBottomOffset(6f)

        //自定义标签显示信息
        val mv = BloodPressureMarkerView(requireActivity())
        // The marker is bound to this chart so it can place itself relative to the chart's bounds
        // when a point is highlighted.
        mv.setChartView(binding.lineChart!!)
        binding.lineChart!!.setMarker(mv)
    }

}
