/*
 * Turns a network announcement into a domain entity by matching its delivery type string against
 * the DeliveryType enum.
 */
package co.jalrovex.tokyo.catalog.data.remote.mapper

import co.jalrovex.tokyo.catalog.data.remote.models.AnnouncementItemNetworkModel
import co.jalrovex.tokyo.catalog_core.domain.entities.AnnouncementEntity
import co.jalrovex.tokyo.catalog_core.domain.entities.DeliveryType

import java.util.Locale

import javax.inject.Inject

class AnnouncementEntityMapper @Inject constructor() {

    /**
     * The string is upper-cased with Locale.US so the device locale cannot change letters (for
     * example dotted and dotless i). valueOf throws IllegalArgumentException on any unknown value,
     * and nothing here catches it.
     */
    fun map(announcement: AnnouncementItemNetworkModel) =
            AnnouncementEntity(
                    deliveryType = DeliveryType.valueOf(announcement.deliveryType.uppercase(Locale.US)),
                    message = announcement.message
            )
}
