/*
 * Asks the profile API for the achievements and turns each network item into a domain entity
 * through AchievementEntityMapper, keeping the order the server sent them in.
 */
package co.jalrovex.tokyo.profile.data

import co.jalrovex.tokyo.profile.data.remote.ProfileApi
import co.jalrovex.tokyo.profile.data.remote.mapper.AchievementEntityMapper
import co.jalrovex.tokyo.profile_core.domain.entities.AchievementEntity

import io.reactivex.Single

import javax.inject.Inject

/**
 * The bonus club achievements, loaded on each call.
 */
class AchievementsDataRepository @Inject constructor(
    private val profileApi: ProfileApi,
    private val achievementEntityMapper: AchievementEntityMapper
) {

    /**
     * An API error reaches the subscriber unchanged, and an empty items list gives an empty list.
     */
    fun getAchievements(): Single<List<AchievementEntity>> {
        return profileApi.getAchievements()
            .map { response -> response.items.map(achievementEntityMapper::map) }
    }
}
