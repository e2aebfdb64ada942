/*
 * Holds a registration status: an Int code, with each error field typed Any? rather than String.
 */
package app.common.data.model.registration

data class Status(
    val code: Int,
    val errorMsg: Any?,
    val error: Any?,
    val errorData: Any?
)
