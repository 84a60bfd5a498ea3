/*
 * Tests the organ report screens through ReportTest helpers. openReport opens a screen on a report
 * id, header() reads the score header and shown() returns the fragment in the activity's nav host,
 * whose binding is read after waiting for data. The cardiac tests cover a complete report (id 5),
 * a missing one (id 99), the help dialogs and the image preview. The spleen test follows the
 * history button to ReportListActivity, picks a row and checks that the still-open screen reloads
 * that report.
 */
package com.norrilin.healthy.ui.organ_report

import android.widget.TextView
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentCardiacFunctionBinding
import com.norrilin.healthy.ui.healthy_reports.ReportTest
import com.norrilin.healthy.ui.preview.PreviewImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The organ screens, as home's organ cards open them; the cardiac screen stands for the four. */
class OrganReportTest : ReportTest() {

    /**
     * Valid only while the nav host shows CardiacFunctionFragment; the cast throws otherwise.
     */
    private fun cardiac(activity: CardiacFunctionActivity): FragmentCardiacFunctionBinding =
        (shown(activity, R.id.nav_host_fragment_activity_cardiac_function) as CardiacFunctionFragment).binding

    @Test
    fun cardiacFunctionShowsItsPointsAndSections() {
        viewAs(1)
        val activity = openReport(CardiacFunctionActivity::class.java, 5)
        val header = header(activity)
        // The header scores the heart.
        assertEquals("健康  11月05日", header.tvStateTitle.text)
        assertEquals("83", header.arcSeekBar.labelText)
        assertEquals(activity.getString(R.string.analysis_basis_cardiac_function), header.tvStateTips.text)

        val report = cardiac(activity)
        // The sections fill only after their data arrives, so the test waits on the spirit score
        // before reading any of them.
        waitUntil { report.tvSpiritPoints.text.isNotEmpty() }
        assertEquals("77分", report.tvSpiritPoints.text)
        // A score of 77 is drawn in the sub-health color and 84 in the healthy color, so the color
        // follows the score band, with the boundary somewhere between these two values.
        assertEquals(activity.getColor(R.color.color_sub_health), report.tvSpiritPoints.currentTextColor)
        assertEquals("84分", report.tvCardiovascularPoints.text)
        assertEquals(activity.getColor(R.color.color_healthy), report.tvCardiovascularPoints.currentTextColor)
        report.layoutCardiovascular.apply {
            assertEquals("84", tvPoints.text)
            assertEquals("良好", tvEvaluate.text)
            assertTrue(visible(layoutProgress.ivDotGood))
            assertEquals(listOf("83", "200", "300"), listOf(tvCARDSCResult, tvXBARResult, tvXAARResult).map { it.text.toString() })
            // For these values (83, 200, 300) none of the three result icons is shown.
            assertEquals(listOf(false, false, false), listOf(ivCARDSCTips, ivXBARTips, ivXAARTips).map { visible(it) })
            assertTrue(visible(llPulseCurve) && visible(llEcgCurve) && visible(llPmCurve))
        }
        report.layoutSpirit.apply {
            assertEquals("77", tvPoints.text)
            assertEquals("一般", tvEvaluate.text)
            assertTrue(visible(layoutProgress.ivDotGenerally))
            assertEquals("76", tvSPISCResult.text)
            assertEquals("精神状态略显疲惫。", tvEvaluationResult.text.toString().trim())

            // The curve's help and its enlarged image.
            llEcgCurve.performClick()
            assertEquals("心电图曲线释义", latestDialog()!!.requireViewById<TextView>(R.id.tv_dialog_title).text)
            ivEcgCurve.performClick()
        }
        val preview = nextStarted(activity)!!
        assertEquals(PreviewImageActivity::class.java.name, preview.component!!.className)
        assertEquals(backend.baseUrl + "files/curves/ecg-5.png", preview.getStringExtra("imgUrl"))
    }

    @Test
    fun aMissingReportShowsTheResetView() {
        viewAs(1)
        // For report 99 the header shows the not-enough-data tip, each section shows its tips text
        // instead of results and the score stays empty.
        val activity = openReport(CardiacFunctionActivity::class.java, 99)
        assertEquals(activity.getString(R.string.not_enough_data), header(activity).tvStateTips.text)
        val report = cardiac(activity)
        waitUntil { visible(report.layoutSpirit.tvSPISCTips) }
        assertEquals(listOf(true, true, true), report.layoutCardiovascular.run { listOf(tvCARDSCTips, tvXBARTips, tvXAARTips) }.map { visible(it) })
        assertEquals("", report.tvSpiritPoints.text)
        // Help still answers.
        report.layoutSpirit.ivPointsDoubt.performClick()
        assertEquals("精神状态释义", latestDialog()!!.requireViewById<TextView>(R.id.tv_dialog_title).text)
    }

    @Test
    fun anotherReportIsPickedFromTheList() {
        viewAs(1)
        val activity = openReport(SpleenFunctionActivity::class.java, 9)
        // The history button starts ReportListActivity with type "SpleenFunction". Robolectric
        // only records started activities, so the test launches the list itself from that same
        // intent.
        header(activity).ivHistory.performClick()
        val intent = nextStarted(activity)!!
        assertEquals(ReportListActivity::class.java.name, intent.component!!.className)
        assertEquals("SpleenFunction", intent.getStringExtra("type"))

        val list = launch(ReportListActivity::class.java, intent).get()
        assertTrue("脾功能历史报告" in texts(list.binding.toolbar))
        val rows = list.binding.rvList
        // Ten rows are expected for this user's spleen reports; row 1 holds the 09 November report
        // with its BMI score and data rate.
        waitUntil { (rows.adapter?.itemCount ?: 0) == 10 }
        // Each row shows the report's BMI score, as the list gives it for this screen.
        assertEquals(listOf("89分", "2025年11月09日", "数据有效率：92%"), texts(rows.findViewHolderForAdapterPosition(1)!!.itemView))
        // Picking a row finishes the list; the spleen screen behind it then swaps to the chosen
        // report, so the header and BMI section are awaited rather than read at once.
        clickRow(rows, "2025年11月05日")
        assertTrue(list.isFinishing)

        waitUntil { header(activity).tvStateTitle.text == "健康  11月05日" }
        assertEquals("80", header(activity).arcSeekBar.labelText)
        val report = (shown(activity, R.id.nav_host_fragment_activity_spleen_function) as SpleenFunctionFragment).binding
        waitUntil { report.tvBmiPoints.text == "85分" }
        assertEquals("85", report.layoutBmi.tvPoints.text)
    }
}
