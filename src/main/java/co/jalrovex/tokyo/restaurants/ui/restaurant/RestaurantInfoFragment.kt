/*
 * Shows one restaurant's info tab as an Epoxy list driven by a Moxy presenter taken from the
 * fragment's scope. The presenter calls showLoading, showError or showRestaurant. Each of these
 * writes the controller's restaurant, error and loading fields so that only the chosen state stays
 * visible. Taps in the list go straight to presenter methods through the callbacks handed to the
 * controller.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurant

import android.os.Bundle
import android.view.View
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.databinding.FragmentRestaurantInfoBinding
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantFullInfoModel
import co.jalrovex.tokyo.restaurants.presentation.restaurant.info.RestaurantInfoPresenter
import co.jalrovex.tokyo.restaurants.presentation.restaurant.info.RestaurantInfoView
import co.jalrovex.tokyo.restaurants.ui.restaurant.adapter.RestaurantInfoController
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import moxy.ktx.moxyPresenter

/**
 * The info tab of the restaurant page, a child of [RestaurantInfoPagerFragment]; the restaurant id
 * comes from the pager's scope.
 */
class RestaurantInfoFragment :
    BaseFragment<FragmentRestaurantInfoBinding>(R.layout.fragment_restaurant_info),
    RestaurantInfoView {

    private val presenter by moxyPresenter { scope.getInstance(RestaurantInfoPresenter::class.java) }

    /**
     * Lazy because getString needs an attached context; the first access is the setController call
     * in onViewCreated.
     */
    private val controller by lazy {
        RestaurantInfoController(
            promotionsTitle = getString(R.string.title_restaurant_info_promotions),
            exclusiveDishesTitle = getString(R.string.title_restaurant_info_exclusive_dishes),
            promotionClickListener = presenter::onPromotionClicked,
            bookPlaceClickListener = presenter::onBookPlaceClicked,
            menuClickListener = presenter::onMenuClicked,
            retryClickListener = presenter::onRetryClicked
        )
    }

    override val bindingProvider: (View) -> FragmentRestaurantInfoBinding = FragmentRestaurantInfoBinding::bind

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRestaurantInfo.setController(controller)
    }

    override fun showLoading() {
        // Cleared because the controller emits content rows whenever a restaurant is set, and
        // these would otherwise show beside the loader.
        controller.restaurant = null
        controller.error = SimpleErrorModel(false)
        controller.showLoading = true
    }

    override fun showError(error: SimpleErrorModel) {
        // Same reason as in showLoading: a leftover restaurant would keep its rows under the
        // error.
        controller.restaurant = null
        controller.showLoading = false
        controller.error = error
    }

    /**
     * Switches the loader and the error off first, then sets the prompt flag and the restaurant;
     * every assignment requests a model build.
     */
    override fun showRestaurant(restaurant: RestaurantFullInfoModel, showMenuPrompt: Boolean) {
        controller.showLoading = false
        controller.error = SimpleErrorModel(false)
        controller.showMenuPrompt = showMenuPrompt
        controller.restaurant = restaurant
    }

    companion object {
        fun newInstance() = RestaurantInfoFragment()
    }
}
