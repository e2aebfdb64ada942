/*
 * Holds a single non-null boolean, named deleted, as the whole result.
 */
package app.common.data.model.delete

data class Result (
    val deleted: Boolean
){}
