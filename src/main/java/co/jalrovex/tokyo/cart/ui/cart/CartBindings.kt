package co.jalrovex.tokyo.cart.ui.cart

import co.jalrovex.login.navigation.CallbackLoginCoordinator
import co.jalrovex.login.navigation.LoginCodeCoordinator
import co.jalrovex.tokyo.cart_core.ProductCardDialogProvider
import co.jalrovex.tokyo.catalog.ui.productcard.CatalogProductCardDialogProvider

import toothpick.config.Module

/**
 * Bindings of the cart screen's scope: the product card it opens for an item, and one login
 * coordinator shared by the presenter and the login sheet, so "place order" goes on after a login.
 */
fun Module.cartBindingsModule() {
    bind(ProductCardDialogProvider::class.java).to(CatalogProductCardDialogProvider::class.java)

    val coordinator = CallbackLoginCoordinator()
    bind(LoginCodeCoordinator::class.java).toInstance(coordinator)
    bind(CallbackLoginCoordinator::class.java).toInstance(coordinator)
}
