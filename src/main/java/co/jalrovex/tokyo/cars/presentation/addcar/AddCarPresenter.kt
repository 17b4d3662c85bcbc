/*
 * Checks the add-car form and sends the new car to CarsRepository, driving the Moxy view's
 * progress, error toast and exit around the request.
 */
package co.jalrovex.tokyo.cars.presentation.addcar

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.cars.R
import co.jalrovex.tokyo.cars.domain.CarsRepository

import javax.inject.Inject

/**
 * Adds a car; the plate number and the colour are required, the model is not.
 */
class AddCarPresenter @Inject constructor(
    private val carsRepository: CarsRepository,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler
) : BasePresenter<AddCarView>() {

    fun onAddClicked(plateNumber: String, color: String, model: String) {
        // A blank plate or colour stops here with a toast and sends no request; the model may be
        // empty.
        if (plateNumber.isBlank() || color.isBlank()) {
            viewState.showToast(resourceManager.getString(R.string.error_car_fields_required))
            return
        }
        // Inputs are trimmed, so an empty model arrives as an empty string. The subscription is
        // disposed with the presenter, and success closes the screen.
        carsRepository.addCar(plateNumber.trim(), color.trim(), model.trim())
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showProgress(true) }
            .doFinally { viewState.showProgress(false) }
            .subscribe(
                { viewState.exit() },
                { error -> errorHandler.proceed(error) { viewState.showToast(it) } }
            )
            .disposeOnDestroy()
    }
}
