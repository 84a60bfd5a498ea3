/*
 * Backend stand-in: blood pressure and blood sugar, and their calibration.
 *
 * Readings are stored as Readings.kt says; each answer keeps those within the request's
 * [start, end]. HbA1c values are stored by month offset ("month": 0 is this month)
 * and day of month.
 *
 * Calibrations go into the collections bloodPressureCalibrations and bloodSugarCalibrations, each
 * item with the calibrated user's "userId" (Int); a user with an item there is calibrated.
 */
package com.norrilin.healthy.backend

import com.google.gson.JsonObject
import com.norrilin.healthy.backend.Backend.Companion.fail
import com.norrilin.healthy.backend.Backend.Companion.now
import com.norrilin.healthy.backend.Backend.Companion.ok
import com.norrilin.healthy.backend.Backend.Companion.unauthorized
import com.norrilin.healthy.backend.Readings.dateTime
import com.norrilin.healthy.backend.Readings.imeiOf
import com.norrilin.healthy.backend.Readings.inRange
import com.norrilin.healthy.backend.Readings.seconds
import java.time.LocalDate

object BloodRoutes : Routes {

    override fun register(backend: Backend) = with(backend) {
        post("api/v1/watch/blood-pressure-detail") { call ->
            call.userId ?: return@post unauthorized()
            val imei = imeiOf(store, call.int("userId"))
            ok(Readings.of(store, call, "blood_pressures").map { (item, time) ->
                mapOf(
                    "collectTime" to seconds(time),
                    "reportingTime" to time.format(dateTime),
                    "imei" to imei,
                    "systolicPre" to item["systolicPre"].asString,
                    "diastolicPre" to item["diastolicPre"].asString
                )
            })
        }

        // The day's readings with their average, lowest and highest.
        post("api/v1/watch/blood-sugar/list") { call ->
            call.userId ?: return@post unauthorized()
            val imei = imeiOf(store, call.int("userId"))
            val readings = Readings.of(store, call, "blood_sugars")
            val values = readings.map { it.first["bloodSugar"].asDouble }
            ok(mapOf(
                "average" to values.takeIf { it.isNotEmpty() }?.average(),
                "min" to values.minOrNull(),
                "max" to values.maxOrNull(),
                "blood" to readings.map { (item, time) ->
                    mapOf(
                        "id" to item["id"]?.asString.orEmpty(),
                        "imei" to imei,
                        "bloodSugar" to item["bloodSugar"].asDouble,
                        "createTime" to time.format(dateTime)
                    )
                }
            ))
        }

        // The day's readings as points of time and value.
        post("api/v1/watch/blood-sugar/range") { call ->
            call.userId ?: return@post unauthorized()
            ok(Readings.of(store, call, "blood_sugars").map { (item, time) ->
                mapOf("time" to time.format(dateTime), "value" to item["bloodSugar"].asDouble)
            })
        }

        // The HbA1c values measured within the range (a year), oldest first.
        post("api/v1/watch/blood-sugar/glycated-hemoglobin") { call ->
            call.userId ?: return@post unauthorized()
            val userId = call.int("userId")
            val thisMonth = LocalDate.now().withDayOfMonth(1)
            ok(store.all("glycated_hemoglobins").filter { it["userId"].asInt == userId }
                .map { it to thisMonth.plusMonths(it["month"].asLong).withDayOfMonth(it["day"].asInt) }
                .filter { inRange(call, it.second.atStartOfDay()) }
                .sortedBy { it.second }
                .map { (item, date) ->
                    mapOf("years" to date.year, "months" to date.monthValue, "updateDay" to date.dayOfMonth, "sugar" to item["sugar"].asDouble)
                })
        }

        post("api/v1/watch/blood-pressure/calibration") { call ->
            val me = call.userId ?: return@post unauthorized()
            val systolic = call.string("systolic")?.toIntOrNull() ?: return@post fail("请输入正确的收缩压")
            val diastolic = call.string("diastolic")?.toIntOrNull() ?: return@post fail("请输入正确的舒张压")
            store.insert("bloodPressureCalibrations", JsonObject().apply {
                addProperty("userId", call.int("userId") ?: me)
                addProperty("creatorId", me)
                addProperty("systolic", systolic)
                addProperty("diastolic", diastolic)
                addProperty("isDrug", if (call.int("isDrug") == 1) "1" else "0")
                addProperty("state", 1)
                addProperty("creationTime", now())
            })
            ok()
        }

        // The user's blood pressure calibrations, oldest first.
        post("api/v1/watch/blood-pressure/calibration-list") { call ->
            call.userId ?: return@post unauthorized()
            val userId = call.int("userId")
            ok(store.all("bloodPressureCalibrations").filter { it["userId"].asInt == userId }
                .sortedWith(compareBy({ it["creationTime"].asString }, { it["id"].asInt })))
        }

        post("api/v1/watch/blood-sugar/calibration") { call ->
            val me = call.userId ?: return@post unauthorized()
            val sugars = listOf("morningBloodSugar", "oneHourBloodSugar", "twoHourBloodSugar")
                .associateWith { call.string(it)?.toDoubleOrNull() ?: return@post fail("请输入正确的血糖值") }
            store.insert("bloodSugarCalibrations", JsonObject().apply {
                addProperty("userId", call.int("userId") ?: me)
                listOf("morningFastingTime", "oneHourAfterMeals", "twoHoursAfterMeals").forEach { addProperty(it, call.string(it)) }
                sugars.forEach { (name, value) -> addProperty(name, value) }
                addProperty("createTime", now())
            })
            ok()
        }

        // The user's blood sugar calibrations, oldest first, each with its calibrationId.
        get("api/v1/watch/blood-sugar/calibration-list") { call ->
            call.userId ?: return@get unauthorized()
            val userId = call.int("userId")
            ok(store.all("bloodSugarCalibrations").filter { it["userId"].asInt == userId }
                .sortedWith(compareBy({ it["createTime"].asString }, { it["id"].asInt }))
                .map { it.deepCopy().apply { addProperty("calibrationId", it["id"].asString) } })
        }

        // Deletes one of the logged-in user's blood sugar calibrations.
        delete("api/v1/watch/blood-sugar/calibration/{calibrationId}") { call ->
            val me = call.userId ?: return@delete unauthorized()
            val id = call.pathInt("calibrationId")
            val removed = store.remove("bloodSugarCalibrations") { it["id"].asInt == id && it["userId"].asInt == me }
            if (removed) ok() else fail("记录不存在")
        }
    }
}
