/*
 * Shows one day's health analysis report: a summary card with four organ scores and their
 * sub-scores, followed by eight detail sections (cardiovascular, spirit, viscera, sleep, life
 * rhythm, vitality, cold/heat and BMI). onViewCreated reads the report id, embeds a user header
 * child fragment and, when MMKV holds a current user id, launches the load for that user. A loaded
 * ResponseResult enters through handleTCMReportDetail, which either resets the views to
 * placeholders or runs the nine handle* methods one after another. Each section handler wires its
 * help dialogs, colours the score, marks one dot on a range bar, flags raw readings outside fixed
 * normal bounds with arrows, loads curve images through Coil and renders HTML advice text. Apart
 * from reportId and the lazily built view model, the shown state lives only in the binding's
 * views, and each section handler writes only its own included layout.
 */
package com.norrilin.healthy.ui.healthy_reports

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.FocusOnRecuperationAdapter
import com.norrilin.healthy.databinding.FragmentDayReportBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.model.HealthAnalysisByDay
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.preview.PreviewImageActivity
import com.norrilin.healthy.utils.CommonUtils
import com.norrilin.healthy.widget.dialog.TipsShowDialog
import kotlinx.coroutines.launch

/**
 * Every handler below touches binding views and calls requireActivity(), so it must run on the
 * main thread while the fragment is attached; requireActivity() throws IllegalStateException once
 * the fragment is detached.
 */
class DayReportFragment : BaseFragment<FragmentDayReportBinding>() {
    /**
     * Resolved on first use, not when the fragment is constructed. Both users are click callbacks,
     * the toolbar arrow and the header's history callback, so the lookup always happens after the
     * view exists and the fragment sits in its NavHost.
     */
    private val navController: NavController by lazy {
        findNavController()
    }
    /**
     * Null until onViewCreated runs. After that it holds the argument value, and Bundle.getInt
     * returns 0 when the key is absent, so from then on it is never null; a missing id shows up as
     * 0.
     */
    internal var reportId: Int? = null
    /**
     * Created on first access by calling its constructor directly and held by this fragment
     * object, so a recreated fragment starts with a new instance rather than sharing an earlier
     * one.
     */
    internal val healthyReportViewModel: HealthyReportViewModel by lazy {
        HealthyReportViewModel()
    }

    /**
     * Runs on every view creation. When the fragment comes back from the back stack with a new
     * view, every step repeats: the back arrow is rewired, a new header child is built and a new
     * load is launched for the stored user.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar arrow and the header's history callback both call navigateUp, so both leave
        // this screen the same way.
        binding.toolbar.setNavigationOnClickListener {
            navController.navigateUp()
        }
        // requireArguments() throws IllegalStateException if the fragment was opened without an
        // arguments bundle. getInt never yields null, so a bundle without "reportId" gives 0.
        reportId = requireArguments().getInt("reportId")
        // Error-level log used only as a trace of the id read; nothing depends on it.
        Logger.e("---->reportId = $reportId")
        // The header child gets the same reportId under the same key this fragment read it from.
        // Its historyClickListener navigates up from this fragment's NavController, so it closes
        // the whole report screen, not just the child.
        val fragment = DayReportUserFragment().apply {
            historyClickListener = {
                navController.navigateUp()
            }
            // bundleOf stores the id under "reportId" and the fixed text "DayReport" under "type";
            // those two keys are all the child receives from here.
            arguments = bundleOf("reportId" to reportId, "type" to "DayReport")
        }
        // R.id.frame_user is the container in this fragment's layout that switchContent is given
        // along with the new child.
        switchContent(fragment, R.id.frame_user)
        // The load starts only when MMKVHelper.getInt returns a user id. When it returns null
        // nothing is launched and resetView is not called either, so every section keeps its
        // layout defaults.
        MMKVHelper.getInt("current_viewing_user_id")?.also { userId ->
            lifecycleScope.launch {
                // Launched in the fragment's lifecycleScope, not the view lifecycle's scope, so
                // the coroutine is cancelled when the fragment itself is destroyed.
                loadTcmReport(userId)
            }
        }
    }

    /**
     * Entry point for a loaded report, with three outcomes. A null result, or code 200 with null
     * data, clears to placeholders through resetView. Code 200 with data fills all sections. Any
     * other code only shows result.message as a short toast and leaves every view as it was.
     * Example: code 500 with message "busy" shows "busy" and redraws nothing.
     */
    internal fun handleTCMReportDetail(result: ResponseResult<HealthAnalysisByDay>?) {
        if (result != null) {
            // Only code 200 counts as success; every other value, including 201, takes the toast
            // branch.
            if (result.code == 200) {
                result.data?.also {
                    // Comprehensive evaluation runs first and fills the summary card. The eight
                    // section handlers after it each read their own sub-object of the same data
                    // and write only their own included layout, so their order among themselves
                    // does not change what is shown.
                    handleComprehensiveEvaluation(it)
                    handleCardiovascular(it)
                    handleSpirit(it)
                    handleViscera(it)
                    handleSleep(it)
                    handleLifeRhythm(it)
                    handleVitality(it)
                    handleColdHeat(it)
                    handleBMI(it)
                } ?: kotlin.run {
                    resetView()
                }
            } else {
                // No reset happens here, so if an earlier successful report was drawn it stays on
                // screen under the toast.
                ToastUtils.showShort(result.message)
            }
        } else {
            resetView()
        }
    }

