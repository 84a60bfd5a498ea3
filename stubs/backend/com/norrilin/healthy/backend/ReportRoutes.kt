/*
 * Backend stand-in: the health reports. Day reports are stored per user (dayReports, each with its
 * createTime and its sections as HealthAnalysisByDay reads them); the weekly, monthly and
 * chronic-disease trends are built here over the stored day reports of their period.
 */
package com.norrilin.healthy.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.norrilin.healthy.backend.Backend.Companion.fail
import com.norrilin.healthy.backend.Backend.Companion.ok
import com.norrilin.healthy.backend.Backend.Companion.unauthorized
import java.awt.BasicStroke
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import javax.imageio.ImageIO

object ReportRoutes : Routes {
    private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    override fun register(backend: Backend) = with(backend) {
        // One day report of the user, with its time in seconds and its curves served here.
        post("api/v1/watch/tcm/report-detail") { call ->
            if (call.userId == null) return@post unauthorized()
            ok(dayReports(store, call).firstOrNull { it["id"].asInt == call.int("id") }?.let { detail(it, call) })
        }
        // The user's day reports, newest first, one row each with its scores.
        post("api/v1/watch/tcm/report-detail-list") { call ->
            if (call.userId == null) return@post unauthorized()
            ok(page(call, dayReports(store, call).map { row(it) }))
        }
        // The user's weeks (reportType 1) or months (2) that ended and hold day reports, newest first.
        post("api/v1/watch/tcm/report-week-month-trend-list") { call ->
            if (call.userId == null) return@post unauthorized()
            ok(page(call, periods(dayReports(store, call), call.int("reportType") ?: 1).map { (start, end, reports) ->
                period(start, end).apply { addProperty("score", average(reports, "synthesis", "reportSumScore")?.let { String.format(Locale.US, "%.1f", it) }) }
            }))
        }
        // The week's or month's trend: each section's average score, readings, day counts and daily scores.
        post("api/v1/watch/tcm/report-week-month-trend") { call ->
            if (call.userId == null) return@post unauthorized()
            val reports = inPeriod(dayReports(store, call), call)
            ok(if (reports.isEmpty()) null else weekMonthTrend(reports))
        }
        // The user's chronic-disease trends: one a month (reportType "2") or a week ("1"), newest first.
        post("api/v1/watch/tcm/report-chronic-disease-trend-list") { call ->
            if (call.userId == null) return@post unauthorized()
            ok(page(call, periods(dayReports(store, call), call.int("reportType") ?: 2).map { (start, end, reports) ->
                period(start, end).apply { addProperty("avgscore", chronicTotal(reports)) }
            }))
        }
        // The period's cardiovascular, insomnia and psychological stress risks and their total.
        post("api/v1/watch/tcm/report-chronic-disease-trend") { call ->
            if (call.userId == null) return@post unauthorized()
            val reports = inPeriod(dayReports(store, call), call)
            ok(if (reports.isEmpty()) null else chronicTrend(reports, store.byId("users", call.int("userId") ?: 0), call))
        }
        // The curve images that the day reports name: a drawn trace.
        get("api/files/curves/{name}") { call ->
            val bytes = curve(call.path.getValue("name").hashCode())
            call.exchange.responseHeaders.set("Content-Type", "image/png")
            call.exchange.sendResponseHeaders(200, bytes.size.toLong())
            call.exchange.responseBody.use { it.write(bytes) }
            ok()
        }
    }

    /** The day reports of the request's user, newest first. */
    private fun dayReports(store: Store, call: Backend.Call): List<JsonObject> =
        store.all("dayReports").filter { it["userId"].asInt == call.int("userId") }
            .sortedByDescending { it["createTime"].asString }

    private fun date(report: JsonObject): LocalDate = LocalDateTime.parse(report["createTime"].asString, TIME).toLocalDate()

    private fun detail(report: JsonObject, call: Backend.Call): JsonObject {
        val data = report.deepCopy()
        data.addProperty("creatTime", LocalDateTime.parse(report["createTime"].asString, TIME).atZone(ZoneId.systemDefault()).toEpochSecond())
        val host = "http://127.0.0.1:${call.exchange.localAddress.port}"
        data.entrySet().map { it.value }.filter { it.isJsonObject }.forEach { section ->
            section.asJsonObject.entrySet().filter { (key, value) ->
                (key.endsWith("Curve") || key == "poincare") && value.asString.startsWith("/")
            }.forEach { it.setValue(JsonPrimitive(host + it.value.asString)) }
        }
        return data
    }

