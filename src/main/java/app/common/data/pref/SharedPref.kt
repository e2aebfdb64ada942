package app.common.data.pref

import android.content.SharedPreferences

import org.koin.java.KoinJavaComponent

/**
 * Each value is stored under its Key enum name, so renaming a constant orphans whatever was saved
 * under the old name.
 */
class SharedPref(private val pref: SharedPreferences) {


    /**
     * One editor is shared by every write, and each setter applies its own change straight away
     * instead of batching.
     */
    private var editor: SharedPreferences.Editor = pref.edit()


    companion object {
        // Resolves the instance from Koin, so a SharedPref definition must be registered before
        // this is called.
        fun getInstance(): SharedPref {
            return KoinJavaComponent.get(SharedPref::class.java)
        }
    }


    private fun putString(value: String?, key: Key) {
        // A null value removes the key, so the matching getter then returns its default.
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
        // Read before clearing, since the clear would drop it. If no language was saved, the
        // default empty string is written back, so the key exists afterwards.
        val language = getString(Key.LANGUAGE, "")
        editor.clear()
        editor.apply()
        language?.let {
            putString(language, Key.LANGUAGE)
        }
    }

    fun clearExceptLanguage() {
        // Only keys named in a branch below are removed. A newly added Key falls into else and
        // survives unless it is listed here.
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
        // All removals land in a single apply.
        editor.apply()
    }

    fun getToken() = getString(Key.TOKEN, "")
    fun setToken(value: String?) = putString(value, Key.TOKEN)


    fun getUserId() = getString(Key.USER_ID, "")
    fun setUserId(value: String?) = putString(value, Key.USER_ID)


    fun getName() = getString(Key.NAME, "")
    fun setName(value: String?) = putString(value, Key.NAME)

    fun getDateOfbirth() = getString(Key.DATA_OF_BIRTH, "")
    fun setDateOfbirth(value: String?) = putString(value, Key.DATA_OF_BIRTH)


    fun getEmail() = getString(Key.EMAIL, "")
    fun setEmail(value: String?) = putString(value, Key.EMAIL)


    fun getPhone_number() = getString(Key.PHONE_NUMBER, "")
    fun setPhone_number(value: String?) = putString(value, Key.PHONE_NUMBER)

    fun getLanguage_setting() = getString(Key.LANGUAGE, "")
    fun setLanguage_setting(value: String?) = putString(value, Key.LANGUAGE)

    /**
     * Defaults to true, so this reads true until setFirstLunch stores a value.
     */
    fun isFirstLunch() = getBoolean(Key.IS_FIRST_LUNCH, true)
    fun setFirstLunch(value: Boolean) = putBoolean(value, Key.IS_FIRST_LUNCH)


    fun getLoginHome() = getBoolean(Key.IS_Login_HOME, false)
    fun setLoginHome(value: Boolean) = putBoolean(value, Key.IS_Login_HOME)


    fun isEgyption() = getBoolean(Key.IS_EGY, false)
    fun setEgyption(value: Boolean) = putBoolean(value, Key.IS_EGY)


    fun getRefreshToken() = getString(Key.REFRESH_TOKEN, "")
    fun setRefreshToken(value: String?) = putString(value, Key.REFRESH_TOKEN)


    fun getForeing() = getBoolean(Key.IS_FORIGEN, false)
    fun setForeing(value: Boolean) = putBoolean(value, Key.IS_FORIGEN)


    fun isPayment() = getBoolean(Key.IS_PAYMENT, false)
    fun setPayment(value: Boolean) = putBoolean(value, Key.IS_PAYMENT)


    val isLogged: Boolean
        get() {
            // True only when a non-empty token is stored. A missing or cleared token reads as
            // empty and gives false.
            return getToken()?.let { it.isNotEmpty() } ?: false
        }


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
