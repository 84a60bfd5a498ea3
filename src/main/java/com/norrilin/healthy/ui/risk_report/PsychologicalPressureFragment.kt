/*
 * Loads one psychological-pressure report and renders its autonomic-nerve ("viscera") section. The
 * report id comes from the host activity's intent on start, or later from a LiveEventBus event.
 * Each load follows refreshReportData, then the flow request, then handleTCMReportDetail, which
 * calls handleViscera or resetView. Every load swaps in a fresh DayReportUserFragment header and
 * re-requests the detail through the fragment's own HealthyReportViewModel. The event subscription
 * is registered before the first load, so an id posted while the first request is pending triggers
 * a second refresh.
 */
package com.norrilin.healthy.ui.risk_report

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentPsychologicalPressureBinding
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

class PsychologicalPressureFragment : BaseFragment<FragmentPsychologicalPressureBinding>() {

    /**
     * Resolved lazily on the first toolbar back click, so the NavController is looked up only when
     * it is needed.
     */
    private val navController by lazy { findNavController() }

    /**
     * Built directly, not through a ViewModelProvider, so it belongs to this fragment instance and
     * is not kept across configuration changes.
     */
    val healthyReportViewModel by lazy { HealthyReportViewModel() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself, not viewLifecycleOwner, is the lifecycle owner here; each posted id
        // replaces the header and reloads the whole report.
        LiveEventBus.get<Int>("psychological_pressure_select_new_report").observe(this@PsychologicalPressureFragment) {
            Logger.e("---->选中新的报告ID回调：$it")
            refreshReportData(it)
        }
        binding.toolbar.setNavigationOnClickListener {
            // navigateUp returns false when there is no destination to go up to, as when this
            // fragment is the start destination, so the activity is closed instead.
            if (!navController.navigateUp()) {
                requireActivity().finish()
            }
        }
        // This is null only when the intent or its extras are null; Bundle.getInt returns 0 for a
        // missing key, so extras without "reportId" still load report 0.
        val reportId = requireActivity().intent?.extras?.getInt("reportId")
        Logger.e("----->reportId : $reportId")
        refreshReportData(reportId)
    }

    /**
     * A null id does nothing. If no viewing user id is stored, the header is still replaced but no
     * detail request is made.
     */
    private fun refreshReportData(reportId: Int?) {
        if (reportId != null) {
            val dayReportUserFragment = DayReportUserFragment().apply {
                // The header's history action opens the report list for the same
                // "PsychologicalPressure" type.
                historyClickListener = { joinReportList() }
                arguments = bundleOf("reportId" to reportId, "type" to "PsychologicalPressure")
            }
            // The header is placed before the request starts, so it shows even when the detail
            // request fails.
            switchContent(dayReportUserFragment, R.id.frame_user)

            MMKVHelper.getInt("current_viewing_user_id")?.let {
                // Runs in lifecycleScope, so a pending request is cancelled when the fragment is
                // destroyed.
                lifecycleScope.launch {
                    flow {
                        // linkedMapOf keeps the key order userId, id, type when formatParams
                        // builds the request parameters.
                        val params = linkedMapOf<String, Any?>("userId" to it, "id" to reportId, "type" to "all")
                        emit(healthyReportViewModel.getTCMReportDetail(ParamHelper.formatParams(params)))
                    }.catch {
                        Logger.e("---->getTCMReportDetail出错了@@@@@: $it")
                        ToastUtils.showShort(it.message ?: it.toString())
                        resetView()
                    }.collect {
                        Logger.e("=====>获取中医报告详情请求成功")
                        handleTCMReportDetail(it)
                    }
                }
            }
        }
    }

    /**
     * A null response or null data falls back to resetView. A non-200 code only shows the server
     * message and leaves the views as they were.
     */
    fun handleTCMReportDetail(it: ResponseResult<HealthAnalysisByDay>?) {
        if (it != null) {
            if (it.code == 200) {
                if (it.data != null) {
                    handleViscera(it.data!!)
                } else resetView()
            } else ToastUtils.showShort(it.message)
        } else resetView()
    }

    /**
     * Fallback state: it sets the title, shows the AUTONERS tip text and wires the help dialogs,
     * but leaves the score, marker and text fields untouched.
     */
    private fun resetView() {
        val layoutViscera = binding.layoutViscera
        layoutViscera.tvName.text = getString(R.string.sympathetic_index)
        layoutViscera.tvAUTONERSTips.isVisible = true
        layoutViscera.ivPointsDoubt.setOnClickListener {
            val layout = layoutInflater.inflate(R.layout.layout_health_analysis_viscera_paraphrase,null)
            val title = "${getString(R.string.title_viscera)}${getString(R.string.illustrate)}"
            showTipsDialogWithView(title,layout)
        }
        layoutViscera.llAUTONERS.setOnClickListener {
            val title = "AUTONERS"
            val content = getString(R.string.tips_content_autoners)
            showTipsDialog(title,content)
        }
    }

