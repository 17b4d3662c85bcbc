/*
 * Holds the settings for one package row in an Epoxy list and supplies them to a PackageHolder.
 * Callers chain the setter methods, each of which calls onMutation before storing its value, and
 * then add the model to an EpoxyController. addTo records the model's state, and the pre-bind and
 * post-bind hooks check that state so a change after adding or during binding is reported. equals
 * and hashCode compare the package data, element id and animation flag by value, but compare each
 * listener and the adapters pool only by whether it is set. reset returns every field to its
 * default so the object can be reused.
 */
package co.jalrovex.tokyo.cart.ui.packaging.adapter;

import co.jalrovex.tokyo.cart.presentation.models.PackageModel;
import co.jalrovex.tokyo.cart.presentation.models.packaging.ProductMoveEvent;
import co.jalrovex.tokyo.cart.ui.packaging.PackageAdaptersPool;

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
import kotlin.jvm.functions.Function2;

/**
 * Each setter returns this typed as PackageEpoxyModel_, so a chain started through the builder
 * interface keeps access to every setter here.
 */
public class PackageEpoxyModel_ extends PackageEpoxyModel implements GeneratedModel<PackageHolder>, PackageEpoxyModelBuilder {
  /**
   * Optional lifecycle callbacks. Each holds at most one listener, and a later setter call
   * replaces the earlier one. Only whether a listener is set affects equals and hashCode.
   */
  private OnModelBoundListener<PackageEpoxyModel_, PackageHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PackageEpoxyModel_, PackageHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PackageEpoxyModel_, PackageHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PackageEpoxyModel_, PackageHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Lets the base class add the model first, then records the model's state at add time so the
   * bind hooks below have a reference to check against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the holder is bound. It only checks that nothing changed since addTo and leaves
   * the actual binding to the base class.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, PackageHolder dataBinding,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  /**
   * The bound listener runs before the second check, so a listener that alters this model during
   * bind is reported with the "during the bind call" message.
   */
  @Override
  public void handlePostBind(PackageHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation comes first, so setting a listener on a model that was already added is treated
   * like any other field change.
   */
  @Override
  public PackageEpoxyModel_ onBind(
      OnModelBoundListener<PackageEpoxyModel_, PackageHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base class does its own unbind work before the listener is told.
   */
  @Override
  public void unbind(PackageHolder dataBinding) {
    super.unbind(dataBinding);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBinding);
    }
  }

