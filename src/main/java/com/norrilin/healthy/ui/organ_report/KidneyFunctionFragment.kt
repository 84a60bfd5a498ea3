/*
 * Shows a kidney-function health report: a child DayReportUserFragment for the user header, then
 * headline scores, a vitality section and a cold-heat section. onViewCreated takes the first
 * report id from the hosting activity's intent and later ids from an event bus, and passes each
 * one to refreshReportData. refreshReportData swaps the header fragment and requests the report
 * detail using the user id stored in MMKV. A successful response goes through
 * handleTCMReportDetail into three handlers that fill the bound views; a null response or null
 * data goes to resetView instead. Views are reused between reports, so each handler hides or
 * resets indicators before turning the right ones on.
 */
package com.norrilin.healthy.ui.organ_report

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import coil.Coil
import coil.request.ImageRequest

import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.FocusOnRecuperationAdapter
import com.norrilin.healthy.databinding.FragmentKidneyFunctionBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.HealthAnalysisByDay
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.healthy_reports.DayReportUserFragment
import com.norrilin.healthy.ui.healthy_reports.HealthyReportViewModel
import com.norrilin.healthy.ui.preview.PreviewImageActivity
import com.norrilin.healthy.utils.CommonUtils
import com.norrilin.healthy.widget.dialog.TipsShowDialog

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 * Fragment for the kidney-function report; binding and switchContent come from BaseFragment. All
 * screen state lives in the bound views rather than in fields, so each new report overwrites only
 * what its handlers touch.
 */
class KidneyFunctionFragment : BaseFragment<FragmentKidneyFunctionBinding>() {

    /**
     * Resolved on first use, which is the toolbar navigation tap, so the lookup runs only after
     * the fragment is attached to its navigation host.
     */
    private val navController by lazy {
        findNavController()
    }
    /**
     * Built by calling the constructor on first use, so one instance serves every request this
     * fragment makes; it is used only for getTCMReportDetail.
     */
    private val healthyReportViewModel by lazy { HealthyReportViewModel() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //监听选中新报告的事件
        LiveEventBus.get<Int>("kidney_function_select_new_report").observe(viewLifecycleOwner) {
            Logger.e("---->选中新的报告ID回调：${it.toString()}")
            // Each id posted on this channel re-runs the same path as the initial load. Observing
            // with viewLifecycleOwner ties delivery to the view's lifetime, so events are not
            // handled while there is no view to bind.
            refreshReportData(it)
        }

        // Going up pops the navigation back stack; when navigateUp returns false there is nothing
        // to go up to inside this graph, so the whole activity is closed instead.
        binding.toolbar.setNavigationOnClickListener {
            if (!navController.navigateUp()) {
                requireActivity().finish()
            }
        }

        //获取id
        val intent = requireActivity().intent
        // Bundle.getInt returns 0 when the key is absent, so reportId is null only when the intent
        // has no extras at all; an intent with extras but no reportId still loads id 0.
        val reportId = intent?.extras?.getInt("reportId")
        Logger.e("----->reportId : $reportId")

        // The initial load uses the same path as later selections, so any change to loading
        // belongs in refreshReportData.
        refreshReportData(reportId)
    }