    /**
     * Puts the summary sub-score lines back to "--", shows every metric's tip label and rewires
     * every help listener, so the info icons still open their explanations when no data came.
     * Organ point labels, section scores, dots, arrows, result texts and HTML blocks are not
     * touched. The listeners set here are the same ones the handle* methods set, and
     * setOnClickListener replaces any earlier listener, so running both paths never stacks
     * handlers.
     */
    private fun resetView() {
        Logger.e("----->resetView")
        binding.apply {
            // Each summary line is a format string; passing "--" where the number normally goes
            // yields the placeholder form of the same label.
            tvMentalState.text = getString(R.string.mental_state, "--")
            tvCardiovascularFunction.text = getString(R.string.cardiovascular_function, "--")
            layoutCardiovascular.apply {
                // Tip labels are only ever set VISIBLE in this class and never hidden again, so
                // once shown they stay up for the life of the view.
                tvCARDSCTips.visibility = View.VISIBLE
                tvXBARTips.visibility = View.VISIBLE
                tvXAARTips.visibility = View.VISIBLE
                ivPointsDoubt.setOnClickListener {
                    // Titles are built by appending the paraphrase suffix to the section title.
                    // Cardiovascular help uses a plain string body, while the other section help
                    // icons below inflate a layout as the body.
                    val title =
                        getString(R.string.title_cardiovascular) + getString(R.string.paraphrase)
                    val content = getString(R.string.tips_content_cardiovascular)
                    showTipsDialog(title, content)
                }
                // Each listener wired in this method has a twin in the matching handle* method; a
                // change to one must be repeated in the other so that the empty path and the data
                // path behave alike.
                llCARDSC.setOnClickListener {
                    val content = getString(R.string.tips_content_cardsc)
                    // The metric code itself, as a literal, is the dialog title; the body comes
                    // from the matching tips_content string.
                    showTipsDialog("CARDSC", content)
                }
                llXBAR.setOnClickListener {
                    val content = getString(R.string.tips_content_xbar)
                    showTipsDialog("XBAR", content)
                }
                llXAAR.setOnClickListener {
                    val content = getString(R.string.tips_content_xaar)
                    showTipsDialog("XAAR", content)
                }
            }
            layoutSpirit.apply {
                tvSPISCTips.visibility = View.VISIBLE
                ivPointsDoubt.setOnClickListener {
                    // Inflating with a null parent builds a detached view tree on every tap, so
                    // each dialog gets its own View; a View that already has a parent cannot be
                    // added to a second one.
                    val content = layoutInflater.inflate(
                        R.layout.layout_health_analysis_spirit_paraphrase,
                        null
                    )
                    val title = getString(R.string.title_spirit) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, content)
                }
                llSPISC.setOnClickListener {
                    val content = getString(R.string.tips_content_spisc)
                    showTipsDialog("SPISC", content)
                }
            }
            tvVisceralCoordination.text = getString(R.string.visceral_coordination, "--")
            tvSleepQuality.text = getString(R.string.sleep_quality, "--")
            tvLifeRhythm.text = getString(R.string.life_rhythm, "--")
            layoutViscera.apply {
                tvAUTONERSTips.visibility = View.VISIBLE
                ivPointsDoubt.setOnClickListener {
                    val content = layoutInflater.inflate(
                        R.layout.layout_health_analysis_viscera_paraphrase,
                        null
                    )
                    // The viscera help title uses the illustrate suffix instead of paraphrase, and
                    // the same choice is made in handleViscera.
                    val title = getString(R.string.title_viscera) + getString(R.string.illustrate)
                    showTipsDialogWithView(title, content)
                }
                llAUTONERS.setOnClickListener {
                    val content = getString(R.string.tips_content_autoners)
                    showTipsDialog("AUTONERS", content)
                }
            }
            // Sleep has four readings and therefore four tip labels, all of which are shown on
            // reset.
            layoutSleep.apply {
                tvRSTTips.visibility = View.VISIBLE
                tvXSTTips.visibility = View.VISIBLE
                tvXVLATips.visibility = View.VISIBLE
                tvXSBTips.visibility = View.VISIBLE
                ivPointsDoubt.setOnClickListener {
                    val content = layoutInflater.inflate(
                        R.layout.layout_health_analysis_sleep_paraphrase,
                        null
                    )
                    val title =
                        getString(R.string.title_sleep_quality) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, content)
                }
                llRST.setOnClickListener {
                    val content = getString(R.string.tips_content_rst)
                    showTipsDialog("RST", content)
                }
                llXST.setOnClickListener {
                    val content = getString(R.string.tips_content_xst)
                    showTipsDialog("XST", content)
                }
                llXVLA.setOnClickListener {
                    val content = getString(R.string.tips_content_xvla)
                    showTipsDialog("XVLA", content)
                }
                llXSB.setOnClickListener {
                    val content = getString(R.string.tips_content_xsb)
                    showTipsDialog("XSB", content)
                }
            }
            layoutLife.apply {
                tvXASRDTips.visibility = View.VISIBLE
                ivPointsDoubt.setOnClickListener {
                    val content = layoutInflater.inflate(
                        R.layout.layout_health_analysis_life_rhythm_paraphrase,
                        null
                    )
                    val title =
                        getString(R.string.title_life_rhythm) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, content)
                }
                llXASRD.setOnClickListener {
                    val content = getString(R.string.tips_content_xasrd)
                    showTipsDialog("XASRD", content)
                }
            }
            tvVitality.text = getString(R.string.vitality, "--")
            tvHotAndColdState.text = getString(R.string.hot_and_cold_state, "--")
            layoutVitality.apply {
                tvSVLTips.visibility = View.VISIBLE
                ivPointsDoubt.setOnClickListener {
                    val content = layoutInflater.inflate(
                        R.layout.layout_health_analysis_vitality_paraphrase,
                        null
                    )
                    val title = getString(R.string.title_vitality) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, content)
                }
                llSVL.setOnClickListener {
                    val content = getString(R.string.tips_content_svl)
                    showTipsDialog("SVL", content)
                }
            }
            layoutColdHeat.apply {
                tvSMRTips.visibility = View.VISIBLE
                ivPointsDoubt.setOnClickListener {
                    val content = layoutInflater.inflate(
                        R.layout.layout_health_analysis_cold_heat_paraphrase,
                        null
                    )
                    val title = getString(R.string.title_cold_heat) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, content)
                }
                llSMR.setOnClickListener {
                    val content = getString(R.string.tips_content_smr)
                    showTipsDialog("SMR", content)
                }
            }
            tvBmi.text = getString(R.string.bmi, "--")
            // The BMI block has no info icon wired here or in handleBMI; only the BMI row opens a
            // tip.
            layoutBmi.apply {
                tvBMITips.visibility = View.VISIBLE
                llBMI.setOnClickListener {
                    val content = getString(R.string.tips_content_bmi)
                    showTipsDialog("BMI", content)
                }
            }
        }
    }

    /**
     * Fills the summary card from data.synthesis: four organ point labels, each coloured by band
     * and followed by its sub-score lines, plus the focus-on list. When synthesis is null every
     * score becomes 0, so all four organ labels show 0 with the points suffix in the disease
     * colour, the sub-score lines show 0, and the conclusion card is hidden because the list is
     * null too.
     */
    private fun handleComprehensiveEvaluation(data: HealthAnalysisByDay) {
        val synthesis = data.synthesis
        val heartMultiScore = synthesis?.heartMultiScore
        val spiritScore = synthesis?.spiritScore
        val cardiovascularScore = synthesis?.cardiovascularScore
        val liverMultiScore = synthesis?.liverMultiScore
        val autonersScore = synthesis?.autonersScore
        val sleepqualiScore = synthesis?.sleepqualiScore
        val diurnalrhythmScore = synthesis?.diurnalrhythmScore
        val kidneyMultiScore = synthesis?.kidneyMultiScore
        val energyScore = synthesis?.energyScore
        val sympatheticScore = synthesis?.sympatheticScore
        val spleenScore = synthesis?.spleenScore
        val bmiScore = synthesis?.bmiScore
        val focusOnList = synthesis?.focusOnList

        // ------> 心脏
        val healthScoreHeart = heartMultiScore?.toFloat()?.toInt() ?: 0
        // Every score in this method goes through toFloat() then toInt(), which truncates toward
        // zero instead of rounding: 79.9 shows as 79 and falls in the sub-health band, and a null
        // score becomes 0.
        val healthScoreMental = spiritScore?.toFloat()?.toInt() ?: 0
        val healthScoreCardiovascularFunction = cardiovascularScore?.toFloat()?.toInt() ?: 0
        binding.apply {
            // Organ labels append the localized points suffix straight after the number, while the
            // sub-score lines below pass the number into a format string.
            tvCardiacFunctionPoints.text = healthScoreHeart.toString() + getString(R.string.points)
            tvMentalState.text = getString(R.string.mental_state, healthScoreMental.toString())
            tvCardiovascularFunction.text =
                getString(R.string.cardiovascular_function, healthScoreCardiovascularFunction.toString())
            // Colour bands shared by all four organ labels: below 60 uses the disease colour, 60
            // to 79 the sub-health colour, 80 and above the healthy colour. Worked: 59 gives
            // disease, 60 gives sub-health, 80 gives healthy.
            if (healthScoreHeart < 60) {
                tvCardiacFunctionPoints.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_disease
                    )
                )
            } else if (healthScoreHeart < 80) {
                tvCardiacFunctionPoints.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_sub_health
                    )
                )
            } else {
                tvCardiacFunctionPoints.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_healthy
                    )
                )
            }
        }

        // ------> 肝脏
        val healthScoreLiver = liverMultiScore?.toFloat()?.toInt() ?: 0
        // These three sub-score lines are the same TextViews resetView sets to "--", so a later
        // null result puts them back to placeholders while the liver point label keeps its last
        // number and colour.
        val healthScoreVisceralCoordination = autonersScore?.toFloat()?.toInt() ?: 0
        val healthScoreSleepQuality = sleepqualiScore?.toFloat()?.toInt() ?: 0
        val healthScoreLifeRhythm = diurnalrhythmScore?.toFloat()?.toInt() ?: 0
        binding.apply {
            tvLiverFunctionPoints.text = healthScoreLiver.toString() + getString(R.string.points)
            tvVisceralCoordination.text =
                getString(R.string.visceral_coordination, healthScoreVisceralCoordination.toString())
            tvSleepQuality.text = getString(R.string.sleep_quality, healthScoreSleepQuality.toString())
            tvLifeRhythm.text = getString(R.string.life_rhythm, healthScoreLifeRhythm.toString())
            if (healthScoreLiver < 60) {
                tvLiverFunctionPoints.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_disease
                    )
                )
            } else if (healthScoreLiver < 80) {
                tvLiverFunctionPoints.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_sub_health
                    )
                )
            } else {
                tvLiverFunctionPoints.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_healthy
                    )
                )
            }
        }

        // ------> 肾脏
        val healthScoreKidney = kidneyMultiScore?.toFloat()?.toInt() ?: 0
        // The hot/cold summary line here comes from synthesis.sympatheticScore; the cold/heat
        // section further down reads its own score from data.coldHeat instead, so the two can
        // differ.
        val healthScoreVitality = energyScore?.toFloat()?.toInt() ?: 0
        val healthScoreHotAndColdState = sympatheticScore?.toFloat()?.toInt() ?: 0
        binding.apply {
            tvKidneyFunctionPoints.text = healthScoreKidney.toString() + getString(R.string.points)
            tvVitality.text = getString(R.string.vitality, healthScoreVitality.toString())
            tvHotAndColdState.text = getString(R.string.hot_and_cold_state, healthScoreHotAndColdState.toString())
            if (healthScoreKidney < 60) {
                tvKidneyFunctionPoints.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_disease
                    )
                )
            } else if (healthScoreKidney < 80) {
                tvKidneyFunctionPoints.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_sub_health
                    )
                )
            } else {
                tvKidneyFunctionPoints.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_healthy
                    )
                )
            }
        }

        // ------> 脾脏
        val healthScoreSpleen = spleenScore?.toFloat()?.toInt() ?: 0
        // The spleen group carries a single sub-score line, the BMI one, taken from
        // synthesis.bmiScore.
        val healthScoreBmi = bmiScore?.toFloat()?.toInt() ?: 0
        binding.apply {
            tvSpleenFunctionPoints.text = healthScoreSpleen.toString() + getString(R.string.points)
            tvBmi.text = getString(R.string.bmi, healthScoreBmi.toString())
            if (healthScoreSpleen < 60) {
                tvSpleenFunctionPoints.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_disease
                    )
                )
            } else if (healthScoreSpleen < 80) {
                tvSpleenFunctionPoints.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_sub_health
                    )
                )
            } else {
                tvSpleenFunctionPoints.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_healthy
                    )
                )
            }
        }

        // isNullOrEmpty covers both a missing list and a list without items; in either case the
        // whole conclusion card is hidden rather than shown empty.
        if (focusOnList.isNullOrEmpty()) {
            binding.cardInConclusion.visibility = View.GONE
        } else {
            binding.cardInConclusion.visibility = View.VISIBLE
            binding.rvConclusion.apply {
                // A new LinearLayoutManager and a new FocusOnRecuperationAdapter are set on each
                // call, replacing whatever the RecyclerView held, so a second result never appends
                // to the first list.
                layoutManager = LinearLayoutManager(requireActivity())
                val adapter = FocusOnRecuperationAdapter(focusOnList)
                setAdapter(adapter)
            }
        }
    }

    /**
     * Renders the cardiovascular section from data.cardiovascular. The help listeners are wired
     * first and unconditionally, so they work even when that sub-object is null; in that case
     * nothing else in the section changes.
     */
    private fun handleCardiovascular(data: HealthAnalysisByDay) {
        binding.layoutCardiovascular.apply {
            ivPointsDoubt.setOnClickListener {
                val title =
                    getString(R.string.title_cardiovascular) + getString(R.string.paraphrase)
                val content = getString(R.string.tips_content_cardiovascular)
                showTipsDialog(title, content)
            }
            llCARDSC.setOnClickListener {
                val content = getString(R.string.tips_content_cardsc)
                showTipsDialog("CARDSC", content)
            }
            llXBAR.setOnClickListener {
                val content = getString(R.string.tips_content_xbar)
                showTipsDialog("XBAR", content)
            }
            llXAAR.setOnClickListener {
                val content = getString(R.string.tips_content_xaar)
                showTipsDialog("XAAR", content)
            }
        }
        // Everything below runs only when data.cardiovascular is present.
        data.cardiovascular?.also {
            // ----------------------------------------- 心血管功能 -----------------------------------------
            val healthScore = it.cardiovascularScore?.toFloat()?.toInt() ?: 0
            // cardRange chooses the evaluation dot and label; it is independent of the numeric
            // score, which only chooses the backgrounds.
            val healthRange = it.cardRange
            // ------> 命令字
            val textCARDSC = it.cardsc
            val textXBAR = it.xbar
            val textXAAR = it.xaar
            // Each raw reading is kept as text for display and parsed separately for the range
            // checks. A null reading parses to 0f, which is below every lower bound used here, so
            // a missing CARDSC, XBAR or XAAR shows a down arrow beside "--". Text that is not a
            // number makes toFloat throw NumberFormatException, which nothing in this method
            // catches.
            val cardscValue = textCARDSC?.toFloat() ?: 0f
            val xbarValue = textXBAR?.toFloat() ?: 0f
            val xaarValue = textXAAR?.toFloat() ?: 0f
            // ----------------------------------------- 心血管功能 -----------------------------------------

            // 分数
            binding.layoutCardiovascular.tvPoints.text = healthScore.toString()
            // 分数背景
            if (healthScore < 60) {
                // Same 60 and 80 cut points as the summary card, applied to two backgrounds at
                // once: the mipmap behind the number and the gradient shape on relPoints.
                binding.layoutCardiovascular.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                binding.layoutCardiovascular.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
            } else if (healthScore < 80) {
                binding.layoutCardiovascular.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                binding.layoutCardiovascular.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
            } else {
                binding.layoutCardiovascular.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                binding.layoutCardiovascular.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
            }
            // 小圆点
            binding.layoutCardiovascular.layoutProgress.ivDotBad.visibility = View.GONE
            // All five dots are hidden before one is shown, so a dot from an earlier report never
            // lingers. If cardRange is null or outside 1 to 5, no branch below matches: every dot
            // stays hidden and tvEvaluate keeps its previous text and colour.
            binding.layoutCardiovascular.layoutProgress.ivDotDeviation.visibility = View.GONE
            binding.layoutCardiovascular.layoutProgress.ivDotGenerally.visibility = View.GONE
            binding.layoutCardiovascular.layoutProgress.ivDotExcellent.visibility = View.GONE
            binding.layoutCardiovascular.layoutProgress.ivDotGood.visibility = View.GONE
            // 评估：5-差；4-偏差；3-一般；2-良好；1-优秀
            when (healthRange) {
                // Grade 5 is the worst and 1 the best; each grade shows its own named dot, a label
                // string and a progress colour running from red at 5 to green at 1.
                5 -> {
                    binding.layoutCardiovascular.layoutProgress.ivDotBad.visibility = View.VISIBLE
                    binding.layoutCardiovascular.tvEvaluate.text = getString(R.string.bad)
                    binding.layoutCardiovascular.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_red
                        )
                    )
                }
                4 -> {
                    binding.layoutCardiovascular.layoutProgress.ivDotDeviation.visibility = View.VISIBLE
                    binding.layoutCardiovascular.tvEvaluate.text = getString(R.string.deviation)
                    binding.layoutCardiovascular.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_red
                        )
                    )
                }
                3 -> {
                    binding.layoutCardiovascular.layoutProgress.ivDotGenerally.visibility = View.VISIBLE
                    binding.layoutCardiovascular.tvEvaluate.text = getString(R.string.generally)
                    binding.layoutCardiovascular.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_orange
                        )
                    )
                }
                2 -> {
                    binding.layoutCardiovascular.layoutProgress.ivDotGood.visibility = View.VISIBLE
                    binding.layoutCardiovascular.tvEvaluate.text = getString(R.string.good)
                    binding.layoutCardiovascular.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_green
                        )
                    )
                }
                1 -> {
                    binding.layoutCardiovascular.layoutProgress.ivDotExcellent.visibility = View.VISIBLE
                    binding.layoutCardiovascular.tvEvaluate.text = getString(R.string.excellent)
                    binding.layoutCardiovascular.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_green
                        )
                    )
                }
            }
            // ----------------------------------------- 心血管功能(字符串) -----------------------------------------
            // 是否在正常范围内
            if (cardscValue < 60) {
                // CARDSC is checked on the low side only: below 60 shows the down arrow. Example:
                // "58.2" parses to 58.2, which is under 60, so the arrow shows; "60" hides it.
                binding.layoutCardiovascular.ivCARDSCTips.visibility = View.VISIBLE
                binding.layoutCardiovascular.ivCARDSCTips.setImageResource(R.mipmap.icon_arrow_down_black)
            } else {
                // GONE, not INVISIBLE, so a hidden arrow takes no room in its row.
                binding.layoutCardiovascular.ivCARDSCTips.visibility = View.GONE
            }

            // XBAR has a two-sided normal band, 130 to 270 inclusive. Worked: 129 gives the down
            // arrow, 300 the up arrow, and both 130 and 270 hide it.
            if (xbarValue < 130) {
                binding.layoutCardiovascular.ivXBARTips.visibility = View.VISIBLE
                binding.layoutCardiovascular.ivXBARTips.setImageResource(R.mipmap.icon_arrow_down_black)
            } else if (xbarValue > 270) {
                binding.layoutCardiovascular.ivXBARTips.visibility = View.VISIBLE
                binding.layoutCardiovascular.ivXBARTips.setImageResource(R.mipmap.icon_arrow_up_black)
            } else {
                binding.layoutCardiovascular.ivXBARTips.visibility = View.GONE
            }

            // XAAR is checked the same way against 160 and 420. The arrow image is set every time
            // the arrow is shown, so a switch from up to down between reports draws correctly.
            if (xaarValue < 160) {
                binding.layoutCardiovascular.ivXAARTips.visibility = View.VISIBLE
                binding.layoutCardiovascular.ivXAARTips.setImageResource(R.mipmap.icon_arrow_down_black)
            } else if (xaarValue > 420) {
                binding.layoutCardiovascular.ivXAARTips.visibility = View.VISIBLE
                binding.layoutCardiovascular.ivXAARTips.setImageResource(R.mipmap.icon_arrow_up_black)
            } else {
                binding.layoutCardiovascular.ivXAARTips.visibility = View.GONE
            }

            // The raw text is shown exactly as received. On null the value becomes "--" and the
            // metric's tip label is shown; a present value does not hide that label again.
            textCARDSC?.also { content ->
                binding.layoutCardiovascular.tvCARDSCResult.text = content
            } ?: kotlin.run {
                binding.layoutCardiovascular.tvCARDSCResult.text = "--"
                binding.layoutCardiovascular.tvCARDSCTips.visibility = View.VISIBLE
            }
            textXBAR?.also { content ->
                binding.layoutCardiovascular.tvXBARResult.text = content
            } ?: kotlin.run {
                binding.layoutCardiovascular.tvXBARResult.text = "--"
                binding.layoutCardiovascular.tvXBARTips.visibility = View.VISIBLE
            }
            textXAAR?.also { content ->
                binding.layoutCardiovascular.tvXAARResult.text = content
            } ?: kotlin.run {
                binding.layoutCardiovascular.tvXAARResult.text = "--"
                binding.layoutCardiovascular.tvXAARTips.visibility = View.VISIBLE
            }
            // ----------------------------------------- 心血管功能(字符串) -----------------------------------------

            binding.layoutCardiovascular.llAnalysisBasis.visibility = View.GONE
            // 脉图
            val imgUrlPulseCurve = it.pulseCurve
            // 心电图
            val imgUrlEcgCurve = it.ecgCurve
            // 压力脉搏图
            val imgUrlPmCurve = it.pmCurve
            // The analysis-basis block is hidden first and re-shown by each curve URL that is
            // non-null, so it appears when at least one of the three images exists. A null URL
            // leaves that curve's own row visibility unchanged.
            if (imgUrlPulseCurve != null) {
                binding.layoutCardiovascular.llAnalysisBasis.visibility = View.VISIBLE
                // Coil loads the URL into the ImageView asynchronously with a crossfade; enqueue
                // returns at once and the request runs on the image loader Coil keeps for the
                // application.
                val request = ImageRequest.Builder(binding.layoutCardiovascular.ivPulseCurve.context)
                    .data(imgUrlPulseCurve)
                    .target(binding.layoutCardiovascular.ivPulseCurve).crossfade(true).build()
                Coil.imageLoader(binding.layoutCardiovascular.ivPulseCurve.context).enqueue(request)
                // Tapping the image starts PreviewImageActivity with the same URL; tapping the row
                // opens the explanation dialog instead.
                binding.layoutCardiovascular.ivPulseCurve.setOnClickListener {
                    showImagePreview(imgUrlPulseCurve)
                }
                // The curve row is only ever set VISIBLE in this class, never hidden, so it stays
                // shown for the life of the view once any report had this curve.
                binding.layoutCardiovascular.llPulseCurve.visibility = View.VISIBLE
                binding.layoutCardiovascular.llPulseCurve.setOnClickListener {
                    val content = layoutInflater.inflate(
                        R.layout.layout_health_analysis_pulse_curve,
                        null
                    )
                    val title = getString(R.string.name_pulseCurve) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, content)
                }
            }
            // The ECG curve follows the same steps as the pulse curve, with its own image view,
            // row and explanation layout.
            if (imgUrlEcgCurve != null) {
                binding.layoutCardiovascular.llAnalysisBasis.visibility = View.VISIBLE
                val request = ImageRequest.Builder(binding.layoutCardiovascular.ivEcgCurve.context)
                    .data(imgUrlEcgCurve)
                    .target(binding.layoutCardiovascular.ivEcgCurve).crossfade(true).build()
                Coil.imageLoader(binding.layoutCardiovascular.ivEcgCurve.context).enqueue(request)
                binding.layoutCardiovascular.ivEcgCurve.setOnClickListener {
                    showImagePreview(imgUrlEcgCurve)
                }
                binding.layoutCardiovascular.llEcgCurve.visibility = View.VISIBLE
                binding.layoutCardiovascular.llEcgCurve.setOnClickListener {
                    val content = layoutInflater.inflate(
                        R.layout.layout_health_analysis_ecg_curve,
                        null
                    )
                    val title = getString(R.string.name_ecgCurve) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, content)
                }
            }
            // Pressure-pulse curve, same steps again; a pmCurve field is also read in the vitality
            // section, there from data.vitality.
            if (imgUrlPmCurve != null) {
                binding.layoutCardiovascular.llAnalysisBasis.visibility = View.VISIBLE
                val request = ImageRequest.Builder(binding.layoutCardiovascular.ivPmCurve.context)
                    .data(imgUrlPmCurve)
                    .target(binding.layoutCardiovascular.ivPmCurve).crossfade(true).build()
                Coil.imageLoader(binding.layoutCardiovascular.ivPmCurve.context).enqueue(request)
                binding.layoutCardiovascular.ivPmCurve.setOnClickListener {
                    showImagePreview(imgUrlPmCurve)
                }
                binding.layoutCardiovascular.llPmCurve.visibility = View.VISIBLE
                binding.layoutCardiovascular.llPmCurve.setOnClickListener {
                    val content = layoutInflater.inflate(
                        R.layout.layout_health_analysis_pm_curve,
                        null
                    )
                    val title = getString(R.string.name_pmCurve) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, content)
                }
            }

            /// 评价结果
            val tvEvaluationResult = it.cardiovascularRequali
            // Each HTML block is optional: a null field leaves the TextView with whatever it
            // showed before. Non-null content is handed to CommonUtils.html together with the
            // activity and the target view.
            tvEvaluationResult?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutCardiovascular.tvEvaluationResult, content)
            }
            // 常见症状
            val tvCommonSymptoms = it.cardiovascularSymptom
            tvCommonSymptoms?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutCardiovascular.tvCommonSymptoms, content)
            }
            // 易患疾病
            val tvProneToDisease = it.cardiovascularWarning
            tvProneToDisease?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutCardiovascular.tvProneToDisease, content)
            }
            // 调理建议
            val tvConditioningAdvice = it.cardiovascularSuggestion
            tvConditioningAdvice?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutCardiovascular.tvConditioningAdvice, content)
            }
            // 专属方案
            val tvExclusiveProgram = it.healthyProgramme
            // Every one of the eight sections reads healthyProgramme from its own sub-object and
            // renders it into its own tvExclusiveProgram, so the same text may appear several
            // times.
            tvExclusiveProgram?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutCardiovascular.tvExclusiveProgram, content)
            }
        }
    }

    /**
     * Spirit section, built like the cardiovascular one but with a single reading, SPISC, and only
     * the ECG curve as analysis basis. The help listeners are wired before the null check on
     * data.spirit.
     */
    private fun handleSpirit(data: HealthAnalysisByDay) {
        binding.layoutSpirit.apply {
            ivPointsDoubt.setOnClickListener {
                val content = layoutInflater.inflate(
                    R.layout.layout_health_analysis_spirit_paraphrase,
                    null
                )
                val title = getString(R.string.title_spirit) + getString(R.string.paraphrase)
                showTipsDialogWithView(title, content)
            }
            llSPISC.setOnClickListener {
                val content = getString(R.string.tips_content_spisc)
                showTipsDialog("SPISC", content)
            }
        }
        data.spirit?.also {
            // ----------------------------------------- 精神情志 -----------------------------------------
            val healthScore = it.spiritScore?.toFloat()?.toInt() ?: 0
            // spiscRange drives the same five named dots; a value outside 1 to 5 leaves all of
            // them hidden.
            val healthRange = it.spiscRange
            // ------> 命令字
            val textSPISC = it.spisc
            // A null SPISC parses to 0f and therefore shows the down arrow next to "--";
            // non-numeric text throws NumberFormatException.
            val spiscValue = textSPISC?.toFloat() ?: 0f
            // ----------------------------------------- 精神情志 -----------------------------------------

            // 分数
            binding.layoutSpirit.tvPoints.text = healthScore.toString()
            // 分数背景
            if (healthScore < 60) {
                binding.layoutSpirit.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                binding.layoutSpirit.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
            } else if (healthScore < 80) {
                binding.layoutSpirit.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                binding.layoutSpirit.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
            } else {
                binding.layoutSpirit.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                binding.layoutSpirit.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
            }
            // 小圆点
            binding.layoutSpirit.layoutProgress.ivDotBad.visibility = View.GONE
            binding.layoutSpirit.layoutProgress.ivDotDeviation.visibility = View.GONE
            binding.layoutSpirit.layoutProgress.ivDotGenerally.visibility = View.GONE
            binding.layoutSpirit.layoutProgress.ivDotExcellent.visibility = View.GONE
            binding.layoutSpirit.layoutProgress.ivDotGood.visibility = View.GONE
            // 评估：5-差；4-偏差；3-一般；2-良好；1-优秀
            when (healthRange) {
                // Same dots, labels and colours per grade as the cardiovascular bar.
                5 -> {
                    binding.layoutSpirit.layoutProgress.ivDotBad.visibility = View.VISIBLE
                    binding.layoutSpirit.tvEvaluate.text = getString(R.string.bad)
                    binding.layoutSpirit.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_red
                        )
                    )
                }
                4 -> {
                    binding.layoutSpirit.layoutProgress.ivDotDeviation.visibility = View.VISIBLE
                    binding.layoutSpirit.tvEvaluate.text = getString(R.string.deviation)
                    binding.layoutSpirit.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_red
                        )
                    )
                }
                3 -> {
                    binding.layoutSpirit.layoutProgress.ivDotGenerally.visibility = View.VISIBLE
                    binding.layoutSpirit.tvEvaluate.text = getString(R.string.generally)
                    binding.layoutSpirit.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_orange
                        )
                    )
                }
                2 -> {
                    binding.layoutSpirit.layoutProgress.ivDotGood.visibility = View.VISIBLE
                    binding.layoutSpirit.tvEvaluate.text = getString(R.string.good)
                    binding.layoutSpirit.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_green
                        )
                    )
                }
                1 -> {
                    binding.layoutSpirit.layoutProgress.ivDotExcellent.visibility = View.VISIBLE
                    binding.layoutSpirit.tvEvaluate.text = getString(R.string.excellent)
                    binding.layoutSpirit.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_green
                        )
                    )
                }
            }
            // ----------------------------------------- 精神情志(字符串) -----------------------------------------
            // 是否在正常范围内
            if (spiscValue < 60) {
                // SPISC is flagged on the low side only: below 60 shows the down arrow, and any
                // value from 60 upward hides it.
                binding.layoutSpirit.ivSPISCTips.visibility = View.VISIBLE
                binding.layoutSpirit.ivSPISCTips.setImageResource(R.mipmap.icon_arrow_down_black)
            } else {
                binding.layoutSpirit.ivSPISCTips.visibility = View.GONE
            }

            // On null the tip label is shown; it is never hidden again here.
            textSPISC?.also { content ->
                binding.layoutSpirit.tvSPISCResult.text = content
            } ?: kotlin.run {
                binding.layoutSpirit.tvSPISCResult.text = "--"
                binding.layoutSpirit.tvSPISCTips.visibility = View.VISIBLE
            }
            // ----------------------------------------- 精神情志(字符串) -----------------------------------------

            binding.layoutSpirit.llAnalysisBasis.visibility = View.GONE
            // 心电图
            val imgUrlEcgCurve = it.ecgCurve
            // ECG is the only curve in this section, so llAnalysisBasis is visible exactly when
            // ecgCurve is non-null.
            if (imgUrlEcgCurve != null) {
                binding.layoutSpirit.llAnalysisBasis.visibility = View.VISIBLE
                val request = ImageRequest.Builder(binding.layoutSpirit.ivEcgCurve.context)
                    .data(imgUrlEcgCurve)
                    .target(binding.layoutSpirit.ivEcgCurve).crossfade(true).build()
                Coil.imageLoader(binding.layoutSpirit.ivEcgCurve.context).enqueue(request)
                binding.layoutSpirit.ivEcgCurve.setOnClickListener {
                    showImagePreview(imgUrlEcgCurve)
                }
                binding.layoutSpirit.llEcgCurve.visibility = View.VISIBLE
                binding.layoutSpirit.llEcgCurve.setOnClickListener {
                    val content = layoutInflater.inflate(
                        R.layout.layout_health_analysis_ecg_curve,
                        null
                    )
                    val title = getString(R.string.name_ecgCurve) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, content)
                }
            }

            /// 评价结果
            val tvEvaluationResult = it.mentalstateRequali
            tvEvaluationResult?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutSpirit.tvEvaluationResult, content)
            }
            // 常见症状
            val tvCommonSymptoms = it.mentalstateSymptom
            tvCommonSymptoms?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutSpirit.tvCommonSymptoms, content)
            }
            // 易患疾病
            val tvProneToDisease = it.mentalstateWarning
            tvProneToDisease?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutSpirit.tvProneToDisease, content)
            }
            // 调理建议
            val tvConditioningAdvice = it.mentalstateSuggestion
            tvConditioningAdvice?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutSpirit.tvConditioningAdvice, content)
            }
            // 专属方案
            val tvExclusiveProgram = it.healthyProgramme
            tvExclusiveProgram?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutSpirit.tvExclusiveProgram, content)
            }
        }
    }

    /**
     * Viscera section from data.viscera. Its range bar uses numbered dots instead of named ones,
     * and the grades are not placed on the bar in numeric order.
     */
    private fun handleViscera(data: HealthAnalysisByDay) {
        binding.layoutViscera.apply {
            ivPointsDoubt.setOnClickListener {
                val content = layoutInflater.inflate(
                    R.layout.layout_health_analysis_viscera_paraphrase,
                    null
                )
                val title = getString(R.string.title_viscera) + getString(R.string.illustrate)
                showTipsDialogWithView(title, content)
            }
            llAUTONERS.setOnClickListener {
                val content = getString(R.string.tips_content_autoners)
                showTipsDialog("AUTONERS", content)
            }
        }
        // Everything below needs data.viscera; a null sub-object leaves the section as it was,
        // apart from the listeners above.
        data.viscera?.also {
            // ----------------------------------------- 脏腑协调 -----------------------------------------
            val healthScore = it.autonersScore?.toFloat()?.toInt() ?: 0
            val healthRange = it.autonersRange
            // ------> 命令字
            val textAUTONERS = it.autoners
            // As elsewhere, a null AUTONERS becomes 0f and so counts as low.
            val autonersValue = textAUTONERS?.toFloat() ?: 0f
            // ----------------------------------------- 脏腑协调 -----------------------------------------

            // 分数
            binding.layoutViscera.tvPoints.text = healthScore.toString()
            // 分数背景
            if (healthScore < 60) {
                binding.layoutViscera.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                binding.layoutViscera.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
            } else if (healthScore < 80) {
                binding.layoutViscera.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                binding.layoutViscera.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
            } else {
                binding.layoutViscera.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                binding.layoutViscera.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
            }
            // 小圆点
            binding.layoutViscera.layoutProgress.ivDot1.visibility = View.GONE
            binding.layoutViscera.layoutProgress.ivDot2.visibility = View.GONE
            binding.layoutViscera.layoutProgress.ivDot3.visibility = View.GONE
            binding.layoutViscera.layoutProgress.ivDot4.visibility = View.GONE
            binding.layoutViscera.layoutProgress.ivDot5.visibility = View.GONE
            // 评估：5-副交感神经兴奋亢进；4-副交感神经轻度兴奋；3-脏腑协调正常；2-交感神经兴奋亢进；1-交感神经轻度兴奋
            when (healthRange) {
                // Grades map to dot positions out of numeric order: 5 to dot 5, 4 to dot 4, 3 to
                // dot 3 in the middle (green), but 2 to dot 1 and 1 to dot 2. Read from dot 1 to
                // dot 5, the bar shows red (grade 2), light red (grade 1), green, light orange,
                // orange.
                5 -> {
                    binding.layoutViscera.layoutProgress.ivDot5.visibility = View.VISIBLE
                    binding.layoutViscera.tvEvaluate.text = getString(R.string.hyperactive_parasympathetic_nervous_system)
                    binding.layoutViscera.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_orange
                        )
                    )
                }
                4 -> {
                    binding.layoutViscera.layoutProgress.ivDot4.visibility = View.VISIBLE
                    binding.layoutViscera.tvEvaluate.text = getString(R.string.mild_parasympathetic_excitement)
                    binding.layoutViscera.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_orange
                        )
                    )
                }
                3 -> {
                    binding.layoutViscera.layoutProgress.ivDot3.visibility = View.VISIBLE
                    binding.layoutViscera.tvEvaluate.text = getString(R.string.normal_visceral_coordination)
                    binding.layoutViscera.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_green
                        )
                    )
                }
                2 -> {
                    binding.layoutViscera.layoutProgress.ivDot1.visibility = View.VISIBLE
                    binding.layoutViscera.tvEvaluate.text = getString(R.string.sympathetic_hyperactivity)
                    binding.layoutViscera.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_red
                        )
                    )
                }
                1 -> {
                    binding.layoutViscera.layoutProgress.ivDot2.visibility = View.VISIBLE
                    binding.layoutViscera.tvEvaluate.text = getString(R.string.mild_sympathetic_excitement)
                    binding.layoutViscera.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_red
                        )
                    )
                }
            }
            // ----------------------------------------- 脏腑协调(字符串) -----------------------------------------
            // 是否在正常范围内
            if (autonersValue < 60) {
                // AUTONERS is flagged low below 60 only; there is no upper bound check.
                binding.layoutViscera.ivAUTONERSTips.visibility = View.VISIBLE
                binding.layoutViscera.ivAUTONERSTips.setImageResource(R.mipmap.icon_arrow_down_black)
            } else {
                binding.layoutViscera.ivAUTONERSTips.visibility = View.GONE
            }

            textAUTONERS?.also { content ->
                binding.layoutViscera.tvAUTONERSResult.text = content
            } ?: kotlin.run {
                binding.layoutViscera.tvAUTONERSResult.text = "--"
                binding.layoutViscera.tvAUTONERSTips.visibility = View.VISIBLE
            }
            // ----------------------------------------- 脏腑协调(字符串) -----------------------------------------

            binding.layoutViscera.llAnalysisBasis.visibility = View.GONE
            // 庞加莱图
            val imgUrlPoincare = it.poincare
            // 心电图
            val imgUrlEcgCurve = it.ecgCurve
            // The Poincaré and ECG curves each set llAnalysisBasis visible on their own; with
            // neither URL present it stays hidden.
            if (imgUrlPoincare != null) {
                binding.layoutViscera.llAnalysisBasis.visibility = View.VISIBLE
                val request = ImageRequest.Builder(binding.layoutViscera.ivPoincare.context)
                    .data(imgUrlPoincare)
                    .target(binding.layoutViscera.ivPoincare).crossfade(true).build()
                Coil.imageLoader(binding.layoutViscera.ivPoincare.context).enqueue(request)
                binding.layoutViscera.ivPoincare.setOnClickListener {
                    showImagePreview(imgUrlPoincare)
                }
                binding.layoutViscera.llPoincare.visibility = View.VISIBLE
                binding.layoutViscera.llPoincare.setOnClickListener {
                    val content = layoutInflater.inflate(
                        R.layout.layout_health_analysis_poincare,
                        null
                    )
                    val title = getString(R.string.name_poincare) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, content)
                }
            }
            // Same ECG steps as in the cardiovascular and spirit sections, against this section's
            // own views.
            if (imgUrlEcgCurve != null) {
                binding.layoutViscera.llAnalysisBasis.visibility = View.VISIBLE
                val request = ImageRequest.Builder(binding.layoutViscera.ivEcgCurve.context)
                    .data(imgUrlEcgCurve)
                    .target(binding.layoutViscera.ivEcgCurve).crossfade(true).build()
                Coil.imageLoader(binding.layoutViscera.ivEcgCurve.context).enqueue(request)
                binding.layoutViscera.ivEcgCurve.setOnClickListener {
                    showImagePreview(imgUrlEcgCurve)
                }
                binding.layoutViscera.llEcgCurve.visibility = View.VISIBLE
                binding.layoutViscera.llEcgCurve.setOnClickListener {
                    val content = layoutInflater.inflate(
                        R.layout.layout_health_analysis_ecg_curve,
                        null
                    )
                    val title = getString(R.string.name_ecgCurve) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, content)
                }
            }

            /// 评价结果
            val tvEvaluationResult = it.autonerRequali
            // HTML blocks follow the same optional rule: null leaves the view unchanged.
            tvEvaluationResult?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutViscera.tvEvaluationResult, content)
            }
            // 常见症状
            val tvCommonSymptoms = it.autonerSymptom
            tvCommonSymptoms?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutViscera.tvCommonSymptoms, content)
            }
            // 易患疾病
            val tvProneToDisease = it.autonerWarning
            tvProneToDisease?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutViscera.tvProneToDisease, content)
            }
            // 调理建议
            val tvConditioningAdvice = it.autonerSuggestion
            tvConditioningAdvice?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutViscera.tvConditioningAdvice, content)
            }
            // 专属方案
            val tvExclusiveProgram = it.healthyProgramme
            tvExclusiveProgram?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutViscera.tvExclusiveProgram, content)
            }
        }
    }

    /**
     * Sleep section with four readings and no curve images; llAnalysisBasis is never touched in
     * this method.
     */
    private fun handleSleep(data: HealthAnalysisByDay) {
        binding.layoutSleep.apply {
            ivPointsDoubt.setOnClickListener {
                val content = layoutInflater.inflate(
                    R.layout.layout_health_analysis_sleep_paraphrase,
                    null
                )
                val title = getString(R.string.title_sleep_quality) + getString(R.string.paraphrase)
                showTipsDialogWithView(title, content)
            }
            llRST.setOnClickListener {
                val content = getString(R.string.tips_content_rst)
                showTipsDialog("RST", content)
            }
            llXST.setOnClickListener {
                val content = getString(R.string.tips_content_xst)
                showTipsDialog("XST", content)
            }
            llXVLA.setOnClickListener {
                val content = getString(R.string.tips_content_xvla)
                showTipsDialog("XVLA", content)
            }
            llXSB.setOnClickListener {
                val content = getString(R.string.tips_content_xsb)
                showTipsDialog("XSB", content)
            }
        }
        // All drawing below needs data.sleep; only the listeners above are set when it is null.
        data.sleep?.also {
            // ----------------------------------------- 睡眠质量 -----------------------------------------
            val healthScore = it.sleepqualiScore?.toFloat()?.toInt() ?: 0
            // sleepRange drives the five named dots with the standard labels and colours.
            val healthRange = it.sleepRange
            // ------> 命令字
            val textRST = it.rst
            val textXST = it.xst
            val textXVLA = it.xvla
            val textXSB = it.xsb
            // Each of the four readings parses to 0f when null. For RST, XST and XVLA that is
            // below the lower bound and shows a down arrow; for XSB, 0 is not above 11, so its
            // arrow stays hidden even though the value shows "--".
            val rstValue = textRST?.toFloat() ?: 0f
            val xstValue = textXST?.toFloat() ?: 0f
            val xvlaValue = textXVLA?.toFloat() ?: 0f
            val xsbValue = textXSB?.toFloat() ?: 0f
            // ----------------------------------------- 睡眠质量 -----------------------------------------

            // 分数
            binding.layoutSleep.tvPoints.text = healthScore.toString()
            // 分数背景
            if (healthScore < 60) {
                binding.layoutSleep.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                binding.layoutSleep.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
            } else if (healthScore < 80) {
                binding.layoutSleep.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                binding.layoutSleep.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
            } else {
                binding.layoutSleep.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                binding.layoutSleep.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
            }
            // 小圆点
            binding.layoutSleep.layoutProgress.ivDotBad.visibility = View.GONE
            binding.layoutSleep.layoutProgress.ivDotDeviation.visibility = View.GONE
            binding.layoutSleep.layoutProgress.ivDotGenerally.visibility = View.GONE
            binding.layoutSleep.layoutProgress.ivDotExcellent.visibility = View.GONE
            binding.layoutSleep.layoutProgress.ivDotGood.visibility = View.GONE
            // 评估：5-差；4-偏差；3-一般；2-良好；1-优秀
            when (healthRange) {
                5 -> {
                    binding.layoutSleep.layoutProgress.ivDotBad.visibility = View.VISIBLE
                    binding.layoutSleep.tvEvaluate.text = getString(R.string.bad)
                    binding.layoutSleep.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_red
                        )
                    )
                }
                4 -> {
                    binding.layoutSleep.layoutProgress.ivDotDeviation.visibility = View.VISIBLE
                    binding.layoutSleep.tvEvaluate.text = getString(R.string.deviation)
                    binding.layoutSleep.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_red
                        )
                    )
                }
                3 -> {
                    binding.layoutSleep.layoutProgress.ivDotGenerally.visibility = View.VISIBLE
                    binding.layoutSleep.tvEvaluate.text = getString(R.string.generally)
                    binding.layoutSleep.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_orange
                        )
                    )
                }
                2 -> {
                    binding.layoutSleep.layoutProgress.ivDotGood.visibility = View.VISIBLE
                    binding.layoutSleep.tvEvaluate.text = getString(R.string.good)
                    binding.layoutSleep.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_green
                        )
                    )
                }
                1 -> {
                    binding.layoutSleep.layoutProgress.ivDotExcellent.visibility = View.VISIBLE
                    binding.layoutSleep.tvEvaluate.text = getString(R.string.excellent)
                    binding.layoutSleep.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_green
                        )
                    )
                }
            }
            // ----------------------------------------- 睡眠质量(字符串) -----------------------------------------
            // 是否在正常范围内
            if (rstValue < 7.5f) {
                // RST is low when under 7.5: "7.4" shows the down arrow and "7.5" hides it.
                binding.layoutSleep.ivRSTTips.visibility = View.VISIBLE
                binding.layoutSleep.ivRSTTips.setImageResource(R.mipmap.icon_arrow_down_black)
            } else {
                binding.layoutSleep.ivRSTTips.visibility = View.GONE
            }

            // XST is low when under 5.9; there is no upper check.
            if (xstValue < 5.9f) {
                binding.layoutSleep.ivXSTTips.visibility = View.VISIBLE
                binding.layoutSleep.ivXSTTips.setImageResource(R.mipmap.icon_arrow_down_black)
            } else {
                binding.layoutSleep.ivXSTTips.visibility = View.GONE
            }

            // XVLA below 16 counts as low; 16 and above hide the arrow.
            if (xvlaValue < 16f) {
                binding.layoutSleep.ivXVLATips.visibility = View.VISIBLE
                binding.layoutSleep.ivXVLATips.setImageResource(R.mipmap.icon_arrow_down_black)
            } else {
                binding.layoutSleep.ivXVLATips.visibility = View.GONE
            }

            // XSB is checked on the high side only: above 11 shows the up arrow, so 11 itself is
            // normal and 11.1 is flagged.
            if (xsbValue > 11) {
                binding.layoutSleep.ivXSBTips.visibility = View.VISIBLE
                binding.layoutSleep.ivXSBTips.setImageResource(R.mipmap.icon_arrow_up_black)
            } else {
                binding.layoutSleep.ivXSBTips.visibility = View.GONE
            }

            // Four independent null checks; a missing reading does not change how the other three
            // are shown.
            textRST?.also { content ->
                binding.layoutSleep.tvRSTResult.text = content
            } ?: kotlin.run {
                binding.layoutSleep.tvRSTResult.text = "--"
                binding.layoutSleep.tvRSTTips.visibility = View.VISIBLE
            }
            textXST?.also { content ->
                binding.layoutSleep.tvXSTResult.text = content
            } ?: kotlin.run {
                binding.layoutSleep.tvXSTResult.text = "--"
                binding.layoutSleep.tvXSTTips.visibility = View.VISIBLE
            }
            textXVLA?.also { content ->
                binding.layoutSleep.tvXVLAResult.text = content
            } ?: kotlin.run {
                binding.layoutSleep.tvXVLAResult.text = "--"
                binding.layoutSleep.tvXVLATips.visibility = View.VISIBLE
            }
            textXSB?.also { content ->
                binding.layoutSleep.tvXSBResult.text = content
            } ?: kotlin.run {
                binding.layoutSleep.tvXSBResult.text = "--"
                binding.layoutSleep.tvXSBTips.visibility = View.VISIBLE
            }
            // ----------------------------------------- 睡眠质量(字符串) -----------------------------------------

            /// 评价结果
            val tvEvaluationResult = it.sleepqualityRequali
            // Sleep has the same five optional HTML blocks as the sections with images.
            tvEvaluationResult?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutSleep.tvEvaluationResult, content)
            }
            // 常见症状
            val tvCommonSymptoms = it.sleepqualitySymptom
            tvCommonSymptoms?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutSleep.tvCommonSymptoms, content)
            }
            // 易患疾病
            val tvProneToDisease = it.sleepqualityWarning
            tvProneToDisease?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutSleep.tvProneToDisease, content)
            }
            // 调理建议
            val tvConditioningAdvice = it.sleepqualitySuggestion
            tvConditioningAdvice?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutSleep.tvConditioningAdvice, content)
            }
            // 专属方案
            val tvExclusiveProgram = it.healthyProgramme
            tvExclusiveProgram?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutSleep.tvExclusiveProgram, content)
            }
        }
    }

    /**
     * Life-rhythm section from data.life: one reading, XASRD, disorder labels for the two worst
     * grades, and no curve images.
     */
    private fun handleLifeRhythm(data: HealthAnalysisByDay) {
        binding.layoutLife.apply {
            ivPointsDoubt.setOnClickListener {
                val content = layoutInflater.inflate(
                    R.layout.layout_health_analysis_life_rhythm_paraphrase,
                    null
                )
                val title = getString(R.string.title_life_rhythm) + getString(R.string.paraphrase)
                showTipsDialogWithView(title, content)
            }
            llXASRD.setOnClickListener {
                val content = getString(R.string.tips_content_xasrd)
                showTipsDialog("XASRD", content)
            }
        }
        // Drawing below needs data.life; when it is null only the listeners above take effect.
        data.life?.also {
            // ----------------------------------------- 生活节律 -----------------------------------------
            val healthScore = it.diurnalrhythmScore?.toFloat()?.toInt() ?: 0
            val healthRange = it.diurnalRange
            // ------> 命令字
            val textXASRD = it.xasrd
            // A null XASRD parses to 0f, which is below 9, so it shows the down arrow beside "--".
            val xasrdValue = textXASRD?.toFloat() ?: 0f
            // ----------------------------------------- 生活节律 -----------------------------------------

            // 分数
            binding.layoutLife.tvPoints.text = healthScore.toString()
            // 分数背景
            if (healthScore < 60) {
                binding.layoutLife.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                binding.layoutLife.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
            } else if (healthScore < 80) {
                binding.layoutLife.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                binding.layoutLife.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
            } else {
                binding.layoutLife.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                binding.layoutLife.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
            }
            // 小圆点
            binding.layoutLife.layoutProgress.ivDotBad.visibility = View.GONE
            binding.layoutLife.layoutProgress.ivDotDeviation.visibility = View.GONE
            binding.layoutLife.layoutProgress.ivDotGenerally.visibility = View.GONE
            binding.layoutLife.layoutProgress.ivDotExcellent.visibility = View.GONE
            binding.layoutLife.layoutProgress.ivDotGood.visibility = View.GONE
            // 评估：5-重度紊乱；4-轻度紊乱；3-一般；2-良好；1-优秀
            when (healthRange) {
                // Grades 5 and 4 use the disorder labels; 3 to 1 share the generic labels used by
                // the other five-dot bars.
                5 -> {
                    binding.layoutLife.layoutProgress.ivDotBad.visibility = View.VISIBLE
                    binding.layoutLife.tvEvaluate.text = getString(R.string.severe_disorder)
                    binding.layoutLife.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_red
                        )
                    )
                }
                4 -> {
                    binding.layoutLife.layoutProgress.ivDotDeviation.visibility = View.VISIBLE
                    binding.layoutLife.tvEvaluate.text = getString(R.string.mild_disorder)
                    binding.layoutLife.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_red
                        )
                    )
                }
                3 -> {
                    binding.layoutLife.layoutProgress.ivDotGenerally.visibility = View.VISIBLE
                    binding.layoutLife.tvEvaluate.text = getString(R.string.generally)
                    binding.layoutLife.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_orange
                        )
                    )
                }
                2 -> {
                    binding.layoutLife.layoutProgress.ivDotGood.visibility = View.VISIBLE
                    binding.layoutLife.tvEvaluate.text = getString(R.string.good)
                    binding.layoutLife.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_green
                        )
                    )
                }
                1 -> {
                    binding.layoutLife.layoutProgress.ivDotExcellent.visibility = View.VISIBLE
                    binding.layoutLife.tvEvaluate.text = getString(R.string.excellent)
                    binding.layoutLife.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_green
                        )
                    )
                }
            }
            // ----------------------------------------- 生活节律(字符串) -----------------------------------------
            // 是否在正常范围内
            if (xasrdValue < 9) {
                // XASRD below 9 is flagged low; 9 and above is normal.
                binding.layoutLife.ivXASRDTips.visibility = View.VISIBLE
                binding.layoutLife.ivXASRDTips.setImageResource(R.mipmap.icon_arrow_down_black)
            } else {
                binding.layoutLife.ivXASRDTips.visibility = View.GONE
            }

            // Same display rule: the raw text, or "--" with the tip label shown.
            textXASRD?.also { content ->
                binding.layoutLife.tvXASRDResult.text = content
            } ?: kotlin.run {
                binding.layoutLife.tvXASRDResult.text = "--"
                binding.layoutLife.tvXASRDTips.visibility = View.VISIBLE
            }
            // ----------------------------------------- 生活节律(字符串) -----------------------------------------

            /// 评价结果
            val tvEvaluationResult = it.rhythmdisRequali
            tvEvaluationResult?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutLife.tvEvaluationResult, content)
            }
            // 常见症状
            val tvCommonSymptoms = it.rhythmdisSymptom
            tvCommonSymptoms?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutLife.tvCommonSymptoms, content)
            }
            // 易患疾病
            val tvProneToDisease = it.rhythmdisWarning
            tvProneToDisease?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutLife.tvProneToDisease, content)
            }
            // 调理建议
            val tvConditioningAdvice = it.rhythmdisSuggestion
            tvConditioningAdvice?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutLife.tvConditioningAdvice, content)
            }
            // 专属方案
            val tvExclusiveProgram = it.healthyProgramme
            tvExclusiveProgram?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutLife.tvExclusiveProgram, content)
            }
        }
    }

    /**
     * Vitality section from data.vitality: one reading, SVL, and the pressure-pulse curve as its
     * only image.
     */
    private fun handleVitality(data: HealthAnalysisByDay) {
        binding.layoutVitality.apply {
            ivPointsDoubt.setOnClickListener {
                val content = layoutInflater.inflate(
                    R.layout.layout_health_analysis_vitality_paraphrase,
                    null
                )
                val title = getString(R.string.title_vitality) + getString(R.string.paraphrase)
                showTipsDialogWithView(title, content)
            }
            llSVL.setOnClickListener {
                val content = getString(R.string.tips_content_svl)
                showTipsDialog("SVL", content)
            }
        }
        // Drawing below needs data.vitality; a null leaves the section as it was.
        data.vitality?.also {
            // ----------------------------------------- 生命活力 -----------------------------------------
            val healthScore = it.energyScore?.toFloat()?.toInt() ?: 0
            // energyRange drives the five named dots; grades 5 and 4 use the deficiency labels.
            val healthRange = it.energyRange
            // ------> 命令字
            val textSVL = it.svl
            // A null SVL becomes 0f and is shown as low.
            val svlValue = textSVL?.toFloat() ?: 0f
            // ----------------------------------------- 生命活力 -----------------------------------------

            // 分数
            binding.layoutVitality.tvPoints.text = healthScore.toString()
            // 分数背景
            if (healthScore < 60) {
                binding.layoutVitality.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                binding.layoutVitality.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
            } else if (healthScore < 80) {
                binding.layoutVitality.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                binding.layoutVitality.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
            } else {
                binding.layoutVitality.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                binding.layoutVitality.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
            }
            // 小圆点
            binding.layoutVitality.layoutProgress.ivDotBad.visibility = View.GONE
            binding.layoutVitality.layoutProgress.ivDotDeviation.visibility = View.GONE
            binding.layoutVitality.layoutProgress.ivDotGenerally.visibility = View.GONE
            binding.layoutVitality.layoutProgress.ivDotExcellent.visibility = View.GONE
            binding.layoutVitality.layoutProgress.ivDotGood.visibility = View.GONE
            // 评估：5-重度不足；4-轻度不足；3-一般；2-良好；1-优秀
            when (healthRange) {
                5 -> {
                    binding.layoutVitality.layoutProgress.ivDotBad.visibility = View.VISIBLE
                    binding.layoutVitality.tvEvaluate.text = getString(R.string.severe_deficiency)
                    binding.layoutVitality.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_red
                        )
                    )
                }
                4 -> {
                    binding.layoutVitality.layoutProgress.ivDotDeviation.visibility = View.VISIBLE
                    binding.layoutVitality.tvEvaluate.text = getString(R.string.slight_deficiency)
                    binding.layoutVitality.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_red
                        )
                    )
                }
                3 -> {
                    binding.layoutVitality.layoutProgress.ivDotGenerally.visibility = View.VISIBLE
                    binding.layoutVitality.tvEvaluate.text = getString(R.string.generally)
                    binding.layoutVitality.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_orange
                        )
                    )
                }
                2 -> {
                    binding.layoutVitality.layoutProgress.ivDotGood.visibility = View.VISIBLE
                    binding.layoutVitality.tvEvaluate.text = getString(R.string.good)
                    binding.layoutVitality.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_green
                        )
                    )
                }
                1 -> {
                    binding.layoutVitality.layoutProgress.ivDotExcellent.visibility = View.VISIBLE
                    binding.layoutVitality.tvEvaluate.text = getString(R.string.excellent)
                    binding.layoutVitality.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_green
                        )
                    )
                }
            }
            // ----------------------------------------- 生命活力(字符串) -----------------------------------------
            // 是否在正常范围内
            if (svlValue < 69) {
                // SVL below 69 is flagged low; 69 and above hide the arrow.
                binding.layoutVitality.ivSVLTips.visibility = View.VISIBLE
                binding.layoutVitality.ivSVLTips.setImageResource(R.mipmap.icon_arrow_down_black)
            } else {
                binding.layoutVitality.ivSVLTips.visibility = View.GONE
            }

            // Shows the raw SVL text, or "--" with the tip label on null.
            textSVL?.also { content ->
                binding.layoutVitality.tvSVLResult.text = content
            } ?: kotlin.run {
                binding.layoutVitality.tvSVLResult.text = "--"
                binding.layoutVitality.tvSVLTips.visibility = View.VISIBLE
            }
            // ----------------------------------------- 生命活力(字符串) -----------------------------------------

            binding.layoutVitality.llAnalysisBasis.visibility = View.GONE
            // 压力脉搏图
            val imgUrlPmCurve = it.pmCurve
            // llAnalysisBasis here depends on pmCurve alone.
            if (imgUrlPmCurve != null) {
                binding.layoutVitality.llAnalysisBasis.visibility = View.VISIBLE
                val request = ImageRequest.Builder(binding.layoutVitality.ivPmCurve.context)
                    .data(imgUrlPmCurve)
                    .target(binding.layoutVitality.ivPmCurve).crossfade(true).build()
                Coil.imageLoader(binding.layoutVitality.ivPmCurve.context).enqueue(request)
                binding.layoutVitality.ivPmCurve.setOnClickListener {
                    showImagePreview(imgUrlPmCurve)
                }
                binding.layoutVitality.llPmCurve.visibility = View.VISIBLE
                binding.layoutVitality.llPmCurve.setOnClickListener {
                    val content = layoutInflater.inflate(
                        R.layout.layout_health_analysis_pm_curve,
                        null
                    )
                    val title = getString(R.string.name_pmCurve) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, content)
                }
            }

            /// 评价结果
            val tvEvaluationResult = it.lifeenergyRequali
            tvEvaluationResult?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutVitality.tvEvaluationResult, content)
            }
            // 常见症状
            val tvCommonSymptoms = it.lifeenergySymptom
            tvCommonSymptoms?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutVitality.tvCommonSymptoms, content)
            }
            // 易患疾病
            val tvProneToDisease = it.lifeenergyWarning
            tvProneToDisease?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutVitality.tvProneToDisease, content)
            }
            // 调理建议
            val tvConditioningAdvice = it.lifeenergySuggestion
            tvConditioningAdvice?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutVitality.tvConditioningAdvice, content)
            }
            // 专属方案
            val tvExclusiveProgram = it.healthyProgramme
            tvExclusiveProgram?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutVitality.tvExclusiveProgram, content)
            }
        }
    }

    /**
     * Cold/heat section from data.coldHeat on a seven-dot bar. Grade 4 is the healthy middle;
     * grades above 4 use the body-cold labels and grades below 4 the body-heat labels.
     */
    private fun handleColdHeat(data: HealthAnalysisByDay) {
        binding.layoutColdHeat.apply {
            ivPointsDoubt.setOnClickListener {
                val content = layoutInflater.inflate(
                    R.layout.layout_health_analysis_cold_heat_paraphrase,
                    null
                )
                val title = getString(R.string.title_cold_heat) + getString(R.string.paraphrase)
                showTipsDialogWithView(title, content)
            }
            llSMR.setOnClickListener {
                val content = getString(R.string.tips_content_smr)
                showTipsDialog("SMR", content)
            }
        }
        // Drawing below needs data.coldHeat; the score here is this sub-object's sympatheticScore,
        // not the one in synthesis.
        data.coldHeat?.also {
            // ----------------------------------------- 寒热状态 -----------------------------------------
            val healthScore = it.sympatheticScore?.toFloat()?.toInt() ?: 0
            // hanrestateSmrRange maps one-to-one onto dots 1 to 7, which are all hidden first; any
            // other value leaves all seven hidden and tvEvaluate unchanged.
            val healthRange = it.hanrestateSmrRange
            // ------> 命令字
            val textSMR = it.smr
            val smrValue = textSMR?.toFloat() ?: 0f
            // ----------------------------------------- 寒热状态 -----------------------------------------

            // 分数
            binding.layoutColdHeat.tvPoints.text = healthScore.toString()
            // 分数背景
            if (healthScore < 60) {
                binding.layoutColdHeat.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                binding.layoutColdHeat.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
            } else if (healthScore < 80) {
                binding.layoutColdHeat.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                binding.layoutColdHeat.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
            } else {
                binding.layoutColdHeat.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                binding.layoutColdHeat.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
            }
            // 小圆点
            binding.layoutColdHeat.layoutProgress.ivDot1.visibility = View.GONE
            binding.layoutColdHeat.layoutProgress.ivDot2.visibility = View.GONE
            binding.layoutColdHeat.layoutProgress.ivDot3.visibility = View.GONE
            binding.layoutColdHeat.layoutProgress.ivDot4.visibility = View.GONE
            binding.layoutColdHeat.layoutProgress.ivDot5.visibility = View.GONE
            binding.layoutColdHeat.layoutProgress.ivDot6.visibility = View.GONE
            binding.layoutColdHeat.layoutProgress.ivDot7.visibility = View.GONE
            // 评估：7-重度虚寒；6-轻度虚寒；5-亚健康虚寒；4-健康；3-亚健康虚热；2-轻度虚热；1-重度虚热
            when (healthRange) {
                // Colours run from purple at 7 through light blue, light green and green at 4,
                // then orange, light red and red at 1. Example: grade 6 shows dot 6 with the mild
                // body-cold label in light blue.
                7 -> {
                    binding.layoutColdHeat.layoutProgress.ivDot7.visibility = View.VISIBLE
                    binding.layoutColdHeat.tvEvaluate.text = getString(R.string.severe_body_cold)
                    binding.layoutColdHeat.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_purple
                        )
                    )
                }
                6 -> {
                    binding.layoutColdHeat.layoutProgress.ivDot6.visibility = View.VISIBLE
                    binding.layoutColdHeat.tvEvaluate.text = getString(R.string.mild_body_cold)
                    binding.layoutColdHeat.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_blue
                        )
                    )
                }
                5 -> {
                    binding.layoutColdHeat.layoutProgress.ivDot5.visibility = View.VISIBLE
                    binding.layoutColdHeat.tvEvaluate.text = getString(R.string.sub_health_body_cold)
                    binding.layoutColdHeat.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_green
                        )
                    )
                }
                4 -> {
                    binding.layoutColdHeat.layoutProgress.ivDot4.visibility = View.VISIBLE
                    binding.layoutColdHeat.tvEvaluate.text = getString(R.string.healthy)
                    binding.layoutColdHeat.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_green
                        )
                    )
                }
                3 -> {
                    binding.layoutColdHeat.layoutProgress.ivDot3.visibility = View.VISIBLE
                    binding.layoutColdHeat.tvEvaluate.text = getString(R.string.sub_health_body_heat)
                    binding.layoutColdHeat.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_orange
                        )
                    )
                }
                2 -> {
                    binding.layoutColdHeat.layoutProgress.ivDot2.visibility = View.VISIBLE
                    binding.layoutColdHeat.tvEvaluate.text = getString(R.string.mild_body_heat)
                    binding.layoutColdHeat.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_red
                        )
                    )
                }
                1 -> {
                    binding.layoutColdHeat.layoutProgress.ivDot1.visibility = View.VISIBLE
                    binding.layoutColdHeat.tvEvaluate.text = getString(R.string.severe_body_heat)
                    binding.layoutColdHeat.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_red
                        )
                    )
                }
            }
            // ----------------------------------------- 寒热状态(字符串) -----------------------------------------
            // 是否在正常范围内
            if (smrValue < 65) {
                // SMR has a two-sided normal band, 65 to 79 inclusive: 64 shows the down arrow, 80
                // the up arrow, 65 and 79 hide it. A null SMR becomes 0f and so shows the down
                // arrow.
                binding.layoutColdHeat.ivSMRTips.visibility = View.VISIBLE
                binding.layoutColdHeat.ivSMRTips.setImageResource(R.mipmap.icon_arrow_down_black)
            } else if (smrValue > 79) {
                binding.layoutColdHeat.ivSMRTips.visibility = View.VISIBLE
                binding.layoutColdHeat.ivSMRTips.setImageResource(R.mipmap.icon_arrow_up_black)
            } else {
                binding.layoutColdHeat.ivSMRTips.visibility = View.GONE
            }

            // Raw SMR text, or "--" with the tip label shown on null.
            textSMR?.also { content ->
                binding.layoutColdHeat.tvSMRResult.text = content
            } ?: kotlin.run {
                binding.layoutColdHeat.tvSMRResult.text = "--"
                binding.layoutColdHeat.tvSMRTips.visibility = View.VISIBLE
            }
            // ----------------------------------------- 寒热状态(字符串) -----------------------------------------

            binding.layoutColdHeat.llAnalysisBasis.visibility = View.GONE
            // 心电图
            val imgUrlEcgCurve = it.ecgCurve
            // ECG is the only curve here, so llAnalysisBasis follows ecgCurve alone.
            if (imgUrlEcgCurve != null) {
                binding.layoutColdHeat.llAnalysisBasis.visibility = View.VISIBLE
                val request = ImageRequest.Builder(binding.layoutColdHeat.ivEcgCurve.context)
                    .data(imgUrlEcgCurve)
                    .target(binding.layoutColdHeat.ivEcgCurve).crossfade(true).build()
                Coil.imageLoader(binding.layoutColdHeat.ivEcgCurve.context).enqueue(request)
                binding.layoutColdHeat.ivEcgCurve.setOnClickListener {
                    showImagePreview(imgUrlEcgCurve)
                }
                binding.layoutColdHeat.llEcgCurve.visibility = View.VISIBLE
                binding.layoutColdHeat.llEcgCurve.setOnClickListener {
                    val content = layoutInflater.inflate(
                        R.layout.layout_health_analysis_ecg_curve,
                        null
                    )
                    val title = getString(R.string.name_ecgCurve) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, content)
                }
            }

            /// 评价结果
            val tvEvaluationResult = it.hanrestateRequali
            tvEvaluationResult?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutColdHeat.tvEvaluationResult, content)
            }
            // 常见症状
            val tvCommonSymptoms = it.hanrestateSymptom
            tvCommonSymptoms?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutColdHeat.tvCommonSymptoms, content)
            }
            // 易患疾病
            val tvProneToDisease = it.hanrestateWarning
            tvProneToDisease?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutColdHeat.tvProneToDisease, content)
            }
            // 调理建议
            val tvConditioningAdvice = it.hanrestateSuggestion
            tvConditioningAdvice?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutColdHeat.tvConditioningAdvice, content)
            }
            // 专属方案
            val tvExclusiveProgram = it.healthyProgramme
            tvExclusiveProgram?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutColdHeat.tvExclusiveProgram, content)
            }
        }
    }

    /**
     * BMI section from data.bmi: no info icon, only the BMI row; five numbered dots with the same
     * out-of-order placement as the viscera bar; no curve images, and llAnalysisBasis is not
     * touched.
     */
    private fun handleBMI(data: HealthAnalysisByDay) {
        binding.layoutBmi.apply {
            llBMI.setOnClickListener {
                val content = getString(R.string.tips_content_bmi)
                showTipsDialog("BMI", content)
            }
        }
        // Drawing below needs data.bmi; a null leaves only the row listener set.
        data.bmi?.also {
            // ----------------------------------------- BMI -----------------------------------------
            val healthScore = it.bmiScore?.toFloat()?.toInt() ?: 0
            // bmiRange picks the dot and label; a value outside 1 to 5 leaves all five dots
            // hidden.
            val healthRange = it.bmiRange
            // ------> 命令字
            val textBMI = it.bmi
            // A null BMI parses to 0f, which is below 18.5, so it shows the down arrow beside
            // "--".
            val bmiValue = textBMI?.toFloat() ?: 0f
            // ----------------------------------------- BMI -----------------------------------------

            // 分数
            binding.layoutBmi.tvPoints.text = healthScore.toString()
            // 分数背景
            if (healthScore < 60) {
                binding.layoutBmi.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                binding.layoutBmi.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
            } else if (healthScore < 80) {
                binding.layoutBmi.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                binding.layoutBmi.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
            } else {
                binding.layoutBmi.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                binding.layoutBmi.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
            }
            // 小圆点
            binding.layoutBmi.layoutProgress.ivDot1.visibility = View.GONE
            binding.layoutBmi.layoutProgress.ivDot2.visibility = View.GONE
            binding.layoutBmi.layoutProgress.ivDot3.visibility = View.GONE
            binding.layoutBmi.layoutProgress.ivDot4.visibility = View.GONE
            binding.layoutBmi.layoutProgress.ivDot5.visibility = View.GONE
            // 评估：5-重度肥胖；4-轻度肥胖；3-身体形态正常；2-重度消瘦；1-轻度消瘦
            when (healthRange) {
                // Placement: 5 to dot 5, 4 to dot 4, 3 to dot 3, 2 to dot 1, 1 to dot 2. Read from
                // dot 1 to dot 5, the bar shows severe emaciation (orange), mild emaciation (light
                // orange), normal (light green), mildly obese (light red), severe obesity (red).
                5 -> {
                    binding.layoutBmi.layoutProgress.ivDot5.visibility = View.VISIBLE
                    binding.layoutBmi.tvEvaluate.text = getString(R.string.severe_obesity)
                    binding.layoutBmi.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_red
                        )
                    )
                }
                4 -> {
                    binding.layoutBmi.layoutProgress.ivDot4.visibility = View.VISIBLE
                    binding.layoutBmi.tvEvaluate.text = getString(R.string.mildly_obese)
                    binding.layoutBmi.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_red
                        )
                    )
                }
                3 -> {
                    binding.layoutBmi.layoutProgress.ivDot3.visibility = View.VISIBLE
                    binding.layoutBmi.tvEvaluate.text = getString(R.string.normal_body_shape)
                    binding.layoutBmi.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_green
                        )
                    )
                }
                2 -> {
                    binding.layoutBmi.layoutProgress.ivDot1.visibility = View.VISIBLE
                    binding.layoutBmi.tvEvaluate.text = getString(R.string.severe_emaciation)
                    binding.layoutBmi.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_orange
                        )
                    )
                }
                1 -> {
                    binding.layoutBmi.layoutProgress.ivDot2.visibility = View.VISIBLE
                    binding.layoutBmi.tvEvaluate.text = getString(R.string.mild_emaciation)
                    binding.layoutBmi.tvEvaluate.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.color_progress_light_orange
                        )
                    )
                }
            }
            // ----------------------------------------- BMI(字符串) -----------------------------------------
            // 是否在正常范围内
            if (bmiValue < 18.5) {
                // The Float reading is compared against Double literals, so it is widened first.
                // Normal band is 18.5 up to 23.9: "18.4" shows the down arrow, "24.0" the up
                // arrow, and "23.9" hides it because 23.9 parsed as a Float is slightly below the
                // Double 23.9.
                binding.layoutBmi.ivBMITips.visibility = View.VISIBLE
                binding.layoutBmi.ivBMITips.setImageResource(R.mipmap.icon_arrow_down_black)
            } else if (bmiValue > 23.9) {
                binding.layoutBmi.ivBMITips.visibility = View.VISIBLE
                binding.layoutBmi.ivBMITips.setImageResource(R.mipmap.icon_arrow_up_black)
            } else {
                binding.layoutBmi.ivBMITips.visibility = View.GONE
            }

            // Raw BMI text, or "--" with the tip label shown on null.
            textBMI?.also { content ->
                binding.layoutBmi.tvBMIResult.text = content
            } ?: kotlin.run {
                binding.layoutBmi.tvBMIResult.text = "--"
                binding.layoutBmi.tvBMITips.visibility = View.VISIBLE
            }
            // ----------------------------------------- BMI(字符串) -----------------------------------------

            /// 评价结果
            val tvEvaluationResult = it.bmiRequali
            tvEvaluationResult?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutBmi.tvEvaluationResult, content)
            }
            // 常见症状
            val tvCommonSymptoms = it.bmiSymptom
            tvCommonSymptoms?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutBmi.tvCommonSymptoms, content)
            }
            // 易患疾病
            val tvProneToDisease = it.bmiWarning
            tvProneToDisease?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutBmi.tvProneToDisease, content)
            }
            // 调理建议
            val tvConditioningAdvice = it.bmiSuggestion
            tvConditioningAdvice?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutBmi.tvConditioningAdvice, content)
            }
            // 专属方案
            val tvExclusiveProgram = it.healthyProgramme
            tvExclusiveProgram?.also { content ->
                CommonUtils.html(requireActivity(), binding.layoutBmi.tvExclusiveProgram, content)
            }
        }
    }

    /**
     * Starts PreviewImageActivity with the URL under the extra key "imgUrl". It uses
     * requireActivity(), so a click that arrives after the fragment is detached throws
     * IllegalStateException.
     */
    private fun showImagePreview(imgUrl: String) {
        val intent = Intent(requireActivity(), PreviewImageActivity::class.java).apply {
            putExtra("imgUrl", imgUrl)
        }
        startActivity(intent)
    }

    /**
     * Opens a text tip: buildDialog is called on each tap, and the title and body are applied only
     * after show() has been called on the returned dialog.
     */
    private fun showTipsDialog(title: String, content: String) {
        val dialog = TipsShowDialog.buildDialog(requireActivity())
        dialog.show()
        dialog.setTitle(title)
        dialog.setContent(content)
    }

    /**
     * Same as showTipsDialog, but the body is a View; every caller passes a freshly inflated view
     * with no parent.
     */
    private fun showTipsDialogWithView(title: String, content: View) {
        val dialog = TipsShowDialog.buildDialog(requireActivity())
        dialog.show()
        dialog.setTitle(title)
        dialog.setContent(content)
    }
}
