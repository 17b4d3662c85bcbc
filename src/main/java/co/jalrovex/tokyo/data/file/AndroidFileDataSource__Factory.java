/*
 * Supplies AndroidFileDataSource objects to the Toothpick injector: createInstance fetches a
 * Context from the requesting scope and passes it to the constructor.
 */
package co.jalrovex.tokyo.data.file;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AndroidFileDataSource__Factory implements Factory<AndroidFileDataSource> {
  @Override
  public AndroidFileDataSource createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context param1 = (Context) targetScope.getInstance(Context.class);
    return new AndroidFileDataSource(param1);
  }

  @Override 
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope unchanged means the Context is looked up in, and the instance
    // built for, whichever scope made the request.
    return scope;
  }

  @Override 
  public boolean hasScopeAnnotation() {
    // Like the other flags below, this returns false, so the injector finds no scope, singleton or
    // releasable marking to honour for this type.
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
