/*
 * Bundles cart product rows and additive rows as two separate lists in one immutable value.
 */
package co.jalrovex.tokyo.cart.presentation.models.cart

data class CartItemsWithAdditivesModel(
    val items: List<CartProductModel>,
    val additives: List<AdditiveCartProductModel>,
)
