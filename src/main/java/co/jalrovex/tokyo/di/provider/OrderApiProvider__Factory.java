/*
 * Builds an OrderApiProvider for Toothpick around the Retrofit instance found in the requested
 * scope. Every annotation query returns false, so no scope, singleton or releasable binding is
 * declared and the factory keeps no instance of its own.
 */
package co.jalrovex.tokyo.di.provider;

import retrofit2.Retrofit;

import toothpick.Factory;
import toothpick.Scope;

public final class OrderApiProvider__Factory implements Factory<OrderApiProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public OrderApiProvider createInstance(Scope scope) {
    return new OrderApiProvider(getTargetScope(scope).getInstance(Retrofit.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the scope unchanged makes createInstance resolve Retrofit from the very scope the
    // request came in on.
    return scope;
  }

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
}