    /**
     * A null id does nothing. Otherwise the header child is replaced first, so the header updates
     * even when the detail request later fails or no user id is stored.
     */
    private fun refreshReportData(reportId: Int?) {
        if (reportId != null) {
            val fragment = DayReportUserFragment()
            // The header fragment's history action opens the report list through this fragment
            // rather than handling it itself.
            fragment.historyClickListener = {
                joinReportList()
            }
            // The type key tells the shared DayReportUserFragment which report kind it shows;
            // joinReportList sends the same string to ReportListActivity.
            val bundle = bundleOf("reportId" to reportId, "type" to "KidneyFunction")
            fragment.arguments = bundle
            switchContent(fragment, R.id.frame_user)

            // The request needs the user being viewed; when MMKVHelper yields null no request is
            // made and the sections keep their earlier content.
            val currentViewingUserId = MMKVHelper.getInt("current_viewing_user_id")
            if (currentViewingUserId != null) {
                lifecycleScope.launch {
                    // This flow emits once. catch logs and shows the error, so on a failed request
                    // the previous report stays on screen and collect is not reached.
                    flow {
                        // Parameters are gathered as a plain map and handed to
                        // ParamHelper.formatParams; id carries the report id and type is fixed to
                        // all.
                        val map = mutableMapOf<String, Any>()
                        map["userId"] = currentViewingUserId
                        map["id"] = reportId
                        map["type"] = "all"
                        val params = ParamHelper.formatParams(map)
                        // getTCMReportDetail is called inside the flow builder, so an exception it
                        // throws is caught by the catch operator below rather than ending the
                        // coroutine.
                        emit(healthyReportViewModel.getTCMReportDetail(params))
                    }.catch {
                        Logger.e("---->getTCMReportDetail出错了@@@@@: $it")
                        ToastUtils.showShort(it.message ?: it.toString())
                    }.collect {
                        Logger.e("=====>获取中医报告详情请求成功")
                        // Only a completed request reaches here, and the response may still be
                        // null; handleTCMReportDetail sorts out the null, non-200 and empty-data
                        // cases.
                        handleTCMReportDetail(it)
                    }
                }
            }
        }
    }

