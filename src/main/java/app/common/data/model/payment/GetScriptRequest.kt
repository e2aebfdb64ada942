/*
 * Request model holding a mutable ArrayList of strings in imeiNumbers.
 */
package app.common.data.model.payment

data class GetScriptRequest(
    var imeiNumbers: ArrayList<String>,
)
