/*
 * Holds one achievement row ready to display, with resolved color ints and the image alpha.
 */
package co.jalrovex.tokyo.profile.presentation.models

import co.jalrovex.core.ui.ImageVariant

data class AchievementModel(
    val id: Long,
    val name: String,
    val nameColor: Int,
    val description: String,
    val descriptionColor: Int,
    val reward: String,
    val rewardColor: Int,
    val image: List<ImageVariant>,
    val imageAlpha: Float
)
