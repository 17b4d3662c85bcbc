/*
 * Wraps a dish model with optional bound, unbound and visibility listeners plus a dish property,
 * all set through fluent setters that return the same instance. Each setter calls onMutation
 * before it writes a field. During binding, handlePreBind validates the model before the view is
 * filled, and handlePostBind runs the bound listener and then validates again, so changes made
 * between adding and binding, or during binding, are reported with different messages. equals and
 * hashCode use the dish value and only whether each listener is present, which keeps them stable
 * when a listener is replaced by another listener.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurant.adapter;

import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantExclusiveDishModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class RestaurantInfoDishHorizontalEpoxyModel_ extends RestaurantInfoDishHorizontalEpoxyModel implements GeneratedModel<RestaurantInfoDishHorizontalHolder>, RestaurantInfoDishHorizontalEpoxyModelBuilder {
  /**
   * Each listener is optional. A null field means that callback is skipped, and reset clears all
   * four.
   */
  private OnModelBoundListener<RestaurantInfoDishHorizontalEpoxyModel_, RestaurantInfoDishHorizontalHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RestaurantInfoDishHorizontalEpoxyModel_, RestaurantInfoDishHorizontalHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RestaurantInfoDishHorizontalEpoxyModel_, RestaurantInfoDishHorizontalHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RestaurantInfoDishHorizontalEpoxyModel_, RestaurantInfoDishHorizontalHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so that the bind-time checks below can compare against the state the
    // model had when it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final RestaurantInfoDishHorizontalHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RestaurantInfoDishHorizontalHolder object, int position) {
    // The listener runs before the validation, so a bound listener that mutates this model is
    // caught by the "during the bind call" check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RestaurantInfoDishHorizontalEpoxyModel_ onBind(
      OnModelBoundListener<RestaurantInfoDishHorizontalEpoxyModel_, RestaurantInfoDishHorizontalHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RestaurantInfoDishHorizontalHolder object) {
    // Base unbind runs before the listener, which is the reverse of the visibility callbacks
    // below, where the listener runs before the base method.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RestaurantInfoDishHorizontalEpoxyModel_ onUnbind(
      OnModelUnboundListener<RestaurantInfoDishHorizontalEpoxyModel_, RestaurantInfoDishHorizontalHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final RestaurantInfoDishHorizontalHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RestaurantInfoDishHorizontalEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RestaurantInfoDishHorizontalEpoxyModel_, RestaurantInfoDishHorizontalHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final RestaurantInfoDishHorizontalHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RestaurantInfoDishHorizontalEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RestaurantInfoDishHorizontalEpoxyModel_, RestaurantInfoDishHorizontalHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RestaurantInfoDishHorizontalEpoxyModel_ dish(RestaurantExclusiveDishModel dish) {
    // Writes the parent's dish field directly after onMutation. A null dish is accepted and
    // compares equal to another null dish.
    onMutation();
    super.dish = dish;
    return this;
  }

  /**
   * The getter does not call onMutation, so reading the dish never counts as a change.
   */
  public RestaurantExclusiveDishModel dish() {
    return super.dish;
  }

  @Override
  public RestaurantInfoDishHorizontalEpoxyModel_ id(long id) {
    // The id overloads only forward to the base class and narrow the return type so that chained
    // calls keep this model's type.
    super.id(id);
    return this;
  }

  @Override
  public RestaurantInfoDishHorizontalEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RestaurantInfoDishHorizontalEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RestaurantInfoDishHorizontalEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RestaurantInfoDishHorizontalEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public RestaurantInfoDishHorizontalEpoxyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RestaurantInfoDishHorizontalEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RestaurantInfoDishHorizontalEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RestaurantInfoDishHorizontalEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RestaurantInfoDishHorizontalEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RestaurantInfoDishHorizontalEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RestaurantInfoDishHorizontalEpoxyModel_ reset() {
    // Clears every field added here before the base reset, so a reused instance carries no old
    // listener or dish.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.dish = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RestaurantInfoDishHorizontalEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    RestaurantInfoDishHorizontalEpoxyModel_ that = (RestaurantInfoDishHorizontalEpoxyModel_) o;
    // Listeners are compared only by whether they are null. Two models that have different
    // non-null bound listeners and equal dishes are still equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (dish != null ? !dish.equals(that.dish) : that.dish != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 or 0 and the dish adds its own hash, each after a multiply by 31. With
    // base hash h, no listeners and a null dish, the result is h*31^5 = h*28629151, wrapping on
    // int overflow. Adding only a bound listener makes it h*28629151 + 923521 (31^4).
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (dish != null ? dish.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Shows only the dish and appends the base class text. Listeners are left out.
    return "RestaurantInfoDishHorizontalEpoxyModel_{" +
        "dish=" + dish +
        "}" + super.toString();
  }
}
