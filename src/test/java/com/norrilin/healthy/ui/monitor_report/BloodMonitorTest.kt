package com.norrilin.healthy.ui.monitor_report

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CalendarView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.highlight.Highlight
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.norrilin.healthy.AppTest
import com.norrilin.healthy.R
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.User
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** Helpers of the blood pressure and blood sugar tests: who views whom, stored items, shown screens. */
abstract class BloodMonitorTest : AppTest() {

    /** Logs in as [me] (kept as the app keeps the user after a login) and views [viewed], as home does. */
    fun viewAs(me: Int, viewed: Int) {
        loginAs(me)
        UserHelper.setUser(User(me, nickname = backend.store.byId("users", me)!!["nickname"].asString))
        MMKVHelper.setInt(MMKVHelper.CURRENT_VIEWING_USER_ID, viewed)
    }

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

    /** A blood pressure reading on [day] at [time] ("HH:mm"). */
    fun pressure(day: LocalDate, time: String, systolic: Int, diastolic: Int) =
        mapOf("day" to offset(day), "time" to time, "systolicPre" to "$systolic", "diastolicPre" to "$diastolic")

    /** A blood sugar reading on [day] at [time] ("HH:mm"). */
    fun sugar(day: LocalDate, time: String, value: Double) = mapOf("day" to offset(day), "time" to time, "bloodSugar" to value)

    fun offset(day: LocalDate) = ChronoUnit.DAYS.between(LocalDate.now(), day)

    val today: LocalDate get() = LocalDate.now()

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

    /** The x axis labels of the chart's points. */
    fun labels(chart: BarLineChartBase<*>): List<String> =
        (0 until chart.data.getDataSetByIndex(0).entryCount).map { chart.xAxis.valueFormatter.getAxisLabel(it.toFloat(), chart.xAxis) }

    /** Taps the point of data set [set] at [x], and returns the texts its marker shows. */
    fun markerTexts(chart: BarLineChartBase<*>, x: Float, set: Int = 0): List<String> {
        val entry = chart.data.getDataSetByIndex(set).getEntryForIndex(x.toInt())
        chart.highlightValues(arrayOf(Highlight(x, entry.y, set)))
        return texts(chart.marker!!)
    }

    fun showsNoData(chart: BarLineChartBase<*>) = chart.data == null && chart.noDataText == string(R.string.no_data)

    fun string(id: Int, vararg args: Any): String = if (args.isEmpty()) context().getString(id) else context().getString(id, *args)

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun clickDialogOk() {
        latestDialog()!!.findViewById<View>(R.id.dialog_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun dialogContent(): String? = latestDialog()?.findViewById<TextView>(R.id.tv_dialog_content)?.text?.toString()

    /** The rows a list shows, each as its texts. */
    fun rows(list: RecyclerView): List<List<String>> {
        settle(100)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }
}
