/*
 * Error details nested in PayLaterError; every field is nullable and starts as null, so absent
 * JSON keys stay null.
 */
package app.common.data.model.errorpaylater

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("errorMsg")
    var errorMsg: String? = null,
    @SerializedName("error")
    var error: String? = null,
    @SerializedName("errorData")
    var errorData: String? = null
)
