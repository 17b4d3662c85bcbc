/*
 * Turns achievement entities into display models, choosing colors and image alpha by whether the
 * achievement is the user's current one. The reward text puts the formatted bonus points inside
 * two string resources, both resolved through the same resource manager.
 */
package co.jalrovex.tokyo.profile.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.ui.formatCurrency
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.presentation.models.AchievementModel
import co.jalrovex.tokyo.profile_core.domain.entities.AchievementEntity

import javax.inject.Inject

class AchievementModelMapper @Inject constructor(
    private val resourceManager: ResourceManager
) {

    /**
     * The current achievement gets dark and medium colors at full opacity, and any other one is
     * grayed out at half opacity, so the image of a non-current achievement is drawn at alpha 0.5.
     */
    fun map(achievement: AchievementEntity): AchievementModel {
        return AchievementModel(
            id = achievement.id,
            name = achievement.name,
            nameColor = resourceManager.getColor(
                if (achievement.isCurrentAchievement) R.color.color_dark else R.color.color_gray_medium
            ),
            description = achievement.description,
            descriptionColor = resourceManager.getColor(
                if (achievement.isCurrentAchievement) R.color.color_medium else R.color.color_gray_medium
            ),
            reward = formatRewardString(achievement.bonusPoints),
            rewardColor = resourceManager.getColor(
                if (achievement.isCurrentAchievement) R.color.color_medium else R.color.color_gray_medium
            ),
            image = achievement.image,
            imageAlpha = if (achievement.isCurrentAchievement) 1f else 0.5f
        )
    }

    /**
     * The formatted amount fills the bonus-amount label, and that result then fills the
     * achievement-reward label.
     */
    private fun formatRewardString(bonusAmount: Double): String {
        return resourceManager.getString(
            R.string.label_achievements_reward,
            resourceManager.getString(
                R.string.label_bonus_amount,
                bonusAmount.formatCurrency()
            )
        )
    }

}
