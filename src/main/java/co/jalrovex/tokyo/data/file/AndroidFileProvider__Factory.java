/*
 * Lets the Toothpick injector construct AndroidFileProvider, whose only dependency is a Context
 * fetched from the scope the request arrives on.
 */
package co.jalrovex.tokyo.data.file;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AndroidFileProvider__Factory implements Factory<AndroidFileProvider> {
  @Override
  public AndroidFileProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The scope must be able to provide a Context; the cast only restates the class already passed
    // to getInstance.
    Context param1 = (Context) targetScope.getInstance(Context.class);
    return new AndroidFileProvider(param1);
  }

  @Override 
  public Scope getTargetScope(Scope scope) {
    // No scope annotation is declared, so the instance is created in the caller's own scope rather
    // than a different one.
    return scope;
  }

  @Override 
  public boolean hasScopeAnnotation() {
    // All the flags here return false, telling the injector the type carries no scope, singleton
    // or releasable marking.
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
}
