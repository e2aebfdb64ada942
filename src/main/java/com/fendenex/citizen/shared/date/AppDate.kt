/*
 * Converts date strings from one pattern to another, with patterns chosen from the Format enum.
 * Both format overloads parse through localDatetime, which gives a date-time or a date-only value,
 * then print it with the target pattern. The single-pattern overload returns "" for empty input
 * and lets parse errors propagate. The list overload catches errors and tries the next pattern
 * instead.
 */
package com.fendenex.citizen.shared.date

import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAccessor

object AppDate {

    /**
     * Each constant holds a threeten pattern string, and the constant name serves only as a key.
     */
    enum class Format(val value: String) {
        YY_MM_DD_SLASH("yyyy/MM/dd"),
        SERVER_DATE("dd-MM-yyyy HH:mm"),
        DDDD("EEEE"),
        DD_MM_YY_HH_MM("dd-MM-yyyy hh:mm:ss a"),
        MM_DD_YY_HH_MM_SS("MM-dd-yy hh:mm"),
        YY_MM_DD_HH_MM_SS_A("yy-MM-dd hh:mm:ss a"),
        YY_MM_DD_H_MM_SS("yyyy-MM-dd h:m a"),
        YY_MM_DD_HH_MM("yyyy-MM-dd hh:mm"),
        YY_MM_DD_HH_MM_SS("yyyy-MM-dd H:mm:ss"),
        YY_MM_DD_HH_MM_SS_("yyyy-MM-dd HH:mm:ss"),
        YYYY_MM_DD("yyyy-MM-dd"),
        YYYY_MM_DD_HH_MM_A("dd/MM/yyyy, hh:mm a"),
        DD_MM_YY("dd-MM-yyyy"),
        DD_MM_YY_("dd/MM/yyyy"),
        HH_A("hh:mm a"),
        HH_MM_("hh:mm"),
        MM_SS("mm:ss"),
        HH_MM("H:mm"),
        H_MM("h:mm a"),
        AM_PM("a"),
        H("h"),
        M("m"),
        EEEE("EEEE");
    }

    /**
     * A date and time when the pattern has time fields, else a date alone. Locale.ENGLISH makes
     * month, day and AM/PM text parse the same on every device.
     */
    private fun localDatetime(date: String, format: Format = Format.SERVER_DATE): TemporalAccessor {
        return DateTimeFormatter.ofPattern(format.value, Locale.ENGLISH).parseBest(date, LocalDateTime.FROM, LocalDate.FROM)
    }

    fun format(date: String, fromFormat: Format = Format.YY_MM_DD_H_MM_SS, toFormat: Format = Format.SERVER_DATE): String {
        if (date.isEmpty())
            return ""
        // The target formatter uses the device's default locale, so AM/PM and day text print in
        // that language. A date-only source cannot fill hour fields in the target, and formatting
        // it that way throws.
        return DateTimeFormatter.ofPattern(toFormat.value).format(localDatetime(date, fromFormat))
    }

    // Tries each source format in turn; returns "" if none of them parses.
    fun format(date: String, fromFormats: List<Format> = listOf(Format.YY_MM_DD_H_MM_SS), toFormat: Format = Format.SERVER_DATE): String {
        // There is no empty-string check here: "" fails every pattern and yields "", as does an
        // empty list.
        for (format in fromFormats) {
            try {
                return DateTimeFormatter.ofPattern(toFormat.value).format(localDatetime(date, format))
            } catch (ignored: Exception) {}
        }
        return ""
    }
}
