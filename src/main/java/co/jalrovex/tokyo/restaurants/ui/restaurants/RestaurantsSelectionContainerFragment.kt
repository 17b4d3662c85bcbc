/*
 * Concrete container for choosing a restaurant: it opens on the list, uses the selection variants
 * of the list and map screens, and maps the base class's views onto the shared container layout
 * binding. Each creation logs a screen view, and a fragment argument decides whether a toolbar
 * with a back arrow is shown. Back presses, from the arrow or the system, are handed to the
 * presenter.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurants

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.core_analytics.CoreAnalyticsInteractor
import co.jalrovex.tokyo.resources.addSystemTopBottomPaddings
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.databinding.FragmentRestaurantsContainerBinding
import co.jalrovex.tokyo.restaurants.navigation.screens.RestaurantsListSelectionScreen
import co.jalrovex.tokyo.restaurants.navigation.screens.RestaurantsSelectionMapScreen
import ru.terrakok.cicerone.android.support.SupportAppScreen

class RestaurantsSelectionContainerFragment : BaseRestaurantsContainerFragment<FragmentRestaurantsContainerBinding>(
    R.layout.fragment_restaurants_container
) {

    override val bindingProvider: (View) -> FragmentRestaurantsContainerBinding = FragmentRestaurantsContainerBinding::bind

    override val listIsInitialScreen: Boolean
        get() = true

    private val coreAnalyticsInteractor: CoreAnalyticsInteractor
        by lazy { scope.getInstance(CoreAnalyticsInteractor::class.java) }

    /**
     * Read lazily from the arguments set by newInstance; requireArguments throws if the fragment
     * was built without them.
     */
    private val backArrowVisible: Boolean
        by lazy { requireArguments().getBoolean(EXTRA_BACK_ARROW_VISIBLE) }

    override val listScreen: SupportAppScreen
        get() = RestaurantsListSelectionScreen
    override val mapScreen: SupportAppScreen
        get() = RestaurantsSelectionMapScreen

    override val tvCityName: TextView
        get() = binding.tvCityName

    override val btnList: ImageButton
        get() = binding.btnList

    override val btnMap: ImageButton
        get() = binding.btnMap

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (backArrowVisible) {
            binding.toolbar.visible()
            binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            binding.toolbar.setNavigationOnClickListener { onBackPressed() }

            // System paddings are added only in this branch, when the toolbar is shown.
            binding.root.addSystemTopBottomPaddings()
        } else {
            binding.toolbar.gone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, including recreation after a configuration change, so each
        // recreation logs again.
        coreAnalyticsInteractor.logScreenView("MainScreen_SelectRestaurant")
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    companion object {
        private const val EXTRA_BACK_ARROW_VISIBLE = "back_arrow_visible"

        /**
         * The only place the back arrow flag is set; an instance made with the bare constructor
         * has no arguments for backArrowVisible to read.
         */
        fun newInstance(isBackArrowVisible: Boolean): RestaurantsSelectionContainerFragment =
            RestaurantsSelectionContainerFragment().apply {
                arguments = bundleOf(
                    EXTRA_BACK_ARROW_VISIBLE to isBackArrowVisible
                )
            }
    }

}
