/*
 * Converts between dates, timestamps and display strings, and builds a new SimpleDateFormat in
 * every call, so no formatter is shared between calls. The relative-age helpers subtract a
 * timestamp from System.currentTimeMillis and sort the seconds into minute, hour, day, week, month
 * and year buckets, using fixed 30-day months and 365-day years. timestampToRoughBeforeWeek first
 * parses its input through dayToLongTimestamp, so it expects the full date-and-time pattern.
 * Failures are handled differently per method: an empty string, "-", or an exception.
 */
package com.melnovia.proverb.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date

object DateUtil {
    private fun newDayFormat(): DateFormat {
        return SimpleDateFormat("yyyy-MM-dd")
    }

    private fun newMinuteFormat(): DateFormat {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    private fun newDateFormat(pattern: String): DateFormat {
        return SimpleDateFormat(pattern)
    }

    /**
     * 功能描述:Date 转字符串
     * @param date 日期
     */
    fun getTime(date: Date): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(date)
    }

    /**
     * 转成概览时间
     */
    fun timestampToRough(timestamp: String?): String {
        if (timestamp.isNullOrEmpty()) {
            return "未知"
        }
        return run {
            // The timestamp is read as epoch milliseconds; an input 90,000 ms old gives 90 s, and
            // integer division turns that into "1分钟前".
            val diffInSeconds = (System.currentTimeMillis() - timestamp.toLong()) / 1000
            // The branches are checked in order, so each bound only has to exclude the ones below
            // it; 40 days is 3,456,000 s, which lands in the month branch as 3456000 / 2592000 =
            // 1, giving "1个月前".
            return when {
                diffInSeconds < 60 -> "刚刚"
                diffInSeconds < 3600 -> "${diffInSeconds / 60}分钟前"
                diffInSeconds < 86400 -> "${diffInSeconds / 3600}小时前"
                diffInSeconds < 86400 * 7 -> "${diffInSeconds / 86400}天前"
                // This branch covers 7 to 29 days, so 29 days prints "4周前".
                diffInSeconds < 86400 * 30 -> "${diffInSeconds / (86400 * 7)}周前"
                diffInSeconds < 86400 * 365 -> "${diffInSeconds / (86400 * 30)}个月前"
                else -> "${diffInSeconds / (86400 * 365)}年前"
            }
        }
    }

    fun timestampToRoughBeforeWeek(createTime: String): String {
        if (createTime.isEmpty()) {
            return "未知"
        }
        // createTime must match yyyy-MM-dd HH:mm:ss, because a failed parse returns an empty
        // string, which toLong cannot convert.
        val timestamp = dayToLongTimestamp(createTime)
        return run {
            val diffInSeconds = (System.currentTimeMillis() - timestamp.toLong()) / 1000
            // Ages under a week become relative text, and anything at or beyond seven days falls
            // to else, which returns the original createTime unchanged.
            return when {
                diffInSeconds < 60 -> "刚刚"
                diffInSeconds < 3600 -> "${diffInSeconds / 60}分钟前"
                diffInSeconds < 86400 -> "${diffInSeconds / 3600}小时前"
                diffInSeconds < 86400 * 7 -> "${diffInSeconds / 86400}天前"
                else -> createTime
            }
        }
    }

    /**
     * 返回概览时间（时时分分秒秒）
     */
    fun getAge(timestamp: String): String {
        if (timestamp.isEmpty()) {
            return "未知"
        }
        return run {
            // Unlike timestampToRough, this timestamp is in epoch seconds and is scaled to
            // milliseconds before the subtraction.
            val diffInSeconds = (System.currentTimeMillis() - timestamp.toLong() * 1000) / 1000
            var dateStr = ""
            when {
                diffInSeconds < 60 -> dateStr = "刚刚"
                diffInSeconds < 3600 -> dateStr = "${diffInSeconds / 60}分钟"
                diffInSeconds < 86400 -> dateStr = "${diffInSeconds / 3600}小时"
                diffInSeconds < 86400 * 7 -> dateStr = "${diffInSeconds / 86400}天"
                diffInSeconds < 86400 * 30 -> dateStr = "${diffInSeconds / (86400 * 7)}周"
                diffInSeconds < 86400 * 365 -> {
                    // Leftover weeks are the seconds past whole 30-day months divided by one week;
                    // 45 days gives 1 month with 15 days left, which is 2 weeks, so the result is
                    // "1个月2周".
                    val week = diffInSeconds % (86400 * 30) / (86400 * 7)
                    if (week == 0L) {
                        dateStr = "${diffInSeconds / (86400 * 30)}个月"
                    } else {
                        dateStr = "${diffInSeconds / (86400 * 30)}个月${week}周"
                    }
                }

                else -> {
                    // Leftover months are the remainder after whole 365-day years, divided by 30
                    // days; 400 days leaves 35 days, which is 1 month, so the result is "1岁1个月".
                    val month = diffInSeconds % (86400 * 365) / (86400 * 30)
                    if (month == 0L) {
                        dateStr = "${diffInSeconds / (86400 * 365)}岁"
                    } else {
                        dateStr = "${diffInSeconds / (86400 * 365)}岁${month}个月"
                    }
                }
            }
            dateStr
        }
    }


