/*
 * Builds a SettingsApiProvider for the Toothpick injector by fetching a Retrofit instance from the
 * scope and passing it to the constructor. Every annotation query returns false, and
 * getTargetScope returns the given scope unchanged, so the dependency lookup uses the caller's
 * scope.
 */
package co.jalrovex.tokyo.settings.di.provider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SettingsApiProvider__Factory implements Factory<SettingsApiProvider> {
  @Override
  public SettingsApiProvider createInstance(Scope scope) {
    retrofit2.Retrofit retrofit = (retrofit2.Retrofit) getTargetScope(scope).getInstance(retrofit2.Retrofit.class);
    return new SettingsApiProvider(retrofit);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
