/*
 * Wraps the cart total model for a TotalHolder row, carrying a TotalModel value plus four optional
 * callbacks for bind, unbind and visibility events. Setters for the total and for each listener
 * call onMutation before storing, and the pre-bind and post-bind hooks check that nothing changed
 * since the model was added to a controller or during the bind. The total takes part in equals,
 * hashCode and toString by value, while listeners count only by whether they are set. reset clears
 * the listeners and the total before handing off to the superclass.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter;

import co.jalrovex.tokyo.cart.presentation.models.cart.TotalModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class TotalEpoxyModel_ extends TotalEpoxyModel implements GeneratedModel<TotalHolder>, TotalEpoxyModelBuilder {
  /**
   * Invoked from handlePostBind after binding; null means no callback.
   */
  private OnModelBoundListener<TotalEpoxyModel_, TotalHolder> boundListener;

  private OnModelUnboundListener<TotalEpoxyModel_, TotalHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<TotalEpoxyModel_, TotalHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<TotalEpoxyModel_, TotalHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers with the library's change tracking so the bind-time validation calls have a state
    // to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, TotalHolder object, final int position) {
    // Fails if the model, including its total, changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(TotalHolder object, int position) {
    // Runs before the post-bind check, so a listener that alters this model during bind is caught.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TotalEpoxyModel_ onBind(
      OnModelBoundListener<TotalEpoxyModel_, TotalHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(TotalHolder object) {
    // Superclass unbind first, then the listener sees the released holder.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public TotalEpoxyModel_ onUnbind(
      OnModelUnboundListener<TotalEpoxyModel_, TotalHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TotalHolder object) {
    // Listener notified before the superclass handler.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TotalEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TotalEpoxyModel_, TotalHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TotalHolder object) {
    // Listener first, then the superclass receives the same visible percentages and pixel sizes.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TotalEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TotalEpoxyModel_, TotalHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public TotalEpoxyModel_ total(TotalModel total) {
    // onMutation lets the library flag a total set after the model was added; null is accepted and
    // later compared as null.
    onMutation();
    this.total = total;
    return this;
  }

  /**
   * Returns the stored total, null if it was never set or after reset.
   */
  public TotalModel total() {
    return this.total;
  }

  @Override
  public TotalEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TotalEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TotalEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TotalEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TotalEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TotalEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TotalEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TotalEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TotalEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TotalEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TotalEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TotalEpoxyModel_ reset() {
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    // The total is cleared with the listeners so a reset model compares equal to a fresh one.
    this.total = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TotalEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    TotalEpoxyModel_ that = (TotalEpoxyModel_) o;
    // Listeners compare by presence only, not by identity.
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
    // Null-safe: two null totals are equal, a null against a non-null total is not, otherwise
    // TotalModel.equals decides.
    if (total != null ? !total.equals(that.total) : that.total != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // A null total adds 0, so it hashes the same as an unset one and stays consistent with equals.
    result = 31 * result + (total != null ? total.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the total through its own toString, or "null", then the superclass text.
    return "TotalEpoxyModel_{"
        + "total=" + total
        + "}"
        + super.toString();
  }
}
