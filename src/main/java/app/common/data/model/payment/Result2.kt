/*
 * Holds one html string as an immutable value with generated equality.
 */
package app.common.data.model.payment

data class Result2(val html : String)
