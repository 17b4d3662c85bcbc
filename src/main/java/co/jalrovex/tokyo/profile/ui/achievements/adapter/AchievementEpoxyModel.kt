/*
 * Renders one achievement as an Epoxy list row. Epoxy calls createNewHolder to build an
 * AchievementHolder for the list_item_achievement layout, then bind copies the AchievementModel's
 * texts, colors, image variants and image alpha into that holder's views.
 */
package co.jalrovex.tokyo.profile.ui.achievements.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.presentation.models.AchievementModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class AchievementEpoxyModel : BaseEpoxyModel<AchievementHolder>(R.layout.list_item_achievement) {
    /**
     * Must be set before bind runs, because reading an uninitialized lateinit property throws; as
     * an Epoxy attribute it also takes part in the generated model's equality checks.
     */
    @EpoxyAttribute
    lateinit var achievement: AchievementModel

    override fun createNewHolder(parent: ViewParent): AchievementHolder {
        return AchievementHolder(parent)
    }

    /**
     * Every view property is written on each bind, so a recycled holder keeps nothing from the
     * achievement it showed before.
     */
    override fun bind(holder: AchievementHolder) {
        with(holder.binding) {
            tvAchievementName.text = achievement.name
            tvAchievementName.setTextColor(achievement.nameColor)

            tvAchievementDescription.text = achievement.description
            tvAchievementDescription.setTextColor(achievement.descriptionColor)

            tvAchievementReward.text = achievement.reward
            tvAchievementReward.setTextColor(achievement.rewardColor)

            ivIcon.setImageVariations(achievement.image)
            ivIcon.alpha = achievement.imageAlpha
        }
    }
}
