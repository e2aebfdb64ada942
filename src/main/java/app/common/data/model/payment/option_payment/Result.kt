/*
 * Holds a required reference id and amount, both strings, plus an expiration date that may be
 * null.
 */
package app.common.data.model.payment.option_payment

import java.io.Serializable

data class Result(
    val referenceId: String,
    val expirationDate: Long?,
    val amount: String,
) : Serializable
