/*
 * Pairs a numeric code with three untyped, nullable error fields.
 */
package app.common.data.model.order

data class Status(
    val code: Long,
    val errorMsg: Any?,
    val error: Any?,
    val errorData: Any?
)
