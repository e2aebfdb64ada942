/*
 * Groups a nullable status, a nullable result and untyped, nullable pagination data into one
 * value.
 */
package app.common.data.model.order_details_later

data class OrderDetailsLaterModel(val status: Status?, val result: Result?,val paginationInfo: Any?)
