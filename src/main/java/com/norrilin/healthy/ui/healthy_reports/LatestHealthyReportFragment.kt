/*
 * Shows one day's health analysis report: a header fragment, a summary card of organ and section
 * scores, and eight detail sections. A report id comes from the activity intent at start, or later
 * as an Int posted on a LiveEventBus key. Both paths go through refreshReportData, which swaps the
 * header and asks the view model for that report for the user id stored in MMKV.
 * handleTCMReportDetail then either hands the data to one handler per section or returns the
 * screen to placeholders. Each section handler colours a score badge, lights one dot on a range
 * scale, flags raw values with arrows, shows curve images and fills text blocks.
 */
package com.norrilin.healthy.ui.healthy_reports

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
import com.norrilin.healthy.databinding.FragmentDayReportBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.model.HealthAnalysisByDay
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.organ_report.ReportListActivity
import com.norrilin.healthy.ui.preview.PreviewImageActivity
import com.norrilin.healthy.utils.CommonUtils
import com.norrilin.healthy.widget.dialog.TipsShowDialog
import kotlinx.coroutines.launch

/**
 * Keeps no report data of its own: each handled response is written straight into the binding's
 * views. A later response that lacks a field does not clear that field's view, so some views can
 * keep what an earlier response or resetView wrote. The binding comes from BaseFragment through
 * the FragmentDayReportBinding type argument.
 */
class LatestHealthyReportFragment: BaseFragment<FragmentDayReportBinding>() {

    /**
     * Looked up lazily, on the first toolbar tap. findNavController throws IllegalStateException
     * when the fragment is not inside a NavHostFragment, so the back arrow relies on this fragment
     * being hosted by navigation.
     */
    private val navController by lazy { findNavController() }

    /**
     * Built directly with its constructor rather than through a ViewModelProvider. One instance
     * therefore lives exactly as long as this fragment object and is not kept across a
     * configuration change. It is internal, not private, so other code in the module can reach it.
     */
    internal val healthyReportViewModel by lazy { HealthyReportViewModel() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Three setup steps run on every view creation, in this order: subscribe to report
        // selections, wire the toolbar back arrow, then load the report named by the activity
        // intent. Each recreation of the view runs all three again, including a new initial load.
        super.onViewCreated(view, savedInstanceState)
        //选中新的报告回调
        LiveEventBus.get<Int>("latest_healthy_report_select_new_report")
            .observe(viewLifecycleOwner) { selectedItemId ->
                Logger.e("---->选中新的报告ID回调：$selectedItemId")
                // Each ID posted on this key runs the same refresh as the initial load: a new
                // header and a new request. Using the view's lifecycle owner ties delivery to the
                // current view, so the observer is removed when the view is destroyed.
                refreshReportData(selectedItemId)
            }
        binding.toolbar.setNavigationOnClickListener {
            // navigateUp returns false when this graph has no destination to go up to, for example
            // when this screen is the start destination. In that case the host activity is
            // finished, so the back arrow always leaves the screen.
            if (!navController.navigateUp()) requireActivity().finish()
        }
        // Bundle.getInt returns 0 when the key is absent. The result is null only when the intent
        // or its extras are null. An intent that has extras but no reportId still leads to a load
        // for id 0.
        val reportId = requireActivity().intent?.extras?.getInt("reportId")
        Logger.e("----->reportId : $reportId")
        // The initial load uses the same method as the bus callback, so a report opened from the
        // intent and one chosen later are built the same way.
        refreshReportData(reportId)
    }

    /**
     * Swaps the header fragment and starts a report request for reportId. The header changes at
     * once, while the section views change only when a response is handled. For a moment the new
     * header can sit above the previous report's sections. Each call creates a new header fragment
     * and, when a user id is stored, a new coroutine.
     */
    private fun refreshReportData(reportId: Int?) {
        // A null id means nothing could be read. Nothing is swapped or requested, and the screen
        // keeps its current content.
        if (reportId == null) return
        //加载用户信息
        val userFragment = DayReportUserFragment().apply {
            // The header's history action is forwarded to joinReportList, which opens the report
            // list with the same "LatestHealthyReport" tag set in the arguments below.
            historyClickListener = {
                joinReportList()
            }
            // The header gets the report id and the type tag as arguments. The arguments are set
            // inside apply, before switchContent is called with the fragment.
            arguments = bundleOf("reportId" to reportId, "type" to "LatestHealthyReport")
        }
        // A fresh DayReportUserFragment is passed to switchContent with the R.id.frame_user
        // container on every refresh, including refreshes for the same id.
        switchContent(userFragment, R.id.frame_user)
        //加载报告数据
        val currentUserId = MMKVHelper.getInt("current_viewing_user_id")
        // Without a stored user id no request is made. The header above has already been swapped,
        // but the sections are neither updated nor reset.
        currentUserId?.let { userId ->
            lifecycleScope.launch {
                // Runs in the fragment's lifecycleScope, not the view's, so it is cancelled when
                // the fragment is destroyed. The fragment itself is passed along with the two ids.
                // Nothing here cancels a request started by an earlier refresh.
                healthyReportViewModel.latestReportForUser(
                    userId, reportId, this@LatestHealthyReportFragment
                )
            }
        }
    }

    /**
     * Entry point for a report response, with three outcomes. A null response, or code 200 with
     * null data, puts every section back to placeholders through resetView. Any other code shows
     * result.message in a short toast and leaves the views untouched. Code 200 with data runs the
     * nine section handlers in turn. Example: code 500 shows the toast, and a report shown earlier
     * stays visible below it.
     */
    internal fun handleTCMReportDetail(result: ResponseResult<HealthAnalysisByDay>?) {
        result?.let {
            // Only 200 counts as success. Every other value, including other 2xx codes, takes the
            // toast branch.
            if (result.code == 200) {
                // Each handler writes to its own part of the binding: the summary card, or one
                // included section layout. Their order therefore changes only the order of work,
                // not what ends up on screen.
                result.data?.let {
                    //综合评价
                    handleComprehensiveEvaluation(it)
                    //心血管功能
                    handleCardiovascular(it)
                    //精神状态
                    handleSpirit(it)
                    //脏腑协调
                    handleViscera(it)
                    //睡眠质量
                    handleSleep(it)
                    //生命节律
                    handleLifeRhythm(it)
                    //元气功能
                    handleVitality(it)
                    //寒热状态
                    handleColdHeat(it)
                    //体型BMI
                    handleBMI(it)
                } ?: resetView()
            } else {
                // The toast branch does not reset the sections, so a failed refresh after a
                // successful one leaves the old report's values on screen.
                ToastUtils.showShort(result.message)
            }
        } ?: resetView()
    }

