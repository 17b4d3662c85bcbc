/*
 * Saves edits to, or removes, the car whose id is injected through PrimitiveWrapper, sending
 * either request to CarsRepository. Both actions go through run, so they share the same progress,
 * error toast and exit handling.
 */
package co.jalrovex.tokyo.cars.presentation.editcar

import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.cars.R
import co.jalrovex.tokyo.cars.domain.CarsRepository

import io.reactivex.Completable

import javax.inject.Inject

/**
 * Saves or removes the car whose id EditCarDialogFragment bound into the scope.
 */
class EditCarPresenter @Inject constructor(
    private val carId: PrimitiveWrapper<Int>,
    private val carsRepository: CarsRepository,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler
) : BasePresenter<EditCarView>() {

    fun onSaveClicked(plateNumber: String, color: String, model: String) {
        // Same rule as adding: a blank plate or colour shows a toast and sends nothing. Removal
        // skips this check.
        if (plateNumber.isBlank() || color.isBlank()) {
            viewState.showToast(resourceManager.getString(R.string.error_car_fields_required))
            return
        }
        run(carsRepository.updateCar(carId.value, plateNumber.trim(), color.trim(), model.trim()))
    }

    fun onRemoveClicked() {
        run(carsRepository.removeCar(carId.value))
    }

    /**
     * Subscribes on the IO scheduler and delivers results on the UI thread. Progress is shown on
     * subscribe and hidden after success or error; success closes the view, and errors go to
     * ErrorHandler, which reports a message by toast.
     */
    private fun run(action: Completable) {
        action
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
