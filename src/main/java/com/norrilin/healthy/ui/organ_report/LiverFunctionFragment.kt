/*
 * Shows a liver-function report in four parts: summary scores, viscera, sleep and daily rhythm.
 * The report id comes from the activity intent, or later from an Int posted on the
 * "liver_function_select_new_report" event bus key. refreshReportData swaps in a
 * DayReportUserFragment header. If a current user id is stored in MMKV, it also requests the
 * report detail inside lifecycleScope. handleTCMReportDetail then passes the data to one handler
 * per part, and each handler writes scores, colour bands, progress dots, arrows and texts into the
 * shared view binding; a missing or empty result falls back to resetView.
 */
package com.norrilin.healthy.ui.organ_report

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import coil.Coil
import coil.request.ImageRequest

import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.FocusOnRecuperationAdapter
import com.norrilin.healthy.databinding.FragmentLiverFunctionBinding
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

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 肝功能分析报告
 */
class LiverFunctionFragment : BaseFragment<FragmentLiverFunctionBinding>() {

    /**
     * Resolved on first use, which happens inside the toolbar click listener, so the NavController
     * lookup runs only after the view exists and a click arrives.
     */
    private val navController by lazy {
        findNavController()
    }

    /**
     * A plain instance built on first use; this fragment only calls its getTCMReportDetail.
     */
    private val healthyReportViewModel by lazy {
        HealthyReportViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 选中新的报告ID回调
        LiveEventBus.get<Int>("liver_function_select_new_report").observe(this) {
            // Each Int posted on the bus key reloads the whole screen for that id, taking the same
            // path as the initial intent id; the observer is bound to this fragment as its
            // LifecycleOwner.
            Logger.e("---->选中新的报告ID回调：$it")
            refreshReportData(it)
        }

        binding.apply {
            toolbar.setNavigationOnClickListener {
                // When the navigation graph has nothing to pop back to, navigateUp returns false,
                // and the back arrow closes the hosting activity instead.
                if (!navController.navigateUp()) {
                    requireActivity().finish()
                }
            }
        }
        // Bundle.getInt yields 0 when the extras exist but lack the key, so that case still
        // triggers a load for id 0; only a missing extras bundle gives null, which
        // refreshReportData ignores.
        val reportId = requireActivity().intent?.extras?.getInt("reportId")
        Logger.e("----->reportId : $reportId")
        // The first load uses the same refresh path as later bus events, so both behave the same
        // for headers, requests and failures.
        refreshReportData(reportId)
    }

    /**
     * 刷新报告数据
     */
    private fun refreshReportData(reportId: Int?) {
        reportId?.let {
            // Every refresh hands a fresh DayReportUserFragment to switchContent along with the
            // frame_user container id; the new fragment carries the report id and the type
            // "LiverFunction", and its history click opens the report list.
            switchContent(DayReportUserFragment().also { fragment ->
                fragment.historyClickListener = {
                    joinReportList()
                }
                // The header receives its report id and type through arguments rather than through
                // a constructor, so it can read them after it is created.
                fragment.arguments = bundleOf(
                    "reportId" to it, "type" to "LiverFunction"
                )
            }, R.id.frame_user)
            // Without a stored current_viewing_user_id the header is still swapped in, but no
            // detail request is made, so the four parts keep whatever the previous report showed.
            MMKVHelper.getInt("current_viewing_user_id")?.let { userId ->
                lifecycleScope.launch {
                    flow {
                        // Request parameters are the user id, the report id and the type "all";
                        // they pass through ParamHelper.formatParams before the call.
                        val param = mutableMapOf<String, Any?>().apply {
                            this["userId"] = userId
                            this["id"] = reportId
                            this["type"] = "all"
                        }
                        // The flow emits exactly one value, the detail response, so collect below
                        // runs at most once per refresh, and any exception thrown by the request
                        // is routed to the catch operator instead.
                        emit(healthyReportViewModel.getTCMReportDetail(ParamHelper.formatParams(param)))
                    }.catch {
                        // On failure the error is logged and shown in a toast. resetView() does
                        // not run, so the previous report's content stays visible.
                        Logger.e("---->getTCMReportDetail出错了@@@@@: $it")
                        ToastUtils.showShort(it.message ?: it.toString())
                    }.collect {
                        Logger.e("=====>获取中医报告详情请求成功")
                        // lifecycleScope runs on the main dispatcher, so handleTCMReportDetail can
                        // update views directly from this collector.
                        handleTCMReportDetail(it)
                    }
                }
            }
        }
    }

