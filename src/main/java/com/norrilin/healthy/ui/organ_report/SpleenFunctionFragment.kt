/*
 * Shows one report's spleen-function view: it takes a report id from the hosting activity's
 * intent, or later from an event-bus message, embeds a per-day user header fragment for that id
 * and fetches the report detail in a coroutine. A successful response with data goes to two
 * renderers, one for the summary score and focus list and one for the BMI card. A missing response
 * or missing data falls back to resetView, and a non-200 code only shows a toast. Each new report
 * id repeats the whole path, replacing the header fragment and overwriting the views.
 */
package com.norrilin.healthy.ui.organ_report

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.FocusOnRecuperationAdapter
import com.norrilin.healthy.databinding.FragmentSpleenFunctionBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.HealthAnalysisByDay
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.healthy_reports.DayReportUserFragment
import com.norrilin.healthy.ui.healthy_reports.HealthyReportViewModel
import com.norrilin.healthy.utils.CommonUtils
import com.norrilin.healthy.widget.dialog.TipsShowDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SpleenFunctionFragment : BaseFragment<FragmentSpleenFunctionBinding>() {
    private val navController: NavController by lazy { findNavController() }
    /**
     * Created directly on first use, not through a ViewModelProvider, so this fragment owns the
     * plain instance that serves every detail request it makes.
     */
    private val healthyReportViewModel by lazy {
        HealthyReportViewModel()
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)


        // Lets another screen switch the shown report without recreating this fragment; each
        // posted id reruns refreshReportData, which replaces the header fragment and refetches the
        // detail.
        LiveEventBus.get<Int>("spleen_function_select_new_report")
            .observe(this) { reportId ->
                Logger.e("---->选中新的报告ID回调：$reportId")
                refreshReportData(reportId as Int?)
            }

        binding.toolbar.setNavigationOnClickListener {
            // navigateUp returns false when the back stack has nothing to pop, and then the whole
            // host activity is closed instead.
            if (!navController.navigateUp()) {
                requireActivity().finish()
            }
        }


        // Bundle.getInt yields 0 when extras exist but have no "reportId" key, so only missing
        // extras produce null. A null id makes refreshReportData do nothing.
        val reportId = requireActivity().intent?.extras?.getInt("reportId")
        Logger.e("----->reportId : $reportId")
        refreshReportData(reportId)

    }

    /**
     * Does nothing for a null id. Otherwise it installs the header fragment first, then starts the
     * network request, so the header is in place even if the request fails.
     */
    private fun refreshReportData(reportId: Int?) {

        if (reportId != null) {

            val userDaysFragment = DayReportUserFragment()
            // The header's history action opens the report list tagged with this screen's type.
            userDaysFragment.historyClickListener = {
                joinReportList()
            }
            // The "type" value tells the header fragment which report family it is showing; it is
            // the same tag joinReportList passes on.
            userDaysFragment.arguments = bundleOf(
                "reportId" to reportId, "type" to "SpleenFunction"
            )

            // Swaps the header into the R.id.frame_user container, so a second call replaces the
            // previous header.
            switchContent(userDaysFragment, R.id.frame_user)


            // The request needs the id of the user being viewed, read from MMKVHelper; when that
            // yields null, no request is made and only the header is shown.
            val userId = MMKVHelper.getInt("current_viewing_user_id")
            if (userId != null) {
                // lifecycleScope cancels the collection when the fragment's lifecycle is
                // destroyed.
                lifecycleScope.launch {
                    flow {
                        val params = mutableMapOf<String, Any>()
                        params["userId"] = userId
                        params["id"] = reportId
                        // "all" is sent as the type, next to the user and report ids, and the map
                        // is formatted by ParamHelper before the call.
                        params["type"] = "all"
                        // The flow emits a single response. Any exception thrown while fetching
                        // only reaches the catch below, which logs it, shows it in a toast and
                        // leaves the views as they were.
                        emit(healthyReportViewModel.getTCMReportDetail(ParamHelper.formatParams(params)))
                    }
                        .catch {
                            Logger.e("---->getTCMReportDetail出错了@@@@@: $it")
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
     * Three outcomes: code 200 with data renders both sections; code 200 without data or a null
     * response resets the BMI hint; any other code only toasts the server message and leaves the
     * views as they were.
     */
    private fun handleTCMReportDetail(it: ResponseResult<HealthAnalysisByDay>?) {
        if (it != null) {
            if (it.code == 200) {
                val data = it.data
                if (data != null) {
                    handleComprehensiveEvaluation(data)
                    handleBMI(data)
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
     * Marks the BMI card as having no result by showing its tip text, and keeps the card clickable
     * so the BMI explanation dialog still opens.
     */
    private fun resetView() {
        Logger.e("----->resetView")
        binding.layoutBmi.apply {
            tvBMITips.visibility = View.VISIBLE
            llBMI.setOnClickListener {
                val content = getString(R.string.tips_content_bmi)
                showTipsDialog("BMI", content)
            }
        }
    }

    /**
     * Reads the synthesis block of the report. Of the scores it pulls out, the BMI score and the
     * focus-on list are the ones written to views here.
     */
    private fun handleComprehensiveEvaluation(data: HealthAnalysisByDay) {
        val synthesis = data.synthesis
        val heartPoints = synthesis?.heartMultiScore
        val shenPoints = synthesis?.spiritScore
        val shuangPoints = synthesis?.cardiovascularScore
        val liverPoints = synthesis?.liverMultiScore
        val zishenliPoints = synthesis?.autonersScore
        val zhuanmianPoints = synthesis?.sleepqualiScore
        val maidongPoints = synthesis?.diurnalrhythmScore
        val kidneyMultiPoints = synthesis?.kidneyMultiScore
        val liliangPoints = synthesis?.energyScore
        val foodSensitivityPoints = synthesis?.sympatheticScore
        /**
         * 脾功能评分
         */
        val spleenScore = synthesis?.spleenScore

        // A missing synthesis or BMI score becomes 0. The value is converted to float and then
        // truncated toward zero: a score of 72.6 shows as "72" plus the points suffix.
        val bmiScore = synthesis?.bmiScore?.toFloat() ?: 0.0f

        val bmiScoreInt = bmiScore.toInt()

        binding.tvBmiPoints.text = bmiScoreInt.toString() + getString(R.string.points)


        // Bands used for the summary score: below 60 is the disease color, 60 to 79 the sub-health
        // color, 80 and above the healthy color. With 72 the second branch applies.
        when {
            bmiScoreInt < 60 -> {
                binding.tvBmiPoints.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.color_disease
                    )
                )
            }
            bmiScoreInt < 80 -> {
                binding.tvBmiPoints.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.color_sub_health
                    )
                )
            }
            else -> {
                binding.tvBmiPoints.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.color_healthy
                    )
                )
            }
        }

        /**
         * 重点关注
         */
        val focusOnList = synthesis?.focusOnList

        // isNullOrEmpty covers both a missing list and an empty one; in the else branch the list
        // is known to be non-null, so it can be handed straight to the adapter.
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
     * The local binding shadows the fragment's binding and points at the included BMI layout, so
     * every view below belongs to that card.
     */
    private fun handleBMI(data: HealthAnalysisByDay) {
        val binding = binding.layoutBmi
        binding.llBMI.setOnClickListener {
            val content = getString(R.string.tips_content_bmi)
            showTipsDialog("BMI", content)
        }


        val bmi = data.bmi
        if (bmi != null) {
            // A null BMI score counts as 0, which selects the disease styling below.
            val bmiScore = bmi.bmiScore?.toFloat()
            val bmiScoreInt = bmiScore?.toInt() ?: 0
            val bmiRange = bmi.bmiRange
            val bmiFloat = bmi.bmi
            binding.tvPoints.text = bmiScoreInt.toString()

            // Same bands as the summary score: under 60, under 80, otherwise healthy, each pairing
            // a points badge image with a matching gradient background.
            when {
                bmiScoreInt < 60 -> {
                    binding.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                    binding.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
                }
                bmiScoreInt < 80 -> {
                    binding.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                    binding.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
                }
                else -> {
                    binding.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                    binding.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
                }
            }

            // All five markers are hidden first, so at most one is visible after the switch below,
            // even when the card is redrawn for another report.
            binding.layoutProgress.apply {
                ivDot1.visibility = View.GONE
                ivDot2.visibility = View.GONE
                ivDot3.visibility = View.GONE
                ivDot4.visibility = View.GONE
                ivDot5.visibility = View.GONE
            }

            // Only the range values 1 to 5 are handled; any other value, including null, leaves
            // every marker hidden and keeps whatever evaluation text was there before.
            when (bmiRange) {
                5 -> {
                    binding.layoutProgress.ivDot5.visibility = View.VISIBLE
                    binding.tvEvaluate.text = getString(R.string.severe_obesity)
                    binding.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.color_progress_red
                        )
                    )
                }
                4 -> {
                    binding.layoutProgress.ivDot4.visibility = View.VISIBLE
                    binding.tvEvaluate.text = getString(R.string.mildly_obese)
                    binding.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.color_progress_light_red
                        )
                    )
                }
                3 -> {
                    binding.layoutProgress.ivDot3.visibility = View.VISIBLE
                    binding.tvEvaluate.text = getString(R.string.normal_body_shape)
                    binding.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.color_progress_light_green
                        )
                    )
                }
                2 -> {
                    binding.layoutProgress.ivDot1.visibility = View.VISIBLE
                    binding.tvEvaluate.text = getString(R.string.severe_emaciation)
                    binding.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.color_progress_orange
                        )
                    )
                }
                1 -> {
                    binding.layoutProgress.ivDot2.visibility = View.VISIBLE
                    binding.tvEvaluate.text = getString(R.string.mild_emaciation)
                    binding.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.color_progress_light_orange
                        )
                    )
                }
            }

            // The BMI value is parsed to float, and a null value becomes 0. Example: 17.2 is below
            // 18.5 and shows the down arrow, 25.1 is above 23.9 and shows the up arrow, and 21.0
            // hides the arrow.
            val bmiFloatInt = bmiFloat?.toFloat() ?: 0f

            when {
                bmiFloatInt < 18.5 -> {
                    binding.ivBMITips.visibility = View.VISIBLE
                    binding.ivBMITips.setImageResource(R.mipmap.icon_arrow_down_black)
                }
                bmiFloatInt > 23.9 -> {
                    binding.ivBMITips.visibility = View.VISIBLE
                    binding.ivBMITips.setImageResource(R.mipmap.icon_arrow_up_black)
                }
                else -> {
                    binding.ivBMITips.visibility = View.GONE
                }
            }

            // The raw BMI text is shown as given. When it is null the result reads "--" and the
            // no-result tip is shown, as in resetView.
            bmiFloat?.let {
                binding.tvBMIResult.text = it
            } ?: run {
                binding.tvBMIResult.text = "--"
                binding.tvBMITips.visibility = View.VISIBLE
            }


            // Each of the five text blocks is rendered as HTML through CommonUtils only when
            // present; a null block keeps the view's previous content.
            val bmiRequali = bmi.bmiRequali
            if (bmiRequali != null) {
                CommonUtils.html(requireActivity(), binding.tvEvaluationResult, bmiRequali)
            }
            val bmiSymptom = bmi.bmiSymptom
            if (bmiSymptom != null) {
                CommonUtils.html(requireActivity(), binding.tvCommonSymptoms, bmiSymptom)
            }
            val bmiWarning = bmi.bmiWarning
            if (bmiWarning != null) {
                CommonUtils.html(requireActivity(), binding.tvProneToDisease, bmiWarning)
            }
            val bmiSuggestion = bmi.bmiSuggestion
            if (bmiSuggestion != null) {
                CommonUtils.html(requireActivity(), binding.tvConditioningAdvice, bmiSuggestion)
            }
            val healthyProgramme = bmi.healthyProgramme
            if (healthyProgramme != null) {
                CommonUtils.html(requireActivity(), binding.tvExclusiveProgram, healthyProgramme)
            }
        }
    }
    /**
     * The title and content are set on the same dialog instance after show is called, so the
     * dialog is already visible when its text is filled in.
     */
    private fun showTipsDialog(title: String, content: String) {
        val build = TipsShowDialog.buildDialog(requireActivity())
        build.show()
        build.setTitle(title)
        build.setContent(content)
    }
    /**
     * Opens the report list as a separate activity, passing the same "SpleenFunction" type that
     * the header fragment receives.
     */
    private fun joinReportList() {
        val intent = Intent(requireActivity(), ReportListActivity::class.java)
        intent.putExtra("type", "SpleenFunction")
        startActivity(intent)
    }
}
