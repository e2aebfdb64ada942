/*
 * Gson model of a pay-later error reply; every parameter has a default, so a missing status stays
 * an empty Status.
 */
package app.common.data.model.errorpaylater

import com.google.gson.annotations.SerializedName

data class PayLaterError(
    @SerializedName("status")
    var status: Status? = Status(),
    @SerializedName("result")
    var result: String? = null,
    @SerializedName("paginationInfo")
    var paginationInfo: String? = null
)
