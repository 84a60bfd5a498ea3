/*
 * Tests the latest day report, opened with a reportId extra. It covers the header, every section
 * of a full report, dashes for missing values, the score bands in the title, the health-file link,
 * the help dialogs and the history list. report waits until the mental-state text is filled before
 * returning the binding, so section reads see loaded data. Some tests edit report 9 in the backend
 * store in place and reopen the screen, and each reopening reflects the edit.
 */
package com.norrilin.healthy.ui.healthy_reports

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentDayReportBinding
import com.norrilin.healthy.ui.healthy_file.HealthyFileActivity
import com.norrilin.healthy.ui.organ_report.ReportListActivity
import com.norrilin.healthy.ui.preview.PreviewImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The daily analysis, as home opens it: LatestHealthyReportActivity with a report id. */
class DayReportTest : ReportTest() {

    private fun openReport(reportId: Int): LatestHealthyReportActivity =
        launch(LatestHealthyReportActivity::class.java,
            Intent(context(), LatestHealthyReportActivity::class.java).putExtra("reportId", reportId)).get()

    private fun report(activity: LatestHealthyReportActivity): FragmentDayReportBinding {
        val binding = (shown(activity, R.id.nav_host_fragment_activity_latest_report) as LatestHealthyReportFragment).binding
        // Mental state is the loaded sign; every other field is read after it.
        waitUntil { binding.tvMentalState.text.isNotEmpty() }
        return binding
    }

    @Test
    fun fullReportShowsEverySection() {
        viewAs(1)
        val activity = openReport(9)
        val header = header(activity)
        assertEquals("张伟", header.tvUsername.text)
        assertEquals("设备IMEI:860000000000001", header.tvImei.text)
        assertEquals("健康  11月09日", header.tvStateTitle.text)
        assertEquals("85", header.arcSeekBar.labelText)
        assertEquals("数据有效率：92%", header.tvDataValidity.text)
        assertEquals(activity.getString(R.string.analysis_basis_day_healthy_report), header.tvStateTips.text)

        val report = report(activity)
        assertEquals("87分", report.tvCardiacFunctionPoints.text)
        // The 87 cardiac score is drawn in the healthy color.
        assertEquals(activity.getColor(R.color.color_healthy), report.tvCardiacFunctionPoints.currentTextColor)
        assertEquals("睡眠质量：79分", report.tvSleepQuality.text)
        // The conclusion list reads as label and score pairs.
        assertEquals(listOf("睡眠质量", "79.6分", "精神状态", "81.6分"), texts(report.rvConclusion))
        report.layoutCardiovascular.apply {
            assertEquals("88", tvPoints.text)
            assertEquals("良好", tvEvaluate.text)
            // For 88, only the good dot of the progress bar shows.
            assertTrue(visible(layoutProgress.ivDotGood))
            assertFalse(visible(layoutProgress.ivDotExcellent))
            assertEquals(listOf("88", "285", "150"), listOf(tvCARDSCResult, tvXBARResult, tvXAARResult).map { it.text.toString() })
            // CARDSC in range, XBAR above, XAAR below.
            assertFalse(visible(ivCARDSCTips))
            // Arrow icons are compared by the resource their drawable was created from.
            assertEquals(R.mipmap.icon_arrow_up_black, shadowImage(ivXBARTips))
            assertEquals(R.mipmap.icon_arrow_down_black, shadowImage(ivXAARTips))
            assertTrue(visible(llPulseCurve) && visible(llEcgCurve) && visible(llPmCurve))
            assertEquals("心血管功能总体良好，心脏泵血与血管弹性处于相应水平。", tvEvaluationResult.text.toString().trim())
        }
        report.layoutSleep.apply {
            assertEquals("一般", tvEvaluate.text)
            // Only the XSB tip stays hidden.
            assertEquals(listOf(true, true, true, false), listOf(ivRSTTips, ivXSTTips, ivXVLATips, ivXSBTips).map { visible(it) })
        }
        assertEquals(activity.getString(R.string.mildly_obese), report.layoutBmi.tvEvaluate.text)
        // A BMI of 24.5 lands on dot 4 with the mildly obese label.
        assertTrue(visible(report.layoutBmi.layoutProgress.ivDot4))
        assertEquals("24.5", report.layoutBmi.tvBMIResult.text)
    }

    @Test
    fun missingSectionsShowDashes() {
        viewAs(1)
        val activity = openReport(10)
        val header = header(activity)
        assertEquals("亚健康  11月10日", header.tvStateTitle.text)
        assertEquals("数据有效率：40%", header.tvDataValidity.text)
        val report = report(activity)
        // A missing liver score shows as 0 in the disease color.
        assertEquals("0分", report.tvLiverFunctionPoints.text)
        assertEquals(activity.getColor(R.color.color_disease), report.tvLiverFunctionPoints.currentTextColor)
        assertFalse(visible(report.cardInConclusion))
        report.layoutCardiovascular.apply {
            // Missing values read "--", and their tips become visible while the present CARDSC tip
            // stays hidden.
            assertEquals(listOf("72", "--", "--"), listOf(tvCARDSCResult, tvXBARResult, tvXAARResult).map { it.text.toString() })
            assertEquals(listOf(false, true, true), listOf(tvCARDSCTips, tvXBARTips, tvXAARTips).map { visible(it) })
            assertFalse(visible(llAnalysisBasis))
        }
        assertEquals("--", report.layoutSpirit.tvSPISCResult.text)
        assertTrue(visible(report.layoutSpirit.tvSPISCTips))
        // The sections the report lacks stay empty.
        assertEquals("", report.layoutSleep.tvPoints.text)
    }

