/*
 * Binds one product row of the stop list, held in a StopListProductModel, through a
 * StopListProductHolder that createNewHolder builds from the parent view. The caller sets the
 * product and optional lifecycle listeners before adding the model to an EpoxyController. Epoxy
 * then checks at pre-bind and post-bind that the model has not changed since it was added. The
 * product is compared by its own equals and hashCode, so a content change in it makes Epoxy's
 * diffing treat the row as changed. Listeners count only as present or absent.
 */
package co.jalrovex.tokyo.cart_core.ui.stoplist.adapter;

import android.view.ViewParent;

import co.jalrovex.tokyo.cart_core.presentation.models.StopListProductModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify!
 */
public class StopListProductEpoxyModel_ extends StopListProductEpoxyModel implements GeneratedModel<StopListProductHolder>, StopListProductEpoxyModelBuilder {
  /**
   * Set through onBind and called from handlePostBind once the holder is bound; null means no
   * call. The unbound and visibility listener fields work the same way.
   */
  private OnModelBoundListener<StopListProductEpoxyModel_, StopListProductHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<StopListProductEpoxyModel_, StopListProductHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<StopListProductEpoxyModel_, StopListProductHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<StopListProductEpoxyModel_, StopListProductHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * super.addTo runs before addWithDebugValidation, which records the model's state so the two
   * bind-time checks below have something to compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * If the product or any listener presence changed after the model was added, this check fails
   * with the given message and position before binding starts.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, StopListProductHolder dataBindingBinding,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The listener is called before the validation, so a listener that mutates this model during
   * binding trips the second check.
   */
  @Override
  public void handlePostBind(StopListProductHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StopListProductEpoxyModel_ onBind(
      OnModelBoundListener<StopListProductEpoxyModel_, StopListProductHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base model releases the holder first, and only then is the unbound listener told.
   */
  @Override
  public void unbind(StopListProductHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public StopListProductEpoxyModel_ onUnbind(
      OnModelUnboundListener<StopListProductEpoxyModel_, StopListProductHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener hears the new visibility state before the base model does; onVisibilityChanged
   * keeps the same order.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, StopListProductHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StopListProductEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StopListProductEpoxyModel_, StopListProductHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, StopListProductHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StopListProductEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StopListProductEpoxyModel_, StopListProductHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * onMutation runs before the product is stored, so the product must be set before the model is
   * added. A null product is allowed by equals, hashCode and toString here.
   */
  @Override
  public StopListProductEpoxyModel_ product(StopListProductModel product) {
    onMutation();
    this.product = product;
    return this;
  }

  /**
   * Reads the field without onMutation, so it can still be called after the model has been added.
   */
  public StopListProductModel product() {
    return product;
  }

  /**
   * These id overloads and the layout, spanSizeOverride, show and hide methods pass straight to
   * the base model and return this as the concrete type.
   */
  @Override
  public StopListProductEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StopListProductEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StopListProductEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StopListProductEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StopListProductEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public StopListProductEpoxyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public StopListProductEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public StopListProductEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public StopListProductEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StopListProductEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StopListProductEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Epoxy calls this when it needs a fresh holder; the parent is passed on to the holder's
   * constructor.
   */
  @Override
  protected StopListProductHolder createNewHolder(ViewParent parent) {
    return new StopListProductHolder(parent);
  }

  /**
   * The listeners and the product are cleared before the base reset so that a reused instance
   * starts empty.
   */
  @Override
  public StopListProductEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.product = null;
    super.reset();
    return this;
  }

  /**
   * After super.equals, listeners are compared only by null-ness. The product is compared with its
   * own equals, and two null products count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StopListProductEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    StopListProductEpoxyModel_ that = (StopListProductEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (product != null ? !product.equals(that.product) : that.product != null) return false;
    return true;
  }

  /**
   * With base hash h, the four listener flags add 31^4, 31^3, 31^2 and 31 when set. The product's
   * hash, or 0 for null, is added last: for example, h·31^5 plus 31^4 plus the product hash when
   * only the bound listener is set.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (product != null ? product.hashCode() : 0);
    return result;
  }

  /**
   * The product is printed through string concatenation, so a null product shows as "null"; the
   * listeners are not printed.
   */
  @Override
  public String toString() {
    return "StopListProductEpoxyModel_{" +
        "product=" + product +
        "}" + super.toString();
  }
}
