/*
 * Describes one product row for an Epoxy list, holding a ProductModel and three click callbacks
 * that take that product, plus optional bind, unbind and visibility listeners. Each setter calls
 * onMutation before writing, so Epoxy can check that the model is not changed after it was added
 * to a controller. addTo records the model's state, and the pre-bind and post-bind hooks compare
 * against it. equals and hashCode compare the product by value but listeners only by whether they
 * are set. As a result, replacing one non-null lambda with another never makes two models differ.
 */
package co.jalrovex.tokyo.catalog.ui.productslist.adapter;

import co.jalrovex.tokyo.catalog.presentation.model.ProductModel;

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

public class ProductEpoxyModel_ extends ProductEpoxyModel implements GeneratedModel<ProductHolder>, ProductEpoxyModelBuilder {
  /**
   * Optional per-instance callbacks; null means unset, and each is invoked only when non-null.
   */
  private OnModelBoundListener<ProductEpoxyModel_, ProductHolder> boundListener;
  private OnModelUnboundListener<ProductEpoxyModel_, ProductHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<ProductEpoxyModel_, ProductHolder> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ProductEpoxyModel_, ProductHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the recorded state is that of the attached model; the two validate
    // calls in the bind hooks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ProductHolder object, int position) {
    // Fails with this message if equals/hashCode-relevant state differs from what addTo recorded,
    // catching changes made between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ProductHolder object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes the model is
    // caught by that check too.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ProductEpoxyModel_ onBind(
      OnModelBoundListener<ProductEpoxyModel_, ProductHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(ProductHolder object) {
    // The base unbind runs first, so the unbound listener sees the holder after the superclass has
    // finished with it.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public ProductEpoxyModel_ onUnbind(
      OnModelUnboundListener<ProductEpoxyModel_, ProductHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProductHolder object) {
    // The listener is notified before the superclass handles the new visibility state; the same
    // order is used for the percentage callback below.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ProductEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductEpoxyModel_, ProductHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ProductHolder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ProductEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductEpoxyModel_, ProductHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public ProductEpoxyModel_ product(ProductModel product) {
    // product is the only value field compared with equals and shown in toString, so changing it
    // to an unequal object changes both equality and hash.
    onMutation();
    this.product = product;
    return this;
  }

  public ProductModel product() {
    return this.product;
  }

  @Override
  public ProductEpoxyModel_ increaseClickListener(
      Function1<? super ProductModel, Unit> increaseClickListener) {
    // The increase and decrease callbacks are fields read directly, while the plain click callback
    // lives behind the superclass accessors.
    onMutation();
    this.increaseClickListener = increaseClickListener;
    return this;
  }

  public Function1<? super ProductModel, Unit> increaseClickListener() {
    return this.increaseClickListener;
  }

  @Override
  public ProductEpoxyModel_ decreaseClickListener(
      Function1<? super ProductModel, Unit> decreaseClickListener) {
    onMutation();
    this.decreaseClickListener = decreaseClickListener;
    return this;
  }

  public Function1<? super ProductModel, Unit> decreaseClickListener() {
    return this.decreaseClickListener;
  }

  @Override
  public ProductEpoxyModel_ clickListener(Function1<? super ProductModel, Unit> clickListener) {
    onMutation();
    // Goes through the superclass setter because the plain click callback is stored there, not in
    // this class.
    super.setClickListener(clickListener);
    return this;
  }

  public Function1<? super ProductModel, Unit> clickListener() {
    return super.getClickListener();
  }

  @Override
  public ProductEpoxyModel_ id(long id) {
    // Each id, layout, span and visibility override only delegates and returns this typed as
    // ProductEpoxyModel_, so builder chains keep the subtype.
    super.id(id);
    return this;
  }

  @Override
  public ProductEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProductEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProductEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProductEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ProductEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProductEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProductEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanCallback) {
    super.spanSizeOverride(spanCallback);
    return this;
  }

  @Override
  public ProductEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProductEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProductEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ProductEpoxyModel_ reset() {
    // Every listener, the product and the superclass click callback are cleared before
    // super.reset, leaving the model as if freshly built.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    this.product = null;
    this.increaseClickListener = null;
    this.decreaseClickListener = null;
    super.setClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // A plain ProductEpoxyModel is never equal to this subtype, even with the same product.
    if (!(o instanceof ProductEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    ProductEpoxyModel_ that = (ProductEpoxyModel_) o;
    // Listeners count only by presence: two different non-null lambdas compare equal, one null and
    // one set do not.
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
    // Null-safe product comparison: two null products are equal, a null and a non-null are not.
    if (product != null ? !product.equals(that.product) : that.product != null) {
      return false;
    }
    if ((increaseClickListener == null) != (that.increaseClickListener == null)) {
      return false;
    }
    if ((decreaseClickListener == null) != (that.decreaseClickListener == null)) {
      return false;
    }
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when null. With super hash h, only the bound listener
    // set and null product, the result is (h*31+1)*31^7.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (product != null ? product.hashCode() : 0);
    result = 31 * result + (increaseClickListener != null ? 1 : 0);
    result = 31 * result + (decreaseClickListener != null ? 1 : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the product is printed here; listener state is left out, and the superclass text
    // follows.
    return "ProductEpoxyModel_{" +
        "product=" + product +
        "}" + super.toString();
  }
}
