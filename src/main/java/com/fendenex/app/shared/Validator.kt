package com.fendenex.app.shared

/**
 * The input rules the sign-up, login and phone screens tell the user about.
 */
object Validator {
    private val egyptianMobile = Regex("^0?1[0125]\\d{8}$")
    private val password = Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@\$!%*?&])[A-Za-z\\d@\$!%*?&]{8,}$")

    /** An Egyptian mobile number as typed: 01 then 0, 1, 2 or 5 and eight digits; the 0 is optional. */
    fun isValidEgyptianMobileNumber(number: String): Boolean = egyptianMobile.matches(number)

    /** At least 8 characters with an upper and a lower case letter, a digit and one of @$!%*?&. */
    fun isValidPassword(value: String): Boolean = password.matches(value)
}
