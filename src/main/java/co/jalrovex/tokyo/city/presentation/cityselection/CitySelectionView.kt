/*
 * Moxy commands: AddToEndSingle keeps the latest call of each command for views that attach again,
 * while OneExecution ones run once and are not replayed.
 */
package co.jalrovex.tokyo.city.presentation.cityselection

import co.jalrovex.tokyo.city.presentation.models.CityModel

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface CitySelectionView : MvpView {

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun showCities(cities: List<CityModel>)

    @OneExecution
    fun showToast(message: String)

    @OneExecution
    fun exit()
}
