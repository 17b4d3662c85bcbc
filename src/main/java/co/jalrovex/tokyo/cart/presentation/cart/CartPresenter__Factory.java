/*
 * Builds CartPresenter for the Toothpick dependency injection library by fetching fourteen
 * collaborators from a scope and passing them to the constructor. createInstance resolves every
 * dependency through the scope returned by getTargetScope, which is the caller's scope unchanged.
 * The annotation flags all return false, so the factory marks nothing as scoped, singleton or
 * releasable. Each createInstance call builds a new presenter, and the injector decides whether
 * any instance is reused.
 */
package co.jalrovex.tokyo.cart.presentation.cart;

import co.jalrovex.core.mvp.ResourceManager;
import co.jalrovex.core.mvp.navigation.FlowRouter;
import co.jalrovex.core.ui.notifier.SystemMessageNotifier;
import co.jalrovex.login.navigation.CallbackLoginCoordinator;
import co.jalrovex.network.error.handler.ErrorHandler;
import co.jalrovex.tokyo.cart.presentation.mapper.CartProductModelMapper;
import co.jalrovex.tokyo.cart.presentation.mapper.DiscountModelMapper;
import co.jalrovex.tokyo.cart.presentation.mapper.SuggestedProductModelMapper;
import co.jalrovex.tokyo.cart_core.domain.interactor.PackagingInteractor;
import co.jalrovex.tokyo.cart_core.domain.interactor.TkyCartInteractor;
import co.jalrovex.tokyo.cart_core.domain.repository.TkyCartRepository;
import co.jalrovex.tokyo.cart_core.presentation.mapper.StopListProductModelMapper;
import co.jalrovex.tokyo.catalog_core.domain.interactor.CatalogInteractor;
import co.jalrovex.tokyo.profile_core.domain.interactor.UserInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class CartPresenter__Factory implements Factory<CartPresenter> {
  @Override
  public CartPresenter createInstance(Scope scope) {
    // Because getTargetScope returns its argument, every lookup below goes through the scope
    // createInstance was called with.
    Scope toothpickparentscope = getTargetScope(scope);
    // The lookups run in constructor-argument order; a type the scope cannot supply makes
    // getInstance fail before the presenter is built.
    FlowRouter parentRouter = toothpickparentscope.getInstance(co.jalrovex.core.mvp.navigation.FlowRouter.class);
    TkyCartInteractor cartInteractor = toothpickparentscope.getInstance(co.jalrovex.tokyo.cart_core.domain.interactor.TkyCartInteractor.class);
    TkyCartRepository cartRepository = toothpickparentscope.getInstance(co.jalrovex.tokyo.cart_core.domain.repository.TkyCartRepository.class);
    CartProductModelMapper cartProductMapper = toothpickparentscope.getInstance(co.jalrovex.tokyo.cart.presentation.mapper.CartProductModelMapper.class);
    ResourceManager resourceManager = toothpickparentscope.getInstance(co.jalrovex.core.mvp.ResourceManager.class);
    CallbackLoginCoordinator callbackLoginCoordinator = toothpickparentscope.getInstance(co.jalrovex.login.navigation.CallbackLoginCoordinator.class);
    UserInteractor userInteractor = toothpickparentscope.getInstance(co.jalrovex.tokyo.profile_core.domain.interactor.UserInteractor.class);
    ErrorHandler errorHandler = toothpickparentscope.getInstance(co.jalrovex.network.error.handler.ErrorHandler.class);
    SystemMessageNotifier systemMessageNotifier = toothpickparentscope.getInstance(co.jalrovex.core.ui.notifier.SystemMessageNotifier.class);
    StopListProductModelMapper stopListProductMapper = toothpickparentscope.getInstance(co.jalrovex.tokyo.cart_core.presentation.mapper.StopListProductModelMapper.class);
    PackagingInteractor packagingInteractor = toothpickparentscope.getInstance(co.jalrovex.tokyo.cart_core.domain.interactor.PackagingInteractor.class);
    CatalogInteractor catalogInteractor = toothpickparentscope.getInstance(co.jalrovex.tokyo.catalog_core.domain.interactor.CatalogInteractor.class);
    SuggestedProductModelMapper suggestedProductModelMapper = toothpickparentscope.getInstance(co.jalrovex.tokyo.cart.presentation.mapper.SuggestedProductModelMapper.class);
    DiscountModelMapper discountModelMapper = toothpickparentscope.getInstance(co.jalrovex.tokyo.cart.presentation.mapper.DiscountModelMapper.class);
    // Arguments are positional and must match the CartPresenter constructor's parameter order
    // exactly; a new dependency needs both a lookup above and a slot here.
    return new CartPresenter(parentRouter, cartInteractor, cartRepository, cartProductMapper, resourceManager, callbackLoginCoordinator, userInteractor, errorHandler, systemMessageNotifier, stopListProductMapper, packagingInteractor, catalogInteractor, suggestedProductModelMapper, discountModelMapper);
  }

  /**
   * No scope annotation is declared, so no other scope is chosen and the caller's scope is used as
   * is.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False because the presenter class carries no releasable annotation.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * Together with the singleton flags below, reports the presenter as unscoped, leaving any reuse
   * of an instance to the injector's bindings.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
