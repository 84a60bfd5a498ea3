/*
 * Shows one day's cardiac function report for the user currently being viewed. A report id comes
 * from the host activity's intent, or later from the event bus. Each id places a new user header
 * fragment in frame_user and starts one detail request. The result then fills the summary scores,
 * the cardiovascular section and the spirit section. Taps open explanation dialogs, a full-screen
 * curve preview, or the report list through the header's history action.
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
import coil.load
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.FocusOnRecuperationAdapter
import com.norrilin.healthy.databinding.FragmentCardiacFunctionBinding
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
 * The screen keeps no report state of its own. Every refresh redraws the bound views, so whatever
 * a new report does not touch keeps its old content.
 */
class CardiacFunctionFragment : BaseFragment<FragmentCardiacFunctionBinding>() {

    /**
     * Looked up on first use, which is after the view exists. navigateUp returns false when there
     * is no back entry left.
     */
    private val navController by lazy { findNavController() }
    /**
     * A plain instance that this fragment builds on first use. Here it only serves the
     * getTCMReportDetail request.
     */
    private val healthyReportViewModel by lazy { HealthyReportViewModel() }

    /**
     * Wires the report-switch observer and the toolbar, then loads the report whose id the
     * launching intent carries.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each id posted under this key reruns refreshReportData. That swaps in a new header
        // fragment and refetches every section for the chosen report. The observer is bound to the
        // fragment's own lifecycle owner.
        LiveEventBus.get<Int>("cardiac_function_select_new_report").observe(this) {
            Logger.e("---->选中新的报告ID回调：$it")
            refreshReportData(it)
        }

        binding.toolbar.setNavigationOnClickListener {
            // When nothing is left to pop, the back arrow closes the host activity instead.
            if (!navController.navigateUp()) {
                requireActivity().finish()
            }
        }

        // With no extras bundle this is null, and no load happens. With a bundle that lacks the
        // key, Bundle.getInt gives 0, and refreshReportData runs with id 0.
        var reportId = requireActivity().intent?.extras?.getInt("reportId")
        Logger.e("----->reportId : $reportId")

        refreshReportData(reportId)
    }

    /**
     * A null id does nothing. Otherwise it rebuilds the header for that id and, when a current
     * user id is stored, fetches the detail and hands it to handleTCMReportDetail.
     */
    private fun refreshReportData(reportId:Int?) {
        reportId?.let {
            val userFragment = DayReportUserFragment()
            // The header's history action opens the report list filtered to this screen's type.
            userFragment.historyClickListener = {
                joinReportList()
            }
            // The type string is the same one joinReportList passes to the report list.
            userFragment.arguments = bundleOf("reportId" to it, "type" to "CardiacFunction")
            // A new header fragment is created on every refresh and put into frame_user through
            // the base class helper.
            switchContent(userFragment, R.id.frame_user)

            // The request also needs the user being viewed, read from MMKV. When that is null, the
            // header is still replaced but no detail is requested.
            val userId = MMKVHelper.getInt("current_viewing_user_id")
            userId?.let {
                // The request runs in the fragment's lifecycleScope, so it is cancelled when the
                // fragment is destroyed.
                lifecycleScope.launch {
                    // The flow wraps a single request. catch only handles failures from the
                    // request itself, which are logged and shown in a toast and leave the screen
                    // unchanged. An exception thrown inside handleTCMReportDetail in collect is
                    // downstream and is not caught here.
                    flow<ResponseResult<HealthAnalysisByDay>> {
                        // For example, userId 12 and reportId 345 give {userId=12, id=345,
                        // type=all}. ParamHelper.formatParams turns that into the argument for
                        // getTCMReportDetail.
                        val params = mutableMapOf<String, Any?>(
                            "userId" to userId,
                            "id" to reportId,
                            "type" to "all"
                        )
                        // The emitted response may be null. handleTCMReportDetail treats that the
                        // same as a report without data.
                        emit(healthyReportViewModel.getTCMReportDetail(ParamHelper.formatParams(params)))
                    }
                        .catch {
                            Logger.e("---->getTCMReportDetail出错了@@@@@: $it")
                            // An exception without a message shows its toString, so the toast at
                            // least names the exception type.
                            ToastUtils.showShort(it.message ?: it.toString())
                        }
                        .collect {
                            Logger.e("=====>获取中医报告详情请求成功")

                            handleTCMReportDetail(it)
                        }
                }
            }
        }
    }

