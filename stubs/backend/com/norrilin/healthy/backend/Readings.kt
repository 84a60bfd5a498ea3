/*
 * Backend stand-in: the readings the monitors show. They are stored per user with the day they
 * fall on as an offset from today ("day": 0 is today, -1 yesterday) and a clock time, so the
 * seeded days stay current; each answer turns them into the times the app reads.
 */
package com.norrilin.healthy.backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object Readings {

    val dateTime: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    fun seconds(time: LocalDateTime) = time.atZone(ZoneId.systemDefault()).toEpochSecond()

    /** The date a stored item's day offset names. */
    fun date(item: JsonObject): LocalDate = LocalDate.now().plusDays(item["day"].asLong)

    /** A stored reading's time: its day at its clock time. */
    fun time(item: JsonObject): LocalDateTime = date(item).atTime(LocalTime.parse(item["time"].asString))

    /** Whether [time] lies within the request's [start, end]. */
    fun inRange(call: Backend.Call, time: LocalDateTime): Boolean =
        !time.isBefore(LocalDateTime.parse(call.string("start"), dateTime)) &&
            !time.isAfter(LocalDateTime.parse(call.string("end"), dateTime))

    fun imeiOf(store: Store, userId: Int?): String = store.watchOf(userId)?.get("imei")?.asString ?: ""

    /** The request's user's readings of one kind within its range, oldest first, with their times. */
    fun of(store: Store, call: Backend.Call, collection: String): List<Pair<JsonObject, LocalDateTime>> {
        val userId = call.int("userId")
        return store.all(collection).filter { it["userId"].asInt == userId }
            .map { it to time(it) }
            .filter { inRange(call, it.second) }
            .sortedBy { it.second }
    }
}
