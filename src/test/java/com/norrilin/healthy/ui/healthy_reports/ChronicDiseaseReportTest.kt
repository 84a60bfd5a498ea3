/*
 * Checks the chronic-disease report. The monthly list for user 1 shows two entries, and clicking
 * one navigates the same host to that entry's report. The test then reads the header and the risk
 * cards. viewAs, shown, header and clickRow come from ReportTest.
 */
package com.norrilin.healthy.ui.healthy_reports

import com.norrilin.healthy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The chronic-disease trend, as home's chronic-disease button opens it. */
class ChronicDiseaseReportTest : ReportTest() {

    @Test
    fun monthlyChronicTrend() {
        viewAs(1)
        val activity = launch(ChronicDiseaseReportActivity::class.java).get()
        val host = R.id.nav_host_fragment_activity_chronic_disease_report
        val list = (shown(activity, host) as ChronicDiseaseReportListFragment).binding
        // Waits for both entries before reading the first row's score and date.
        waitUntil { list.rvList.adapter!!.itemCount == 2 }
        assertEquals(listOf("76分", "2025年12月01日"), texts(list.rvList.findViewHolderForAdapterPosition(0)!!.itemView))
        clickRow(list.rvList, "2025年12月01日")

        val header = header(activity)
        assertEquals("亚健康  12月01日", header.tvStateTitle.text)
        assertEquals("76", header.arcSeekBar.labelText)
        assertEquals(activity.getString(R.string.analysis_basis_chronic_disease_report), header.tvStateTips.text)
        val report = (shown(activity, host) as ChronicDiseaseReportFragment).binding
        waitUntil { report.layoutCardiovascularRisk.tvCARDSCResult.text.isNotEmpty() }
        report.layoutCardiovascularRisk.apply {
            assertEquals("78", arcSeekBar.labelText)
            // Eight slash-joined values, matching the eight entries in the line chart.
            assertEquals("74.5/77/83/70.5/79/85.5/88/72", tvCARDSCResult.text)
            assertFalse(visible(ivCARDSCTips))
            assertEquals(8, lineChart.data.entryCount)
            assertEquals(5, pieChart.data.entryCount)
        }
        // The report of 11-10 has no sleep section: seven days.
        assertEquals(7, report.layoutInsomniaRisk.lineChart.data.entryCount)
        // Only the last slash-separated value of the stress result is checked.
        assertEquals("82.6", report.layoutPsychologicalStressRisk.tvAUTONERSResult.text.split("/").last())
    }
}
