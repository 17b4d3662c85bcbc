/*
 * Pairs a message with a DeliveryType value, compared by value.
 */
package co.jalrovex.tokyo.catalog_core.domain.entities

data class AnnouncementEntity(val deliveryType: DeliveryType, val message: String)
