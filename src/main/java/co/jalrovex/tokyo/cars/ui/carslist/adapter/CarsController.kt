/*
 * Epoxy controller for the car list. It is rebuilt whenever the presenter pushes cars or an error,
 * keeps only the last of each, and picks one layout from them.
 */
package co.jalrovex.tokyo.cars.ui.carslist.adapter

import co.jalrovex.tokyo.cars.presentation.models.CarModel
import co.jalrovex.tokyo.resources.ui.adapter.EmptyErrorEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.EmptyStateWithAddActionEpoxyModel_
import co.jalrovex.tokyo.resources.ui.selectiondialog.adapter.AddButtonEpoxyModel_

import com.airbnb.epoxy.EpoxyController

/**
 * The cars and an add button after them; an empty list offers adding the first car.
 */
class CarsController(
    private val emptyText: String,
    private val addButtonText: String,
    private val onEditClicked: (Int) -> Unit,
    private val onAddClicked: () -> Unit,
    private val onRetryClicked: () -> Unit
) : EpoxyController() {

    /**
     * Null until the first successful load, which tells a pending or failed first load apart from
     * an empty list.
     */
    private var cars: List<CarModel>? = null
    private var error: String? = null

    fun showCars(cars: List<CarModel>) {
        this.cars = cars
        error = null
        requestModelBuild()
    }

    fun showError(message: String) {
        // Loaded cars are kept, so an error after a successful load leaves the list on screen.
        error = message
        requestModelBuild()
    }

    override fun buildModels() {
        // Copied to locals so the when branches can smart-cast the mutable properties.
        val cars = cars
        val error = error
        when {
            cars == null && error != null ->
                EmptyErrorEpoxyModel_()
                    .id("error")
                    .errorText(error)
                    .retryClickListener(onRetryClicked)
                    .addTo(this)
            // With no cars and no error yet, the list stays empty while the first load runs.
            cars == null -> Unit
            cars.isEmpty() ->
                EmptyStateWithAddActionEpoxyModel_()
                    .id("empty")
                    .text(emptyText)
                    .buttonText(addButtonText)
                    .addClickListener(onAddClicked)
                    .addTo(this)
            else -> {
                // Row ids come from car ids, so Epoxy can tell rows apart when the list changes.
                cars.forEach { car ->
                    CarEpoxyModel_()
                        .id(car.id.toLong())
                        .car(car)
                        .clickListener(onEditClicked)
                        .addTo(this)
                }
                AddButtonEpoxyModel_()
                    .id("add")
                    .buttonText(addButtonText)
                    .clickListener(onAddClicked)
                    .addTo(this)
            }
        }
    }
}