    /**
     * 处理中医报告详情
     */
    private fun handleTCMReportDetail(it: ResponseResult<HealthAnalysisByDay>?) {
        // There are three outcomes. A null response, or a 200 response with null data, falls back
        // to resetView. A non-200 code only toasts the server message and leaves every view as it
        // was. A 200 response with data fills all four parts in turn.
        if (it != null) {
            if (it.code == 200) {
                val data = it.data
                if (data != null) {
                    // 综合评估
                    handleComprehensiveEvaluation(data)
                    // 器官分析
                    handleViscera(data)
                    // 睡眠分析
                    handleSleep(data)
                    // 生活作息分析
                    handleLifeRhythm(data)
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
     * Puts the parts into their no-data state by making the indicator tip labels visible and
     * attaching the help dialogs, using the same listeners each part's handler sets. Scores, dots,
     * images and evaluation texts are not touched, so they keep their earlier values.
     */
    private fun resetView() {
        Logger.e("----->resetView")
        val liverFunctionViscera = binding.layoutViscera
        liverFunctionViscera.tvAUTONERSTips.visibility = View.VISIBLE
        liverFunctionViscera.ivPointsDoubt.setOnClickListener {
            val view =
                layoutInflater.inflate(R.layout.layout_health_analysis_viscera_paraphrase, null)
            // The dialog title is the two string resources joined with no separator between them.
            val title = "${getString(R.string.title_viscera)}${getString(R.string.illustrate)}"
            showTipsDialogWithView(title, view)
        }
        liverFunctionViscera.llAUTONERS.setOnClickListener {
            val tipsContent = getString(R.string.tips_content_autoners)
            showTipsDialog("AUTONERS", tipsContent)
        }
        // The four sleep tip labels and the daily-rhythm tip label become visible together,
        // matching what the handlers do for each indicator that arrives as null.
        val liverFunctionSleep = binding.layoutSleep
        liverFunctionSleep.tvRSTTips.visibility = View.VISIBLE
        liverFunctionSleep.tvXSTTips.visibility = View.VISIBLE
        liverFunctionSleep.tvXVLATips.visibility = View.VISIBLE
        liverFunctionSleep.tvXSBTips.visibility = View.VISIBLE
        liverFunctionSleep.ivPointsDoubt.setOnClickListener {
            val view =
                layoutInflater.inflate(R.layout.layout_health_analysis_sleep_paraphrase, null)
            val title = "${getString(R.string.title_sleep_quality)}${getString(R.string.paraphrase)}"
            showTipsDialogWithView(title, view)
        }
        liverFunctionSleep.llRST.setOnClickListener {
            val tipsContent = getString(R.string.tips_content_rst)
            showTipsDialog("RST", tipsContent)
        }
        liverFunctionSleep.llXST.setOnClickListener {
            val tipsContent = getString(R.string.tips_content_xst)
            showTipsDialog("XST", tipsContent)
        }
        liverFunctionSleep.llXVLA.setOnClickListener {
            val tipsContent = getString(R.string.tips_content_xvla)
            showTipsDialog("XVLA", tipsContent)
        }
        liverFunctionSleep.llXSB.setOnClickListener {
            val tipsContent = getString(R.string.tips_content_xsb)
            showTipsDialog("XSB", tipsContent)
        }
        val liverFunctionLife = binding.layoutLife
        liverFunctionLife.tvXASRDTips.visibility = View.VISIBLE
        liverFunctionLife.ivPointsDoubt.setOnClickListener {
            val view =
                layoutInflater.inflate(R.layout.layout_health_analysis_life_rhythm_paraphrase, null)
            val title =
                "${getString(R.string.title_life_rhythm)}${getString(R.string.paraphrase)}"
            showTipsDialogWithView(title, view)
        }
        liverFunctionLife.llXASRD.setOnClickListener {
            val tipsContent = getString(R.string.tips_content_xasrd)
            showTipsDialog("XASRD", tipsContent)
        }
    }

    /**
     * 综合评估
     */
    private fun handleComprehensiveEvaluation(data: HealthAnalysisByDay) {
        // Reads the synthesis block; when it is null, each summary score below falls back to 0 and
        // the focus list counts as empty.
        val synthesis = data.synthesis
        synthesis?.heartMultiScore // 心脏多脏腑分析积分
        synthesis?.spiritScore // 心神调控积分
        synthesis?.cardiovascularScore // 心血管积分
        synthesis?.liverMultiScore // 肝多脏腑积分
        synthesis?.autonersScore
        synthesis?.sleepqualiScore // 睡眠质量积分
        synthesis?.diurnalrhythmScore // 日节律积分
        synthesis?.kidneyMultiScore
        synthesis?.energyScore
        synthesis?.sympatheticScore
        synthesis?.spleenScore
        synthesis?.bmiScore
        val focusOnList = synthesis?.focusOnList // 重点关照项

        // 器官分析
        (synthesis?.autonersScore?.toFloat() ?: 0F)
            .run {
                // All three summary scores share the same colour bands: below 60 uses
                // color_disease, 60 up to but not including 80 uses color_sub_health, and 80 or
                // more uses color_healthy. The shown number is cut by toInt, so 79.9 reads as 79
                // and stays sub-health, while a null score shows 0 in the disease colour.
                binding.tvVisceraPoints.text =
                    "${this.toInt()}${getString(R.string.points)}"
                // The branches are tested top-down, so 59 stops at the first branch, 70 at the
                // second, and 80 falls through to else.
                when {
                    this < 60 -> {
                        binding.tvVisceraPoints.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.color_disease
                            )
                        )
                    }

                    this < 80 -> {
                        binding.tvVisceraPoints.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.color_sub_health
                            )
                        )
                    }

                    else -> {
                        binding.tvVisceraPoints.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.color_healthy
                            )
                        )
                    }
                }
            }

        // 睡眠质量
        (synthesis?.sleepqualiScore?.toFloat() ?: 0F)
            .run {
                // Same 60 and 80 bands as the viscera score, applied here to the sleep quality
                // score.
                binding.tvSleepQualityPoints.text =
                    "${this.toInt()}${getString(R.string.points)}"
                when {
                    this < 60 -> {
                        binding.tvSleepQualityPoints.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.color_disease
                            )
                        )
                    }

                    this < 80 -> {
                        binding.tvSleepQualityPoints.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.color_sub_health
                            )
                        )
                    }

                    else -> {
                        binding.tvSleepQualityPoints.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.color_healthy
                            )
                        )
                    }
                }
            }

        // 生活作息
        (synthesis?.diurnalrhythmScore?.toFloat() ?: 0F)
            .run {
                // Same bands again, for the daily rhythm score.
                binding.tvLifeRhythmPoints.text =
                    "${this.toInt()}${getString(R.string.points)}"
                when {
                    this < 60 -> {
                        binding.tvLifeRhythmPoints.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.color_disease
                            )
                        )
                    }

                    this < 80 -> {
                        binding.tvLifeRhythmPoints.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.color_sub_health
                            )
                        )
                    }

                    else -> {
                        binding.tvLifeRhythmPoints.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(), R.color.color_healthy
                            )
                        )
                    }
                }
            }

        // A null or empty focus list hides the conclusion card. Otherwise the card is shown, and
        // the list gets a new LinearLayoutManager and a new FocusOnRecuperationAdapter over the
        // list on every call.
        if (focusOnList.isNullOrEmpty()) {
            binding.cardInConclusion.visibility = View.GONE
        } else {
            binding.cardInConclusion.visibility = View.VISIBLE
            binding.rvConclusion.layoutManager = LinearLayoutManager(requireActivity())
            val focusOnAdapter = FocusOnRecuperationAdapter(focusOnList)
            binding.rvConclusion.adapter = focusOnAdapter
        }
        binding.cardInConclusion.visibility = View.GONE
    }

    /**
     * 器官分析
     */
    private fun handleViscera(data: HealthAnalysisByDay) {
        // The help listeners are attached before the null check on data.viscera, so the help
        // dialogs still work when the report has no viscera block.
        val liverFunctionViscera = binding.layoutViscera
        liverFunctionViscera.ivPointsDoubt.setOnClickListener {
            val view =
                layoutInflater.inflate(R.layout.layout_health_analysis_viscera_paraphrase, null)
            val title = "${getString(R.string.title_viscera)}${getString(R.string.illustrate)}"
            showTipsDialogWithView(title, view)
        }
        liverFunctionViscera.llAUTONERS.setOnClickListener {
            val tipsContent = getString(R.string.tips_content_autoners)
            showTipsDialog("AUTONERS", tipsContent)
        }
        // Everything below runs only when the viscera block is present; without it, every viscera
        // view keeps the previous report's values.
        data.viscera?.apply {
            (this.autonersScore?.toFloat() ?: 0F)
                .run {
                    // autonersRange, not the score, picks the progress dot and the evaluation
                    // label; the score only picks the backgrounds.
                    val autonersRange = this@apply.autonersRange
                    // 积分
                    liverFunctionViscera.tvPoints.text = this.toInt().toString()
                    // 积分背景
                    when {
                        // The backgrounds follow the same 60 and 80 bands as the summary colours;
                        // for example, a score of 65 gets the sub-health mipmap and gradient.
                        this < 60 -> {
                            liverFunctionViscera.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                            liverFunctionViscera.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
                        }

                        this < 80 -> {
                            liverFunctionViscera.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                            liverFunctionViscera.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
                        }

                        else -> {
                            liverFunctionViscera.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                            liverFunctionViscera.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
                        }
                    }
                    // 进度条
                    liverFunctionViscera.layoutProgress.ivDot1.visibility = View.GONE
                    liverFunctionViscera.layoutProgress.ivDot2.visibility = View.GONE
                    liverFunctionViscera.layoutProgress.ivDot3.visibility = View.GONE
                    liverFunctionViscera.layoutProgress.ivDot4.visibility = View.GONE
                    liverFunctionViscera.layoutProgress.ivDot5.visibility = View.GONE
                    // All five dots are hidden first, so at most one is lit per report. The labels
                    // put sympathetic hyperactivity on dot 1, mild sympathetic on dot 2, normal on
                    // dot 3, and mild and strong parasympathetic on dots 4 and 5, which is why
                    // range 2 lights dot 1 and range 1 lights dot 2. Any other value, including
                    // null, leaves every dot hidden and keeps tvEvaluate's earlier text and
                    // colour.
                    when (autonersRange) {
                        5 -> {
                            liverFunctionViscera.layoutProgress.ivDot5.visibility = View.VISIBLE
                            liverFunctionViscera.tvEvaluate.text =
                                getString(R.string.hyperactive_parasympathetic_nervous_system)
                            liverFunctionViscera.tvEvaluate.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(), R.color.color_progress_orange
                                )
                            )
                        }

                        4 -> {
                            liverFunctionViscera.layoutProgress.ivDot4.visibility = View.VISIBLE
                            liverFunctionViscera.tvEvaluate.text =
                                getString(R.string.mild_parasympathetic_excitement)
                            liverFunctionViscera.tvEvaluate.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(), R.color.color_progress_light_orange
                                )
                            )
                        }

                        3 -> {
                            liverFunctionViscera.layoutProgress.ivDot3.visibility = View.VISIBLE
                            liverFunctionViscera.tvEvaluate.text =
                                getString(R.string.normal_visceral_coordination)
                            liverFunctionViscera.tvEvaluate.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(), R.color.color_progress_green
                                )
                            )
                        }

                        2 -> {
                            liverFunctionViscera.layoutProgress.ivDot1.visibility = View.VISIBLE
                            liverFunctionViscera.tvEvaluate.text =
                                getString(R.string.sympathetic_hyperactivity)
                            liverFunctionViscera.tvEvaluate.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(), R.color.color_progress_red
                                )
                            )
                        }

                        1 -> {
                            liverFunctionViscera.layoutProgress.ivDot2.visibility = View.VISIBLE
                            liverFunctionViscera.tvEvaluate.text =
                                getString(R.string.mild_sympathetic_excitement)
                            liverFunctionViscera.tvEvaluate.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(), R.color.color_progress_light_red
                                )
                            )
                        }
                    }
                }

            val autoners = this.autoners
            (autoners?.toFloat() ?: 0F)
                .run {
                    // autoners is parsed with toFloat, so it must be numeric text, and null counts
                    // as 0. A value under 60 shows the down arrow: "58" shows it, "60" hides it,
                    // and a missing value shows it as well.
                    if (this < 60F) {
                        liverFunctionViscera.ivAUTONERSTips.visibility = View.VISIBLE
                        liverFunctionViscera.ivAUTONERSTips.setImageResource(R.mipmap.icon_arrow_down_black)
                    } else {
                        liverFunctionViscera.ivAUTONERSTips.visibility = View.GONE
                    }
                }
            // When autoners is present its text is shown; when it is null, "--" is shown and
            // tvAUTONERSTips is revealed.
            autoners
                ?.apply {
                    liverFunctionViscera.tvAUTONERSResult.text = this
                } ?: run {
                liverFunctionViscera.tvAUTONERSResult.text = "--"
                liverFunctionViscera.tvAUTONERSTips.visibility = View.VISIBLE
            }
            // 分析依据结果 - 庞卡莱
            liverFunctionViscera.llAnalysisBasis.visibility = View.GONE
            // The analysis-basis container is hidden first, then shown again if either the
            // Poincaré URL or the ECG curve URL is present.
            this.poincare?.apply {
                liverFunctionViscera.llAnalysisBasis.visibility = View.VISIBLE
                // Coil loads the URL in the background into ivPoincare with a crossfade. Tapping
                // the image opens the full-screen preview for the same URL, and tapping llPoincare
                // shows the explanation layout in a tips dialog.
                val imageLoader = Coil.imageLoader(liverFunctionViscera.ivPoincare.context)
                val builder =
                    ImageRequest.Builder(liverFunctionViscera.ivPoincare.context).data(this)
                        .target(liverFunctionViscera.ivPoincare)
                builder.crossfade(true)
                imageLoader.enqueue(builder.build())
                liverFunctionViscera.ivPoincare.setOnClickListener {
                    showImagePreview(this)
                }
                liverFunctionViscera.llPoincare.visibility = View.VISIBLE
                liverFunctionViscera.llPoincare.setOnClickListener {
                    val view =
                        layoutInflater.inflate(
                            R.layout.layout_health_analysis_poincare, null
                        )
                    val title =
                        "${getString(R.string.name_poincare)}${getString(R.string.paraphrase)}"
                    showTipsDialogWithView(title, view)
                }
            }
            // 分析依据结果 - 心电曲线
            this.ecgCurve?.apply {
                liverFunctionViscera.llAnalysisBasis.visibility = View.VISIBLE
                // The ECG curve gets the same loading, preview and explanation wiring as the
                // Poincaré image, using its own views and layout.
                val imageLoader = Coil.imageLoader(liverFunctionViscera.ivEcgCurve.context)
                val builder =
                    ImageRequest.Builder(liverFunctionViscera.ivEcgCurve.context).data(this)
                        .target(liverFunctionViscera.ivEcgCurve)
                builder.crossfade(true)
                imageLoader.enqueue(builder.build())
                liverFunctionViscera.ivEcgCurve.setOnClickListener {
                    showImagePreview(this)
                }
                liverFunctionViscera.llEcgCurve.visibility = View.VISIBLE
                liverFunctionViscera.llEcgCurve.setOnClickListener {
                    val view =
                        layoutInflater.inflate(
                            R.layout.layout_health_analysis_ecg_curve, null
                        )
                    val title =
                        "${getString(R.string.name_ecgCurve)}${getString(R.string.paraphrase)}"
                    showTipsDialogWithView(title, view)
                }
            }

            // 分析评估结果
            this.autonerRequali
                ?.apply {
                    // Each text field is passed to CommonUtils.html together with its TextView. A
                    // null field skips the call, so that view keeps its earlier content.
                    CommonUtils.html(requireActivity(), liverFunctionViscera.tvEvaluationResult, this)
                }
            // 常见症候
            this.autonerSymptom
                ?.apply {
                    CommonUtils.html(requireActivity(), liverFunctionViscera.tvCommonSymptoms, this)
                }
            // 易得病症
            this.autonerWarning
                ?.apply {
                    CommonUtils.html(requireActivity(), liverFunctionViscera.tvProneToDisease, this)
                }
            // 调摄建议
            this.autonerSuggestion
                ?.apply {
                    CommonUtils.html(requireActivity(), liverFunctionViscera.tvConditioningAdvice, this)
                }
            // 专属调养
            this.healthyProgramme
                ?.apply {
                    // healthyProgramme here comes from the viscera block; the sleep and life
                    // handlers each read their own block's field of the same name.
                    CommonUtils.html(requireActivity(), liverFunctionViscera.tvExclusiveProgram, this)
                }
        }
    }

    /**
     * 睡眠分析
     */
    private fun handleSleep(data: HealthAnalysisByDay) {
        // As in handleViscera, the sleep help listeners are attached before data.sleep is checked,
        // so they work even without sleep data.
        val liverFunctionSleep = binding.layoutSleep
        liverFunctionSleep.ivPointsDoubt.setOnClickListener {
            val view =
                layoutInflater.inflate(R.layout.layout_health_analysis_sleep_paraphrase, null)
            val title =
                "${getString(R.string.title_sleep_quality)}${getString(R.string.paraphrase)}"
            showTipsDialogWithView(title, view)
        }
        liverFunctionSleep.llRST.setOnClickListener {
            val tipsContent = getString(R.string.tips_content_rst)
            showTipsDialog("RST", tipsContent)
        }
        liverFunctionSleep.llXST.setOnClickListener {
            val tipsContent = getString(R.string.tips_content_xst)
            showTipsDialog("XST", tipsContent)
        }
        liverFunctionSleep.llXVLA.setOnClickListener {
            val tipsContent = getString(R.string.tips_content_xvla)
            showTipsDialog("XVLA", tipsContent)
        }
        liverFunctionSleep.llXSB.setOnClickListener {
            val tipsContent = getString(R.string.tips_content_xsb)
            showTipsDialog("XSB", tipsContent)
        }
        // The score backgrounds use the same bands as the viscera part: under 60, under 80,
        // otherwise healthy.
        data.sleep?.apply {
            (this.sleepqualiScore?.toFloat() ?: 0F)
                .run {
                    // 积分
                    liverFunctionSleep.tvPoints.text = this.toInt().toString()
                    // 积分背景
                    when {
                        this < 60 -> {
                            liverFunctionSleep.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                            liverFunctionSleep.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
                        }

                        this < 80 -> {
                            liverFunctionSleep.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                            liverFunctionSleep.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
                        }

                        else -> {
                            liverFunctionSleep.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                            liverFunctionSleep.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
                        }
                    }
                }
            // 进度条评估
            val sleepRange = this.sleepRange
            liverFunctionSleep.layoutProgress.ivDotBad.visibility = View.GONE
            liverFunctionSleep.layoutProgress.ivDotDeviation.visibility = View.GONE
            liverFunctionSleep.layoutProgress.ivDotGenerally.visibility = View.GONE
            liverFunctionSleep.layoutProgress.ivDotExcellent.visibility = View.GONE
            liverFunctionSleep.layoutProgress.ivDotGood.visibility = View.GONE
            // Sleep range 1 is excellent and 5 is bad, and one dot is lit per range after all five
            // were hidden. A range outside 1 to 5 lights no dot and keeps the old evaluation text
            // and colour.
            when (sleepRange) {
                5 -> {
                    liverFunctionSleep.layoutProgress.ivDotBad.visibility = View.VISIBLE
                    liverFunctionSleep.tvEvaluate.text =
                        getString(R.string.bad)
                    liverFunctionSleep.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.color_progress_red
                        )
                    )
                }

                4 -> {
                    liverFunctionSleep.layoutProgress.ivDotDeviation.visibility = View.VISIBLE
                    liverFunctionSleep.tvEvaluate.text =
                        getString(R.string.deviation)
                    liverFunctionSleep.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.color_progress_light_red
                        )
                    )
                }

                3 -> {
                    liverFunctionSleep.layoutProgress.ivDotGenerally.visibility = View.VISIBLE
                    liverFunctionSleep.tvEvaluate.text =
                        getString(R.string.generally)
                    liverFunctionSleep.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.color_progress_orange
                        )
                    )
                }

                2 -> {
                    liverFunctionSleep.layoutProgress.ivDotGood.visibility = View.VISIBLE
                    liverFunctionSleep.tvEvaluate.text =
                        getString(R.string.good)
                    liverFunctionSleep.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.color_progress_light_green
                        )
                    )
                }

                1 -> {
                    liverFunctionSleep.layoutProgress.ivDotExcellent.visibility = View.VISIBLE
                    liverFunctionSleep.tvEvaluate.text =
                        getString(R.string.excellent)
                    liverFunctionSleep.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.color_progress_green
                        )
                    )
                }
            }
            // 睡眠指标
            val rst = this.rst
            val xst = this.xst
            val xvla = this.xvla
            val xsb = this.xsb
            // Each indicator string is parsed to Float, and null becomes 0. A non-numeric string
            // makes toFloat throw, so these fields must hold numbers or null.
            val rstValue = rst?.toFloat() ?: 0.toFloat()
            val xstValue = xst?.toFloat() ?: 0.toFloat()
            val xvlaValue = xvla?.toFloat() ?: 0.toFloat()
            val xsbValue = xsb?.toFloat() ?: 0.toFloat()
            when {
                // RST below 7.5, XST below 5.9 and XVLA below 16 show a down arrow; for example,
                // RST "7.2" shows the arrow and "7.5" hides it. Because null becomes 0, a missing
                // RST, XST or XVLA shows the down arrow together with its "--" text.
                rstValue < 7.5 -> {
                    liverFunctionSleep.ivRSTTips.visibility = View.VISIBLE
                    liverFunctionSleep.ivRSTTips.setImageResource(R.mipmap.icon_arrow_down_black)
                }

                else -> {
                    liverFunctionSleep.ivRSTTips.visibility = View.GONE
                }
            }
            when {
                xstValue < 5.9 -> {
                    liverFunctionSleep.ivXSTTips.visibility = View.VISIBLE
                    liverFunctionSleep.ivXSTTips.setImageResource(R.mipmap.icon_arrow_down_black)
                }

                else -> {
                    liverFunctionSleep.ivXSTTips.visibility = View.GONE
                }
            }
            when {
                xvlaValue < 16F -> {
                    liverFunctionSleep.ivXVLATips.visibility = View.VISIBLE
                    liverFunctionSleep.ivXVLATips.setImageResource(R.mipmap.icon_arrow_down_black)
                }

                else -> {
                    liverFunctionSleep.ivXVLATips.visibility = View.GONE
                }
            }
            when {
                // XSB is the only indicator tested for being too high: "11.5" shows the up arrow.
                // A missing XSB is read as 0 and never shows one.
                xsbValue > 11F -> {
                    liverFunctionSleep.ivXSBTips.visibility = View.VISIBLE
                    liverFunctionSleep.ivXSBTips.setImageResource(R.mipmap.icon_arrow_up_black)
                }

                else -> {
                    liverFunctionSleep.ivXSBTips.visibility = View.GONE
                }
            }
            // Each missing indicator shows "--" and reveals its tip label, the same labels
            // resetView turns on.
            if (rst != null) {
                liverFunctionSleep.tvRSTResult.text = rst
            } else {
                liverFunctionSleep.tvRSTResult.text = "--"
                liverFunctionSleep.tvRSTTips.visibility = View.VISIBLE
            }
            if (xst != null) {
                liverFunctionSleep.tvXSTResult.text = xst
            } else {
                liverFunctionSleep.tvXSTResult.text = "--"
                liverFunctionSleep.tvXSTTips.visibility = View.VISIBLE
            }
            if (xvla != null) {
                liverFunctionSleep.tvXVLAResult.text = xvla
            } else {
                liverFunctionSleep.tvXVLAResult.text = "--"
                liverFunctionSleep.tvXVLATips.visibility = View.VISIBLE
            }
            if (xsb != null) {
                liverFunctionSleep.tvXSBResult.text = xsb
            } else {
                liverFunctionSleep.tvXSBResult.text = "--"
                liverFunctionSleep.tvXSBTips.visibility = View.VISIBLE
            }

            // 分析评估结果
            this.sleepqualityRequali
                ?.apply {
                    // These texts use the same CommonUtils.html rendering as the viscera part;
                    // null texts leave their views unchanged.
                    CommonUtils.html(requireActivity(), liverFunctionSleep.tvEvaluationResult, this)
                }
            // 常见症候
            this.sleepqualitySymptom
                ?.apply {
                    CommonUtils.html(requireActivity(), liverFunctionSleep.tvCommonSymptoms, this)
                }
            // 易得病症
            this.sleepqualityWarning
                ?.apply {
                    CommonUtils.html(requireActivity(), liverFunctionSleep.tvProneToDisease, this)
                }
            // 调摄建议
            this.sleepqualitySuggestion
                ?.apply {
                    CommonUtils.html(
                        requireActivity(), liverFunctionSleep.tvConditioningAdvice, this
                    )
                }
            // 专属调养
            this.healthyProgramme
                ?.apply {
                    CommonUtils.html(requireActivity(), liverFunctionSleep.tvExclusiveProgram, this)
                }
        }
    }

    /**
     * 生活作息分析
     */
    private fun handleLifeRhythm(data: HealthAnalysisByDay) {
        // As in the other handlers, the life help listeners are attached before data.life is
        // checked.
        val liverFunctionLife = binding.layoutLife
        liverFunctionLife.ivPointsDoubt.setOnClickListener {
            val view =
                layoutInflater.inflate(R.layout.layout_health_analysis_life_rhythm_paraphrase, null)
            val title = "${getString(R.string.title_life_rhythm)}${getString(R.string.paraphrase)}"
            showTipsDialogWithView(title, view)
        }
        liverFunctionLife.llXASRD.setOnClickListener {
            val tipsContent = getString(R.string.tips_content_xasrd)
            showTipsDialog("XASRD", tipsContent)
        }
        // The Float returned by apply is not used, so this block works like the run blocks
        // elsewhere: it sets the score text and the 60/80 backgrounds.
        data.life?.apply {
            (this.diurnalrhythmScore?.toFloat() ?: 0F)
                .apply {
                    // 积分
                    liverFunctionLife.tvPoints.text = this.toInt().toString()
                    // 积分背景
                    when {
                        this < 60 -> {
                            liverFunctionLife.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                            liverFunctionLife.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
                        }

                        this < 80 -> {
                            liverFunctionLife.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                            liverFunctionLife.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
                        }

                        else -> {
                            liverFunctionLife.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                            liverFunctionLife.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
                        }
                    }
                }
            // 进度条评估
            val diurnalRange = this.diurnalRange
            liverFunctionLife.layoutProgress.ivDotBad.visibility = View.GONE
            liverFunctionLife.layoutProgress.ivDotDeviation.visibility = View.GONE
            liverFunctionLife.layoutProgress.ivDotGenerally.visibility = View.GONE
            liverFunctionLife.layoutProgress.ivDotExcellent.visibility = View.GONE
            liverFunctionLife.layoutProgress.ivDotGood.visibility = View.GONE
            // Rhythm range uses the same dot names as the sleep part: 1 is excellent, 2 good, 3
            // general, 4 mild disorder and 5 severe disorder. Any other value leaves all dots
            // hidden and the evaluation text unchanged.
            when (diurnalRange) {
                5 -> {
                    liverFunctionLife.layoutProgress.ivDotBad.visibility = View.VISIBLE
                    liverFunctionLife.tvEvaluate.text =
                        getString(R.string.severe_disorder)
                    liverFunctionLife.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.color_progress_red
                        )
                    )
                }

                4 -> {
                    liverFunctionLife.layoutProgress.ivDotDeviation.visibility = View.VISIBLE
                    liverFunctionLife.tvEvaluate.text =
                        getString(R.string.mild_disorder)
                    liverFunctionLife.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.color_progress_light_red
                        )
                    )
                }

                3 -> {
                    liverFunctionLife.layoutProgress.ivDotGenerally.visibility = View.VISIBLE
                    liverFunctionLife.tvEvaluate.text =
                        getString(R.string.generally)
                    liverFunctionLife.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.color_progress_orange
                        )
                    )
                }

                2 -> {
                    liverFunctionLife.layoutProgress.ivDotGood.visibility = View.VISIBLE
                    liverFunctionLife.tvEvaluate.text =
                        getString(R.string.good)
                    liverFunctionLife.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.color_progress_light_green
                        )
                    )
                }

                1 -> {
                    liverFunctionLife.layoutProgress.ivDotExcellent.visibility = View.VISIBLE
                    liverFunctionLife.tvEvaluate.text =
                        getString(R.string.excellent)
                    liverFunctionLife.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.color_progress_green
                        )
                    )
                }
            }
            // 日节律
            val xasrd = this.xasrd
            // XASRD below 9, including a missing value read as 0, shows the down arrow; "8.5"
            // shows it and "9" hides it. The text must be numeric for toFloat to succeed.
            val xasrdValue = xasrd?.toFloat() ?: 0F
            when {
                xasrdValue < 9F -> {
                    liverFunctionLife.ivXASRDTips.visibility = View.VISIBLE
                    liverFunctionLife.ivXASRDTips.setImageResource(R.mipmap.icon_arrow_down_black)
                }

                else -> {
                    liverFunctionLife.ivXASRDTips.visibility = View.GONE
                }
            }
            // A missing XASRD shows "--" and reveals its tip label; a present value sets only the
            // result text.
            xasrd
                ?.apply {
                    liverFunctionLife.tvXASRDResult.text = this
                } ?: run {
                liverFunctionLife.tvXASRDResult.text = "--"
                liverFunctionLife.tvXASRDTips.visibility = View.VISIBLE
            }

            // 分析评估结果
            this.rhythmdisRequali
                ?.apply {
                    CommonUtils.html(requireActivity(), liverFunctionLife.tvEvaluationResult, this)
                }
            // 常见症候
            this.rhythmdisSymptom
                ?.apply {
                    CommonUtils.html(requireActivity(), liverFunctionLife.tvCommonSymptoms, this)
                }
            // 易得病症
            this.rhythmdisWarning
                ?.apply {
                    CommonUtils.html(requireActivity(), liverFunctionLife.tvProneToDisease, this)
                }
            // 调摄建议
            this.rhythmdisSuggestion
                ?.apply {
                    CommonUtils.html(
                        requireActivity(), liverFunctionLife.tvConditioningAdvice, this
                    )
                }
            // 专属调养
            this.healthyProgramme
                ?.apply {
                    CommonUtils.html(requireActivity(), liverFunctionLife.tvExclusiveProgram, this)
                }
        }
    }

    /**
     * 预览图片
     */
    private fun showImagePreview(imgUrl: String) {
        // Opens PreviewImageActivity with the image URL under the "imgUrl" extra; both the
        // Poincaré and ECG images use this.
        val intent = Intent(requireActivity(), PreviewImageActivity::class.java)
        intent.putExtra("imgUrl", imgUrl)
        startActivity(intent)
    }

    /**
     * 显示提示对话框
     */
    private fun showTipsDialog(title: String, content: String) {
        // Every tap builds and shows a new TipsShowDialog, then sets the title and plain-text
        // content on that same instance.
        TipsShowDialog.buildDialog(requireActivity()).apply {
            this.show()
            this.setTitle(title)
            this.setContent(content)
        }
    }

    /**
     * 显示带View的提示对话框
     */
    private fun showTipsDialogWithView(title: String, view: View) {
        // A variant that takes an inflated explanation layout as its content. Callers inflate it
        // with a null parent on every tap, so each dialog gets its own view.
        TipsShowDialog.buildDialog(requireActivity()).apply {
            this.show()
            this.setTitle(title)
            this.setContent(view)
        }
    }

    /**
     * Opens ReportListActivity with the same "LiverFunction" type string given to the header
     * fragment; it runs from the header's history click set up in refreshReportData.
     */
    private fun joinReportList() {
        val intent = Intent(requireActivity(), ReportListActivity::class.java)
        intent.putExtra("type", "LiverFunction")
        startActivity(intent)
    }
}
