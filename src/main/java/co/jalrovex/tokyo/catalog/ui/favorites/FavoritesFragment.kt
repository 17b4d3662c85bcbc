/*
 * Shows the favorites list through FavoritesController and forwards every tap in it to the Moxy
 * presenter. The presenter pushes state back through showFavorites, which only hands it to the
 * controller for a rebuild, and through showProductDialog, which opens the product card over this
 * screen. Back, from the toolbar or from the system, also goes to the presenter.
 */
package co.jalrovex.tokyo.catalog.ui.favorites

import android.os.Bundle
import android.view.View

import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.databinding.FragmentFavoritesBinding
import co.jalrovex.tokyo.catalog.presentation.favorites.FavoritesPresenter
import co.jalrovex.tokyo.catalog.presentation.favorites.FavoritesView
import co.jalrovex.tokyo.catalog.presentation.model.FavoriteProductModel
import co.jalrovex.tokyo.catalog.ui.favorites.adapter.FavoritesController
import co.jalrovex.tokyo.catalog.ui.productcard.ProductCardDialogFragment
import co.jalrovex.tokyo.resources.addSystemTopPadding
import co.jalrovex.tokyo.resources.ui.BaseAnalyticFragment

import moxy.ktx.moxyPresenter

/**
 * The signed-in user's favorite products.
 */
class FavoritesFragment :
    BaseAnalyticFragment<FragmentFavoritesBinding>(R.layout.fragment_favorites),
    FavoritesView {

    override val bindingProvider: (View) -> FragmentFavoritesBinding = FragmentFavoritesBinding::bind

    override var analyticScreenName: String = "MainScreen_Favorites"

    private val presenter by moxyPresenter { scope.getInstance(FavoritesPresenter::class.java) }

    /**
     * Lazy, so it is built on first use in onViewCreated, when getString can read the fragment's
     * resources; the presenter methods are passed as bound references.
     */
    private val controller: FavoritesController by lazy {
        FavoritesController(
            onProductClicked = presenter::onProductClicked,
            onIncreaseClicked = presenter::onIncreaseClicked,
            onDecreaseClicked = presenter::onDecreaseClicked,
            onFavoriteToggleClicked = presenter::onFavoriteToggleClicked,
            onRetryClicked = presenter::onRetryClicked,
            onCatalogClicked = presenter::onCatalogClicked,
            emptyText = getString(R.string.label_favorites_empty),
            emptyImage = R.drawable.ic_favorite_heart_selected
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.addSystemTopPadding()
        // Same path as the system back handled in onBackPressed.
        binding.toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        binding.rvFavorites.setController(controller)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showFavorites(products: List<FavoriteProductModel>, isLoading: Boolean, errorText: String?) {
        controller.setFavorites(products, isLoading, errorText)
    }

    override fun showProductDialog(productId: Long) {
        // Shown from childFragmentManager under ProductCardDialogFragment.TAG with the default
        // editable mode and no extra data, so the card uses the catalog strategy.
        ProductCardDialogFragment.newInstance(productId)
            .show(childFragmentManager, ProductCardDialogFragment.TAG)
    }

    companion object {
        fun newInstance(): FavoritesFragment = FavoritesFragment()
    }
}
