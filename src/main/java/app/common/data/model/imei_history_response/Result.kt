package app.common.data.model.imei_history_response

/**
 * One page of IMEI registration requests.
 */
data class Result(
    val values: List<Value>
)