    /** A day report's list row: every key the list reads, null where the report has no value. */
    private fun row(report: JsonObject): JsonObject {
        val synthesis = report["synthesis"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val row = JsonObject()
        row.addProperty("id", report["id"].asInt)
        row.add("dataValidity", report["dataValidity"] ?: JsonNull.INSTANCE)
        row.addProperty("createTime", report["createTime"].asString)
        mapOf(
            "reportSumScore" to "reportSumScore", "psychpressscore" to "autonersScore", "sleepqualiscore" to "sleepqualiScore",
            "cardiovascularscore" to "cardiovascularScore", "liverMultiScore" to "liverMultiScore",
            "kidneyMultiScore" to "kidneyMultiScore", "heartMultiScore" to "heartMultiScore", "bmiscore" to "bmiScore"
        ).forEach { (key, field) -> row.add(key, synthesis[field] ?: JsonNull.INSTANCE) }
        return row
    }

    /** One page of rows as the app's paging sources read it: more, data. */
    private fun page(call: Backend.Call, rows: List<JsonObject>): JsonObject {
        val pageNum = call.int("pageNum") ?: 1
        val pageSize = call.int("pageSize") ?: 10
        return JsonObject().apply {
            addProperty("more", pageNum * pageSize < rows.size)
            add("data", JsonArray().also { array -> rows.drop((pageNum - 1) * pageSize).take(pageSize).forEach { array.add(it) } })
        }
    }

    /** The weeks (Monday to Sunday, reportType 1) or months that ended before today, with their day reports. */
    private fun periods(reports: List<JsonObject>, reportType: Int): List<Triple<LocalDate, LocalDate, List<JsonObject>>> =
        reports.groupBy {
            if (reportType == 1) date(it).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)) else date(it).withDayOfMonth(1)
        }.map { (start, days) -> Triple(start, if (reportType == 1) start.plusDays(6) else start.plusMonths(1).minusDays(1), days) }
            .filter { it.second.isBefore(LocalDate.now()) }
            .sortedByDescending { it.first }

    private fun period(start: LocalDate, end: LocalDate) = JsonObject().apply {
        addProperty("id", start.toString().replace("-", "").toInt())
        addProperty("createTime", end.plusDays(1).atStartOfDay().format(TIME))
        addProperty("monitoringTimeStart", start.atStartOfDay().format(TIME))
        addProperty("monitoringTimeEnd", end.atTime(23, 59, 59).format(TIME))
    }

    /** The day reports between the request's monitoringTimeStart and monitoringTimeEnd, oldest first. */
    private fun inPeriod(reports: List<JsonObject>, call: Backend.Call): List<JsonObject> {
        val start = LocalDate.parse(call.string("monitoringTimeStart")?.take(10) ?: return emptyList())
        val end = LocalDate.parse(call.string("monitoringTimeEnd")?.take(10) ?: return emptyList())
        return reports.filter { !date(it).isBefore(start) && !date(it).isAfter(end) }.reversed()
    }

    /** A field of a section of a day report (the report itself for a null section), or null. */
    private fun value(report: JsonObject, section: String?, field: String): JsonElement? {
        val from = if (section == null) report else report[section]?.takeIf { it.isJsonObject }?.asJsonObject
        return from?.get(field)?.takeUnless { it.isJsonNull }
    }

    private fun average(reports: List<JsonObject>, section: String?, field: String): Float? =
        reports.mapNotNull { value(it, section, field)?.asFloat }.takeIf { it.isNotEmpty() }?.average()?.toFloat()

    /** The daily scores of a section for the line charts: date and score. */
    private fun scoreList(reports: List<JsonObject>, section: String, field: String) = JsonArray().also { list ->
        reports.forEach { report ->
            value(report, section, field)?.let {
                list.add(JsonObject().apply { addProperty("date", date(report).toString()); addProperty("score", it.asFloat.toInt()) })
            }
        }
    }

    private fun readings(reports: List<JsonObject>, section: String, field: String) = JsonArray().also { list ->
        reports.forEach { report -> value(report, section, field)?.let { list.add(it.asString) } }
    }

    /**
     * One section of a week or month: the average of its score, its readings, the days counted by
     * the section's range (range -> count name) and its daily scores; null when no day has it.
     */
    private fun trendSection(
        reports: List<JsonObject>, section: String, score: String, scoreName: String, range: String,
        counts: Map<Int, String>, readingNames: Map<String, String>
    ): JsonObject? {
        val days = reports.filter { value(it, null, section) != null }
        if (days.isEmpty()) return null
        return JsonObject().apply {
            average(days, section, score)?.let { addProperty(scoreName, it.toInt()) }
            readingNames.forEach { (name, field) -> add(name, readings(days, section, field)) }
            counts.values.distinct().forEach { addProperty(it, 0) }
            days.mapNotNull { value(it, section, range)?.asInt }.forEach { r ->
                counts[r]?.let { addProperty(it, get(it).asInt + 1) }
            }
            add("scoreList", scoreList(days, section, score))
        }
    }

    private fun weekMonthTrend(reports: List<JsonObject>) = JsonObject().apply {
        average(reports, "synthesis", "reportSumScore")?.let { addProperty("totalNum", it) }
        add("spirit", trendSection(reports, "spirit", "spiritScore", "spiritscore", "spiscRange",
            mapOf(1 to "spiritExcellent", 2 to "spiritGood", 3 to "spiritCommonly", 4 to "spiritLightTired", 5 to "spiritSevereTired"),
            mapOf("spiscStr" to "spisc")))
        add("autoners", trendSection(reports, "viscera", "autonersScore", "autonersScore", "autonersRange",
            mapOf(1 to "autonersLight", 2 to "autonersExcessive", 3 to "autonersNormal", 4 to "viceAutonersLight", 5 to "viceAutonersExcessive"),
            mapOf("autonersStr" to "autoners")))
        add("sleep", trendSection(reports, "sleep", "sleepqualiScore", "sleepqualiscore", "sleepRange",
            mapOf(1 to "sleepExcellent", 2 to "sleepGood", 3 to "sleepCommonly", 4 to "sleepDeviation", 5 to "sleepBad"),
            mapOf("xstStr" to "xst", "xvlaStr" to "xvla", "xsbStr" to "xsb")))
        add("life", trendSection(reports, "life", "diurnalrhythmScore", "diurnalrhythmscore", "diurnalRange",
            mapOf(1 to "lifeExcellent", 2 to "lifeGood", 3 to "lifeCommonly", 4 to "lifeLightDisorder", 5 to "lifeSevereDisorder"),
            mapOf("xasrdStr" to "xasrd")))
        add("vitality", trendSection(reports, "vitality", "energyScore", "energyscore", "energyRange",
            mapOf(1 to "vitalityExcellent", 2 to "vitalityGood", 3 to "vitalityCommonly", 4 to "vitalityLigh", 5 to "vitalitySevere"),
            mapOf("svlStr" to "svl")))
        // Cold and heat: 7 severe cold, 6 mild cold, 5 sub-healthy cold, 4 healthy, 3 to 1 the same towards heat.
        add("heat", trendSection(reports, "coldHeat", "sympatheticScore", "sympatheticscore", "hanrestateSmrRange",
            mapOf(7 to "heatSevereCold", 6 to "heatLightCold", 5 to "heatLightCold", 4 to "hanreCommonly",
                3 to "heatLightScald", 2 to "heatLightScald", 1 to "heatSevereScald"),
            mapOf("smrStr" to "smr")))
        add("bmi", trendSection(reports, "bmi", "bmiScore", "bmiScore", "bmiRange",
            mapOf(1 to "bmiLightEmaciation", 2 to "bmiSevereEmaciation", 3 to "bmiNormal", 4 to "bmiLightObesity", 5 to "bmiSevereObesity"),
            mapOf("bmiStr" to "bmi")))
    }

    /** The chronic risks' sections and scores: cardiovascular, insomnia (sleep quality), psychological stress (viscera). */
    private val RISKS = listOf("cardioRisk" to ("cardiovascular" to "cardiovascularScore"),
        "sleep" to ("sleep" to "sleepqualiScore"), "psychology" to ("viscera" to "autonersScore"))

    /** The period's total: the average of its risks' average scores. */
    private fun chronicTotal(reports: List<JsonObject>): Int? =
        RISKS.mapNotNull { (_, source) -> average(reports, source.first, source.second) }
            .takeIf { it.isNotEmpty() }?.average()?.toInt()

    private fun chronicTrend(reports: List<JsonObject>, user: JsonObject?, call: Backend.Call) = JsonObject().apply {
        addProperty("totalNum", chronicTotal(reports))
        addProperty("beginTime", call.string("monitoringTimeStart"))
        addProperty("endTime", call.string("monitoringTimeEnd"))
        addProperty("userId", call.string("userId"))
        user?.let { addProperty("username", it["nickname"].asString); addProperty("age", it["age"].asInt) }
        val readingNames = mapOf("cardioRisk" to mapOf("cardscStr" to "cardsc", "xbarStr" to "xbar", "xaarStr" to "xaar"),
            "sleep" to mapOf("xstStr" to "xst", "xvlaStr" to "xvla", "xsbStr" to "xsb"), "psychology" to mapOf("autonersStr" to "autoners"))
        RISKS.forEach { (name, source) ->
            val (section, score) = source
            val days = reports.filter { value(it, section, score) != null }
            if (days.isEmpty()) return@forEach
            add(name, JsonObject().apply {
                add("scoreList", scoreList(days, section, score))
                readingNames.getValue(name).forEach { (key, field) -> add(key, readings(days, section, field)) }
                // The days counted by their score: 90 and up excellent, 80 good, 70 common, 60 deviation, below very bad.
                listOf("cardioExcellent", "cardioGood", "cardioCommonly", "cardioDeviation", "cardioVeryBad").forEach { addProperty(it, 0) }
                days.forEach {
                    val s = value(it, section, score)!!.asFloat
                    val band = when { s >= 90 -> "cardioExcellent"; s >= 80 -> "cardioGood"; s >= 70 -> "cardioCommonly"; s >= 60 -> "cardioDeviation"; else -> "cardioVeryBad" }
                    addProperty(band, get(band).asInt + 1)
                }
            })
        }
    }

    /** A curve picture: a trace drawn from [seed]. */
    private fun curve(seed: Int): ByteArray {
        val image = BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, 240, 120)
        g.color = Color(0xE53935)
        g.stroke = BasicStroke(2f)
        val random = java.util.Random(seed.toLong())
        var y = 60
        for (x in 0 until 240 step 8) {
            val next = (60 + random.nextGaussian() * 25).toInt().coerceIn(5, 115)
            g.drawLine(x, y, x + 8, next)
            y = next
        }
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
