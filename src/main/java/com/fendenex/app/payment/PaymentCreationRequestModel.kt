/*
 * Carries the data for creating a payment and converts it between two outside shapes:
 * fromPaymentDataResponse fills a new model from a PaymentDataResponse, and
 * toPaymentCreationRequest turns the model into the SDK's PaymentCreationRequest. Data flows from
 * the response to the model and then to the SDK request. Fields the first step leaves unset keep
 * their defaults (null, 0, empty list, NotSet) unless a caller assigns them between the two calls.
 * Every property is a var, so any holder of an instance can change it.
 */
package com.fendenex.app.payment

import app.common.data.model.payment.PaymentDataResponse

import com.allenex.mobilepaymentsdk.PaymentCreationRequest
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so PaymentCreationRequestModel() gives an empty model that the
 * mapping code fills through apply. Nested objects default to fresh instances, so chained reads
 * such as sender.id never meet a null parent.
 */
data class PaymentCreationRequestModel(
    var sender: SenderModel = SenderModel(),
    var senderRequestNumber: String? = null,
    var senderInvoiceNumber: String? = null,
    var serviceCode: String? = null,
    var settlementAccountCode: String? = null,
    @SerializedName("RequestInitiationDescription")
    var description: String? = null,
    var settlementAmounts: MutableList<SettlementAmountModel> = ArrayList(),
    var currency: String? = null,
    var currencyCode: String? = null,
    var paymentMechanism: PaymentMechanismModel = PaymentMechanismModel(),
    @SerializedName("ExpiryDate")
    var requestExpiryDate: String? = null,
    var userUniqueIdentifier: String? = null,
    var additionalInfo: String? = null,
    var ip: String? = null,
    var requestSourceID: Int = 0,
    var status: StatusModel = StatusModel(),

    var confirmationUrl: String? = null,
    var registrationNumber: String? = null,
    var allenexPassword: String? = null,
    var merchantID: String? = null,
    var region: Int = 0,
    var apiVersion: String? = null,
    var currencyId: String? = null,
    var publicKey: String? = null,
    var signature: String? = null
) {
    data class SenderModel(
        var id: String? = null,
        var name: String? = null,
        var password: String? = null
    )

    /**
     * The account code is an Int here, but the response carries it as a String, so
     * fromPaymentDataResponse has to parse it when copying.
     */
    data class SettlementAmountModel(
        var settlementAccountCode: Int = 0,
        var description: String? = null,
        var amount: Double = 0.0
    )

    data class PaymentMechanismModel(
        var type: PaymentMechanismTypeModel = PaymentMechanismTypeModel.NotSet,
        var channel: ChannelModel = ChannelModel(),
        var mobileWallet: MobileWalletModel = MobileWalletModel(),
        var meeza: MeezaModel = MeezaModel(),
    )

    data class StatusModel(
        var code: Int = 0,
        var errorMsg: String? = null,
        var error: String? = null,
        var errorData: String? = null
    )

    /**
     * NotSet is the value a new PaymentMechanismModel starts with.
     */
    enum class PaymentMechanismTypeModel {
        NotSet,
        Card,
        Channel
    }

    data class ChannelModel(
        var mobileNumber: String? = null,
        var email: String? = null
    )

    data class MobileWalletModel(
        var mobileNumber: String? = null
    )

    data class MeezaModel(
        var tahweel: TahweelModel = TahweelModel()
    )

    /**
     * paymentMethod defaults to "R2P" rather than null, so every new TahweelModel carries that
     * value until it is overwritten.
     */
    data class TahweelModel(
        var paymentMethod: String = "R2P",
        var mobileNumber: String? = null
    )

    companion object {
        /**
         * Starts from an empty model and copies the status block and selected result fields into
         * it. Model fields not assigned here, such as senderInvoiceNumber, ip and
         * paymentMechanism, keep their defaults.
         */
        fun fromPaymentDataResponse(response: PaymentDataResponse): PaymentCreationRequestModel {
            return PaymentCreationRequestModel().apply {
                status = StatusModel(
                    code = response.status.code,
                    errorMsg = response.status.errorMsg,
                    error = response.status.error,
                    errorData = response.status.errorData
                )
                sender = SenderModel(
                    id = response.result.senderId,
                    name = response.result.senderName,
                    password = response.result.senderPassword
                )
                senderRequestNumber = response.result.senderRequestNumber
                serviceCode = response.result.serviceCode
                currency = response.result.currencyCode
                requestExpiryDate = response.result.requestExpiryDate

                confirmationUrl = response.result.confirmationUrl
                registrationNumber = response.result.registrationNumber
                allenexPassword = response.result.allenexPassword
                merchantID = response.result.merchantID
                region = response.result.region
                apiVersion = response.result.apiVersion
                currencyId = response.result.currencyId
                publicKey = response.result.publicKey
                signature = response.result.signature
                // Account codes that are not numeric fall back to 0
                settlementAmounts = response.result.settlementAmounts.map { settlementAmountResponse ->
                    SettlementAmountModel(
                        settlementAccountCode = settlementAmountResponse.settlementAccountCode.toIntOrNull() ?: 0,
                        description = settlementAmountResponse.description,
                        amount = settlementAmountResponse.amount
                    )
                }.toMutableList()


            }
        }
    }

    /**
     * Builds the SDK request by assigning properties inside apply, including properties of the
     * nested Sender and PaymentMechanism objects on the new request. Each value is read through
     * this@PaymentCreationRequestModel so that it comes from the model and not from the request
     * being filled.
     */
    fun toPaymentCreationRequest(): PaymentCreationRequest {
        var req = PaymentCreationRequest().apply {
            Sender.Id = this@PaymentCreationRequestModel.sender.id
            Sender.Name = this@PaymentCreationRequestModel.sender.name
            Sender.Password = this@PaymentCreationRequestModel.sender.password
            SenderRequestNumber = this@PaymentCreationRequestModel.senderRequestNumber
            SenderInvoiceNumber = this@PaymentCreationRequestModel.senderRequestNumber
            ServiceCode = this@PaymentCreationRequestModel.serviceCode
            Description = "description"
            // Each SettlementAmountModel maps to one SDK SettlementAmount in the same order, so a
            // two-entry list yields two entries.
            SettlementAmounts =
                this@PaymentCreationRequestModel.settlementAmounts.map { settlementAmountModel ->
                    PaymentCreationRequest.SettlementAmount().apply {
                        SettlementAccountCode =
                            settlementAmountModel.settlementAccountCode
                        Description = settlementAmountModel.description
                        Amount = settlementAmountModel.amount
                    }
                }
            Currency = this@PaymentCreationRequestModel.currencyId
            // apply here changes the mechanism object the request already holds instead of
            // assigning a new one.
            PaymentMechanism.apply {
                Type = PaymentCreationRequest.PaymentMechanismType.Card
            }
            RequestExpiryDate = this@PaymentCreationRequestModel.requestExpiryDate
            UserUniqueIdentifier =
                this@PaymentCreationRequestModel.senderRequestNumber
            AdditionalInfo = "additionalInfo"
        }

        return req
    }
}
