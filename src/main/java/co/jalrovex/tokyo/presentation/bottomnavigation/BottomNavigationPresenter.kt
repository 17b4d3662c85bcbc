package co.jalrovex.tokyo.presentation.bottomnavigation

import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.tokyo.info.domain.entities.InfoPageType
import co.jalrovex.tokyo.info.navigation.InfoPageScreen
import co.jalrovex.tokyo.promotions.navigation.PromotionDetailsScreen
import co.jalrovex.tokyo.restaurants.navigation.screens.RestaurantInfoPagerScreen
import co.jalrovex.tokyo.utils.domain.entities.InAppLinkEntity
import co.jalrovex.tokyo.utils.navigation.InAppLinkPublisher
import co.jalrovex.tokyo.utils.navigation.screens.LinkScreen

import ru.terrakok.cicerone.Router

import toothpick.InjectConstructor

/**
 * Follows the in-app links (pushes, banners): a link to a section switches to its tab, a link to
 * a page opens it over the tabs. Catalog links (product, category, order review) only switch to
 * the menu tab: the catalog opens them and marks them handled.
 */
@InjectConstructor
class BottomNavigationPresenter(
    private val router: Router,
    private val inAppLinkPublisher: InAppLinkPublisher
) : BasePresenter<BottomNavigationView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        inAppLinkPublisher.inAppLinkObservable
            .observeOnUi()
            .subscribe({ handleLink(it) }, { it.printStackTrace() })
            .disposeOnDestroy()
    }

    private fun handleLink(link: InAppLinkEntity) {
        when (link) {
            is InAppLinkEntity.Product,
            is InAppLinkEntity.CatalogCategory,
            is InAppLinkEntity.RateOrder -> {
                viewState.selectTab(BottomNavigationTab.MENU)
                return
            }
            InAppLinkEntity.Promotions -> viewState.selectTab(BottomNavigationTab.PROMOTIONS)
            is InAppLinkEntity.Promotion -> {
                viewState.selectTab(BottomNavigationTab.PROMOTIONS)
                router.navigateTo(PromotionDetailsScreen(link.id))
            }
            InAppLinkEntity.RestaurantsMap -> viewState.selectTab(BottomNavigationTab.RESTAURANTS)
            is InAppLinkEntity.Restaurant -> router.navigateTo(RestaurantInfoPagerScreen(link.id, INFO_TAB))
            InAppLinkEntity.Profile -> viewState.selectTab(BottomNavigationTab.PROFILE)
            InAppLinkEntity.BonusClubRules -> router.navigateTo(InfoPageScreen(InfoPageType.BONUS_CLUB))
            is InAppLinkEntity.Url -> router.navigateTo(LinkScreen(link.link))
        }
        inAppLinkPublisher.markAppLinkAsHandled()
    }

    companion object {
        /**
         * The restaurant page's information tab (0 is booking).
         */
        private const val INFO_TAB = 1
    }
}
