/*
 * Loads the user's cars when the view first attaches, then keeps the list current by applying
 * repository update events locally instead of reloading. The last shown entities are held in cars,
 * which both the event handler and edit clicks read. Every change goes through showCars, which
 * stores the list and pushes mapped display models to the view.
 */
package co.jalrovex.tokyo.cars.presentation.carslist

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.cars.domain.CarsRepository
import co.jalrovex.tokyo.cars.domain.entities.CarEntity
import co.jalrovex.tokyo.cars.domain.entities.CarsUpdateEvent
import co.jalrovex.tokyo.cars.presentation.mapper.CarModelMapper

import javax.inject.Inject

/**
 * The user's cars; added, edited and removed cars show up at once through the repository's update
 * stream.
 */
class CarsListPresenter @Inject constructor(
    private val router: FlowRouter,
    private val carsRepository: CarsRepository,
    private val carModelMapper: CarModelMapper,
    private val errorHandler: ErrorHandler
) : BasePresenter<CarsListView>() {

    /**
     * The last list sent to the view, as domain entities; it stays empty until the first load or
     * event arrives.
     */
    private var cars: List<CarEntity> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCars()
        // Events are handled on the UI thread, the same thread loadCars results arrive on, so cars
        // is only touched there.
        carsRepository.carsUpdateObservable()
            .observeOnUi()
            .subscribe { event -> applyUpdate(event) }
            .disposeOnDestroy()
    }

    fun onRefresh() {
        loadCars()
    }

    fun onAddCarClicked() {
        viewState.showAddCar()
    }

    fun onEditCarClicked(carId: Int) {
        // An id that is not in the current list does nothing.
        cars.firstOrNull { it.id == carId }?.let { viewState.showEditCar(carModelMapper.mapToParcelable(it)) }
    }

    fun onBackPressed() {
        router.exit()
    }

    private fun loadCars() {
        carsRepository.getCars()
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .subscribe(
                { showCars(it) },
                { error -> errorHandler.proceed(error) { viewState.showError(it) } }
            )
            .disposeOnDestroy()
    }

    private fun applyUpdate(event: CarsUpdateEvent) {
        // Add appends at the end, Update replaces the entry with the same id, and Remove drops it;
        // e.g. removing id 3 from ids [1, 3, 5] leaves [1, 5].
        val updated = when (event) {
            is CarsUpdateEvent.Add -> cars + CarEntity(event.id, event.model, event.number, event.color)
            is CarsUpdateEvent.Update -> cars.map {
                if (it.id == event.id) CarEntity(event.id, event.model, event.number, event.color) else it
            }
            is CarsUpdateEvent.Remove -> cars.filterNot { it.id == event.id }
        }
        showCars(updated)
    }

    private fun showCars(cars: List<CarEntity>) {
        this.cars = cars
        viewState.showCars(cars.map(carModelMapper::map))
    }
}
