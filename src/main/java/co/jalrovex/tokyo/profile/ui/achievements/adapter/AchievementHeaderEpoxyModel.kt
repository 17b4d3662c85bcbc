/*
 * Renders the achievements list header, whose subtitle text embeds a pluralized count of tasks.
 */
package co.jalrovex.tokyo.profile.ui.achievements.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.profile.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class AchievementHeaderEpoxyModel : BaseEpoxyModel<AchievementHeaderHolder>(R.layout.list_item_achievements_header) {
    /**
     * Defaults to zero, so an unset count still binds and selects the plural form for 0.
     */
    @EpoxyAttribute
    var tasksCount: Int = 0

    override fun createNewHolder(parent: ViewParent): AchievementHeaderHolder {
        return AchievementHeaderHolder(parent)
    }

    override fun bind(holder: AchievementHeaderHolder) {
        with(holder.binding) {
            // tasksCount is passed twice: first to choose the locale's plural form, then as the
            // format argument; e.g. 3 in English selects the "other" form formatted with 3, and
            // that phrase fills the subtitle.
            tvDescription.text = root.context.getString(
                R.string.label_achievements_subtitle,
                root.context.resources.getQuantityString(
                    R.plurals.label_achievements_tasks_count, tasksCount, tasksCount
                )
            )
        }
    }
}
