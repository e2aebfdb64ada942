/*
 * Plain data holder of five required strings, with generated equality, hashing and copy.
 */
package app.common.data.model.canMakerequests

data class CanMakeRequest (
    val passportNumber: String,
    val name: String,
    val dateOfBirth: String,
    val nid: String,
    val country: String
)
