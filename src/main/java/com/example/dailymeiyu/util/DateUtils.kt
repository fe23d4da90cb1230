/*
 * Formats epoch milliseconds and parses them back with SimpleDateFormat in the default locale and
 * time zone. The same-day check and the age in years are built on that formatting. The DateUtils
 * members delegate to the top-level formatMillis, which makes a new formatter on every call.
 */
package com.example.dailymeiyu.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Formats epoch milliseconds with a SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm:ss". */
fun formatMillis(millis: Long, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(millis)

object DateUtils {
    // A null time is formatted as 0, the start of the epoch.
    fun formatMillis(millis: Long?, pattern: String): String =
        com.example.dailymeiyu.util.formatMillis(millis ?: 0L, pattern)

    fun stampToDate(millis: Long, pattern: String): String = formatMillis(millis, pattern)

    /** Epoch milliseconds of [text] read with [pattern]; 0 when it is empty or does not match. */
    fun parseToMillis(text: String?, pattern: String): Long =
        if (text.isNullOrEmpty()) 0L
        else SimpleDateFormat(pattern, Locale.getDefault()).parse(text, java.text.ParsePosition(0))?.time ?: 0L

    // Same result as parseToMillis: parsing with a ParsePosition gives null rather than an
    // exception on a mismatch, so bad text yields 0.
    fun getLongDate(text: String?, pattern: String): Long = parseToMillis(text, pattern)

    /** Whether two epoch-millisecond values (given as text) fall on the same calendar day. */
    fun isSameDayOfTimestamps(first: String?, second: String?): Boolean {
        val a = first?.toLongOrNull() ?: return false
        val b = second?.toLongOrNull() ?: return false
        return formatMillis(a, "yyyyMMdd") == formatMillis(b, "yyyyMMdd")
    }

    /** Full years from [birthMillis] to today. */
    fun getAgeYears(birthMillis: Long): Int {
        val birth = Calendar.getInstance().apply { timeInMillis = birthMillis }
        val now = Calendar.getInstance()
        var years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        val month = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH)
        // A birthday not yet reached this year takes one year off. For example, a birthday in the
        // current month but on a later day than today gives one less than the difference of the
        // years.
        if (month < 0 || (month == 0 && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) years--
        return years
    }
}
