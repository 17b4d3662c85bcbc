/*
 * Builds ListItemAutocompleteResultBinding from a suggestion row's view when the base holder calls
 * bindingFactory, so the result model reaches the row's views through a typed binding.
 */
package co.jalrovex.tokyo.delivery_address.ui.autocomplete.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.delivery_address.databinding.ListItemAutocompleteResultBinding

class AutocompleteResultHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemAutocompleteResultBinding>(parent) {
    override fun bindingFactory(view: View): ListItemAutocompleteResultBinding = ListItemAutocompleteResultBinding.bind(view)
}
