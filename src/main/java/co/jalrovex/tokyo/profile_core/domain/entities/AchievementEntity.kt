/*
 * Holds one achievement's display data and bonus points; isCurrentAchievement is false unless set.
 */
package co.jalrovex.tokyo.profile_core.domain.entities

import co.jalrovex.core.ui.ImageVariant

data class AchievementEntity(
    val id: Long,
    val name: String,
    val description: String,
    val bonusPoints: Double,
    val image: List<ImageVariant>,
    val isCurrentAchievement: Boolean = false
)
