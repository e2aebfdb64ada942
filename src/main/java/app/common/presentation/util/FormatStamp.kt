/*
 * Turns nullable epoch-millisecond stamps into date or date-time text in Cairo's zone, in the
 * device locale or in Arabic; a null stamp gives null.
 */
package app.common.presentation.util

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Formats the server's epoch-millisecond stamps in Cairo time, as the lists show dates.
 */
object FormatStamp {
    private const val DATE = "dd MMMM yyyy"
    /**
     * hh is the 12-hour clock, and a adds the AM/PM mark.
     */
    private const val DATE_TIME = "dd MMMM yyyy hh:mm a"
    /**
     * With a fixed zone, a stamp shows the same date whatever zone the device is set to.
     */
    private val cairo = ZoneId.of("Africa/Cairo")
    private val arabic = Locale("ar")

    private fun format(stamp: Long?, pattern: String, locale: Locale): String? = stamp?.let {
        Instant.ofEpochMilli(it).atZone(cairo).format(DateTimeFormatter.ofPattern(pattern, locale))
    }

    fun formate(stamp: Long?): String? = format(stamp, DATE, Locale.getDefault())

    fun formateDateAr(stamp: Long?): String? = format(stamp, DATE, arabic)

    fun formateDateTime(stamp: Long?): String? = format(stamp, DATE_TIME, Locale.getDefault())

    fun formateDateTimeAr(stamp: Long?): String? = format(stamp, DATE_TIME, arabic)
}
