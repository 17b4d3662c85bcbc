/*
 * Moxy view of the car list: the latest loading flag, car list and error message are each replayed
 * to a reattached view, while opening the add or edit sheet happens once.
 */
package co.jalrovex.tokyo.cars.presentation.carslist

import co.jalrovex.tokyo.cars.presentation.models.CarModel
import co.jalrovex.tokyo.cars.presentation.models.CarParcelable

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface CarsListView : MvpView {

    @AddToEndSingle
    fun showLoading(show: Boolean)

    @AddToEndSingle
    fun showCars(cars: List<CarModel>)

    @AddToEndSingle
    fun showError(message: String)

    @OneExecution
    fun showAddCar()

    @OneExecution
    fun showEditCar(car: CarParcelable)
}
