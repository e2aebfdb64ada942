/*
 * Persists the app's language code in default SharedPreferences and builds Contexts configured
 * with it. getCurrentLocale reads the saved code, falling back to the JVM default language, and
 * isArabic compares that result. setLocale optionally saves a new code, sets the JVM default
 * Locale, and returns a new Context carrying that locale. The switch methods save a code through
 * setLocale and then relaunch the given activity class as a fresh task, so every screen is rebuilt
 * under the new language.
 */
package app.common.core.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.LocaleList
import android.preference.PreferenceManager

import java.util.Locale

object LocaleHelper {
    const val LANGUAGE_KEY = "language_key"

    fun getCurrentLocale(context: Context): String {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // The default passed is non-null and this class only ever stores non-null codes, which is
        // what the !! relies on.
        return preferences.getString(LANGUAGE_KEY, Locale.getDefault().language)!!
    }
    fun isArabic(context: Context) = getCurrentLocale(context) == "ar"

    fun setLocale(context: Context, language: String? = null): Context {
        if (language != null)
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString(LANGUAGE_KEY, language)
            .apply()

        // With no argument the saved code is reused: after saving "ar", setLocale(ctx) builds
        // Locale("ar").
        val locale = Locale(language ?: getCurrentLocale(context))
        Locale.setDefault(locale)

        val localeList = LocaleList(locale)
        val configuration = Configuration()
        configuration.setLocale(locale)
        configuration.setLocales(localeList)

        // The passed context keeps its old configuration; only the returned Context carries the
        // new locale.
        return context.createConfigurationContext(configuration)
    }

    fun <T: Any>switchLocale(activity: Activity, clazz: Class<T>) {
        // Toggles: "ar" becomes "en", and any other code, such as "fr", becomes "ar".
        setLocale(activity, (if (getCurrentLocale(activity) == "ar") "en" else "ar"))

        val intent = Intent(activity, clazz)
        // clear back stack
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    fun <T: Any> switchLocaleEn(activity: Activity, clazz: Class<T>) {
        // Both branches yield "en", so this always saves English.
        setLocale(activity, (if (getCurrentLocale(activity) == "ar") "en" else "en"))

        val intent = Intent(activity, clazz)
        // clear back stack
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }
    fun <T: Any> switchLocaleAr(activity: Activity, clazz: Class<T>) {
        // Both branches yield "ar", so this always saves Arabic.
        setLocale(activity, (if (getCurrentLocale(activity) == "en") "ar" else "ar"))

        val intent = Intent(activity, clazz)
        // clear back stack
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    fun change(languageCode: String) {

    }
}
