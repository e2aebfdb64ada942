package app.common.data.model.payment.option_payment

/**
 * Result may be null, so callers must handle a response without one.
 */
data class GetOptionResponse(
    val status: Status,
    val result: Result?,
    val paginationInfo: Any?
)
