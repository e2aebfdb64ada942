/*
 * Groups a status, a result and pagination info; equality is by reference.
 */
package app.common.data.model.order

class OrderResponse (
    val status: Status,
    val result: Result,
    val paginationInfo: PaginationInfo
)
