/*
 * Builds a list-row model that holds one DiscountModel and can forward bind, unbind and visibility
 * events to listeners the caller supplies. Setters call onMutation() and return this, so the model
 * is configured by chaining calls, and the base EpoxyModel can reject changes made once the model
 * belongs to a controller. reset clears the discount and all four listeners so the builder can be
 * reused. Equality and hashing, which drive diffing, compare the discount by value and compare
 * each listener only by whether it is present.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter;

import co.jalrovex.tokyo.cart.presentation.models.cart.DiscountModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! Creates a model that extends {@link DiscountEpoxyModel} to be used
 * in an {@link com.airbnb.epoxy.EpoxyController} It sets default values to fields annotated with
 * {@link com.airbnb.epoxy.EpoxyAttribute} or {@link com.airbnb.epoxy.ModelProp} that have defaults
 * specified.
 * <p>
 * You can pass the generated class to any method that takes an {@code EpoxyModel<?>}, for example
 * {@link com.airbnb.epoxy.EpoxyController#add(com.airbnb.epoxy.EpoxyModel)}
 * <p>
 * Or you can use it like a builder directly inside your {@link com.airbnb.epoxy.EpoxyController}
 * class definition, for example:
 * <pre class="language-java">
 * &#064; Override
 * protected void buildModels() {
 *
 *   new MyGeneratedModel_()
 *       .id(id)
 *       .addTo(this);
 * }</pre>
 * <p>
 * Generated from {@link DiscountEpoxyModel}.
 */
public class DiscountEpoxyModel_ extends DiscountEpoxyModel
    implements GeneratedModel<DiscountHolder>, DiscountEpoxyModelBuilder {

  /**
   * Optional listener called from handlePostBind with this model, the holder and the position.
   */
  private OnModelBoundListener<DiscountEpoxyModel_, DiscountHolder> onBoundListener_epoxyGeneratedModel;

  /**
   * Called after the inherited unbind has run. When it is null, nothing extra happens.
   */
  private OnModelUnboundListener<DiscountEpoxyModel_, DiscountHolder> onUnboundListener_epoxyGeneratedModel;

  /**
   * Receives the visibility state before the inherited handler sees it.
   */
  private OnModelVisibilityStateChangedListener<DiscountEpoxyModel_, DiscountHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives the visibility percentages and pixel sizes before the inherited handler sees them.
   */
  private OnModelVisibilityChangedListener<DiscountEpoxyModel_, DiscountHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Base registration comes first. addWithDebugValidation then records the state that the later
   * bind checks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Fails with this message if the discount or a listener changed between addTo and this bind. The
   * position names the row in the error.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DiscountHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being "
        + "bound.", position);
  }

  /**
   * The listener runs before the check, so any change it makes to this model during the bind is
   * reported.
   */
  @Override
  public void handlePostBind(final DiscountHolder object, int position) {
    if (onBoundListener_epoxyGeneratedModel != null) {
      onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation() runs before the field is written, so attaching a listener after the model was
   * added is caught. A null listener removes the callback.
   */
  @Override
  public DiscountEpoxyModel_ onBind(
      OnModelBoundListener<DiscountEpoxyModel_, DiscountHolder> listener) {
    onMutation();
    this.onBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is called only after the inherited unbind, so it sees the holder already cleared.
   */
  @Override
  public void unbind(DiscountHolder object) {
    super.unbind(object);
    if (onUnboundListener_epoxyGeneratedModel != null) {
      onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DiscountEpoxyModel_ onUnbind(
      OnModelUnboundListener<DiscountEpoxyModel_, DiscountHolder> listener) {
    onMutation();
    this.onUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is notified first and the inherited handler second, both with the same state
   * value.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, DiscountHolder object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DiscountEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DiscountEpoxyModel_, DiscountHolder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The measurements reach the listener unchanged. Only the holder moves to the second argument.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DiscountHolder object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DiscountEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DiscountEpoxyModel_, DiscountHolder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * This is the only data field this subclass sets. It is guarded by onMutation() like the
   * listener setters.
   */
  @Override
  public DiscountEpoxyModel_ discount(DiscountModel discount) {
    onMutation();
    this.discount = discount;
    return this;
  }

  /**
   * Plain read that does not call onMutation().
   */
  public DiscountModel discount() {
    return discount;
  }

  /**
   * The id, layout, span and visibility overloads all forward to the base class. They return this
   * subclass so that a chain can continue with discount or listener setters.
   */
  @Override
  public DiscountEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DiscountEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DiscountEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DiscountEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DiscountEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DiscountEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DiscountEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DiscountEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DiscountEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DiscountEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DiscountEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * This clears all values, so the builder can be reused to build a new model.
   * <p>
   * Note: In many cases you create models using attributes in constructor, and so it might make
   * sense to not call this. Alternatively you can create a builder method to clear you attributes
   * and call it instead of this.
   *
   * @return this, for chaining config.
   */
  @Override
  public DiscountEpoxyModel_ reset() {
    onBoundListener_epoxyGeneratedModel = null;
    onUnboundListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    discount = null;
    super.reset();
    return this;
  }

  /**
   * A discount that differs by equals makes the models differ, which marks the row as changed when
   * lists are compared. Listener objects matter only through whether they are null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DiscountEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    DiscountEpoxyModel_ that = (DiscountEpoxyModel_) o;
    // Two models with different listener instances, both non-null, pass this test and the three
    // like it.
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
    // Both discounts being null counts as a match. Otherwise DiscountModel.equals decides.
    if (discount != null ? !discount.equals(that.discount) : that.discount != null) {
      return false;
    }
    return true;
  }

  /**
   * Each listener adds just a presence flag, so the hash stays consistent with equals. For
   * example, with a base hash of 0, all listeners null and a discount whose hash is 5, the result
   * is 0 after the four flags and 5 at the end.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (discount != null ? discount.hashCode() : 0);
    return result;
  }

  /**
   * Prints the discount and then the inherited description. Listeners are left out.
   */
  @Override
  public String toString() {
    return "DiscountEpoxyModel_{" +
        "discount=" + discount +
        "}" + super.toString();
  }
}
