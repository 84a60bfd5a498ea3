/*
 * Shows one cardiovascular risk report inside a host activity and reloads it whenever a different
 * report is selected. A report id comes either from the activity intent or from a LiveEventBus
 * event, and both go through refreshReportData. That method embeds a DayReportUserFragment for the
 * id, then, if a viewing user id is stored, fetches the report detail in a one-shot flow.
 * handleTCMReportDetail routes the response either to resetView, for missing data, or to
 * handleCardiovascular, which fills the score, level, indicator arrows, curve images and text
 * sections. The click listeners they attach open tip dialogs, a full-screen image preview or the
 * report list.
 */
package com.norrilin.healthy.ui.risk_report

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.load
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentCardiovascularRiskBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.HealthAnalysisByDay
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.healthy_reports.DayReportUserFragment
import com.norrilin.healthy.ui.healthy_reports.HealthyReportViewModel
import com.norrilin.healthy.ui.organ_report.ReportListActivity
import com.norrilin.healthy.ui.preview.PreviewImageActivity
import com.norrilin.healthy.utils.CommonUtils
import com.norrilin.healthy.widget.dialog.TipsShowDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Holds no report state of its own: each refresh rewrites the views directly, so whatever the last
 * handled response set stays visible until the next one overwrites it.
 */
