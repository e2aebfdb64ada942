/*
 * Response envelope pairing this package's Status and Result; paginationInfo is untyped and
 * defaults to null.
 */
package app.common.data.model.imei_register

data class ImeiRegisterResponse(
    val status: Status,
    val result: Result,
    val paginationInfo: Any? = null
)
