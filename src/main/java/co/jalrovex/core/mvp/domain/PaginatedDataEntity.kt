/*
 * Holds one page of items with its total, page number and size.
 */
package co.jalrovex.core.mvp.domain

data class PaginatedDataEntity<T>(
    val items: List<T>,
    val total: Int,
    val page: Int,
    val pageSize: Int
)
