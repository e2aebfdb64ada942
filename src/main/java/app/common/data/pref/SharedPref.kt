/*
 * Persists the user's session and profile in a SharedPreferences file, with one entry per Key
 * constant stored under that constant's name. Typed properties read with fixed defaults and write
 * through private put helpers, each of which applies its change at once on one shared editor.
 * There are two reset paths: clear() wipes the whole file and then writes the language back, while
 * clearExceptLanguage() removes every other known key in one batch.
 */
package app.common.data.pref

import android.content.SharedPreferences

import org.koin.java.KoinJavaComponent

class SharedPref(private val pref: SharedPreferences) {


    /**
     * Created once and reused by every write. Each put helper calls apply() itself, so callers
     * never need a separate commit step.
     */
    private var editor: SharedPreferences.Editor = pref.edit()


    companion object {
        // Looked up from Koin on every access, so a SharedPref definition must be registered
        // before this is first read.
        val instance: SharedPref
            get() = KoinJavaComponent.get(SharedPref::class.java)
    }


    private fun putString(value: String?, key: Key) {
        editor.putString(key.name, value)
        editor.apply()
    }

    private fun putInt(value: Int, key: Key) {
        editor.putInt(key.name, value)
        editor.apply()
    }

    private fun putLong(value: Long, key: Key) {
        editor.putLong(key.name, value)
        editor.apply()
    }

    private fun putFloat(value: Float, key: Key) {
        editor.putFloat(key.name, value)
        editor.apply()
    }

    private fun putBoolean(value: Boolean, key: Key) {
        editor.putBoolean(key.name, value)
        editor.apply()
    }


    private fun getString(key: Key, def: String?) = pref.getString(key.name, def)


    private fun getStringlang(key: Key, def: String?) =
        pref.getString(key.name, def)


    private fun getInt(key: Key, def: Int) = pref.getInt(key.name, def)


    private fun getLong(key: Key, def: Long) = pref.getLong(key.name, def)


    private fun getFloat(key: Key, def: Float) = pref.getFloat(key.name, def)


    private fun getBoolean(key: Key, def: Boolean) = pref.getBoolean(key.name, def)

    // Wipes all preferences but restores the saved language afterwards.
    fun clear() {
        // Read before clearing because the value is gone afterwards. With the "" default it is
        // never null here, so an unset language is written back as an empty string.
        val language = getString(Key.LANGUAGE, "")
        editor.clear()
        editor.apply()
        language?.let {
            putString(language, Key.LANGUAGE)
        }
    }

    fun clearExceptLanguage() {
        // Every current Key other than LANGUAGE falls into one of the three removal branches. A
        // key added later would land in else and survive. Removing IS_FIRST_LUNCH makes
        // isFirstLunch read true again.
        for (key in Key.entries) {
            if (key != Key.LANGUAGE) {
                when (key) {
                    Key.TOKEN,
                    Key.REFRESH_TOKEN -> editor.remove(key.name)

                    Key.IS_FIRST_LUNCH,
                    Key.IS_FORIGEN,
                    Key.IS_EGY,
                    Key.IS_Login_HOME,
                    Key.IS_PAYMENT,
                        -> editor.remove(key.name)

                    Key.USER_ID,
                    Key.PHONE_NUMBER,
                    Key.EMAIL,
                    Key.NAME,
                    Key.DATA_OF_BIRTH,
                        -> editor.remove(key.name)

                    else -> {}
                }
            }
        }
        // One apply covers all the removals, unlike the property setters, which apply per write.
        editor.apply()
    }

    var token: String? get() = getString(Key.TOKEN, "")
        set(value) = putString(value, Key.TOKEN)


    var userId: String? get() = getString(Key.USER_ID, "")
        set(value) = putString(value, Key.USER_ID)


    var name: String? get() = getString(Key.NAME, "")
        set(value) = putString(value, Key.NAME)

    var dateOfbirth: String? get() = getString(Key.DATA_OF_BIRTH, "")
        set(value) = putString(value, Key.DATA_OF_BIRTH)


    var email: String? get() = getString(Key.EMAIL, "")
        set(value) = putString(value, Key.EMAIL)


    var phone_number: String? get() = getString(Key.PHONE_NUMBER, "")
        set(value) = putString(value, Key.PHONE_NUMBER)

    var language_setting: String? get() = getString(Key.LANGUAGE, "")
        set(value) = putString(value, Key.LANGUAGE)

    /**
     * Defaults to true, unlike the other flags, so an empty or cleared file reads as first launch.
     */
    var isFirstLunch: Boolean get() = getBoolean(Key.IS_FIRST_LUNCH, true)
        set(value) = putBoolean(value, Key.IS_FIRST_LUNCH)


    var loginHome: Boolean get() = getBoolean(Key.IS_Login_HOME, false)
        set(value) = putBoolean(value, Key.IS_Login_HOME)


    var isEgyption: Boolean get() = getBoolean(Key.IS_EGY, false)
        set(value) = putBoolean(value, Key.IS_EGY)


    var refreshToken: String? get() = getString(Key.REFRESH_TOKEN, "")
        set(value) = putString(value, Key.REFRESH_TOKEN)


    var foreing: Boolean get() = getBoolean(Key.IS_FORIGEN, false)
        set(value) = putBoolean(value, Key.IS_FORIGEN)


    var isPayment: Boolean get() = getBoolean(Key.IS_PAYMENT, false)
        set(value) = putBoolean(value, Key.IS_PAYMENT)


    val isLogged: Boolean
        get() {
            // Token defaults to "", so with nothing stored this is false. Any non-empty stored
            // token counts as logged in, without further checks.
            return token?.let { it.isNotEmpty() } ?: false
        }


    /**
     * The constant names are the stored keys, so renaming a constant orphans its saved value.
     */
    private enum class Key {
        TOKEN,
        REFRESH_TOKEN,
        IS_FIRST_LUNCH,
        LANGUAGE,
        USER_ID,
        PHONE_NUMBER,
        EMAIL,
        NAME,
        IS_FORIGEN,
        IS_EGY,
        IS_Login_HOME,
        DATA_OF_BIRTH,
        IS_PAYMENT
    }
}
