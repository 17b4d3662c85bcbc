/*
 * Presents the user's cars as a single-choice list for the checkout, marking the car the checkout
 * currently holds. First attach starts three subscriptions. The first follows the checkout's
 * selected car, kept as an id. The second loads the car list once under a loading indicator. The
 * third receives add, update and remove events and patches the cached list. Choosing a car stores
 * it in PlaceOrderInteractor and closes the view; edit and add only open dialogs.
 */
package co.jalrovex.tokyo.cart.presentation.placeorder.carselection

import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.cars.domain.CarsRepository
import co.jalrovex.tokyo.cars.domain.entities.CarEntity
import co.jalrovex.tokyo.cars.domain.entities.CarsUpdateEvent
import co.jalrovex.tokyo.cars.presentation.models.CarParcelable
import co.jalrovex.tokyo.cart.domain.interactor.PlaceOrderInteractor
import co.jalrovex.tokyo.resources.presentation.models.EditableRadioButtonModel
import co.jalrovex.tokyo.resources.presentation.selectiondialog.EditableListSelectionPresenter

import javax.inject.Inject

/**
 * Picking the car the pickup order is brought to among the user's cars; cars can be added or
 * edited from the list, which follows those changes.
 */
class CarSelectionPresenter @Inject constructor(
    private val carsRepository: CarsRepository,
    private val placeOrderInteractor: PlaceOrderInteractor,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier
) : EditableListSelectionPresenter<CarSelectionView>() {

    /**
     * List item ids are these car ids widened to Long. The click handlers compare against them the
     * same way.
     */
    private var cars: List<CarEntity> = emptyList()
    private var selectedCarId: Int? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // No schedulers are applied, so the id changes on whatever thread the interactor emits on.
        // An empty Optional clears it to null. This does not re-render; the marks follow on the
        // next showCars.
        placeOrderInteractor.selectedCarObservable
            .subscribe { selectedCarId = it.orElseGet { null }?.id }
            .disposeOnDestroy()

        carsRepository.getCars()
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .subscribe(
                { cars ->
                    this.cars = cars
                    showCars()
                },
                { error -> errorHandler.proceed(error) { message -> messageNotifier.error(message) } }
            )
            .disposeOnDestroy()

        carsRepository.carsUpdateObservable()
            .observeOnUi()
            .subscribe { event -> applyUpdate(event) }
            .disposeOnDestroy()
    }

    override fun onItemClicked(item: EditableRadioButtonModel) {
        // Returns silently if the car is gone from the cached list.
        val car = cars.firstOrNull { it.id.toLong() == item.id } ?: return
        placeOrderInteractor.setCar(car)
        viewState.close()
    }

    override fun onEditClicked(item: EditableRadioButtonModel) {
        val car = cars.firstOrNull { it.id.toLong() == item.id } ?: return
        viewState.showEditCarDialog(CarParcelable(car.id, car.number, car.color, car.model))
    }

    override fun onAddClicked() {
        viewState.showAddCarDialog()
    }

    private fun applyUpdate(event: CarsUpdateEvent) {
        // Add appends at the end; Update swaps the car with the same id in place; Remove filters
        // it out. Added and updated cars are rebuilt from the event's fields.
        cars = when (event) {
            is CarsUpdateEvent.Add -> cars + CarEntity(event.id, event.model, event.number, event.color)
            is CarsUpdateEvent.Update -> cars.map {
                if (it.id == event.id) CarEntity(event.id, event.model, event.number, event.color) else it
            }
            is CarsUpdateEvent.Remove -> cars.filterNot { it.id == event.id }
        }
        // The checkout keeps the edited car, and drops a removed one.
        val selectedId = selectedCarId
        // Runs on every event while a car is selected. The checkout gets the patched copy of that
        // car, or null once it was removed.
        if (selectedId != null) {
            placeOrderInteractor.setCar(cars.firstOrNull { it.id == selectedId })
        }
        showCars()
    }

    private fun showCars() {
        viewState.showItems(
            cars.map { car ->
                EditableRadioButtonModel(
                    id = car.id.toLong(),
                    title = car.number,
                    description = listOfNotNull(car.model, car.color).joinToString(", "),
                    isSelected = car.id == selectedCarId
                )
            }
        )
    }
}
