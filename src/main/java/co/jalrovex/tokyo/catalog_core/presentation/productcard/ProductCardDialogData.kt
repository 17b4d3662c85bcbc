package co.jalrovex.tokyo.catalog_core.presentation.productcard

import android.os.Bundle

import javax.inject.Provider

/**
 * The extra data a product card can be opened with (ProductCardDialogProvider's `data`): the
 * class of a `Provider<GetProductDetailsStrategy>` to use instead of the catalog's own strategy,
 * plus whatever that provider reads. The card binds the Bundle in its scope as a
 * ProductCardDialogData, so the provider can inject it.
 */
class ProductCardDialogData(val bundle: Bundle) {

    companion object {
        const val KEY_STRATEGY_PROVIDER = "product_card_strategy_provider"

        fun newBundle(
            strategyProvider: Class<out Provider<out GetProductDetailsStrategy>>,
            extras: Bundle = Bundle()
        ): Bundle = Bundle(extras).apply {
            putSerializable(KEY_STRATEGY_PROVIDER, strategyProvider)
        }
    }

    @Suppress("UNCHECKED_CAST")
    val strategyProvider: Class<out Provider<out GetProductDetailsStrategy>>?
        get() = bundle.getSerializable(KEY_STRATEGY_PROVIDER) as? Class<out Provider<out GetProductDetailsStrategy>>
}
