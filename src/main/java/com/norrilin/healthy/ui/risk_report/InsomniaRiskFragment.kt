/*
 * Shows a sleep-quality (insomnia risk) report for one report id. onViewCreated takes the id from
 * the host activity's intent and also listens on a LiveEventBus key for newly chosen ids; both
 * paths go through refreshReportData. That method swaps in a DayReportUserFragment header, then
 * starts one coroutine request through healthyReportViewModel. It keeps the request in detailJob
 * so that only the latest one is live. handleTCMReportDetail sends the response either to
 * resetView or to handleSleep, which draws the score band, the evaluation dot, the four indicator
 * values with their arrows, and the HTML text blocks.
 */
package com.norrilin.healthy.ui.risk_report

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentInsomniaRiskBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.HealthAnalysisByDay
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.healthy_reports.DayReportUserFragment
import com.norrilin.healthy.ui.healthy_reports.HealthyReportViewModel
import com.norrilin.healthy.ui.organ_report.ReportListActivity
import com.norrilin.healthy.utils.CommonUtils
import com.norrilin.healthy.widget.dialog.TipsShowDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 失眠风险页面
 */
class InsomniaRiskFragment: BaseFragment<FragmentInsomniaRiskBinding>() {

    /**
     * Created on first use. The toolbar's back button relies on it: when navigateUp returns false
     * because there is nothing to pop, the host activity is finished instead.
     */
    private val navController by lazy { findNavController() }
    /**
     * Built with its constructor on first access. Its only use here is getTCMReportDetail inside
     * the coroutine started by refreshReportData.
     */
    val healthyReportViewModel by lazy { HealthyReportViewModel() }
    /**
     * The detail request in flight, if any. refreshReportData cancels it before launching the next
     * one, so a slow response for an earlier report cannot redraw the view after a newer report
     * was chosen.
     */
    private var detailJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is the lifecycle owner here. Every Int posted on this key is treated as a
        // new report id and triggers a full refresh: a new header fragment and a new detail
        // request.
        LiveEventBus.get<Int>("insomnia_risk_select_new_report").observe(this){
            Logger.e("---->选中新的报告ID回调：$it")
            refreshReportData(it)
        }

