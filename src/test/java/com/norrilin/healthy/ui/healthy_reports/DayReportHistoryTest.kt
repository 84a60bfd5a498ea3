/*
 * Tests the day-report history screen. A user with reports sees ten list rows and opens one; a
 * user with none sees the empty state; thirty-five inserted reports all arrive exactly once
 * through paging. The list and the report share one navigation host, so the current destination
 * tells which one is on screen.
 */
package com.norrilin.healthy.ui.healthy_reports

import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingDataAdapter
import com.google.gson.JsonObject
import com.norrilin.healthy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

/** The daily history, as home's day report button opens it. */
class DayReportHistoryTest : ReportTest() {

    private fun openHistory() = launch(DayHealthyReportActivity::class.java).get()

    private fun list(activity: DayHealthyReportActivity) =
        (shown(activity, R.id.nav_host_fragment_activity_day_report) as DayReportListFragment).binding

    @Test
    fun listOpensAReport() {
        viewAs(1)
        val activity = openHistory()
        val list = list(activity)
        // The first row is the newest report, 11-10, with its score and data validity.
        waitUntil { list.rvList.adapter!!.itemCount == 10 }
        assertEquals(listOf("66分", "2025年11月10日", "数据有效率：40%"),
            texts(list.rvList.findViewHolderForAdapterPosition(0)!!.itemView))
        clickRow(list.rvList, "2025年10月30日")
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_day_report) as NavHostFragment).navController
        waitUntil { navController.currentDestination?.id == R.id.dayReportFragment }
        val header = header(activity)
        assertEquals("疾病风险  10月30日", header.tvStateTitle.text)
        val report = (shown(activity, R.id.nav_host_fragment_activity_day_report) as DayReportFragment).binding
        waitUntil { report.layoutCardiovascular.tvPoints.text == "59" }

        // The header's history button goes back to the list.
        header.ivHistory.performClick()
        // Back on the list destination at once, without waiting.
        assertEquals(R.id.dayReportListFragment, navController.currentDestination?.id)
    }

    @Test
    fun noReportsShowTheEmptyState() {
        viewAs(3)
        val list = list(openHistory())
        waitUntil { list.llNoData.visibility == android.view.View.VISIBLE }
        assertFalse(visible(list.rvList))
    }

    @Test
    fun pagesBringEveryReportOnce() {
        // Days 1 to 35 after 1 August give 35 distinct dates, from 2 August to 5 September.
        for (day in 1..35) {
            backend.store.insert("dayReports", JsonObject().apply {
                addProperty("userId", 3)
                addProperty("createTime", "${LocalDate.of(2025, 8, 1).plusDays(day.toLong())} 08:00:00")
                addProperty("dataValidity", 80)
                add("synthesis", JsonObject().apply { addProperty("reportSumScore", "75") })
            })
        }
        viewAs(3)
        val list = list(openHistory())
        val adapter = list.rvList.adapter as PagingDataAdapter<*, *>
        waitUntil { adapter.itemCount > 0 }
        var count = 0
        // Keeps scrolling to the last loaded row until a pass loads nothing more, so every page is
        // fetched.
        while (count != adapter.itemCount) {
            count = adapter.itemCount
            list.rvList.scrollToPosition(count - 1)
            settle(300)
        }
        // Thirty-five ids with no duplicate shows that no page was skipped or fetched twice.
        val ids = adapter.snapshot().items.map { (it as JsonObject)["id"].asInt }
        assertEquals(35, ids.size)
        assertTrue(ids.toSet().size == ids.size)
    }
}