    /**
     * The help-dialog wiring repeats resetView. The score and detail views are filled only when
     * viscera is non-null.
     */
    private fun handleViscera(it: HealthAnalysisByDay) {
        val layoutViscera = binding.layoutViscera
        layoutViscera.tvName.text = getString(R.string.sympathetic_index)
        layoutViscera.ivPointsDoubt.setOnClickListener {
            val layout = layoutInflater.inflate(R.layout.layout_health_analysis_viscera_paraphrase,null)
            val title = "${getString(R.string.title_viscera)}${getString(R.string.illustrate)}"
            showTipsDialogWithView(title,layout)
        }
        layoutViscera.llAUTONERS.setOnClickListener {
            val title = "AUTONERS"
            val content = getString(R.string.tips_content_autoners)
            showTipsDialog(title,content)
        }

        if (it.viscera != null) {
            // The fraction is dropped, not rounded, so a score of 79.6 becomes 79 and falls into
            // the middle band. A missing score becomes 0.
            val points = it.viscera?.autonersScore?.toFloat()?.toInt() ?: 0
            val range = it.viscera?.autonersRange ?: 0

            layoutViscera.tvPoints.text = points.toString()
            // Bands: below 60 uses the disease background, 60 to 79 uses sub-health, and 80 or
            // more uses healthy. For example, 59 gives disease and 80 gives healthy.
            if (points < 60) {
                layoutViscera.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                layoutViscera.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
            } else if (points < 80) {
                layoutViscera.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                layoutViscera.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
            } else {
                layoutViscera.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                layoutViscera.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
            }

            // All five dots are hidden first, so a range outside 1..5, including the default 0,
            // shows no dot and leaves tvEvaluate with its earlier text.
            layoutViscera.layoutProgress.ivDot1.isVisible = false
            layoutViscera.layoutProgress.ivDot2.isVisible = false
            layoutViscera.layoutProgress.ivDot3.isVisible = false
            layoutViscera.layoutProgress.ivDot4.isVisible = false
            layoutViscera.layoutProgress.ivDot5.isVisible = false
            // Dot positions do not follow the range order: 5 lights dot 5, 4 lights dot 4, 3
            // lights dot 3, 2 lights dot 1 and 1 lights dot 2.
            when (range) {
                5 -> {
                    layoutViscera.layoutProgress.ivDot5.isVisible = true
                    layoutViscera.tvEvaluate.text = getString(R.string.hyperactive_parasympathetic_nervous_system)
                    layoutViscera.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_orange))
                }
                4 -> {
                    layoutViscera.layoutProgress.ivDot4.isVisible = true
                    layoutViscera.tvEvaluate.text = getString(R.string.mild_parasympathetic_excitement)
                    layoutViscera.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_orange))
                }
                3 -> {
                    layoutViscera.layoutProgress.ivDot3.isVisible = true
                    layoutViscera.tvEvaluate.text = getString(R.string.normal_visceral_coordination)
                    layoutViscera.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_green))
                }
                2 -> {
                    layoutViscera.layoutProgress.ivDot1.isVisible = true
                    layoutViscera.tvEvaluate.text = getString(R.string.sympathetic_hyperactivity)
                    layoutViscera.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_red))
                }
                1 -> {
                    layoutViscera.layoutProgress.ivDot2.isVisible = true
                    layoutViscera.tvEvaluate.text = getString(R.string.mild_sympathetic_excitement)
                    layoutViscera.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_red))
                }
            }

            // A missing value counts as 0, so it also shows the down arrow. For example, "45"
            // shows the arrow and "60" hides it.
            val autoners = it.viscera?.autoners?.toFloat() ?: 0f
            if (autoners < 60) {
                layoutViscera.ivAUTONERSTips.isVisible = true
                layoutViscera.ivAUTONERSTips.setImageResource(R.mipmap.icon_arrow_down_black)
            } else layoutViscera.ivAUTONERSTips.isVisible = false

            // A missing value shows "--" and reveals the tip text. A present value is shown
            // exactly as received.
            if (it.viscera?.autoners != null) layoutViscera.tvAUTONERSResult.text = it.viscera?.autoners
            else {
                layoutViscera.tvAUTONERSResult.text = "--"
                layoutViscera.tvAUTONERSTips.isVisible = true
            }

            // The analysis-basis block starts hidden and is shown as soon as either the Poincaré
            // image or the ECG curve image is present.
            layoutViscera.llAnalysisBasis.isVisible = false
            if (it.viscera?.poincare != null) {
                layoutViscera.llAnalysisBasis.isVisible = true
                layoutViscera.ivPoincare.apply {
                    val imageLoader = Coil.imageLoader(context)
                    // Coil loads the image asynchronously into this ImageView with a crossfade;
                    // the call returns before the image arrives.
                    val request = ImageRequest.Builder(context).data(it.viscera!!.poincare).target(this).apply { crossfade(true) }.build()
                    imageLoader.enqueue(request)
                }
                // The click parameter is named _ so that it still refers to the report, not the
                // clicked View.
                layoutViscera.ivPoincare.setOnClickListener { _ -> showImagePreview(it.viscera!!.poincare!!) }
                layoutViscera.llPoincare.isVisible = true
                // The row explains the Poincaré chart with an inflated layout instead of plain
                // text.
                layoutViscera.llPoincare.setOnClickListener {
                    val layout = layoutInflater.inflate(R.layout.layout_health_analysis_poincare, null)
                    val title = "${getString(R.string.name_poincare)}${getString(R.string.paraphrase)}"
                    showTipsDialogWithView(title, layout)
                }
            }
            if (it.viscera?.ecgCurve != null) {
                layoutViscera.llAnalysisBasis.isVisible = true
                layoutViscera.ivEcgCurve.apply {
                    val imageLoader = Coil.imageLoader(context)
                    val request = ImageRequest.Builder(context).data(it.viscera!!.ecgCurve).target(this).apply { crossfade(true) }.build()
                    imageLoader.enqueue(request)
                }
                // This works like the Poincaré image: tapping it opens the full-size preview of
                // the ECG curve URL.
                layoutViscera.ivEcgCurve.setOnClickListener { _ -> showImagePreview(it.viscera!!.ecgCurve!!) }
                layoutViscera.llEcgCurve.isVisible = true
                layoutViscera.llEcgCurve.setOnClickListener {
                    val layout = layoutInflater.inflate(R.layout.layout_health_analysis_ecg_curve, null)
                    val title = "${getString(R.string.name_ecgCurve)}${getString(R.string.paraphrase)}"
                    showTipsDialogWithView(title, layout)
                }
            }

            // Each HTML section is rendered only when present, so a null field keeps whatever text
            // the view already held.
            if (it.viscera?.autonerRequali != null) CommonUtils.html(requireActivity(), layoutViscera.tvEvaluationResult, it.viscera!!.autonerRequali!!)
            if (it.viscera?.autonerSymptom != null) CommonUtils.html(requireActivity(), layoutViscera.tvCommonSymptoms, it.viscera!!.autonerSymptom!!)
            if (it.viscera?.autonerWarning != null) CommonUtils.html(requireActivity(), layoutViscera.tvProneToDisease, it.viscera!!.autonerWarning!!)
            if (it.viscera?.autonerSuggestion != null) CommonUtils.html(requireActivity(), layoutViscera.tvConditioningAdvice, it.viscera!!.autonerSuggestion!!)
            if (it.viscera?.healthyProgramme != null) CommonUtils.html(requireActivity(), layoutViscera.tvExclusiveProgram, it.viscera!!.healthyProgramme!!)
        }
    }

    private fun showImagePreview(imgUrl: String?) {
        val intent = Intent(requireActivity(), PreviewImageActivity::class.java)
        // PreviewImageActivity receives the image URL under the "imgUrl" extra.
        intent.putExtra("imgUrl", imgUrl)
        startActivity(intent)
    }

    private fun showTipsDialog(title: String, content: String) {
        TipsShowDialog.buildDialog(requireActivity()).apply {
            // The dialog is shown first and its title and content are set afterwards.
            show()
            setTitle(title)
            setContent(content)
        }
    }

    /**
     * Callers inflate the view with a null parent, so its root layout parameters from XML are not
     * applied before it is handed to the dialog.
     */
    private fun showTipsDialogWithView(title: String, view: View) {
        TipsShowDialog.buildDialog(requireActivity()).apply {
            show()
            setTitle(title)
            setContent(view)
        }
    }

    private fun joinReportList() {
        val intent = Intent(requireActivity(), ReportListActivity::class.java)
        // The "type" extra tells the list which report category to show, matching the header's
        // history action.
        intent.putExtra("type", "PsychologicalPressure")
        startActivity(intent)
    }
}
