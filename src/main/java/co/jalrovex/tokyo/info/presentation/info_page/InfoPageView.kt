/*
 * Each method uses AddToEndSingle, so Moxy keeps only its latest call and replays those calls in
 * order to a reattached view.
 */
package co.jalrovex.tokyo.info.presentation.info_page

import co.jalrovex.tokyo.info.presentation.models.InfoPagePartModel

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface InfoPageView : MvpView {

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun showParts(parts: List<InfoPagePartModel>)

    @AddToEndSingle
    fun showError(message: String)
}
