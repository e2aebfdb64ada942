/*
 * Immutable payment setup values: sender credentials, merchant and currency details, expiry,
 * public key, signature and a list of settlement amounts.
 */
package app.common.data.model.payment

import java.util.ArrayList

/**
 * settlementAmounts defaults to a fresh empty ArrayList for each instance created without it.
 */
data class Result(

    val senderRequestNumber: String,
    val confirmationUrl: String,
    val registrationNumber: String,
    val senderId: String,
    val senderName: String,
    val senderPassword: String,
    val serviceCode: String,
    val allenexPassword: String,
    val merchantID: String,
    val region: Int,
    val apiVersion: String,
    val currencyCode: String,
    val currencyId: String,
    val requestExpiryDate: String,
    val publicKey: String,
    val settlementAmounts: ArrayList<SettlementAmountResponse> =ArrayList(),
    val signature: String
)