class CardiovascularRiskFragment :
    BaseFragment<FragmentCardiovascularRiskBinding>() {

    /**
     * Lazy, so the NavController is only looked up when the toolbar's navigation button is first
     * pressed.
     */
    private val navController by lazy { findNavController() }

    /**
     * Built with its constructor rather than a ViewModelProvider, so it lives exactly as long as
     * this fragment object.
     */
    internal val healthyReportViewModel: HealthyReportViewModel by lazy { HealthyReportViewModel() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every Int posted under this key reloads the page through the same path as the initial
        // load, including replacing the embedded user fragment.
        LiveEventBus.get<Int>("cardiovascular_risk_select_new_report")
            .observe(this) {
                Logger.e("---->选中新的报告ID回调：$it")
                refreshReportData(it)
            }
        binding.toolbar.setNavigationOnClickListener {
            // navigateUp returns false when there is no back entry to pop, so the host activity is
            // closed instead.
            if (!navController.navigateUp()) {
                requireActivity().finish()
            }
        }

        // 检测跳转
        val reportId = requireActivity().intent?.extras?.getInt("reportId")
        // Bundle.getInt yields 0 when the key is absent, so the id is null only when the intent or
        // its extras are null; 0 is still passed on and requested.
        Logger.e("----->reportId : $reportId")

        // A null id makes refreshReportData do nothing, leaving the layout's default content.
        refreshReportData(reportId)
    }

    private fun refreshReportData(reportId: Int?) {
        // Everything below, the child fragment and the network request, is skipped for a null id.
        reportId?.let {
            // The child fragment gets the same report id plus the "CardiovascularRisk" type, and
            // its history click leads to the report list opened with that same type.
            val fragment = DayReportUserFragment().apply {
                historyClickListener = {
                    joinReportList()
                }
                arguments = bundleOf(
                    "reportId" to it,
                    "type" to "CardiovascularRisk"
                )
            }
            // The child fragment is attached before the request starts, so the user header appears
            // even if the detail request fails or never runs.
            switchContent(fragment, R.id.frame_user)
            // Without a stored current_viewing_user_id no request is made; only the embedded user
            // fragment changes.
            MMKVHelper.getInt("current_viewing_user_id")?.let { userId ->
                lifecycleScope.launch {
                    // Runs in lifecycleScope, so it is cancelled with the fragment. A failed
                    // request is logged and shown in a toast and leaves the current views as they
                    // are.
                    flow {
                        // Request parameters: the viewing user, the report id from the outer let,
                        // and type "all".
                        val params = mutableMapOf<String, Any>().apply {
                            put("userId", userId)
                            put("id", it)
                            put("type", "all")
                        }
                        val body = ParamHelper.formatParams(params)
                        // The flow emits exactly once, with whatever the view model returns, which
                        // may be null.
                        emit(healthyReportViewModel.getTCMReportDetail(body))
                    }.catch {
                        Logger.e("---->getTCMReportDetail出错了@@@@@: $it")
                        ToastUtils.showShort(it.message ?: it.toString())
                    }.collect {
                        Logger.e("=====>获取中医报告详情请求成功")
                        handleTCMReportDetail(it)
                    }
                }
            }
        }
    }

    /**
     * Null response, or code 200 with null data, resets the views; code 200 with data fills them;
     * any other code only toasts the server message and leaves the previous report on screen, so a
     * code of 500 changes no view.
     */
    internal fun handleTCMReportDetail(it: ResponseResult<HealthAnalysisByDay>?) {
        when (it) {
            null -> {
                resetView()
            }
            else -> {
                if (it.code == 200) {
                    val data = it.data
                    when (data) {
                        null -> {
                            resetView()
                        }
                        else -> {
                            handleCardiovascular(data)
                        }
                    }
                } else {
                    ToastUtils.showShort(it.message)
                }
            }
        }
    }

    /**
     * Restores the title, shows all three tips and binds the same dialog listeners as
     * handleCardiovascular; score, level and result texts keep whatever they held before.
     */
    private fun resetView() {
        binding.layoutCardiovascular.apply {
            tvName.text = getString(R.string.cardiovascular_risk_assessment)
            tvCARDSCTips.visibility = View.VISIBLE
            tvXBARTips.visibility = View.VISIBLE
            tvXAARTips.visibility = View.VISIBLE

            ivPointsDoubt.setOnClickListener {
                showTipsDialog(
                    getString(R.string.title_cardiovascular) + getString(R.string.paraphrase),
                    getString(R.string.tips_content_cardiovascular)
                )
            }

            llCARDSC.setOnClickListener {
                showTipsDialog(
                    "CARDSC",
                    getString(R.string.tips_content_cardsc)
                )
            }

            llXBAR.setOnClickListener {
                showTipsDialog(
                    "XBAR",
                    getString(R.string.tips_content_xbar)
                )
            }

            llXAAR.setOnClickListener {
                showTipsDialog(
                    "XAAR",
                    getString(R.string.tips_content_xaar)
                )
            }
        }
    }

    /**
     * Title and dialog listeners are set even when data.cardiovascular is null; in that case
     * nothing else on the page changes.
     */
    private fun handleCardiovascular(data: HealthAnalysisByDay) {
        binding.layoutCardiovascular.apply {
            tvName.text = getString(R.string.cardiovascular_risk_assessment)
            ivPointsDoubt.setOnClickListener {
                showTipsDialog(
                    getString(R.string.title_cardiovascular) + getString(R.string.paraphrase),
                    getString(R.string.tips_content_cardiovascular)
                )
            }

            llCARDSC.setOnClickListener {
                showTipsDialog(
                    "CARDSC",
                    getString(R.string.tips_content_cardsc)
                )
            }

            llXBAR.setOnClickListener {
                showTipsDialog(
                    "XBAR",
                    getString(R.string.tips_content_xbar)
                )
            }

            llXAAR.setOnClickListener {
                showTipsDialog(
                    "XAAR",
                    getString(R.string.tips_content_xaar)
                )
            }

            // All numeric and text sections below depend on this block, so a report without
            // cardiovascular data keeps the previous values.
            data.cardiovascular?.let { cardiovascular ->

                val points = cardiovascular.cardiovascularScore?.toFloat()?.toInt() ?: 0
                // cardRange picks one of five evaluation levels below; it is independent of the
                // numeric score bands.
                val evaluateLevel = cardiovascular.cardRange

                // 分数赋值
                tvPoints.text = points.toString()

                // 分数级别划分
                when {
                    // Bands use the truncated score: below 60 is disease, 60 to 79 sub-health, 80
                    // and up healthy. A score of 79.9 truncates to 79 and lands in sub-health; a
                    // missing score becomes 0 and lands in disease.
                    points < 60 -> {
                        // 疾病区域
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
                    }
                    points < 80 -> {
                        // 亚健康区域
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
                    }
                    else -> {
                        // 健康区域
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
                    }
                }

                // All five dots are hidden first so that exactly one, or none, is visible after
                // the level switch; without this a dot from an earlier report would stay lit.
                layoutProgress.apply {
                    // 设置评价等级
                    ivDotBad.visibility = View.GONE
                    ivDotDeviation.visibility = View.GONE
                    ivDotGenerally.visibility = View.GONE
                    ivDotExcellent.visibility = View.GONE
                    ivDotGood.visibility = View.GONE


                }

                // 1 maps to excellent, 2 good, 3 generally, 4 deviation and 5 bad, each with its
                // own dot and text colour. Any other value, null included, leaves every dot hidden
                // and tvEvaluate unchanged.
                when (evaluateLevel) {
                    1 -> {
                        layoutProgress.apply {
                            ivDotExcellent.visibility = View.VISIBLE
                        }
                        tvEvaluate.text = getString(R.string.excellent)
                        tvEvaluate.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.color_progress_green
                            )
                        )
                    }
                    2 -> {
                        layoutProgress.apply {
                            ivDotGood.visibility = View.VISIBLE
                        }
                        tvEvaluate.text = getString(R.string.good)
                        tvEvaluate.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.color_progress_light_green
                            )
                        )
                    }
                    3 -> {
                        layoutProgress.apply {
                            ivDotGenerally.visibility = View.VISIBLE
                        }
                        tvEvaluate.text = getString(R.string.generally)
                        tvEvaluate.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.color_progress_orange
                            )
                        )
                    }
                    4 -> {
                        layoutProgress.apply {
                            ivDotDeviation.visibility = View.VISIBLE
                        }
                        tvEvaluate.text = getString(R.string.deviation)
                        tvEvaluate.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.color_progress_light_red
                            )
                        )
                    }
                    5 -> {
                        layoutProgress.apply {
                            ivDotBad.visibility = View.VISIBLE
                        }
                        tvEvaluate.text = getString(R.string.bad)
                        tvEvaluate.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.color_progress_red
                            )
                        )
                    }
                }

                val cardsc = cardiovascular.cardsc
                val xbar = cardiovascular.xbar
                val xaar = cardiovascular.xaar

                // Missing values become 0f, which is below every lower threshold, so a missing
                // indicator shows a down arrow and also gets "--" further down.
                val cardsc_value = cardsc?.toFloat() ?: 0f
                val xbar_value = xbar?.toFloat() ?: 0f
                val xaar_value = xaar?.toFloat() ?: 0f

                when {
                    // CARDSC has only a lower bound: below 60 shows a down arrow, 60 and above
                    // hides the arrow.
                    cardsc_value < 60f -> {
                        ivCARDSCTips.visibility = View.VISIBLE
                        ivCARDSCTips.setImageResource(R.mipmap.icon_arrow_down_black)
                    }
                    else -> {
                        ivCARDSCTips.visibility = View.GONE
                    }
                }

                when {
                    // XBAR is flagged outside 130 to 270 inclusive: 120 shows a down arrow, 300 an
                    // up arrow, 130 or 270 hides it.
                    xbar_value < 130f -> {
                        ivXBARTips.visibility = View.VISIBLE
                        ivXBARTips.setImageResource(R.mipmap.icon_arrow_down_black)
                    }
                    xbar_value > 270f -> {
                        ivXBARTips.visibility = View.VISIBLE
                        ivXBARTips.setImageResource(R.mipmap.icon_arrow_up_black)
                    }
                    else -> {
                        ivXBARTips.visibility = View.GONE
                    }
                }

                when {
                    // XAAR is flagged outside 160 to 420 inclusive: 150 shows a down arrow, 430 an
                    // up arrow.
                    xaar_value < 160f -> {
                        ivXAARTips.visibility = View.VISIBLE
                        ivXAARTips.setImageResource(R.mipmap.icon_arrow_down_black)
                    }
                    xaar_value > 420f -> {
                        ivXAARTips.visibility = View.VISIBLE
                        ivXAARTips.setImageResource(R.mipmap.icon_arrow_up_black)
                    }
                    else -> {
                        ivXAARTips.visibility = View.GONE
                    }
                }

                // 数据为空时，进行reset
                cardsc?.let {
                    // The let block returns Unit, which is non-null, so the elvis branch runs only
                    // when the value itself is null; a present value leaves the tip's visibility
                    // as it was.
                    tvCARDSCResult.text = it
                } ?: also {
                    tvCARDSCResult.text = "--"
                    tvCARDSCTips.visibility = View.VISIBLE
                }
                xbar?.let {
                    tvXBARResult.text = it
                } ?: also {
                    tvXBARResult.text = "--"
                    tvXBARTips.visibility = View.VISIBLE
                }
                xaar?.let {
                    tvXAARResult.text = it
                } ?: also {
                    tvXAARResult.text = "--"
                    tvXAARTips.visibility = View.VISIBLE
                }

                // 分析依据
                llAnalysisBasis.visibility = View.GONE
                // The analysis section is hidden first and shown if any one of the three curve
                // URLs is present.
                cardiovascular.pulseCurve?.let { pulseCurveUrl ->
                    llAnalysisBasis.visibility = View.VISIBLE
                    // Coil loads the URL asynchronously with a crossfade; tapping the image opens
                    // the full-screen preview with the same URL.
                    ivPulseCurve.load(pulseCurveUrl) {
                        crossfade(true)
                    }
                    ivPulseCurve.setOnClickListener {
                        showImagePreview(pulseCurveUrl)
                    }

                    llPulseCurve.visibility = View.VISIBLE
                    llPulseCurve.setOnClickListener {
                        // Inflated with no parent and not attached, so the view stands alone until
                        // the dialog takes it as content; a new one is built on every tap.
                        val v = layoutInflater.inflate(
                            R.layout.layout_health_analysis_pulse_curve,
                            null,
                            false
                        )
                        showTipsDialogWithView(
                            getString(R.string.name_pulseCurve) + getString(R.string.paraphrase),
                            v
                        )
                    }
                }
                cardiovascular.ecgCurve?.let { ecgCurveUrl ->
                    llAnalysisBasis.visibility = View.VISIBLE
                    // Same pattern as the pulse curve: load the ECG image, preview on tap, and an
                    // explanatory dialog on the row.
                    ivEcgCurve.load(ecgCurveUrl) {
                        crossfade(true)
                    }
                    ivEcgCurve.setOnClickListener {
                        showImagePreview(ecgCurveUrl)
                    }

                    llEcgCurve.visibility = View.VISIBLE
                    llEcgCurve.setOnClickListener {
                        val v = layoutInflater.inflate(
                            R.layout.layout_health_analysis_ecg_curve,
                            null,
                            false
                        )
                        showTipsDialogWithView(
                            getString(R.string.name_ecgCurve) + getString(R.string.paraphrase),
                            v
                        )
                    }
                }
                cardiovascular.pmCurve?.let { pmCurveUrl ->
                    llAnalysisBasis.visibility = View.VISIBLE
                    // Same pattern again for the pm curve, with its own explanation layout and
                    // title.
                    ivPmCurve.load(pmCurveUrl) {
                        crossfade(true)
                    }
                    ivPmCurve.setOnClickListener {
                        showImagePreview(pmCurveUrl)
                    }

                    llPmCurve.visibility = View.VISIBLE
                    llPmCurve.setOnClickListener {
                        val v = layoutInflater.inflate(
                            R.layout.layout_health_analysis_pm_curve,
                            null,
                            false
                        )
                        showTipsDialogWithView(
                            getString(R.string.name_pmCurve) + getString(R.string.paraphrase),
                            v
                        )
                    }
                }

                // 评价结果
                cardiovascular.cardiovascularRequali?.let {
                    // Each text section is rendered through CommonUtils.html only when present; a
                    // null field leaves the view as it was.
                    CommonUtils.html(requireActivity(), tvEvaluationResult, it)
                }

                // 常见症状
                cardiovascular.cardiovascularSymptom?.let {
                    CommonUtils.html(requireActivity(), tvCommonSymptoms, it)
                }

                // 易患疾病
                cardiovascular.cardiovascularWarning?.let {
                    CommonUtils.html(requireActivity(), tvProneToDisease, it)
                }

                // 调理建议
                cardiovascular.cardiovascularSuggestion?.let {
                    // Conditioning advice follows the same rule: only a non-null field replaces
                    // the view's text.
                    CommonUtils.html(requireActivity(), tvConditioningAdvice, it)
                }

                // 调理计划
                cardiovascular.healthyProgramme?.let {
                    CommonUtils.html(requireActivity(), tvExclusiveProgram, it)
                }
            }
        }
    }

    private fun showImagePreview(imgUrl: String) {
        // The preview activity receives the image URL under the "imgUrl" extra.
        startActivity(Intent(requireActivity(), PreviewImageActivity::class.java).apply {
            putExtra("imgUrl", imgUrl)
        })
    }

    private fun showTipsDialog(title: String, content: String) {
        // A new dialog is built on every call, so repeated taps open separate dialogs; it is shown
        // before its title and content are set.
        TipsShowDialog.buildDialog(requireActivity()).apply {
            show()
            setTitle(title)
            setContent(content)
        }
    }

    private fun showTipsDialogWithView(title: String, view: View) {
        // Same order as showTipsDialog, but the content is the inflated explanation view instead
        // of text.
        TipsShowDialog.buildDialog(requireActivity()).apply {
            show()
            setTitle(title)
            setContent(view)
        }
    }

    private fun joinReportList() {
        // Uses the same "CardiovascularRisk" type string as the child fragment's arguments, so
        // both lead to the same kind of report list.
        startActivity(Intent(requireActivity(), ReportListActivity::class.java).apply {
            putExtra("type", "CardiovascularRisk")
        })
    }

}
