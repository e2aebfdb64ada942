/*
 * Holds the reset outcome as one non-null Boolean flag, updated.
 */
package app.common.data.model.forign_confirm_resetpassword

data class Result(
    val updated: Boolean
)
