/*
 * Epoxy holder for one achievement row; it gives BaseEpoxyHolder the generated view binding for
 * the row layout.
 */
package co.jalrovex.tokyo.profile.ui.achievements.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.profile.databinding.ListItemAchievementBinding

class AchievementHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemAchievementBinding>(parent) {
    override fun bindingFactory(view: View): ListItemAchievementBinding = ListItemAchievementBinding.bind(view)
}
