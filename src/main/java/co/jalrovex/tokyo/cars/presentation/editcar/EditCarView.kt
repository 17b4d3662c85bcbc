/*
 * Moxy view for editing a car: the latest progress state is replayed after reattach; toasts and
 * exit run once.
 */
package co.jalrovex.tokyo.cars.presentation.editcar

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface EditCarView : MvpView {

    @AddToEndSingle
    fun showProgress(show: Boolean)

    @OneExecution
    fun showToast(message: String)

    @OneExecution
    fun exit()
}
