/*
 * Builds CatalogPresenter for the Toothpick injector by resolving each of its 26 constructor
 * dependencies from a scope and passing them positionally to the constructor. Every annotation
 * query answers false, so the factory declares no scope, singleton or releasable behaviour.
 * getTargetScope returns the scope it is given, so dependencies are looked up from whichever scope
 * asks for the presenter. Each createInstance call ends in a new CatalogPresenter built from that
 * scope's current bindings.
 */
package co.jalrovex.tokyo.catalog.presentation.catalog;

import co.jalrovex.core.mvp.ResourceManager;
import co.jalrovex.core.mvp.navigation.FlowRouter;
import co.jalrovex.core.ui.notifier.SystemMessageNotifier;
import co.jalrovex.login.navigation.CallbackLoginCoordinator;
import co.jalrovex.network.error.handler.ErrorHandler;
import co.jalrovex.tokyo.advent.domain.AdventRepository;
import co.jalrovex.tokyo.cart_core.domain.interactor.TkyCartInteractor;
import co.jalrovex.tokyo.cart_core.domain.repository.NewOrdersRepository;
import co.jalrovex.tokyo.cart_core.navigation.CartScreensFactory;
import co.jalrovex.tokyo.cart_core.presentation.mapper.StopListProductModelMapper;
import co.jalrovex.tokyo.catalog.domain.DeeplinkInteractor;
import co.jalrovex.tokyo.catalog.presentation.mapper.CategoryModelMapper;
import co.jalrovex.tokyo.catalog.presentation.mapper.SliderModelMapper;
import co.jalrovex.tokyo.catalog_analytics.CatalogAnalyticsInteractor;
import co.jalrovex.tokyo.catalog_core.domain.AnnouncementRepository;
import co.jalrovex.tokyo.catalog_core.domain.FiltersRepository;
import co.jalrovex.tokyo.catalog_core.domain.SliderRepository;
import co.jalrovex.tokyo.catalog_core.domain.interactor.CatalogInteractor;
import co.jalrovex.tokyo.delivery_address.domain.interactor.DeliveryAddressInteractor;
import co.jalrovex.tokyo.delivery_address.domain.usecase.SelectDeliveryAddressUseCase;
import co.jalrovex.tokyo.profile_core.domain.UserRepository;
import co.jalrovex.tokyo.restaurants_core.domain.usecase.SelectRestaurantUseCase;
import co.jalrovex.tokyo.restaurants_core.navigation.RestaurantsScreenFactory;
import co.jalrovex.tokyo.settings.domain.repository.SettingsRepository;
import co.jalrovex.tokyo.utils.navigation.InAppLinkPublisher;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CatalogPresenter__Factory implements Factory<CatalogPresenter> {

  /**
   * These five flags all return false. They tell Toothpick that CatalogPresenter has no scope,
   * singleton or releasable annotation and that no provider is marked singleton or releasable, so
   * Toothpick keeps no single presenter for reuse.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * With no scope annotation to bind the presenter to a particular scope, the requesting scope is
   * used unchanged as the source of every dependency below.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Dependencies are fetched one at a time in constructor order. If any getInstance call fails to
   * resolve its type, the exception leaves this method, no later dependency is fetched and no
   * presenter is created.
   */
  @Override public CatalogPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each dependency is requested by its class alone, with no name qualifier, so the scope must
    // offer an unnamed binding or an injectable type for each of these classes.
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    SelectDeliveryAddressUseCase selectDeliveryAddressUseCase = targetScope.getInstance(SelectDeliveryAddressUseCase.class);
    DeeplinkInteractor deeplinkInteractor = targetScope.getInstance(DeeplinkInteractor.class);
    DeliveryAddressInteractor deliveryAddressInteractor = targetScope.getInstance(DeliveryAddressInteractor.class);
    SliderRepository sliderRepository = targetScope.getInstance(SliderRepository.class);
    CatalogInteractor catalogInteractor = targetScope.getInstance(CatalogInteractor.class);
    UserRepository userRepository = targetScope.getInstance(UserRepository.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    SystemMessageNotifier systemMessageNotifier = targetScope.getInstance(SystemMessageNotifier.class);
    SelectRestaurantUseCase selectRestaurantUseCase = targetScope.getInstance(SelectRestaurantUseCase.class);
    CategoryModelMapper categoryModelMapper = targetScope.getInstance(CategoryModelMapper.class);
    SliderModelMapper sliderModelMapper = targetScope.getInstance(SliderModelMapper.class);
    FiltersRepository filtersRepository = targetScope.getInstance(FiltersRepository.class);
    CallbackLoginCoordinator callbackLoginCoordinator = targetScope.getInstance(CallbackLoginCoordinator.class);
    CartScreensFactory cartScreensFactory = targetScope.getInstance(CartScreensFactory.class);
    RestaurantsScreenFactory restaurantsScreenFactory = targetScope.getInstance(RestaurantsScreenFactory.class);
    AnnouncementRepository announcementRepository = targetScope.getInstance(AnnouncementRepository.class);
    // NewOrdersStateController is in the same package as the presenter, so it needs no import but
    // is resolved from the scope like every other dependency.
    NewOrdersStateController newOrdersStateController = targetScope.getInstance(NewOrdersStateController.class);
    NewOrdersRepository newOrdersRepository = targetScope.getInstance(NewOrdersRepository.class);
    TkyCartInteractor tkyCartInteractor = targetScope.getInstance(TkyCartInteractor.class);
    StopListProductModelMapper stopListProductModelMapper = targetScope.getInstance(StopListProductModelMapper.class);
    CatalogAnalyticsInteractor catalogAnalyticsInteractor = targetScope.getInstance(CatalogAnalyticsInteractor.class);
    SettingsRepository settingsRepository = targetScope.getInstance(SettingsRepository.class);
    AdventRepository adventRepository = targetScope.getInstance(AdventRepository.class);
    InAppLinkPublisher inAppLinkPublisher = targetScope.getInstance(InAppLinkPublisher.class);
    // Arguments are positional and must follow the CatalogPresenter constructor's parameter order
    // exactly. Adding, removing or reordering a constructor parameter means changing both the
    // lookups above and this call. All 26 types differ, so a mismatch fails to compile instead of
    // silently swapping values.
    return new CatalogPresenter(flowRouter, selectDeliveryAddressUseCase, deeplinkInteractor, deliveryAddressInteractor, sliderRepository, catalogInteractor, userRepository, resourceManager, errorHandler, systemMessageNotifier, selectRestaurantUseCase, categoryModelMapper, sliderModelMapper, filtersRepository, callbackLoginCoordinator, cartScreensFactory, restaurantsScreenFactory, announcementRepository, newOrdersStateController, newOrdersRepository, tkyCartInteractor, stopListProductModelMapper, catalogAnalyticsInteractor, settingsRepository, adventRepository, inAppLinkPublisher);
  }
}
