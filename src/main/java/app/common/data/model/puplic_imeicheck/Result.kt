/*
 * Holds one device's check details and implements Serializable, so it can be written with Java
 * object serialization.
 */
package app.common.data.model.puplic_imeicheck

import java.io.Serializable

data class Result(
    val model: String,
    val status: String,
    val active: String,
    val manufacturerName: String,
    val numberOfTrialsLeft: Long,
    val deviceImeiNumber: Int,
    val amount: Double,
    val registrationNumber: String
) : Serializable
