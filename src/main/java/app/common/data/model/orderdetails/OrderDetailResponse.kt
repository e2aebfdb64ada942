/*
 * Pairs a nullable Status with a nullable Result and untyped paginationInfo.
 */
package app.common.data.model.orderdetails

data class OrderDetailResponse(
    val status: Status?,
    val result: Result?,
    val paginationInfo: Any?
)