    /**
     * Routes a response: non-null with code 200 and non-null data fills the headline scores,
     * vitality and cold-heat sections in that order; code 200 with null data, or a null response,
     * goes to resetView; any other code only shows the server message, leaving the previous report
     * on screen.
     */
    private fun handleTCMReportDetail(it: ResponseResult<HealthAnalysisByDay>?) {
        if (it != null) {
            if (it.code == 200) {
                val data = it.data
                if (data != null) {

                    //综合评估
                    handleComprehensiveEvaluation(data)

                    //能量场LI
                    handleVitality(data)

                    //人体寒热谐调程度
                    handleColdHeat(data)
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
     * Used when there is nothing to show: makes both no-result tip texts visible and re-attaches
     * the same info-icon and SVL/SMR click handlers that handleVitality and handleColdHeat set, so
     * the explanation dialogs still open. Scores, dots and text blocks keep whatever the last
     * report drew.
     */
    private fun resetView() {
        Logger.e("----->resetView")

        val layoutVitality = binding.layoutVitality
        layoutVitality.tvSVLTips.isVisible = true
        // Inflating with a null parent builds a fresh view on each tap, so a dialog never receives
        // a view already attached to an earlier one.
        layoutVitality.ivPointsDoubt.setOnClickListener {
            val inflate = layoutInflater.inflate(R.layout.layout_health_analysis_vitality_paraphrase, null)
            val title = getString(R.string.title_vitality) + getString(R.string.paraphrase)
            showTipsDialogWithView(title, inflate)
        }
        layoutVitality.llSVL.setOnClickListener {
            showTipsDialog("SVL", getString(R.string.tips_content_svl))
        }

        val layoutColdHeat = binding.layoutColdHeat
        layoutColdHeat.tvSMRTips.isVisible = true
        layoutColdHeat.ivPointsDoubt.setOnClickListener {
            val inflate = layoutInflater.inflate(R.layout.layout_health_analysis_cold_heat_paraphrase, null)
            val title = getString(R.string.title_cold_heat) + getString(R.string.paraphrase)
            showTipsDialogWithView(title, inflate)
        }
        layoutColdHeat.llSMR.setOnClickListener {
            showTipsDialog("SMR", getString(R.string.tips_content_smr))
        }
    }

    /**
     * The headline scores here are read from data.synthesis, while handleVitality and
     * handleColdHeat show scores read from data.vitality and data.coldHeat.
     */
    private fun handleComprehensiveEvaluation(data: HealthAnalysisByDay) {
        //心磁多项指标评分
        val heartMultiScore = data?.synthesis?.heartMultiScore

        //精神综合评分
        val spiritScore = data?.synthesis?.spiritScore

        //心血管综合评分
        val cardiovascularScore = data?.synthesis?.cardiovascularScore

        //肝胆多项指标评分
        val liverMultiScore = data?.synthesis?.liverMultiScore

        //自主神经评分
        val autonersScore = data?.synthesis?.autonersScore

        //睡眠质量评分
        val sleepqualiScore = data?.synthesis?.sleepqualiScore

        //昼夜节律评分
        val diurnalrhythmScore = data?.synthesis?.diurnalrhythmScore

        //肾泌尿多项指标评分
        val kidneyMultiScore = data?.synthesis?.kidneyMultiScore

        //能量场LI评分
        val energyScore = data?.synthesis?.energyScore

        //交感神经监测评分
        val sympatheticScore = data?.synthesis?.sympatheticScore

        //脾胃多项指标评分
        val spleenScore = data?.synthesis?.spleenScore

        //bmi指数评分
        val bmiScore = data?.synthesis?.bmiScore

        //关注调养
        val focusOnList = data?.synthesis?.focusOnList

        //能量场LI评分
        val energyScoreInt = energyScore?.toFloat()?.toInt() ?: 0
        // The score is converted to Float and truncated to Int, and a missing value becomes 0:
        // 79.9 becomes 79 and gets the sub-health color, while null shows 0 in the disease color.
        binding.tvVitalityPoints.text = energyScoreInt.toString() + getString(R.string.points)
        // Bands used throughout: below 60 is disease risk, 60 to 79 sub-health, 80 and up healthy;
        // the same cut points appear in handleVitality and handleColdHeat, so change them
        // together.
        if (energyScoreInt < 60) {
            //疾病风险
            binding.tvVitalityPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_disease))
        } else if (energyScoreInt < 80) {
            //亚健康
            binding.tvVitalityPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_sub_health))
        } else {
            //健康
            binding.tvVitalityPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_healthy))
        }

        //交感神经监测评分
        val sympatheticScoreInt = sympatheticScore?.toFloat()?.toInt() ?: 0
        // Same conversion and bands as the energy score above, applied to the sympathetic score
        // shown in the cold-heat headline.
        binding.tvColdHeatPoints.text = sympatheticScoreInt.toString() + getString(R.string.points)
        if (sympatheticScoreInt < 60) {
            //疾病风险
            binding.tvColdHeatPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_disease))
        } else if (sympatheticScoreInt < 80) {
            //亚健康
            binding.tvColdHeatPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_sub_health))
        } else {
            //健康
            binding.tvColdHeatPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_healthy))
        }

        //关注调养-------
        if (focusOnList.isNullOrEmpty()) {
            // An empty or null list hides the card; otherwise a new LinearLayoutManager and
            // FocusOnRecuperationAdapter are installed for each report, replacing the previous
            // adapter rather than updating it.
            binding.cardInConclusion.isVisible = false
        } else {
            binding.cardInConclusion.isVisible = true
            binding.rvConclusion.layoutManager = LinearLayoutManager(requireActivity())
            val adapter = FocusOnRecuperationAdapter(focusOnList)
            binding.rvConclusion.adapter = adapter
        }
        //总结卡片始终隐藏
        binding.cardInConclusion.isVisible = false
    }

    /**
     * Fills the vitality section. The info-icon and SVL handlers are attached before the null
     * check, so they work even when data.vitality is null; in that case nothing else in the
     * section changes.
     */
    private fun handleVitality(data: HealthAnalysisByDay) {
        val layoutVitality = binding.layoutVitality
        layoutVitality.ivPointsDoubt.setOnClickListener {
            val inflate = layoutInflater.inflate(R.layout.layout_health_analysis_vitality_paraphrase, null)
            val title = getString(R.string.title_vitality) + getString(R.string.paraphrase)
            showTipsDialogWithView(title, inflate)
        }
        layoutVitality.llSVL.setOnClickListener {
            showTipsDialog("SVL", getString(R.string.tips_content_svl))
        }

        val vitality = data.vitality
        // Inside, the energy score uses the same Float-then-Int truncation and the same 60/80
        // bands as the headline; the band picks both the card background image and the score label
        // gradient, so a score of 65 gets the sub-health pair.
        if (vitality != null) {

            //健康评价分数
            val energyScore = vitality.energyScore?.toFloat()?.toInt() ?: 0
            //生命能量范围
            val energyRange = vitality.energyRange

            //------------------------------------------能量场LI
            //分数
            layoutVitality.tvPoints.text = energyScore.toString()
            //分数背景
            if (energyScore < 60) {
                //疾病风险
                layoutVitality.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                //分数label
                layoutVitality.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
            } else if (energyScore < 80) {
                //亚健康
                layoutVitality.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                //分数label
                layoutVitality.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
            } else {
                //健康
                layoutVitality.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                //分数label
                layoutVitality.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
            }

            //生命能量范围佐证
            layoutVitality.layoutProgress.ivDotBad.isVisible = false
            // All five dots are hidden first, ivDotBad above and these four, so that exactly one
            // is shown for ranges 1 to 5; any other energyRange, including null, leaves every dot
            // hidden and tvEvaluate with its earlier text and color.
            layoutVitality.layoutProgress.ivDotDeviation.isVisible = false
            layoutVitality.layoutProgress.ivDotGenerally.isVisible = false
            layoutVitality.layoutProgress.ivDotExcellent.isVisible = false
            layoutVitality.layoutProgress.ivDotGood.isVisible = false
            // Range 1 is the best rating and 5 the worst; each case turns on its own dot and sets
            // the label text and color to match.
            when (energyRange) {
                1 -> {
                    //优秀
                    layoutVitality.layoutProgress.ivDotExcellent.isVisible = true
                    layoutVitality.tvEvaluate.text = getString(R.string.excellent)
                    layoutVitality.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_green))
                }
                2 -> {
                    //良好
                    layoutVitality.layoutProgress.ivDotGood.isVisible = true
                    layoutVitality.tvEvaluate.text = getString(R.string.good)
                    layoutVitality.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_green))
                }
                3 -> {
                    //一般
                    layoutVitality.layoutProgress.ivDotGenerally.isVisible = true
                    layoutVitality.tvEvaluate.text = getString(R.string.generally)
                    layoutVitality.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_orange))
                }
                4 -> {
                    //轻度不足
                    layoutVitality.layoutProgress.ivDotDeviation.isVisible = true
                    layoutVitality.tvEvaluate.text = getString(R.string.slight_deficiency)
                    layoutVitality.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_red))
                }
                5 -> {
                    //重度不足
                    layoutVitality.layoutProgress.ivDotBad.isVisible = true
                    layoutVitality.tvEvaluate.text = getString(R.string.severe_deficiency)
                    layoutVitality.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_red))
                }
            }

            // The analysis-basis block stays hidden unless pmCurve is present.
            layoutVitality.llAnalysisBasis.isVisible = false
            //点质量曲线
            val pmCurve = vitality.pmCurve
            if (pmCurve != null) {

                layoutVitality.llAnalysisBasis.isVisible = true

                val ivPmCurve = layoutVitality.ivPmCurve
                // Coil's shared loader fetches pmCurve into the ImageView with a crossfade;
                // enqueue returns at once, so the image may appear after the rest of the section
                // is drawn.
                val imageLoader = Coil.imageLoader(ivPmCurve.context)
                val request = ImageRequest.Builder(ivPmCurve.context)
                    .data(pmCurve)
                    .target(ivPmCurve)
                    .apply {
                        crossfade(true)
                    }
                    .build()
                imageLoader.enqueue(request)

                // Tapping the curve opens it full screen through showImagePreview with the same
                // pmCurve value.
                layoutVitality.ivPmCurve.setOnClickListener {
                    showImagePreview(pmCurve)
                }

                layoutVitality.llPmCurve.isVisible = true
                // The label row opens an explanation dialog built from its own layout, titled with
                // the curve name plus the paraphrase suffix.
                layoutVitality.llPmCurve.setOnClickListener {
                    val inflate = layoutInflater.inflate(R.layout.layout_health_analysis_pm_curve, null)
                    val title = getString(R.string.name_pmCurve) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, inflate)
                }
            }

            //SVL
            val svl = vitality.svl
            // A null svl counts as 0f here, so it gets the down arrow; only values of 69 or more
            // hide the arrow, for example 68.9 shows it and 69.0 does not.
            val svlFloat = svl?.toFloat() ?: 0.0f
            when {
                svlFloat < 69.00f -> {
                    layoutVitality.ivSVLTips.isVisible = true
                    layoutVitality.ivSVLTips.setImageResource(R.mipmap.icon_arrow_down_black)
                }
                else -> {
                    layoutVitality.ivSVLTips.isVisible = false
                }
            }

            // The raw svl string is shown as received; without it the text reads -- and the tip
            // text is revealed.
            if (svl != null) {
                layoutVitality.tvSVLResult.text = svl
            } else {
                layoutVitality.tvSVLResult.text = "--"
                layoutVitality.tvSVLTips.isVisible = true
            }
            // Each HTML block below is written through CommonUtils.html only when its field is
            // non-null, so a null field leaves that TextView with the previous report's content.
            val lifeenergyRequali = vitality.lifeenergyRequali
            if (lifeenergyRequali != null) {
                CommonUtils.html(requireActivity(), layoutVitality.tvEvaluationResult, lifeenergyRequali)
            }
            val lifeenergySymptom = vitality.lifeenergySymptom
            if (lifeenergySymptom != null) {
                CommonUtils.html(requireActivity(), layoutVitality.tvCommonSymptoms, lifeenergySymptom)
            }
            val lifeenergyWarning = vitality.lifeenergyWarning
            if (lifeenergyWarning != null) {
                CommonUtils.html(requireActivity(), layoutVitality.tvProneToDisease, lifeenergyWarning)
            }
            val lifeenergySuggestion = vitality.lifeenergySuggestion
            if (lifeenergySuggestion != null) {
                CommonUtils.html(requireActivity(), layoutVitality.tvConditioningAdvice, lifeenergySuggestion)
            }
            val healthyProgramme = vitality.healthyProgramme
            if (healthyProgramme != null) {
                CommonUtils.html(requireActivity(), layoutVitality.tvExclusiveProgram, healthyProgramme)
            }
        }
    }

    /**
     * Fills the cold-heat section in the same order as handleVitality: handlers first, then score
     * bands, a seven-dot range indicator, the ecgCurve image, the SMR value and the text blocks.
     */
    private fun handleColdHeat(data: HealthAnalysisByDay) {
        val layoutColdHeat = binding.layoutColdHeat
        layoutColdHeat.ivPointsDoubt.setOnClickListener {
            val inflate = layoutInflater.inflate(R.layout.layout_health_analysis_cold_heat_paraphrase, null)
            val title = getString(R.string.title_cold_heat) + getString(R.string.paraphrase)
            showTipsDialogWithView(title, inflate)
        }
        layoutColdHeat.llSMR.setOnClickListener {
            showTipsDialog("SMR", getString(R.string.tips_content_smr))
        }

        val coldHeat = data.coldHeat
        // Nothing below runs when coldHeat is null, so the section keeps its previous content
        // apart from the handlers attached above.
        if (coldHeat != null) {

            //分数
            val sympatheticScore = coldHeat.sympatheticScore?.toFloat()?.toInt() ?: 0
            //交感神经监测范围
            val hanrestateSmrRange = coldHeat.hanrestateSmrRange

            //------------------------------------------交感神经监测
            //分数
            layoutColdHeat.tvPoints.text = sympatheticScore.toString()
            //分数背景
            if (sympatheticScore < 60) {
                //疾病风险
                layoutColdHeat.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                //分数label
                layoutColdHeat.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
            } else if (sympatheticScore < 80) {
                //亚健康
                layoutColdHeat.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                //分数label
                layoutColdHeat.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
            } else {
                //健康
                layoutColdHeat.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                //分数label
                layoutColdHeat.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
            }

            //交感神经监测范围佐证
            layoutColdHeat.layoutProgress.ivDot1.isVisible = false
            // All seven dots are cleared first so at most one is visible; a hanrestateSmrRange
            // outside 1 to 7 leaves none shown and tvEvaluate unchanged.
            layoutColdHeat.layoutProgress.ivDot2.isVisible = false
            layoutColdHeat.layoutProgress.ivDot3.isVisible = false
            layoutColdHeat.layoutProgress.ivDot4.isVisible = false
            layoutColdHeat.layoutProgress.ivDot5.isVisible = false
            layoutColdHeat.layoutProgress.ivDot6.isVisible = false
            layoutColdHeat.layoutProgress.ivDot7.isVisible = false
            // The scale runs from severe_body_heat at 1 through healthy at 4 to severe_body_cold
            // at 7, with label colors moving from red through green to purple.
            when (hanrestateSmrRange) {
                1 -> {
                    layoutColdHeat.layoutProgress.ivDot1.isVisible = true
                    layoutColdHeat.tvEvaluate.text = getString(R.string.severe_body_heat)
                    layoutColdHeat.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_red))
                }
                2 -> {
                    layoutColdHeat.layoutProgress.ivDot2.isVisible = true
                    layoutColdHeat.tvEvaluate.text = getString(R.string.mild_body_heat)
                    layoutColdHeat.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_red))
                }
                3 -> {
                    layoutColdHeat.layoutProgress.ivDot3.isVisible = true
                    layoutColdHeat.tvEvaluate.text = getString(R.string.sub_health_body_heat)
                    layoutColdHeat.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_orange))
                }
                4 -> {
                    layoutColdHeat.layoutProgress.ivDot4.isVisible = true
                    layoutColdHeat.tvEvaluate.text = getString(R.string.healthy)
                    layoutColdHeat.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_green))
                }
                5 -> {
                    layoutColdHeat.layoutProgress.ivDot5.isVisible = true
                    layoutColdHeat.tvEvaluate.text = getString(R.string.sub_health_body_cold)
                    layoutColdHeat.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_green))
                }
                6 -> {
                    layoutColdHeat.layoutProgress.ivDot6.isVisible = true
                    layoutColdHeat.tvEvaluate.text = getString(R.string.mild_body_cold)
                    layoutColdHeat.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_blue))
                }
                7 -> {
                    layoutColdHeat.layoutProgress.ivDot7.isVisible = true
                    layoutColdHeat.tvEvaluate.text = getString(R.string.severe_body_cold)
                    layoutColdHeat.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_purple))
                }
            }

            // Hidden unless ecgCurve is present, as with pmCurve in handleVitality.
            layoutColdHeat.llAnalysisBasis.isVisible = false
            //心电质曲线
            val ecgCurve = coldHeat.ecgCurve
            if (ecgCurve != null) {

                layoutColdHeat.llAnalysisBasis.isVisible = true

                val ivEcgCurve = layoutColdHeat.ivEcgCurve
                // Loaded by Coil into ivEcgCurve in the same way as the pmCurve image, and opened
                // full screen on tap.
                val imageLoader = Coil.imageLoader(ivEcgCurve.context)
                val request = ImageRequest.Builder(ivEcgCurve.context)
                    .data(ecgCurve)
                    .target(ivEcgCurve)
                    .apply {
                        crossfade(true)
                    }
                    .build()
                imageLoader.enqueue(request)

                layoutColdHeat.ivEcgCurve.setOnClickListener {
                    showImagePreview(ecgCurve)
                }

                layoutColdHeat.llEcgCurve.isVisible = true
                layoutColdHeat.llEcgCurve.setOnClickListener {
                    val inflate = layoutInflater.inflate(R.layout.layout_health_analysis_ecg_curve, null)
                    val title = getString(R.string.name_ecgCurve) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, inflate)
                }
            }

            //SMR
            val smr = coldHeat.smr
            // smrInt holds a Float, and a null smr becomes 0f so it gets the down arrow. Below 65
            // shows a down arrow, above 79 an up arrow, and 65 to 79 inclusive hides it: 64.5
            // gives down, 79.5 up, 70 none.
            val smrInt = smr?.toFloat() ?: 0.0f
            when {
                smrInt < 65.00f -> {
                    layoutColdHeat.ivSMRTips.isVisible = true
                    layoutColdHeat.ivSMRTips.setImageResource(R.mipmap.icon_arrow_down_black)
                }
                smrInt > 79.00f -> {
                    layoutColdHeat.ivSMRTips.isVisible = true
                    layoutColdHeat.ivSMRTips.setImageResource(R.mipmap.icon_arrow_up_black)
                }
                else -> {
                    layoutColdHeat.ivSMRTips.isVisible = false
                }
            }

            // As with svl, the raw string is shown, or -- plus the tip text when smr is null.
            if (smr != null) {
                layoutColdHeat.tvSMRResult.text = smr
            } else {
                layoutColdHeat.tvSMRResult.text = "--"
                layoutColdHeat.tvSMRTips.isVisible = true
            }
            // These text blocks follow the same rule as in handleVitality: each is written only
            // when its field is non-null.
            val hanrestateRequali = coldHeat.hanrestateRequali
            if (hanrestateRequali != null) {
                CommonUtils.html(requireActivity(), layoutColdHeat.tvEvaluationResult, hanrestateRequali)
            }
            val hanrestateSymptom = coldHeat.hanrestateSymptom
            if (hanrestateSymptom != null) {
                CommonUtils.html(requireActivity(), layoutColdHeat.tvCommonSymptoms, hanrestateSymptom)
            }
            val hanrestateWarning = coldHeat.hanrestateWarning
            if (hanrestateWarning != null) {
                CommonUtils.html(requireActivity(), layoutColdHeat.tvProneToDisease, hanrestateWarning)
            }
            val hanrestateSuggestion = coldHeat.hanrestateSuggestion
            if (hanrestateSuggestion != null) {
                CommonUtils.html(requireActivity(), layoutColdHeat.tvConditioningAdvice, hanrestateSuggestion)
            }
            val healthyProgramme = coldHeat.healthyProgramme
            if (healthyProgramme != null) {
                CommonUtils.html(requireActivity(), layoutColdHeat.tvExclusiveProgram, healthyProgramme)
            }
        }
    }

    /**
     * Hands the image address to PreviewImageActivity under the imgUrl extra.
     */
    private fun showImagePreview(imgUrl: String) {
        val intent = Intent(requireActivity(), PreviewImageActivity::class.java)
        intent.putExtra("imgUrl", imgUrl)
        startActivity(intent)
    }

    /**
     * A new dialog is built on each call, and its title and content are set after show().
     */
    private fun showTipsDialog(title: String, content: String) {
        val dialog = TipsShowDialog.buildDialog(requireActivity())
        dialog.show()
        dialog.setTitle(title)
        dialog.setContent(content)
    }

    /**
     * Same as showTipsDialog except that the content is an inflated layout instead of text.
     */
    private fun showTipsDialogWithView(title: String, view: View) {
        val dialog = TipsShowDialog.buildDialog(requireActivity())
        dialog.show()
        dialog.setTitle(title)
        dialog.setContent(view)
    }

    /**
     * Opens the report list for the KidneyFunction type; the header fragment's history action
     * calls this.
     */
    private fun joinReportList() {
        val intent = Intent(requireActivity(), ReportListActivity::class.java)
        intent.putExtra("type", "KidneyFunction")
        startActivity(intent)
    }
}
