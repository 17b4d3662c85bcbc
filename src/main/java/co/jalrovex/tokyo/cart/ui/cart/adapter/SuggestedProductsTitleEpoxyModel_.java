/*
 * Wraps the suggested-products title model for a TextView row, adding four optional callbacks
 * (bind, unbind, visibility state, visibility change) and fluent setters that return this exact
 * type so chained calls keep access to them. Each listener setter calls onMutation first, and the
 * pre-bind and post-bind hooks check that the model's state has not changed since it was added to
 * a controller or during the bind. equals and hashCode look only at whether each listener is set,
 * together with the superclass state. reset clears every listener before handing off to the
 * superclass.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SuggestedProductsTitleEpoxyModel_ extends SuggestedProductsTitleEpoxyModel implements GeneratedModel<TextView>, SuggestedProductsTitleEpoxyModelBuilder {
  /**
   * Called from handlePostBind once the view is bound; null means no callback runs.
   */
  private OnModelBoundListener<SuggestedProductsTitleEpoxyModel_, TextView> boundListener;

  private OnModelUnboundListener<SuggestedProductsTitleEpoxyModel_, TextView> unboundListener;

  private OnModelVisibilityStateChangedListener<SuggestedProductsTitleEpoxyModel_, TextView> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<SuggestedProductsTitleEpoxyModel_, TextView> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model with the library's change tracking after the normal add, which the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, TextView object, final int position) {
    // Fails with this message if the model was changed after addTo but before this bind; the
    // position goes into the report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(TextView object, int position) {
    // The listener runs before the check below, so a listener that changes this model during bind
    // trips that check.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SuggestedProductsTitleEpoxyModel_ onBind(
      OnModelBoundListener<SuggestedProductsTitleEpoxyModel_, TextView> listener) {
    // onMutation lets the library flag this change when the model is already in a controller; the
    // listener is stored only afterwards.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(TextView object) {
    // The superclass unbind runs first, so the listener sees the view after the base model has
    // released it.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public SuggestedProductsTitleEpoxyModel_ onUnbind(
      OnModelUnboundListener<SuggestedProductsTitleEpoxyModel_, TextView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TextView object) {
    // The listener hears the new state before the superclass handler does.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SuggestedProductsTitleEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuggestedProductsTitleEpoxyModel_, TextView> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TextView object) {
    // Same order as the state callback: listener first, then the superclass with the same four
    // measurements.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SuggestedProductsTitleEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SuggestedProductsTitleEpoxyModel_, TextView> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public SuggestedProductsTitleEpoxyModel_ id(long id) {
    // Each id overload only delegates and returns this, so a chain such as id(5).layout(r) keeps
    // this type.
    super.id(id);
    return this;
  }

  @Override
  public SuggestedProductsTitleEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SuggestedProductsTitleEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SuggestedProductsTitleEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SuggestedProductsTitleEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SuggestedProductsTitleEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SuggestedProductsTitleEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SuggestedProductsTitleEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SuggestedProductsTitleEpoxyModel_ show() {
    // show, show(boolean) and hide only delegate and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public SuggestedProductsTitleEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SuggestedProductsTitleEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SuggestedProductsTitleEpoxyModel_ reset() {
    // Listeners are dropped before the superclass reset so a reused model carries no stale
    // callbacks.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SuggestedProductsTitleEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    SuggestedProductsTitleEpoxyModel_ that = (SuggestedProductsTitleEpoxyModel_) o;
    // Only presence is compared: two models holding different bound listeners are equal, while one
    // with a listener and one without are not.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals by folding 1 or 0 per listener into the superclass hash, so a listener swap
    // keeps the hash but adding or removing one changes it.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // This type has no fields of its own, so the braces stay empty and the superclass text
    // follows.
    return "SuggestedProductsTitleEpoxyModel_{"
        + "}"
        + super.toString();
  }
}
