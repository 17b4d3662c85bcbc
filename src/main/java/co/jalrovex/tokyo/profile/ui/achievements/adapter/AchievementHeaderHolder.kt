/*
 * Epoxy holder for the achievements header row; it gives BaseEpoxyHolder the view binding for the
 * header item layout.
 */
package co.jalrovex.tokyo.profile.ui.achievements.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.profile.databinding.ListItemAchievementsHeaderBinding

class AchievementHeaderHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemAchievementsHeaderBinding>(parent) {
    override fun bindingFactory(view: View): ListItemAchievementsHeaderBinding = ListItemAchievementsHeaderBinding.bind(view)
}
