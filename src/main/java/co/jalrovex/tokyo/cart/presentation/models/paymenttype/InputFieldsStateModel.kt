/*
 * Flags for which payment inputs are visible and whether no-change is checked.
 */
package co.jalrovex.tokyo.cart.presentation.models.paymenttype

data class InputFieldsStateModel(
    val emailVisible: Boolean,
    val changeFromVisible: Boolean,
    val noChangeVisible: Boolean,
    val noChangeChecked: Boolean
)
