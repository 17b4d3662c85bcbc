package co.jalrovex.tokyo.catalog.presentation.catalog

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.delivery_address.domain.entities.DeliveryAddressEntity
import co.jalrovex.tokyo.restaurants_core.domain.entities.SelectedRestaurantEntity
import co.jalrovex.tokyo.utils.Optional

/**
 * The catalog's address row for delivery: the selected address, or a prompt to choose one.
 */
@JvmName("getDeliveryAddressLabel")
internal fun Optional<DeliveryAddressEntity>.getAddressLabel(resourceManager: ResourceManager): String =
    orElseGet { null }?.formattedAddress
        ?: resourceManager.getString(R.string.label_catalog_select_delivery_address)

/**
 * The catalog's address row for pickup: the selected restaurant, or a prompt to choose one.
 */
@JvmName("getRestaurantAddressLabel")
internal fun Optional<SelectedRestaurantEntity>.getAddressLabel(resourceManager: ResourceManager): String =
    orElseGet { null }?.getFormattedAddress()
        ?: resourceManager.getString(R.string.label_catalog_select_restaurant)
