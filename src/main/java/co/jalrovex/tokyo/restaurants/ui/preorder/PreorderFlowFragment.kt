/*
 * Hosts the preorder catalog flow for the single restaurant whose id is stored in the fragment
 * arguments by newInstance. installModules reads that id back on the flow's Toothpick scope and
 * binds it both as a PrimitiveWrapper and as a RestaurantIdProvider. It also binds the favorites,
 * filters and catalog use cases that screens inside the flow inject. The launch screen comes from
 * a CatalogScreenFactory resolved lazily from the same scope, so the modules must be installed
 * first. Fragment replacements get slide animations, and the root view takes system top and bottom
 * paddings.
 */
package co.jalrovex.tokyo.restaurants.ui.preorder

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.core.mvp.ui.fragment.FlowFragment
import co.jalrovex.tokyo.catalog.data.FavoritesDataRepository
import co.jalrovex.tokyo.catalog_core.di.provider.FiltersRepositoryProvider
import co.jalrovex.tokyo.catalog_core.domain.FavoritesRepository
import co.jalrovex.tokyo.catalog_core.domain.FiltersRepository
import co.jalrovex.tokyo.catalog_core.domain.interactor.PreorderCatalogInteractor
import co.jalrovex.tokyo.catalog_core.domain.usecase.GetProductsUseCase
import co.jalrovex.tokyo.catalog_core.domain.usecase.GetTagsUseCase
import co.jalrovex.tokyo.catalog_core.navigation.CatalogScreenFactory
import co.jalrovex.tokyo.resources.addSystemTopBottomPaddings
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.utils.domain.RestaurantIdProvider
import io.reactivex.Single
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command
import toothpick.Scope
import toothpick.ktp.binding.module

class PreorderFlowFragment : FlowFragment() {

    companion object {

        const val TAG = "PreorderFlowFragment"

        private const val EXTRA_RESTAURANT_ID = "restaurant_id"

        fun newInstance(restaurantId: Long) = PreorderFlowFragment().apply {
            arguments = bundleOf(
                EXTRA_RESTAURANT_ID to restaurantId
            )
        }
    }

    /**
     * The lookup is lazy because the scope and its modules do not exist when the fragment is
     * constructed.
     */
    private val catalogScreenFactory: CatalogScreenFactory by lazy {
        scope.getInstance(CatalogScreenFactory::class.java)
    }

    override fun installModules(scope: Scope) {
        super.installModules(scope)
        scope.installModules(module {
            // requireArguments throws if the fragment was built without arguments. A missing key
            // yields 0.
            val restaurantId = requireArguments().getLong(EXTRA_RESTAURANT_ID)
            bind(PrimitiveWrapper::class).toInstance(PrimitiveWrapper(restaurantId))
            // The flow's catalog is the booked restaurant's: its favorites (their own repository, so
            // they read this provider) go out for it, and its stop list applies, as to its products.
            bind(RestaurantIdProvider::class).toInstance(object : RestaurantIdProvider {
                override fun provideRestaurantId(): Single<Long> = Single.just(restaurantId)
            })
            // singleton() gives one FavoritesDataRepository per scope, shared by every
            // FavoritesRepository injection in this flow.
            bind(FavoritesRepository::class).to(FavoritesDataRepository::class).singleton()
            bind(FiltersRepository::class).toProvider(FiltersRepositoryProvider::class).providesSingleton()
            // Without singleton(), each injection of either use case gets its own
            // PreorderCatalogInteractor.
            bind(GetProductsUseCase::class).to(PreorderCatalogInteractor::class)
            bind(GetTagsUseCase::class).to(PreorderCatalogInteractor::class)
        })
    }

    override val launchScreen: SupportAppScreen
        get() = catalogScreenFactory.getBookingCatalogScreen()

    override fun setupTransaction(
        command: Command?,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction,
    ) {
        // The first screen appears without a slide because there is no current fragment. The pop
        // animations reverse the direction when navigating back.
        if (nextFragment != null && currentFragment != null) {
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.addSystemTopBottomPaddings(isConsumed = true)
    }
}
