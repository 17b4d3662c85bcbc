package co.jalrovex.tokyo.catalog_core.domain.usecase

import co.jalrovex.tokyo.catalog_core.domain.entities.CategoryEntity

import io.reactivex.Single

interface GetCategoriesUseCase {
    /**
     * The menu's categories for the selected tags.
     */
    fun getCategoriesList(): Single<List<CategoryEntity>>
}
