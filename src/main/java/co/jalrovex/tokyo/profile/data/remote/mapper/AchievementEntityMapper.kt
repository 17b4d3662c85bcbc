/*
 * Converts a network achievement into the domain entity. Bonus points go from hundredths to a
 * Double, so 250 becomes 2.5. A missing description becomes an empty string, and a missing image
 * or size list gives no image variants.
 */
package co.jalrovex.tokyo.profile.data.remote.mapper

import co.jalrovex.tokyo.profile.data.remote.models.AchievementNetworkModel
import co.jalrovex.tokyo.profile_core.domain.entities.AchievementEntity
import co.jalrovex.tokyo.utils.data.remote.mapper.ImageVariantMapper

import javax.inject.Inject

class AchievementEntityMapper @Inject constructor(
    private val imageVariantMapper: ImageVariantMapper
) {

    fun map(achievement: AchievementNetworkModel) = AchievementEntity(
        id = achievement.id,
        name = achievement.name,
        description = achievement.description.orEmpty(),
        bonusPoints = achievement.bonusPoints / 100.0,
        image = achievement.image?.sizes?.map { imageVariantMapper.map(it) } ?: emptyList(),
        isCurrentAchievement = achievement.isCurrent
    )
}
