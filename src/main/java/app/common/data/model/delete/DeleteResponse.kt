/*
 * Pairs a required status with a typed result, and adds untyped, nullable pagination.
 */
package app.common.data.model.delete

data class DeleteResponse (
    val status: Status,
    val result: Result,
    val paginationInfo: Any?
){}
