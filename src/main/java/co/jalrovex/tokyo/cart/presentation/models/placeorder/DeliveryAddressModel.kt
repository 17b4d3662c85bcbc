package co.jalrovex.tokyo.cart.presentation.models.placeorder

/**
 * The delivery address card of the order form. A short address still needs entrance, floor and
 * apartment, which the form then asks for; a full address shows them as [FullAddress.details].
 */
sealed class DeliveryAddressModel(open val street: String) {

    data class ShortAddress(val formattedAddress: String) : DeliveryAddressModel(formattedAddress)

    data class FullAddress(
        val address: String,
        val additionalInfo: String?,
        val comment: String?
    ) : DeliveryAddressModel(address) {

        /**
         * Entrance, floor and apartment, then the comment, on one line.
         */
        val details: String?
            get() = listOfNotNull(additionalInfo, comment)
                .filter { it.isNotBlank() }
                .takeIf { it.isNotEmpty() }
                ?.joinToString(", ")
    }
}
