/*
 * Immutable value pairing a Long id with button text; equality compares both fields.
 */
package co.jalrovex.tokyo.cart.presentation.models.cart

data class AdditionalProductModel(
    val id: Long,
    val buttonText: String
)
