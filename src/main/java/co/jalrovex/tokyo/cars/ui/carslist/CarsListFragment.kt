/*
 * Shows the car list in an Epoxy RecyclerView under swipe-to-refresh and forwards every user
 * action to CarsListPresenter, taken from the fragment's scope. The presenter answers through the
 * CarsListView methods. Loading drives the refresh spinner, cars and errors go to CarsController,
 * and add or edit requests open dialog fragments in the child fragment manager.
 */
package co.jalrovex.tokyo.cars.ui.carslist

import android.os.Bundle
import android.view.View

import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.tokyo.cars.R
import co.jalrovex.tokyo.cars.databinding.FragmentCarsListBinding
import co.jalrovex.tokyo.cars.presentation.carslist.CarsListPresenter
import co.jalrovex.tokyo.cars.presentation.carslist.CarsListView
import co.jalrovex.tokyo.cars.presentation.models.CarModel
import co.jalrovex.tokyo.cars.presentation.models.CarParcelable
import co.jalrovex.tokyo.cars.ui.addcar.AddCarDialogFragment
import co.jalrovex.tokyo.cars.ui.carslist.adapter.CarsController
import co.jalrovex.tokyo.cars.ui.editcar.EditCarDialogFragment
import co.jalrovex.tokyo.resources.addSystemTopPadding

import moxy.ktx.moxyPresenter

/**
 * The user's cars; add and edit open as sheets over the list.
 */
class CarsListFragment : BaseFragment<FragmentCarsListBinding>(R.layout.fragment_cars_list), CarsListView {

    companion object {
        fun newInstance() = CarsListFragment()
    }

    override val bindingProvider: (View) -> FragmentCarsListBinding = FragmentCarsListBinding::bind

    private val presenter: CarsListPresenter by moxyPresenter {
        scope.getInstance(CarsListPresenter::class.java)
    }

    /**
     * Lazy because getString needs an attached fragment; onViewCreated is the first place it is
     * used. Its callbacks pass car ids and retries straight to the presenter.
     */
    private val controller by lazy {
        CarsController(
            emptyText = getString(R.string.label_cars_empty),
            addButtonText = getString(R.string.action_add_car),
            onEditClicked = { presenter.onEditCarClicked(it) },
            onAddClicked = { presenter.onAddCarClicked() },
            onRetryClicked = { presenter.onRefresh() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            toolbar.addSystemTopPadding()
            rvCars.setController(controller)
            swipeRefresh.setOnRefreshListener { presenter.onRefresh() }
        }
    }

    override fun showLoading(show: Boolean) {
        // Used for every load, so the first load and pull-to-refresh both show this spinner.
        binding.swipeRefresh.isRefreshing = show
    }

    override fun showCars(cars: List<CarModel>) {
        controller.showCars(cars)
    }

    override fun showError(message: String) {
        controller.showError(message)
    }

    override fun showAddCar() {
        // The child fragment manager ties the sheet to this fragment; the tag identifies it in
        // that manager.
        AddCarDialogFragment.newInstance().show(childFragmentManager, AddCarDialogFragment.TAG)
    }

    override fun showEditCar(car: CarParcelable) {
        EditCarDialogFragment.newInstance(car).show(childFragmentManager, EditCarDialogFragment.TAG)
    }

    /**
     * Toolbar navigation also lands here; the presenter exits through the flow router.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }
}
