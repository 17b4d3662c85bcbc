/*
 * Presenter for the catalog screen. On the first attach it starts long-lived subscriptions for
 * order type, address, filters, selected restaurant, announcements and in-app links, and it loads
 * categories, the slider and the advent-calendar status. The new-orders stream is started on every
 * attach and stopped on every detach. User actions either navigate through the router, update a
 * repository or drive the view state. The shared fields `categories`, `newOrders`,
 * `successfullyGetOrders` and `pendingRateOrderLink` connect the asynchronous loads with later
 * clicks and deep links, so a rate-order link can arrive before the orders are loaded.
 */
package co.jalrovex.tokyo.catalog.presentation.catalog

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.login.navigation.CallbackLoginCoordinator
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.advent.domain.AdventRepository
import co.jalrovex.tokyo.advent.navigation.AdventsCalendarScreen
import co.jalrovex.tokyo.cart_core.domain.entities.CartProductEntity
import co.jalrovex.tokyo.cart_core.domain.entities.OrderHistoryItemEntity
import co.jalrovex.tokyo.cart_core.domain.entities.TkyCartModification
import co.jalrovex.tokyo.cart_core.domain.interactor.TkyCartInteractor
import co.jalrovex.tokyo.cart_core.domain.repository.NewOrdersRepository
import co.jalrovex.tokyo.cart_core.navigation.CartScreensFactory
import co.jalrovex.tokyo.cart_core.presentation.mapper.StopListProductModelMapper
import co.jalrovex.tokyo.cart_core.presentation.models.StopListedOrderModel
import co.jalrovex.tokyo.catalog.domain.DeeplinkInteractor
import co.jalrovex.tokyo.catalog.navigation.screens.CatalogSearchScreen
import co.jalrovex.tokyo.catalog.navigation.screens.FavoritesScreen
import co.jalrovex.tokyo.catalog.navigation.screens.ProductsListScreen
import co.jalrovex.tokyo.catalog.navigation.screens.TokinderScreen
import co.jalrovex.tokyo.catalog.presentation.mapper.CategoryModelMapper
import co.jalrovex.tokyo.catalog.presentation.mapper.SliderModelMapper
import co.jalrovex.tokyo.catalog.presentation.model.CatalogAddressClickAction
import co.jalrovex.tokyo.catalog.presentation.model.CatalogCategoryModel
import co.jalrovex.tokyo.catalog.presentation.model.CatalogOrderModel
import co.jalrovex.tokyo.catalog.presentation.model.SliderDeepLinkModel
import co.jalrovex.tokyo.catalog_analytics.CatalogAnalyticsInteractor
import co.jalrovex.tokyo.catalog_core.domain.AnnouncementRepository
import co.jalrovex.tokyo.catalog_core.domain.FiltersRepository
import co.jalrovex.tokyo.catalog_core.domain.SliderRepository
import co.jalrovex.tokyo.catalog_core.domain.entities.CategoryEntity
import co.jalrovex.tokyo.catalog_core.domain.entities.DeliveryType
import co.jalrovex.tokyo.catalog_core.domain.interactor.CatalogInteractor
import co.jalrovex.tokyo.delivery_address.domain.interactor.DeliveryAddressInteractor
import co.jalrovex.tokyo.delivery_address.domain.usecase.SelectDeliveryAddressUseCase
import co.jalrovex.tokyo.delivery_address.navigation.screens.NewShortDeliveryAddressScreen
import co.jalrovex.tokyo.profile_core.domain.UserRepository
import co.jalrovex.tokyo.resources.presentation.models.CatalogCard
import co.jalrovex.tokyo.restaurants_core.domain.usecase.SelectRestaurantUseCase
import co.jalrovex.tokyo.restaurants_core.navigation.RestaurantsScreenFactory
import co.jalrovex.tokyo.settings.domain.repository.SettingsRepository
import co.jalrovex.tokyo.utils.domain.entities.InAppLinkEntity
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import co.jalrovex.tokyo.utils.domain.entities.Result
import co.jalrovex.tokyo.utils.domain.entities.TagEntity
import co.jalrovex.tokyo.utils.navigation.InAppLinkPublisher

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * Subscriptions that only need to end with the presenter are passed to disposeOnDestroy.
 * Subscriptions that must be restarted are kept in the nullable Disposable fields and disposed by
 * hand.
 */
