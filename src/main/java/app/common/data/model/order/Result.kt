package app.common.data.model.order

/**
 * One page of orders.
 */
data class Result(
    val values: List<OrderItem>
)
