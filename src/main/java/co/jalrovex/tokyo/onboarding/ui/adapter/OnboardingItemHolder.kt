/*
 * An Epoxy holder for an onboarding slide that creates a ListItemOnboardingBinding from the view
 * it is given, which gives access to the slide's image view.
 */
package co.jalrovex.tokyo.onboarding.ui.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.onboarding.databinding.ListItemOnboardingBinding

class OnboardingItemHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemOnboardingBinding>(parent) {
    override fun bindingFactory(view: View): ListItemOnboardingBinding = ListItemOnboardingBinding.bind(view)
}
