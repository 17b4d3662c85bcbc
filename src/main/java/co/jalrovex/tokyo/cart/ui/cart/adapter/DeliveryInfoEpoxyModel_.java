/*
 * Builds a list-row model that carries one DeliveryInfoModel.DeliveryRequired value and passes
 * bind, unbind and visibility callbacks on to optional listeners. Every setter calls onMutation()
 * before it writes a field and then returns this, so calls can be chained and the base EpoxyModel
 * can flag changes made after the model was added to a controller. handlePreBind and
 * handlePostBind surround each bind with a state check. equals and hashCode compare deliveryInfo
 * by value but compare listeners only by whether they are set, and this decides whether two models
 * count as the same row when lists are diffed.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter;

import co.jalrovex.tokyo.cart.presentation.models.cart.DeliveryInfoModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! Creates a model that extends {@link DeliveryInfoEpoxyModel} to be used in an
 * {@link com.airbnb.epoxy.EpoxyController} It sets default values to fields annotated with {@link com.airbnb.epoxy
 * .EpoxyAttribute} or {@link com.airbnb.epoxy.ModelProp} that have defaults specified. <p> You can pass the generated
 * class to any method that takes an {@code EpoxyModel<?>}, for example {@link
 * com.airbnb.epoxy.EpoxyController#add(com.airbnb.epoxy.EpoxyModel)} <p> Or you can use it like a builder directly
 * inside your {@link com.airbnb.epoxy.EpoxyController} class definition, for example: <pre class="language-java">
 * &#064; Override protected void buildModels() {
 *
 *   new MyGeneratedModel_()
 *       .id(id)
 *       .addTo(this);
 * } </pre> <p> Generated from {@link co.jalrovex.tokyo.cart.ui.cart.adapter.DeliveryInfoEpoxyModel}.
 */
public class DeliveryInfoEpoxyModel_ extends DeliveryInfoEpoxyModel implements GeneratedModel<DeliveryInfoHolder>,
    DeliveryInfoEpoxyModelBuilder {
  /**
   * Bound listener, where null means none. handlePostBind calls it with this model, the holder and
   * the adapter position.
   */
  private OnModelBoundListener<DeliveryInfoEpoxyModel_, DeliveryInfoHolder> onBoundListener_epoxyGeneratedModel;

  /**
   * Runs after the inherited unbind has finished. When it is null, it is skipped.
   */
  private OnModelUnboundListener<DeliveryInfoEpoxyModel_, DeliveryInfoHolder> onUnboundListener_epoxyGeneratedModel;

  /**
   * Receives the integer visibility state before the inherited handler sees it.
   */
  private OnModelVisibilityStateChangedListener<DeliveryInfoEpoxyModel_, DeliveryInfoHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives the visible percentages and pixel sizes before the inherited handler sees them.
   */
  private OnModelVisibilityChangedListener<DeliveryInfoEpoxyModel_, DeliveryInfoHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * This clears all values, so the builder can be reused to build a new model. <p> Note: In many cases you create models
   * using attributes in constructor, and so it might make sense to not call this. Alternatively you can create a
   * builder method to clear you attributes and call it instead of this.
   *
   * @return this, for chaining config.
   */
  @Override
  public DeliveryInfoEpoxyModel_ reset() {
    // Listeners and deliveryInfo are cleared before super.reset() resets the inherited state, so a
    // builder that is reused for another row keeps no callback or data from the previous one.
    onBoundListener_epoxyGeneratedModel = null;
    onUnboundListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    deliveryInfo = null;
    super.reset();
    return this;
  }

  /**
   * The base class adds the model first. addWithDebugValidation then records its state, and later
   * setter calls are measured against that state.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the holder is filled and fails with this message if any attribute changed after
   * addTo. The position identifies the row in the error.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DeliveryInfoHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being " + "bound.", position);
  }

  /**
   * The listener runs before the second check. If the listener itself alters this model, the
   * change is reported as a change made during the bind call.
   */
  @Override
  public void handlePostBind(final DeliveryInfoHolder object, int position) {
    if (onBoundListener_epoxyGeneratedModel != null) {
      onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation() runs before the assignment, so setting a listener on a model that was already
   * added is caught like any data change. Passing null removes the listener.
   */
  @Override
  public DeliveryInfoEpoxyModel_ onBind(OnModelBoundListener<DeliveryInfoEpoxyModel_, DeliveryInfoHolder> listener) {
    onMutation();
    this.onBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The inherited cleanup runs first, so the listener receives a holder that has already been
   * unbound.
   */
  @Override
  public void unbind(DeliveryInfoHolder object) {
    super.unbind(object);
    if (onUnboundListener_epoxyGeneratedModel != null) {
      onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DeliveryInfoEpoxyModel_ onUnbind(
      OnModelUnboundListener<DeliveryInfoEpoxyModel_, DeliveryInfoHolder> listener) {
    onMutation();
    this.onUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is notified before the inherited handler and gets the same visibilityState value.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, DeliveryInfoHolder object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DeliveryInfoEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeliveryInfoEpoxyModel_, DeliveryInfoHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * All four measurements go to the listener unchanged, with the holder moved from the last
   * argument to the second.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      DeliveryInfoHolder object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DeliveryInfoEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DeliveryInfoEpoxyModel_, DeliveryInfoHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * This setter holds the only data this subclass adds. It goes through onMutation() like every
   * other setter.
   */
  @Override
  public DeliveryInfoEpoxyModel_ deliveryInfo(DeliveryInfoModel.DeliveryRequired deliveryInfo) {
    onMutation();
    this.deliveryInfo = deliveryInfo;
    return this;
  }

  /**
   * This getter does not call onMutation(), so reading the value never counts as a change.
   */
  public DeliveryInfoModel.DeliveryRequired deliveryInfo() {
    return deliveryInfo;
  }

  /**
   * Each id overload forwards to the base class and returns this subclass type. Chained calls can
   * then still reach deliveryInfo and the listener setters.
   */
  @Override
  public DeliveryInfoEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DeliveryInfoEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeliveryInfoEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DeliveryInfoEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeliveryInfoEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DeliveryInfoEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Layout, span, show and hide follow the same pattern: the base class stores the value and the
   * narrowed type is returned.
   */
  @Override
  public DeliveryInfoEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DeliveryInfoEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DeliveryInfoEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DeliveryInfoEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeliveryInfoEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Used for diffing. Two models with equal inherited state, the same set of non-null listeners
   * and equal deliveryInfo are equal even if their listener objects differ.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeliveryInfoEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    DeliveryInfoEpoxyModel_ that = (DeliveryInfoEpoxyModel_) o;
    // A listener being set on one model and not on the other is enough to make the two models
    // differ.
    if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Two null values count as equal. Otherwise DeliveryRequired.equals decides.
    if (deliveryInfo != null ? !deliveryInfo.equals(that.deliveryInfo) : that.deliveryInfo != null) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals because each listener adds only a 0 or 1 flag. For example, with a base hash of
   * 0, only the bound listener set and deliveryInfo null, the result goes 1, 31, 961, 29791 and
   * ends at 923521.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (deliveryInfo != null ? deliveryInfo.hashCode() : 0);
    return result;
  }

  /**
   * Lists only deliveryInfo, not the listeners, followed by the inherited description.
   */
  @Override
  public String toString() {
    return "DeliveryInfoEpoxyModel_{" +
        "deliveryInfo=" + deliveryInfo +
        "}" + super.toString();
  }}
