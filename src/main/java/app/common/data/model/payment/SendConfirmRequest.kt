/*
 * Plain class, not data class, so equality compares references rather than fields.
 */
package app.common.data.model.payment

class SendConfirmRequest(

    val senderRequestNumber:String,
    val registrationNumber:String,
    val requestKey:String,
    val serviceFees:Double

)