  @Override
  public PackageEpoxyModel_ onUnbind(
      OnModelUnboundListener<PackageEpoxyModel_, PackageHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Here the order is reversed: the listener hears of the new state first and the base class
   * handles it afterwards, and onVisibilityChanged below does the same.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, PackageHolder dataBinding) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBinding, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBinding);
  }

  @Override
  public PackageEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PackageEpoxyModel_, PackageHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PackageHolder dataBinding) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBinding, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBinding);
  }

  @Override
  public PackageEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PackageEpoxyModel_, PackageHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * elementId lives in the base class and is reached through its setter and getter. packageProduct
   * and adaptersPool, by contrast, are written directly as fields.
   */
  @Override
  public PackageEpoxyModel_ elementId(int elementId) {
    onMutation();
    super.setElementId(elementId);
    return this;
  }

  public int elementId() {
    return super.getElementId();
  }

  /**
   * This is the only field besides elementId and showAnim that is compared by value, so an unequal
   * PackageModel makes the row count as changed.
   */
  @Override
  public PackageEpoxyModel_ packageProduct(PackageModel packageProduct) {
    onMutation();
    this.packageProduct = packageProduct;
    return this;
  }

  public PackageModel packageProduct() {
    return packageProduct;
  }

  @Override
  public PackageEpoxyModel_ showAnim(boolean showAnim) {
    onMutation();
    super.setShowAnim(showAnim);
    return this;
  }

  public boolean showAnim() {
    return super.getShowAnim();
  }

  /**
   * The pool is stored as given and compared only for being set, so swapping one pool for another
   * is not seen as a change by equals or hashCode.
   */
  @Override
  public PackageEpoxyModel_ adaptersPool(PackageAdaptersPool adaptersPool) {
    onMutation();
    this.adaptersPool = adaptersPool;
    return this;
  }

  public PackageAdaptersPool adaptersPool() {
    return adaptersPool;
  }

  /**
   * The three callbacks below count only as set or unset. Passing a fresh lambda on each build
   * therefore does not mark the row as changed.
   */
  @Override
  public PackageEpoxyModel_ dragEndEventListener(
      Function2<? super Integer, ? super ProductMoveEvent, Unit> dragEndEventListener) {
    onMutation();
    this.dragEndEventListener = dragEndEventListener;
    return this;
  }

  public Function2<? super Integer, ? super ProductMoveEvent, Unit> dragEndEventListener() {
    return dragEndEventListener;
  }

  @Override
  public PackageEpoxyModel_ removePackageClickListener(
      Function1<? super Integer, Unit> removePackageClickListener) {
    onMutation();
    this.removePackageClickListener = removePackageClickListener;
    return this;
  }

  public Function1<? super Integer, Unit> removePackageClickListener() {
    return removePackageClickListener;
  }

  @Override
  public PackageEpoxyModel_ dragLocationListener(
      Function1<? super Integer, Unit> dragLocationListener) {
    onMutation();
    this.dragLocationListener = dragLocationListener;
    return this;
  }

  public Function1<? super Integer, Unit> dragLocationListener() {
    return dragLocationListener;
  }

  /**
   * The id, layout, span, show and hide overloads forward to EpoxyModel and only narrow the return
   * type so chaining keeps this class.
   */
  @Override
  public PackageEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PackageEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PackageEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PackageEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PackageEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PackageEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PackageEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PackageEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PackageEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PackageEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PackageEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears the four listeners and resets each property to its zero value before the base class
   * resets its own state. A field added to this class needs a line here, or a reused model keeps
   * its old value.
   */
  @Override
  public PackageEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setElementId(0);
    this.packageProduct = null;
    super.setShowAnim(false);
    this.adaptersPool = null;
    this.dragEndEventListener = null;
    this.removePackageClickListener = null;
    this.dragLocationListener = null;
    super.reset();
    return this;
  }

  /**
   * A model of another class is never equal. After the base-class check, fields are compared in
   * declaration order and the first mismatch ends the test.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PackageEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    PackageEpoxyModel_ that = (PackageEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (getElementId() != that.getElementId()) return false;
    // Null-safe comparison: two nulls match, a null and a non-null do not, and otherwise
    // PackageModel.equals decides.
    if (packageProduct != null ? !packageProduct.equals(that.packageProduct) : that.packageProduct != null) return false;
    if (getShowAnim() != that.getShowAnim()) return false;
    if ((adaptersPool == null) != (that.adaptersPool == null)) return false;
    if ((dragEndEventListener == null) != (that.dragEndEventListener == null)) return false;
    if ((removePackageClickListener == null) != (that.removePackageClickListener == null)) return false;
    if ((dragLocationListener == null) != (that.dragLocationListener == null)) return false;
    return true;
  }

  /**
   * Folds the same fields as equals into one int with the multiply-by-31 step, so models that are
   * equal get equal hashes.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Example: if result is 10 before this line and the element id is 3, result becomes 31*10+3 =
    // 313. A true showAnim later adds 1 after its own multiply.
    result = 31 * result + getElementId();
    result = 31 * result + (packageProduct != null ? packageProduct.hashCode() : 0);
    result = 31 * result + (getShowAnim() ? 1 : 0);
    result = 31 * result + (adaptersPool != null ? 1 : 0);
    result = 31 * result + (dragEndEventListener != null ? 1 : 0);
    result = 31 * result + (removePackageClickListener != null ? 1 : 0);
    result = 31 * result + (dragLocationListener != null ? 1 : 0);
    return result;
  }

  /**
   * Prints only the value fields, leaving out every listener, and appends the base class's text
   * after the closing brace.
   */
  @Override
  public String toString() {
    return "PackageEpoxyModel_{"
        + "elementId=" + getElementId()
        + ", packageProduct=" + packageProduct
        + ", showAnim=" + getShowAnim()
        + ", adaptersPool=" + adaptersPool
        + "}"
        + super.toString();
  }
}
