/*
 * Holds the refresh reply's status: an Int code plus three nullable error Strings.
 */
package app.common.data.model.refresh_token

data class Status(
    val code: Int,
    val errorMsg: String?,
    val error: String?,
    val errorData: String?
)
