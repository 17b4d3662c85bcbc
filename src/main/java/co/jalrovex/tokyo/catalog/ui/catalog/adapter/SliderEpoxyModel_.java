/*
 * Wraps a slider list item for Epoxy, adding chainable setters for the slider data, a click
 * callback and four optional lifecycle listeners. Each setter calls onMutation before it stores
 * its value, so changes made after the model is added to a controller can be caught. addTo
 * registers the model and sets a validation baseline, and the pre- and post-bind hooks check that
 * state has not drifted from it. equals and hashCode compare slider by value but every callback
 * only by whether it is set, so the list's diffing reacts to new slider data or to a listener
 * being added or removed.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter;

import co.jalrovex.tokyo.catalog.presentation.model.SliderDeepLinkModel;
import co.jalrovex.tokyo.catalog.presentation.model.SliderModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SliderEpoxyModel_ extends SliderEpoxyModel implements GeneratedModel<SliderHolder>, SliderEpoxyModelBuilder {
  /**
   * Each listener is optional and null means no callback; equals and hashCode only look at whether
   * it is set, never at which listener it is.
   */
  private OnModelBoundListener<SliderEpoxyModel_, SliderHolder> onBoundListener;
  private OnModelUnboundListener<SliderEpoxyModel_, SliderHolder> onUnboundListener;
  private OnModelVisibilityStateChangedListener<SliderEpoxyModel_, SliderHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SliderEpoxyModel_, SliderHolder> onVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added to the controller first and then checked against it, which gives the
    // bind-time checks a state to compare with.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, SliderHolder object, final int position) {
    // Runs before the holder is bound and fails with this message if any setter changed the model
    // after it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SliderHolder object, int position) {
    // The bound listener runs before the second check, so a listener that changes this model
    // during binding is reported as well.
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SliderEpoxyModel_ onBind(OnModelBoundListener<SliderEpoxyModel_, SliderHolder> listener) {
    // onMutation comes before the assignment, so setting a listener after the model was added is
    // flagged like any other change.
    onMutation();
    this.onBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(SliderHolder object) {
    // The superclass unbinds the holder before the listener is told, so the listener sees a holder
    // that is already unbound.
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public SliderEpoxyModel_ onUnbind(OnModelUnboundListener<SliderEpoxyModel_, SliderHolder> listener) {
    onMutation();
    this.onUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SliderHolder object) {
    // Here the order is the other way round: the listener hears the new state before the
    // superclass handles it.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SliderEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SliderEpoxyModel_, SliderHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SliderHolder object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SliderEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SliderEpoxyModel_, SliderHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public SliderEpoxyModel_ slider(SliderModel slider) {
    // slider takes part in equals by value, so passing a new SliderModel equal to the old one
    // leaves the model equal for diffing.
    onMutation();
    this.slider = slider;
    return this;
  }

  public SliderModel slider() {
    return this.slider;
  }

  @Override
  public SliderEpoxyModel_ onSliderClickListener(Function1<? super SliderDeepLinkModel, Unit> onSliderClickListener) {
    onMutation();
    this.onSliderClickListener = onSliderClickListener;
    return this;
  }

  public Function1<? super SliderDeepLinkModel, Unit> onSliderClickListener() {
    return this.onSliderClickListener;
  }

  @Override
  public SliderEpoxyModel_ id(long id) {
    // Each id and display overload calls the base version and returns this with the concrete type,
    // so chained calls can still reach slider and the listener setters.
    super.id(id);
    return this;
  }

  @Override
  public SliderEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SliderEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SliderEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SliderEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SliderEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SliderEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SliderEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public SliderEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SliderEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SliderEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SliderEpoxyModel_ reset() {
    // All six fields added here are cleared before the base state is reset, which leaves the model
    // as if it were new.
    this.onBoundListener = null;
    this.onUnboundListener = null;
    this.onVisibilityStateChangedListener = null;
    this.onVisibilityChangedListener = null;
    this.slider = null;
    this.onSliderClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SliderEpoxyModel_)) return false;
    // The base comparison runs first; if the base parts differ, no field of this class is
    // compared.
    if (!super.equals(o)) return false;
    SliderEpoxyModel_ that = (SliderEpoxyModel_) o;
    // Two models with different non-null bound listeners are still equal, because only nullness is
    // compared.
    if ((onBoundListener == null) != (that.onBoundListener == null)) return false;
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) return false;
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) return false;
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) return false;
    if (slider != null ? !slider.equals(that.slider) : that.slider != null) return false;
    if ((onSliderClickListener == null) != (that.onSliderClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so equal models hash alike. For example, with base hash h, no lifecycle
    // listeners, a null slider and a click listener set, the result is h·31⁶ + 1.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (slider != null ? slider.hashCode() : 0);
    result = 31 * result + (onSliderClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only slider is printed; the callbacks are left out and the base description follows the
    // braces.
    return "SliderEpoxyModel_{" +
        "slider=" + slider +
        "}" + super.toString();
  }
}
