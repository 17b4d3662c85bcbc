/*
 * Display model for one delivery address. The show flags are false when their optional text is
 * null or blank.
 */
package co.jalrovex.tokyo.delivery_address.presentation.models

data class DeliveryAddressModel(
    val id: Long,
    val mainInfo: String,
    val additionalInfo: String?,
    val comment: String?
) {
    val showAdditionalInfo get() = !additionalInfo.isNullOrBlank()
    val showComment get() = !comment.isNullOrBlank()
}
