/*
 * Three required Boolean flags, plus an untyped registrationDate that defaults to null.
 */
package app.common.data.model.canMakerequests

data class Result(
    val canRegisterFree: Boolean,
    val canRegisterPaid: Boolean,
    val eligible: Boolean,
    val registrationDate: Any? = null
)
