/*
 * Holds a product category's id, name, nullable description and product count.
 */
package co.jalrovex.tokyo.utils.domain.entities

data class ProductCategoryEntity(
    val id: Long,
    val name: String,
    val description: String?,
    val productCount: Int,
)
