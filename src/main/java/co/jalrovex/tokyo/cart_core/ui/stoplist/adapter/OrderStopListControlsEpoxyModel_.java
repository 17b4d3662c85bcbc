/*
 * Chainable model for a ConstraintLayout row carrying two click callbacks plus optional bind,
 * unbind and visibility listeners. Every setter calls onMutation before storing its value and
 * returns this. Binding checks model state twice against the state at addTo: once before the view
 * is bound, and again after the bound listener has run. equals and hashCode add to the parent's
 * result only whether each listener is present, not which one it is.
 */
package co.jalrovex.tokyo.cart_core.ui.stoplist.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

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

public class OrderStopListControlsEpoxyModel_ extends OrderStopListControlsEpoxyModel
    implements GeneratedModel<ConstraintLayout>, OrderStopListControlsEpoxyModelBuilder {
  /**
   * Each listener stays null until its setter runs and is cleared again by reset.
   */
  private OnModelBoundListener<OrderStopListControlsEpoxyModel_, ConstraintLayout> onModelBoundListener;
  private OnModelUnboundListener<OrderStopListControlsEpoxyModel_, ConstraintLayout> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<OrderStopListControlsEpoxyModel_, ConstraintLayout> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<OrderStopListControlsEpoxyModel_, ConstraintLayout> onModelVisibilityChangedListener;

  @Override
  @SuppressWarnings("unchecked")
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ConstraintLayout object,
      final int position) {
    String errorMessage = "The model was changed between being added to the controller and being bound.";
    // Compares current model state with the state captured when it was added; position identifies
    // the row in the failure message.
    validateStateHasNotChangedSinceAdded(errorMessage, position);
  }

  @Override
  public void handlePostBind(final ConstraintLayout object, final int position) {
    // The bound listener runs before the second check, so a listener that changes the model is
    // caught by it.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    String errorMessage = "The model was changed during the bind call.";
    validateStateHasNotChangedSinceAdded(errorMessage, position);
  }

  @Override
  public OrderStopListControlsEpoxyModel_ onBind(
      OnModelBoundListener<OrderStopListControlsEpoxyModel_, ConstraintLayout> listener) {
    // Replacing one non-null listener with another leaves hashCode unchanged, because only null
    // versus non-null is hashed.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ConstraintLayout object) {
    // The parent unbinds first; the unbound listener is notified afterwards with the same view.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public OrderStopListControlsEpoxyModel_ onUnbind(
      OnModelUnboundListener<OrderStopListControlsEpoxyModel_, ConstraintLayout> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ConstraintLayout object) {
    // Here, unlike unbind, the listener is told before the parent handles the state change.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OrderStopListControlsEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderStopListControlsEpoxyModel_, ConstraintLayout> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ConstraintLayout object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OrderStopListControlsEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderStopListControlsEpoxyModel_, ConstraintLayout> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public OrderStopListControlsEpoxyModel_ doNothingClickListener(
      Function0<Unit> doNothingClickListener) {
    onMutation();
    // Writes the field inherited from OrderStopListControlsEpoxyModel. There is no null check, so
    // passing null clears the callback.
    this.doNothingClickListener = doNothingClickListener;
    return this;
  }

  public Function0<Unit> doNothingClickListener() {
    return doNothingClickListener;
  }

  @Override
  public OrderStopListControlsEpoxyModel_ addAvailableClickListener(
      Function0<Unit> addAvailableClickListener) {
    onMutation();
    this.addAvailableClickListener = addAvailableClickListener;
    return this;
  }

  public Function0<Unit> addAvailableClickListener() {
    return addAvailableClickListener;
  }

  /**
   * These id, layout, span and visibility overloads only delegate to the parent. They narrow the
   * return type to this class, so a chain can continue with the listener setters.
   */
  @Override
  public OrderStopListControlsEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderStopListControlsEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderStopListControlsEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderStopListControlsEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderStopListControlsEpoxyModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public OrderStopListControlsEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OrderStopListControlsEpoxyModel_ layout(
      int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public OrderStopListControlsEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public OrderStopListControlsEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderStopListControlsEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderStopListControlsEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public OrderStopListControlsEpoxyModel_ reset() {
    // Clears all four listeners and both click callbacks before super.reset. A reset model then
    // compares and hashes like one with none of them set.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    doNothingClickListener = null;
    addAvailableClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderStopListControlsEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderStopListControlsEpoxyModel_ that = (OrderStopListControlsEpoxyModel_) o;
    // Only presence is compared: two models holding different non-null listeners are equal as far
    // as these fields go.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((doNothingClickListener == null) != (that.doNothingClickListener == null)) {
      return false;
    }
    if ((addAvailableClickListener == null) != (that.addAvailableClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Worked case: with all six fields null, the result is super.hashCode() times 31 six times,
    // with int overflow wrapping. Setting only addAvailableClickListener adds 1 to that, and
    // setting only doNothingClickListener adds 31.
    _result = 31 * _result + (onModelBoundListener != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (doNothingClickListener != null ? 1 : 0);
    _result = 31 * _result + (addAvailableClickListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // No fields of this class are listed, so the braces stay empty and the parent's string follows
    // them.
    return "OrderStopListControlsEpoxyModel_{"
        + "}"
        + super.toString();
  }
}
