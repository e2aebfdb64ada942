/*
 * Pairs a StatusPay with a ResultPay; paginationInfo is untyped and defaults to null.
 */
package app.common.data.model.payment

data class SendConfirmResult(

val status : StatusPay ,
val result :ResultPay,
val paginationInfo: Any? = null

)
