/*
 * Backs a list item that shows an error text with a retry action, wrapping the base error model
 * with chainable setters and four optional lifecycle listeners. Every setter calls onMutation
 * first, so changes made once the model sits in a controller are caught, and the bind hooks check
 * that nothing changed since it was added. Bound, unbound and visibility events go to the matching
 * listener when one is set. For diffing, errorText is compared by value while the retry callback
 * and the listeners count only as present or absent.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter;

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

public class SliderErrorEpoxyModel_ extends SliderErrorEpoxyModel implements GeneratedModel<SliderErrorHolder>, SliderErrorEpoxyModelBuilder {
  /**
   * A null field means the matching event is not forwarded; only whether a field is null affects
   * equals and hashCode.
   */
  private OnModelBoundListener<SliderErrorEpoxyModel_, SliderErrorHolder> onBoundListener;
  private OnModelUnboundListener<SliderErrorEpoxyModel_, SliderErrorHolder> onUnboundListener;
  private OnModelVisibilityStateChangedListener<SliderErrorEpoxyModel_, SliderErrorHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SliderErrorEpoxyModel_, SliderErrorHolder> onVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // Adding comes before validation so the model is already in the controller when its state is
    // recorded for the later checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, SliderErrorHolder object, final int position) {
    // Fires before binding; a setter call between adding and binding makes this check fail with
    // the given message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SliderErrorHolder object, int position) {
    // The listener is called before the check so that a listener which changes the model is caught
    // too.
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SliderErrorEpoxyModel_ onBind(OnModelBoundListener<SliderErrorEpoxyModel_, SliderErrorHolder> listener) {
    // Marking the mutation first means a listener set after the model is added is caught like any
    // other change.
    onMutation();
    this.onBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(SliderErrorHolder object) {
    // The base unbind finishes before the unbound listener is called with the same holder.
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public SliderErrorEpoxyModel_ onUnbind(OnModelUnboundListener<SliderErrorEpoxyModel_, SliderErrorHolder> listener) {
    onMutation();
    this.onUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SliderErrorHolder object) {
    // The listener is told before the base handling runs, which is the reverse of the unbind
    // order.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SliderErrorEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SliderErrorEpoxyModel_, SliderErrorHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SliderErrorHolder object) {
    // Forwards the visible fractions and pixel sizes unchanged, in listener argument order, then
    // passes them to the base class.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SliderErrorEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SliderErrorEpoxyModel_, SliderErrorHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public SliderErrorEpoxyModel_ errorText(String errorText) {
    // errorText counts in equals, so only a different string, or a change to or from null, makes
    // the model differ.
    onMutation();
    this.errorText = errorText;
    return this;
  }

  public String errorText() {
    return this.errorText;
  }

  @Override
  public SliderErrorEpoxyModel_ retryClickListener(Function0<Unit> retryClickListener) {
    onMutation();
    this.retryClickListener = retryClickListener;
    return this;
  }

  public Function0<Unit> retryClickListener() {
    return this.retryClickListener;
  }

  @Override
  public SliderErrorEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SliderErrorEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SliderErrorEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SliderErrorEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SliderErrorEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SliderErrorEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SliderErrorEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SliderErrorEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public SliderErrorEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SliderErrorEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SliderErrorEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SliderErrorEpoxyModel_ reset() {
    // Clears the four listeners, the text and the retry callback, then resets the base state, so a
    // reused model starts empty.
    this.onBoundListener = null;
    this.onUnboundListener = null;
    this.onVisibilityStateChangedListener = null;
    this.onVisibilityChangedListener = null;
    this.errorText = null;
    this.retryClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SliderErrorEpoxyModel_)) return false;
    // Base fields are compared before any field of this class; a mismatch there ends the check at
    // once.
    if (!super.equals(o)) return false;
    SliderErrorEpoxyModel_ that = (SliderErrorEpoxyModel_) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) return false;
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) return false;
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) return false;
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) return false;
    // Null-safe text comparison: both null counts as equal, one null does not.
    if (errorText != null ? !errorText.equals(that.errorText) : that.errorText != null) return false;
    if ((retryClickListener == null) != (that.retryClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each callback adds 1 when set and 0 when absent. For example, with base hash h, errorText
    // null and only the retry callback set, the result is h·31⁶ + 1.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (errorText != null ? errorText.hashCode() : 0);
    result = 31 * result + (retryClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text is the only field printed; callbacks are left out and the base description follows.
    return "SliderErrorEpoxyModel_{" +
        "errorText=" + errorText +
        "}" + super.toString();
  }
}
