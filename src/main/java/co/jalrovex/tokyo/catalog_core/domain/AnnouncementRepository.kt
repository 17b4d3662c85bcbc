package co.jalrovex.tokyo.catalog_core.domain

import co.jalrovex.tokyo.catalog_core.domain.entities.AnnouncementEntity

import io.reactivex.Single

interface AnnouncementRepository {
    /**
     * Announcements for the currently selected restaurant, each for one delivery type.
     */
    fun getAnnouncements(): Single<List<AnnouncementEntity>>
}
