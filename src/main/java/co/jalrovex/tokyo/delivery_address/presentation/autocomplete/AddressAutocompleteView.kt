/*
 * View of the street search; AddToEndSingle keeps only the latest result for a re-attached view.
 */
package co.jalrovex.tokyo.delivery_address.presentation.autocomplete

import co.jalrovex.tokyo.delivery_address.presentation.models.SearchResult
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface AddressAutocompleteView : MvpView {

    @AddToEndSingle
    fun showResult(result: SearchResult)
}
