/*
 * Adds fluent setters, optional lifecycle listeners and value-based equality to the hand-written
 * model for the add-address row, so that Epoxy can diff it and report its events. Each setter
 * calls onMutation before storing its value, which lets Epoxy reject a change made after the model
 * was added to a controller. handlePreBind and handlePostBind repeat that check just before and
 * just after binding. Visibility listeners run before the superclass callback, while the unbind
 * listener runs after it. reset clears the four listeners and the click callback, then delegates
 * to the superclass.
 */
package co.jalrovex.tokyo.delivery_address.ui.addressselection.adapter;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AddDeliveryAddressEpoxyModel_ extends AddDeliveryAddressEpoxyModel implements GeneratedModel<AddDeliveryAddressHolder>, AddDeliveryAddressEpoxyModelBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position; null means no
   * callback.
   */
  private OnModelBoundListener<AddDeliveryAddressEpoxyModel_, AddDeliveryAddressHolder> onBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AddDeliveryAddressEpoxyModel_, AddDeliveryAddressHolder> onUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AddDeliveryAddressEpoxyModel_, AddDeliveryAddressHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AddDeliveryAddressEpoxyModel_, AddDeliveryAddressHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers in a way that lets the later validateStateHasNotChangedSinceAdded calls compare
    // against the state at this moment.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final AddDeliveryAddressHolder object, final int position) {
    // Throws if a setter ran after addTo, because the diff computed when the model was added would
    // no longer match what is about to be bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AddDeliveryAddressHolder object, int position) {
    if (onBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second validation, so a listener that changes this model
      // triggers the "during the bind call" error.
      onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AddDeliveryAddressEpoxyModel_ onBind(
      OnModelBoundListener<AddDeliveryAddressEpoxyModel_, AddDeliveryAddressHolder> listener) {
    // Each setter calls onMutation before writing, so a model already added to a controller cannot
    // be changed silently.
    onMutation();
    this.onBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AddDeliveryAddressHolder holder) {
    // The superclass unbind runs first, so the listener sees the holder after the base cleanup.
    super.unbind(holder);
    if (onUnboundListener_epoxyGeneratedModel != null) {
      onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public AddDeliveryAddressEpoxyModel_ onUnbind(
      OnModelUnboundListener<AddDeliveryAddressEpoxyModel_, AddDeliveryAddressHolder> listener) {
    onMutation();
    this.onUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AddDeliveryAddressHolder object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is notified before the superclass handles the same event.
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AddDeliveryAddressEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AddDeliveryAddressEpoxyModel_, AddDeliveryAddressHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AddDeliveryAddressHolder object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AddDeliveryAddressEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AddDeliveryAddressEpoxyModel_, AddDeliveryAddressHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AddDeliveryAddressEpoxyModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    // clickListener takes part in equals and hashCode, so a new lambda that is not equal to the
    // old one makes Epoxy treat the model as changed and rebind it.
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Read-only access, so it skips onMutation and may be called at any time.
   */
  public Function0<Unit> clickListener() {
    return clickListener;
  }

  @Override
  public AddDeliveryAddressEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddDeliveryAddressEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AddDeliveryAddressEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AddDeliveryAddressEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AddDeliveryAddressEpoxyModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public AddDeliveryAddressEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AddDeliveryAddressEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AddDeliveryAddressEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public AddDeliveryAddressEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AddDeliveryAddressEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AddDeliveryAddressEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AddDeliveryAddressEpoxyModel_ reset() {
    this.onBoundListener_epoxyGeneratedModel = null;
    this.onUnboundListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AddDeliveryAddressEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    AddDeliveryAddressEpoxyModel_ that = (AddDeliveryAddressEpoxyModel_) o;
    // Listeners are compared only by whether they are set, not by identity, so swapping one
    // non-null listener for another does not count as a change; clickListener alone is compared
    // with equals.
    if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds only 1 or 0. For example, two models that both have a
    // bound listener contribute the same 1 whatever listener they hold, which keeps equal models
    // at equal hash codes.
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields of this class are listed; everything after the braces comes from the superclass
    // string.
    return "AddDeliveryAddressEpoxyModel_{"
        + "}"
        + super.toString();
  }
}
