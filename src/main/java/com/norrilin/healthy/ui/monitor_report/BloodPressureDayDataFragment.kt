/*
 * Shows one day of blood-pressure readings for the user whose id is stored under
 * "current_viewing_user_id": summary cards for average, highest, lowest, reading count and time
 * span, plus a line chart of per-minute averages. onViewCreated picks the date, configures the
 * chart through initChart and calls getData. getData requests that day's readings in a coroutine
 * and passes the response to handleBloodPressureDetail, which fills the cards and calls
 * setChartData, or resets everything. The previous, next and calendar controls all rewrite
 * mCurDate, update the next button's enabled state and call getData again, so mCurDate is the
 * single source of the day being shown.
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
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentBloodPressureDataDayBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.BloodPressureChartData
import com.norrilin.healthy.model.BloodPressureItem
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.widget.BloodPressureMarkerView
import com.norrilin.healthy.widget.popup.ChooseCalendarDatePopup
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Each tap goes through onClick and is dispatched by view id; the summary-card taps only change
 * which card is selected, and the other three controls reload the data.
 */
class BloodPressureDayDataFragment : BaseFragment<FragmentBloodPressureDataDayBinding>(),
    View.OnClickListener {

    /**
     * Day being shown, as a "yyyy-MM-dd" string; it is set in onViewCreated and read when each
     * request starts, so it must be assigned before getData runs.
     */
    internal var mCurDate: String? = null
    /**
     * Created on first use directly with its constructor, so it lives with this fragment instance
     * rather than being obtained from a ViewModelProvider.
     */
    internal val monitorViewModel: MonitorViewModel by lazy {
        MonitorViewModel()
    }

    /**
     * Holds the request currently in flight so the next getData call can cancel it first.
     */
    private var detailJob: Job? = null

    /**
     * Built lazily with the date current at the first open; later opens reuse the same popup
     * instance.
     */
    private val datePopup: ChooseCalendarDatePopup by lazy {
        ChooseCalendarDatePopup.buildPopup(requireActivity(), mCurDate)
    }

    /**
     * Listeners are attached before the date is chosen and before data is requested, so the
     * buttons work as soon as the first response arrives.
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
        binding.cardCumulativeTimes.setOnClickListener(this)
        binding.cardCumulativeDuration.setOnClickListener(this)

        binding.relAverage.isSelected = true
        // Today's date is formatted with the same pattern as mCurDate, so the plain string
        // equality check below can tell whether the passed date is today.
        mCurDate = TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy-MM-dd")
        // requireArguments throws if the fragment was created without an arguments bundle; only
        // the optional "curDate" key inside it may be missing.
        val curDate: String? = requireArguments().getString("curDate")
        if (curDate != null) {
            // The next button is disabled when the passed date equals today and enabled for any
            // other date; when no date is passed the fragment shows today, so next starts
            // disabled.
            if (mCurDate == curDate) {
                binding.btnNext.isSelected = false
                binding.btnNext.isClickable = false
            } else {
                binding.btnNext.isSelected = true
                binding.btnNext.isClickable = true
            }
            mCurDate = curDate
        } else {
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        }
        binding.tvDate.text = mCurDate

        // The chart has to be configured before getData, because setChartData only adjusts labels
        // and data on top of this base setup.
        initChart()
        getData()
    }

    /**
     * Loads the readings for mCurDate and, before the request starts, shows the calibration link
     * only when the viewed user is the logged-in user.
     */
    private fun getData() {
        //获取当前查看的用户ID
        val curUserId = MMKVHelper.getInt("current_viewing_user_id")
        // When no viewed user id is stored, nothing is requested and the cards keep whatever they
        // showed before.
        if (curUserId != null) {
            val user = UserHelper.getUser()
            if (user != null) {
                if (user.id == curUserId) {
                    //如果查看的用户是登录用户，则显示血压校准
                    binding.tvAlignment.visibility = View.VISIBLE
                } else {
                    //如果查看的用户不是登录用户，则隐藏血压校准
                    binding.tvAlignment.visibility = View.GONE
                }
            }
            // Cancelling the earlier job keeps a slow response for a previous date from being
            // applied after the user has already moved to another day, because the flow's emit
            // checks for cancellation.
            detailJob?.cancel()
            detailJob = lifecycleScope.launch {
                flow {
                    // The request covers the whole calendar day of mCurDate, from midnight to the
                    // last second; mCurDate is read when the coroutine runs, right after launch.
                    val start = "$mCurDate 00:00:00"
                    val end = "$mCurDate 23:59:59"

                    val params = mutableMapOf<String, Any>()
                    params["userId"] = curUserId
                    params["start"] = start
                    params["end"] = end
                    params["requestType"] = 1
                    val paramsObject = ParamHelper.formatParams(params)

                    emit(monitorViewModel.getBloodPressureDetail(paramsObject))
                }.catch {
                    Logger.e("---->getBloodPressureDetail出错了@@@@@: $it")
                    handleBloodPressureDetail(null)
                }.collect {
                    Logger.e("=====获取血压请求成功>>>")
                    handleBloodPressureDetail(it)
                }
            }
        }
    }

    /**
     * Fills the five summary cards and the chart from a response. A null response or an empty list
     * resets the view. A non-200 code only shows the message as a toast and leaves the previous
     * cards and chart in place.
     */
    internal fun handleBloodPressureDetail(it: ResponseResult<List<BloodPressureItem>>?){
        if (it != null) {
            if (it.code == 200) {
                val dataList = it.data
                // The min and max helpers read list.first(), so they depend on this non-empty
                // check.
                if (dataList != null && dataList.isNotEmpty()) {
                    binding.tvAverage.text =
                        "${calSystolicAverage(dataList)}/${calDiastolicAverage(dataList)}"
                    binding.tvCumulativeTimes.text = "${dataList.size}"
                    binding.tvLowest.text =
                        "${calSystolicMin(dataList)}/${calDiastolicMin(dataList)}"
                    binding.tvHighest.text =
                        "${calSystolicMax(dataList)}/${calDiastolicMax(dataList)}"
                    binding.tvCumulativeDuration.text = calTotalDuration(dataList)

                    //给图表设置数据
                    setChartData(dataList)
                } else {
                    resetView()
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        } else {
            resetView()
        }
    }

    /**
     * Puts every card back to zero and clears the chart so it shows its no-data text.
     */
    private fun resetView(){
        binding.tvAverage.text = "0/0"
        binding.tvCumulativeTimes.text = "0"
        binding.tvLowest.text = "0/0"
        binding.tvHighest.text = "0/0"
        binding.tvCumulativeDuration.text = "0"
        //清空图表
        binding.lineChart.clear()
    }

    /**
     * Builds two lines, systolic and diastolic, with one point per minute in which at least one
     * reading exists, and adds a single-point set on each line's highest and lowest value so those
     * points are drawn as larger circles.
     */
    private fun setChartData(dataList: List<BloodPressureItem>) {
        // 按分钟分组并计算平均值
        val groupedByHour = dataList.groupBy {
            // collectTime is treated as seconds and multiplied to milliseconds. The formatted
            // "yyyy-MM-dd HH:mm:ss" string is reparsed with a minute-only pattern, which drops the
            // seconds, so readings at 08:15:05 and 08:15:42 share the key 08:15.
            TimeUtils.string2Date(
                TimeUtils.millis2String(it.collectTime * 1000),
                "yyyy-MM-dd HH:mm"
            )
        }

        // The groups are sorted by time so each point's x value, its index, rises with the clock;
        // minutes are therefore spaced evenly no matter how far apart they are in real time.
        val sortedGroups = groupedByHour.toList().sortedBy { it.first }
        

        // 准备标签列表（时间格式）
        val labels = mutableListOf<String>()
        val systolicValues = mutableListOf<Entry>()
        val diastolicValues = mutableListOf<Entry>()

        // Example: readings 121/79 and 124/82 in the same minute give averages of 122/80 through
        // integer division, and both become point number index on their line.
        sortedGroups.forEachIndexed { index, (date, items) ->
            val systolicAvg = calSystolicAverage(items)
            val diastolicAvg = calDiastolicAverage(items)
            // Both entries of a minute carry this one object as their data, so either line's point
            // holds both averages and the minute's time.
            val chartData = BloodPressureChartData(
                "day",
                date,
                systolicAvg,
                diastolicAvg
            )

            // x is the group index, not a timestamp; the axis formatter below converts it back to
            // an "HH:mm" label.
            val systolicEntry = Entry(index.toFloat(), systolicAvg.toFloat()).apply {
                data = chartData
            }

            val diastolicEntry = Entry(index.toFloat(), diastolicAvg.toFloat()).apply {
                data = chartData
            }

            systolicValues.add(systolicEntry)
            diastolicValues.add(diastolicEntry)

            // 设置时间标签
            val dateLabel = TimeUtils.date2String(date, "HH:mm")
            labels.add(dateLabel)
        }

        // 设置X轴标签格式化器
        val xAxis = binding.lineChart.xAxis
        if (labels.isNotEmpty()) {
            // With up to 7 points there is one label per point. Above that, the default count of
            // 8 applies.
            if (labels.size <= 7) {
                xAxis.setLabelCount(labels.size)
            } else {
                xAxis.setLabelCount(8)
            }
            // A granularity of 1 keeps zooming from creating fractional x positions, which the
            // formatter would truncate to the same index and label twice.
            xAxis.granularity = 1f // 设置间隔为1
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Indices outside the label list, which can show up at the axis edges, get an
                    // empty label instead of throwing.
                    val index = value.toInt()
                    return if (index >= 0 && index < labels.size) {
                        labels[index]
                    } else {
                        ""
                    }
                }
            }
        }

        // 2. 创建所有的数据集
        // 收缩压普通点
        val systolicDataSet = LineDataSet(systolicValues, "").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            color = ContextCompat.getColor(requireActivity(), R.color.azure)
            // 设置圆点颜色
            setCircleColor(ContextCompat.getColor(requireActivity(), R.color.azure))
            lineWidth = 2f
            circleRadius = 1f
            fillAlpha = 85
            fillColor = ContextCompat.getColor(requireActivity(), R.color.azure)
            // A red highlight line marks the touched point; the horizontal part is turned off
            // below, so only the vertical line is drawn.
            highLightColor = Color.rgb(255, 0, 0)
            setDrawCircleHole(false)
            setDrawCircles(true)
            // 使数据更平滑
            mode = LineDataSet.Mode.CUBIC_BEZIER
            // 隐藏水平线
            setDrawHorizontalHighlightIndicator(false)
        }



        // 收缩压最大点
        val systolicMaxDataSet = if (systolicValues.isNotEmpty()) {
            // The list is known to be non-empty here, so maxByOrNull cannot return null; when
            // values tie, the first entry with that value, meaning the earliest minute, is used.
            val maxEntries = mutableListOf<Entry>().apply {
                add(systolicValues.maxByOrNull { it.y }!!)
            }
            // These single-entry sets reuse the same Entry object as the main line, so the larger
            // circle is drawn exactly over the matching point.
            LineDataSet(maxEntries, "").apply {
                // 绘制圆点
                setDrawCircles(true)
                // 点的大小
                circleRadius = 7f  // 稍微大一点
                // 点的颜色
                setCircleColors(ContextCompat.getColor(requireActivity(), R.color.azure))
                // 设置空心点效果
                setCircleHoleRadius(2f)
            }
        } else null

        // 收缩压最小点
        val systolicMinDataSet = if (systolicValues.isNotEmpty()) {
            // Same rule as the maximum: with ties, the earliest minute holding the lowest value is
            // used.
            val minEntries = mutableListOf<Entry>().apply {
                add(systolicValues.minByOrNull { it.y }!!)
            }
            LineDataSet(minEntries, "").apply {
                setDrawCircles(true)
                circleRadius = 7f
                setCircleColors(ContextCompat.getColor(requireActivity(), R.color.azure))
                setCircleHoleRadius(2f)
            }
        } else null

        // 舒张压普通点
        val diastolicDataSet = LineDataSet(diastolicValues, "").apply {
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
            // 使数据更平滑
            mode = LineDataSet.Mode.CUBIC_BEZIER
            // 隐藏水平线
            setDrawHorizontalHighlightIndicator(false)
        }

        // 舒张压最大点
        val diastolicMaxDataSet = if (diastolicValues.isNotEmpty()) {
            // Diastolic extremes follow the same pattern as the systolic ones, in the diastolic
            // color.
            val maxEntries = mutableListOf<Entry>().apply {
                add(diastolicValues.maxByOrNull { it.y }!!)
            }
            LineDataSet(maxEntries, "").apply {
                setDrawCircles(true)
                circleRadius = 7f
                setCircleColors(ContextCompat.getColor(requireActivity(), R.color.blue))
                setCircleHoleRadius(2f)
            }
        } else null

        // 舒张压最小点
        val diastolicMinDataSet = if (diastolicValues.isNotEmpty()) {
            val minEntries = mutableListOf<Entry>().apply {
                add(diastolicValues.minByOrNull { it.y }!!)
            }
            LineDataSet(minEntries, "").apply {
                setDrawCircles(true)
                circleRadius = 7f
                setCircleColors(ContextCompat.getColor(requireActivity(), R.color.blue))
                setCircleHoleRadius(2f)
            }
        } else null

        // 3. 将所有数据集添加到LineData中
        val lineData = LineData(
            systolicDataSet,
            diastolicDataSet
        ).apply {
            // 添加所有的点数据集
            systolicMaxDataSet?.let { addDataSet(it) }
            // The main lines come first and the marker sets after, so the order of data sets is
            // systolic, diastolic, then any of the four extreme-point sets.
            systolicMinDataSet?.let { addDataSet(it) }
            diastolicMaxDataSet?.let { addDataSet(it) }
            diastolicMinDataSet?.let { addDataSet(it) }

            setValueTextColor(Color.WHITE)
            setValueTextSize(9f)
            // 显示或隐藏数值标签（如果需要可以设置为true）
            setDrawValues(false)
        }

        // 设置数据并刷新图表
        binding.lineChart.data = lineData
        // notifyDataSetChanged makes the chart recompute its axis ranges from the new data before
        // invalidate redraws it.
        binding.lineChart.notifyDataSetChanged()
        binding.lineChart.invalidate()
        // 添加动画效果
        binding.lineChart.animateX(1500)
    }


    /**
     * Returns the time between the first and the last reading as formatted hours and minutes. It
     * relies on the order in which the server returned the list, since nothing here sorts it.
     */
    private fun calTotalDuration(list: List<BloodPressureItem>): String {
        return if (list.isNotEmpty()) {
            // A single reading has no span, so it shows 0 hours 0 minutes; an empty list returns
            // "0", though the caller never passes one.
            if (list.size == 1) {
                getString(R.string.cumulative_duration_value, 0, 0)
            } else {
                val last = list.last()
                val first = list.first()
                val lastTimeStr = TimeUtils.millis2String(last.collectTime * 1000)
                val firstTimeStr = TimeUtils.millis2String(first.collectTime * 1000)
                // The span is measured in whole minutes. Example: first reading at 08:00:30 and
                // last at 10:15:10 gives 134 minutes, shown as 2 hours 14 minutes.
                val diff = TimeUtils.getTimeSpan(
                    TimeUtils.string2Date(lastTimeStr, "yyyy-MM-dd HH:mm:ss"),
                    TimeUtils.string2Date(firstTimeStr, "yyyy-MM-dd HH:mm:ss"),
                    60 * 1000
                )
                Logger.e("---->时间间隔：$diff")
                // Integer division and remainder split the minutes: 134 gives 2 and 14.
                val hours = diff / 60
                val minutes = diff % 60
                getString(R.string.cumulative_duration_value, hours, minutes)
            }
        } else "0"
    }

    /**
     * Each reading is parsed as a float and truncated to an int, so 120.7 adds 120; a null reading
     * adds 0 but is still an item of the list.
     */
    private fun calSystolicTotal(list: List<BloodPressureItem>): Int {
        var count = 0
        list.forEach {
            count += it.systolicPre?.toFloat()?.toInt() ?: 0
        }
        return count
    }

    private fun calDiastolicTotal(list: List<BloodPressureItem>): Int {
        var count = 0
        list.forEach {
            count += it.diastolicPre?.toFloat()?.toInt() ?: 0
        }
        return count
    }

    /**
     * Integer division truncates the result; an empty list returns 0 instead of dividing by zero.
     */
    private fun calSystolicAverage(list: List<BloodPressureItem>): Int {
        return if (list.isNotEmpty()) calSystolicTotal(list) / list.size else 0
    }

    private fun calDiastolicAverage(list: List<BloodPressureItem>): Int {
        return if (list.isNotEmpty()) calDiastolicTotal(list) / list.size else 0
    }

    /**
     * Starts from the first reading and keeps the smallest value seen; a null reading counts as 0.
     * Throws on an empty list, because first() requires at least one element.
     */
    private fun calSystolicMin(list: List<BloodPressureItem>): Int {
        var count = list.first().systolicPre?.toFloat()?.toInt() ?: 0
        list.forEach {
            val tmp = it.systolicPre?.toFloat()?.toInt() ?: 0
            if (count > tmp) {
                count = tmp
            }
        }
        return count
    }

    private fun calDiastolicMin(list: List<BloodPressureItem>): Int {
        var count = list.first().diastolicPre?.toFloat()?.toInt() ?: 0
        list.forEach {
            val tmp = it.diastolicPre?.toFloat()?.toInt() ?: 0
            if (count > tmp) {
                count = tmp
            }
        }
        return count
    }

    private fun calSystolicMax(list: List<BloodPressureItem>): Int {
        // Mirror of the minimum scan, keeping the largest value instead; it has the same non-empty
        // precondition.
        var count = list.first().systolicPre?.toFloat()?.toInt() ?: 0
        list.forEach {
            val tmp = it.systolicPre?.toFloat()?.toInt() ?: 0
            if (count < tmp) {
                count = tmp
            }
        }
        return count
    }

    private fun calDiastolicMax(list: List<BloodPressureItem>): Int {
        var count = list.first().diastolicPre?.toFloat()?.toInt() ?: 0
        list.forEach {
            val tmp = it.diastolicPre?.toFloat()?.toInt() ?: 0
            if (count < tmp) {
                count = tmp
            }
        }
        return count
    }

    /**
     * Views without a listed id, and a null view, are ignored.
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
            R.id.card_cumulative_times -> {
                changeCard(R.id.card_cumulative_times)
            }
            R.id.card_cumulative_duration -> {
                changeCard(R.id.card_cumulative_duration)
            }
        }
    }

    /**
     * Clears the selection on every card, then selects only the tapped one, so exactly one card is
     * selected after any known id.
     */
    private fun changeCard(id: Int) {
        binding.relAverage.isSelected = false
        binding.relHighest.isSelected = false
        binding.relLowest.isSelected = false
        binding.relCumulativeTimes.isSelected = false
        binding.relCumulativeDuration.isSelected = false
        when (id) {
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
     * Moves forward one calendar day through Calendar, so month and year rollovers are handled,
     * for example 2024-01-31 becomes 2024-02-01.
     */
    private fun nextDate() {
        val oldDate = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = oldDate
        calendar.add(Calendar.DATE, 1)
        mCurDate = TimeUtils.date2String(calendar.time, "yyyy-MM-dd")
        // After the move, the next button is disabled when the new date is today or later, which
        // stops browsing past today.
        Logger.e("---->下一个日期是：$mCurDate")
        binding.tvDate.text = mCurDate
        //判断是否为最后一天
        if (TimeUtils.isToday(calendar.time) || calendar.time.after(TimeUtils.getNowDate())) {
            binding.btnNext.isSelected = false
            binding.btnNext.isClickable = false
        } else {
            binding.btnNext.isSelected = true
            binding.btnNext.isClickable = true
        }
        getData()
    }

    private fun previousDate() {
        // Stepping back always leaves a later day to return to, so next is re-enabled
        // unconditionally.
        binding.btnNext.isSelected = true
        binding.btnNext.isClickable = true
        val oldDate = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = oldDate
        calendar.add(Calendar.DATE, -1)
        mCurDate = TimeUtils.date2String(calendar.time, "yyyy-MM-dd")
        Logger.e("---->上一个日期是：$mCurDate")
        binding.tvDate.text = mCurDate
        getData()
    }

    /**
     * Opens the calibration screen, with "BloodPressure" under the "from" key so that screen can
     * tell where it was opened from.
     */
    private fun alignmentBloodPressure() {
        val intent =
            Intent(requireActivity(), BloodPressureCalibrationActivity::class.java)
        intent.putExtra("from", "BloodPressure")
        startActivity(intent)
    }

    /**
     * The confirm listener is set again on every open; it applies the chosen date, updates the
     * next button with the same today-or-later rule as nextDate, and reloads.
     */
    private fun chooseDatePopup() {
        datePopup.setClickListener(object : ChooseCalendarDatePopup.OnClickListener {
            override fun onConfirmClick(curDate: String) {
                mCurDate = curDate
                binding.tvDate.text = mCurDate
                Logger.e("---->选择的日期是：$mCurDate")
                val calendar = Calendar.getInstance()
                calendar.time = TimeUtils.string2Date(mCurDate, "yyyy-MM-dd")
                //判断是否为最后一天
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
        // Showing the popup does not load anything; getData runs only when the user confirms a
        // date.
        datePopup.show()
    }

    /**
     * One-time chart setup: horizontal zoom and drag only, no legend or right axis, a fixed 0 to
     * 200 left axis, dashed reference lines and a tap marker.
     */
    private fun initChart() {
        val chart = binding.lineChart
        // 设置没有数据时显示的文字
        chart.setNoDataText(getString(R.string.no_data))
        // 设置chart的描述文字
        chart.description.isEnabled = false
        // 设置背景色
        chart.setBackgroundColor(Color.WHITE)
        // 设置是否可以拖拽
        chart.setDragEnabled(true)
        // 设置是否可以触摸
        chart.setTouchEnabled(true)

        // 设置x和y轴是否可以缩放
        chart.setScaleEnabled(true)
        // 禁止y轴缩放
        chart.setScaleYEnabled(false)
        // 如果设置为true，x轴和y轴将同时缩放，否则将分别在x轴和y轴上进行缩放
        chart.setPinchZoom(true)
        // 设置是否绘制图表网格背景  默认false
        chart.setDrawGridBackground(false)
        // 拖拽时是否高亮显示
        chart.setHighlightPerDragEnabled(true)
        //滑动衰减
        chart.setDragDecelerationFrictionCoef(0.9f)

        // 获取图例
        val legend: Legend = chart.legend
        // 隐藏图例
        legend.isEnabled = false

        // 获取x坐标轴
        val xAxis: XAxis = chart.xAxis
        // The label count of 8 set below is only a starting value; setChartData replaces it with
        // the number of points when there are seven or fewer.
        xAxis.textSize = 11f
        xAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        // 设置是否绘制网格线
        xAxis.setDrawGridLines(false)
        // 设置是否绘制坐标轴线
        xAxis.setDrawAxisLine(false)
        // 设置x坐标轴显示位置为下
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.labelCount = 8

        // 获取左边的轴线
        val leftAxis: YAxis = chart.axisLeft
        // The fixed range keeps the scale the same from day to day, so the reference lines sit at
        // the same height on every date.
        leftAxis.axisMaximum = 200f
        leftAxis.axisMinimum = 0f
        // 轴文字颜色
        leftAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        // 设置是否绘制网格线
        leftAxis.setDrawGridLines(true)
        // 启用间隔粒度
        leftAxis.setGranularityEnabled(true)
        // 设置是否绘制y轴最上方的标签
        leftAxis.setDrawTopYLabelEntry(true)

        // 右边的轴
        val rightAxis: YAxis = chart.axisRight
        // 是否可见
        rightAxis.isEnabled = false


        // y坐标轴绘制警戒线
        val ll1 = LimitLine(120f)
        // The lines at 120 and 139 use the systolic line's color, and the lines at 80 and 89 below
        // use the diastolic color, so each pair reads against its own curve.
        ll1.lineColor = ContextCompat.getColor(requireActivity(), R.color.azure)
        ll1.lineWidth = 1f
        ll1.enableDashedLine(5f, 5f, 0f)
        leftAxis.addLimitLine(ll1)
        val ll2 = LimitLine(139f)
        ll2.lineColor = ContextCompat.getColor(requireActivity(), R.color.azure)
        ll2.lineWidth = 1f
        ll2.enableDashedLine(5f, 5f, 0f)
        leftAxis.addLimitLine(ll2)

        val ll3 = LimitLine(80f)
        ll3.lineColor = ContextCompat.getColor(requireActivity(), R.color.blue)
        ll3.lineWidth = 1f
        ll3.enableDashedLine(5f, 5f, 0f)
        leftAxis.addLimitLine(ll3)
        val ll4 = LimitLine(89f)
        ll4.lineColor = ContextCompat.getColor(requireActivity(), R.color.blue)
        ll4.lineWidth = 1f
        ll4.enableDashedLine(5f, 5f, 0f)
        leftAxis.addLimitLine(ll4)

        // 设置底部额外偏移量
        chart.setExtraBottomOffset(6f)

        // The marker is tied to this chart so it can place itself next to the highlighted point
        // when the user taps or drags.
        val mv = BloodPressureMarkerView(requireActivity())
        mv.setChartView(chart) // 为chart视图设置标记
        chart.marker = mv // 设置标记
    }


}
