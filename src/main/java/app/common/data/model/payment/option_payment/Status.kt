/*
 * Holds a required integer code and three untyped nullable error fields, which have no defaults,
 * unlike StatusPay.
 */
package app.common.data.model.payment.option_payment

import java.io.Serializable

data class Status(
    val code: Int,
    val errorMsg: Any?,
    val error: Any?,
    val errorData: Any?
) : Serializable
