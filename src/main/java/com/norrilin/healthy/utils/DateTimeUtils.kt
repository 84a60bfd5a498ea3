/*
 * Calendar-based helpers for week, month and year boundaries, comparisons with the current moment,
 * relative time labels and minutes since midnight. Each method builds a fresh Calendar or
 * formatter in the default time zone and locale, so no state is shared between calls. The boundary
 * methods move only the day and keep the input's time of day. Weeks start on Monday.
 */
package com.norrilin.healthy.utils

import android.content.Context

import com.norrilin.healthy.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateTimeUtils {

    /**
     * Monday start and a minimum of 4 days give ISO-style week numbers. Only the week number is
     * returned, so early January days can report 52 or 53 and late December days can report 1.
     */
    fun getWeekOfYear(date: Date): Int {
        val c = Calendar.getInstance()
        c.time = date
        c.firstDayOfWeek = Calendar.MONDAY
        c.minimalDaysInFirstWeek = 4
        return c[Calendar.WEEK_OF_YEAR]
    }

    fun getMonthOfYear(date: Date): Int {
        val c = Calendar.getInstance()
        c.time = date
        // Calendar.MONTH counts from 0, so adding 1 gives a value from 1 to 12.
        return c[Calendar.MONTH] + 1
    }

    fun getFirstDateOfWeek(date: Date): Date {
        val c = Calendar.getInstance()
        c.time = date
        c.firstDayOfWeek = Calendar.MONDAY
        // After firstDayOfWeek is set, DAY_OF_WEEK moves the date within that Monday-start week. A
        // Sunday input therefore goes back six days rather than forward one.
        c[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        return c.time
    }

    fun getLastDateOfWeek(date: Date): Date {
        val c = Calendar.getInstance()
        c.time = date
        c.firstDayOfWeek = Calendar.MONDAY

        // Gives the Sunday that ends the Monday-start week, so a Monday input moves six days
        // forward.
        c[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        return c.time
    }

    fun getFirstDateOfMonth(date: Date): Date {
        val c = Calendar.getInstance()
        c.time = date
        c[Calendar.DAY_OF_MONTH] = c.getActualMinimum(Calendar.DAY_OF_MONTH)
        return c.time
    }

    fun getLastDateOfMonth(date: Date): Date {
        val c = Calendar.getInstance()
        c.time = date
        // The actual maximum depends on the month, for example 29 for February in a leap year.
        c[Calendar.DAY_OF_MONTH] = c.getActualMaximum(Calendar.DAY_OF_MONTH)
        return c.time
    }

    fun getFirstDateOfYear(date: Date): Date {
        val c = Calendar.getInstance()
        c.time = date
        c[Calendar.DAY_OF_YEAR] = c.getActualMinimum(Calendar.DAY_OF_YEAR)
        return c.time
    }

    fun getLastDateOfYear(date: Date): Date {
        val c = Calendar.getInstance()
        c.time = date
        // This is 365 or 366, depending on the year.
        c[Calendar.DAY_OF_YEAR] = c.getActualMaximum(Calendar.DAY_OF_YEAR)
        return c.time
    }

    /**
     * Whether date falls on or after the Monday of the current week. The dates are compared, so a
     * current week that began last year counts too.
     */
    fun isThisWeekOrLater(date: Date): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // The zero-padded yyyy-MM-dd strings sort in date order, so comparing them as strings
        // compares calendar days and ignores the time of day.
        return sdf.format(date) >= sdf.format(getFirstDateOfWeek(Date()))
    }

    fun isThisYear(date: Date): Boolean {
        return isThisTime(date, "yyyy")
    }

    private fun isThisTime(date: Date, pattern: String): Boolean {
        // The pattern sets the granularity, because only the formatted strings are compared for
        // equality.
        val sdf = SimpleDateFormat(pattern)
        val param = sdf.format(date)
        val now = sdf.format(Date())
        return param == now
    }

    fun dateFormat(context: Context, dateTime: Long): String {
        // 获取当前时间的秒数
        val now = System.currentTimeMillis() / 1000

        // dateTime is epoch milliseconds, and space is the age in seconds. A future timestamp
        // gives a negative value and falls into the "just now" branch.
        val space = now - dateTime / 1000

        val format: String

        // 如果空间小于60秒，那么返回"刚才"对应的字符串，否则就做后续处理
        // 因为如果毫秒数小于这个两个数，那么得到的分钟就会小于1，
        // 就会出现 0 分钟前、0 小时前、0 天前的情况出现，这样子显示也不合理
        if (space <= 60) {
            // The upper bounds are inclusive, so exactly 3600 seconds shows "60" with the minutes
            // suffix, and 5400 seconds shows 5400 / 3600 = "1" with the hours suffix.
            format = context.getString(R.string.just_now)
        } else if (space <= 60 * 60) {
            // 如果空间时间小于60*60秒，那么就说明已经是多少分钟前了
            format = (space / 60).toString() + context.getString(R.string.minute_ago)
        } else if (space <= 60 * 60 * 24) {
            // 如果空间时间小于60*60*24秒，那么就说明已经是多少小时前了
            format = (space / (60 * 60)).toString() + context.getString(R.string.hour_ago)
        } else if (space <= 60 * 60 * 24 * 30) {
            // 如果空间时间小于60*60*24*30秒，那么就说明已经是多少天前了
            format = (space / (60 * 60 * 24)).toString() + context.getString(R.string.day_ago)
        } else {
            // 如果都不是以上几种情况，那么就把时间戳变回日期，然后再格式化输出
            val date = Date(dateTime)
            // Anything older than 30 days (2,592,000 seconds) shows the full date in the default
            // time zone.
            val sdf = SimpleDateFormat("yyyy年MM月dd日")
            format = sdf.format(date)
        }
        return format
    }

    fun getMinutesByDate(date: Date): Int {
        val c = Calendar.getInstance()
        c.time = date
        // Seconds are ignored, so 13:45:59 gives 13 * 60 + 45 = 825.
        return c[Calendar.HOUR_OF_DAY] * 60 + c[Calendar.MINUTE]
    }

}
