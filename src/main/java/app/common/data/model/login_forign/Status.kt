package app.common.data.model.login_forign

/**
 * Holds an Int code plus three untyped, nullable error fields.
 */
data class Status(
    val code: Int,
    val errorMsg: Any?,
    val error: Any?,
    val errorData: Any?
)
