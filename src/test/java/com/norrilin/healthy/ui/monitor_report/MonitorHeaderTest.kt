/*
 * Checks the header the monitors share: the viewed user's profile and watch, and the card that
 * rates today's latest reading into a state, title and background. Band tests loop over edge
 * values, storing one reading each time and opening the monitor afresh. They hand the card to
 * checkCard, which waits for the shown value, then compares the title's state and the background's
 * resource. Other tests switch accounts with viewAs and check the user row, its arrow and whether
 * tapping it starts the health file.
 */
package com.norrilin.healthy.ui.monitor_report

import android.view.View
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.LayoutHealthAnalysisUserBinding
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.healthy_file.HealthyFileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The monitors' header: the viewed user, the watch and today's state card. */
class MonitorHeaderTest : MonitorTest() {

    /**
     * These are the three card backgrounds; each band case pairs a state string with one of them.
     */
    private val healthy = R.drawable.shape_gradient_home_healthy
    private val subHealth = R.drawable.shape_gradient_home_sub_health
    private val disease = R.drawable.shape_gradient_home_disease

    /** Opens [monitor] and waits for its state card to show [expected] (value shown, title's state, background). */
    private fun <A : androidx.fragment.app.FragmentActivity> checkCard(monitor: Class<A>, shown: (LayoutHealthAnalysisUserBinding) -> String,
                                                                    expected: String, state: Int, background: Int) {
        val binding = header<BaseFragment<LayoutHealthAnalysisUserBinding>>(open(monitor)).binding
        waitUntil { shown(binding) == expected }
        // The title holds the state before a double space, so only the part before it is compared.
        assertEquals("$expected: title", string(state), binding.tvStateTitle.text.split("  ")[0])
        // The background is checked by the drawable resource it was created from.
        assertEquals("$expected: background", background, shadowOf(binding.relState.background).createdFromResId)
    }

    @Test
    fun heartRateBandsAtTheirEdges() {
        viewAs(1, 1)
        // The edges: below 40 is too low, 40 to 49 low, 50 to 120 normal, 121 to 140 high, and
        // above 140 too high.
        listOf(39 to (R.string.state_too_low to disease), 40 to (R.string.state_low to subHealth), 49 to (R.string.state_low to subHealth),
            50 to (R.string.state_normal to healthy), 120 to (R.string.state_normal to healthy), 121 to (R.string.state_high to subHealth),
            140 to (R.string.state_high to subHealth), 141 to (R.string.state_too_high to disease)
        ).forEach { (rate, band) ->
            // The latest reading of today counts.
            store("heart_rates", 1, reading(today, "00:00", "heartRate", 75), reading(today, "00:01", "heartRate", rate))
            checkCard(HeartRateMonitorActivity::class.java, { it.tvResult.text.toString() }, "$rate", band.first, band.second)
        }
    }

    @Test
    fun bloodOxygenBandsAtTheirEdges() {
        viewAs(1, 1)
        // Below 80 is too low, 80 to 89 low, and 90 and up normal.
        listOf(79 to (R.string.state_too_low to disease), 80 to (R.string.state_low to subHealth),
            89 to (R.string.state_low to subHealth), 90 to (R.string.state_normal to healthy)
        ).forEach { (value, band) ->
            store("blood_oxygens", 1, reading(today, "00:01", "bloodOxy", value))
            checkCard(BloodOxygenMonitorActivity::class.java, { it.tvResult.text.toString() }, "$value", band.first, band.second)
        }
    }

    @Test
    fun bodyTemperatureBandsAtTheirEdges() {
        viewAs(1, 1)
        // The values are strings, so the shown text keeps one decimal. 35.0 to 35.9 is low, 36.0
        // to 37.5 normal, 37.6 to 38.5 high, and anything outside is too low or too high.
        listOf("34.9" to (R.string.state_too_low to disease), "35.0" to (R.string.state_low to subHealth),
            "35.9" to (R.string.state_low to subHealth), "36.0" to (R.string.state_normal to healthy),
            "37.5" to (R.string.state_normal to healthy), "37.6" to (R.string.state_high to subHealth),
            "38.5" to (R.string.state_high to subHealth), "38.6" to (R.string.state_too_high to disease)
        ).forEach { (value, band) ->
            store("body_temperatures", 1, reading(today, "00:01", "temperature", value))
            checkCard(BodyTemperatureMonitorActivity::class.java, { it.tvResult.text.toString() }, value, band.first, band.second)
        }
    }

