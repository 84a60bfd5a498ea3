package com.norrilin.healthy.ui.monitor_report

import android.view.View
import android.widget.CalendarView
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.github.mikephil.charting.charts.BarLineChartBase
import com.google.gson.JsonObject
import com.norrilin.healthy.AppTest
import com.norrilin.healthy.R
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** Helpers of the monitors' tests: who looks at whom, stored readings, the shown fragments. */
abstract class MonitorTest : AppTest() {

    /** Replaces [userId]'s stored items of [collection] with [items]. */
    fun store(collection: String, userId: Int, vararg items: Map<String, Any>) {
        backend.store.remove(collection) { it["userId"].asInt == userId }
        items.forEach { fields ->
            backend.store.insert(collection, JsonObject().apply {
                addProperty("userId", userId)
                fields.forEach { (key, value) -> if (value is Number) addProperty(key, value) else addProperty(key, value.toString()) }
            })
        }
    }

    /** A reading of [field] on [day] at [time] ("HH:mm"). */
    fun reading(day: LocalDate, time: String, field: String, value: Any) =
        mapOf("day" to offset(day), "time" to time, field to value)

    /** The stored form of a day: its offset from today. */
    fun offset(day: LocalDate) = ChronoUnit.DAYS.between(LocalDate.now(), day)

    val today: LocalDate get() = LocalDate.now()

    /** Monday of last week, a week that always lies wholly in the past. */
    val lastMonday: LocalDate get() = today.minusWeeks(1).with(java.time.DayOfWeek.MONDAY)

    fun <A : FragmentActivity> open(type: Class<A>): A = launch(type).get()

    fun selectTab(activity: FragmentActivity, position: Int) {
        activity.findViewById<TabLayout>(R.id.tab_layout_date).getTabAt(position)!!.select()
        settle(100)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> content(activity: FragmentActivity): T =
        activity.supportFragmentManager.findFragmentById(R.id.frame_content) as T

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> header(activity: FragmentActivity): T =
        activity.supportFragmentManager.findFragmentById(R.id.frame_user) as T

    fun latestPopup(): PopupWindow = shadowOf(context()).latestPopupWindow

    /** Picks [day] on the date popup's calendar, as a tap on that day does, and confirms. */
    fun pickDate(popup: PopupWindow, day: LocalDate) {
        val calendar = popup.contentView.findViewById<CalendarView>(R.id.calendar)!!
        val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(calendar)
        var type: Class<*> = delegate.javaClass
        while (type.declaredFields.none { it.name == "mOnDateChangeListener" }) type = type.superclass
        val listener = type.getDeclaredField("mOnDateChangeListener").apply { isAccessible = true }.get(delegate)
        (listener as CalendarView.OnDateChangeListener).onSelectedDayChange(calendar, day.year, day.monthValue - 1, day.dayOfMonth)
        popup.contentView.findViewById<View>(R.id.tv_confirm).performClick()
        settle(100)
    }

    /** The y values of a chart's data set [index]; none when the chart holds no data. */
    fun values(chart: BarLineChartBase<*>, index: Int = 0): List<Float> =
        chart.data?.getDataSetByIndex(index)?.let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } } ?: emptyList()

    /** The x axis labels of a chart's bars or points. */
    fun labels(chart: BarLineChartBase<*>): List<String> =
        (0 until chart.data.getDataSetByIndex(0).entryCount).map { chart.xAxis.valueFormatter.getAxisLabel(it.toFloat(), chart.xAxis) }

    /** The chart shows its no-data text. */
    fun showsNoData(chart: BarLineChartBase<*>) = chart.data == null && chart.noDataText == string(R.string.no_data)

    fun string(id: Int, vararg args: Any): String = if (args.isEmpty()) context().getString(id) else context().getString(id, *args)
}
