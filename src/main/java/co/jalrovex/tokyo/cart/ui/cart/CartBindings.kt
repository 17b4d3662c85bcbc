package co.jalrovex.tokyo.cart.ui.cart

import co.jalrovex.tokyo.cart_core.ProductCardDialogProvider
import co.jalrovex.tokyo.catalog.ui.productcard.CatalogProductCardDialogProvider

import toothpick.config.Module

/**
 * Bindings of the cart screen's scope: the product card it opens for an item.
 */
fun Module.cartBindingsModule() {
    bind(ProductCardDialogProvider::class.java).to(CatalogProductCardDialogProvider::class.java)
}
