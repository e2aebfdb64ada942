/*
 * Holds a required numeric code plus three untyped, nullable error fields.
 */
package app.common.data.model.order_details_later

data class Status(val code: Long, val errorMsg: Any?,val error: Any?,val errorData: Any?)
