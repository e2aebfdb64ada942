/*
 * Mutable request holding a search text and page index, defaulting to empty and zero.
 */
package app.common.data.model

data class DefaultRequest(
    var search: String = "",
    var nextPage: Int = 0
)
