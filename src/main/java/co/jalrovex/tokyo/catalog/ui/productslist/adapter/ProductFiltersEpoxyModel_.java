/*
 * Describes the filter header of a product list, holding a sort-mode string and a no-argument
 * callback for the sort control, plus optional bind, unbind and visibility listeners. Setters call
 * onMutation before writing, so Epoxy can reject changes made after the model joined a controller.
 * addTo records state that the pre-bind and post-bind hooks validate against. equals and hashCode
 * compare sortMode by value and callbacks only by presence.
 */
package co.jalrovex.tokyo.catalog.ui.productslist.adapter;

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

public class ProductFiltersEpoxyModel_ extends ProductFiltersEpoxyModel implements GeneratedModel<FiltersHolder>, ProductFiltersEpoxyModelBuilder {
  /**
   * Optional per-instance callbacks; each is called only when non-null.
   */
  private OnModelBoundListener<ProductFiltersEpoxyModel_, FiltersHolder> boundListener;
  private OnModelUnboundListener<ProductFiltersEpoxyModel_, FiltersHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<ProductFiltersEpoxyModel_, FiltersHolder> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ProductFiltersEpoxyModel_, FiltersHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the attached model's state for the validate calls in handlePreBind and
    // handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FiltersHolder object, int position) {
    // Throws with this message if the state differs from that recorded in addTo, meaning the model
    // was changed before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FiltersHolder object, int position) {
    // Notifying the listener before validating means a mutation made inside the listener is still
    // detected.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ProductFiltersEpoxyModel_ onBind(
      OnModelBoundListener<ProductFiltersEpoxyModel_, FiltersHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(FiltersHolder object) {
    // The unbound listener fires after the base unbind completes.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public ProductFiltersEpoxyModel_ onUnbind(
      OnModelUnboundListener<ProductFiltersEpoxyModel_, FiltersHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FiltersHolder object) {
    // The listener runs ahead of the superclass visibility handling, matching onVisibilityChanged
    // below.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ProductFiltersEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductFiltersEpoxyModel_, FiltersHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FiltersHolder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ProductFiltersEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductFiltersEpoxyModel_, FiltersHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public ProductFiltersEpoxyModel_ sortMode(String sortMode) {
    // sortMode is compared with String.equals, so setting an equal string leaves equality and hash
    // unchanged, while a different one makes the model differ.
    onMutation();
    this.sortMode = sortMode;
    return this;
  }

  public String sortMode() {
    return this.sortMode;
  }

  @Override
  public ProductFiltersEpoxyModel_ sortTypeClickListener(
      Function0<Unit> sortTypeClickListener) {
    // The sort callback takes no argument, unlike the product callbacks; only its presence affects
    // equality.
    onMutation();
    this.sortTypeClickListener = sortTypeClickListener;
    return this;
  }

  public Function0<Unit> sortTypeClickListener() {
    return this.sortTypeClickListener;
  }

  @Override
  public ProductFiltersEpoxyModel_ id(long id) {
    // The id, layout, span and visibility overrides delegate to the superclass and return this
    // typed as ProductFiltersEpoxyModel_ for chaining.
    super.id(id);
    return this;
  }

  @Override
  public ProductFiltersEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProductFiltersEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProductFiltersEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProductFiltersEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ProductFiltersEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProductFiltersEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProductFiltersEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanCallback) {
    super.spanSizeOverride(spanCallback);
    return this;
  }

  @Override
  public ProductFiltersEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProductFiltersEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProductFiltersEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ProductFiltersEpoxyModel_ reset() {
    // All state held in this class is cleared before super.reset; no click callback sits in the
    // superclass here, so none is cleared through a setter.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    this.sortMode = null;
    this.sortTypeClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Models of other types, including the plain superclass, are never equal to this one.
    if (!(o instanceof ProductFiltersEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    ProductFiltersEpoxyModel_ that = (ProductFiltersEpoxyModel_) o;
    // Listeners are compared only by null-ness, so swapping one non-null lambda for another keeps
    // the models equal.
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
    // Null-safe comparison: two null sort modes match, a null and a string do not.
    if (sortMode != null ? !sortMode.equals(that.sortMode) : that.sortMode != null) {
      return false;
    }
    if ((sortTypeClickListener == null) != (that.sortTypeClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence flags add 1 or 0 per listener. With super hash h, all listeners null and sortMode
    // "x", the result is h*31^6 + "x".hashCode()*31.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (sortMode != null ? sortMode.hashCode() : 0);
    result = 31 * result + (sortTypeClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only sortMode is printed; the superclass text is appended.
    return "ProductFiltersEpoxyModel_{" +
        "sortMode=" + sortMode +
        "}" + super.toString();
  }
}
