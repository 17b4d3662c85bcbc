/*
 * Lets code that only knows ProductCardDialogProvider open the product card: each call builds a
 * new ProductCardDialogFragment through newInstance with the given id, mode and data.
 */
package co.jalrovex.tokyo.catalog.ui.productcard

import android.os.Bundle

import androidx.fragment.app.DialogFragment

import co.jalrovex.tokyo.cart_core.ProductCardDialogProvider

import javax.inject.Inject

/**
 * Gives other features (the cart) the catalog's product card.
 */
class CatalogProductCardDialogProvider @Inject constructor() : ProductCardDialogProvider {
    override fun createProductCardDialog(productId: Long, isEditable: Boolean, data: Bundle?): DialogFragment =
        ProductCardDialogFragment.newInstance(productId, isEditable, data)
}