    @Test
    fun sleepBandsAtTheirEdges() {
        viewAs(1, 1)
        // deep is minutes − 300 and light is 300, so the stages add up to minutes. 359 is lack of
        // sleep, and 360, six hours, is normal.
        listOf(359 to (R.string.state_lack_of_sleep to subHealth), 360 to (R.string.state_sleeping_normal to healthy)).forEach { (minutes, band) ->
            store("sleeps", 1, mapOf("day" to 0, "start" to "00:00", "end" to "06:00", "deep" to minutes - 300, "light" to 300, "rem" to 0, "awake" to 0))
            val binding = header<SleepingUserFragment>(open(SleepingMonitorActivity::class.java)).binding
            waitUntil { binding.tvResult.text.isNotEmpty() }
            assertEquals(string(band.first), binding.tvResult.text)
            assertEquals(band.second, shadowOf(binding.relState.background).createdFromResId)
        }
    }

    @Test
    fun stepBandsAgainstTheTarget() {
        viewAs(1, 1)
        store("target_steps", 1, mapOf("targetStep" to 8000))
        listOf(8000 to (R.string.state_achieve_goal to healthy), 7999 to (R.string.unfinished to subHealth),
            4000 to (R.string.unfinished to subHealth), 3999 to (R.string.insufficient_exercise to disease)
        ).forEach { (steps, band) ->
            store("steps", 1, mapOf("day" to 0, "step" to steps, "kl" to "100"))
            // The label rounds to the nearest percent and stops at 100. 7999 gives 99.99, shown as
            // 100%, and 3999 shows 50% like 4000. Their states still follow the raw count against
            // the 8000 target.
            val percent = if (steps >= 8000) 100 else Math.rint(steps * 100.0 / 8000).toInt()
            checkCard(SportsPedometerMonitorActivity::class.java, { it.arcSeekBar.labelText ?: "" }, "$percent%", band.first, band.second)
        }
    }

    @Test
    fun ownAccountShowsProfileAndWatchAndOpensTheHealthFile() {
        viewAs(1, 1)
        val monitor = open(HeartRateMonitorActivity::class.java)
        val binding = header<HeartRateUserFragment>(monitor).binding
        waitUntil { binding.tvImei.text.isNotEmpty() }
        // For one's own account the row shows name, gender, age with 岁, height in cm and weight in
        // kg.
        assertEquals(listOf("张伟", "男", "35岁", "175cm", "70kg"),
            listOf(binding.tvUsername, binding.tvGender, binding.tvAge, binding.tvHeight, binding.tvWeight).map { it.text.toString() })
        // The watch text is the device IMEI label, a colon, and the number.
        assertEquals(string(R.string.device_imei) + ":860000000000001", binding.tvImei.text)
        // The arrow is visible here, where tapping the row starts the health file.
        assertEquals(View.VISIBLE, binding.ivArrow.visibility)
        binding.relUser.performClick()
        assertEquals(HealthyFileActivity::class.java.name, nextStarted(monitor)!!.component!!.className)
    }

    @Test
    fun anotherUsersHeaderDoesNotOpenTheHealthFile() {
        viewAs(1, 2)
        val monitor = open(SportsPedometerMonitorActivity::class.java)
        val binding = header<SportsPedometerUserFragment>(monitor).binding
        waitUntil { binding.tvUsername.text == "李秀英" }
        // For another user the arrow is invisible rather than gone, so the row keeps its layout,
        // and tapping it starts nothing.
        assertEquals(View.INVISIBLE, binding.ivArrow.visibility)
        binding.relUser.performClick()
        assertNull(nextStarted(monitor))
    }

    @Test
    fun noWatchOrNoReadingTodayIsNotEnoughData() {
        // User 3 wears no watch; user 1 has no heart rate today.
        viewAs(3, 3)
        val noWatch = header<HeartRateUserFragment>(open(HeartRateMonitorActivity::class.java)).binding
        waitUntil { noWatch.tvStateTips.text.isNotEmpty() }
        assertEquals(string(R.string.not_enough_data), noWatch.tvStateTips.text)
        // Without a watch the IMEI text stays empty and the tips say there is not enough data.
        assertEquals("", noWatch.tvImei.text.toString())

        viewAs(1, 1)
        store("heart_rates", 1, reading(today.minusDays(1), "08:00", "heartRate", 70))
        val noReading = header<HeartRateUserFragment>(open(HeartRateMonitorActivity::class.java)).binding
        waitUntil { noReading.tvStateTips.text.isNotEmpty() }
        assertEquals(string(R.string.not_enough_data), noReading.tvStateTips.text)
        // Readings from yesterday alone give the same tips and hide the result value.
        assertEquals(View.GONE, noReading.relResultValue.visibility)
    }
}
