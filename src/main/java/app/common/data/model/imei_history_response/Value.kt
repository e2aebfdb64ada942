package app.common.data.model.imei_history_response

/**
 * Individual IMEI record within history
 */
data class Value(
    val id: Long,
    val createdOn: Long,
    val lines: List<Line>,  // Network line details
    val status: String,  // Individual record status
    val registrationNumber: String,
)
