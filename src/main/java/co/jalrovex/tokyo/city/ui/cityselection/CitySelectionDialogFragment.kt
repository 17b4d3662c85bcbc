/*
 * Hosts the city sheet: CitySelectionPresenter drives it through the view methods, which pass the
 * loading state and city rows to CitiesController, and a row click goes back to the presenter.
 * exit dismisses the sheet and showToast shows error texts.
 */
package co.jalrovex.tokyo.city.ui.cityselection

import android.os.Bundle
import android.view.View
import android.widget.Toast

import co.jalrovex.core.mvp.ui.bottom_sheet.BaseBottomDialogFragment
import co.jalrovex.tokyo.city.R
import co.jalrovex.tokyo.city.databinding.DialogCitySelectionBinding
import co.jalrovex.tokyo.city.presentation.cityselection.CitySelectionPresenter
import co.jalrovex.tokyo.city.presentation.cityselection.CitySelectionView
import co.jalrovex.tokyo.city.presentation.models.CityModel
import co.jalrovex.tokyo.city.ui.cityselection.adapter.CitiesController
import co.jalrovex.tokyo.city.ui.cityselection.adapter.CitiesListItemDecoration

import moxy.ktx.moxyPresenter

/**
 * A bottom sheet with a radio list of the cities; picking one makes it the current city.
 */
class CitySelectionDialogFragment : BaseBottomDialogFragment<DialogCitySelectionBinding>(), CitySelectionView {

    companion object {
        const val TAG = "CitySelectionDialogFragment"

        fun newInstance() = CitySelectionDialogFragment()
    }

    override val layoutResId: Int = R.layout.dialog_city_selection

    override val bindingProvider: (View) -> DialogCitySelectionBinding = DialogCitySelectionBinding::bind

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    private val presenter: CitySelectionPresenter by moxyPresenter {
        scope.getInstance(CitySelectionPresenter::class.java)
    }

    /**
     * Lazy because getString needs an attached fragment; the first use is in onViewCreated.
     */
    private val controller by lazy {
        CitiesController(
            titleText = getString(R.string.title_city_selection),
            onCityClicked = { presenter.onCityClicked(it) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvCities.addItemDecoration(CitiesListItemDecoration(requireContext()))
        binding.rvCities.setController(controller)
    }

    override fun showLoading() {
        // Drops any shown cities, so the controller shows the title and a loader.
        controller.showLoading()
    }

    override fun showCities(cities: List<CityModel>) {
        // Replaces the rows; each carries whether it is the current city.
        controller.showCities(cities)
    }

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun exit() {
        // Closes the sheet, both after a pick and after a load error.
        dismiss()
    }
}
