package co.jalrovex.tokyo.catalog.presentation.productslist

import co.jalrovex.tokyo.catalog.presentation.model.ProductModel
import co.jalrovex.tokyo.utils.domain.entities.TagEntity

/**
 * Everything the products list shows below its category tabs.
 */
data class ProductsListModel(
    val sortMode: String,
    val tags: List<TagEntity>,
    val description: String?,
    val products: List<ProductModel>,
    val showAgeRestriction: Boolean,
    val isLoading: Boolean,
    val hasMorePages: Boolean,
    val errorText: String?
)
