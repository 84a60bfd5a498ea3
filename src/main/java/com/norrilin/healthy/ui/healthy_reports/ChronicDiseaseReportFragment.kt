/*
 * Shows a chronic-disease risk report with three sections: cardiovascular, insomnia and
 * psychological stress. Each section has a score gauge, indicator text rows with arrow hints, a
 * per-day trend line chart and a five-band pie chart. onViewCreated first styles all six charts,
 * then reads the monitoring window and creation time from the arguments and embeds a user-summary
 * child fragment with the same arguments. Only when a current viewing user id is stored does it
 * fetch the analysis in a coroutine. handleChronicDisease passes a successful payload to the three
 * section handlers, which share calTotal, setLineChartData and setPieChartData.
 */
package com.norrilin.healthy.ui.healthy_reports

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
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
import com.norrilin.healthy.databinding.FragmentChronicDiseaseReportBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.model.HealthAnalysisByChronicDisease
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.Score
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.widget.ScoreMarkerView
import kotlinx.coroutines.launch

class ChronicDiseaseReportFragment : BaseFragment<FragmentChronicDiseaseReportBinding>() {

    /**
     * Resolved lazily on first use, which only happens from click listeners and callbacks set up
     * after the view exists.
     */
    private val navController: NavController by lazy { findNavController() }
    /**
     * Built with its plain constructor on first access and used only for the single report request
     * in onViewCreated.
     */
    private val healthyReportViewModel by lazy { HealthyReportViewModel() }

    /**
     * Filled from the fragment arguments in onViewCreated. Each stays null when its key is missing
     * and is then forwarded as null both to the child fragment and to the request.
     */
    private var monitoringTimeStart: String? = null
    private var monitoringTimeEnd: String? = null
    private var createTime: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back arrow pops this destination from the navigation back stack.
        binding.toolbar.setNavigationOnClickListener {
            navController.navigateUp()
        }

        // Charts are styled before any request starts, so the later data calls only need to supply
        // values and X-axis labels.
        initView()

        monitoringTimeStart = requireArguments().getString("monitoringTimeStart")
        monitoringTimeEnd = requireArguments().getString("monitoringTimeEnd")
        createTime = requireArguments().getString("createTime")

        // The child fragment shows the user summary. Its history action returns to the previous
        // screen, the same as the toolbar back arrow.
        val fragment = ChronicDiseaseReportUserFragment().apply {
            historyClickListener = {
                navController.navigateUp()
            }
        }
        // The same three keys are passed on unchanged, so the child describes the same monitoring
        // window as this screen.
        fragment.arguments = bundleOf(
            "monitoringTimeStart" to monitoringTimeStart,
            "monitoringTimeEnd" to monitoringTimeEnd,
            "createTime" to createTime
        )
        switchContent(fragment, R.id.frame_user)

