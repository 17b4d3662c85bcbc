/*
 * Backs a catalog filter chip that holds one TagEntity and a callback that receives that tag,
 * adding chainable setters and four optional lifecycle listeners on top of
 * CatalogChipFilterEpoxyModel. Every setter calls onMutation before writing, so Epoxy can reject
 * changes made after the model was added to a controller. The bind hooks compare the model's state
 * before and after binding against the state recorded at add time. equals and hashCode compare the
 * tag by value but the listeners and removeClickListener only by whether they are set, so diffing
 * ignores a swapped callback instance.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter;

import co.jalrovex.tokyo.utils.domain.entities.TagEntity;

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

public class CatalogChipFilterEpoxyModel_ extends CatalogChipFilterEpoxyModel implements GeneratedModel<CatalogFilterHolder>, CatalogChipFilterEpoxyModelBuilder {
  /**
   * Optional lifecycle callbacks; null means no callback is invoked, and equals and hashCode only
   * look at whether each one is set.
   */
  private OnModelBoundListener<CatalogChipFilterEpoxyModel_, CatalogFilterHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CatalogChipFilterEpoxyModel_, CatalogFilterHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CatalogChipFilterEpoxyModel_, CatalogFilterHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CatalogChipFilterEpoxyModel_, CatalogFilterHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CatalogChipFilterEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so that, in debug validation, the state of the model as added is
    // recorded for the later bind-time checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, CatalogFilterHolder object,
      final int position) {
    // Fails if anything that feeds hashCode, such as the tag, changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CatalogFilterHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that mutates the model during
      // binding is also caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CatalogChipFilterEpoxyModel_ onBind(
      OnModelBoundListener<CatalogChipFilterEpoxyModel_, CatalogFilterHolder> listener) {
    // onMutation comes before the write so a call on an already added model is rejected without
    // the field changing; set listeners before addTo.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CatalogFilterHolder object) {
    // The base unbind runs first, then the listener sees the holder in its unbound state.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CatalogChipFilterEpoxyModel_ onUnbind(
      OnModelUnboundListener<CatalogChipFilterEpoxyModel_, CatalogFilterHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CatalogFilterHolder object) {
    // Here the order is reversed from unbind: the listener is told before the base class handles
    // the visibility change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CatalogChipFilterEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CatalogChipFilterEpoxyModel_, CatalogFilterHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CatalogFilterHolder object) {
    // All four visibility values are passed through unchanged, followed by the holder.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CatalogChipFilterEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CatalogChipFilterEpoxyModel_, CatalogFilterHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CatalogChipFilterEpoxyModel_ tag(TagEntity tag) {
    onMutation();
    // The tag is the only field compared by value in equals, so changing it makes the diff rebind
    // this chip.
    this.tag = tag;
    return this;
  }

  public TagEntity tag() {
    return tag;
  }

  @Override
  public CatalogChipFilterEpoxyModel_ removeClickListener(
      Function1<? super TagEntity, Unit> removeClickListener) {
    onMutation();
    // The callback receives a TagEntity, presumably this model's tag when the chip's remove action
    // fires.
    this.removeClickListener = removeClickListener;
    return this;
  }

  public Function1<? super TagEntity, Unit> removeClickListener() {
    return removeClickListener;
  }

  @Override
  public CatalogChipFilterEpoxyModel_ id(long id) {
    // Each id overload delegates to the base and returns this typed as the subclass so builder
    // chains keep access to tag and removeClickListener.
    super.id(id);
    return this;
  }

  @Override
  public CatalogChipFilterEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CatalogChipFilterEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CatalogChipFilterEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CatalogChipFilterEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CatalogChipFilterEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CatalogChipFilterEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CatalogChipFilterEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CatalogChipFilterEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CatalogChipFilterEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CatalogChipFilterEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CatalogChipFilterEpoxyModel_ reset() {
    // Clears every field of this class, listeners included, before the base reset, leaving the
    // model as if newly constructed.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.tag = null;
    this.removeClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CatalogChipFilterEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CatalogChipFilterEpoxyModel_ that = (CatalogChipFilterEpoxyModel_) o;
    // Listeners count as equal when both are set or both are null; two models with different
    // lambdas but the same tag are equal, so replacing a callback alone does not trigger a rebind.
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
    // Null-safe value comparison: two null tags are equal, a null and a non-null tag are not.
    if (tag != null ? !tag.equals(that.tag) : that.tag != null) {
      return false;
    }
    if ((removeClickListener == null) != (that.removeClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set or 0 if not, so with all four set and no tag the
    // tail contributes 1,1,1,1,0,0 through the 31 multipliers.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (tag != null ? tag.hashCode() : 0);
    result = 31 * result + (removeClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the tag is printed; the listeners and the remove callback are left out.
    return "CatalogChipFilterEpoxyModel_{"
        + "tag=" + tag
        + "}"
        + super.toString();
  }
}
