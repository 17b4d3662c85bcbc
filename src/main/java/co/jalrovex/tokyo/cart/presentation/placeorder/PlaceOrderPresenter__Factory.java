/*
 * Creates PlaceOrderPresenter instances for the Toothpick injector. createInstance takes its scope
 * from getTargetScope, which returns the caller's scope unchanged. It pulls each of the 23
 * collaborators from that scope with getInstance and passes them to the presenter's constructor in
 * order. All five has*Annotation methods report false, so the binding is declared neither scoped,
 * singleton nor releasable. createInstance keeps no reference, so every call constructs a new
 * presenter. Changing the presenter's constructor means changing both the lookup list and the
 * argument list here.
 */
package co.jalrovex.tokyo.cart.presentation.placeorder;

import co.jalrovex.core.mvp.ResourceManager;
import co.jalrovex.core.mvp.navigation.FlowRouter;
import co.jalrovex.core.ui.notifier.SystemMessageNotifier;
import co.jalrovex.network.error.handler.ErrorHandler;
import co.jalrovex.tokyo.cart.domain.interactor.PlaceOrderInteractor;
import co.jalrovex.tokyo.cart.domain.repository.DeliveryAddressStateRepository;
import co.jalrovex.tokyo.cart.domain.usecase.CalculateOrderUseCase;
import co.jalrovex.tokyo.cart.domain.usecase.GetDiscountSizeForCurrentOrderTypeUseCase;
import co.jalrovex.tokyo.cart.domain.usecase.PlaceOrderInitUseCase;
import co.jalrovex.tokyo.cart.domain.usecase.PlaceOrderUseCase;
import co.jalrovex.tokyo.cart.domain.usecase.UpdateNearestDeliveryTimeUseCase;
import co.jalrovex.tokyo.cart.domain.usecase.UpdateProfileInfoFromPlaceOrderUseCase;
import co.jalrovex.tokyo.cart.presentation.mapper.DiscountModelMapper;
import co.jalrovex.tokyo.cart.presentation.mapper.PaymentTypeCardFormatter;
import co.jalrovex.tokyo.cart.presentation.mapper.PlaceOrderDeliveryTimeFormatter;
import co.jalrovex.tokyo.cart_core.domain.interactor.TkyCartInteractor;
import co.jalrovex.tokyo.cart_core.navigation.PlaceOrderCoordinator;
import co.jalrovex.tokyo.cart_core.presentation.mapper.StopListProductModelMapper;
import co.jalrovex.tokyo.catalog_analytics.PlaceOrderAnalyticsInteractor;
import co.jalrovex.tokyo.delivery_address.domain.DeliveryAddressRepository;
import co.jalrovex.tokyo.delivery_address.presentation.mapper.DeliveryAddressAdditionalInfoFormatter;
import co.jalrovex.tokyo.restaurants_core.navigation.RestaurantsScreenFactory;
import co.jalrovex.tokyo.settings.domain.repository.SettingsRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Holds no fields, so one factory object can serve any number of scopes and calls.
 */
public final class PlaceOrderPresenter__Factory implements Factory<PlaceOrderPresenter> {
  /**
   * False here and in the four flags below gives Toothpick no scope, singleton or releasable hint
   * for PlaceOrderPresenter, so the presenter's lifetime is left to whoever asks for it.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public PlaceOrderPresenter createInstance(Scope scope) {
    // All 23 lookups go through this one scope, so pointing getTargetScope elsewhere moves every
    // dependency at once. Any type Toothpick cannot supply from it makes resolution fail here,
    // before a presenter exists.
    Scope targetScope = getTargetScope(scope);
    // Every lookup is by exact class, and all 23 types are distinct, so no two parameters can be
    // filled from the same binding by mistake.
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    PlaceOrderInteractor placeOrderInteractor = targetScope.getInstance(PlaceOrderInteractor.class);
    PlaceOrderInitUseCase placeOrderInitUseCase = targetScope.getInstance(PlaceOrderInitUseCase.class);
    PlaceOrderUseCase placeOrderUseCase = targetScope.getInstance(PlaceOrderUseCase.class);
    CalculateOrderUseCase calculateOrderUseCase = targetScope.getInstance(CalculateOrderUseCase.class);
    DeliveryAddressAdditionalInfoFormatter deliveryAddressAdditionalInfoFormatter = targetScope.getInstance(DeliveryAddressAdditionalInfoFormatter.class);
    RestaurantsScreenFactory restaurantsScreenFactory = targetScope.getInstance(RestaurantsScreenFactory.class);
    PaymentTypeCardFormatter paymentTypeCardFormatter = targetScope.getInstance(PaymentTypeCardFormatter.class);
    PlaceOrderDeliveryTimeFormatter placeOrderDeliveryTimeFormatter = targetScope.getInstance(PlaceOrderDeliveryTimeFormatter.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    SystemMessageNotifier systemMessageNotifier = targetScope.getInstance(SystemMessageNotifier.class);
    PlaceOrderCoordinator placeOrderCoordinator = targetScope.getInstance(PlaceOrderCoordinator.class);
    UpdateNearestDeliveryTimeUseCase updateNearestDeliveryTimeUseCase = targetScope.getInstance(UpdateNearestDeliveryTimeUseCase.class);
    DeliveryAddressRepository deliveryAddressRepository = targetScope.getInstance(DeliveryAddressRepository.class);
    StopListProductModelMapper stopListProductModelMapper = targetScope.getInstance(StopListProductModelMapper.class);
    DiscountModelMapper discountModelMapper = targetScope.getInstance(DiscountModelMapper.class);
    TkyCartInteractor tkyCartInteractor = targetScope.getInstance(TkyCartInteractor.class);
    PlaceOrderAnalyticsInteractor placeOrderAnalyticsInteractor = targetScope.getInstance(PlaceOrderAnalyticsInteractor.class);
    UpdateProfileInfoFromPlaceOrderUseCase updateProfileInfoFromPlaceOrderUseCase = targetScope.getInstance(UpdateProfileInfoFromPlaceOrderUseCase.class);
    DeliveryAddressStateRepository deliveryAddressStateRepository = targetScope.getInstance(DeliveryAddressStateRepository.class);
    GetDiscountSizeForCurrentOrderTypeUseCase getDiscountSizeForCurrentOrderTypeUseCase = targetScope.getInstance(GetDiscountSizeForCurrentOrderTypeUseCase.class);
    SettingsRepository settingsRepository = targetScope.getInstance(SettingsRepository.class);
    // Argument order must match the constructor's parameter order. Because all the types differ, a
    // mismatch fails to compile rather than silently swapping two collaborators.
    return new PlaceOrderPresenter(flowRouter, placeOrderInteractor, placeOrderInitUseCase, placeOrderUseCase, calculateOrderUseCase, deliveryAddressAdditionalInfoFormatter, restaurantsScreenFactory, paymentTypeCardFormatter, placeOrderDeliveryTimeFormatter, errorHandler, resourceManager, systemMessageNotifier, placeOrderCoordinator, updateNearestDeliveryTimeUseCase, deliveryAddressRepository, stopListProductModelMapper, discountModelMapper, tkyCartInteractor, placeOrderAnalyticsInteractor, updateProfileInfoFromPlaceOrderUseCase, deliveryAddressStateRepository, getDiscountSizeForCurrentOrderTypeUseCase, settingsRepository);
  }

  /**
   * Identity: the presenter is built in exactly the scope the caller passed, not in a parent or
   * child scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
