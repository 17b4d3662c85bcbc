/*
 * Shows the restaurants tab list for a Moxy presenter resolved from the fragment's Toothpick
 * scope, after installModules has added a login coordinator to that scope. Each view state resets
 * the controller's other inputs so that only one of the loader, the error and the rows is shown.
 * Row taps and retry go straight to presenter methods. showLoginDialog opens the phone login sheet
 * as a child dialog.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurants.list

import android.os.Bundle
import android.view.View
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.login.navigation.CallbackLoginCoordinator
import co.jalrovex.login.navigation.LoginCodeCoordinator
import co.jalrovex.login.ui.LoginPhoneFragment
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.databinding.FragmentRestaurantsListBinding
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantListModel
import co.jalrovex.tokyo.restaurants.presentation.restaurants.list.RestaurantsListPresenter
import co.jalrovex.tokyo.restaurants.presentation.restaurants.list.RestaurantsListView
import co.jalrovex.tokyo.restaurants.ui.restaurants.adapter.RestaurantsListController
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import moxy.ktx.moxyPresenter
import toothpick.Scope
import toothpick.ktp.binding.module

/**
 * The list page of the restaurants tab.
 */
class RestaurantsListFragment :
    BaseFragment<FragmentRestaurantsListBinding>(R.layout.fragment_restaurants_list),
    RestaurantsListView {

    private val presenter by moxyPresenter { scope.getInstance(RestaurantsListPresenter::class.java) }

    /**
     * Lazy so the presenter references are taken only once the view is being set up.
     */
    private val controller by lazy {
        RestaurantsListController(
            aboutClickListener = presenter::onAboutClicked,
            bookingClickListener = presenter::onBookingClicked,
            retryClickListener = presenter::onRetryClicked
        )
    }

    override val bindingProvider: (View) -> FragmentRestaurantsListBinding = FragmentRestaurantsListBinding::bind

    /**
     * Runs super first, then adds this screen's module to the same scope.
     */
    override fun installModules(scope: Scope) {
        super.installModules(scope)
        scope.installModules(module {
            // The login sheet and the presenter share one coordinator, so a login started from
            // "Booking" continues to the booking page.
            val coordinator = CallbackLoginCoordinator()
            // Both types resolve to the same object, so code asking for either one shares its
            // state.
            bind<LoginCodeCoordinator>().toInstance(coordinator)
            bind<CallbackLoginCoordinator>().toInstance(coordinator)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRestaurants.setController(controller)
    }

    override fun showLoading() {
        // The rows are cleared, not hidden, so stale restaurants can't show under the loader.
        controller.setRestaurants(emptyList())
        controller.error = SimpleErrorModel(false)
        controller.showLoading = true
    }

    override fun showError(error: SimpleErrorModel) {
        controller.setRestaurants(emptyList())
        controller.showLoading = false
        controller.error = error
    }

    /**
     * The loader and the error are switched off before the new rows are set.
     */
    override fun showRestaurants(restaurants: List<RestaurantListModel>) {
        controller.showLoading = false
        controller.error = SimpleErrorModel(false)
        controller.setRestaurants(restaurants)
    }

    override fun showLoginDialog() {
        // Opened on childFragmentManager, making the sheet a child of this fragment, under the tag
        // LoginPhoneFragment.
        LoginPhoneFragment.newInstance(false).show(childFragmentManager, "LoginPhoneFragment")
    }

    companion object {
        fun newInstance() = RestaurantsListFragment()
    }
}
