/*
 * Fetches the announcements for the current restaurant, when one is known, and maps each response
 * item to an AnnouncementEntity.
 */
package co.jalrovex.tokyo.catalog.data

import co.jalrovex.tokyo.catalog.data.remote.api.AnnouncementApi
import co.jalrovex.tokyo.catalog.data.remote.mapper.AnnouncementEntityMapper
import co.jalrovex.tokyo.catalog_core.domain.AnnouncementRepository
import co.jalrovex.tokyo.catalog_core.domain.entities.AnnouncementEntity
import co.jalrovex.tokyo.utils.domain.RestaurantIdProvider

import io.reactivex.Single

import javax.inject.Inject

class AnnouncementDataRepository @Inject constructor(
    private val announcementApi: AnnouncementApi,
    private val announcementEntityMapper: AnnouncementEntityMapper,
    private val restaurantIdProvider: RestaurantIdProvider
) : AnnouncementRepository {

    /**
     * optionalRestaurantId yields a collection of ids. Only its first id is sent, and an empty
     * collection sends null to the api. A failure at either step fails the returned Single.
     */
    override fun getAnnouncements(): Single<List<AnnouncementEntity>> =
        restaurantIdProvider.optionalRestaurantId()
            .flatMap { ids -> announcementApi.announcements(ids.firstOrNull()) }
            .map { response -> response.items.map { announcementEntityMapper.map(it) } }
}
