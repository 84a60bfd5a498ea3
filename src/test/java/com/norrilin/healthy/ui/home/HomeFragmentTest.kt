/*
 * Exercises the home fragment inside MainActivity against a fake backend. Each test picks a
 * logged-in and a viewed account, loads home until its cards and state area are filled, then taps
 * a button, card or dialog and checks the started activity, dialog, toast or stored record.
 * Whether the viewed account is the logged-in one changes the outcome: a report that is not
 * activated leads to the mall for account 1 itself but to a contact dialog when viewing account 3.
 * Likewise blood sugar asks for calibration for account 1 but opens directly when viewing account
 * 3. Some tests edit the backend store or MMKV before loading, so that setup must come first.
 */
package com.norrilin.healthy.ui.home

import android.view.View
import android.widget.EditText
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrilin.healthy.R
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.ui.bind_device.BindDeviceActivity
import com.norrilin.healthy.ui.healthy_reports.LatestHealthyReportActivity
import com.norrilin.healthy.ui.healthy_reports.WeeklyMonthlyHealthyReportActivity
import com.norrilin.healthy.ui.mall.MallActivity
import com.norrilin.healthy.ui.main.MainActivity
import com.norrilin.healthy.ui.main.MainScreenTest
import com.norrilin.healthy.ui.monitor_report.BloodPressureMonitorActivity
import com.norrilin.healthy.ui.monitor_report.BloodSugarCalibrationActivity
import com.norrilin.healthy.ui.monitor_report.BloodSugarMonitorActivity
import com.norrilin.healthy.ui.notification.NotificationActivity
import com.norrilin.healthy.ui.risk_report.InsomniaRiskActivity
import com.norrilin.healthy.widget.dialog.CalibrationTipsDialog
import com.norrilin.healthy.widget.dialog.CommonDialog
import com.norrilin.healthy.widget.dialog.SendMsgDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeFragmentTest : MainScreenTest() {

    /** The home screen once its cards and its top have loaded. */
    private fun loadedHome(loginId: Int, viewedId: Int = loginId): Pair<MainActivity, HomeFragment> {
        viewAs(loginId, viewedId)
        val main = launchMain()
        val home = home(main)
        waitUntil {
            home.binding.rvService.adapter!!.itemCount > 0 &&
                (home.binding.tvState.text.isNotEmpty() || home.binding.tvHealthyState.text.isNotEmpty())
        }
        return main to home
    }

    /**
     * Searches only the recycler's attached children, so the card must be laid out; first throws
     * NoSuchElementException if no child shows the name.
     */
    private fun card(home: HomeFragment, name: String): View {
        val list = home.binding.rvService
        return (0 until list.childCount).map { list.getChildAt(it) }.first { viewWithText(it, name) != null }
    }

    @Test
    fun ownHomeShowsTheScoreTheWatchAndTheCards() {
        val (main, home) = loadedHome(1)
        val binding = home.binding
        // Battery and signal fill after the cards, so the watch status is awaited on its own.
        waitUntil { binding.tvPower.visibility == View.VISIBLE }
        assertEquals("66", binding.arcSeekBar.labelText)
        // The score 66 drives both the arc's label and its progress.
        assertEquals(66, binding.arcSeekBar.progress)
        assertEquals(main.getString(R.string.sub_health), binding.tvHealthyState.text.toString())
        assertEquals("11月10日", binding.tvDate.text.toString())
        assertEquals("85%", binding.tvPower.text.toString())
        assertEquals(R.mipmap.icon_power_4, shadowOf(binding.ivPower.drawable).createdFromResId)
        assertEquals(R.mipmap.icon_signal_4, shadowOf(binding.ivSignal.drawable).createdFromResId)
        assertEquals(View.VISIBLE, binding.llSendMsg.visibility)
        // Fourteen cards in the adapter, though card() can reach only the ones laid out.
        assertEquals(14, binding.rvService.adapter!!.itemCount)
        assertEquals(listOf("心率监测", "72", "次/分"), texts(card(home, "心率监测")).take(3))
        assertTrue(texts(card(home, "心脏功能")).contains(main.getString(R.string.not_activated)))
    }

    @Test
    fun ownHomeWithoutWatchOrReportAsksToBindAWatch() {
        grantCamera()
        val (main, home) = loadedHome(5)
        val binding = home.binding
        // Account 5 has neither watch nor report, so the bind prompt replaces the score. The send
        // button is INVISIBLE rather than GONE, so it keeps its space, and tapping the state
        // circle opens BindDeviceActivity.
        waitUntil { binding.tvState.text.toString() == main.getString(R.string.go_binding) }
        assertEquals(View.VISIBLE, binding.tvNotBindWatch.visibility)
        assertEquals(View.GONE, binding.arcSeekBar.visibility)
        assertEquals(View.INVISIBLE, binding.llSendMsg.visibility)
        assertEquals(View.GONE, binding.tvPower.visibility)
        binding.llStateCircle.performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(BindDeviceActivity::class.java.name, nextStarted(main)!!.component!!.className)
    }

    @Test
    fun anotherAccountsHomeShowsTheirScoreOrTooLittleData() {
        // The day report with id 13 is edited in the store before home loads and is what home
        // shows for viewed account 2. Its score 58 yields the disease state, while 66 for account
        // 1 yields sub_health.
        backend.store.byId("dayReports", 13)!!.getAsJsonObject("synthesis").addProperty("reportSumScore", "58")
        val (main, home) = loadedHome(1, 2)
        assertEquals(main.getString(R.string.disease), home.binding.tvHealthyState.text.toString())
        assertEquals("58", home.binding.arcSeekBar.labelText)
        assertEquals(View.VISIBLE, home.binding.llSendMsg.visibility)

        // The viewed account changes without relaunching: the id is written to MMKV and the
        // refresh event makes the live fragment reload, and account 3 has too little data for a
        // score.
        MMKVHelper.setInt("current_viewing_user_id", 3)
        LiveEventBus.get<String>("refresh_home_data").post("RefreshHome")
        waitUntil { home.binding.tvState.text.toString() == main.getString(R.string.data_not_enough) }
        assertEquals(View.VISIBLE, home.binding.tvNotEnoughData.visibility)
        assertEquals(View.GONE, home.binding.arcSeekBar.visibility)
    }

    @Test
    fun reportsOpenWhenTheirServiceIsActivated() {
        val (main, home) = loadedHome(1)
        // The week report button starts the report activity with reportType 1, the value
        // WeekMonthReportTest uses for the weekly report.
        home.binding.relWeekReport.performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val weekly = nextStarted(main)!!
        assertEquals(WeeklyMonthlyHealthyReportActivity::class.java.name, weekly.component!!.className)
        assertEquals(1, weekly.getIntExtra("reportType", 0))

        // Tapping the score arc opens the latest report with id 10, the report home loaded for
        // account 1.
        home.binding.arcSeekBar.performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val latest = nextStarted(main)!!
        assertEquals(LatestHealthyReportActivity::class.java.name, latest.component!!.className)
        assertEquals(10, latest.getIntExtra("reportId", 0))
    }

    @Test
    fun reportNotActivatedOpensTheMallForTheOwnAccount() {
        val (main, home) = loadedHome(1)
        // For account 1 the chronic disease report is not activated, so the tap opens the mall
        // with that service's id 3 and from set to HomeFragment.
        home.binding.relChronicDiseaseReport.performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val mall = nextStarted(main)!!
        assertEquals(MallActivity::class.java.name, mall.component!!.className)
        assertEquals("HomeFragment", mall.getStringExtra("from"))
        assertEquals(3, mall.getIntExtra("serviceId", 0))
    }

    @Test
    fun reportNotActivatedOnAnotherAccountAsksToContactThem() {
        // When viewing account 3, whose week report is not activated, a CommonDialog asks to
        // contact them and no activity starts.
        val (main, home) = loadedHome(1, 3)
        home.binding.relWeekReport.performClick()
        waitUntil { latestDialog() is CommonDialog }
        assertTrue(texts(latestDialog()!!.window!!.decorView).contains(main.getString(R.string.contact_to_open_service)))
        assertNull(nextStarted(main))
    }

    @Test
    fun serviceCardsPassTheGateThenOpenTheirScreen() {
        val (main, home) = loadedHome(1)
        // Card taps start their activity without a wait, unlike the report buttons above; the risk
        // card passes the same report id 10 as the arc.
        card(home, "失眠疲乏风险").performClick()
        val risk = nextStarted(main)!!
        assertEquals(InsomniaRiskActivity::class.java.name, risk.component!!.className)
        assertEquals(10, risk.getIntExtra("reportId", 0))

        // This card showed not activated on load, so it routes to the mall with service id 4.
        card(home, "心脏功能").performClick()
        val mall = nextStarted(main)!!
        assertEquals(MallActivity::class.java.name, mall.component!!.className)
        assertEquals(4, mall.getIntExtra("serviceId", 0))
    }

    @Test
    fun bloodPressureAndSugarAskForACalibrationFirst() {
        val (main, home) = loadedHome(1)
        // Blood pressure opens its monitor directly, while blood sugar first shows
        // CalibrationTipsDialog, whose calibrate button starts the calibration screen at once.
        card(home, "血压监测").performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(BloodPressureMonitorActivity::class.java.name, nextStarted(main)!!.component!!.className)

        card(home, "血糖监测").performClick()
        waitUntil { latestDialog() is CalibrationTipsDialog }
        val dialog = latestDialog()!!
        assertTrue(texts(dialog.window!!.decorView).contains(main.getString(R.string.calibration_tips_blood_sugar)))
        dialog.findViewById<View>(R.id.tv_calibrate).performClick()
        assertEquals(BloodSugarCalibrationActivity::class.java.name, nextStarted(main)!!.component!!.className)
    }

    @Test
    fun anotherAccountsBloodSugarOpensWithoutTheCalibrationCheck() {
        val (main, home) = loadedHome(1, 3)
        card(home, "血糖监测").performClick()
        assertEquals(BloodSugarMonitorActivity::class.java.name, nextStarted(main)!!.component!!.className)
    }

    @Test
    fun sendingAMessageToTheViewedWatch() {
        val (main, home) = loadedHome(1, 2)
        // The send dialog shows the viewed account's name; sending empty content only toasts and
        // leaves the dialog open.
        home.binding.llSendMsg.performClick()
        val dialog = latestDialog() as SendMsgDialog
        assertTrue(texts(dialog.window!!.decorView).contains("李秀英"))
        dialog.findViewById<View>(R.id.tv_send).performClick()
        waitUntil { latestToast() == main.getString(R.string.hint_input_msg_content) }
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.edt_content).setText("记得按时吃药")
        dialog.findViewById<View>(R.id.tv_send).performClick()
        waitUntil { latestToast() == main.getString(R.string.send_success) }
        // single() also asserts that exactly one message was stored, addressed to viewed account 2
        // and sent from logged-in account 1.
        val message = backend.store.all("watch_messages").single()
        assertEquals(2, message["userId"].asInt)
        assertEquals(1, message["fromUserId"].asInt)
        assertEquals("记得按时吃药", message["content"].asString)
    }

    @Test
    fun aMessageToSomeoneWithoutAWatchShowsWhy() {
        val (_, home) = loadedHome(1, 3)
        home.binding.llSendMsg.performClick()
        val dialog = latestDialog() as SendMsgDialog
        dialog.findViewById<EditText>(R.id.edt_content).setText("你好")
        dialog.findViewById<View>(R.id.tv_send).performClick()
        // The refusal toast is compared with literal text rather than a string resource, and the
        // message store must stay empty.
        waitUntil { latestToast() == "该用户未绑定手表" }
        assertTrue(backend.store.all("watch_messages").isEmpty())
    }

    @Test
    fun theBellFollowsNotificationsAndOpensThem() {
        // The red dot flag is set before launch so home shows the dot on first load.
        MMKVHelper.setBool("notification_show_red_dot", true)
        val (main, home) = loadedHome(1)
        assertEquals(View.VISIBLE, home.binding.ivRedDot.visibility)
        home.binding.relNotification.performClick()
        assertEquals(NotificationActivity::class.java.name, nextStarted(main)!!.component!!.className)
        // Opening notifications clears both the dot and the stored flag.
        assertEquals(View.GONE, home.binding.ivRedDot.visibility)
        assertEquals(false, MMKVHelper.getBool("notification_show_red_dot"))

        LiveEventBus.get<Any>("notification_received").post("1")
        // settle lets the posted event reach the fragment before both the dot and the flag are
        // checked as on again.
        settle(100)
        assertEquals(View.VISIBLE, home.binding.ivRedDot.visibility)
        assertEquals(true, MMKVHelper.getBool("notification_show_red_dot"))
    }
}