    /**
     * A null response, or code 200 with null data, falls back to resetView. Code 200 with data
     * fills the three sections. Any other code, such as 500, only toasts the server message and
     * leaves the current views as they are.
     */
    private fun handleTCMReportDetail(it: ResponseResult<HealthAnalysisByDay>?) {
        if (it == null) {
            resetView()
            return
        }
        // Only 200 counts as success; no other code draws anything.
        if (it.code == 200) {
            //获取报告详情成功
            val healthAnalysisByDay = it.data
            if (healthAnalysisByDay != null) {
                // The three handlers write to separate view groups: the summary card,
                // layoutCardiovascular and layoutSpirit. Their order does not change the result.
                handleComprehensiveEvaluation(healthAnalysisByDay)
                handleCardiovascular(healthAnalysisByDay)
                handleSpirit(healthAnalysisByDay)
            } else {
                resetView()
            }
        } else {
            ToastUtils.showShort(it.message)
        }
    }

    /**
     * Puts both detail sections into the no-data state. The tip badge beside each indicator is
     * shown, and every explanation control gets its listener, so taps still open dialogs without
     * data. Scores, texts and images already on screen are not cleared here.
     */
    private fun resetView() {
        Logger.e("----->resetView")
        //心血管
        val layoutCardiovascular = binding.layoutCardiovascular
        //tips角标
        layoutCardiovascular.tvCARDSCTips.visibility = View.VISIBLE
        layoutCardiovascular.tvXBARTips.visibility = View.VISIBLE
        layoutCardiovascular.tvXAARTips.visibility = View.VISIBLE
        // The same listeners are set again by handleCardiovascular. Each later setOnClickListener
        // replaces the earlier one, so repeated refreshes do not stack handlers.
        layoutCardiovascular.ivPointsDoubt.setOnClickListener {
            val title = getString(R.string.title_cardiovascular) + getString(R.string.paraphrase)
            val content = getString(R.string.tips_content_cardiovascular)
            showTipsDialog(title, content)
        }
        layoutCardiovascular.llCARDSC.setOnClickListener {
            val title = "CARDSC"
            val content = getString(R.string.tips_content_cardsc)
            showTipsDialog(title, content)
        }
        layoutCardiovascular.llXBAR.setOnClickListener {
            val title = "XBAR"
            val content = getString(R.string.tips_content_xbar)
            showTipsDialog(title, content)
        }
        layoutCardiovascular.llXAAR.setOnClickListener {
            val title = "XAAR"
            val content = getString(R.string.tips_content_xaar)
            showTipsDialog(title, content)
        }
        //精神
        val layoutSpirit = binding.layoutSpirit
        //tips角标
        layoutSpirit.tvSPISCTips.visibility = View.VISIBLE
        layoutSpirit.ivPointsDoubt.setOnClickListener {
            // Inflated without a parent on every tap, so each dialog gets its own fresh copy of
            // the explanation layout.
            val inflate = layoutInflater.inflate(R.layout.layout_health_analysis_spirit_paraphrase, null)
            val title = getString(R.string.title_spirit) + getString(R.string.paraphrase)
            showTipsDialogWithView(title, inflate)
        }
        // The spirit section has a single indicator row, SPISC, with a plain text explanation.
        layoutSpirit.llSPISC.setOnClickListener {
            val title = "SPISC"
            val content = getString(R.string.tips_content_spisc)
            showTipsDialog(title, content)
        }
    }

