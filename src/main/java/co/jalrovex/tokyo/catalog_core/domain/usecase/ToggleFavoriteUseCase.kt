package co.jalrovex.tokyo.catalog_core.domain.usecase

import co.jalrovex.tokyo.catalog_core.domain.FavoritesRepository
import co.jalrovex.tokyo.utils.domain.entities.ProductEntity

import io.reactivex.Single

import javax.inject.Inject

class ToggleFavoriteUseCase @Inject constructor(
    private val favoritesRepository: FavoritesRepository
) {
    /**
     * Emits whether the product is a favorite after the toggle. A guest gets InvalidToken from the
     * backend.
     */
    fun toggle(product: ProductEntity): Single<Boolean> = favoritesRepository.toggleFavorite(product)
}
