/*
 * Shows the list page of the pickup restaurant picker for a Moxy presenter taken from the
 * fragment's scope. Each view state sets the controller's showData, error and loading inputs so
 * that only one state is shown. Through showDoneButton the presenter decides whether the bottom
 * Done area is visible. Restaurant taps and retry reach the presenter through controller
 * callbacks, and Done calls onDoneClicked.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurants.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.tokyo.resources.setPreventDoubleClickListener
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.databinding.FragmentRestaurantsListSelectionBinding
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantListSelectionModel
import co.jalrovex.tokyo.restaurants.presentation.restaurants.list.RestaurantsListSelectionPresenter
import co.jalrovex.tokyo.restaurants.presentation.restaurants.list.RestaurantsListSelectionView
import co.jalrovex.tokyo.restaurants.ui.restaurants.adapter.RestaurantsSelectionController
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import moxy.ktx.moxyPresenter

/**
 * The list page of the pickup restaurant picker: tap a restaurant, then "Done".
 */
class RestaurantsListSelectionFragment :
    BaseFragment<FragmentRestaurantsListSelectionBinding>(R.layout.fragment_restaurants_list_selection),
    RestaurantsListSelectionView {

    private val presenter by moxyPresenter {
        scope.getInstance(RestaurantsListSelectionPresenter::class.java)
    }

    private val controller by lazy {
        RestaurantsSelectionController(
            restaurantClickListener = presenter::onRestaurantClicked,
            retryClickListener = presenter::onRetryClicked
        )
    }

    override val bindingProvider: (View) -> FragmentRestaurantsListSelectionBinding =
        FragmentRestaurantsListSelectionBinding::bind

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRestaurants.setController(controller)
        // Set once per view; it calls the presenter directly, not through the controller.
        binding.btnDone.setPreventDoubleClickListener { presenter.onDoneClicked() }
    }

    override fun showLoading() {
        // The old rows stay in the controller and are only hidden by showData, unlike the
        // restaurants tab list, which clears them.
        controller.showData = false
        controller.error = SimpleErrorModel(false)
        controller.showLoading = true
    }

    override fun showError(error: SimpleErrorModel) {
        controller.showData = false
        controller.showLoading = false
        controller.error = error
    }

    override fun showRestaurants(restaurants: List<RestaurantListSelectionModel>) {
        controller.showLoading = false
        controller.error = SimpleErrorModel(false)
        // The new list is set before showData turns on, so the flag is never switched on over the
        // previous rows.
        controller.setRestaurants(restaurants)
        controller.showData = true
    }

    override fun showDoneButton(show: Boolean) {
        // isVisible false sets the view to GONE, so the hidden area takes no space.
        binding.containerBottomSheet.isVisible = show
    }

    companion object {
        fun newInstance() = RestaurantsListSelectionFragment()
    }
}
