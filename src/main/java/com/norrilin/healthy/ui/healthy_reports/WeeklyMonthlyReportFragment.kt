/*
 * Shows a weekly or monthly health report for the user id stored under current_viewing_user_id.
 * onViewCreated styles every chart, reads period bounds, creation time and report type from the
 * arguments, hosts a user header fragment given the same arguments, then requests trend data on
 * the lifecycle scope. A response with code 200 is split across seven section handlers, each
 * filling one section binding: a score gauge colored by band, slash-joined index readings with an
 * arrow judged on the last one, a line of daily average scores and a pie of day counts. Each
 * handler's pie slice order must match the color order setPieChartData picks for its type string.
 */
package com.norrilin.healthy.ui.healthy_reports

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentWeeklyMonthlyReportBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.model.HealthAnalysisByWeekMonth
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.Score
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.widget.ScoreMarkerView
import java.util.Date
import kotlinx.coroutines.launch

/**
 * 周月分析界面
 */
class WeeklyMonthlyReportFragment : BaseFragment<FragmentWeeklyMonthlyReportBinding>() {
    /**
     * Resolved lazily on first use, which comes from the toolbar and history click listeners, so
     * lookup happens only once the fragment sits in a navigation host.
     */
    private val navController: NavController by lazy { findNavController() }
    /**
     * Constructed directly on first access rather than obtained from a ViewModelProvider, so each
     * instance of this fragment builds its own and nothing shares it.
     */
    private val healthyReportViewModel by lazy { HealthyReportViewModel() }

    //监测开始时间
    private var monitoringTimeStart: String? = null
    /**
     * End of the monitoring period; like the start it stays null when the key is absent, and it is
     * passed unchanged both to the header fragment and to the trend request.
     */
    private var monitoringTimeEnd: String? = null

    //创建该报告的时间
    private var createTime: String? = null

    //报告类型，1：周报，其他：月报
    private var reportType: Int? = null

    /**
     * The order matters: charts are styled first, then the arguments are read, then the header
     * fragment is attached, and the data request is launched last so its handlers find styled
     * charts and filled fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar arrow pops one destination off the navigation stack, the same action the
        // header fragment's history click performs.
        binding.toolbar.setNavigationOnClickListener {
            navController.navigateUp()
        }

        // Styling runs before any data can arrive, because setLineChartData and setPieChartData
        // only replace data, formatters and colors and rely on the axes, marker, hole and no-data
        // text set here.
        initView()

        // requireArguments throws if the fragment was opened without a bundle; getString yields
        // null for a missing key and those nulls are forwarded as they are to the header fragment
        // and the request.
        monitoringTimeStart = requireArguments().getString("monitoringTimeStart")
        monitoringTimeEnd = requireArguments().getString("monitoringTimeEnd")
        createTime = requireArguments().getString("createTime")
        // getInt yields 0 when the key is absent, so a report opened without a type is treated by
        // the check below as monthly.
        reportType = requireArguments().getInt("reportType")

        // Only the exact value 1 picks the weekly title; 0 from a missing key, 2 or any other
        // number shows the monthly title.
        if (reportType == 1) {
            binding.toolbar.title = getString(R.string.title_weekly_healthy_analysis)
        } else {
            binding.toolbar.title = getString(R.string.title_month_healthy_analysis)
        }

        // The header fragment receives a copy of the same four arguments, and its history callback
        // navigates up just like the toolbar, leaving this screen.
        val userFragment = WeeklyMonthlyReportUserFragment().apply {
            historyClickListener = {
                navController.navigateUp()
            }
            // The strings may be null here; reportType is never null at this point because it came
            // from getInt.
            arguments = bundleOf(
                "monitoringTimeStart" to monitoringTimeStart,
                "monitoringTimeEnd" to monitoringTimeEnd,
                "createTime" to createTime,
                "reportType" to reportType
            )
        }
        // switchContent from the base class places the header fragment into the frame_user
        // container before the trend data is requested.
        switchContent(userFragment, R.id.frame_user)

        // When no user id is stored the request is skipped entirely and every section keeps its
        // initial look from the layout and initView. The coroutine belongs to the fragment's
        // lifecycleScope, so it is cancelled when the fragment is destroyed.
        MMKVHelper.getInt("current_viewing_user_id")?.let { userId ->
            lifecycleScope.launch {
                // lifecycleScope runs on the main thread, so the response, which may be null, is
                // handed straight to the handler that writes into the views.
                handleWeekMonthTrend(
                    healthyReportViewModel.getWeekMonthTrend(
                        userId,
                        monitoringTimeStart,
                        monitoringTimeEnd,
                        reportType
                    )
                )
            }
        }
    }

    /**
     * Each of the seven section layouts carries its own lineChart and pieChart, and every one gets
     * identical styling here; the sections differ only in the data and pie colors applied later.
     */
    private fun initView() {
        //初始化折线图
        initLineChart(binding.layoutBmi.lineChart)
        // Same line chart styling for the cold-heat section.
        initLineChart(binding.layoutColdHeat.lineChart)
        // Same line chart styling for the vitality section.
        initLineChart(binding.layoutVitality.lineChart)
        // Same line chart styling for the life rhythm section.
        initLineChart(binding.layoutLife.lineChart)
        // Same line chart styling for the sleep section.
        initLineChart(binding.layoutSleep.lineChart)
        // Same line chart styling for the viscera section.
        initLineChart(binding.layoutViscera.lineChart)
        // Same line chart styling for the spirit section.
        initLineChart(binding.layoutSpirit.lineChart)

        //初始化饼状图
        initPieChart(binding.layoutBmi.pieChart)
        // Same pie chart styling for the cold-heat section.
        initPieChart(binding.layoutColdHeat.pieChart)
        // Same pie chart styling for the vitality section.
        initPieChart(binding.layoutVitality.pieChart)
        // Same pie chart styling for the life rhythm section.
        initPieChart(binding.layoutLife.pieChart)
        // Same pie chart styling for the sleep section.
        initPieChart(binding.layoutSleep.pieChart)
        // Same pie chart styling for the viscera section.
        initPieChart(binding.layoutViscera.pieChart)
        // Same pie chart styling for the spirit section.
        initPieChart(binding.layoutSpirit.pieChart)
    }

    /**
     * A null response changes nothing on screen. The seven handlers write only to their own
     * section bindings, so their call order does not affect the results, but all of them read the
     * fragment's binding and must run while the view exists.
     */
    fun handleWeekMonthTrend(response: ResponseResult<HealthAnalysisByWeekMonth>?) {
        response?.let {
            // Only code 200 fills the sections; every other code leaves what is already on screen
            // as it is.
            if (it.code == 200) {
                // A successful response whose data is null is ignored without any message.
                it.data?.let { data ->
                    //精神压力
                    handleSpirit(data)
                    //脏器功能
                    handleVisceral(data)
                    //睡眠品质
                    handleSleepQuality(data)
                    //生活规律
                    handleLifeRhythm(data)
                    //活力
                    handleVitality(data)
                    //寒热
                    handleColdHeat(data)
                    //BMI
                    handleBMI(data)
                }
            } else {
                // The server message is shown as a short toast and no section is touched.
                ToastUtils.showShort(it.message)
            }
        }
    }

