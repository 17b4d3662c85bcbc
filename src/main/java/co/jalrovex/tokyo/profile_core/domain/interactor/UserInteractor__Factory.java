/*
 * Builds a UserInteractor by looking up UserRepository in the scope handed to createInstance. Each
 * createInstance call constructs a new UserInteractor. All five flag methods return false,
 * reporting no scope, singleton, releasable or provides annotations.
 */
package co.jalrovex.tokyo.profile_core.domain.interactor;

import co.jalrovex.tokyo.profile_core.domain.UserRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class UserInteractor__Factory implements Factory<UserInteractor> {
  @Override
  public UserInteractor createInstance(Scope scope) {
    UserRepository userRepository = getTargetScope(scope).getInstance(UserRepository.class);
    return new UserInteractor(userRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The scope is returned unchanged, so the repository comes from whichever scope made the
    // request.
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
