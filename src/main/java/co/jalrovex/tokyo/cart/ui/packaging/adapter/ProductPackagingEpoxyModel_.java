/*
 * Holds one product for a packaging list row and hands it to a ProductPackagingHolder through the
 * Epoxy model lifecycle. Setters call onMutation before storing, and addTo records the state at
 * add time. The pre-bind and post-bind hooks then check that this state has not changed since.
 * equals and hashCode compare the product by value and the four listeners only by whether each is
 * set, so a swapped listener alone does not change them. reset clears the listeners and the
 * product so the object can be reused.
 */
package co.jalrovex.tokyo.cart.ui.packaging.adapter;

import co.jalrovex.tokyo.cart.presentation.models.PackageProductModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Setters return this typed as ProductPackagingEpoxyModel_, so a chain started through the builder
 * interface keeps the full set of methods.
 */
public class ProductPackagingEpoxyModel_ extends ProductPackagingEpoxyModel implements GeneratedModel<ProductPackagingHolder>, ProductPackagingEpoxyModelBuilder {
  /**
   * Optional lifecycle callbacks, one per kind. Setting one again replaces the previous listener.
   */
  private OnModelBoundListener<ProductPackagingEpoxyModel_, ProductPackagingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ProductPackagingEpoxyModel_, ProductPackagingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ProductPackagingEpoxyModel_, ProductPackagingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ProductPackagingEpoxyModel_, ProductPackagingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * After the base class adds the model, its current state is recorded as the reference for the
   * bind-time checks below.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Only validates. If the model was changed after addTo, the check reports it along with the
   * position being bound.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      ProductPackagingHolder dataBinding, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  /**
   * The bound listener is called before the check, so a listener that changes the model while
   * binding is caught with the second message.
   */
  @Override
  public void handlePostBind(ProductPackagingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation runs first, so attaching a listener counts as a change to a model that was already
   * added.
   */
  @Override
  public ProductPackagingEpoxyModel_ onBind(
      OnModelBoundListener<ProductPackagingEpoxyModel_, ProductPackagingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs before the listener is told.
   */
  @Override
  public void unbind(ProductPackagingHolder dataBinding) {
    super.unbind(dataBinding);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBinding);
    }
  }

  @Override
  public ProductPackagingEpoxyModel_ onUnbind(
      OnModelUnboundListener<ProductPackagingEpoxyModel_, ProductPackagingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is called first and the base class second. onVisibilityChanged below keeps the
   * same order and passes all four size values through unchanged.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, ProductPackagingHolder dataBinding) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBinding, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBinding);
  }

  @Override
  public ProductPackagingEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductPackagingEpoxyModel_, ProductPackagingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProductPackagingHolder dataBinding) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBinding, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBinding);
  }

  @Override
  public ProductPackagingEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductPackagingEpoxyModel_, ProductPackagingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The product is the only data field. It is stored as given and takes part in equals, hashCode
   * and toString.
   */
  @Override
  public ProductPackagingEpoxyModel_ product(PackageProductModel product) {
    onMutation();
    this.product = product;
    return this;
  }

  public PackageProductModel product() {
    return product;
  }

  /**
   * The id, layout, span size and visibility overloads forward to EpoxyModel and return this class
   * for chaining.
   */
  @Override
  public ProductPackagingEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProductPackagingEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProductPackagingEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProductPackagingEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProductPackagingEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ProductPackagingEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProductPackagingEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProductPackagingEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ProductPackagingEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProductPackagingEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProductPackagingEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Listeners and the product are cleared before the base class resets, so a reused model starts
   * with no product and no listeners.
   */
  @Override
  public ProductPackagingEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.product = null;
    super.reset();
    return this;
  }

  /**
   * After the instance and base-class checks, two models are equal only when each listener is set
   * on both or on neither and their products are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProductPackagingEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    ProductPackagingEpoxyModel_ that = (ProductPackagingEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Null-safe: two null products match, and otherwise PackageProductModel.equals decides.
    if (product != null ? !product.equals(that.product) : that.product != null) return false;
    return true;
  }

  /**
   * Mixes the base hash with a 1 or 0 per listener and then the product's hash. Example: a base
   * hash of 2 with only the bound listener set gives 31*2+1 = 63, then 1953, 60543 and 1876833 for
   * the three unset listeners. The result is 1876833*31 plus the product's hash.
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
   * Only the product is printed, and the base class's text is appended after the closing brace.
   */
  @Override
  public String toString() {
    return "ProductPackagingEpoxyModel_{"
        + "product=" + product
        + "}"
        + super.toString();
  }
}
