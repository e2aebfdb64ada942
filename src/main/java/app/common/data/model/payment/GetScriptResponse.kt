/*
 * Response model that pairs a Status with a Result2 and optional, untyped pagination data.
 */
package app.common.data.model.payment

data class GetScriptResponse (
    val status: Status,
    val result: Result2,
    val paginationInfo: Any? = null
)
