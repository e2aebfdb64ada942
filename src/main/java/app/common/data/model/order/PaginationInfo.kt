/*
 * Carries a page's total, page size and page number as integers.
 */
package app.common.data.model.order

data class PaginationInfo(
    val total: Int,
    val pageSize: Int,
    val pageNum: Int
)