        /**
         * 获取慢性病风险报表
         */
        val currentViewingUserId = MMKVHelper.getInt("current_viewing_user_id")
        // When no user id is stored, no request is made and every chart keeps showing its no-data
        // text.
        currentViewingUserId?.let {
            // The request runs in the fragment's lifecycle scope, so it is cancelled when the
            // fragment is destroyed. The result is handled in the same coroutine once the call
            // returns.
            lifecycleScope.launch {
                handleChronicDisease(
                    healthyReportViewModel.getHealthAnalysisByChronicDisease(
                        it,
                        monitoringTimeStart,
                        monitoringTimeEnd,
                        createTime
                    )
                )
            }
        }
    }

    /**
     * Applies the shared line and pie styling to each section. Each chart is configured
     * independently, so the order of these calls does not matter.
     */
    private fun initView() {

        initLineChart(binding.layoutCardiovascularRisk.lineChart)
        initLineChart(binding.layoutInsomniaRisk.lineChart)
        initLineChart(binding.layoutPsychologicalStressRisk.lineChart)

        initPieChart(binding.layoutCardiovascularRisk.pieChart)
        initPieChart(binding.layoutInsomniaRisk.pieChart)
        initPieChart(binding.layoutPsychologicalStressRisk.pieChart)

    }

    /**
     * A null result is ignored. With code 200 and non-null data, all three sections are filled in
     * the order cardiovascular, insomnia, psychological stress. Code 200 with null data changes
     * nothing, and any other code only shows the returned message as a short toast.
     */
    private fun handleChronicDisease(healthyDiagnosisByChronicDiseaseResult: ResponseResult<HealthAnalysisByChronicDisease>?) {
        healthyDiagnosisByChronicDiseaseResult?.let { healthAnalysisByChronicDiseaseResult ->
            if (healthAnalysisByChronicDiseaseResult.code == 200) {
                //数据返回成功后操作数据
                healthAnalysisByChronicDiseaseResult.data?.let { healthAnalysisByChronicDisease ->
                    handleCardiovascularRisk(healthAnalysisByChronicDisease)
                    handleInsomniaRisk(healthAnalysisByChronicDisease)
                    handlePsychologicalStressRisk(healthAnalysisByChronicDisease)

                }
            } else ToastUtils.showShort(healthAnalysisByChronicDiseaseResult.message)

        }
    }

    /**
     * 心理压力风险
     */
    private fun handlePsychologicalStressRisk(healthAnalysisByChronicDisease: HealthAnalysisByChronicDisease) {
        // Everything below is skipped when psychology is null, leaving this section's views as the
        // layout defines them.
        binding.layoutPsychologicalStressRisk.apply {
            healthAnalysisByChronicDisease.psychology?.also { psychology ->
                val scoreList = psychology.scoreList
                // The gauge shows the mean of all scores in the list; for example, scores 70, 80
                // and 90 total 240 and give 80. An empty or missing list hides the gauge with
                // INVISIBLE, which keeps its space so the rest of the card does not shift.
                if (!scoreList.isNullOrEmpty()) {
                    val total = calTotal(scoreList)
                    val average = total / scoreList.size
                    arcSeekBar.setLabelText(average.toString())
                    arcSeekBar.setProgress(average)
                    // Bands are: below 60 uses color_disease, 60 up to below 80 uses
                    // color_sub_health, and 80 or more uses color_healthy. So 59 is disease, 60
                    // and 79 are sub-health, and 80 is healthy. The bar and the label always get
                    // the same color.
                    when {
                        average < 60 -> {
                            arcSeekBar.progressColor = ContextCompat.getColor(
                                requireActivity(),
                                R.color.color_disease
                            )
                            arcSeekBar.setLabelTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.color_disease
                                )
                            )
                        }
                        average < 80 -> {
                            arcSeekBar.progressColor = ContextCompat.getColor(
                                requireActivity(),
                                R.color.color_sub_health
                            )
                            arcSeekBar.setLabelTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.color_sub_health
                                )
                            )
                        }
                        else -> {
                            arcSeekBar.progressColor =
                                ContextCompat.getColor(requireActivity(), R.color.color_healthy)
                            arcSeekBar.setLabelTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.color_healthy
                                )
                            )
                        }
                    }

                } else {
                    arcSeekBar.visibility = View.INVISIBLE
                }

                // Only the last entry drives the arrow: below 60 shows the down arrow, and 60 or
                // more hides it. An empty last entry leaves the arrow's visibility as the layout
                // set it. The whole list is still shown joined with slashes, so ["55", "62"]
                // becomes "55/62".
                val autonersStr = psychology.autonersStr
                if (!autonersStr.isNullOrEmpty()) {
                    if (autonersStr.last().isNotEmpty()) {
                        if (autonersStr.last().toFloat() < 60) {
                            binding.layoutPsychologicalStressRisk.ivAUTONERSTips.visibility =
                                View.VISIBLE
                            binding.layoutPsychologicalStressRisk.ivAUTONERSTips.setImageResource(
                                R.mipmap.icon_arrow_down_black
                            )
                        } else {
                            binding.layoutPsychologicalStressRisk.ivAUTONERSTips.visibility =
                                View.GONE
                        }
                    }

                    val text = autonersStr.joinToString("/")
                    binding.layoutPsychologicalStressRisk.tvAUTONERSResult.text = text
                } else {
                    // With no values, the result reads "--" and the separate tips text view is
                    // made visible instead.
                    binding.layoutPsychologicalStressRisk.tvAUTONERSResult.text = "--"
                    binding.layoutPsychologicalStressRisk.tvAUTONERSTips.visibility =
                        View.VISIBLE
                }

                // The trend chart gets the raw score list and does its own per-day averaging. Only
                // a null list skips it; an empty list is still passed on.
                scoreList?.also {
                    //设置折线图数据
                    setLineChartData(binding.layoutPsychologicalStressRisk.lineChart, it)
                }


                // Missing band counts are treated as zero, so a section with no counts at all
                // falls into the placeholder branch below.
                val cardioCommonly = psychology.cardioCommonly ?: 0
                val cardioDeviation = psychology.cardioDeviation ?: 0
                val cardioExcellent = psychology.cardioExcellent ?: 0
                val cardioGood = psychology.cardioGood ?: 0
                val cardioVeryBad = psychology.cardioVeryBad ?: 0

                //设置表格数据
                val dataList = ArrayList<PieEntry>()
                // Each band becomes its share of the total in percent, in the fixed order
                // excellent, good, commonly, deviation, very bad. This order matches the
                // green-to-red color order in setPieChartData. For example, counts 2, 1, 1, 0, 0
                // give 50, 25, 25, 0 and 0.
                val total =
                    cardioCommonly + cardioDeviation + cardioExcellent + cardioGood + cardioVeryBad
                if (total > 0) {
                    dataList.add(PieEntry(cardioExcellent * 100f / total))
                    dataList.add(PieEntry(cardioGood * 100f / total))
                    dataList.add(PieEntry(cardioCommonly * 100f / total))
                    dataList.add(PieEntry(cardioDeviation * 100f / total))
                    dataList.add(PieEntry(cardioVeryBad * 100f / total))
                    setPieChartData(binding.layoutPsychologicalStressRisk.pieChart, dataList, false)
                } else {
                    // With no counts at all, the pie is drawn as five equal 20 percent slices so
                    // every band color still appears. Passing true hides their value labels.
                    dataList.add(PieEntry(20f))
                    dataList.add(PieEntry(20f))
                    dataList.add(PieEntry(20f))
                    dataList.add(PieEntry(20f))
                    dataList.add(PieEntry(20f))
                    setPieChartData(binding.layoutPsychologicalStressRisk.pieChart, dataList, true)
                }
            }

        }
    }


    /**
     * 失眠风险
     */
    private fun handleInsomniaRisk(healthAnalysisByChronicDisease: HealthAnalysisByChronicDisease) {
        // Follows the same flow as the psychological stress section, but is fed from sleep and has
        // three indicator rows instead of one.
        binding.layoutInsomniaRisk.apply {
            healthAnalysisByChronicDisease.sleep?.also { sleep ->
                val scoreList = sleep.scoreList
                // Gauge value and colors use the same mean and the same 60 and 80 cut-offs as the
                // other two sections.
                if (!scoreList.isNullOrEmpty()) {
                    val total = calTotal(scoreList)
                    val average = total / scoreList.size
                    arcSeekBar.setLabelText(average.toString())
                    arcSeekBar.setProgress(average)
                    when {
                        average < 60 -> {
                            arcSeekBar.progressColor =
                                ContextCompat.getColor(requireActivity(), R.color.color_disease)
                            arcSeekBar.setLabelTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.color_disease
                                )
                            )
                        }
                        average < 80 -> {
                            arcSeekBar.progressColor = ContextCompat.getColor(
                                requireActivity(),
                                R.color.color_sub_health
                            )
                            arcSeekBar.setLabelTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.color_sub_health
                                )
                            )
                        }
                        else -> {
                            arcSeekBar.progressColor =
                                ContextCompat.getColor(requireActivity(), R.color.color_healthy)
                            arcSeekBar.setLabelTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.color_healthy
                                )
                            )
                        }
                    }

                } else {
                    arcSeekBar.visibility = View.INVISIBLE
                }

                val xstStr = sleep.xstStr
                if (!xstStr.isNullOrEmpty()) {
                    if (xstStr.last().isNotEmpty()) {
                        // The down arrow appears when the last value is below 5.9; "5.8" shows it
                        // and "5.9" hides it. An empty last entry leaves the arrow untouched.
                        if (xstStr.last().toFloat() < 5.9) {
                            binding.layoutInsomniaRisk.ivXSTTips.visibility = View.VISIBLE
                            binding.layoutInsomniaRisk.ivXSTTips.setImageResource(R.mipmap.icon_arrow_down_black)
                        } else {
                            binding.layoutInsomniaRisk.ivXSTTips.visibility = View.GONE
                        }
                    }

                    val text = xstStr.joinToString("/")
                    binding.layoutInsomniaRisk.tvXSTResult.text = text
                } else {
                    // Each row with no values shows "--" and reveals its own tips text,
                    // independently of the other rows.
                    binding.layoutInsomniaRisk.tvXSTResult.text = "--"
                    binding.layoutInsomniaRisk.tvXSTTips.visibility = View.VISIBLE
                }

                val xvlaStr = sleep.xvlaStr
                if (!xvlaStr.isNullOrEmpty()) {
                    if (xvlaStr.last().isNotEmpty()) {
                        // The down arrow appears below 16; 16 or more hides it.
                        if (xvlaStr.last().toFloat() < 16) {
                            binding.layoutInsomniaRisk.ivXVLATips.visibility = View.VISIBLE
                            binding.layoutInsomniaRisk.ivXVLATips.setImageResource(R.mipmap.icon_arrow_down_black)
                        } else {
                            binding.layoutInsomniaRisk.ivXVLATips.visibility = View.GONE
                        }
                    }
                    val text = xvlaStr.joinToString("/")
                    binding.layoutInsomniaRisk.tvXVLAResult.text = text
                } else {
                    binding.layoutInsomniaRisk.tvXVLAResult.text = "--"
                    binding.layoutInsomniaRisk.tvXVLATips.visibility = View.VISIBLE
                }

                val xsbStr = sleep.xsbStr
                if (!xsbStr.isNullOrEmpty()) {
                    if (xsbStr.last().isNotEmpty()) {
                        // Unlike the other rows, this one warns upward: a last value above 11
                        // shows the up arrow, and 11 itself hides it.
                        if (xsbStr.last().toFloat() > 11) {
                            binding.layoutInsomniaRisk.ivXSBTips.visibility = View.VISIBLE
                            binding.layoutInsomniaRisk.ivXSBTips.setImageResource(R.mipmap.icon_arrow_up_black)
                        } else {
                            binding.layoutInsomniaRisk.ivXSBTips.visibility = View.GONE
                        }
                    }
                    val text = xsbStr.joinToString("/")
                    binding.layoutInsomniaRisk.tvXSBResult.text = text
                } else {
                    binding.layoutInsomniaRisk.tvXSBResult.text = "--"
                    binding.layoutInsomniaRisk.tvXSBTips.visibility = View.VISIBLE
                }


                scoreList?.also {
                    //设置折线图数据
                    setLineChartData(binding.layoutInsomniaRisk.lineChart, it)
                }


                val cardioCommonly = sleep.cardioCommonly ?: 0
                val cardioDeviation = sleep.cardioDeviation ?: 0
                val cardioExcellent = sleep.cardioExcellent ?: 0
                val cardioGood = sleep.cardioGood ?: 0
                val cardioVeryBad = sleep.cardioVeryBad ?: 0

                //设置表格数据
                val dataList = ArrayList<PieEntry>()
                val total =
                    cardioCommonly + cardioDeviation + cardioExcellent + cardioGood + cardioVeryBad
                // Uses the same percent split and equal-slice placeholder as the other two
                // sections, with the same band order.
                if (total > 0) {
                    dataList.add(PieEntry(cardioExcellent * 100f / total))
                    dataList.add(PieEntry(cardioGood * 100f / total))
                    dataList.add(PieEntry(cardioCommonly * 100f / total))
                    dataList.add(PieEntry(cardioDeviation * 100f / total))
                    dataList.add(PieEntry(cardioVeryBad * 100f / total))
                    setPieChartData(binding.layoutInsomniaRisk.pieChart, dataList, false)
                } else {
                    dataList.add(PieEntry(20f))
                    dataList.add(PieEntry(20f))
                    dataList.add(PieEntry(20f))
                    dataList.add(PieEntry(20f))
                    dataList.add(PieEntry(20f))
                    setPieChartData(binding.layoutInsomniaRisk.pieChart, dataList, true)
                }
            }

        }
    }


    /**
     * 心血管风险
     */
    private fun handleCardiovascularRisk(healthAnalysisByChronicDisease: HealthAnalysisByChronicDisease) {
        // Follows the same flow as the other sections, fed from cardioRisk, with a single
        // indicator row.
        binding.layoutCardiovascularRisk.apply {
            healthAnalysisByChronicDisease.cardioRisk?.also { cardioRisk ->
                val scoreList = cardioRisk.scoreList
                if (!scoreList.isNullOrEmpty()) {
                    val total = calTotal(scoreList)
                    val average = total / scoreList.size
                    arcSeekBar.setLabelText(average.toString())
                    arcSeekBar.setProgress(average)
                    when {
                        average < 60 -> {
                            arcSeekBar.progressColor =
                                ContextCompat.getColor(requireActivity(), R.color.color_disease)
                            arcSeekBar.setLabelTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.color_disease
                                )
                            )
                        }
                        average < 80 -> {
                            arcSeekBar.progressColor = ContextCompat.getColor(
                                requireActivity(),
                                R.color.color_sub_health
                            )
                            arcSeekBar.setLabelTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.color_sub_health
                                )
                            )
                        }
                        else -> {
                            arcSeekBar.progressColor =
                                ContextCompat.getColor(requireActivity(), R.color.color_healthy)
                            arcSeekBar.setLabelTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.color_healthy
                                )
                            )
                        }
                    }

                } else {
                    arcSeekBar.visibility = View.INVISIBLE
                }

                val cardscStr = cardioRisk.cardscStr
                if (!cardscStr.isNullOrEmpty()) {
                    if (cardscStr.last().isNotEmpty()) {
                        // The down arrow appears when the last value is below 60, matching the
                        // gauge's lowest band.
                        if (cardscStr.last().toFloat() < 60) {
                            binding.layoutCardiovascularRisk.ivCARDSCTips.visibility =
                                View.VISIBLE
                            binding.layoutCardiovascularRisk.ivCARDSCTips.setImageResource(R.mipmap.icon_arrow_down_black)
                        } else {
                            binding.layoutCardiovascularRisk.ivCARDSCTips.visibility = View.GONE
                        }
                    }
                    val text = cardscStr.joinToString("/")
                    binding.layoutCardiovascularRisk.tvCARDSCResult.text = text
                } else {
                    binding.layoutCardiovascularRisk.tvCARDSCResult.text = "--"
                    binding.layoutCardiovascularRisk.tvCARDSCTips.visibility = View.VISIBLE
                }

                scoreList?.also {
                    //设置折线图数据
                    setLineChartData(binding.layoutCardiovascularRisk.lineChart, it)
                }
                val cardioCommonly = cardioRisk.cardioCommonly ?: 0
                val cardioDeviation = cardioRisk.cardioDeviation ?: 0
                val cardioExcellent = cardioRisk.cardioExcellent ?: 0
                val cardioGood = cardioRisk.cardioGood ?: 0
                val cardioVeryBad = cardioRisk.cardioVeryBad ?: 0

                //设置表格数据
                val dataList = ArrayList<PieEntry>()
                val total =
                    cardioCommonly + cardioDeviation + cardioExcellent + cardioGood + cardioVeryBad
                // The pie is filled exactly as in the other sections: percentages when any band
                // has a count, otherwise five unlabeled 20 percent slices.
                if (total > 0) {
                    dataList.add(PieEntry(cardioExcellent * 100f / total))
                    dataList.add(PieEntry(cardioGood * 100f / total))
                    dataList.add(PieEntry(cardioCommonly * 100f / total))
                    dataList.add(PieEntry(cardioDeviation * 100f / total))
                    dataList.add(PieEntry(cardioVeryBad * 100f / total))
                    setPieChartData(binding.layoutCardiovascularRisk.pieChart, dataList, false)
                } else {
                    dataList.add(PieEntry(20f))
                    dataList.add(PieEntry(20f))
                    dataList.add(PieEntry(20f))
                    dataList.add(PieEntry(20f))
                    dataList.add(PieEntry(20f))
                    setPieChartData(binding.layoutCardiovascularRisk.pieChart, dataList, true)
                }
            }

        }
    }

    /**
     * Styles a ring chart with a white hole of 80 percent radius, with no description or legend,
     * and with touch rotation and tap highlighting on. Percent mode is enabled, but the handlers
     * already pass entries summing to 100, so it leaves their values unchanged. The 1400 ms Y
     * animation is started here, before any data arrives.
     */
    private fun initPieChart(pieChart: PieChart) {
        //是否显示百分比,默认关闭
        pieChart.setUsePercentValues(true)

        //设置没有数据时
        pieChart.setNoDataText(this.getString(R.string.no_data))

        //设置描述
        pieChart.description.isEnabled = false
        //设置饼状图距离上下左右的偏移量
        pieChart.setExtraOffsets(10f, 15f, 10f, 15f)
        //设置转盘阻尼系数，范围在0~1之间
        pieChart.setDragDecelerationFrictionCoef(0.95f)
        //设置第一行描述内容
        pieChart.setCenterText("")
        //是否绘制饼图中间的圆，默认开启
        pieChart.isDrawHoleEnabled = true
        //设置饼状图中间圆的颜色
        pieChart.setHoleColor(Color.WHITE)
        //设置饼状图中间圆环的半径长度
        pieChart.holeRadius = 80f
        //设置饼状图每次重绘时的起始偏移量
        pieChart.rotationAngle = 0f
        //设置饼状图是否可以根据触摸移动
        pieChart.isRotationEnabled = true
        //设置点击突出显示的扇形
        pieChart.isHighlightPerTapEnabled = true

        //设置饼状图动画
        pieChart.animateY(1400, Easing.EaseInOutQuad)
        //获取显示的图例说明
        val l = pieChart.legend
        //是否启用绘制图例说明,默认开启
        l.isEnabled = false
    }

    /**
     * Configures a trend chart with the right axis disabled and a ScoreMarkerView that shows the
     * touched point. Y scaling is off, so pinch and zoom act only on the X axis.
     */
    private fun initLineChart(lineChart: LineChart) {
        lineChart.setNoDataText(this.getString(R.string.no_data))

        lineChart.description.isEnabled = false
        //背景颜色
        lineChart.setBackgroundColor(Color.WHITE)
        // Dragging and touch stay enabled so the X axis can be panned after zooming in.
        lineChart.isDragEnabled = true
        lineChart.setTouchEnabled(true)

        //指定X轴和Y轴是否可以独立缩放,默认关闭
        lineChart.isScaleEnabled = true
        //指定是否只可以有这个被缩放
        lineChart.setScaleYEnabled(false)
        /**
         * 如果禁用,扩展可以在x轴和y轴分别完成
         * 如果启用,x轴和y轴可以同时缩放
         */
        lineChart.setPinchZoom(true)
        //是否显示围绕图表值的灰色线
        lineChart.setDrawGridBackground(false)

        //设置当在图表中执行拖动时，是否应该突出显示改值
        lineChart.setHighlightPerDragEnabled(true)
        //设置转盘阻尼系数，范围在0~1之间
        lineChart.setDragDecelerationFrictionCoef(0.9f)
        //获取显示的图例说明
        val l = lineChart.legend
        //是否绘制图例,默认开启
        l.isEnabled = false

        //x轴说明
        val xAxis = lineChart.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        xAxis.setDrawGridLines(false)
        //x轴是否绘制中间的轴线，如果禁用则不会绘制（默认开启）
        xAxis.setDrawAxisLine(false)
        //设置X轴的位置，默认情况下在顶部
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        //y轴说明
        val leftAxis = lineChart.axisLeft
        //设置Y轴的最大值和最小值
        leftAxis.axisMaximum = 100f
        // The left axis is fixed from 0 to 100 with steps of 20, so ticks read 0, 20, 40, 60, 80
        // and 100 whatever the data range.
        leftAxis.axisMinimum = 0f
        //设置Y轴的倍数
        leftAxis.granularity = 20f
        //Y轴标签的文字颜色
        leftAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.txt_gray)
        //Y轴是否绘制网格
        leftAxis.setDrawGridLines(true)
        //启用轴的粒度设置手动设置轴的步长
        leftAxis.isGranularityEnabled = true

        // Only the left axis carries labels; setLineChartData binds the data set to it.
        val rightAxis = lineChart.axisRight
        rightAxis.isEnabled = false

        //设置图表与底部的间距
        lineChart.setExtraBottomOffset(6f)

        //创建自定义MarketView
        val mv = ScoreMarkerView(requireActivity())

        //将MarketView与图表进行关联
        mv.chartView = lineChart
        //设置MarketView
        lineChart.marker = mv
    }

    /**
     * Groups scores by calendar day, parsing score.date with the pattern yyyy-MM-dd, and sorts the
     * groups by that date. Each day becomes one point: X is its position in the sorted list and Y
     * is the mean of that day's scores. For example, scores 60 and 80 on one day and 70 on the
     * next give points (0, 70) and (1, 70).
     */
    private fun setLineChartData(lineChart: LineChart, dataList: List<Score>) {
        val scoreGroupByDate = dataList.groupBy { score ->
            TimeUtils.string2Date(score.date, "yyyy-MM-dd")
        }

        val sortList = scoreGroupByDate.toList().sortedBy { score ->
            score.first
        }


        val xLabel = ArrayList<String>()
        val values = ArrayList<Entry>()
        // Points use the list index rather than a time value, so days without scores leave no gap
        // on the axis. xLabel holds the matching MM-dd text at the same index.
        sortList.forEachIndexed { idx, score ->
            val averageScoreAll = calAverage(score.second)
            values.add(Entry(idx.toFloat(), averageScoreAll.toFloat()))

            //x轴显示数据
            val dateString = TimeUtils.date2String(score.first, "MM-dd")
            xLabel.add(dateString)
        }

        //设置X轴底部数据
        val xAxis = lineChart.xAxis
        // With up to seven days, one label per day is requested. With more, the label count
        // already on the axis is kept and the chart spreads labels out. Granularity 1 keeps labels
        // on whole indices, so a day is not repeated at fractional positions.
        if (xLabel.isNotEmpty()) {
            if (xLabel.size <= 7) {
                xAxis.setLabelCount(xLabel.size)
            }
            //设置X轴间格
            xAxis.granularity = 1f
            //设置X轴标签
            xAxis.setValueFormatter(object : ValueFormatter() {
                // Maps an axis position back to its day label. Positions outside the list, such as
                // those at the axis edges, get an empty string.
                override fun getFormattedValue(value: Float): String {
                    val index = value.toInt()
                    return if (index >= 0 && index < xLabel.size) xLabel[index] else ""
                }
            })
        }

        // create a dataset and give it a type
        val set1 = LineDataSet(values, "")
        //依赖左侧Y轴
        set1.axisDependency = YAxis.AxisDependency.LEFT
        //设置线的颜色
        set1.color = ContextCompat.getColor(requireActivity(), R.color.color_primary)
        //设置点的颜色
        set1.setCircleColor(ContextCompat.getColor(requireActivity(), R.color.color_primary))
        //设置线的宽度
        set1.lineWidth = 2f
        //设置转号点的半径
        set1.circleRadius = 3f
        //设置填充透明度
        set1.fillAlpha = 85
        //设置填充颜色
        set1.fillColor = ContextCompat.getColor(requireActivity(), R.color.color_primary)
        set1.highLightColor = Color.rgb(255, 0, 0)
        set1.setDrawCircleHole(false)
        set1.setDrawCircles(true)
        //设置折线类型
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        //是否禁用水平线
        set1.setDrawHorizontalHighlightIndicator(false)

        // create a data object with the datasets
        val data = LineData(set1)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9f)
        // Per-point value text is turned off, so the color and size set just above never show;
        // values are read through the marker instead.
        data.setDrawValues(false)
        // set data
        lineChart.data = data
        // notifyDataSetChanged recomputes axis ranges for the new data before invalidate redraws.
        // The X animation replays on every update.
        lineChart.notifyDataSetChanged()
        lineChart.invalidate()
        lineChart.animateX(1500)
    }

    /**
     * Colors are applied by index, so entries must stay in the order excellent, good, commonly,
     * deviation, very bad to line up with green through red.
     */
    private fun setPieChartData(pieChart: PieChart, dataList: List<PieEntry>, isNoData: Boolean) {
        val dataSet = PieDataSet(dataList, "")
        val colors = ArrayList<Int>()
        colors.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_green))
        colors.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_green))
        colors.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_orange))
        colors.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_orange))
        colors.add(ContextCompat.getColor(requireActivity(), R.color.color_progress_red))
        dataSet.colors = colors

        // 线偏移百分比
        dataSet.valueLinePart1OffsetPercentage = 100f
        // 设置数值的位置
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE//数据显示在外面
        // 设置相邻内容的边距
        dataSet.sliceSpace = 0f
        // 选中边距偏移量
        dataSet.selectionShift = 5f

        val data = PieData(dataSet)
        // Labels truncate toward zero, so three equal slices of 33.33 each show as 33% and the
        // labels can add up to less than 100.
        data.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return "${value.toInt()}%"
            }
        })
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.BLACK)
        pieChart.setData(data)

        // Placeholder mode flips value drawing on the freshly built data set. A new set draws
        // values by default, so this hides the 20% labels.
        if (isNoData) {
            val dataSets = pieChart.data.dataSets
            for (iSet in dataSets) {
                iSet.setDrawValues(!iSet.isDrawValuesEnabled)
            }
        }

        // undo all highlights
        pieChart.highlightValues(null)
        // Redraws after clearing any highlight left over from the previous data.
        pieChart.invalidate()

    }

    /**
     * Returns 0 for an empty list instead of dividing by zero. Groups produced by groupBy are
     * never empty, so within setLineChartData this guard never triggers.
     */
    private fun calAverage(scoreList: List<Score>) =
        if (scoreList.isNotEmpty()) {
            calTotal(scoreList) / scoreList.size
        } else 0

    /**
     * Plain sum of all score values, which is zero for an empty list. The division by list size is
     * left to the callers, which check for emptiness first.
     */
    private fun calTotal(scoreList: List<Score>) =
        scoreList.sumOf { score ->
            score.score
        }
}