    @Test
    fun headerBandsAndNoData() {
        viewAs(1)
        val synthesis = backend.store.byId("dayReports", 9)!!["synthesis"].asJsonObject
        // Scores on each side of 60 and 80: 59.9 gives disease risk, 60 and 79.9 give subhealth,
        // 80 gives healthy; the label drops the decimals, so 79.9 shows 79.
        for ((score, title, label) in listOf(
            Triple("59.9", "疾病风险", "59"), Triple("60", "亚健康", "60"), Triple("79.9", "亚健康", "79"), Triple("80", "健康", "80")
        )) {
            // Edits the stored JSON object in place, so the next open reads the new score.
            synthesis.addProperty("reportSumScore", score)
            val header = header(openReport(9))
            assertEquals("$title  11月09日", header.tvStateTitle.text)
            assertEquals(label, header.arcSeekBar.labelText)
        }
        // A report without its synthesis, and no report at all.
        backend.store.byId("dayReports", 9)!!.remove("synthesis")
        // Without synthesis the title falls back to the generic label but keeps the date; report
        // 99 does not exist, so it also drops the date and shows the not-enough-data tip.
        assertEquals("健康状态  11月09日", header(openReport(9)).tvStateTitle.text)
        val none = header(openReport(99))
        assertEquals("健康状态", none.tvStateTitle.text)
        assertEquals(context().getString(R.string.not_enough_data), none.tvStateTips.text)
    }

    @Test
    fun headerOpensTheHealthFileOnlyOnTheOwnAccount() {
        viewAs(1)
        val own = openReport(9)
        val header = header(own)
        // On the own account the arrow shows and the user row opens the health file.
        assertEquals(View.VISIBLE, header.ivArrow.visibility)
        header.relUser.performClick()
        assertEquals(HealthyFileActivity::class.java.name, nextStarted(own)!!.component!!.className)

        // With viewAs(1, 2), report 11 shows another user's name; the arrow is invisible and a
        // click starts nothing.
        viewAs(1, 2)
        val ward = openReport(11)
        val wardHeader = header(ward)
        assertEquals("李秀英", wardHeader.tvUsername.text)
        assertEquals(View.INVISIBLE, wardHeader.ivArrow.visibility)
        wardHeader.relUser.performClick()
        assertNull(nextStarted(ward))
    }

    @Test
    fun helpDialogsAndCurvePreview() {
        viewAs(1)
        val activity = openReport(9)
        val report = report(activity)
        report.layoutCardiovascular.ivPointsDoubt.performClick()
        var dialog = latestDialog()!!
        assertEquals("心血管功能释义", dialog.requireViewById<TextView>(R.id.tv_dialog_title).text)
        assertEquals(activity.getString(R.string.tips_content_cardiovascular), dialog.requireViewById<TextView>(R.id.tv_dialog_content).text)
        dialog.requireViewById<View>(R.id.iv_close).performClick()
        // The close icon dismisses the dialog.
        assertFalse(dialog.isShowing)

        report.layoutViscera.ivPointsDoubt.performClick()
        dialog = latestDialog()!!
        assertEquals("内脏协调说明", dialog.requireViewById<TextView>(R.id.tv_dialog_title).text)
        // This help dialog fills a content layout with text views instead of a single content
        // view.
        assertEquals(listOf(activity.getString(R.string.help_viscera_paraphrase)), texts(dialog.requireViewById<LinearLayout>(R.id.ll_content)))

        report.layoutSleep.llXSB.performClick()
        dialog = latestDialog()!!
        assertEquals("XSB", dialog.requireViewById<TextView>(R.id.tv_dialog_title).text)
        assertEquals(activity.getString(R.string.tips_content_xsb), dialog.requireViewById<TextView>(R.id.tv_dialog_content).text)

        report.layoutViscera.ivPoincare.performClick()
        val preview = nextStarted(activity)!!
        assertEquals(PreviewImageActivity::class.java.name, preview.component!!.className)
        // The curve URL is the backend's base URL plus a file path that carries the report id, 9.
        assertEquals(backend.baseUrl + "files/curves/poincare-9.png", preview.getStringExtra("imgUrl"))
    }

    @Test
    fun anotherReportIsPickedFromTheList() {
        viewAs(1)
        val activity = openReport(9)
        header(activity).ivHistory.performClick()
        val intent = nextStarted(activity)!!
        assertEquals(ReportListActivity::class.java.name, intent.component!!.className)
        // The type extra tells the list screen which kind of report to list.
        assertEquals("LatestHealthyReport", intent.getStringExtra("type"))

        val list = launch(ReportListActivity::class.java, intent).get()
        val rows = list.binding.rvList
        waitUntil { (rows.adapter?.itemCount ?: 0) == 10 }
        assertEquals(listOf("66分", "2025年11月10日", "数据有效率：40%"), texts(row(rows, 0)))
        clickRow(rows, "2025年11月05日")
        // Choosing a row finishes the list screen at once.
        assertTrue(list.isFinishing)

        // The first activity then shows the chosen 11-05 report in both the header and the
        // sections.
        waitUntil { header(activity).tvStateTitle.text == "健康  11月05日" }
        waitUntil { report(activity).layoutCardiovascular.tvPoints.text == "84" }
    }

    /**
     * Throws when no view holder is bound at that position.
     */
    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Gives the resource id the image's drawable was created from, so icons can be compared by id.
     */
    private fun shadowImage(view: android.widget.ImageView): Int =
        org.robolectric.Shadows.shadowOf(view.drawable).createdFromResId
}
