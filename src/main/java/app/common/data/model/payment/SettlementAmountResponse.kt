/*
 * One settlement line of code, description and Double amount; Result lists these.
 */
package app.common.data.model.payment

data class SettlementAmountResponse(
    val settlementAccountCode: String,
    val description: String,
    val amount: Double
)
