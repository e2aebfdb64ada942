package app.common.presentation.util

/**
 * Writes Western digits as Arabic-Indic ones.
 */
object NumberUtils {
    private const val ARABIC_DIGITS = "٠١٢٣٤٥٦٧٨٩"

    fun replaceEnglishNumbersWithArabic(text: String): String =
        text.map { if (it in '0'..'9') ARABIC_DIGITS[it - '0'] else it }.joinToString("")

    /** The same for a date, whose AM/PM marks become the Arabic ones; null gives "". */
    fun replaceDateEnglishNumbersWithArabic(date: String?): String =
        replaceEnglishNumbersWithArabic(date.orEmpty().replace("AM", "ص").replace("PM", "م"))
}
