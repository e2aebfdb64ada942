/*
 * Groups three required Long paging values: total, page size and page number.
 */
package app.common.data.model.imei_history_response

data class PaginationInfo(
    val total: Long,
    val pageSize: Long,
    val pageNum: Long
)
