package app.common.data.model.login_forign

/**
 * Bundles this package's Status and Result with untyped pagination, as data-class fields.
 */
data class LoginResponse(
    val status: Status,
    val result: Result,
    val paginationInfo: Any?
)
