/*
 * View holder for the bonus amount row of the profile list: it wraps the inflated view in its
 * generated binding for the model to fill in.
 */
package co.jalrovex.tokyo.profile.ui.main.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.profile.databinding.ListItemProfileMainBonusAmountBinding

class ProfileBonusAmountHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemProfileMainBonusAmountBinding>(parent) {
    override fun bindingFactory(view: View): ListItemProfileMainBonusAmountBinding = ListItemProfileMainBonusAmountBinding.bind(view)
}