    /**
     * 天转时间戳
     * @param source 字符串
     */
    fun dayToTimestamp(source: String?): String {
        val dayFormat = newDayFormat()
        return try {
            // The day-only pattern parses to local midnight, and the result is in seconds, whereas
            // dayToLongTimestamp returns milliseconds.
            val date = dayFormat.parse(source)!!
            (date.time / 1000).toString()
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 天转时间戳
     * @param source 字符串
     */
    fun dayToLongTimestamp(source: String?): String {
        if (source != null) {
            // Despite the method's name, the input must include the time of day, because the full
            // minute-and-second pattern is used.
            val dayFormat = newMinuteFormat()
            return try {
                val date = dayFormat.parse(source)!!
                (date.time).toString()
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }
        // A null source skips parsing and yields an empty string.
        return ""
    }

    /**
     * 功能描述:返回年月日格式
     */
    fun getDate(): String {
        val date = Date() // 取时间
        val formatter = SimpleDateFormat("yyyy-MM-dd") // 实例化模板对象
        return formatter.format(date) // 按照模板,将当前时间格式化
    }

    /**
     * 功能描述:返回年月日时分秒
     */
    fun getDateTime(): String {
        val date = Date() // 取时间
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss") // 实例化模板对象
        return formatter.format(date) // 按照模板,将当前时间格式化
    }

    /**
     * 功能描述:返回年月日小时分钟（模板自定义）
     */
    fun getStringDate(strFormat: String): String {
        val date = Date() // 取时间
        val formatter = SimpleDateFormat(strFormat) // 实例化模板对象
        return formatter.format(date) // 按照模板,将当前时间格式化
    }

    /**
     * 功能描述:返回两个时间点的时间差 天数
     */
    fun timeDifference(timeStart: String, timeEnd: String, formatter: String): String {
        // The result stays empty if either string fails to parse, or if the difference is negative
        // or under one second.
        var result = ""
        try {
            val simpleDateFormat = SimpleDateFormat(formatter)
            val endDate = simpleDateFormat.parse(timeEnd)!!
            val startDate = simpleDateFormat.parse(timeStart)!!
            val diff = endDate.time - startDate.time
            val day = diff / (1000 * 60 * 60 * 24)
            val h = diff % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
            val m = diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60)
            // Each unit is taken from the remainder of the larger ones; 90,061,000 ms splits into
            // 1 day, 1 hour, 1 minute and 1 second.
            val s = diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / 1000
            // Zero units are left out, so exactly 3,600,000 ms prints "1小时".
            if (day > 0) result += day.toString() + "天"
            if (h > 0) result += h.toString() + "小时"
            if (m > 0) result += m.toString() + "分钟"
            if (s > 0) result += s.toString() + "秒"
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * 功能描述:时间字符串转时间
     */
    fun getTimeDate(timeStr: String, formatter: String?): Date {
        val simpleDateFormat = SimpleDateFormat(formatter)
        val pos = ParsePosition(0)
        // With a ParsePosition, a failed parse returns null instead of throwing, and the !! turns
        // that null into a NullPointerException.
        return simpleDateFormat.parse(timeStr, pos)!!
    }

    /**
     * 功能描述:时间转字符串
     */
    private fun getTimeStr(timeDate: Date?): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(timeDate)
    }

    /**
     * 功能描述:将yyyy-MM-dd'T'HH:mm:ss.sss'Z' ' 的时间转化成yyyy-MM-dd格式
     */
    fun parseTimeStr(str: String?): String {
        var d: Date?
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return try {
            // DateFormat.parse(String) does not need to consume the whole text, so a longer
            // date-time string is reduced to its leading yyyy-MM-dd part; text that does not start
            // with a date falls to "-".
            d = sdf.parse(str)

            // 日期格式化
            sdf.format(d)
        } catch (e: ParseException) {
            "-"
        }
    }
}
