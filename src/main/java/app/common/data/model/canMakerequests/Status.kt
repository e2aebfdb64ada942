/*
 * A required Long code, with three untyped error fields that default to null.
 */
package app.common.data.model.canMakerequests

data class Status(
    val code: Long,
    val errorMsg: Any? = null,
    val error: Any? = null,
    val errorData: Any? = null
)
