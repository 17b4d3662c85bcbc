/*
 * Hosts a restaurant screen with two child pages, restaurant info and booking creation, that share
 * one container and a two-position switch (0 = booking, 1 = info). The presenter drives the screen
 * through the view callbacks: showLoading, showError and showRestaurantInfo for content state, and
 * openCreateBookingScreen, selectBookingPage and showLoginDialog for tab changes. Child pages are
 * added once, tagged by screen key, and later hidden or shown rather than replaced. That way each
 * page keeps its state, and currentFragment is always derived from whichever child is not hidden.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurant

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.login.navigation.CallbackLoginCoordinator
import co.jalrovex.login.navigation.LoginCodeCoordinator
import co.jalrovex.login.ui.LoginPhoneFragment
import co.jalrovex.tokyo.resources.addSystemTopPadding
import co.jalrovex.tokyo.restaurant_analytics.RestaurantAnalyticsInteractor
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.databinding.FragmentRestaurantPagerBinding
import co.jalrovex.tokyo.restaurants.navigation.screens.CreateBookingScreen
import co.jalrovex.tokyo.restaurants.navigation.screens.RestaurantInfoScreen
import co.jalrovex.tokyo.restaurants.presentation.restaurant.pager.RestaurantInfoPagerPresenter
import co.jalrovex.tokyo.restaurants.presentation.restaurant.pager.RestaurantInfoPagerView
import co.jalrovex.tokyo.restaurants.ui.booking.CreateBookingFragment
import com.google.android.material.snackbar.Snackbar
import moxy.ktx.moxyPresenter
import ru.terrakok.cicerone.android.support.SupportAppScreen
import toothpick.Scope
import toothpick.ktp.binding.module

class RestaurantInfoPagerFragment :
    BaseFragment<FragmentRestaurantPagerBinding>(R.layout.fragment_restaurant_pager),
    RestaurantInfoPagerView {

    private val restaurantId by lazy { requireArguments().getLong(EXTRA_RESTAURANT_ID) }
    private val restaurantName by lazy { requireArguments().getString(EXTRA_RESTAURANT_NAME) }
    /**
     * Falls back to 1 (info) only when the key is absent, but newInstance always writes it,
     * defaulting to 0.
     */
    private val selectedTab by lazy { requireArguments().getInt(EXTRA_SELECTED_TAB, 1) }

    override val bindingProvider: (View) -> FragmentRestaurantPagerBinding
        get() = FragmentRestaurantPagerBinding::bind

    private val presenter by moxyPresenter(
        RestaurantInfoPagerPresenter::class.java.name + ".presenter"
    ) { scope.getInstance(RestaurantInfoPagerPresenter::class.java) }

    private val restaurantAnalyticsInteractor by lazy {
        scope.getInstance(RestaurantAnalyticsInteractor::class.java)
    }

    private var snackbar: Snackbar? = null

    // First child fragment that is not hidden
    private val currentFragment: Fragment?
        get() = childFragmentManager.fragments.firstOrNull { !it.isHidden }

    /**
     * Reads restaurantId from arguments, so arguments must already be set when the scope is built,
     * as newInstance does.
     */
    override fun installModules(scope: Scope) {
        super.installModules(scope)

        scope.installModules(
            module {
                bind(PrimitiveWrapper::class)
                    .toInstance(PrimitiveWrapper(restaurantId))

                // One coordinator instance is bound under both types, so whatever injects either
                // type shares the same object.
                CallbackLoginCoordinator().run {
                    bind(LoginCodeCoordinator::class).toInstance(this)
                    bind(CallbackLoginCoordinator::class).toInstance(this)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adds one of two navigation labels depending on the starting tab.
        restaurantAnalyticsInteractor.addNavigationPart(
            if (selectedTab == 0) "Хочу стол" else "Выбор ресторана",
        )
    }

    override fun onDestroy() {
        // Both labels are removed because either one may have been added in onCreate.
        restaurantAnalyticsInteractor.removeNavigationPart("Хочу стол")
        restaurantAnalyticsInteractor.removeNavigationPart("Выбор ресторана")

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBarLayout.addSystemTopPadding()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbar.title = restaurantName

        binding.switchButton.setTabSelectionListener {
            when (it) {
                // Choosing booking only asks the presenter to check authorization. The page
                // switches only when a callback such as openCreateBookingScreen arrives.
                0 -> presenter.checkAuth()
                else -> {
                    swapFragments(RestaurantInfoScreen)
                    binding.switchButton.selectedTabPosition = 1
                }
            }
        }
    }

    override fun openCreateBookingScreen() {
        swapFragments(CreateBookingScreen)
        binding.switchButton.selectedTabPosition = 0
    }

    override fun showLoginDialog() {
        // Moves the switch back to info so it does not show booking while the login dialog is up.
        binding.switchButton.selectedTabPosition = 1
        LoginPhoneFragment
            .newInstance(false)
            .show(childFragmentManager, "LoginPhoneFragment")
    }

    override fun selectBookingPage() {
        swapFragments(CreateBookingScreen)
        binding.switchButton.selectedTabPosition = 0
    }

    override fun showLoading() {
        binding.progressBar.visible()
        binding.containerRestaurant.gone()

        snackbar?.dismiss()
    }

    override fun showError() {
        binding.progressBar.gone()
        binding.containerRestaurant.gone()

        // Dismissing first keeps retries from stacking indefinite snackbars.
        snackbar?.dismiss()

        snackbar = Snackbar
            .make(binding.root, R.string.error_occurred, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.action_retry) { presenter.onRetryClicked() }
            .also { it.show() }
    }

    override fun showRestaurantInfo(restaurantName: String, showBookingTab: Boolean) {
        binding.toolbar.title = restaurantName
        binding.progressBar.gone()
        binding.containerRestaurant.visible()
        snackbar?.dismiss()

        if (showBookingTab) {
            binding.switchButton.visible()
        } else {
            binding.switchButton.gone()
        }

        // For example, selectedTab 0 with showBookingTab true picks booking. With showBookingTab
        // false, info is picked whatever the tab.
        val newFragment = if (selectedTab == 1 || !showBookingTab) {
            RestaurantInfoScreen
        } else {
            CreateBookingScreen
        }

        // The first result adds the chosen page. On later results the page is only swapped from
        // booking to info, such as when the booking tab becomes hidden. Otherwise the current page
        // stays.
        if (currentFragment == null) {
            initFragments(newFragment)
        } else {
            if (currentFragment is CreateBookingFragment &&
                newFragment !is CreateBookingScreen
            ) {
                swapFragments(newFragment)
            }
        }

        // Read after any commitNow, so the switch reflects the page actually visible.
        binding.switchButton.selectedTabPosition = if (currentFragment is CreateBookingFragment) 0 else 1
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * Shows the page for the given screen and hides the visible one. The page is created and
     * tagged with its screen key if no child has that tag yet.
     */
    private fun swapFragments(fragment: SupportAppScreen) {
        val newFragment = childFragmentManager.findFragmentByTag(fragment.screenKey)
        // Nothing to do when the requested page is already the visible one.
        if (currentFragment != null && newFragment != null && currentFragment == newFragment) {
            return
        }

        childFragmentManager.beginTransaction().apply {
            // Info slides in from the right and booking from the left, matching their switch
            // positions.
            val animations = when (fragment) {
                is RestaurantInfoScreen -> R.anim.slide_in_right to R.anim.slide_out_left
                else -> R.anim.slide_in_left to R.anim.slide_out_right
            }

            setCustomAnimations(animations.first, animations.second)

            if (newFragment == null) {
                add(R.id.containerRestaurant, fragment.fragment, fragment.screenKey)
            }
            // currentFragment is evaluated before commit, so this hides the page visible until
            // now.
            currentFragment?.let { hide(it) }
            newFragment?.let { show(it) }
        }.commitNow()
    }

    /**
     * Used only when no child exists yet, so no hide step is needed.
     */
    private fun initFragments(fragment: SupportAppScreen) {
        fragment.fragment.let {
            childFragmentManager.beginTransaction().apply {
                add(R.id.containerRestaurant, it, fragment.screenKey)
                show(it)
            }.commitNow()
        }
    }

    companion object {
        private const val EXTRA_RESTAURANT_ID = "restaurant_id"
        private const val EXTRA_SELECTED_TAB = "selected_tab"
        private const val EXTRA_RESTAURANT_NAME = "restaurant_name"

        /**
         * A null name leaves the toolbar title empty until showRestaurantInfo sets it.
         */
        fun newInstance(id: Long, selectedTab: Int = 0, name: String? = null) =
            RestaurantInfoPagerFragment().apply {
                arguments = bundleOf(
                    EXTRA_SELECTED_TAB to selectedTab,
                    EXTRA_RESTAURANT_ID to id,
                    EXTRA_RESTAURANT_NAME to name,
                )
            }
    }
}
