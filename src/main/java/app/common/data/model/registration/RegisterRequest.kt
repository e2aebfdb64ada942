package app.common.data.model.registration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * SerializedName pins each JSON key, so renaming a property keeps the wire format. Serializable so
 * the OTP screen can keep it in its arguments.
 */
data class RegisterRequest(
    @SerializedName("identification") val identification: String,

    @SerializedName("name") val name: String,

    @SerializedName("dateOfBirth") val dateOfBirth: String,

    @SerializedName("phoneNumber") val phoneNumber: String,

    @SerializedName("password") val password: String
) : Serializable
