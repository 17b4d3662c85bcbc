/*
 * Fills in the restaurants container base class for the tab. It names the screens that serve as
 * list and map, and the views that show the city and the list/map toggle. It also decides whether
 * the list opens first: newInstance writes that flag into the arguments, and the getter reads it
 * back from there, defaulting to the list.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurants

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import co.jalrovex.core.ui.gone
import co.jalrovex.tokyo.resources.addSystemTopPadding
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.databinding.FragmentRestaurantsContainerBinding
import co.jalrovex.tokyo.restaurants.navigation.screens.RestaurantsInfoMapScreen
import co.jalrovex.tokyo.restaurants.navigation.screens.RestaurantsListScreen
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The restaurants tab: the restaurants of the current city as a list or on the map.
 */
class RestaurantsInfoContainerFragment : BaseRestaurantsContainerFragment<FragmentRestaurantsContainerBinding>(
    R.layout.fragment_restaurants_container
) {

    override val bindingProvider: (View) -> FragmentRestaurantsContainerBinding =
        FragmentRestaurantsContainerBinding::bind

    /**
     * Read from the arguments, which survive recreation.
     */
    override val listIsInitialScreen: Boolean
        get() = requireArguments().getBoolean(EXTRA_LIST_IS_INITIAL_SCREEN, true)

    override val listScreen: SupportAppScreen
        get() = RestaurantsListScreen
    override val mapScreen: SupportAppScreen
        get() = RestaurantsInfoMapScreen

    /**
     * These getters read binding on each call, so they only work while the fragment's view exists.
     */
    override val tvCityName: TextView
        get() = binding.tvCityName

    override val btnList: ImageButton
        get() = binding.btnList

    override val btnMap: ImageButton
        get() = binding.btnMap

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tab root: no back arrow, only the status bar inset above the app bar.
        binding.toolbar.gone()
        binding.appBarLayout.addSystemTopPadding()
    }

    /**
     * Back presses go to the presenter held by the base class.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    companion object {
        private const val EXTRA_LIST_IS_INITIAL_SCREEN = "list_is_initial_screen"

        /**
         * The only place the start-screen flag is stored. A fragment created without arguments
         * fails in requireArguments when the flag is read.
         */
        fun newInstance(listIsInitialScreen: Boolean): RestaurantsInfoContainerFragment =
            RestaurantsInfoContainerFragment().apply {
                arguments = bundleOf(EXTRA_LIST_IS_INITIAL_SCREEN to listIsInitialScreen)
            }
    }
}
