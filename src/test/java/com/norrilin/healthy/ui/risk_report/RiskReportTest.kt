/*
 * Opens InsomniaRiskActivity on report 9 as user 1 and checks the score header and the sleep
 * section's four results with their tip icons. It also checks that the toolbar's navigation button
 * finishes the activity.
 */
package com.norrilin.healthy.ui.risk_report

import com.norrilin.healthy.R
import com.norrilin.healthy.ui.healthy_reports.ReportTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The risk screens, as home's risk cards open them; the insomnia screen stands for the three. */
class RiskReportTest : ReportTest() {

    @Test
    fun insomniaRiskShowsItsSection() {
        viewAs(1)
        val activity = openReport(InsomniaRiskActivity::class.java, 9)
        val header = header(activity)
        // The header scores sleep.
        assertEquals("亚健康  11月09日", header.tvStateTitle.text)
        assertEquals("79", header.arcSeekBar.labelText)
        assertEquals(activity.getString(R.string.analysis_basis_insomnia_risk), header.tvStateTips.text)

        val fragment = shown(activity, R.id.nav_host_fragment_activity_insomnia_risk) as InsomniaRiskFragment
        fragment.binding.layoutSleep.apply {
            // The section fills only after its data arrives, so the wait comes before any read.
            waitUntil { tvPoints.text.isNotEmpty() }
            assertEquals("失眠风险报告", tvName.text)
            assertEquals("79", tvPoints.text)
            assertEquals("一般", tvEvaluate.text)
            assertEquals(listOf("7", "5.5", "15", "10"), listOf(tvRSTResult, tvXSTResult, tvXVLAResult, tvXSBResult).map { it.text.toString() })
            // A tip icon is expected beside 7, 5.5 and 15 but not beside 10.
            assertEquals(listOf(true, true, true, false), listOf(ivRSTTips, ivXSTTips, ivXVLATips, ivXSBTips).map { visible(it) })
        }

        // Back closes the screen.
        fragment.binding.toolbar.navigationView().performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * The navigation button has no id, so the first ImageButton child is taken; first throws if
     * the toolbar shows none.
     */
    private fun androidx.appcompat.widget.Toolbar.navigationView(): android.view.View =
        (0 until childCount).map { getChildAt(it) }.first { it is android.widget.ImageButton }
}
