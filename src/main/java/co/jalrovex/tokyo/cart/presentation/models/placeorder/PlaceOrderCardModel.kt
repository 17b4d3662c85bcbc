/*
 * Title and optional description for one place-order card, as CharSequence text.
 */
package co.jalrovex.tokyo.cart.presentation.models.placeorder

data class PlaceOrderCardModel(
    val title: CharSequence,
    val description: CharSequence?,
)
