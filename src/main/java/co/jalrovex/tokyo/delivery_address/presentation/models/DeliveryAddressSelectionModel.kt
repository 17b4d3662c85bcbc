/*
 * Row data for an address list, marking which entry is selected.
 */
package co.jalrovex.tokyo.delivery_address.presentation.models

data class DeliveryAddressSelectionModel(
    val id: Long,
    val address: String,
    val additionalInfo: String?,
    val isSelected: Boolean,
)
