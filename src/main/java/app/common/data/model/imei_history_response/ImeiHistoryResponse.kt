package app.common.data.model.imei_history_response

/**
 * Main response model for IMEI fetch API
 */
data class ImeiHistoryResponse(
    val status: Status,
    val result: Result,
    val paginationInfo: PaginationInfo
)
