/*
 * Carries a nullable numeric code plus three nullable error text fields.
 */
package app.common.data.model.orderdetails

data class Status(
    val code: Int?,
    val errorMsg: String?,
    val error: String?,
    val errorData: String?
)
