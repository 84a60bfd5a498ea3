/*
 * Drives the weekly and monthly report screens from the list to the detail view. Each test opens
 * WeeklyMonthlyHealthyReportActivity with a reportType extra and waits for the list fragment in
 * the activity's navigation host to fill. It then taps a row by its text and reads the detail
 * fragment the host shows next, along with the header in frame_user. The list and report helpers
 * cast whatever fragment the host shows at that moment, so the list is read before the row tap and
 * the report only after it.
 */
package com.norrilin.healthy.ui.healthy_reports

import android.content.Intent
import com.norrilin.healthy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The weekly and monthly reports, as home's week (reportType 1) and month (2) buttons open them. */
class WeekMonthReportTest : ReportTest() {

    /**
     * Starts the activity straight from an intent carrying the extra that home's buttons put, so
     * home itself plays no part in these tests.
     */
    private fun open(reportType: Int) = launch(WeeklyMonthlyHealthyReportActivity::class.java,
        Intent(context(), WeeklyMonthlyHealthyReportActivity::class.java).putExtra("reportType", reportType)).get()

    /**
     * Both helpers cast the host's current fragment: list works only before a row is tapped and
     * report only after, or the cast throws.
     */
    private fun list(activity: WeeklyMonthlyHealthyReportActivity) =
        (shown(activity, R.id.nav_host_fragment_activity_weekly_monthly_report) as WeeklyMonthlyReportListFragment).binding

    private fun report(activity: WeeklyMonthlyHealthyReportActivity) =
        (shown(activity, R.id.nav_host_fragment_activity_weekly_monthly_report) as WeeklyMonthlyReportFragment).binding

    @Test
    fun weeklyTrend() {
        viewAs(1)
        val activity = open(1)
        val list = list(activity)
        assertEquals(activity.getString(R.string.tips_weekly_report_list), list.tvTips.text)
        // The adapter fills after a request, so the exact count is awaited; otherwise
        // findViewHolderForAdapterPosition could return null and the !! below would throw.
        waitUntil { list.rvList.adapter!!.itemCount == 3 }
        assertEquals(listOf("66分", "2025年11月17日"), texts(list.rvList.findViewHolderForAdapterPosition(0)!!.itemView))
        assertEquals(listOf("77分", "2025年11月10日"), texts(list.rvList.findViewHolderForAdapterPosition(1)!!.itemView))
        // clickRow scrolls position by position until a row shows this text, then clicks that
        // row's ll_item, which makes the host show the report fragment.
        clickRow(list.rvList, "2025年11月10日")

        val header = header(activity)
        assertEquals("亚健康  11月10日", header.tvStateTitle.text)
        assertEquals("77", header.arcSeekBar.labelText)
        assertEquals(activity.getString(R.string.analysis_basis_weekly_report), header.tvStateTips.text)
        val report = report(activity)
        assertEquals(listOf(activity.getString(R.string.title_weekly_healthy_analysis)), texts(report.toolbar))
        // The spirit section fills after its own request, so its result text is awaited apart from
        // the header.
        waitUntil { report.layoutSpirit.tvSPISCResult.text.isNotEmpty() }
        report.layoutSpirit.apply {
            assertEquals("76分", arcSeekBar.labelText)
            assertEquals(activity.getColor(R.color.color_sub_health), arcSeekBar.labelTextColor)
            // Seven slash-separated values, matching the seven line chart entries asserted two
            // lines down.
            assertEquals("68.5/72/76/66.5/73/80.5/80.6", tvSPISCResult.text)
            assertFalse(visible(ivSPISCTips))
            assertEquals(7, lineChart.data.entryCount)
            assertEquals(5, pieChart.data.entryCount)
        }
        // The last reading decides the arrow: a short deep sleep, a BMI above the range.
        assertTrue(visible(report.layoutSleep.ivXSTTips))
        // The arrow is compared by the resource id Robolectric records for the drawable, since the
        // ImageView keeps no id of its own.
        assertEquals(R.mipmap.icon_arrow_up_black, org.robolectric.Shadows.shadowOf(report.layoutBmi.ivBMITips.drawable).createdFromResId)
    }

    @Test
    fun monthlyTrend() {
        viewAs(1)
        val activity = open(2)
        val list = list(activity)
        waitUntil { list.rvList.adapter!!.itemCount == 2 }
        assertEquals(listOf("61分", "2025年11月01日"), texts(list.rvList.findViewHolderForAdapterPosition(1)!!.itemView))
        clickRow(list.rvList, "2025年11月01日")

        val header = header(activity)
        assertEquals("亚健康  11月01日", header.tvStateTitle.text)
        assertEquals(activity.getString(R.string.analysis_basis_monthly_report), header.tvStateTips.text)
        val report = report(activity)
        assertEquals(listOf(activity.getString(R.string.title_month_healthy_analysis)), texts(report.toolbar))
        // In the monthly report the life section has two chart entries, paired with the two
        // slash-separated values in its result text.
        waitUntil { report.layoutLife.tvXASRDResult.text.isNotEmpty() }
        assertEquals(2, report.layoutLife.lineChart.data.entryCount)
        assertEquals("8.8/9.1", report.layoutLife.tvXASRDResult.text)
    }
}