        binding.toolbar.setNavigationOnClickListener {
            if (!navController.navigateUp()){
                requireActivity().finish()
            }
        }
        // Bundle.getInt returns 0 when the key is absent, so the id is null only when the intent
        // or its extras are null. A missing key therefore reaches refreshReportData as 0, not
        // null.
        val reportId = requireActivity().intent?.extras?.getInt("reportId")
        Logger.e("----->reportId : $reportId")
        refreshReportData(reportId)
    }

    /**
     * A null id returns before anything changes. Otherwise the header fragment is replaced first
     * and the detail request runs after it.
     */
    private fun refreshReportData(reportId: Int?){
        reportId ?: return
        val fragment = DayReportUserFragment()
        // The header fragment's history action opens the full list of insomnia-risk reports
        // through joinReportList.
        fragment.historyClickListener = {
            joinReportList()
        }
        // The header receives the same report id plus the type string "InsomniaRisk".
        fragment.arguments = bundleOf("reportId" to reportId, "type" to "InsomniaRisk")
        // This swap happens before the user id check below. If no current_viewing_user_id is
        // stored, the header still changes but no detail request is made and the sleep layout
        // keeps its old content.
        switchContent(fragment, R.id.frame_user)
        // 获取中医报告详情
        val userId = MMKVHelper.getInt("current_viewing_user_id") ?: return
        // Cancelling here, before reassigning, leaves only one request able to reach
        // handleTCMReportDetail.
        detailJob?.cancel()
        // lifecycleScope is cancelled when the fragment is destroyed, which also stops a pending
        // request.
        detailJob = lifecycleScope.launch {
            // Request errors are logged and shown in a toast. handleTCMReportDetail is not
            // called, so the view is not reset.
            flow {
                // The request body holds the viewing user, the report id and type "all". It is
                // passed through ParamHelper.formatParams before the call.
                val params = mutableMapOf<String, Any?>()
                params["userId"] = userId
                params["id"] = reportId
                params["type"] = "all"
                // The flow emits exactly one value, the response. Any exception thrown by the call
                // goes to the catch block instead of collect.
                emit(healthyReportViewModel.getTCMReportDetail(ParamHelper.formatParams(params)))
            }.catch { e1 ->
                Logger.e("---->getTCMReportDetail出错了@@@@@: $e1")
                // An exception's message can be null, so toString() is the fallback text for the
                // toast.
                ToastUtils.showShort(e1.message ?: e1.toString())
            }.collect {
                Logger.e("=====>获取中医报告详情请求成功")
                // lifecycleScope runs on the main dispatcher, so the view can be updated directly
                // from collect.
                handleTCMReportDetail(it)
            }
        }
    }

    /**
     * Three outcomes. A null result or null data resets the view. A code other than 200 only shows
     * the server message and leaves whatever is currently drawn. Otherwise the data is drawn by
     * handleSleep.
     */
    fun handleTCMReportDetail(result: ResponseResult<HealthAnalysisByDay>?){
        if (result == null){
            resetView()
            return
        }
        if (result.code != 200){
            ToastUtils.showShort(result.message)
            return
        }
        result.data?.let { handleSleep(it) } ?: run { resetView() }
    }

    /**
     * Restores the title, shows all four tip texts and rebinds the click listeners. The score,
     * evaluation, values, arrows and HTML blocks are left as they were.
     */
    private fun resetView(){
        val layoutSleep = binding.layoutSleep
        layoutSleep.tvName.text = getString(R.string.insomnia_risk_report)
        layoutSleep.tvRSTTips.isVisible = true
        layoutSleep.tvXSTTips.isVisible = true
        layoutSleep.tvXVLATips.isVisible = true
        layoutSleep.tvXSBTips.isVisible = true
        // 点击事件
        layoutSleep.ivPointsDoubt.setOnClickListener {
            // A new explanation view is inflated on every click, so each dialog gets its own
            // instance of the layout.
            val view = layoutInflater.inflate(R.layout.layout_health_analysis_sleep_paraphrase, null)
            val title = getString(R.string.title_sleep_quality) + getString(R.string.paraphrase)
            showTipsDialogWithView(title, view)
        }
        // Each of the four indicator rows opens a tips dialog titled with its abbreviation and a
        // fixed string resource as the body.
        layoutSleep.llRST.setOnClickListener {
            val content = getString(R.string.tips_content_rst)
            showTipsDialog("RST", content)
        }
        layoutSleep.llXST.setOnClickListener {
            val content = getString(R.string.tips_content_xst)
            showTipsDialog("XST", content)
        }
        layoutSleep.llXVLA.setOnClickListener {
            val content = getString(R.string.tips_content_xvla)
            showTipsDialog("XVLA", content)
        }
        layoutSleep.llXSB.setOnClickListener {
            val content = getString(R.string.tips_content_xsb)
            showTipsDialog("XSB", content)
        }
    }

    /**
     * Binds the same title and listeners as resetView, then fills the rest from data.sleep. If
     * sleep is null, only the title and listeners change.
     */
    private fun handleSleep(data: HealthAnalysisByDay){
        val layoutSleep = binding.layoutSleep
        layoutSleep.tvName.text = getString(R.string.insomnia_risk_report)
        // 点击事件
        layoutSleep.ivPointsDoubt.setOnClickListener {
            val view = layoutInflater.inflate(R.layout.layout_health_analysis_sleep_paraphrase, null)
            val title = getString(R.string.title_sleep_quality) + getString(R.string.paraphrase)
            showTipsDialogWithView(title, view)
        }
        layoutSleep.llRST.setOnClickListener {
            val content = getString(R.string.tips_content_rst)
            showTipsDialog("RST", content)
        }
        layoutSleep.llXST.setOnClickListener {
            val content = getString(R.string.tips_content_xst)
            showTipsDialog("XST", content)
        }
        layoutSleep.llXVLA.setOnClickListener {
            val content = getString(R.string.tips_content_xvla)
            showTipsDialog("XVLA", content)
        }
        layoutSleep.llXSB.setOnClickListener {
            val content = getString(R.string.tips_content_xsb)
            showTipsDialog("XSB", content)
        }
        data.sleep?.let { bean ->
            val points = bean.sleepqualiScore?.toFloat()?.toInt() ?: 0 // 评分
            val evaluate = bean.sleepRange // 评分状态

            // The score goes through toFloat and then toInt, so fractions are truncated: 79.9
            // becomes 79 and falls into the middle band. A null score becomes 0 and lands in the
            // lowest band.
            layoutSleep.tvPoints.text = points.toString()
            // Bands: below 60 uses the disease background, 60 to 79 sub-health, and 80 or more
            // healthy. For example, 60 is sub-health and 80 is healthy.
            if (points < 60){
                layoutSleep.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_disease)
                layoutSleep.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_disease)
            }else if (points < 80){
                layoutSleep.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_sub_health)
                layoutSleep.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_sub_health)
            }else{
                layoutSleep.llPointsBg.setBackgroundResource(R.mipmap.icon_points_bg_health)
                layoutSleep.relPoints.setBackgroundResource(R.drawable.shape_gradient_analysis_healthy)
            }
            // All five dots are hidden first so that at most one stays visible. If sleepRange is
            // null or outside 1..5, no dot shows and tvEvaluate keeps its previous text and color.
            layoutSleep.layoutProgress.ivDotBad.isVisible = false
            layoutSleep.layoutProgress.ivDotDeviation.isVisible = false
            layoutSleep.layoutProgress.ivDotGenerally.isVisible = false
            layoutSleep.layoutProgress.ivDotExcellent.isVisible = false
            layoutSleep.layoutProgress.ivDotGood.isVisible = false
            // sleepRange runs from 1 as the best rating to 5 as the worst, each with its own dot,
            // label and color.
            when(evaluate){
                5 -> {
                    // 差
                    layoutSleep.layoutProgress.ivDotBad.isVisible = true
                    layoutSleep.tvEvaluate.text = getString(R.string.bad)
                    layoutSleep.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_red))
                }
                4 -> {
                    // 偏颇
                    layoutSleep.layoutProgress.ivDotDeviation.isVisible = true
                    layoutSleep.tvEvaluate.text = getString(R.string.deviation)
                    layoutSleep.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_red))
                }
                3 -> {
                    // 一般
                    layoutSleep.layoutProgress.ivDotGenerally.isVisible = true
                    layoutSleep.tvEvaluate.text = getString(R.string.generally)
                    layoutSleep.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_orange))
                }
                2 -> {
                    // 良
                    layoutSleep.layoutProgress.ivDotGood.isVisible = true
                    layoutSleep.tvEvaluate.text = getString(R.string.good)
                    layoutSleep.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_light_green))
                }
                1 -> {
                    // 优
                    layoutSleep.layoutProgress.ivDotExcellent.isVisible = true
                    layoutSleep.tvEvaluate.text = getString(R.string.excellent)
                    layoutSleep.tvEvaluate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_progress_green))
                }
            }

            val rst = bean.rst // RST值
            val xst = bean.xst // XST值
            val xvla = bean.xvla // XVLA值
            val xsb = bean.xsb // XSB值

            // A missing value counts as 0 for the arrow checks only. That shows the down arrow for
            // RST, XST and XVLA, since 0 is below each threshold, but no XSB arrow, since 0 is not
            // above 11.
            val rstFloat = rst?.toFloat() ?: 0F
            val xstFloat = xst?.toFloat() ?: 0F
            val xvlaFloat = xvla?.toFloat() ?: 0F
            val xsbFloat = xsb?.toFloat() ?: 0F
            // RST below 7.5 shows a down arrow: 7.4 shows it, 7.5 hides it.
            if (rstFloat < 7.5){
                layoutSleep.ivRSTTips.isVisible = true
                layoutSleep.ivRSTTips.setImageResource(R.mipmap.icon_arrow_down_black)
            }else{
                layoutSleep.ivRSTTips.isVisible = false
            }
            // XST uses 5.9 as its threshold: 5.8 shows the down arrow, 5.9 hides it.
            if (xstFloat < 5.9){
                layoutSleep.ivXSTTips.isVisible = true
                layoutSleep.ivXSTTips.setImageResource(R.mipmap.icon_arrow_down_black)
            }else{
                layoutSleep.ivXSTTips.isVisible = false
            }
            // XVLA uses 16 as its threshold: 15.9 shows the down arrow, 16 hides it.
            if (xvlaFloat < 16){
                layoutSleep.ivXVLATips.isVisible = true
                layoutSleep.ivXVLATips.setImageResource(R.mipmap.icon_arrow_down_black)
            }else{
                layoutSleep.ivXVLATips.isVisible = false
            }
            // XSB is checked the other way round, with an up arrow above 11: 11 hides it, 11.1
            // shows it.
            if (xsbFloat > 11){
                layoutSleep.ivXSBTips.isVisible = true
                layoutSleep.ivXSBTips.setImageResource(R.mipmap.icon_arrow_up_black)
            }else{
                layoutSleep.ivXSBTips.isVisible = false
            }

            // RST
            if (rst != null){
                // Each tip text is shown when its value is missing and hidden when it is present.
                layoutSleep.tvRSTResult.text = rst
                layoutSleep.tvRSTTips.isVisible = false
            }else{
                // "--" stands in the result cell whenever the raw value is null.
                layoutSleep.tvRSTResult.text = "--"
                layoutSleep.tvRSTTips.isVisible = true
            }
            // XST
            if (xst != null){
                layoutSleep.tvXSTResult.text = xst
                layoutSleep.tvXSTTips.isVisible = false
            }else{
                layoutSleep.tvXSTResult.text = "--"
                layoutSleep.tvXSTTips.isVisible = true
            }
            // XVLA
            if (xvla != null){
                layoutSleep.tvXVLAResult.text = xvla
                layoutSleep.tvXVLATips.isVisible = false
            }else{
                layoutSleep.tvXVLAResult.text = "--"
                layoutSleep.tvXVLATips.isVisible = true
            }
            // XSB
            if (xsb != null){
                layoutSleep.tvXSBResult.text = xsb
                layoutSleep.tvXSBTips.isVisible = false
            }else{
                layoutSleep.tvXSBResult.text = "--"
                layoutSleep.tvXSBTips.isVisible = true
            }


            // 评价结果
            bean.sleepqualityRequali?.let { str ->
                CommonUtils.html(requireActivity(), layoutSleep.tvEvaluationResult, str)
            }
            // 常见症状
            bean.sleepqualitySymptom?.let { str ->
                CommonUtils.html(requireActivity(), layoutSleep.tvCommonSymptoms, str)
            }
            // 易患疾病
            bean.sleepqualityWarning?.let { str ->
                CommonUtils.html(requireActivity(), layoutSleep.tvProneToDisease, str)
            }
            // 调理建议
            bean.sleepqualitySuggestion?.let { str ->
                CommonUtils.html(requireActivity(), layoutSleep.tvConditioningAdvice, str)
            }
            // 专属方案
            bean.healthyProgramme?.let { str ->
                CommonUtils.html(requireActivity(), layoutSleep.tvExclusiveProgram, str)
            }
        }
    }

    /**
     * 显示提示内容弹窗
     */
    private fun showTipsDialog(title: String, content: String){
        // Each call builds a new dialog. The title and content are applied after show() on that
        // same instance.
        val dialog = TipsShowDialog.buildDialog(requireActivity())
        dialog.show()
        dialog.setTitle(title)
        dialog.setContent(content)
    }

    /**
     * Same as showTipsDialog but takes a View as the body. Used for the inflated score explanation
     * layout.
     */
    private fun showTipsDialogWithView(title: String, contentView: View){
        val dialog = TipsShowDialog.buildDialog(requireActivity())
        dialog.show()
        dialog.setTitle(title)
        dialog.setContent(contentView)
    }

    /**
     * Only starts ReportListActivity with type "InsomniaRisk". This page is redrawn for another
     * report only when an id is posted on the insomnia_risk_select_new_report key observed in
     * onViewCreated.
     */
    private fun joinReportList(){
        val intent = Intent(requireActivity(), ReportListActivity::class.java)
        intent.putExtra("type", "InsomniaRisk") // 跳转到查看所有失眠风险报告之前先存储一下type类型
        startActivity(intent)
    }

}