    /**
     * Fills the BMI section. If the response has no BMI part nothing in this section changes;
     * otherwise each part below is handled on its own, so a missing score still lets the readings,
     * line chart and pie chart update.
     */
    private fun handleBMI(data: HealthAnalysisByWeekMonth) {
        val layoutBmi = binding.layoutBmi
        val bmi = data.bmi
        bmi?.let {
            val bmiScore = it.bmiScore//评分
            val bmiStr = it.bmiStr//体质指数
            val bmiLightEmaciation = it.bmiLightEmaciation//轻度消瘦天数
            val bmiLightObesity = it.bmiLightObesity//轻度肥胖天数
            val bmiNormal = it.bmiNormal//正常天数
            val bmiSevereEmaciation = it.bmiSevereEmaciation//重度消瘦天数
            val bmiSevereObesity = it.bmiSevereObesity//重度肥胖天数
            val scoreList = it.scoreList//评分集合，用于展示折线图

            // The score becomes the gauge progress and its label, such as 72 followed by the
            // points string, then picks one of three colors for both.
            bmiScore?.let { score ->
                layoutBmi.arcSeekBar.progress = score
                layoutBmi.arcSeekBar.setLabelText(score.toString() + getString(R.string.points))
                // Branches are tried in order, so 59 gets the disease color, 60 to 79 the
                // sub-health color and 80 or more the healthy color.
                when {
                    score < 60 -> {
                        layoutBmi.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_disease)
                        layoutBmi.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_disease))
                    }

                    score < 80 -> {
                        layoutBmi.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_sub_health)
                        layoutBmi.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_sub_health))
                    }

                    else -> {
                        layoutBmi.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_healthy)
                        layoutBmi.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_healthy))
                    }
                }
            } ?: apply {
                // Without a score only the gauge is hidden; the readings and charts below are
                // still filled.
                layoutBmi.arcSeekBar.isVisible = false
            }

            // The readings list is shown whole, while only its last entry decides the arrow.
            bmiStr?.let { bmiStr ->
                if (bmiStr.isNotEmpty()) {
                    //BMI结果，最后一次是当前结果
                    val bmiResult = bmiStr.last().toFloat()
                    // Below 18.5 shows a down arrow, above 23.9 an up arrow, anything between
                    // hides the arrow. The reading becomes a Float compared with a Double literal,
                    // so an exact 23.9 is slightly below the Double 23.9 and shows no arrow.
                    // Example: readings 20.1 and 24.5 give an up arrow.
                    if (bmiResult < 18.5) {
                        layoutBmi.ivBMITips.isVisible = true
                        layoutBmi.ivBMITips.setImageResource(R.mipmap.icon_arrow_down_black)
                    } else if (bmiResult > 23.9) {
                        layoutBmi.ivBMITips.isVisible = true
                        layoutBmi.ivBMITips.setImageResource(R.mipmap.icon_arrow_up_black)
                    } else {
                        layoutBmi.ivBMITips.isVisible = false
                    }
                    // The example readings display as 20.1/24.5.
                    layoutBmi.tvBMIResult.text = bmiStr.joinToString("/")
                    // The tips text appears only when there are no readings to show.
                    layoutBmi.tvBMITips.isVisible = false
                } else {
                    // An empty list is treated the same as a missing one: placeholder dashes with
                    // the tips text visible.
                    layoutBmi.tvBMIResult.text = "--"
                    layoutBmi.tvBMITips.isVisible = true
                }
            } ?: apply {
                // Missing readings leave the arrow as it was, while the text falls back to dashes
                // and the tips text is shown.
                layoutBmi.tvBMIResult.text = "--"
                layoutBmi.tvBMITips.isVisible = true
            }

            //绘制折线图
            scoreList?.let { list ->
                setLineChartData(layoutBmi.lineChart, list)
            } ?: apply {
                // A missing score list clears any earlier line so the chart shows its no-data
                // text; an empty list still goes through setLineChartData.
                layoutBmi.lineChart.clear()
            }

            //绘制饼状图
            val pieEntries = ArrayList<PieEntry>()
            // Null day counts count as zero. Example: 1 light emaciation day, 5 normal days, 1
            // light obesity day and two nulls give a total of 7.
            val distributionTotal = (
                    bmiLightEmaciation ?: 0) + (
                    bmiLightObesity ?: 0) + (
                    bmiNormal ?: 0) + (
                    bmiSevereEmaciation ?: 0) + (
                    bmiSevereObesity ?: 0
                    )
            // A positive total turns each count into a percentage; the example gives about 14.29,
            // 14.29, 71.43, 0 and 0. Because the pie uses percent values, the slices would come
            // out the same from the raw counts.
            if (distributionTotal > 0) {
                val bmiLightEmaciationPer =
                    (bmiLightEmaciation ?: 0) * 100f / distributionTotal
                val bmiLightObesityPer =
                    (bmiLightObesity ?: 0) * 100f / distributionTotal
                val bmiNormalPer =
                    (bmiNormal ?: 0) * 100f / distributionTotal
                val bmiSevereEmaciationPer =
                    (bmiSevereEmaciation ?: 0) * 100f / distributionTotal
                val bmiSevereObesityPer =
                    (bmiSevereObesity ?: 0) * 100f / distributionTotal

                // Entry order must stay light emaciation, light obesity, normal, severe
                // emaciation, severe obesity, matching the five colors listed for handleBMI in
                // setPieChartData.
                pieEntries.add(PieEntry(bmiLightEmaciationPer))
                pieEntries.add(PieEntry(bmiLightObesityPer))
                pieEntries.add(PieEntry(bmiNormalPer))
                pieEntries.add(PieEntry(bmiSevereEmaciationPer))
                pieEntries.add(PieEntry(bmiSevereObesityPer))

                //绘制饼状图
                setPieChartData("handleBMI", layoutBmi.pieChart, pieEntries, false)
            } else {
                // With no counted days five equal slices keep the ring drawn evenly, and passing
                // true hides their percentage labels.
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))

                //绘制饼状图
                setPieChartData("handleBMI", layoutBmi.pieChart, pieEntries, true)
            }
        }
    }

    /**
     * Fills the cold-heat section in the same pattern as BMI, but with seven day counts in the pie
     * and two arrow thresholds for the water metabolism readings.
     */
    private fun handleColdHeat(data: HealthAnalysisByWeekMonth) {
        val layoutColdHeat = binding.layoutColdHeat
        val heat = data.heat
        heat?.let {
            // Unlike the other sections, this score is passed through toInt before use, so the
            // gauge and the band checks receive a whole number.
            val sympatheticScore = it.sympatheticscore?.toInt() //平均分
            val smrStr = it.smrStr //水液代谢
            val scoreList = it.scoreList //评分集合，用于展示折线图
            val hanreCommonly = it.hanreCommonly //寒热中正天数
            val heatExcellent = it.heatExcellent //寒热偏热天数
            val heatGood = it.heatGood //寒热偏寒天数
            val heatLightCold = it.heatLightCold //寒热轻寒天数
            val heatLightScald = it.heatLightScald //寒热轻烫天数
            val heatSevereCold = it.heatSevereCold //寒热重寒天数
            val heatSevereScald = it.heatSevereScald //寒热重烫天数

            // The same three bands apply: below 60, below 80, otherwise healthy, each setting
            // progress and label to one color.
            sympatheticScore?.let { score ->
                layoutColdHeat.arcSeekBar.progress = score
                layoutColdHeat.arcSeekBar.setLabelText(score.toString() + getString(R.string.points))
                when {
                    score < 60 -> {
                        layoutColdHeat.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_disease)
                        layoutColdHeat.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_disease))
                    }

                    score < 80 -> {
                        layoutColdHeat.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_sub_health)
                        layoutColdHeat.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_sub_health))
                    }

                    else -> {
                        layoutColdHeat.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_healthy)
                        layoutColdHeat.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_healthy))
                    }
                }
            } ?: apply {
                // Without a score only this section's gauge is hidden.
                layoutColdHeat.arcSeekBar.isVisible = false
            }

            // All readings are joined for display while the last one alone decides the arrow.
            smrStr?.let { smrStr ->
                if (smrStr.isNotEmpty()) {
                    //水液代谢，最后一次是当前结果
                    val smrResult = smrStr.last().toFloat()
                    // Below 65 shows a down arrow and above 79 an up arrow. A reading of 79.5
                    // already counts as high, while 65 through 79 inclusive hide the arrow.
                    if (smrResult < 65) {
                        layoutColdHeat.ivSMRTips.isVisible = true
                        layoutColdHeat.ivSMRTips.setImageResource(R.mipmap.icon_arrow_down_black)
                    } else if (smrResult > 79) {
                        layoutColdHeat.ivSMRTips.isVisible = true
                        layoutColdHeat.ivSMRTips.setImageResource(R.mipmap.icon_arrow_up_black)
                    } else {
                        layoutColdHeat.ivSMRTips.isVisible = false
                    }
                    // Readings of 70 and 82 display as 70/82, with the up arrow from 82.
                    layoutColdHeat.tvSMRResult.text = smrStr.joinToString("/")
                    layoutColdHeat.tvSMRTips.isVisible = false
                } else {
                    // An empty readings list falls back to dashes and shows the tips text.
                    layoutColdHeat.tvSMRResult.text = "--"
                    layoutColdHeat.tvSMRTips.isVisible = true
                }
            } ?: apply {
                // A missing readings list is handled exactly like an empty one.
                layoutColdHeat.tvSMRResult.text = "--"
                layoutColdHeat.tvSMRTips.isVisible = true
            }

            //绘制折线图
            scoreList?.let { list ->
                setLineChartData(layoutColdHeat.lineChart, list)
            } ?: apply {
                // Without a score list the chart's data is cleared, leaving its no-data text.
                layoutColdHeat.lineChart.clear()
            }

            //绘制饼状图
            val pieEntries = ArrayList<PieEntry>()
            // Seven counts are summed with nulls as zero; for example 3 commonly days, 2 good days
            // and 2 light cold days give 7.
            val distributionTotal = (
                    hanreCommonly ?: 0) + (
                    heatExcellent ?: 0) + (
                    heatGood ?: 0) + (
                    heatLightCold ?: 0) + (
                    heatLightScald ?: 0) + (
                    heatSevereCold ?: 0) + (
                    heatSevereScald ?: 0
                    )
            // Each of the seven counts becomes its share of the total; the example yields about
            // 42.86, 0, 28.57, 28.57, 0, 0 and 0.
            if (distributionTotal > 0) {
                val hanreCommonlyPer =
                    (hanreCommonly ?: 0) * 100f / distributionTotal
                val heatExcellentPer =
                    (heatExcellent ?: 0) * 100f / distributionTotal
                val heatGoodPer =
                    (heatGood ?: 0) * 100f / distributionTotal
                val heatLightColdPer =
                    (heatLightCold ?: 0) * 100f / distributionTotal
                val heatLightScaldPer =
                    (heatLightScald ?: 0) * 100f / distributionTotal
                val heatSevereColdPer =
                    (heatSevereCold ?: 0) * 100f / distributionTotal
                val heatSevereScaldPer =
                    (heatSevereScald ?: 0) * 100f / distributionTotal

                // Entry order must match the handleColdHeat colors: light orange, green, light
                // green, light blue, light red, purple, red.
                pieEntries.add(PieEntry(hanreCommonlyPer))
                pieEntries.add(PieEntry(heatExcellentPer))
                pieEntries.add(PieEntry(heatGoodPer))
                pieEntries.add(PieEntry(heatLightColdPer))
                pieEntries.add(PieEntry(heatLightScaldPer))
                pieEntries.add(PieEntry(heatSevereColdPer))
                pieEntries.add(PieEntry(heatSevereScaldPer))

                //绘制饼状图
                setPieChartData("handleColdHeat", layoutColdHeat.pieChart, pieEntries, false)
            } else {
                // Seven equal slices of 15 total 105, but with percent values each renders as one
                // seventh of the ring, and the labels are hidden.
                pieEntries.add(PieEntry(15f))
                pieEntries.add(PieEntry(15f))
                pieEntries.add(PieEntry(15f))
                pieEntries.add(PieEntry(15f))
                pieEntries.add(PieEntry(15f))
                pieEntries.add(PieEntry(15f))
                pieEntries.add(PieEntry(15f))

                //绘制饼状图
                setPieChartData("handleColdHeat", layoutColdHeat.pieChart, pieEntries, true)
            }
        }
    }

    /**
     * Fills the vitality section the same way as BMI, with a single low-side arrow for the index
     * readings and five day counts in the pie.
     */
    private fun handleVitality(data: HealthAnalysisByWeekMonth) {
        val layoutVitality = binding.layoutVitality
        val vitality = data.vitality
        vitality?.let {
            // The score is used as it arrives, without conversion, for both the gauge and the
            // bands.
            val energyScore = it.energyscore //平均分
            val svlStr = it.svlStr //活力指数
            val vitalityCommonly = it.vitalityCommonly //活力中平天数
            val vitalityExcellent = it.vitalityExcellent //活力较强天数
            val vitalityGood = it.vitalityGood //活力较弱天数
            val vitalityLigh = it.vitalityLigh //活力极弱天数
            val vitalitySevere = it.vitalitySevere //活力良好天数
            val scoreList = it.scoreList //评分集合，用于展示折线图

            // Same 60 and 80 thresholds as the other gauges, checked in order.
            energyScore?.let { score ->
                layoutVitality.arcSeekBar.progress = score
                layoutVitality.arcSeekBar.setLabelText(score.toString() + getString(R.string.points))
                when {
                    score < 60 -> {
                        layoutVitality.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_disease)
                        layoutVitality.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_disease))
                    }

                    score < 80 -> {
                        layoutVitality.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_sub_health)
                        layoutVitality.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_sub_health))
                    }

                    else -> {
                        layoutVitality.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_healthy)
                        layoutVitality.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_healthy))
                    }
                }
            } ?: apply {
                // A null score hides only this gauge.
                layoutVitality.arcSeekBar.isVisible = false
            }

            // Only the last reading is compared; all readings are shown joined by slashes.
            svlStr?.let { svlStr ->
                if (svlStr.isNotEmpty()) {
                    //活力指数，最后一次是当前结果
                    val svlResult = svlStr.last().toFloat()
                    // This index has only a low side: below 69 shows the down arrow, and any
                    // higher reading, however large, hides it.
                    if (svlResult < 69) {
                        layoutVitality.ivSVLTips.isVisible = true
                        layoutVitality.ivSVLTips.setImageResource(R.mipmap.icon_arrow_down_black)
                    } else {
                        layoutVitality.ivSVLTips.isVisible = false
                    }
                    // Readings 75 and 66 display as 75/66 with the down arrow from 66.
                    layoutVitality.tvSVLResult.text = svlStr.joinToString("/")
                    layoutVitality.tvSVLTips.isVisible = false
                } else {
                    // Empty readings fall back to the dash placeholder and the tips text.
                    layoutVitality.tvSVLResult.text = "--"
                    layoutVitality.tvSVLTips.isVisible = true
                }
            } ?: apply {
                // Missing readings show the same placeholder as empty ones.
                layoutVitality.tvSVLResult.text = "--"
                layoutVitality.tvSVLTips.isVisible = true
            }


            //绘制折线图
            scoreList?.let { list ->
                setLineChartData(layoutVitality.lineChart, list)
            } ?: apply {
                // A missing score list clears any line drawn earlier.
                layoutVitality.lineChart.clear()
            }

            //绘制饼状图
            val pieEntries = ArrayList<PieEntry>()
            // Five counts summed with nulls as zero; a total of zero switches to the placeholder
            // pie.
            val distributionTotal = (
                    vitalityCommonly ?: 0) + (
                    vitalityExcellent ?: 0) + (
                    vitalityGood ?: 0) + (
                    vitalityLigh ?: 0) + (
                    vitalitySevere ?: 0
                    )
            // Example: 4 commonly days and 1 excellent day over a total of 5 give 80 and 20
            // percent, the other three slices 0.
            if (distributionTotal > 0) {
                val vitalityCommonlyPer =
                    (vitalityCommonly ?: 0) * 100f / distributionTotal
                val vitalityExcellentPer =
                    (vitalityExcellent ?: 0) * 100f / distributionTotal
                val vitalityGoodPer =
                    (vitalityGood ?: 0) * 100f / distributionTotal
                val vitalityLighPer =
                    (vitalityLigh ?: 0) * 100f / distributionTotal
                val vitalitySeverePer =
                    (vitalitySevere ?: 0) * 100f / distributionTotal

                // Entry order must match the handleVitality colors: orange, green, light green,
                // light red, red.
                pieEntries.add(PieEntry(vitalityCommonlyPer))
                pieEntries.add(PieEntry(vitalityExcellentPer))
                pieEntries.add(PieEntry(vitalityGoodPer))
                pieEntries.add(PieEntry(vitalityLighPer))
                pieEntries.add(PieEntry(vitalitySeverePer))

                //绘制饼状图
                setPieChartData("handleVitality", layoutVitality.pieChart, pieEntries, false)
            } else {
                // Five equal placeholder slices with their labels hidden.
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))

                //绘制饼状图
                setPieChartData("handleVitality", layoutVitality.pieChart, pieEntries, true)
            }
        }
    }

    /**
     * Fills the life rhythm section like the others, with one low-side arrow for the rhythm
     * readings and five day counts in the pie.
     */
    private fun handleLifeRhythm(data: HealthAnalysisByWeekMonth) {
        val layoutLife = binding.layoutLife
        val life = data.life
        life?.let {
            val diurnalrhythmscore = it.diurnalrhythmscore //平均分
            val xasrdStr = it.xasrdStr //昼夜节律
            val scoreList = it.scoreList //评分集合，用于展示折线图
            val lifeCommonly = it.lifeCommonly //生活规律平律天数
            val lifeExcellent = it.lifeExcellent //生活规律优律天数
            val lifeGood = it.lifeGood //生活规律常律天数
            val lifeLightDisorder = it.lifeLightDisorder //生活规律轻紊天数
            val lifeSevereDisorder = it.lifeSevereDisorder //生活规律重紊天数

            // Gauge colors follow the same bands: below 60, below 80, otherwise healthy.
            diurnalrhythmscore?.let { score ->
                layoutLife.arcSeekBar.progress = score
                layoutLife.arcSeekBar.setLabelText(score.toString() + getString(R.string.points))
                when {
                    score < 60 -> {
                        layoutLife.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_disease)
                        layoutLife.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_disease))
                    }

                    score < 80 -> {
                        layoutLife.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_sub_health)
                        layoutLife.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_sub_health))
                    }

                    else -> {
                        layoutLife.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_healthy)
                        layoutLife.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_healthy))
                    }

                }
            } ?: apply {
                // A null score hides only this gauge.
                layoutLife.arcSeekBar.isVisible = false
            }

            // The last reading decides the arrow; the whole list is displayed.
            xasrdStr?.let { xasrdStr ->
                if (xasrdStr.isNotEmpty()) {
                    //昼夜节律，最后一次是当前结果
                    val xasrdResult = xasrdStr.last().toFloat()
                    // Below 9 shows the down arrow; 9 or more hides it, and there is no up arrow
                    // for this index.
                    if (xasrdResult < 9) {
                        layoutLife.ivXASRDTips.isVisible = true
                        layoutLife.ivXASRDTips.setImageResource(R.mipmap.icon_arrow_down_black)
                    } else {
                        layoutLife.ivXASRDTips.isVisible = false
                    }
                    // Readings 12 and 8 display as 12/8 with the down arrow from 8.
                    layoutLife.tvXASRDResult.text = xasrdStr.joinToString("/")
                    layoutLife.tvXASRDTips.isVisible = false
                } else {
                    // Empty readings show dashes and the tips text.
                    layoutLife.tvXASRDResult.text = "--"
                    layoutLife.tvXASRDTips.isVisible = true
                }
            } ?: apply {
                // Missing readings are treated the same as empty ones.
                layoutLife.tvXASRDResult.text = "--"
                layoutLife.tvXASRDTips.isVisible = true
            }

            //绘制折线图
            scoreList?.let { list ->
                setLineChartData(layoutLife.lineChart, list)
            } ?: apply {
                // A missing score list clears the line chart.
                layoutLife.lineChart.clear()
            }

            //绘制饼状图
            val pieEntries = ArrayList<PieEntry>()
            // Five rhythm counts summed, nulls as zero.
            val distributionTotal = (
                    lifeCommonly ?: 0) + (
                    lifeExcellent ?: 0) + (
                    lifeGood ?: 0) + (
                    lifeLightDisorder ?: 0) + (
                    lifeSevereDisorder ?: 0
                    )
            // Example: 2 excellent days and 3 good days over 5 give 40 and 60 percent; the other
            // three slices are 0.
            if (distributionTotal > 0) {
                val lifeCommonlyPer =
                    (lifeCommonly ?: 0) * 100f / distributionTotal
                val lifeExcellentPer =
                    (lifeExcellent ?: 0) * 100f / distributionTotal
                val lifeGoodPer =
                    (lifeGood ?: 0) * 100f / distributionTotal
                val lifeLightDisorderPer =
                    (lifeLightDisorder ?: 0) * 100f / distributionTotal
                val lifeSevereDisorderPer =
                    (lifeSevereDisorder ?: 0) * 100f / distributionTotal

                // Entry order must match the handleLifeRhythm colors: orange, green, light green,
                // light red, red.
                pieEntries.add(PieEntry(lifeCommonlyPer))
                pieEntries.add(PieEntry(lifeExcellentPer))
                pieEntries.add(PieEntry(lifeGoodPer))
                pieEntries.add(PieEntry(lifeLightDisorderPer))
                pieEntries.add(PieEntry(lifeSevereDisorderPer))

                //绘制饼状图
                setPieChartData("handleLifeRhythm", layoutLife.pieChart, pieEntries, false)
            } else {
                // Five equal placeholder slices with hidden labels when no days were counted.
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))

                //绘制饼状图
                setPieChartData("handleLifeRhythm", layoutLife.pieChart, pieEntries, true)
            }
        }
    }

    /**
     * Fills the sleep section, which has three reading lists, each with its own text, arrow and
     * tips view, plus a gauge, a line chart and a five-slice pie.
     */
    private fun handleSleepQuality(data: HealthAnalysisByWeekMonth) {
        val layoutSleep = binding.layoutSleep
        val sleep = data.sleep
        sleep?.let {
            val sleepqualiscore = it.sleepqualiscore //平均分
            val xstStr = it.xstStr //入睡时间
            val xvlaStr = it.xvlaStr //睡眠效率
            val xsbStr = it.xsbStr //起床时间
            val scoreList = it.scoreList //评分集合，用于展示折线图
            val sleepCommonly = it.sleepCommonly //中正睡眠平均天数
            val sleepBad = it.sleepBad //睡眠不良平均天数
            val sleepDeviation = it.sleepDeviation //睡眠偏差平均天数
            val sleepExcellent = it.sleepExcellent //优越睡眠平均天数
            val sleepGood = it.sleepGood //良好睡眠平均天数

            // Gauge bands as elsewhere: below 60, below 80, otherwise healthy.
            sleepqualiscore?.let { score ->
                layoutSleep.arcSeekBar.progress = score
                layoutSleep.arcSeekBar.setLabelText(score.toString() + getString(R.string.points))
                when {
                    score < 60 -> {
                        layoutSleep.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_disease)
                        layoutSleep.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_disease))
                    }

                    score < 80 -> {
                        layoutSleep.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_sub_health)
                        layoutSleep.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_sub_health))
                    }

                    else -> {
                        layoutSleep.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_healthy)
                        layoutSleep.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_healthy))
                    }
                }
            } ?: apply {
                // A null score hides only this gauge; the three reading lists are still handled.
                layoutSleep.arcSeekBar.isVisible = false
            }

            // Only the last falling-asleep reading decides the arrow.
            xstStr?.let { xstStr ->
                if (xstStr.isNotEmpty()) {
                    //入睡时间，最后一次是当前结果
                    val xstResult = xstStr.last().toFloat()
                    // Below 5.9 shows the down arrow. The Float conversion of an exact 5.9 lies
                    // slightly above the Double 5.9, so that reading hides the arrow.
                    if (xstResult < 5.9) {
                        layoutSleep.ivXSTTips.isVisible = true
                        layoutSleep.ivXSTTips.setImageResource(R.mipmap.icon_arrow_down_black)
                    } else {
                        layoutSleep.ivXSTTips.isVisible = false
                    }
                    // Every falling-asleep reading is shown, slash-joined.
                    layoutSleep.tvXSTResult.text = xstStr.joinToString("/")
                    layoutSleep.tvXSTTips.isVisible = false
                } else {
                    // Empty list: dashes and the tips text for this line only.
                    layoutSleep.tvXSTResult.text = "--"
                    layoutSleep.tvXSTTips.isVisible = true
                }
            } ?: apply {
                // Missing list: same placeholder as an empty one.
                layoutSleep.tvXSTResult.text = "--"
                layoutSleep.tvXSTTips.isVisible = true
            }

            // The last sleep-efficiency reading decides its own arrow, independent of the other
            // two lists.
            xvlaStr?.let { xvlaStr ->
                if (xvlaStr.isNotEmpty()) {
                    //睡眠效率，最后一次是当前结果
                    val xvlaResult = xvlaStr.last().toFloat()
                    // Below 16 shows the down arrow, anything else hides it; there is no upper
                    // threshold.
                    if (xvlaResult < 16) {
                        layoutSleep.ivXVLATips.isVisible = true
                        layoutSleep.ivXVLATips.setImageResource(R.mipmap.icon_arrow_down_black)
                    } else {
                        layoutSleep.ivXVLATips.isVisible = false
                    }
                    // All efficiency readings are shown, slash-joined.
                    layoutSleep.tvXVLAResult.text = xvlaStr.joinToString("/")
                    layoutSleep.tvXVLATips.isVisible = false
                } else {
                    // Empty list falls back to dashes and the tips text.
                    layoutSleep.tvXVLAResult.text = "--"
                    layoutSleep.tvXVLATips.isVisible = true
                }
            } ?: apply {
                // Missing list is handled the same as empty.
                layoutSleep.tvXVLAResult.text = "--"
                layoutSleep.tvXVLATips.isVisible = true
            }

            // The last wake-up reading decides the arrow for this line.
            xsbStr?.let { xsbStr ->
                if (xsbStr.isNotEmpty()) {
                    //起床时间，最后一次是当前结果
                    val xsbResult = xsbStr.last().toFloat()
                    // This line only has a high side: above 11 shows an up arrow, and 11 or lower
                    // hides it. Readings 9 and 12 display as 9/12 with the up arrow.
                    if (xsbResult > 11) {
                        layoutSleep.ivXSBTips.isVisible = true
                        layoutSleep.ivXSBTips.setImageResource(R.mipmap.icon_arrow_up_black)
                    } else {
                        layoutSleep.ivXSBTips.isVisible = false
                    }
                    // All wake-up readings are shown, slash-joined.
                    layoutSleep.tvXSBResult.text = xsbStr.joinToString("/")
                    layoutSleep.tvXSBTips.isVisible = false
                } else {
                    // Empty list falls back to dashes and the tips text.
                    layoutSleep.tvXSBResult.text = "--"
                    layoutSleep.tvXSBTips.isVisible = true
                }
            } ?: apply {
                // Missing list is handled the same as empty.
                layoutSleep.tvXSBResult.text = "--"
                layoutSleep.tvXSBTips.isVisible = true
            }

            //绘制折线图
            scoreList?.let { list ->
                setLineChartData(layoutSleep.lineChart, list)
            } ?: apply {
                // A missing score list clears the sleep line chart.
                layoutSleep.lineChart.clear()
            }

            //绘制饼状图
            val pieEntries = ArrayList<PieEntry>()
            // Five sleep counts summed, nulls as zero.
            val distributionTotal = (
                    sleepCommonly ?: 0) + (
                    sleepBad ?: 0) + (
                    sleepDeviation ?: 0) + (
                    sleepExcellent ?: 0) + (
                    sleepGood ?: 0
                    )
            // Example: 1 bad day, 1 deviation day and 2 good days over 4 give 25, 25 and 50
            // percent, with commonly and excellent at 0.
            if (distributionTotal > 0) {
                val sleepCommonlyPer =
                    (sleepCommonly ?: 0) * 100f / distributionTotal
                val sleepBadPer =
                    (sleepBad ?: 0) * 100f / distributionTotal
                val sleepDeviationPer =
                    (sleepDeviation ?: 0) * 100f / distributionTotal
                val sleepExcellentPer =
                    (sleepExcellent ?: 0) * 100f / distributionTotal
                val sleepGoodPer =
                    (sleepGood ?: 0) * 100f / distributionTotal

                // Entry order must match the handleSleepQuality colors: orange, red, light red,
                // green, light green.
                pieEntries.add(PieEntry(sleepCommonlyPer))
                pieEntries.add(PieEntry(sleepBadPer))
                pieEntries.add(PieEntry(sleepDeviationPer))
                pieEntries.add(PieEntry(sleepExcellentPer))
                pieEntries.add(PieEntry(sleepGoodPer))

                //绘制饼状图
                setPieChartData("handleSleepQuality", layoutSleep.pieChart, pieEntries, false)
            } else {
                // Five equal placeholder slices with hidden labels.
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))

                //绘制饼状图
                setPieChartData("handleSleepQuality", layoutSleep.pieChart, pieEntries, true)
            }
        }
    }

    /**
     * Fills the viscera section from the response's autoners part, with one low-side arrow and
     * five day counts in the pie.
     */
    private fun handleVisceral(data: HealthAnalysisByWeekMonth) {
        val layoutViscera = binding.layoutViscera
        val viscera = data.autoners
        viscera?.let {
            val autonersScore = it.autonersScore //平均分
            val autonersStr = it.autonersStr //自主功能指数
            val scoreList = it.scoreList //评分集合，用于展示折线图
            val autonersExcessive = it.autonersExcessive //自主神经过亢天数
            val autonersLight = it.autonersLight //自主神经轻减天数
            val autonersNormal = it.autonersNormal //自主神经正常天数
            // These two counts only feed the pie below, as the fourth and fifth slices.
            val viceAutonersLight = it.viceAutonersLight
            val viceAutonersExcessive = it.viceAutonersExcessive

            // Gauge bands as elsewhere: below 60, below 80, otherwise healthy.
            autonersScore?.let { score ->
                layoutViscera.arcSeekBar.progress = score
                layoutViscera.arcSeekBar.setLabelText(score.toString() + getString(R.string.points))
                when {
                    score < 60 -> {
                        layoutViscera.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_disease)
                        layoutViscera.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_disease))
                    }

                    score < 80 -> {
                        layoutViscera.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_sub_health)
                        layoutViscera.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_sub_health))
                    }

                    else -> {
                        layoutViscera.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_healthy)
                        layoutViscera.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_healthy))
                    }

                }
            } ?: apply {
                // A null score hides only this gauge.
                layoutViscera.arcSeekBar.isVisible = false
            }

            // The last reading alone decides the arrow; the full list is shown.
            autonersStr?.let { autonersStr ->
                if (autonersStr.isNotEmpty()) {
                    //自主功能指数，最后一次是当前结果
                    val autonersResult = autonersStr.last().toFloat()
                    // Below 9 shows the down arrow, otherwise the arrow is hidden.
                    if (autonersResult < 9) {
                        layoutViscera.ivAUTONERSTips.isVisible = true
                        layoutViscera.ivAUTONERSTips.setImageResource(R.mipmap.icon_arrow_down_black)
                    } else {
                        layoutViscera.ivAUTONERSTips.isVisible = false
                    }
                    // Readings 10 and 7 display as 10/7 with the down arrow from 7.
                    layoutViscera.tvAUTONERSResult.text = autonersStr.joinToString("/")
                    layoutViscera.tvAUTONERSTips.isVisible = false
                } else {
                    // Empty readings show dashes and the tips text.
                    layoutViscera.tvAUTONERSResult.text = "--"
                    layoutViscera.tvAUTONERSTips.isVisible = true
                }
            } ?: apply {
                // Missing readings show the same placeholder.
                layoutViscera.tvAUTONERSResult.text = "--"
                layoutViscera.tvAUTONERSTips.isVisible = true
            }

            //绘制折线图
            scoreList?.let { list ->
                setLineChartData(layoutViscera.lineChart, list)
            } ?: apply {
                // A missing score list clears the line chart.
                layoutViscera.lineChart.clear()
            }

            //绘制饼状图
            val pieEntries = ArrayList<PieEntry>()
            // All five counts, including the two vice counts, are summed with nulls as zero.
            val distributionTotal = (
                    autonersExcessive ?: 0) + (
                    autonersLight ?: 0) + (
                    autonersNormal ?: 0) + (
                    viceAutonersLight ?: 0) + (
                    viceAutonersExcessive ?: 0
                    )
            // Example: 6 normal days and 2 light days over 8 give 75 and 25 percent, the rest 0.
            if (distributionTotal > 0) {
                val autonersExcessivePer =
                    (autonersExcessive ?: 0) * 100f / distributionTotal
                val autonersLightPer =
                    (autonersLight ?: 0) * 100f / distributionTotal
                val autonersNormalPer =
                    (autonersNormal ?: 0) * 100f / distributionTotal
                val viceAutonersLightPer =
                    (viceAutonersLight ?: 0) * 100f / distributionTotal
                val viceAutonersExcessivePer =
                    (viceAutonersExcessive ?: 0) * 100f / distributionTotal

                // Entry order must match the handleVisceral colors: red, light red, light green,
                // light orange, orange.
                pieEntries.add(PieEntry(autonersExcessivePer))
                pieEntries.add(PieEntry(autonersLightPer))
                pieEntries.add(PieEntry(autonersNormalPer))
                pieEntries.add(PieEntry(viceAutonersLightPer))
                pieEntries.add(PieEntry(viceAutonersExcessivePer))

                //绘制饼状图
                setPieChartData("handleVisceral", layoutViscera.pieChart, pieEntries, false)
            } else {
                // Five equal placeholder slices with hidden labels.
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))

                //绘制饼状图
                setPieChartData("handleVisceral", layoutViscera.pieChart, pieEntries, true)
            }
        }
    }

    /**
     * Fills the spirit section. Unlike the other sections, its nine day counts are folded into
     * five pie slices so that the slice count matches the five handleSpirit colors.
     */
    private fun handleSpirit(data: HealthAnalysisByWeekMonth) {
        val layoutSpirit = binding.layoutSpirit
        val spirit = data.spirit
        spirit?.let {
            val spiritscore = it.spiritscore //平均分
            val spiscStr = it.spiscStr //精神指数
            val scoreList = it.scoreList //评分集合，用于展示折线图
            val spiritCommonly = it.spiritCommonly //精神中正天数
            val spiritExcellent = it.spiritExcellent
            val spiritGood = it.spiritGood //精神良好天数
            val spiritLightHyperactivity = it.spiritLightHyperactivity //精神轻度亢奋天数
            val spiritLightTired = it.spiritLightTired //精神轻度疲劳天数
            val spiritModerateHyperactivity = it.spiritModerateHyperactivity //精神中度亢奋天数
            val spiritModerateTired = it.spiritModerateTired //精神中度疲劳天数
            val spiritSevereHyperactivity = it.spiritSevereHyperactivity //精神重度亢奋天数
            val spiritSevereTired = it.spiritSevereTired //精神重度疲劳天数

            // Gauge bands as elsewhere: below 60, below 80, otherwise healthy.
            spiritscore?.let { score ->
                layoutSpirit.arcSeekBar.progress = score
                layoutSpirit.arcSeekBar.setLabelText(score.toString() + getString(R.string.points))
                when {
                    score < 60 -> {
                        layoutSpirit.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_disease)
                        layoutSpirit.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_disease))
                    }

                    score < 80 -> {
                        layoutSpirit.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_sub_health)
                        layoutSpirit.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_sub_health))
                    }

                    else -> {
                        layoutSpirit.arcSeekBar.progressColor =
                            ContextCompat.getColor(requireActivity(), R.color.color_healthy)
                        layoutSpirit.arcSeekBar.setLabelTextColor(
                            ContextCompat.getColor(requireActivity(), R.color.color_healthy))
                    }

                }
            } ?: apply {
                // A null score hides only this gauge.
                layoutSpirit.arcSeekBar.isVisible = false
            }

            // The last reading decides the arrow; all readings are displayed.
            spiscStr?.let { spiscStr ->
                if (spiscStr.isNotEmpty()) {
                    //精神指数，最后一次是当前结果
                    val spiscResult = spiscStr.last().toFloat()
                    // Below 60 shows the down arrow, and no higher value shows an arrow.
                    if (spiscResult < 60) {
                        layoutSpirit.ivSPISCTips.isVisible = true
                        layoutSpirit.ivSPISCTips.setImageResource(R.mipmap.icon_arrow_down_black)
                    } else {
                        layoutSpirit.ivSPISCTips.isVisible = false
                    }
                    // Readings 65 and 58 display as 65/58 with the down arrow from 58.
                    layoutSpirit.tvSPISCResult.text = spiscStr.joinToString("/")
                    layoutSpirit.tvSPISCTips.isVisible = false
                } else {
                    // Empty readings show dashes and the tips text.
                    layoutSpirit.tvSPISCResult.text = "--"
                    layoutSpirit.tvSPISCTips.isVisible = true
                }
            } ?: apply {
                // Missing readings show the same placeholder.
                layoutSpirit.tvSPISCResult.text = "--"
                layoutSpirit.tvSPISCTips.isVisible = true
            }

            //绘制折线图
            scoreList?.let { list ->
                setLineChartData(layoutSpirit.lineChart, list)
            } ?: apply {
                // A missing score list clears the line chart.
                layoutSpirit.lineChart.clear()
            }

            //绘制饼状图
            val pieEntries = ArrayList<PieEntry>()
            // All nine counts make up the total, nulls as zero, so every day lands in exactly one
            // of the five slices below.
            val distributionTotal = (
                    spiritCommonly ?: 0) + (
                    spiritExcellent ?: 0) + (
                    spiritGood ?: 0) + (
                    spiritLightHyperactivity ?: 0) + (
                    spiritLightTired ?: 0) + (
                    spiritModerateHyperactivity ?: 0) + (
                    spiritModerateTired ?: 0) + (
                    spiritSevereHyperactivity ?: 0) + (
                    spiritSevereTired ?: 0
                    )
            // Light and moderate states of both kinds share one slice, and both severe states
            // share another. Example: excellent 2, good 3, commonly 1, light hyperactivity 1,
            // moderate tiredness 1, severe tiredness 2 give a total of 10 and slices of 20, 30,
            // 10, 20 and 20.
            if (distributionTotal > 0) {
                val spiritExcellentPer =
                    (spiritExcellent ?: 0) * 100f / distributionTotal
                val spiritGoodPer =
                    (spiritGood ?: 0) * 100f / distributionTotal
                val spiritCommonlyPer =
                    (spiritCommonly ?: 0) * 100f / distributionTotal
                val spiritLightPer =
                    ((spiritLightHyperactivity ?: 0) +
                            (spiritLightTired ?: 0) +
                            (spiritModerateHyperactivity ?: 0) +
                            (spiritModerateTired ?: 0)) * 100f / distributionTotal
                val spiritBoardPer =
                    ((spiritSevereHyperactivity ?: 0) +
                            (spiritSevereTired ?: 0)) * 100f / distributionTotal

                // Entry order excellent, good, commonly, light group, severe group must match the
                // handleSpirit colors: green, light green, light orange, orange, red.
                pieEntries.add(PieEntry(spiritExcellentPer))
                pieEntries.add(PieEntry(spiritGoodPer))
                pieEntries.add(PieEntry(spiritCommonlyPer))
                pieEntries.add(PieEntry(spiritLightPer))
                pieEntries.add(PieEntry(spiritBoardPer))

                //绘制饼状图
                setPieChartData("handleSpirit", layoutSpirit.pieChart, pieEntries, false)
            } else {
                // Five equal placeholder slices with hidden labels.
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))
                pieEntries.add(PieEntry(20f))

                //绘制饼状图
                setPieChartData("handleSpirit", layoutSpirit.pieChart, pieEntries, true)
            }
        }
    }

    /**
     * Percent mode makes the chart show each entry as its share of the sum, so equal placeholder
     * values always render as equal slices, whatever their size. The entry animation starts here
     * during view setup, not when setPieChartData later supplies data.
     */
    private fun initPieChart(pieChart: PieChart) {
        //使用百分比值
        pieChart.setUsePercentValues(true)
        // Shown until setPieChartData assigns data.
        pieChart.setNoDataText(getString(R.string.no_data))

        //不显示描述
        pieChart.description.isEnabled = false

        //设置边框
        pieChart.setExtraOffsets(10f, 15f, 10f, 15f)

        //旋转的阻力系数
        pieChart.dragDecelerationFrictionCoef = 0.95f

        //设置饼图中间的文字
        pieChart.centerText = ""
        //设置有洞
        pieChart.isDrawHoleEnabled = true
        //设置洞的颜色
        pieChart.setHoleColor(Color.WHITE)
        //设置洞的半径
        pieChart.holeRadius = 80f
        //设置初始旋转角度
        pieChart.rotationAngle = 0f
        //设置为可以手动滑动旋转
        pieChart.isRotationEnabled = true
        //设置点击突出
        pieChart.isHighlightPerTapEnabled = true
        //设置动画
        pieChart.animateY(1400, Easing.EaseInOutQuad)

        //不显示图例
        val legend = pieChart.legend
        // Slices carry only percentage labels, with no legend naming them.
        legend.isEnabled = false
    }

    /**
     * setScaleEnabled turns on scaling for both axes, and the following setScaleYEnabled(false)
     * then removes vertical scaling, so that order leaves only horizontal zoom. Data and x labels
     * come later from setLineChartData.
     */
    private fun initLineChart(lineChart: LineChart) {
        //空数据时的显示文本
        lineChart.setNoDataText(getString(R.string.no_data))

        //设置不显示描述文本
        lineChart.description.isEnabled = false

        //背景颜色
        lineChart.setBackgroundColor(Color.WHITE)
        //可拖拽
        lineChart.isDragEnabled = true
        //设置触摸事件
        lineChart.setTouchEnabled(true)
        //缩放
        lineChart.setScaleEnabled(true)
        //如果禁用,切断Y轴上的缩放
        lineChart.setScaleYEnabled(false)
        //如果为true,Y轴和X轴都得到平等的缩放
        lineChart.setPinchZoom(true)
        //如果为true,图表就绘制背景矩形
        lineChart.setDrawGridBackground(false)
        //如果为true,单独高亮为可拖动的值
        lineChart.setHighlightPerDragEnabled(true)

        // Only one unnamed data set is drawn, so there is nothing for a legend to name.
        val l = lineChart.legend
        //设置是否显示图例
        l.isEnabled = false
        //阻力
        lineChart.dragDecelerationFrictionCoef = 0.9f

        // Axis text is styled here, while the label text itself is set per chart by the formatter
        // in setLineChartData.
        val xAxis = lineChart.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        xAxis.setDrawGridLines(false)
        // No vertical gridlines and no axis line, so days are marked only by their labels along
        // the bottom.
        xAxis.setDrawAxisLine(false)
        //设置x轴显示的位置
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        // The left axis is the only visible value axis and the data set is bound to it.
        val leftAxis = lineChart.axisLeft

        //设置y轴最大最小值
        leftAxis.axisMaximum = 100f
        // The range stays fixed at 0 to 100 whatever the data, so charts of different sections can
        // be compared by eye.
        leftAxis.axisMinimum = 0f
        // Together with granularity enabled below, labels and gridlines fall on 0, 20, 40, 60, 80
        // and 100.
        leftAxis.granularity = 20f
        //设置label颜色
        leftAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        // Horizontal gridlines mark those multiples of 20.
        leftAxis.setDrawGridLines(true)
        leftAxis.isGranularityEnabled = true

        // Values are read against the left axis only.
        val rightAxis = lineChart.axisRight
        //不启用右边Y轴
        rightAxis.isEnabled = false

        // Extra room below the chart keeps the date labels clear of the edge.
        lineChart.setExtraBottomOffset(6f)

        // Each chart gets its own ScoreMarkerView, which appears on the highlighted point; with
        // highlight per drag it follows a finger sliding along the line.
        val mv = ScoreMarkerView(requireActivity())
        mv.chartView = lineChart // For bounds control
        lineChart.marker = mv
    }

    /**
     * Groups scores by calendar day, averages each day with integer division, sorts the days and
     * plots them at x positions 0, 1, 2 in that order. Example: scores 70 and 81 on one day and 90
     * on the next give points (0, 75) and (1, 90) labelled with their MM-dd dates.
     */
    private fun setLineChartData(lineChart: LineChart, dataList: List<Score>) {
        // Keys are Date values parsed from the yyyy-MM-dd strings, so every score with the same
        // date string lands in one bucket.
        val scoreMap = LinkedHashMap<Date, MutableList<Score>>()
        dataList.forEach {
            // Only the date part of the string format is parsed, so times are not taken into
            // account.
            val date = TimeUtils.string2Date(it.date, "yyyy-MM-dd")
            if (!scoreMap.containsKey(date)) {
                scoreMap[date] = mutableListOf()
            }
            scoreMap[date]?.add(it)
        }
        // Sorting by date makes the result independent of the order the scores arrive in.
        val dateSorted = scoreMap.toList().sortedBy { it.first }

        val labels: MutableList<String> = mutableListOf()
        val lineEntries: MutableList<Entry> = mutableListOf()
        // The x value is the position in the sorted list, not the date itself, so a day with no
        // scores leaves no gap: days two apart sit next to each other.
        dateSorted.forEachIndexed { index, pair ->
            val average = calAverage(pair.second)
            // The Int average is stored as a Float y value, so fractions of a point never appear.
            lineEntries.add(Entry(index.toFloat(), average.toFloat()))

            // Labels are built in the same order as the entries, so label i belongs to x = i.
            val dateStr = TimeUtils.date2String(pair.first, "MM-dd")
            labels.add(dateStr)
        }

        val xAxis = lineChart.xAxis
        // With no points, the label count and formatter from any earlier call on this chart stay
        // in place.
        if (labels.isNotEmpty()) {
            // Up to seven days force exactly one label per day; with more days the axis keeps
            // choosing its own label count.
            if (labels.size <= 7) {
                xAxis.setLabelCount(labels.size)
            }
            // Granularity 1 stops labels from landing on fractional positions between days.
            xAxis.granularity = 1f
            //x轴标签为对应日期
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Positions outside the label list, such as -1 or one past the last day, get
                    // an empty label instead of throwing.
                    return labels.getOrNull(value.toInt()) ?: ""
                }
            }
        }

        // The empty label is never shown because the legend is disabled in initLineChart.
        val lineDataSet = LineDataSet(lineEntries, "")
        // Plotted against the left axis fixed at 0 to 100.
        lineDataSet.axisDependency = YAxis.AxisDependency.LEFT
        //设置曲线颜色
        lineDataSet.color = ContextCompat.getColor(requireActivity(), R.color.color_primary)

        //折线宽度
        lineDataSet.lineWidth = 2f
        //设置圆点颜色
        lineDataSet.setCircleColor(ContextCompat.getColor(requireActivity(), R.color.color_primary))

        //圆点半径
        lineDataSet.circleRadius = 3f
        lineDataSet.fillAlpha = 85
        lineDataSet.fillColor = ContextCompat.getColor(requireActivity(), R.color.color_primary)

        //设置点击时折线的颜色
        lineDataSet.highLightColor = Color.rgb(255, 0, 0)
        //是否绘制圆洞
        lineDataSet.setDrawCircleHole(false)
        //是否绘制圆点
        lineDataSet.setDrawCircles(true)
        //线模式为平滑样式
        lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        // Only the vertical red highlight line appears on touch; the horizontal one is turned off.
        lineDataSet.setDrawHorizontalHighlightIndicator(false)

        // One data set per chart, replacing whatever data the chart held before.
        val lineData = LineData(lineDataSet)
        lineData.setValueTextColor(Color.WHITE)
        lineData.setValueTextSize(9f)
        // Point values are not drawn on the line; readings are seen through the marker view
        // instead.
        lineData.setDrawValues(false)

        // Assigning data, notifying and invalidating makes the chart recompute its bounds and
        // redraw with the new points.
        lineChart.data = lineData
        // The chart recalculates from the new data set before redrawing.
        lineChart.notifyDataSetChanged()
        // Requests a redraw with the new data.
        lineChart.invalidate()

        // 绘制动画
        lineChart.animateX(1500)
    }

    /**
     * The type string chooses the color list for the section, and the list order must match the
     * entry order its handler builds: five colors for each type except handleColdHeat, which has
     * seven. isNoData hides the labels of the placeholder slices.
     */
    private fun setPieChartData(
        type: String,
        pieChart: PieChart,
        dataList: List<PieEntry>,
        isNoData: Boolean
    ) {
        // A fresh data set is created on every call, so settings from an earlier call on this
        // chart do not carry over.
        val dataSet = PieDataSet(dataList, "")

        // Colors are resolved against the activity each time the chart is filled.
        val colorsList = ArrayList<Int>()
        // The cases are the calling handlers' method names, so a new section needs both a case
        // here and a matching name at its call site.
        when (type) {
            "handleBMI" -> {
                colorsList.add(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_progress_light_orange
                    )
                )
                colorsList.add(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_progress_light_red
                    )
                )
                colorsList.add(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_progress_green
                    )
                )
                colorsList.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_orange))
                colorsList.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_red))
            }

            "handleVitality" -> {
                colorsList.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_orange))
                colorsList.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_green))
                colorsList.add(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_progress_light_green
                    )
                )
                colorsList.add(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_progress_light_red
                    )
                )
                colorsList.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_red))
            }

            "handleColdHeat" -> {
                colorsList.add(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_progress_light_orange
                    )
                )
                colorsList.add(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_progress_green
                    )
                )
                colorsList.add(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_progress_light_green
                    )
                )
                colorsList.add(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_progress_light_blue
                    )
                )
                colorsList.add(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_progress_light_red
                    )
                )
                colorsList.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_purple))
                colorsList.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_red))
            }

            "handleLifeRhythm" -> {
                colorsList.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_orange))
                colorsList.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_green))
                colorsList.add(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_progress_light_green
                    )
                )
                colorsList.add(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_progress_light_red
                    )
                )
                colorsList.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_red))
            }

            "handleSleepQuality" -> {
                colorsList.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_orange))
                colorsList.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_red))
                colorsList.add(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_progress_light_red
                    )
                )
                colorsList.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_green))
                colorsList.add(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_progress_light_green
                    )
                )
            }

            "handleVisceral" -> {
                colorsList.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_red))
                colorsList.add(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_progress_light_red
                    )
                )
                colorsList.add(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_progress_light_green
                    )
                )
                colorsList.add(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_progress_light_orange
                    )
                )
                colorsList.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_orange))
            }

            "handleSpirit" -> {
                colorsList.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_green))
                colorsList.add(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_progress_light_green
                    )
                )
                colorsList.add(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_progress_light_orange
                    )
                )
                colorsList.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_orange))
                colorsList.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_red))
            }
        }
        // Colors map to entries by index: the first color paints the first PieEntry added by the
        // handler.
        dataSet.colors = colorsList

        // Values are placed outside the ring, with the leader line starting at the slice's outer
        // edge.
        dataSet.valueLinePart1OffsetPercentage = 100f
        // With the 80 percent hole set in initPieChart, labels drawn outside keep the inner area
        // empty.
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE

        // Slices touch without gaps, and a tapped slice moves out by 5 to show the highlight.
        dataSet.sliceSpace = 0f
        dataSet.selectionShift = 5f

        // The pie receives one data set per call, replacing the previous one.
        val data = PieData(dataSet)
        //显示为百分比
        data.setValueFormatter(object : ValueFormatter() {
            // In percent mode the value here is already a percentage, and toInt drops the
            // fraction: 2 of 7 days gives 28.57 and the label 28%, so labels may not add up to
            // 100.
            override fun getFormattedValue(value: Float): String {
                return "${value.toInt()}%"
            }
        })
        // Small black labels suit the white background of the hole and surroundings.
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.BLACK)
        // The data is assigned before the no-data check below, which reads it back from the chart.
        pieChart.data = data

        //如果没有数据
        if (isNoData) {
            // The data set was just created with values drawn, so flipping the flag here turns the
            // placeholder percentages off.
            for (set in pieChart.data.dataSets) {
                set.setDrawValues(!set.isDrawValuesEnabled)
            }
        }

        // undo all highlights
        pieChart.highlightValues(null)

        //重新刷新数据
        pieChart.invalidate()
    }

    /**
     * setLineChartData always passes a bucket holding at least one score; the empty check returns
     * 0 rather than dividing by zero. Integer division truncates: 70 and 81 sum to 151, giving 75.
     */
    private fun calAverage(list: List<Score>): Int {
        return if (list.isNotEmpty()) {
            // Truncating rather than rounding means 75.5 becomes 75.
            calTotal(list) / list.size
        } else {
            // Zero is returned for an empty list instead of dividing by zero.
            0
        }
    }

    /**
     * Plain sum of the Int scores in the bucket; with a single score it returns that score
     * unchanged.
     */
    private fun calTotal(list: List<Score>): Int {
        var total = 0
        list.forEach {
            // Scores are added as whole numbers, so the total feeds calAverage's integer division
            // directly.
            total += it.score
        }
        // The sum is returned as an Int for calAverage to divide by the bucket size.
        return total
    }
}
