/*
 * Backend stand-in: the monitors (heart rate, blood oxygen, temperature, sleep, steps).
 *
 * Readings are stored as Readings.kt says; each answer gives their epoch seconds (collectTime, as
 * the app reads them) within the request's [start, end].
 */
package com.norrilin.healthy.backend

import com.google.gson.JsonObject
import com.norrilin.healthy.backend.Backend.Companion.fail
import com.norrilin.healthy.backend.Backend.Companion.ok
import com.norrilin.healthy.backend.Backend.Companion.unauthorized
import com.norrilin.healthy.backend.Readings.date
import com.norrilin.healthy.backend.Readings.dateTime
import com.norrilin.healthy.backend.Readings.imeiOf
import com.norrilin.healthy.backend.Readings.inRange
import com.norrilin.healthy.backend.Readings.seconds
import java.time.LocalTime

object MonitorRoutes : Routes {

    /** The daily step target of a user who never set one. */
    private const val DEFAULT_TARGET_STEP = 8000

    /** The viewed user's readings of one kind within the request's range, oldest first. */
    private fun Backend.readings(call: Backend.Call, collection: String, field: String): List<Map<String, Any?>> {
        val imei = imeiOf(store, call.int("userId"))
        return Readings.of(store, call, collection).map { (item, time) ->
            mapOf(
                "collectTime" to seconds(time),
                field to item[field].asString,
                "reportingTime" to time.format(dateTime),
                "imei" to imei
            )
        }
    }

    override fun register(backend: Backend) = with(backend) {
        post("api/v1/watch/heart-rate-detail") { ok(readings(it, "heart_rates", "heartRate")) }
        post("api/v1/watch/blood-oxygen-detail") { ok(readings(it, "blood_oxygens", "bloodOxy")) }
        post("api/v1/watch/body-temperature-detail") { ok(readings(it, "body_temperatures", "temperature")) }

        // The nights that end within the range, each with its phases (minutes); a night's start
        // time later than its end time falls on the evening before.
        post("api/v1/watch/sleep-detail") { call ->
            val userId = call.int("userId")
            val nights = store.all("sleeps").filter { it["userId"].asInt == userId }.sortedBy { date(it) }.mapNotNull { night ->
                val end = date(night).atTime(LocalTime.parse(night["end"].asString))
                val startTime = LocalTime.parse(night["start"].asString)
                val start = (if (startTime.isAfter(end.toLocalTime())) date(night).minusDays(1) else date(night)).atTime(startTime)
                if (!inRange(call, end)) return@mapNotNull null
                val deep = night["deep"].asInt
                val light = night["light"].asInt
                val rem = night["rem"].asInt
                val awake = night["awake"].asInt
                mapOf(
                    "sleepStart" to seconds(start), "sleepEnd" to seconds(end),
                    "totleSleep" to deep + light + rem + awake,
                    "n3phaseDuration" to deep, "n2phaseDuration" to light,
                    "rphaseDuration" to rem, "wphaseDuration" to awake,
                    "etime" to date(night).toString()
                )
            }
            ok(mapOf("list" to nights))
        }

        // The steps walked in the range (todaydata; the day view asks for one day) and, per day
        // (requestType 1, 2) or per month (3), their sums: stepday is the day's or month's first
        // second.
        post("api/v1/watch/step-detail") { call ->
            val userId = call.int("userId")
            val imei = imeiOf(store, userId)
            val days = store.all("steps").filter { it["userId"].asInt == userId }
                .filter { inRange(call, date(it).atStartOfDay()) }
                .sortedBy { date(it) }
            val byMonth = call.int("requestType") == 3
            val list = days.groupBy { if (byMonth) date(it).withDayOfMonth(1) else date(it) }.map { (first, items) ->
                mapOf(
                    "stepday" to seconds(first.atStartOfDay()),
                    "stepavg" to items.sumOf { it["step"].asInt },
                    "kl" to items.sumOf { it["kl"].asString.toInt() }.toString(),
                    "imei" to imei
                )
            }
            val today = if (days.isEmpty()) null else mapOf(
                "step" to days.sumOf { it["step"].asInt },
                "kl" to days.sumOf { it["kl"].asString.toInt() }.toString()
            )
            ok(mapOf("todaydata" to today, "list" to list, "maxstep" to days.maxOfOrNull { it["step"].asInt }))
        }

        get("api/v1/watch/target-step") { call ->
            val userId = call.int("userId")
            val target = store.find("target_steps") { it["userId"].asInt == userId }?.get("targetStep")?.asInt
            ok(mapOf("targetStep" to (target ?: DEFAULT_TARGET_STEP)))
        }

        // The logged-in user's own target.
        post("api/v1/watch/target-step") { call ->
            val userId = call.userId ?: return@post unauthorized()
            val target = call.int("targetStep") ?: return@post fail("targetStep is required")
            val item = store.find("target_steps") { it["userId"].asInt == userId }
                ?: JsonObject().also { it.addProperty("userId", userId); store.all("target_steps").add(it) }
            item.addProperty("targetStep", target)
            ok()
        }
    }
}
