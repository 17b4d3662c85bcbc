/*
 * Extends CityEpoxyModel with chainable setters for city, clickListener, ids, layout and
 * visibility, plus optional bind, unbind and visibility callbacks. Every setter that writes a
 * field calls onMutation before the write and returns this. The addTo and bind hooks check that
 * the model's state was not altered after it was added or during binding. equals and hashCode
 * compare city by value but the listeners only by whether they are set.
 */
package co.jalrovex.tokyo.city.ui.cityselection.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import co.jalrovex.tokyo.city.domain.entities.CityEntity;
import co.jalrovex.tokyo.city.presentation.models.CityModel;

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

public class CityEpoxyModel_ extends CityEpoxyModel implements GeneratedModel<CityHolder>, CityEpoxyModelBuilder {
  /**
   * Null means no callback; set by onBind and cleared by reset.
   */
  private OnModelBoundListener<CityEpoxyModel_, CityHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CityEpoxyModel_, CityHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CityEpoxyModel_, CityHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CityEpoxyModel_, CityHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so the later validateStateHasNotChangedSinceAdded calls have a
    // baseline for the state as added.
    addWithDebugValidation(controller);
  }

  public void handlePreBind(EpoxyViewHolder epoxyHolder, CityHolder object, int position) {
    // Called before the view is bound; throws if any field changed between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void handlePostBind(CityHolder object, int position) {
    // The listener runs before the check below, so a listener that mutates this model is caught as
    // a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null)     {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public CityEpoxyModel_ onBind(OnModelBoundListener<CityEpoxyModel_, CityHolder> listener) {
    // Setting a listener counts as a mutation like any field write, since the listener's presence
    // takes part in equals.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public void unbind(CityHolder object) {
    // The base unbind runs first, so the listener sees a holder that is already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null)     {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public CityEpoxyModel_ onUnbind(OnModelUnboundListener<CityEpoxyModel_, CityHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public void onVisibilityStateChanged(int visibilityState, CityHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null)     {
      // Here the listener is notified before the base handler, the opposite order to unbind.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public CityEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CityEpoxyModel_, CityHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CityHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null)     {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public CityEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CityEpoxyModel_, CityHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public CityEpoxyModel_ city(CityModel city) {
    onMutation();
    this.city = city;
    return this;
  }

  /**
   * Getters skip onMutation because reading changes no state.
   */
  public CityModel city() {
    return this.city;
  }

  @Override
  public CityEpoxyModel_ clickListener(Function1<? super CityEntity, Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function1<? super CityEntity, Unit> clickListener() {
    return this.clickListener;
  }

  /**
   * Each id overload only delegates to the base class and narrows the return type so calls can
   * keep chaining.
   */
  public CityEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  public CityEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public CityEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public CityEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public CityEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  public CityEpoxyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  public CityEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public CityEpoxyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CityEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CityEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CityEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears this class's listeners and fields before the base reset, leaving the model as if
   * freshly created.
   */
  public CityEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    city = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CityEpoxyModel_)) return false;
    // Base-model fields are compared first; only then are this class's fields checked.
    if (!super.equals(o)) return false;
    CityEpoxyModel_ that = (CityEpoxyModel_) o;
    // Listeners are compared only on whether they are null, not on which instance is set.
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
    // city uses value equality, and two null cities count as equal.
    if (city != null ? !city.equals(that.city) : that.city != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 before the multiply-by-31 step. Two models with
    // the same base hash and city, each with a different non-null clickListener, get the same hash
    // and compare equal.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (city != null ? city.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only city is listed; the base description is appended after the closing brace.
    return "CityEpoxyModel_{" +
        "city=" + city +
        "}" + super.toString();
  }
}
