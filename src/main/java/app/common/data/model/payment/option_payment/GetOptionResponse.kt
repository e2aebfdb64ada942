/*
 * Groups a required Status with a nullable Result and untyped pagination data, all Serializable
 * together.
 */
package app.common.data.model.payment.option_payment

import java.io.Serializable

data class GetOptionResponse(
    val status: Status,
    val result: Result?,
    val paginationInfo: Any?
) : Serializable
