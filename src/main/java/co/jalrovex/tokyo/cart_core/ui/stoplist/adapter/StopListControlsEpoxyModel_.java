/*
 * Adapts the stop-list controls row to Epoxy's model lifecycle on a ConstraintLayout. A caller
 * sets canResume and two no-argument click callbacks through chained setters, then adds the model
 * to an EpoxyController. Epoxy then drives handlePreBind, bind, handlePostBind, the visibility
 * callbacks and unbind. Every setter calls onMutation before storing, so values must be set before
 * the model is added. equals and hashCode feed Epoxy's diffing together with the base model's own
 * fields. In them, listeners and callbacks count only as present or absent, while canResume counts
 * by value.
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

/**
 * Generated file. Do not modify!
 */
public class StopListControlsEpoxyModel_ extends StopListControlsEpoxyModel implements GeneratedModel<ConstraintLayout>, StopListControlsEpoxyModelBuilder {
  /**
   * Set through onBind and called from handlePostBind after the view is bound; null means nothing
   * is called. The other three listener fields follow the same pattern with their own setters and
   * callbacks.
   */
  private OnModelBoundListener<StopListControlsEpoxyModel_, ConstraintLayout> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<StopListControlsEpoxyModel_, ConstraintLayout> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<StopListControlsEpoxyModel_, ConstraintLayout> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<StopListControlsEpoxyModel_, ConstraintLayout> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The model is added through super first, then passed to addWithDebugValidation, which lets
   * Epoxy record its state at add time so handlePreBind and handlePostBind can detect later
   * changes.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the view is bound; if the model's state no longer matches what was recorded when
   * it was added, Epoxy reports this first message together with the adapter position.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, ConstraintLayout dataBindingBinding,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so a listener that changes this model's fields fails
   * the "changed during the bind call" validation.
   */
  @Override
  public void handlePostBind(ConstraintLayout view, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation is called before the listener is stored, which lets Epoxy reject changes to a model
   * already added to a controller. Replacing one non-null listener with another leaves equals and
   * hashCode unchanged.
   */
  @Override
  public StopListControlsEpoxyModel_ onBind(
      OnModelBoundListener<StopListControlsEpoxyModel_, ConstraintLayout> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs first, so the listener is called only after the base model has finished
   * with the view.
   */
  @Override
  public void unbind(ConstraintLayout view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public StopListControlsEpoxyModel_ onUnbind(
      OnModelUnboundListener<StopListControlsEpoxyModel_, ConstraintLayout> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is told about the new state before the base model handles it; onVisibilityChanged
   * below uses the same order.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, ConstraintLayout dataBindingBinding) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingBinding, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingBinding);
  }

  @Override
  public StopListControlsEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StopListControlsEpoxyModel_, ConstraintLayout> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ConstraintLayout dataBindingBinding) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingBinding, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingBinding);
  }

  @Override
  public StopListControlsEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StopListControlsEpoxyModel_, ConstraintLayout> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Writes through the base property setter after onMutation and returns this as the concrete type
   * so setters can be chained.
   */
  @Override
  public StopListControlsEpoxyModel_ canResume(boolean canResume) {
    onMutation();
    super.setCanResume(canResume);
    return this;
  }

  /**
   * This getter does not call onMutation, so it can still be read after the model has been added.
   */
  public boolean canResume() {
    return super.getCanResume();
  }

  /**
   * Stores the callback on the base field. Only whether it is set counts in equals and hashCode,
   * so passing a fresh lambda on each build does not mark the row as changed.
   */
  @Override
  public StopListControlsEpoxyModel_ deleteAndResumeClickListener(
      Function0<Unit> deleteAndResumeClickListener) {
    onMutation();
    super.deleteAndResumeClickListener = deleteAndResumeClickListener;
    return this;
  }

  public Function0<Unit> deleteAndResumeClickListener() {
    return deleteAndResumeClickListener;
  }

  @Override
  public StopListControlsEpoxyModel_ deleteAndExitClickListener(
      Function0<Unit> deleteAndExitClickListener) {
    onMutation();
    super.deleteAndExitClickListener = deleteAndExitClickListener;
    return this;
  }

  public Function0<Unit> deleteAndExitClickListener() {
    return deleteAndExitClickListener;
  }

  /**
   * The id overloads below, and the layout, spanSizeOverride, show and hide methods, delegate to
   * the base model and only narrow the return type for chaining.
   */
  @Override
  public StopListControlsEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StopListControlsEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StopListControlsEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StopListControlsEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StopListControlsEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public StopListControlsEpoxyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public StopListControlsEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public StopListControlsEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public StopListControlsEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StopListControlsEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StopListControlsEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Puts every field back to its default before the base reset: the four listeners and both
   * callbacks become null and canResume becomes false. A reused instance therefore carries nothing
   * from its earlier use.
   */
  @Override
  public StopListControlsEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setCanResume(false);
    this.deleteAndResumeClickListener = null;
    this.deleteAndExitClickListener = null;
    super.reset();
    return this;
  }

  /**
   * super.equals is checked first so differences in base-model state decide early. After that,
   * each listener and callback is compared only by being null or not, and canResume is compared by
   * value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StopListControlsEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    StopListControlsEpoxyModel_ that = (StopListControlsEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (getCanResume() != that.getCanResume()) return false;
    if ((deleteAndResumeClickListener == null) != (that.deleteAndResumeClickListener == null)) return false;
    if ((deleteAndExitClickListener == null) != (that.deleteAndExitClickListener == null)) return false;
    return true;
  }

  /**
   * Each step multiplies the earlier result by 31, so with base hash h the result is h·31^7 plus
   * 31^6 for a bound listener, down to 1 for the exit callback. For example, with only canResume
   * true the result is h·31^7 + 961, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getCanResume() ? 1 : 0);
    result = 31 * result + (deleteAndResumeClickListener != null ? 1 : 0);
    result = 31 * result + (deleteAndExitClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Only canResume is printed; the listeners and callbacks are left out, and the base model's text
   * follows the closing brace.
   */
  @Override
  public String toString() {
    return "StopListControlsEpoxyModel_{" +
        "canResume=" + getCanResume() +
        "}" + super.toString();
  }
}