    /**
     * Reads the synthesis block and draws the summary card. The spirit and cardiovascular scores
     * get a number and a band colour, and the list of organs needing care is bound. A null
     * synthesis makes every value null, so both scores show 0 in the lowest band.
     */
    private fun handleComprehensiveEvaluation(data: HealthAnalysisByDay) {
        val synthesis = data.synthesis
        val heartMultiScore = synthesis?.heartMultiScore        //联合分析多维度评分 心神
        val spiritScore = synthesis?.spiritScore                //精神分数
        val cardiovascularScore = synthesis?.cardiovascularScore//心血管分数
        val liverMultiScore = synthesis?.liverMultiScore        //联合分析多维度评分 肝郁
        val autonersScore = synthesis?.autonersScore            //自主神经平衡度分数 平
        val sleepqualiScore = synthesis?.sleepqualiScore        //睡眠分数
        val diurnalrhythmScore =
            synthesis?.diurnalrhythmScore                       //昼夜节律分数
        val kidneyMultiScore = synthesis?.kidneyMultiScore      //联合分析多维度评分 肾精
        val energyScore = synthesis?.energyScore                //能量分数
        val sympatheticScore =
            synthesis?.sympatheticScore                         //交感肾上腺素能增强状态分数
        val spleenScore = synthesis?.spleenScore                //脾伴运指数分数
        val bmiScore = synthesis?.bmiScore                      //bmi分数
        val focusOnList =
            synthesis?.focusOnList                              //需要重点调养的脏腑列表
        //精神分数
        val iSpirit = (spiritScore?.toFloat() ?: 0f).toInt()
        binding.tvSpiritPoints.text = iSpirit.toString() + getString(R.string.points)
        // The bands are: below 60 uses the disease colour, 60 to 79 the sub-health colour, and 80
        // and above the healthy colour. So 59 is disease, 60 is sub-health and 80 is healthy.
        if (iSpirit < 60) {
            binding.tvSpiritPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_disease))
        } else if (iSpirit < 80) {
            binding.tvSpiritPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_sub_health))
        } else {
            binding.tvSpiritPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_healthy))
        }

        //心血管分数
        val iCardiovascular = (cardiovascularScore?.toFloat() ?: 0f).toInt()
        binding.tvCardiovascularPoints.text = iCardiovascular.toString() + getString(R.string.points)
        if (iCardiovascular < 60) {
            binding.tvCardiovascularPoints.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_disease
                )
            )
        } else if (iCardiovascular < 80) {
            binding.tvCardiovascularPoints.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_sub_health
                )
            )
        } else {
            binding.tvCardiovascularPoints.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_healthy
                )
            )
        }

        //脏腑重点调养
        if (focusOnList.isNullOrEmpty()) {
            binding.cardInConclusion.visibility = View.GONE
        } else {
            binding.cardInConclusion.visibility = View.VISIBLE
            binding.rvConclusion.layoutManager = LinearLayoutManager(requireActivity())
            val adapter = FocusOnRecuperationAdapter(focusOnList)
            binding.rvConclusion.adapter = adapter
        }
        binding.cardInConclusion.visibility = View.GONE
    }

    /**
     * Always re-wires the explanation listeners. Only when data.cardiovascular is present does it
     * draw the score badge, the range dot, the three variability indicators, the curve images and
     * the text blocks. With a null cardiovascular object, only the listeners change.
     */
    private fun handleCardiovascular(data: HealthAnalysisByDay) {
        //心血管
        val layoutCardiovascular = binding.layoutCardiovascular
        layoutCardiovascular.ivPointsDoubt.setOnClickListener {
            val title = getString(R.string.title_cardiovascular) + getString(R.string.paraphrase)
            val content = getString(R.string.tips_content_cardiovascular)
            showTipsDialog(title, content)
        }
        layoutCardiovascular.llCARDSC.setOnClickListener {
            val title = "CARDSC"
            val content = getString(R.string.tips_content_cardsc)
            showTipsDialog(title, content)
        }
        layoutCardiovascular.llXBAR.setOnClickListener {
            val title = "XBAR"
            val content = getString(R.string.tips_content_xbar)
            showTipsDialog(title, content)
        }
        layoutCardiovascular.llXAAR.setOnClickListener {
            val title = "XAAR"
            val content = getString(R.string.tips_content_xaar)
            showTipsDialog(title, content)
        }

        // Inside run, unqualified names such as cardiovascularScore, cardRange, cardsc and
        // pulseCurve resolve to properties of the cardiovascular object first.
        data.cardiovascular?.run {
            // For example, 72.5 becomes 72 and gets the sub-health background. A missing score
            // becomes 0 and gets the disease background.
            val score = cardiovascularScore?.toFloat()?.toInt() ?: 0
            val state = cardRange
            //分数
            layoutCardiovascular.tvPoints.text = score.toString()
            if (score < 60) {
                layoutCardiovascular.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                layoutCardiovascular.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
            } else if (score < 80) {
                layoutCardiovascular.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                layoutCardiovascular.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
            } else {
                layoutCardiovascular.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                layoutCardiovascular.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
            }
            //评价结果
            layoutCardiovascular.layoutProgress.ivDotBad.visibility = View.GONE
            layoutCardiovascular.layoutProgress.ivDotDeviation.visibility = View.GONE
            layoutCardiovascular.layoutProgress.ivDotGenerally.visibility = View.GONE
            layoutCardiovascular.layoutProgress.ivDotExcellent.visibility = View.GONE
            layoutCardiovascular.layoutProgress.ivDotGood.visibility = View.GONE
            // Range 1 is excellent, 2 good, 3 generally, 4 deviation and 5 bad. Each case shows
            // its own dot and sets the label text and colour. Any other value, null included,
            // leaves every dot hidden and tvEvaluate holding its previous text.
            when (state) {
                5 -> {
                    layoutCardiovascular.layoutProgress.ivDotBad.visibility = View.VISIBLE
                    layoutCardiovascular.tvEvaluate.text = getString(R.string.bad)
                    layoutCardiovascular.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_red
                        )
                    )
                }

                4 -> {
                    layoutCardiovascular.layoutProgress.ivDotDeviation.visibility = View.VISIBLE
                    layoutCardiovascular.tvEvaluate.text = getString(R.string.deviation)
                    layoutCardiovascular.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_red
                        )
                    )
                }

                3 -> {
                    layoutCardiovascular.layoutProgress.ivDotGenerally.visibility = View.VISIBLE
                    layoutCardiovascular.tvEvaluate.text = getString(R.string.generally)
                    layoutCardiovascular.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_orange
                        )
                    )
                }

                2 -> {
                    layoutCardiovascular.layoutProgress.ivDotGood.visibility = View.VISIBLE
                    layoutCardiovascular.tvEvaluate.text = getString(R.string.good)
                    layoutCardiovascular.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_green
                        )
                    )

                }

                1 -> {
                    layoutCardiovascular.layoutProgress.ivDotExcellent.visibility = View.VISIBLE
                    layoutCardiovascular.tvEvaluate.text = getString(R.string.excellent)
                    layoutCardiovascular.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_green
                        )
                    )
                }

                else -> {}
            }
            //脉率变异度参数
            val sCARDSC = cardsc
            val sXBAR = xbar
            val sXAAR = xaar
            // A missing value becomes 0f, which falls below every lower limit and shows a down
            // arrow next to the "--" set further on. String.toFloat throws NumberFormatException
            // for text that is not a number.
            val CARDSC = sCARDSC?.toFloat() ?: 0f
            val XBAR = sXBAR?.toFloat() ?: 0f
            val XAAR = sXAAR?.toFloat() ?: 0f
            // CARDSC has only a lower limit. Anything at or above 60 hides the arrow.
            if (CARDSC < 60f) {
                layoutCardiovascular.ivCARDSCTips.visibility = View.VISIBLE
                layoutCardiovascular.ivCARDSCTips.setImageResource(R.mipmap.icon_arrow_down_black)
            } else {
                layoutCardiovascular.ivCARDSCTips.visibility = View.GONE
            }
            // The XBAR normal range is 130 to 270 inclusive. For example, 129.5 gets a down arrow,
            // 300 gets an up arrow, and both 130 and 270 hide it.
            if (XBAR < 130f) {
                layoutCardiovascular.ivXBARTips.visibility = View.VISIBLE
                layoutCardiovascular.ivXBARTips.setImageResource(R.mipmap.icon_arrow_down_black)
            } else if (XBAR > 270f) {
                layoutCardiovascular.ivXBARTips.visibility = View.VISIBLE
                layoutCardiovascular.ivXBARTips.setImageResource(R.mipmap.icon_arrow_up_black)
            } else {
                layoutCardiovascular.ivXBARTips.visibility = View.GONE
            }
            // The XAAR normal range is 160 to 420 inclusive. For example, 150 points down, 430
            // points up, and 160 or 420 hides the arrow.
            if (XAAR < 160f) {
                layoutCardiovascular.ivXAARTips.visibility = View.VISIBLE
                layoutCardiovascular.ivXAARTips.setImageResource(R.mipmap.icon_arrow_down_black)
            } else if (XAAR > 420f) {
                layoutCardiovascular.ivXAARTips.visibility = View.VISIBLE
                layoutCardiovascular.ivXAARTips.setImageResource(R.mipmap.icon_arrow_up_black)
            } else {
                layoutCardiovascular.ivXAARTips.visibility = View.GONE
            }

            // The received string is shown as it is, not the parsed float. Null shows "--" and
            // makes the text badge visible. A non-null value leaves the badge's visibility as it
            // was.
            if (sCARDSC != null) {
                layoutCardiovascular.tvCARDSCResult.text = sCARDSC
            } else {
                layoutCardiovascular.tvCARDSCResult.text = "--"
                layoutCardiovascular.tvCARDSCTips.visibility = View.VISIBLE
            }
            if (sXBAR != null) {
                layoutCardiovascular.tvXBARResult.text = sXBAR
            } else {
                layoutCardiovascular.tvXBARResult.text = "--"
                layoutCardiovascular.tvXBARTips.visibility = View.VISIBLE
            }
            if (sXAAR != null) {
                layoutCardiovascular.tvXAARResult.text = sXAAR
            } else {
                layoutCardiovascular.tvXAARResult.text = "--"
                layoutCardiovascular.tvXAARTips.visibility = View.VISIBLE
            }
            //分析依据
            layoutCardiovascular.llAnalysisBasis.visibility = View.GONE

            // Copying each property into a local val lets the null check smart-cast it, and the
            // click lambdas keep that same value.
            val pulseCurve = pulseCurve                 //脉搏曲线
            val ecgCurve = ecgCurve                     //心电图曲线
            val pmCurve = pmCurve                       //变异度曲线
            if (pulseCurve != null) {
                layoutCardiovascular.llAnalysisBasis.visibility = View.VISIBLE
                // Coil loads the curve with a crossfade. Tapping the image opens the full-screen
                // preview with the same URL. Tapping the row opens an explanation layout in a
                // dialog.
                layoutCardiovascular.ivPulseCurve.load(pulseCurve) {
                    crossfade(true)
                }
                layoutCardiovascular.ivPulseCurve.setOnClickListener {
                    showImagePreview(pulseCurve)
                }
                layoutCardiovascular.llPulseCurve.visibility = View.VISIBLE
                layoutCardiovascular.llPulseCurve.setOnClickListener {
                    val inflate = layoutInflater.inflate(R.layout.layout_health_analysis_pulse_curve, null)
                    val title = getString(R.string.name_pulseCurve) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, inflate)
                }
            }
            if (ecgCurve != null) {
                layoutCardiovascular.llAnalysisBasis.visibility = View.VISIBLE
                layoutCardiovascular.ivEcgCurve.load(ecgCurve) {
                    crossfade(true)
                }
                layoutCardiovascular.ivEcgCurve.setOnClickListener {
                    showImagePreview(ecgCurve)
                }
                layoutCardiovascular.llEcgCurve.visibility = View.VISIBLE
                layoutCardiovascular.llEcgCurve.setOnClickListener {
                    val inflate = layoutInflater.inflate(R.layout.layout_health_analysis_ecg_curve, null)
                    val title = getString(R.string.name_ecgCurve) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, inflate)
                }
            }
            if (pmCurve != null) {
                layoutCardiovascular.llAnalysisBasis.visibility = View.VISIBLE
                layoutCardiovascular.ivPmCurve.load(pmCurve) {
                    crossfade(true)
                }
                layoutCardiovascular.ivPmCurve.setOnClickListener {
                    showImagePreview(pmCurve)
                }
                layoutCardiovascular.llPmCurve.visibility = View.VISIBLE
                layoutCardiovascular.llPmCurve.setOnClickListener {
                    val inflate = layoutInflater.inflate(R.layout.layout_health_analysis_pm_curve, null)
                    val title = getString(R.string.name_pmCurve) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, inflate)
                }
            }

            //评价结果
            val cardiovascularRequali = cardiovascularRequali
            cardiovascularRequali?.let {
                CommonUtils.html(requireActivity(), layoutCardiovascular.tvEvaluationResult, it)
            }
            //常见症状
            val cardiovascularSymptom = cardiovascularSymptom
            cardiovascularSymptom?.let {
                CommonUtils.html(requireActivity(), layoutCardiovascular.tvCommonSymptoms, it)
            }
            //易罹患病
            val cardiovascularWarning = cardiovascularWarning
            cardiovascularWarning?.let {
                CommonUtils.html(requireActivity(), layoutCardiovascular.tvProneToDisease, it)
            }
            //调理建议
            val cardiovascularSuggestion = cardiovascularSuggestion
            cardiovascularSuggestion?.let {
                CommonUtils.html(requireActivity(), layoutCardiovascular.tvConditioningAdvice, it)
            }
            //专属计划
            val healthyProgramme = healthyProgramme
            // This uses the cardiovascular object's own healthyProgramme, separate from the spirit
            // object's field of the same name.
            healthyProgramme?.let {
                CommonUtils.html(requireActivity(), layoutCardiovascular.tvExclusiveProgram, it)
            }
        }
    }

    /**
     * Follows the same steps as handleCardiovascular for data.spirit, but with a single indicator,
     * SPISC, and the ECG curve as the only analysis basis. A null spirit object only re-wires the
     * two listeners.
     */
    private fun handleSpirit(data: HealthAnalysisByDay) {
        //精神
        val layoutSpirit = binding.layoutSpirit
        layoutSpirit.ivPointsDoubt.setOnClickListener {
            val inflate = layoutInflater.inflate(R.layout.layout_health_analysis_spirit_paraphrase, null)
            val title = getString(R.string.title_spirit) + getString(R.string.paraphrase)
            showTipsDialogWithView(title, inflate)
        }
        layoutSpirit.llSPISC.setOnClickListener {
            val title = "SPISC"
            val content = getString(R.string.tips_content_spisc)
            showTipsDialog(title, content)
        }

        data.spirit?.run {
            // The same truncation and 60/80 background bands as the cardiovascular score. For
            // example, 85.4 becomes 85 and gets the healthy background.
            val score = spiritScore?.toFloat()?.toInt() ?: 0
            val state = spiscRange
            //分数
            layoutSpirit.tvPoints.text = score.toString()
            if (score < 60) {
                layoutSpirit.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                layoutSpirit.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
            } else if (score < 80) {
                layoutSpirit.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                layoutSpirit.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
            } else {
                layoutSpirit.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                layoutSpirit.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
            }
            //评价结果
            layoutSpirit.layoutProgress.ivDotBad.visibility = View.GONE
            layoutSpirit.layoutProgress.ivDotDeviation.visibility = View.GONE
            layoutSpirit.layoutProgress.ivDotGenerally.visibility = View.GONE
            layoutSpirit.layoutProgress.ivDotExcellent.visibility = View.GONE
            layoutSpirit.layoutProgress.ivDotGood.visibility = View.GONE
            // The same 1 to 5 mapping as cardRange. There is no else branch, so an unmatched value
            // also leaves tvEvaluate unchanged.
            when (state) {
                5 -> {
                    layoutSpirit.layoutProgress.ivDotBad.visibility = View.VISIBLE
                    layoutSpirit.tvEvaluate.text = getString(R.string.bad)
                    layoutSpirit.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_red
                        )
                    )
                }

                4 -> {
                    layoutSpirit.layoutProgress.ivDotDeviation.visibility = View.VISIBLE
                    layoutSpirit.tvEvaluate.text = getString(R.string.deviation)
                    layoutSpirit.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_red
                        )
                    )
                }

                3 -> {
                    layoutSpirit.layoutProgress.ivDotGenerally.visibility = View.VISIBLE
                    layoutSpirit.tvEvaluate.text = getString(R.string.generally)
                    layoutSpirit.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_orange
                        )
                    )
                }

                2 -> {
                    layoutSpirit.layoutProgress.ivDotGood.visibility = View.VISIBLE
                    layoutSpirit.tvEvaluate.text = getString(R.string.good)
                    layoutSpirit.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_green
                        )
                    )
                }
                1 -> {
                    layoutSpirit.layoutProgress.ivDotExcellent.visibility = View.VISIBLE
                    layoutSpirit.tvEvaluate.text = getString(R.string.excellent)
                    layoutSpirit.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_green
                        )
                    )
                }
            }

            //SPISC
            val spisc0 = spisc
            // SPISC has only a lower limit of 60. A missing value parses as 0f and therefore
            // always gets the down arrow.
            val SPISC = spisc0?.toFloat() ?: 0f
            if (SPISC < 60f) {
                layoutSpirit.ivSPISCTips.visibility = View.VISIBLE
                layoutSpirit.ivSPISCTips.setImageResource(R.mipmap.icon_arrow_down_black)
            } else {
                layoutSpirit.ivSPISCTips.visibility = View.GONE
            }
            // The raw string is shown when present. Null shows "--" and makes the text badge
            // visible.
            if (spisc0 != null) {
                layoutSpirit.tvSPISCResult.text = spisc0
            } else {
                layoutSpirit.tvSPISCResult.text = "--"
                layoutSpirit.tvSPISCTips.visibility = View.VISIBLE
            }
            //分析依据
            layoutSpirit.llAnalysisBasis.visibility = View.GONE
            // Local copy for the smart cast and the click lambdas, as in the cardiovascular
            // section.
            val ecgCurve = ecgCurve                     //心电图曲线
            if (ecgCurve != null) {
                layoutSpirit.llAnalysisBasis.visibility = View.VISIBLE
                layoutSpirit.ivEcgCurve.load(ecgCurve) {
                    crossfade(true)
                }
                layoutSpirit.ivEcgCurve.setOnClickListener {
                    showImagePreview(ecgCurve)
                }
                layoutSpirit.llEcgCurve.visibility = View.VISIBLE
                layoutSpirit.llEcgCurve.setOnClickListener {
                    val inflate = layoutInflater.inflate(R.layout.layout_health_analysis_ecg_curve, null)
                    val title = getString(R.string.name_ecgCurve) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, inflate)
                }
            }

            //评价结果
            val mentalstateRequali = mentalstateRequali
            // As above, each text block is rendered only when non-null. Otherwise the TextView
            // keeps whatever it held.
            mentalstateRequali?.let {
                CommonUtils.html(requireActivity(), layoutSpirit.tvEvaluationResult, it)
            }
            //常见症状
            val mentalstateSymptom = mentalstateSymptom
            mentalstateSymptom?.let {
                CommonUtils.html(requireActivity(), layoutSpirit.tvCommonSymptoms, it)
            }
            //易罹患病
            val mentalstateWarning = mentalstateWarning
            mentalstateWarning?.let {
                CommonUtils.html(requireActivity(), layoutSpirit.tvProneToDisease, it)
            }
            //调理建议
            val mentalstateSuggestion = mentalstateSuggestion
            mentalstateSuggestion?.let {
                CommonUtils.html(requireActivity(), layoutSpirit.tvConditioningAdvice, it)
            }
            //专属计划
            val healthyProgramme = healthyProgramme
            healthyProgramme?.let {
                CommonUtils.html(requireActivity(), layoutSpirit.tvExclusiveProgram, it)
            }
        }
    }

    /**
     * Hands the curve URL to PreviewImageActivity under the extra "imgUrl".
     */
    private fun showImagePreview(imgUrl:String) {
        val intent = Intent(requireActivity(), PreviewImageActivity::class.java)
        intent.putExtra("imgUrl", imgUrl)
        startActivity(intent)
    }

    /**
     * Builds a dialog on the host activity, shows it, and only then fills in the title and the
     * text.
     */
    private fun showTipsDialog(title:String, content:String) {
        TipsShowDialog.buildDialog(requireActivity()).run {
            show()
            setTitle(title)
            setContent(content)
        }
    }

    /**
     * Same as showTipsDialog, but the content is an inflated layout instead of text.
     */
    private fun showTipsDialogWithView(title: String, view: View) {
        TipsShowDialog.buildDialog(requireActivity()).run {
            show()
            setTitle(title)
            setContent(view)
        }
    }

    /**
     * Opens ReportListActivity with type CardiacFunction, the same type given to the header
     * fragment.
     */
    private fun joinReportList() {
        //跳转报告列表
        val intent = Intent(requireActivity(), ReportListActivity::class.java)
        intent.putExtra("type", "CardiacFunction")
        startActivity(intent)
    }
}
