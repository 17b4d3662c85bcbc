/*
 * Turns a network SBP status for an order into a domain entity and falls back to UNKNOWN for
 * status ids the enum does not know.
 */
package co.jalrovex.tokyo.catalog.data.remote.mapper

import co.jalrovex.tokyo.catalog.data.remote.models.SbpStatusNetworkModel
import co.jalrovex.tokyo.catalog_core.domain.entities.SbpStatus
import co.jalrovex.tokyo.catalog_core.domain.entities.SbpStatusEntity

import java.util.Locale

import javax.inject.Inject

class SbpStatusEntityMapper @Inject constructor() {

    /**
     * The id is upper-cased with Locale.US and matched against SbpStatus. A failed match throws
     * IllegalArgumentException, which is caught here so that an unknown id gives SbpStatus.UNKNOWN
     * instead of failing the mapping.
     */
    fun map(orderId: Long, status: SbpStatusNetworkModel) =
            SbpStatusEntity(
                    orderId = orderId,
                    id = try { SbpStatus.valueOf(status.status.id.uppercase(Locale.US)) } catch (e: IllegalArgumentException) { SbpStatus.UNKNOWN },
                    name = status.status.name,
                    isExpired = status.isExpires
            )
}