class CatalogPresenter @Inject constructor(
    private val router: FlowRouter,
    private val selectDeliveryAddressUseCase: SelectDeliveryAddressUseCase,
    private val deeplinkInteractor: DeeplinkInteractor,
    private val deliveryAddressInteractor: DeliveryAddressInteractor,
    private val sliderRepository: SliderRepository,
    private val catalogInteractor: CatalogInteractor,
    private val userRepository: UserRepository,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier,
    private val selectRestaurantUseCase: SelectRestaurantUseCase,
    private val categoryModelMapper: CategoryModelMapper,
    private val sliderModelMapper: SliderModelMapper,
    private val filtersRepository: FiltersRepository,
    private val loginCodeCoordinator: CallbackLoginCoordinator,
    private val cartScreensFactory: CartScreensFactory,
    private val restaurantsScreenFactory: RestaurantsScreenFactory,
    private val announcementRepository: AnnouncementRepository,
    private val newOrdersStateController: NewOrdersStateController,
    private val newOrdersRepository: NewOrdersRepository,
    private val cartInteractor: TkyCartInteractor,
    private val stopListProductModelMapper: StopListProductModelMapper,
    private val catalogAnalyticsInteractor: CatalogAnalyticsInteractor,
    private val settingsRepository: SettingsRepository,
    private val adventRepository: AdventRepository,
    private val inAppLinkPublisher: InAppLinkPublisher
) : BasePresenter<CatalogView>() {

    // Holds the entities from the last successful category load. onCategoryClicked resolves
    // clicked models against it by id, so it is cleared before each refill to drop stale entries.
    private val categories = mutableListOf<CategoryEntity>()

    // Set when a rate-order link arrives before any order list has loaded. Cleared once
    // handleRateOrderLink runs after a successful load.
    private var pendingRateOrderLink: InAppLinkEntity.RateOrder? = null
    // Each of these restartable subscriptions is disposed before it is reassigned. Repeated calls
    // therefore never leave two live subscriptions delivering to the view.
    private var categoriesDisposable: Disposable? = null
    // Disposed in detachView and recreated in attachView, so order updates reach the view only
    // while one is attached.
    private var ordersTimerDisposable: Disposable? = null
    private var orderStatusDisposable: Disposable? = null
    private var adventStatusDisposable: Disposable? = null
    private var addressClickDisposable: Disposable? = null
    // The order list last shown. It is the source for removing an order after feedback and for
    // finding the order a rate-order link refers to.
    private var newOrders: List<CatalogOrderModel> = emptyList()
    // Becomes true on the first successful order emission and is never reset. After that, order
    // errors are no longer toasted, and rate-order links are resolved immediately instead of
    // deferred.
    private var successfullyGetOrders = false

    // Runs once per presenter instance. Everything started here lives until onDestroy, except the
    // subscriptions that are restarted through their own Disposable fields.
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observeOrderType()
        observeAddress()
        observeSelectedFilters()
        observeSelectedRestaurant()
        observeAnnouncement()
        loadCategories()
        loadSlider()
        observeInAppLinks()
        getAdventAvailableStatus()
    }

    // The orders stream is restarted here because detachView disposes it, so every reattached view
    // gets a fresh subscription.
    override fun attachView(view: CatalogView) {
        super.attachView(view)
        observeNewOrders()
    }

    override fun detachView(view: CatalogView) {
        ordersTimerDisposable?.dispose()
        super.detachView(view)
    }

    // Only the explicitly held subscriptions are disposed here. The ones registered with
    // disposeOnDestroy are left to the base class.
    override fun onDestroy() {
        addressClickDisposable?.dispose()
        categoriesDisposable?.dispose()
        ordersTimerDisposable?.dispose()
        orderStatusDisposable?.dispose()
        adventStatusDisposable?.dispose()
        super.onDestroy()
    }

    // Chooses the action from the current order type, using only its first emission via
    // firstOrError.
    fun onAddressClicked() {
        // Disposing the previous request means that if the address is tapped repeatedly, only the
        // latest tap's result is acted on.
        addressClickDisposable?.dispose()
        addressClickDisposable = catalogInteractor.catalogTypeObservable.firstOrError()
            .flatMap { orderType ->
                when {
                    // Pickup always leads to restaurant selection, whether or not the user is
                    // signed in.
                    orderType == OrderType.PICKUP -> Single.just(CatalogAddressClickAction.SELECT_RESTAURANT)
                    // Unauthenticated delivery users go straight to adding an address, without
                    // fetching the address list.
                    !userRepository.isAuthenticated() -> Single.just(CatalogAddressClickAction.ADD_ADDRESS)
                    else -> deliveryAddressInteractor.deliveryAddressList(false)
                        .map {
                            when {
                                // An empty saved list means there is nothing to choose from. For
                                // example, 0 addresses gives ADD_ADDRESS and 2 addresses gives
                                // SELECT_ADDRESS.
                                it.isEmpty() -> CatalogAddressClickAction.ADD_ADDRESS
                                else -> CatalogAddressClickAction.SELECT_ADDRESS
                            }
                        }
                }
            }
            .observeOnUi()
            .subscribe(
                {
                    when (it) {
                        CatalogAddressClickAction.SELECT_ADDRESS -> viewState.showDeliveryAddressSelection()
                        CatalogAddressClickAction.ADD_ADDRESS -> router.startFlow(NewShortDeliveryAddressScreen)
                        CatalogAddressClickAction.SELECT_RESTAURANT -> router.startFlow(
                            restaurantsScreenFactory.getRestaurantSelectionScreen(true)
                        )
                    }
                },
                {
                    // Failures, including a failed address list fetch, are shown as a toast.
                    errorHandler.proceed(it) { message ->
                        messageNotifier.sendToastMessage(message)
                    }
                }
            )
    }

    // MY_ORDERS and FAVORITES require sign-in. When the user is not signed in, a login-success
    // callback that performs the same navigation is stored before the login modal is shown, so a
    // successful login lands on the tapped destination. All other cards are ignored.
    fun onCardClicked(card: CatalogCard) {
        when (card) {
            CatalogCard.TOKINDER -> {
                router.startFlow(TokinderScreen)
            }
            CatalogCard.MY_ORDERS -> {
                if (!userRepository.isAuthenticated()) {
                    loginCodeCoordinator.setLoginSuccessCallback {
                        router.navigateTo(cartScreensFactory.getOrderHistoryScreen())
                    }
                    viewState.showLoginModal()
                } else {
                    router.navigateTo(cartScreensFactory.getOrderHistoryScreen())
                }
            }

            CatalogCard.FAVORITES -> {
                if (userRepository.isAuthenticated()) {
                    router.navigateTo(FavoritesScreen)
                } else {
                    loginCodeCoordinator.setLoginSuccessCallback {
                        router.navigateTo(FavoritesScreen)
                    }
                    viewState.showLoginModal()
                }
            }
            else -> Unit
        }
    }

    fun onSearchClicked() {
        router.navigateTo(CatalogSearchScreen)
    }

    fun onFiltersClicked() {
        viewState.showFiltersDialog()
    }

    // Every slider link type yields a fixed analytics event name. Most link types publish an
    // in-app link. Product and CatalogCategory links that come back on inAppLinkObservable are
    // handled by observeInAppLinks in this presenter.
    fun onPromotionClicked(link: SliderDeepLinkModel) {
        val eventName = when (link) {
            SliderDeepLinkModel.Promotions -> {
                inAppLinkPublisher.publishInAppLink(InAppLinkEntity.Promotions)
                "Promotions"
            }
            is SliderDeepLinkModel.Profile -> {
                inAppLinkPublisher.publishInAppLink(InAppLinkEntity.Profile)
                "Profile"
            }
            is SliderDeepLinkModel.Promotion -> {
                inAppLinkPublisher.publishInAppLink(InAppLinkEntity.Promotion(link.promotionId))
                "Promotion"
            }
            is SliderDeepLinkModel.BonusClub -> {
                inAppLinkPublisher.publishInAppLink(InAppLinkEntity.BonusClubRules)
                "BonusClub"
            }
            is SliderDeepLinkModel.Restaurant -> {
                inAppLinkPublisher.publishInAppLink(InAppLinkEntity.Restaurant(link.restaurantId))
                "Restaurant"
            }
            is SliderDeepLinkModel.RestaurantMap -> {
                inAppLinkPublisher.publishInAppLink(InAppLinkEntity.RestaurantsMap)
                "RestaurantMap"
            }
            is SliderDeepLinkModel.Product -> {
                inAppLinkPublisher.publishInAppLink(InAppLinkEntity.Product(link.productId))
                "Product"
            }
            is SliderDeepLinkModel.Category -> {
                inAppLinkPublisher.publishInAppLink(InAppLinkEntity.CatalogCategory(link.categoryId))
                "Category"
            }
            is SliderDeepLinkModel.Link -> {
                // External links go through deeplinkInteractor as a URL rather than through the
                // in-app link publisher.
                deeplinkInteractor.openUrl(link.url)
                "Link"
            }
            is SliderDeepLinkModel.Empty -> "Empty"
        }

        // Logged for every branch, including Empty, which triggers no navigation.
        catalogAnalyticsInteractor.logBannerClicked(eventName)
    }

    // If categories have not loaded yet, or the id is not in the cache, the click does nothing.
    fun onCategoryClicked(category: CatalogCategoryModel) {
        categories.firstOrNull { it.id == category.id }?.let {
            filtersRepository.setCategory(it.id)
            router.startFlow(ProductsListScreen)
        }
    }

    fun onCatalogTabChanged(index: Int) {
        // Tab 0 is delivery and any other index is pickup. observeOrderType uses the same mapping
        // in reverse.
        val orderType = if (index == 0) OrderType.DELIVERY else OrderType.PICKUP

        // Switching requires a prerequisite: an address for delivery, a restaurant for pickup. For
        // example, tapping tab 1 with no selected restaurant opens restaurant selection, and
        // setOrderType is not called, so the order type stays as it was.
        if (
            orderType == OrderType.DELIVERY &&
            selectDeliveryAddressUseCase.selectedDeliveryAddress == null
        ) {
            router.startFlow(NewShortDeliveryAddressScreen)
        } else if (
            orderType == OrderType.PICKUP &&
            selectRestaurantUseCase.selectedRestaurant == null
        ) {
            router.startFlow(restaurantsScreenFactory.getRestaurantSelectionScreen(true))
        } else {
            catalogInteractor.setOrderType(orderType)
        }
    }

    fun onRemoveTagClicked(tag: TagEntity) {
        // With no tags selected there is nothing to remove, so the method returns.
        val tagsList = filtersRepository.selectedFilters.tags?.toMutableList() ?: return
        tagsList.remove(tag)
        // Removing the last tag stores null rather than an empty list. Both observeSelectedFilters
        // and the category mapping flag treat null as "no tags".
        filtersRepository.setTags(if (tagsList.isEmpty()) null else tagsList)
    }

    fun onOrderClicked(order: CatalogOrderModel) {
        viewState.showOrderDetails(order.number)
    }

    fun onOrderFeedbackClicked(order: CatalogOrderModel) {
        viewState.showOrderFeedbackDialog(order)
    }

    // The categories error state also retries the advent-calendar status request.
    fun onReloadCategoriesClicked() {
        loadCategories()
        getAdventAvailableStatus()
    }

    fun onReloadSliderClicked() {
        loadSlider()
    }

    fun onBackPressed() {
        router.exit()
    }

    // Loads the order and checks its stop-listed products first. If any are unavailable, a modal
    // is shown with the order number, a flag saying whether at least some products can still be
    // added, and the mapped products. Otherwise the order is repeated directly. fromDetails is
    // only passed on to the repeat-order analytics label.
    fun onAddToCartClicked(orderId: Long, fromDetails: Boolean = true) {
        newOrdersRepository.getNewOrderDetails(orderId)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { orderDetails ->
                    if (orderDetails.unavailableProducts.isNotEmpty()) {
                        viewState.showUnavailableProductsModal(
                            StopListedOrderModel(
                                orderDetails.number,
                                !orderDetails.allProductsUnavailable,
                                orderDetails.unavailableProducts.map {
                                    stopListProductModelMapper.map(it)
                                }
                            )
                        )
                    } else {
                        repeatOrder(orderDetails, fromDetails)
                    }
                },
                { error ->
                    errorHandler.proceed(error) { message ->
                        messageNotifier.sendToastMessage(message)
                    }
                }
            ).disposeOnDestroy()
    }

    // Repeats the order without the unavailable-products check, so only the products in
    // availableProducts are added. fromDetails keeps its default of true.
    fun onRepeatAvailableProductsClicked(orderId: Long) {
        newOrdersRepository.getNewOrderDetails(orderId)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { orderDetails ->
                    repeatOrder(orderDetails)
                },
                { error ->
                    errorHandler.proceed(error) { message ->
                        messageNotifier.sendToastMessage(message)
                    }
                }
            ).disposeOnDestroy()
    }

    // Builds one AddProduct modification per available product and applies them as one batch. The
    // progress indicator is shown on subscribe and hidden in doFinally on both success and error.
    // Analytics are logged only on success, with a source label chosen by fromDetails.
    private fun repeatOrder(
        orderDetails: OrderHistoryItemEntity,
        fromDetails: Boolean = true
    ) {
        val modifications = orderDetails.availableProducts.map {
            // Caps the quantity at the current stock. For example, 3 ordered with 2 available adds
            // 2, and 1 ordered with 5 available adds 1.
            val quantity = it.quantity.coerceAtMost(it.product.availableQuantity)
            TkyCartModification.AddProduct(quantity, CartProductEntity(it.product))
        }
        cartInteractor.applyModificationsWithResult(modifications)
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showRepeatOrderProgress(true) }
            .doFinally { viewState.showRepeatOrderProgress(false) }
            .subscribe(
                {
                    catalogAnalyticsInteractor.logRepeatOrder(
                        orderDetails.availableProducts,
                        if (fromDetails) "Карточка заказа" else "Список заказов"
                    )
                },
                { error ->
                    errorHandler.proceed(error) { message ->
                        messageNotifier.sendToastMessage(message)
                    }
                }
            ).disposeOnDestroy()
    }

    private fun observeNewOrders() {
        ordersTimerDisposable?.dispose()
        // Each emission updates newOrders before showing it, then retries any deferred rate-order
        // link against the fresh list.
        ordersTimerDisposable = newOrdersStateController.subscribe(
            {
                successfullyGetOrders = true
                viewState.showOrders(it.also { newOrders = it })

                pendingRateOrderLink?.let { handleRateOrderLink(it) }
            },
            {
                // Errors are toasted only until the first successful load. After that, failures
                // are silent and the last shown list remains.
                if (!successfullyGetOrders) {
                    errorHandler.proceed(it) { message ->
                        messageNotifier.sendToastMessage(message)
                    }
                }
            }
        )
    }

    // Removes the rated order locally without reloading. For example, an orderId of 42 is widened
    // to 42L and drops the order whose number is 42.
    fun onOrderFeedbackSent(orderId: Int) {
        newOrders = newOrders.filter { orderModel ->
            orderModel.number != orderId.toLong()
        }.also {
            viewState.showOrders(it)
        }
    }


    // Uses the same sign-in gate as the order and favorites cards, storing the calendar opening as
    // the login-success callback.
    fun onAdventBannerClicked() {
        if (userRepository.isAuthenticated()) {
            showAdventsCalendar()
        } else {
            loginCodeCoordinator.setLoginSuccessCallback {
                showAdventsCalendar()
            }
            viewState.showLoginModal()
        }
    }

    private fun showAdventsCalendar() {
        // The welcome dialog is shown until adventRepository reports it as viewed. From then on,
        // the calendar opens directly.
        if (adventRepository.wasWelcomeModalViewedByUser()){
             router.navigateTo(AdventsCalendarScreen)
        } else {
             viewState.showAdventWelcomeDialog()
        }
    }

    // Disposing first means a reload replaces an in-flight load rather than racing with it. The
    // interactor reports progress as Result values: Loading shows the loader, Error shows the
    // handler's message in place of the categories, and Success refreshes both the cache and the
    // view.
    private fun loadCategories() {
        categoriesDisposable?.dispose()
        categoriesDisposable = catalogInteractor.getCategories()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { result ->
                    when (result) {
                        is Result.Success -> {
                            categories.clear()
                            categories.addAll(result.value)
                            viewState.showCategories(
                                result.value.map {
                                    // The second argument tells the mapper whether any tags are
                                    // currently selected, read at the moment of mapping.
                                    categoryModelMapper.map(
                                        it,
                                        !filtersRepository.selectedFilters.tags.isNullOrEmpty()
                                    )
                                }
                            )
                            settingsRepository.getAdventCalendarAvailableStatus()
                        }
                        is Result.Error -> {
                            errorHandler.proceed(result.error) { message ->
                                viewState.showCategoriesError(message)
                            }
                        }
                        Result.Loading -> viewState.showCategoriesLoading()
                    }
                },
                { it.printStackTrace() }
            )
    }

    // Replaces any earlier status request, so reloading does not stack subscriptions. The emitted
    // status is passed straight to the banner.
    private fun getAdventAvailableStatus(){
        adventStatusDisposable?.dispose()
        adventStatusDisposable = settingsRepository.getAdventCalendarAvailableStatus()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { availableStatus ->
                    viewState.showAdventsCalendarBanner(availableStatus)
                },
                { it.printStackTrace() }
            )
    }

    // Each call adds a new subscription through disposeOnDestroy. Mapping to slider models happens
    // on the IO scheduler, and the loader is shown as soon as the request is subscribed.
    private fun loadSlider() {
        sliderRepository.getSliderList()
            .map { sliderList -> sliderList.map { sliderModelMapper.map(it) } }
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showSliderLoader() }
            .subscribe(
                { sliderList ->
                    viewState.setSlider(sliderList)
                },
                {
                    errorHandler.proceed(it) { message ->
                        viewState.showSliderError(message)
                    }
                }
            ).disposeOnDestroy()
    }

    private fun observeOrderType() {
        catalogInteractor.catalogTypeObservable
            .observeOnUi()
            .subscribe(
                {
                    // Delivery selects tab 0 and every other order type selects tab 1, matching
                    // onCatalogTabChanged.
                    viewState.setSelectedTab(if (it == OrderType.DELIVERY) 0 else 1)
                }
            ).disposeOnDestroy()
    }

    private fun observeSelectedFilters() {
        // A null tag list is shown as no tags.
        filtersRepository.selectedFiltersObservable
            .map { selectedFilters -> selectedFilters.tags ?: emptyList() }
            .observeOnUi()
            .subscribe(
                { tags ->
                    viewState.setSelectedTags(tags)
                }
            ).disposeOnDestroy()
    }

    private fun observeAddress() {
        // switchMap drops the previous source whenever the order type changes, so only labels for
        // the current type reach the view. Every non-DELIVERY type shows the restaurant's address.
        catalogInteractor.catalogTypeObservable.switchMap { orderType ->
            when (orderType) {
                OrderType.DELIVERY -> selectDeliveryAddressUseCase.selectedDeliveryAddressObservable
                    .map { deliveryAddress ->
                        deliveryAddress.getAddressLabel(resourceManager)
                    }
                else -> selectRestaurantUseCase.selectedRestaurantObservable
                    .map { restaurant ->
                        restaurant.getAddressLabel(resourceManager)
                    }
            }
        }.subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { address ->
                    viewState.setCurrentAddress(address)
                }
            ).disposeOnDestroy()
    }

    private fun observeSelectedRestaurant() {
        // Only emissions with a selected id pass the filter. distinctUntilChanged prevents a
        // repeated emission of the same restaurant from clearing the restaurant-specific filters
        // again.
        catalogInteractor.selectedRestaurantIdObservable
            .filter { it.isRestaurantIdSelected }
            .map { it.selectedRestaurantId }
            .distinctUntilChanged()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                {
                    filtersRepository.clearRestaurantSpecific()
                }
            ).disposeOnDestroy()
    }

    private fun observeAnnouncement() {
        // Announcements are fetched again on each order-type emission. A failed fetch becomes an
        // empty list, so the topline is hidden instead of the stream erroring.
        catalogInteractor.catalogTypeObservable
            .flatMapSingle { orderType ->
                announcementRepository.getAnnouncements()
                    .subscribeOnIo()
                    .onErrorReturn { emptyList() }
                    .map { announcementItems ->
                        announcementItems.joinToString("\n") {
                            // Non-matching items become empty strings but are still joined. For
                            // example, a courier item "A" and a pickup item "B" give "A\n" for
                            // delivery and "\nB" for pickup. When nothing matches, the result is
                            // blank and the topline is hidden.
                            if (
                                orderType == OrderType.DELIVERY && it.deliveryType == DeliveryType.COURIER ||
                                orderType == OrderType.PICKUP && it.deliveryType == DeliveryType.PICKUP
                            ) it.message else ""
                        }
                    }
            }
            .observeOnUi()
            .subscribe(
                { announcement ->
                    if (announcement.isNotBlank()) {
                        viewState.showTopline(announcement)
                    } else {
                        viewState.hideTopline()
                    }
                }
            ).disposeOnDestroy()
    }

    private fun observeInAppLinks() {
        // Only Product, CatalogCategory and RateOrder links are acted on and marked handled. Any
        // other link is left unmarked.
        inAppLinkPublisher.inAppLinkObservable
            .observeOnUi()
            .subscribe(
                {
                    when (it) {
                        is InAppLinkEntity.Product -> {
                            viewState.showProductDialog(it.id)
                            inAppLinkPublisher.markAppLinkAsHandled()
                        }
                        is InAppLinkEntity.CatalogCategory -> {
                            filtersRepository.setCategory(it.id)
                            router.startFlow(ProductsListScreen)
                            inAppLinkPublisher.markAppLinkAsHandled()
                        }
                        is InAppLinkEntity.RateOrder -> {
                            // Marked handled even when the link is deferred, because
                            // pendingRateOrderLink keeps it until the orders load.
                            handleRateOrderLink(it)
                            inAppLinkPublisher.markAppLinkAsHandled()
                        }
                        else -> Unit
                    }
                },
                { it.printStackTrace() }
            ).disposeOnDestroy()
    }

    // Until the orders are loaded the link is kept and handled after the first successful load
    private fun handleRateOrderLink(link: InAppLinkEntity.RateOrder) {
        if (successfullyGetOrders) {
            pendingRateOrderLink = null
            // If no loaded order has the link's number, nothing is shown, and the link is not
            // kept, because the pending field was already cleared.
            newOrders.find { it.number == link.orderNumber }?.let {
                viewState.showOrderFeedbackDialog(it)
            }
        } else {
            pendingRateOrderLink = link
        }
    }
}
