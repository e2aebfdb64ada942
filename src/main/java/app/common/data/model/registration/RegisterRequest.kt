package app.common.data.model.registration

import com.google.gson.annotations.SerializedName

/**
 * SerializedName pins each JSON key, so renaming a property keeps the wire format.
 */
data class RegisterRequest(
    @SerializedName("identification") val identification: String,

    @SerializedName("name") val name: String,

    @SerializedName("dateOfBirth") val dateOfBirth: String,

    @SerializedName("phoneNumber") val phoneNumber: String,

    @SerializedName("password") val password: String
)