    /**
     * Puts the screen into its no-data state. Summary labels get "--" through their format
     * strings, and the Tips label of every raw-value row is made visible. Click listeners for the
     * question-mark icons and value rows are attached here as well as in the section handlers. The
     * handlers never run on this path, so this keeps the explanation dialogs reachable without
     * data. Badge numbers, scale dots and text blocks are not touched here.
     */
    private fun resetView() {
        Logger.e("----->resetView")
        binding.apply {
            //综合评价
            tvMentalState.text = getString(R.string.mental_state, "--")
            // The mental state and cardiovascular labels use format strings with one argument.
            // "--" fills the same slot that handleComprehensiveEvaluation fills with the score
            // number.
            tvCardiovascularFunction.text = getString(R.string.cardiovascular_function, "--")
            //心血管功能
            layoutCardiovascular.apply {
                //CARDSC
                tvCARDSCTips.visibility = View.VISIBLE
                //XBAR
                tvXBARTips.visibility = View.VISIBLE
                //XAAR
                tvXAARTips.visibility = View.VISIBLE
                //问号
                ivPointsDoubt.setOnClickListener {
                    // Same title and content as the listener set in handleCardiovascular. Any
                    // change to this dialog's text has to be made in both places.
                    val title = getString(R.string.title_cardiovascular) + getString(R.string.paraphrase)
                    val content = getString(R.string.tips_content_cardiovascular)
                    showTipsDialog(title, content)
                }
                // The CARDSC, XBAR and XAAR rows each open a plain-text dialog titled with the
                // value's code, the same as in handleCardiovascular.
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
            //精神状态
            layoutSpirit.apply {
                //SPISC
                tvSPISCTips.visibility = View.VISIBLE
                //问号
                ivPointsDoubt.setOnClickListener {
                    // Inflated at tap time with a null parent, so each tap builds a new
                    // explanation view for the dialog. With no parent, the XML root's layout
                    // params are not applied.
                    val contentView = layoutInflater.inflate(R.layout.layout_health_analysis_spirit_paraphrase,
                        null)
                    val title = getString(R.string.title_spirit) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, contentView)
                }
                llSPISC.setOnClickListener {
                    val content = getString(R.string.tips_content_spisc)
                    showTipsDialog("SPISC", content)
                }
            }
            //脏腑协调
            tvVisceralCoordination.text = getString(R.string.visceral_coordination, "--")
            //睡眠质量
            tvSleepQuality.text = getString(R.string.sleep_quality, "--")
            //生命节律
            tvLifeRhythm.text = getString(R.string.life_rhythm, "--")
            layoutViscera.apply {
                //AUTONERS
                tvAUTONERSTips.visibility = View.VISIBLE
                //问号
                ivPointsDoubt.setOnClickListener {
                    val contentView = layoutInflater.inflate(R.layout.layout_health_analysis_viscera_paraphrase,
                        null)
                    // This title ends with the illustrate string, unlike the other sections, which
                    // append paraphrase. handleViscera builds the same title.
                    val title = getString(R.string.title_viscera) + getString(R.string.illustrate)
                    showTipsDialogWithView(title, contentView)
                }
                llAUTONERS.setOnClickListener {
                    val content = getString(R.string.tips_content_autoners)
                    showTipsDialog("AUTONERS", content)
                }
            }
            // Sleep has four raw values, so four Tips labels are shown and four row listeners
            // attached, matching those in handleSleep.
            layoutSleep.apply {
                //RST
                tvRSTTips.visibility = View.VISIBLE
                //XST
                tvXSTTips.visibility = View.VISIBLE
                //XVLA
                tvXVLATips.visibility = View.VISIBLE
                //XSB
                tvXSBTips.visibility = View.VISIBLE
                //问号
                ivPointsDoubt.setOnClickListener {
                    val contentView = layoutInflater.inflate(R.layout.layout_health_analysis_sleep_paraphrase,
                        null)
                    val title = getString(R.string.title_sleep_quality) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, contentView)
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
            // Life rhythm has one raw value, XASRD, with its own Tips label and row dialog.
            layoutLife.apply {
                //XASRD
                tvXASRDTips.visibility = View.VISIBLE
                //问号
                ivPointsDoubt.setOnClickListener {
                    val contentView = layoutInflater.inflate(R.layout.layout_health_analysis_life_rhythm_paraphrase,
                        null)
                    val title = getString(R.string.title_life_rhythm) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, contentView)
                }
                llXASRD.setOnClickListener {
                    val content = getString(R.string.tips_content_xasrd)
                    showTipsDialog("XASRD", content)
                }
            }
            //元气功能
            tvVitality.text = getString(R.string.vitality, "--")
            //寒热状态
            tvHotAndColdState.text = getString(R.string.hot_and_cold_state, "--")
            // Vitality keeps only the SVL row and its explanation layout.
            layoutVitality.apply {
                //SVL
                tvSVLTips.visibility = View.VISIBLE
                //问号
                ivPointsDoubt.setOnClickListener {
                    val contentView = layoutInflater.inflate(R.layout.layout_health_analysis_vitality_paraphrase,
                        null)
                    val title = getString(R.string.title_vitality) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, contentView)
                }
                llSVL.setOnClickListener {
                    val content = getString(R.string.tips_content_svl)
                    showTipsDialog("SVL", content)
                }
            }
            // Cold/heat keeps only the SMR row and its explanation layout.
            layoutColdHeat.apply {
                //SMR
                tvSMRTips.visibility = View.VISIBLE
                //问号
                ivPointsDoubt.setOnClickListener {
                    val contentView = layoutInflater.inflate(R.layout.layout_health_analysis_cold_heat_paraphrase,
                        null)
                    val title = getString(R.string.title_cold_heat) + getString(R.string.paraphrase)
                    showTipsDialogWithView(title, contentView)
                }
                llSMR.setOnClickListener {
                    val content = getString(R.string.tips_content_smr)
                    showTipsDialog("SMR", content)
                }
            }
            //体型BMI
            tvBmi.text = getString(R.string.bmi, "--")
            // BMI has no question-mark listener, here or in handleBMI; only the value row opens a
            // dialog.
            layoutBmi.apply {
                //BMI
                tvBMITips.visibility = View.VISIBLE
                llBMI.setOnClickListener {
                    val content = getString(R.string.tips_content_bmi)
                    showTipsDialog("BMI", content)
                }
            }
        }
    }

    //综合评价
    private fun handleComprehensiveEvaluation(data: HealthAnalysisByDay) {
        // All thirteen inputs come from data.synthesis. When synthesis is null, every score
        // becomes 0 and the conclusion list is null. The four organ scores then show "0" plus the
        // points suffix in the disease colour, and the conclusion card is hidden.
        val synthesis = data.synthesis
        val heartPoints = synthesis?.heartMultiScore
        val mentalStatePoints = synthesis?.spiritScore
        val cardiovascularPoints = synthesis?.cardiovascularScore
        val liverPoints = synthesis?.liverMultiScore
        val visceralCoordinationPoints = synthesis?.autonersScore
        val sleepQualityPoints = synthesis?.sleepqualiScore
        val lifeRhythmPoints = synthesis?.diurnalrhythmScore
        val kidneyPoints = synthesis?.kidneyMultiScore
        val yuanQiPoints = synthesis?.energyScore
        val hotAndColdPoints = synthesis?.sympatheticScore
        val spleenPoints = synthesis?.spleenScore
        val bmiPoints = synthesis?.bmiScore
        val conclusionList = synthesis?.focusOnList

        // Every score goes through toFloat and then toInt, which drops the fraction. Example: 79.9
        // becomes 79, which falls in the 60–79 band rather than the 80 and above band. A null
        // score becomes 0.
        binding.apply {
            //心脏：心功能
            val heartPointsNum = heartPoints?.toFloat()?.toInt() ?: 0
            //综合评价
            val mentalStatePointsNum = mentalStatePoints?.toFloat()?.toInt() ?: 0
            val cardiovascularPointsNum = cardiovascularPoints?.toFloat()?.toInt() ?: 0
            // Organ scores are shown as the number followed by the points string. Section scores
            // are passed into format strings instead.
            tvCardiacFunctionPoints.text = heartPointsNum.toString() + getString(R.string.points)
            tvMentalState.text = getString(R.string.mental_state, mentalStatePointsNum.toString())
            tvCardiovascularFunction.text =
                getString(R.string.cardiovascular_function, cardiovascularPointsNum.toString())
            //根据分数显示颜色
            when {
                // Colour bands for each organ score: below 60 uses color_disease, 60 to 79 uses
                // color_sub_health, 80 and above uses color_healthy. Example: 60 fails the first
                // test and passes the second, giving sub-health. Liver, kidney and spleen repeat
                // the same bands below.
                heartPointsNum < 60 ->{
                    tvCardiacFunctionPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_disease))
                }
                heartPointsNum < 80 ->{
                    tvCardiacFunctionPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_sub_health))
                }
                else ->{
                    tvCardiacFunctionPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_healthy))
                }
            }
            //肝脏：肝功能
            val liverPointsNum = liverPoints?.toFloat()?.toInt() ?: 0
            //综合评价
            val cardiacFunctionPointsNum = visceralCoordinationPoints?.toFloat()?.toInt() ?: 0
            val sleepQualityPointsNum = sleepQualityPoints?.toFloat()?.toInt() ?: 0
            val lifeRhythmPointsNum = lifeRhythmPoints?.toFloat()?.toInt() ?: 0
            tvLiverFunctionPoints.text = liverPointsNum.toString() + getString(R.string.points)
            // cardiacFunctionPointsNum holds the autoners score from synthesis and feeds the
            // visceral coordination label.
            tvVisceralCoordination.text =
                getString(R.string.visceral_coordination, cardiacFunctionPointsNum.toString())
            tvSleepQuality.text = getString(R.string.sleep_quality, sleepQualityPointsNum.toString())
            tvLifeRhythm.text = getString(R.string.life_rhythm, lifeRhythmPointsNum.toString())
            //根据分数显示颜色
            when {
                liverPointsNum < 60 ->{
                    tvLiverFunctionPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_disease))
                }
                liverPointsNum < 80 ->{
                    tvLiverFunctionPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_sub_health))
                }
                else ->{
                    tvLiverFunctionPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_healthy))
                }
            }
            //肾：肾功能
            val kidneyPointsNum = kidneyPoints?.toFloat()?.toInt() ?: 0
            //综合评价
            val yuanQiPointsNum = yuanQiPoints?.toFloat()?.toInt() ?: 0
            val hotAndColdPointsNum = hotAndColdPoints?.toFloat()?.toInt() ?: 0
            // Kidney follows the same pattern as heart and liver. The vitality and cold/heat
            // labels take the energy and sympathetic scores.
            tvKidneyFunctionPoints.text = kidneyPointsNum.toString() + getString(R.string.points)
            tvVitality.text = getString(R.string.vitality, yuanQiPointsNum.toString())
            tvHotAndColdState.text =
                getString(R.string.hot_and_cold_state, hotAndColdPointsNum.toString())
            //根据分数显示颜色
            when {
                kidneyPointsNum < 60 ->{
                    tvKidneyFunctionPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_disease))
                }
                kidneyPointsNum < 80 ->{
                    tvKidneyFunctionPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_sub_health))
                }
                else ->{
                    tvKidneyFunctionPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_healthy))
                }
            }
            //脾：脾功能
            val spleenPointsNum = spleenPoints?.toFloat()?.toInt() ?: 0
            //综合评价
            val bmiPointsNum = bmiPoints?.toFloat()?.toInt() ?: 0
            tvSpleenFunctionPoints.text = spleenPointsNum.toString() + getString(R.string.points)
            // The BMI summary label shows the truncated BMI score, not a BMI value. The raw BMI
            // value is shown only in handleBMI.
            tvBmi.text = getString(R.string.bmi, bmiPointsNum.toString())
            //根据分数显示颜色
            when {
                spleenPointsNum < 60 ->{
                    tvSpleenFunctionPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_disease))
                }
                spleenPointsNum < 80 ->{
                    tvSpleenFunctionPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_sub_health))
                }
                else ->{
                    tvSpleenFunctionPoints.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_healthy))
                }
            }
            //结论： 需要调养的重点部位
            if (conclusionList.isNullOrEmpty()) {
                // Hidden for both a null and an empty list, so an empty list in the response looks
                // the same as a missing one.
                cardInConclusion.visibility = View.GONE
            } else {
                cardInConclusion.visibility = View.VISIBLE
                // A new layout manager and a new adapter are created on every response, replacing
                // the previous ones. The adapter gets the list from this response.
                rvConclusion.layoutManager = LinearLayoutManager(requireActivity())
                FocusOnRecuperationAdapter(conclusionList).apply {
                    rvConclusion.adapter = this
                }
            }
        }
    }

    //心血管功能
    private fun handleCardiovascular(data: HealthAnalysisByDay) {
        // Fills the cardiovascular layout. Listeners are attached before the null check on
        // data.cardiovascular, so the dialogs work even when that block is missing. Everything
        // else runs only when the block is present. Otherwise the section keeps what resetView or
        // an earlier report left.
        binding.layoutCardiovascular.apply {
            //问号
            ivPointsDoubt.setOnClickListener {
                val title = getString(R.string.title_cardiovascular) + getString(R.string.paraphrase)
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
            // A null cardiovascular block skips everything below: badge, scale, raw values, curves
            // and text blocks alike.
            data.cardiovascular?.let { cardiovascular ->
                val cardpointspoints =
                    cardiovascular.cardiovascularScore?.toFloat()?.toInt() ?: 0
                // The badge shows the truncated integer score; a missing score shows "0".
                tvPoints.text = cardpointspoints.toString()
                val cardRange = cardiovascular.cardRange
                //心血管功能范围（1：优，2：良，3：一般，4：偏差，5：不佳）
                when {
                    // Badge backgrounds use the same 60/80 bands as the summary colours. Example:
                    // 59 gives the disease mipmap and gradient, 60–79 gives sub-health, and 80 and
                    // above gives healthy. Every section handler repeats these bands for its own
                    // badge.
                    cardpointspoints < 60 -> {
                        //疾病
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
                    }
                    cardpointspoints < 80 -> {
                        //亚健康
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
                    }
                    else -> {
                        //健康
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
                    }
                }
                //评价进度条
                layoutProgress.apply {
                    //不佳
                    ivDotBad.visibility = View.GONE
                    //偏差
                    ivDotDeviation.visibility = View.GONE
                    //一般
                    ivDotGenerally.visibility = View.GONE
                    //优
                    ivDotExcellent.visibility = View.GONE
                    //良
                    ivDotGood.visibility = View.GONE
                }
                // All five dots were hidden just above, so exactly one is shown for ranges 1 to 5.
                // A null or out-of-range value leaves every dot hidden and does not touch
                // tvEvaluate, which keeps its previous text and colour.
                when (cardRange) {
                    // Range 1 lights the excellent dot with green text. The colour moves through
                    // light green, orange and light red to red at range 5.
                    1 -> {
                        layoutProgress.ivDotExcellent.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.excellent)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_green))
                    }
                    2 -> {
                        layoutProgress.ivDotGood.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.good)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_green))
                    }
                    3 -> {
                        layoutProgress.ivDotGenerally.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.generally)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_orange))
                    }
                    4 -> {
                        layoutProgress.ivDotDeviation.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.deviation)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_red))
                    }
                    5 -> {
                        layoutProgress.ivDotBad.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.bad)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_red))
                    }
                }
                //显示
                val cardsc = cardiovascular.cardsc
                val xbar = cardiovascular.xbar
                val xaar = cardiovascular.xaar
                // The raw values are strings, shown as they are and parsed only for the arrow
                // tests. A null value counts as 0. A non-numeric string makes toFloat throw
                // NumberFormatException, which is not caught here.
                val cardscNum = cardsc?.toFloat() ?: 0f
                val xbarNum = xbar?.toFloat() ?: 0f
                val xaarNum = xaar?.toFloat() ?: 0f
                //提示
                //CARDSC 提示
                if (cardscNum < 60) {
                    // Only a low CARDSC gets an arrow; anything from 60 up hides it. A missing
                    // CARDSC counts as 0, so it also shows the down arrow next to "--".
                    ivCARDSCTips.visibility = View.VISIBLE
                    ivCARDSCTips.setImageResource(R.mipmap.icon_arrow_down_black)
                } else {
                    ivCARDSCTips.visibility = View.GONE
                }
                //XBAR 提示
                if (xbarNum < 130) {
                    // XBAR is flagged on both sides: below 130 shows the down arrow, above 270 the
                    // up arrow, and 130 to 270 inclusive hides it. Example: 270 hides the arrow,
                    // while 270.5 shows the up arrow.
                    ivXBARTips.visibility = View.VISIBLE
                    ivXBARTips.setImageResource(R.mipmap.icon_arrow_down_black)
                } else if (xbarNum > 270) {
                    ivXBARTips.visibility = View.VISIBLE
                    ivXBARTips.setImageResource(R.mipmap.icon_arrow_up_black)
                } else {
                    ivXBARTips.visibility = View.GONE
                }
                //XAAR 提示
                if (xaarNum < 160) {
                    // XAAR uses 160 and 420 the same way. Example: 159 shows the down arrow, 421
                    // the up arrow, and 300 hides it.
                    ivXAARTips.visibility = View.VISIBLE
                    ivXAARTips.setImageResource(R.mipmap.icon_arrow_down_black)
                } else if (xaarNum > 420) {
                    ivXAARTips.visibility = View.VISIBLE
                    ivXAARTips.setImageResource(R.mipmap.icon_arrow_up_black)
                } else {
                    ivXAARTips.visibility = View.GONE
                }
                //数据
                //CARDSC
                if (cardsc != null) {
                    // The server string is shown unchanged, so the number of digits and the format
                    // come from the response.
                    tvCARDSCResult.text = cardsc
                } else {
                    tvCARDSCResult.text = "--"
                    // When the value is missing, "--" and the row's Tips label appear together.
                    tvCARDSCTips.visibility = View.VISIBLE
                }
                //XBAR
                if (xbar != null) {
                    tvXBARResult.text = xbar
                } else {
                    tvXBARResult.text = "--"
                    tvXBARTips.visibility = View.VISIBLE
                }
                //XAAR
                if (xaar != null) {
                    tvXAARResult.text = xaar
                } else {
                    tvXAARResult.text = "--"
                    tvXAARTips.visibility = View.VISIBLE
                }
                // The analysis-basis block starts hidden and is shown as soon as any one of the
                // three curve URLs is non-null. With all three null it stays hidden.
                llAnalysisBasis.visibility = View.GONE
                //分析依据
                val pulseCurve = cardiovascular.pulseCurve
                val ecgCurve = cardiovascular.ecgCurve
                val pmCurve = cardiovascular.pmCurve
                if (pulseCurve != null) {
                    llAnalysisBasis.visibility = View.VISIBLE
                    // Coil loads the URL asynchronously with a crossfade. A tap on the thumbnail
                    // opens the same URL full screen, and a tap on the row opens the curve's
                    // explanation layout.
                    ivPulseCurve.load(pulseCurve) {
                        crossfade(true)
                    }
                    ivPulseCurve.setOnClickListener {
                        showImagePreview(pulseCurve)
                    }
                    llPulseCurve.visibility = View.VISIBLE
                    llPulseCurve.setOnClickListener {
                        val contentView = layoutInflater.inflate(R.layout.layout_health_analysis_pulse_curve,
                            null)
                        val title = getString(R.string.name_pulseCurve) + getString(R.string.paraphrase)
                        showTipsDialogWithView(title, contentView)
                    }
                }
                if (ecgCurve != null) {
                    llAnalysisBasis.visibility = View.VISIBLE
                    ivEcgCurve.load(ecgCurve) {
                        crossfade(true)
                    }
                    ivEcgCurve.setOnClickListener {
                        showImagePreview(ecgCurve)
                    }
                    llEcgCurve.visibility = View.VISIBLE
                    llEcgCurve.setOnClickListener {
                        val contentView = layoutInflater.inflate(R.layout.layout_health_analysis_ecg_curve,
                            null)
                        val title = getString(R.string.name_ecgCurve) + getString(R.string.paraphrase)
                        showTipsDialogWithView(title, contentView)
                    }
                }
                if (pmCurve != null) {
                    llAnalysisBasis.visibility = View.VISIBLE
                    ivPmCurve.load(pmCurve) {
                        crossfade(true)
                    }
                    ivPmCurve.setOnClickListener {
                        showImagePreview(pmCurve)
                    }
                    llPmCurve.visibility = View.VISIBLE
                    llPmCurve.setOnClickListener {
                        val contentView = layoutInflater.inflate(R.layout.layout_health_analysis_pm_curve, null)
                        val title = getString(R.string.name_pmCurve) + getString(R.string.paraphrase)
                        showTipsDialogWithView(title, contentView)
                    }
                }

                //评估结果.
                val cardiovascularRequali = cardiovascular.cardiovascularRequali
                // Each text block is written only when its field is non-null, through
                // CommonUtils.html with the target view. A null field leaves whatever that view
                // showed before.
                cardiovascularRequali?.let { CommonUtils.html(requireActivity(), tvEvaluationResult, it) }
                //常见症状
                val cardiovascularSymptom = cardiovascular.cardiovascularSymptom
                cardiovascularSymptom?.let { CommonUtils.html(requireActivity(), tvCommonSymptoms, it) }
                //易患疾病.
                val cardiovascularWarning = cardiovascular.cardiovascularWarning
                cardiovascularWarning?.let { CommonUtils.html(requireActivity(), tvProneToDisease, it) }
                //调理建议
                val cardiovascularSuggestion = cardiovascular.cardiovascularSuggestion
                cardiovascularSuggestion?.let {
                    CommonUtils.html(
                        requireActivity(),
                        tvConditioningAdvice,
                        it
                    )
                }
                //专属方案
                cardiovascular.healthyProgramme?.let {
                    CommonUtils.html(
                        requireActivity(),
                        tvExclusiveProgram,
                        it
                    )
                }
            }
        }
    }

    //精神状态
    private fun handleSpirit(data: HealthAnalysisByDay) {
        // Same flow as handleCardiovascular, with one raw value, SPISC, and only the ECG curve as
        // analysis basis. The listeners are again attached before the null check on data.spirit.
        binding.layoutSpirit.apply {
            //问号
            ivPointsDoubt.setOnClickListener {
                val contentView = layoutInflater.inflate(R.layout.layout_health_analysis_spirit_paraphrase,
                    null)
                val title = getString(R.string.title_spirit) + getString(R.string.paraphrase)
                showTipsDialogWithView(title, contentView)
            }
            llSPISC.setOnClickListener {
                val content = getString(R.string.tips_content_spisc)
                showTipsDialog("SPISC", content)
            }
            data.spirit?.let { spirit ->
                val spiritpointspoints = spirit.spiritScore?.toFloat()?.toInt() ?: 0
                // Badge and band colours follow the same 60/80 rule as the other sections. A
                // missing score shows 0 in the disease colour.
                tvPoints.text = spiritpointspoints.toString()
                val spiscRange = spirit.spiscRange
                //精神状态范围（1：优，2：良，3：一般，4：偏差，5：不佳）
                when {
                    spiritpointspoints < 60 -> {
                        //疾病
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
                    }
                    spiritpointspoints < 80 -> {
                        //亚健康
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
                    }
                    else -> {
                        //健康
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
                    }
                }
                //评价进度条
                layoutProgress.apply {
                    //不佳
                    ivDotBad.visibility = View.GONE
                    //偏差
                    ivDotDeviation.visibility = View.GONE
                    //一般
                    ivDotGenerally.visibility = View.GONE
                    //优
                    ivDotExcellent.visibility = View.GONE
                    //良
                    ivDotGood.visibility = View.GONE
                }
                // Same five-step scale and texts as cardiovascular. Only ranges 1 to 5 change the
                // dot and tvEvaluate.
                when (spiscRange) {
                    1 -> {
                        layoutProgress.ivDotExcellent.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.excellent)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_green))
                    }
                    2 -> {
                        layoutProgress.ivDotGood.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.good)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_green))
                    }
                    3 -> {
                        layoutProgress.ivDotGenerally.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.generally)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_orange))
                    }
                    4 -> {
                        layoutProgress.ivDotDeviation.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.deviation)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_red))
                    }
                    5 -> {
                        layoutProgress.ivDotBad.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.bad)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_red))
                    }
                }
                //显示
                val spisc = spirit.spisc
                val spiscNum = spisc?.toFloat() ?: 0f
                //SPISC 提示
                if (spiscNum < 60) {
                    // A SPISC below 60 gets the down arrow; 60 and above hide it. Example: "59.5"
                    // parses to 59.5 and is flagged, and a missing value counts as 0 and is
                    // flagged too.
                    ivSPISCTips.visibility = View.VISIBLE
                    ivSPISCTips.setImageResource(R.mipmap.icon_arrow_down_black)
                } else {
                    ivSPISCTips.visibility = View.GONE
                }
                if (spisc != null) {
                    tvSPISCResult.text = spisc
                } else {
                    tvSPISCResult.text = "--"
                    tvSPISCTips.visibility = View.VISIBLE
                }
                // Hidden first, then shown only when the ECG curve URL is present.
                llAnalysisBasis.visibility = View.GONE
                //分析依据
                val ecgCurve = spirit.ecgCurve
                if (ecgCurve != null) {
                    llAnalysisBasis.visibility = View.VISIBLE
                    ivEcgCurve.load(ecgCurve) {
                        crossfade(true)
                    }
                    ivEcgCurve.setOnClickListener {
                        showImagePreview(ecgCurve)
                    }
                    llEcgCurve.visibility = View.VISIBLE
                    llEcgCurve.setOnClickListener {
                        val contentView = layoutInflater.inflate(R.layout.layout_health_analysis_ecg_curve,
                            null)
                        val title = getString(R.string.name_ecgCurve) + getString(R.string.paraphrase)
                        showTipsDialogWithView(title, contentView)
                    }
                }
                //评估结果.
                val mentalstateRequali = spirit.mentalstateRequali
                mentalstateRequali?.let { CommonUtils.html(requireActivity(), tvEvaluationResult, it) }
                //常见症状
                val mentalstateSymptom = spirit.mentalstateSymptom
                mentalstateSymptom?.let { CommonUtils.html(requireActivity(), tvCommonSymptoms, it) }
                //易患疾病.
                val mentalstateWarning = spirit.mentalstateWarning
                mentalstateWarning?.let { CommonUtils.html(requireActivity(), tvProneToDisease, it) }
                //调理建议
                val mentalstateSuggestion = spirit.mentalstateSuggestion
                mentalstateSuggestion?.let {
                    CommonUtils.html(
                        requireActivity(),
                        tvConditioningAdvice,
                        it
                    )
                }
                //专属方案
                spirit.healthyProgramme?.let {
                    CommonUtils.html(
                        requireActivity(),
                        tvExclusiveProgram,
                        it
                    )
                }
            }
        }
    }

    //脏腑协调
    private fun handleViscera(data: HealthAnalysisByDay) {
        // The viscera scale uses the generic dots ivDot1 to ivDot5 instead of named ones. AUTONERS
        // is the only raw value, with two possible curves: Poincaré and ECG.
        binding.layoutViscera.apply {
            //问号
            ivPointsDoubt.setOnClickListener {
                val contentView = layoutInflater.inflate(R.layout.layout_health_analysis_viscera_paraphrase,
                    null)
                val title = getString(R.string.title_viscera) + getString(R.string.illustrate)
                showTipsDialogWithView(title, contentView)
            }
            llAUTONERS.setOnClickListener {
                val content = getString(R.string.tips_content_autoners)
                showTipsDialog("AUTONERS", content)
            }
            data.viscera?.let {
                //脏腑协调功能评分
                val visceralpointspoints = it.autonersScore?.toFloat()?.toInt() ?: 0
                tvPoints.text = visceralpointspoints.toString()
                val autonersRange = it.autonersRange
                //脏腑协调范围（1：交感轻度兴奋，2：交感亢进，3：脏腑协调正常，4：副交感轻度兴奋，5：副交感亢进）
                when {
                    visceralpointspoints < 60 -> {
                        //疾病
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
                    }
                    visceralpointspoints < 80 -> {
                        //亚健康
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
                    }
                    else -> {
                        //健康
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
                    }
                }
                //评价进度条
                layoutProgress.apply {
                    ivDot1.visibility = View.GONE
                    ivDot2.visibility = View.GONE
                    ivDot3.visibility = View.GONE
                    ivDot4.visibility = View.GONE
                    ivDot5.visibility = View.GONE
                }
                // Range numbers do not all light the dot with the same number. Range 2 lights
                // ivDot1 and range 1 lights ivDot2, while 3, 4 and 5 light ivDot3, ivDot4 and
                // ivDot5. The cases are listed from 5 down; each value matches one branch, so the
                // listing order does not affect the result.
                when (autonersRange) {
                    5 -> {
                        layoutProgress.ivDot5.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.hyperactive_parasympathetic_nervous_system)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_orange))
                    }
                    4 -> {
                        layoutProgress.ivDot4.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.mild_parasympathetic_excitement)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_orange))
                    }
                    3 -> {
                        layoutProgress.ivDot3.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.normal_visceral_coordination)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_green))
                    }
                    2 -> {
                        layoutProgress.ivDot1.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.sympathetic_hyperactivity)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_red))
                    }
                    1 -> {
                        layoutProgress.ivDot2.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.mild_sympathetic_excitement)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_red))
                    }
                }
                val autoners = it.autoners
                val autonersNum = autoners?.toFloat() ?: 0f
                //AUTONERS 提示
                if (autonersNum < 60) {
                    // An AUTONERS below 60 gets the down arrow; there is no upper limit. A missing
                    // value counts as 0 and is flagged.
                    ivAUTONERSTips.visibility = View.VISIBLE
                    ivAUTONERSTips.setImageResource(R.mipmap.icon_arrow_down_black)
                } else {
                    ivAUTONERSTips.visibility = View.GONE
                }
                if (autoners != null) {
                    tvAUTONERSResult.text = autoners
                } else {
                    tvAUTONERSResult.text = "--"
                    tvAUTONERSTips.visibility = View.VISIBLE
                }
                //分析依据
                llAnalysisBasis.visibility = View.GONE
                val poincare = it.poincare
                val ecgCurve = it.ecgCurve
                // Either curve alone makes the analysis block visible. Each curve's row is shown
                // only for its own URL.
                if (poincare != null) {
                    llAnalysisBasis.visibility = View.VISIBLE
                    ivPoincare.load(poincare) {
                        crossfade(true)
                    }
                    ivPoincare.setOnClickListener {
                        showImagePreview(poincare)
                    }
                    llPoincare.visibility = View.VISIBLE
                    llPoincare.setOnClickListener {
                        val contentView = layoutInflater.inflate(R.layout.layout_health_analysis_poincare, null)
                        val title = getString(R.string.name_poincare) + getString(R.string.paraphrase)
                        showTipsDialogWithView(title, contentView)
                    }
                }
                if (ecgCurve != null) {
                    llAnalysisBasis.visibility = View.VISIBLE
                    ivEcgCurve.load(ecgCurve) {
                        crossfade(true)
                    }
                    ivEcgCurve.setOnClickListener {
                        showImagePreview(ecgCurve)
                    }
                    llEcgCurve.visibility = View.VISIBLE
                    llEcgCurve.setOnClickListener {
                        val contentView = layoutInflater.inflate(R.layout.layout_health_analysis_ecg_curve,
                            null)
                        val title = getString(R.string.name_ecgCurve) + getString(R.string.paraphrase)
                        showTipsDialogWithView(title, contentView)
                    }
                }
                //评估结果.
                val autonerRequali = it.autonerRequali
                // Inside these lets, it is the text string, which shadows the viscera block's it
                // for the rest of each lambda.
                autonerRequali?.let { CommonUtils.html(requireActivity(), tvEvaluationResult, it) }
                //常见症状
                val autonerSymptom = it.autonerSymptom
                autonerSymptom?.let { CommonUtils.html(requireActivity(), tvCommonSymptoms, it) }
                //易患疾病.
                val autonerWarning = it.autonerWarning
                autonerWarning?.let { CommonUtils.html(requireActivity(), tvProneToDisease, it) }
                //调理建议
                val autonerSuggestion = it.autonerSuggestion
                autonerSuggestion?.let { CommonUtils.html(requireActivity(), tvConditioningAdvice, it) }
                //专属方案
                it.healthyProgramme?.let { CommonUtils.html(requireActivity(), tvExclusiveProgram, it) }
            }
        }
    }

    //睡眠质量
    private fun handleSleep(data: HealthAnalysisByDay) {
        // The sleep section has four raw values and no analysis-basis images. Its listeners are
        // again set before the null check on data.sleep.
        binding.layoutSleep.apply {
            //问号
            ivPointsDoubt.setOnClickListener {
                val contentView = layoutInflater.inflate(R.layout.layout_health_analysis_sleep_paraphrase,
                    null)
                val title = getString(R.string.title_sleep_quality) + getString(R.string.paraphrase)
                showTipsDialogWithView(title, contentView)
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
            data.sleep?.let {
                //睡眠质量功能评分
                val sleepqualitypointspoints = it.sleepqualiScore?.toFloat()?.toInt() ?: 0
                // Badge text and band colours follow the shared 60/80 rule.
                tvPoints.text = sleepqualitypointspoints.toString()
                val sleepRange = it.sleepRange
                //睡眠质量范围（1：优，2：良，3：一般，4：偏差，5：不佳）
                when {
                    sleepqualitypointspoints < 60 -> {
                        //疾病
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
                    }
                    sleepqualitypointspoints < 80 -> {
                        //亚健康
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
                    }
                    else -> {
                        //健康
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
                    }
                }
                //评价进度条
                layoutProgress.apply {
                    //不佳
                    ivDotBad.visibility = View.GONE
                    //偏差
                    ivDotDeviation.visibility = View.GONE
                    //一般
                    ivDotGenerally.visibility = View.GONE
                    //优
                    ivDotExcellent.visibility = View.GONE
                    //良
                    ivDotGood.visibility = View.GONE
                }
                when (sleepRange) {
                    1 -> {
                        layoutProgress.ivDotExcellent.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.excellent)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_green))
                    }
                    2 -> {
                        layoutProgress.ivDotGood.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.good)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_green))
                    }
                    3 -> {
                        layoutProgress.ivDotGenerally.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.generally)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_orange))
                    }
                    4 -> {
                        layoutProgress.ivDotDeviation.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.deviation)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_red))
                    }
                    5 -> {
                        layoutProgress.ivDotBad.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.bad)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_red))
                    }
                }
                //显示
                val rst = it.rst
                val xst = it.xst
                val xvla = it.xvla
                val xsb = it.xsb
                val rstNum = rst?.toFloat() ?: 0f
                val xstNum = xst?.toFloat() ?: 0f
                val xvlaNum = xvla?.toFloat() ?: 0f
                val xsbNum = xsb?.toFloat() ?: 0f
                //RST 提示
                if (rstNum < 7.5) {
                    // An RST below 7.5 is flagged. The Float value is compared with a Double
                    // literal; 7.5 is exact in both, so "7.5" is not flagged and "7.49" is.
                    ivRSTTips.visibility = View.VISIBLE
                    ivRSTTips.setImageResource(R.mipmap.icon_arrow_down_black)
                } else {
                    ivRSTTips.visibility = View.GONE
                }
                //XST 提示
                if (xstNum < 5.9){
                    // 5.9 as a Float is slightly above the Double 5.9, so a value of exactly "5.9"
                    // is not flagged, while "5.89" is.
                    ivXSTTips.visibility = View.VISIBLE
                    ivXSTTips.setImageResource(R.mipmap.icon_arrow_down_black)
                } else {
                    ivXSTTips.visibility = View.GONE
                }
                //XVLA 提示
                if (xvlaNum < 16) {
                    // An XVLA below 16 gets the down arrow. Example: "15.9" is flagged and "16" is
                    // not.
                    ivXVLATips.visibility = View.VISIBLE
                    ivXVLATips.setImageResource(R.mipmap.icon_arrow_down_black)
                } else {
                    ivXVLATips.visibility = View.GONE
                }
                //XSB 提示
                if (xsbNum > 11) {
                    // XSB is flagged only when high: above 11 shows the up arrow. A missing XSB
                    // counts as 0, so the arrow stays hidden even though "--" and the Tips label
                    // are shown.
                    ivXSBTips.visibility = View.VISIBLE
                    ivXSBTips.setImageResource(R.mipmap.icon_arrow_up_black)
                } else {
                    ivXSBTips.visibility = View.GONE
                }
                //数据
                //RST
                if (rst != null)  {
                    // As in the other sections, a present value is shown as the raw string, and a
                    // missing one as "--" with its Tips label.
                    tvRSTResult.text = rst
                } else {
                    tvRSTResult.text = "--"
                    tvRSTTips.visibility = View.VISIBLE
                }
                //XST
                if (xst != null) {
                    tvXSTResult.text = xst
                } else {
                    tvXSTResult.text = "--"
                    tvXSTTips.visibility = View.VISIBLE
                }
                //XVLA
                if (xvla != null) {
                    tvXVLAResult.text = xvla
                } else {
                    tvXVLAResult.text = "--"
                    tvXVLATips.visibility = View.VISIBLE
                }
                //XSB
                if (xsb != null) {
                    tvXSBResult.text = xsb
                } else {
                    tvXSBResult.text = "--"
                    tvXSBTips.visibility = View.VISIBLE
                }
                //评估结果.
                val sleepqualityRequali = it.sleepqualityRequali
                sleepqualityRequali?.let { CommonUtils.html(requireActivity(), tvEvaluationResult, it) }
                //常见症状
                val sleepqualitySymptom = it.sleepqualitySymptom
                sleepqualitySymptom?.let { CommonUtils.html(requireActivity(), tvCommonSymptoms, it) }
                //易患疾病.
                val sleepqualityWarning = it.sleepqualityWarning
                sleepqualityWarning?.let { CommonUtils.html(requireActivity(), tvProneToDisease, it) }
                //调理建议
                val sleepqualitySuggestion = it.sleepqualitySuggestion
                sleepqualitySuggestion?.let { CommonUtils.html(requireActivity(), tvConditioningAdvice, it) }
                //专属方案
                it.healthyProgramme?.let { CommonUtils.html(requireActivity(), tvExclusiveProgram, it) }
            }
        }
    }

    //生命节律
    private fun handleLifeRhythm(data: HealthAnalysisByDay) {
        // Life rhythm has one raw value, XASRD, and no curve images. Ranges 4 and 5 use the
        // mild_disorder and severe_disorder texts in place of deviation and bad.
        binding.layoutLife.apply {
            //问号
            ivPointsDoubt.setOnClickListener {
                val contentView = layoutInflater.inflate(R.layout.layout_health_analysis_life_rhythm_paraphrase,
                    null)
                val title = getString(R.string.title_life_rhythm) + getString(R.string.paraphrase)
                showTipsDialogWithView(title, contentView)
            }
            llXASRD.setOnClickListener {
                val content = getString(R.string.tips_content_xasrd)
                showTipsDialog("XASRD", content)
            }
            data.life?.let {
                //生命节律功能评分
                val lifeRhythmpointspoints = it.diurnalrhythmScore?.toFloat()?.toInt() ?: 0
                // The badge shows the truncated diurnal rhythm score, coloured by the shared 60/80
                // bands.
                tvPoints.text = lifeRhythmpointspoints.toString()
                val diurnalRange = it.diurnalRange
                //生命节律范围（1：优，2：良，3：一般，4：轻度紊乱，5：严重紊乱）
                when {
                    lifeRhythmpointspoints < 60 -> {
                        //疾病
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
                    }
                    lifeRhythmpointspoints < 80 -> {
                        //亚健康
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
                    }
                    else -> {
                        //健康
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
                    }
                }
                //评价进度条
                layoutProgress.apply {
                    //不佳
                    ivDotBad.visibility = View.GONE
                    //偏差
                    ivDotDeviation.visibility = View.GONE
                    //一般
                    ivDotGenerally.visibility = View.GONE
                    //优
                    ivDotExcellent.visibility = View.GONE
                    //良
                    ivDotGood.visibility = View.GONE
                }
                when (diurnalRange) {
                    1 -> {
                        layoutProgress.ivDotExcellent.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.excellent)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_green))
                    }
                    2 -> {
                        layoutProgress.ivDotGood.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.good)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_green))
                    }
                    3 -> {
                        layoutProgress.ivDotGenerally.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.generally)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_orange))
                    }
                    4 -> {
                        layoutProgress.ivDotDeviation.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.mild_disorder)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_red))
                    }
                    5 -> {
                        layoutProgress.ivDotBad.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.severe_disorder)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_red))
                    }
                }
                //显示
                val xasrd = it.xasrd
                val xasrdNum = xasrd?.toFloat() ?: 0f
                //XASRD 提示
                if (xasrdNum < 9){
                    // An XASRD below 9 gets the down arrow. A missing value counts as 0, so it is
                    // flagged along with "--".
                    ivXASRDTips.visibility = View.VISIBLE
                    ivXASRDTips.setImageResource(R.mipmap.icon_arrow_down_black)
                } else {
                    ivXASRDTips.visibility = View.GONE
                }
                if (xasrd != null) {
                    tvXASRDResult.text = xasrd
                } else {
                    tvXASRDResult.text = "--"
                    tvXASRDTips.visibility = View.VISIBLE
                }
                //评估结果.
                val rhythmdisRequali = it.rhythmdisRequali
                rhythmdisRequali?.let { CommonUtils.html(requireActivity(), tvEvaluationResult, it) }
                //常见症状
                val rhythmdisSymptom = it.rhythmdisSymptom
                rhythmdisSymptom?.let { CommonUtils.html(requireActivity(), tvCommonSymptoms, it) }
                //易患疾病.
                val rhythmdisWarning = it.rhythmdisWarning
                rhythmdisWarning?.let { CommonUtils.html(requireActivity(), tvProneToDisease, it) }
                //调理建议
                val rhythmdisSuggestion = it.rhythmdisSuggestion
                rhythmdisSuggestion?.let { CommonUtils.html(requireActivity(), tvConditioningAdvice, it) }
                //专属方案
                it.healthyProgramme?.let { CommonUtils.html(requireActivity(), tvExclusiveProgram, it) }
            }
        }
    }

    //元气功能
    private fun handleVitality(data: HealthAnalysisByDay) {
        // In the vitality section, the PM curve is the only analysis image, and ranges 4 and 5
        // read slight and severe deficiency. The curve is handled before the raw value here; the
        // two steps touch different views, so their order has no effect.
        binding.layoutVitality.apply {
            //问号
            ivPointsDoubt.setOnClickListener {
                val contentView = layoutInflater.inflate(R.layout.layout_health_analysis_vitality_paraphrase,
                    null)
                val title = getString(R.string.title_vitality) + getString(R.string.paraphrase)
                showTipsDialogWithView(title, contentView)
            }
            llSVL.setOnClickListener {
                val content = getString(R.string.tips_content_svl)
                showTipsDialog("SVL", content)
            }
            data.vitality?.let {
                //元气功能评分
                val vitalitypointspoints = it.energyScore?.toFloat()?.toInt() ?: 0
                tvPoints.text = vitalitypointspoints.toString()
                val energyRange = it.energyRange
                //元气功能范围（1：优，2：良，3：一般，4：轻度不足，5：严重不足）
                when {
                    vitalitypointspoints < 60 -> {
                        //疾病
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
                    }
                    vitalitypointspoints < 80 -> {
                        //亚健康
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
                    }
                    else -> {
                        //健康
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
                    }
                }
                //评价进度条
                layoutProgress.apply {
                    //不佳
                    ivDotBad.visibility = View.GONE
                    //偏差
                    ivDotDeviation.visibility = View.GONE
                    //一般
                    ivDotGenerally.visibility = View.GONE
                    //优
                    ivDotExcellent.visibility = View.GONE
                    //良
                    ivDotGood.visibility = View.GONE
                }
                when (energyRange) {
                    1 -> {
                        layoutProgress.ivDotExcellent.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.excellent)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_green))
                    }
                    2 -> {
                        layoutProgress.ivDotGood.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.good)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_green))
                    }
                    3 -> {
                        layoutProgress.ivDotGenerally.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.generally)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_orange))
                    }
                    4 -> {
                        layoutProgress.ivDotDeviation.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.slight_deficiency)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_red))
                    }
                    5 -> {
                        layoutProgress.ivDotBad.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.severe_deficiency)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_red))
                    }
                }
                //分析依据
                llAnalysisBasis.visibility = View.GONE
                val pmCurve = it.pmCurve
                if (pmCurve != null) {
                    llAnalysisBasis.visibility = View.VISIBLE
                    ivPmCurve.load(pmCurve) {
                        crossfade(true)
                    }
                    ivPmCurve.setOnClickListener {
                        showImagePreview(pmCurve)
                    }
                    llPmCurve.visibility = View.VISIBLE
                    llPmCurve.setOnClickListener {
                        val contentView = layoutInflater.inflate(R.layout.layout_health_analysis_pm_curve, null)
                        val title = getString(R.string.name_pmCurve) + getString(R.string.paraphrase)
                        showTipsDialogWithView(title, contentView)
                    }
                }
                //显示
                val svl = it.svl
                val svlNum = svl?.toFloat() ?: 0f
                //SVL 提示
                if (svlNum < 69) {
                    // An SVL below 69 gets the down arrow. Example: "68.9" is flagged and "69" is
                    // not.
                    ivSVLTips.visibility = View.VISIBLE
                    ivSVLTips.setImageResource(R.mipmap.icon_arrow_down_black)
                } else {
                    ivSVLTips.visibility = View.GONE
                }
                if (svl != null) {
                    tvSVLResult.text = svl
                } else {
                    tvSVLResult.text = "--"
                    tvSVLTips.visibility = View.VISIBLE
                }
                //评估结果
                val lifeenergyRequali = it.lifeenergyRequali
                lifeenergyRequali?.let { CommonUtils.html(requireActivity(), tvEvaluationResult, it) }
                //常见症状
                val lifeenergySymptom = it.lifeenergySymptom
                lifeenergySymptom?.let { CommonUtils.html(requireActivity(), tvCommonSymptoms, it) }
                //易患疾病.
                val lifeenergyWarning = it.lifeenergyWarning
                lifeenergyWarning?.let { CommonUtils.html(requireActivity(), tvProneToDisease, it) }
                //调理建议
                val lifeenergySuggestion = it.lifeenergySuggestion
                lifeenergySuggestion?.let { CommonUtils.html(requireActivity(), tvConditioningAdvice, it) }
                //专属方案
                it.healthyProgramme?.let { CommonUtils.html(requireActivity(), tvExclusiveProgram, it) }
            }
        }
    }

    //寒热状态
    private fun handleColdHeat(data: HealthAnalysisByDay) {
        // The cold/heat section uses a seven-step scale, one ECG curve and one raw value, SMR.
        binding.layoutColdHeat.apply {
            //问号
            ivPointsDoubt.setOnClickListener {
                val contentView = layoutInflater.inflate(R.layout.layout_health_analysis_cold_heat_paraphrase,
                    null)
                val title = getString(R.string.title_cold_heat) + getString(R.string.paraphrase)
                showTipsDialogWithView(title, contentView)
            }
            llSMR.setOnClickListener {
                val content = getString(R.string.tips_content_smr)
                showTipsDialog("SMR", content)
            }
            data.coldHeat?.let {
                //寒热状态评分
                val hotandcoldpointspoints = it.sympatheticScore?.toFloat()?.toInt() ?: 0
                tvPoints.text = hotandcoldpointspoints.toString()
                val hanrestateSmrRange = it.hanrestateSmrRange
                //寒热状态范围（1：严重体热，2：轻度体热，3：亚健康体热，4：健康，5：亚健康体寒，6：轻度体寒，7：严重体寒）
                when {
                    hotandcoldpointspoints < 60 -> {
                        //疾病
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
                    }
                    hotandcoldpointspoints < 80 -> {
                        //亚健康
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
                    }
                    else -> {
                        //健康
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
                    }
                }
                //评价进度条
                layoutProgress.apply {
                    // There are seven dots because this range has seven values. All are hidden
                    // before one is lit.
                    ivDot1.visibility = View.GONE
                    ivDot2.visibility = View.GONE
                    ivDot3.visibility = View.GONE
                    ivDot4.visibility = View.GONE
                    ivDot5.visibility = View.GONE
                    ivDot6.visibility = View.GONE
                    ivDot7.visibility = View.GONE
                }
                // Range n lights ivDotn for all seven values. Ranges 1 and 7 are the two ends,
                // shown in red and purple, and 4 is the middle, shown in green. A value outside 1
                // to 7 lights nothing and leaves tvEvaluate as it was.
                when (hanrestateSmrRange) {
                    7 -> {
                        layoutProgress.ivDot7.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.severe_body_cold)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_purple))
                    }
                    6 -> {
                        layoutProgress.ivDot6.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.mild_body_cold)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_blue))
                    }
                    5 -> {
                        layoutProgress.ivDot5.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.sub_health_body_cold)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_green))
                    }
                    4 -> {
                        layoutProgress.ivDot4.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.healthy)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_green))
                    }
                    3 -> {
                        layoutProgress.ivDot3.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.sub_health_body_heat)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_orange))
                    }
                    2 -> {
                        layoutProgress.ivDot2.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.mild_body_heat)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_red))
                    }
                    1 -> {
                        layoutProgress.ivDot1.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.severe_body_heat)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_red))
                    }
                }
                //分析依据
                llAnalysisBasis.visibility = View.GONE
                val ecgCurve = it.ecgCurve
                if (ecgCurve != null) {
                    llAnalysisBasis.visibility = View.VISIBLE
                    ivEcgCurve.load(ecgCurve) {
                        crossfade(true)
                    }
                    ivEcgCurve.setOnClickListener {
                        showImagePreview(ecgCurve)
                    }
                    llEcgCurve.visibility = View.VISIBLE
                    llEcgCurve.setOnClickListener {
                        val contentView = layoutInflater.inflate(R.layout.layout_health_analysis_ecg_curve,
                            null)
                        val title = getString(R.string.name_ecgCurve) + getString(R.string.paraphrase)
                        showTipsDialogWithView(title, contentView)
                    }
                }
                //显示
                val smr = it.smr
                val smrNum = smr?.toFloat() ?: 0f
                //SMR 提示
                if (smrNum < 65) {
                    // An SMR from 65 to 79 inclusive hides the arrow. Example: 64.9 shows the down
                    // arrow and 79.1 the up arrow.
                    ivSMRTips.visibility = View.VISIBLE
                    ivSMRTips.setImageResource(R.mipmap.icon_arrow_down_black)
                } else if (smrNum > 79) {
                    ivSMRTips.visibility = View.VISIBLE
                    ivSMRTips.setImageResource(R.mipmap.icon_arrow_up_black)
                } else {
                    ivSMRTips.visibility = View.GONE
                }
                if (smr != null) {
                    tvSMRResult.text = smr
                } else {
                    tvSMRResult.text = "--"
                    tvSMRTips.visibility = View.VISIBLE
                }
                //评估结果
                val hanrestateRequali = it.hanrestateRequali
                hanrestateRequali?.let { CommonUtils.html(requireActivity(), tvEvaluationResult, it) }
                //常见症状
                val hanrestateSymptom = it.hanrestateSymptom
                hanrestateSymptom?.let { CommonUtils.html(requireActivity(), tvCommonSymptoms, it) }
                //易患疾病.
                val hanrestateWarning = it.hanrestateWarning
                hanrestateWarning?.let { CommonUtils.html(requireActivity(), tvProneToDisease, it) }
                //调理建议
                val hanrestateSuggestion = it.hanrestateSuggestion
                hanrestateSuggestion?.let { CommonUtils.html(requireActivity(), tvConditioningAdvice, it) }
                //专属方案
                it.healthyProgramme?.let { CommonUtils.html(requireActivity(), tvExclusiveProgram, it) }
            }
        }
    }

    //体型BMI
    private fun handleBMI(data: HealthAnalysisByDay) {
        // BMI has only a value-row listener. Its five-dot scale, arrow limits and text blocks
        // follow the pattern of the other sections.
        binding.layoutBmi.apply {
            //BMI
            llBMI.setOnClickListener {
                val content = getString(R.string.tips_content_bmi)
                showTipsDialog("BMI", content)
            }
            data.bmi?.let {
                //BMI 评分
                val hotandcoldpointspoints = it.bmiScore?.toFloat()?.toInt() ?: 0
                // hotandcoldpointspoints holds the BMI score here. It drives the badge and the
                // 60/80 colour bands like the other sections.
                tvPoints.text = hotandcoldpointspoints.toString()
                val bmiRange = it.bmiRange
                //体型BMI范围（1：轻度消瘦，2：严重消瘦，3：正常体型，4：轻度肥胖，5：严重肥胖）
                when {
                    hotandcoldpointspoints < 60 -> {
                        //疾病
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
                    }
                    hotandcoldpointspoints < 80 -> {
                        //亚健康
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
                    }
                    else -> {
                        //健康
                        llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                        relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
                    }
                }
                //评价进度条
                layoutProgress.apply {
                    ivDot1.visibility = View.GONE
                    ivDot2.visibility = View.GONE
                    ivDot3.visibility = View.GONE
                    ivDot4.visibility = View.GONE
                    ivDot5.visibility = View.GONE
                }
                // As in handleViscera, ranges 1 and 2 swap dots: 1 lights ivDot2 and 2 lights
                // ivDot1, while 3 to 5 light their own dot.
                when (bmiRange) {
                    1 -> {
                        layoutProgress.ivDot2.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.mild_emaciation)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_orange))
                    }
                    2 -> {
                        layoutProgress.ivDot1.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.severe_emaciation)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_orange))
                    }
                    3 -> {
                        layoutProgress.ivDot3.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.normal_body_shape)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_green))
                    }
                    4 -> {
                        layoutProgress.ivDot4.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.mildly_obese)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_red))
                    }
                    5 -> {
                        layoutProgress.ivDot5.visibility = View.VISIBLE
                        tvEvaluate.text = getString(R.string.severe_obesity)
                        tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_red))
                    }
                }
                //显示
                val bmi = it.bmi
                // The value is parsed as a Float and then widened to Double, so the limits are
                // compared against the Float's value. Example: "23.9" becomes about 23.8999996,
                // which is not above 23.9, so no arrow shows. "24" shows the up arrow and "18.4"
                // the down arrow.
                val bmiNum = bmi?.toFloat()?.toDouble() ?: 0.0
                //当 BMI 数值 < 18.5 时显示下图标，当数值 > 23.9 时显示上图标。
                if (bmiNum < 18.5) {
                    ivBMITips.visibility = View.VISIBLE
                    ivBMITips.setImageResource(R.mipmap.icon_arrow_down_black)
                } else if (bmiNum > 23.9) {
                    ivBMITips.visibility = View.VISIBLE
                    ivBMITips.setImageResource(R.mipmap.icon_arrow_up_black)
                } else {
                    ivBMITips.visibility = View.GONE
                }
                // A missing BMI shows "--" with the Tips label, and counts as 0 for the arrow,
                // giving the down arrow.
                if (bmi != null) {
                    tvBMIResult.text = bmi
                } else {
                    tvBMIResult.text = "--"
                    tvBMITips.visibility = View.VISIBLE
                }
                //评估结果
                val bmiRequali = it.bmiRequali
                bmiRequali?.let { CommonUtils.html(requireActivity(), tvEvaluationResult, it) }
                //常见症状
                val bmiSymptom = it.bmiSymptom
                bmiSymptom?.let { CommonUtils.html(requireActivity(), tvCommonSymptoms, it) }
                //易患疾病.
                val bmiWarning = it.bmiWarning
                bmiWarning?.let { CommonUtils.html(requireActivity(), tvProneToDisease, it) }
                //调理建议
                val bmiSuggestion = it.bmiSuggestion
                bmiSuggestion?.let { CommonUtils.html(requireActivity(), tvConditioningAdvice, it) }
                //专属方案
                it.healthyProgramme?.let { CommonUtils.html(requireActivity(), tvExclusiveProgram, it) }
            }
        }
    }

    /**
     * Opens PreviewImageActivity with the image URL under the "imgUrl" extra. This is the same URL
     * string Coil loaded for the thumbnail.
     */
    private fun showImagePreview(imgUrl: String) {
        val intent = Intent(requireActivity(), PreviewImageActivity::class.java)
        intent.putExtra("imgUrl", imgUrl)
        startActivity(intent)
    }

    /**
     * Builds and shows a new TipsShowDialog on every call; nothing is reused between taps. The
     * title and text are set on the instance after show() has been called.
     */
    private fun showTipsDialog(title: String, content: String) {
        TipsShowDialog.buildDialog(requireActivity()).apply {
            show()
            setTitle(title)
            setContent(content)
        }
    }

    /**
     * Same as showTipsDialog but takes an inflated view as the content. Callers inflate it with a
     * null parent at tap time.
     */
    private fun showTipsDialogWithView(title: String, view: View) {
        TipsShowDialog.buildDialog(requireActivity()).apply {
            show()
            setTitle(title)
            setContent(view)
        }
    }

    /**
     * Reached only through the header fragment's historyClickListener. Starts ReportListActivity
     * with type "LatestHealthyReport" and passes neither the current report id nor the user id.
     */
    private fun joinReportList() {
        val intent = Intent(requireActivity(), ReportListActivity::class.java)
        intent.putExtra("type", "LatestHealthyReport")
        startActivity(intent)
    }

}
