/*
 * Wraps an IMEI check reply as a status, one result and untyped pagination data.
 */
package app.common.data.model.puplic_imeicheck

data class ImeiCheckResponse(
    val status: Status,
    val result: Result,
    val paginationInfo: Any?
)
